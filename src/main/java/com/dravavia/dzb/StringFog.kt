/*
 * decrypt returns its argument unchanged, so callers get the same string back.
 */
package com.dravavia.dzb

object StringFog {
    fun decrypt(value: String): String = value
}
