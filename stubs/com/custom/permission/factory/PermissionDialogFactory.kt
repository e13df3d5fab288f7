// Stand-in for com.custom.permission (an outside permission library that can't be had): the dialog that
// persuades the user to give a refused permission in the app's settings.
package com.custom.permission.factory

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.custom.dynamic.uicomponents.DialogMessageBuilder

object PermissionDialogFactory {

    @JvmStatic
    fun createPersuadeDialog(activity: Activity, titleRes: Int, message: DialogMessageBuilder): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setMessage(message.build())
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
