// Stand-in for com.custom.permission (outside permission library): the persuade dialog.
package com.custom.permission.factory

import android.app.Activity
import android.app.Dialog

import androidx.appcompat.app.AlertDialog

import com.custom.dynamic.uicomponents.DialogMessageBuilder

object PermissionDialogFactory {

    fun createPersuadeDialog(activity: Activity, titleRes: Int, message: DialogMessageBuilder): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setMessage(message.build())
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
