// Stand-in for com.custom.dynamic.uicomponents (an outside UI library that can't be had): builds a dialog
// message whose web addresses are links.
package com.custom.dynamic.uicomponents

import android.text.SpannableStringBuilder
import android.text.util.Linkify

class DialogMessageBuilder private constructor() {
    private val message = SpannableStringBuilder()

    fun addMessageWithLink(text: String) = apply {
        val start = message.length
        message.append(text)
        Linkify.addLinks(message, Linkify.WEB_URLS)
        if (start > 0) message.insert(start, "\n")
    }

    fun build(): CharSequence = message

    companion object {
        @JvmStatic
        fun create() = DialogMessageBuilder()
    }
}
