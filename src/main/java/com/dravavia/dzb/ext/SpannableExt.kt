/*
 * Colours a range of the builder in place and returns the builder for chaining.
 */
package com.dravavia.dzb.ext

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

fun SpannableStringBuilder.foregroundColor(start: Int, end: Int, color: Int = Color.parseColor("#FFE53935")): SpannableStringBuilder {
    // Clamps before setting the span. With length 5, (3, 10) becomes (3, 5) and (7, 10) becomes an
    // empty (5, 5).
    val to = end.coerceAtMost(length)
    val from = start.coerceAtMost(to)
    setSpan(ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
