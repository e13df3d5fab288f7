// Stand-in for com.custom.dynamic.uicomponents (outside UI library): a dialog message with links.
package com.custom.dynamic.uicomponents

import android.text.SpannableStringBuilder
import android.text.util.Linkify

class DialogMessageBuilder private constructor() {
    private val message = SpannableStringBuilder()

    fun addMessageWithLink(text: String) = apply {
        message.append(text)
        Linkify.addLinks(message, Linkify.WEB_URLS)
    }

    fun build(): CharSequence = message

    companion object {
        fun create() = DialogMessageBuilder()
    }
}
