// Stand-in for com.custom.permission (an outside permission library that can't be had): checks one permission,
// asks for it through AndroidX's activity-result API when it is missing, and reports the answer; on a refusal
// the custom persuade dialog is shown.
package com.custom.permission

import android.app.Dialog
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.custom.permission.option.PermissionRationaleOption

class StormPermission private constructor(private val activity: FragmentActivity) {
    private var permission = ""
    private var rationaleOption = PermissionRationaleOption.NONE
    private var persuadePage = false
    private var persuadeDialog = false
    private var customPersuadeDialog: (() -> Dialog)? = null
    private var granted: (() -> Unit)? = null
    private var denied: (() -> Unit)? = null

    fun permission(permission: String) = apply { this.permission = permission }

    fun rationaleOption(option: PermissionRationaleOption) = apply { rationaleOption = option }

    fun withPersuadePage(enable: Boolean) = apply { persuadePage = enable }

    fun withPersuadeDialog(enable: Boolean) = apply { persuadeDialog = enable }

    fun withCustomPersuadeDialog(factory: () -> Dialog) = apply { customPersuadeDialog = factory }

    fun onGranted(callback: () -> Unit) = apply { granted = callback }

    fun onDenied(callback: () -> Unit) = apply { denied = callback }

    fun request() {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            granted?.invoke()
            return
        }
        // the system can't be asked for a permission without a name
        if (permission.isEmpty()) return deny()
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register("StormPermission#${requestCount++}",
            ActivityResultContracts.RequestPermission()) { isGranted ->
            launcher?.unregister()
            if (isGranted) granted?.invoke() else deny()
        }
        launcher.launch(permission)
    }

    private fun deny() {
        customPersuadeDialog?.invoke()?.show()
        denied?.invoke()
    }

    companion object {
        private var requestCount = 0

        @JvmStatic
        fun with(activity: FragmentActivity) = StormPermission(activity)
    }
}
