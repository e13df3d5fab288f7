// Stand-in for com.custom.permission (outside permission library): asks for one permission through AndroidX.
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
    private var customPersuadeDialog: (() -> Dialog)? = null
    private var granted: (() -> Unit)? = null
    private var denied: (() -> Unit)? = null

    fun permission(permission: String) = apply { this.permission = permission }

    fun rationaleOption(option: PermissionRationaleOption) = this

    fun withPersuadePage(enable: Boolean) = this

    fun withPersuadeDialog(enable: Boolean) = this

    fun withCustomPersuadeDialog(factory: () -> Dialog) = apply { customPersuadeDialog = factory }

    fun onGranted(callback: () -> Unit) = apply { granted = callback }

    fun onDenied(callback: () -> Unit) = apply { denied = callback }

    fun request() {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            granted?.invoke()
            return
        }
        if (permission.isEmpty()) return deny()
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register("StormPermission#$permission${System.nanoTime()}",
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
        fun with(activity: FragmentActivity) = StormPermission(activity)
    }
}
