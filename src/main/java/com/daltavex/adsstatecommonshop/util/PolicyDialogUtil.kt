/*
 * Shows the terms and privacy consent dialog. The dialog cannot be cancelled, so the user has to
 * press agree or disagree.
 */
package com.daltavex.adsstatecommonshop.util

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.dravavia.dzb.R

object PolicyDialogUtil {

    fun showTermsPolicyDialog(activity: FragmentActivity, channel: String?, agree: () -> Unit, disagree: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.policy_title)
            .setMessage(activity.getString(R.string.policy_message, activity.getString(R.string.nav_agreement), activity.getString(R.string.nav_privacy)))
            .setCancelable(false)
            .setPositiveButton(R.string.agree) { _, _ -> agree() }
            .setNegativeButton(R.string.disagree) { _, _ ->
                disagree()
                // Refusing always ends the host activity, after the disagree callback has run.
                activity.finish()
            }
            .show()
    }
}
