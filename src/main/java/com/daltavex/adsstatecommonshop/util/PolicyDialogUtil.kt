package com.daltavex.adsstatecommonshop.util

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.daltavex.adsstatecommonshop.activity.WebViewActivity
import com.dravavia.dzb.R

object PolicyDialogUtil {

    /**
     * 用户协议 隐私政策 弹窗
     */
    fun showTermsPolicyDialog(activity: FragmentActivity, channel: String?, agree: () -> Unit, disagree: () -> Unit) {
        val user = activity.getString(R.string.nav_agreement)
        val privacy = activity.getString(R.string.nav_privacy)
        val message = SpannableStringBuilder(activity.getString(R.string.policy_message, user, privacy))
        link(activity, message, user, PolicyUtil.getUser(activity))
        link(activity, message, privacy, PolicyUtil.getPrivacy(activity))
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.policy_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.agree) { _, _ -> agree() }
            .setNegativeButton(R.string.disagree) { _, _ ->
                disagree()
                activity.finish()
            }
            .show()
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(activity: FragmentActivity, message: SpannableStringBuilder, text: String, url: String) {
        val start = message.indexOf(text)
        message.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = WebViewActivity.start(activity, url, text)
        }, start, start + text.length, 0)
    }
}
