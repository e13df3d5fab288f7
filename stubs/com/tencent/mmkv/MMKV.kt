// Stand-in for MMKV (its AAR holds only native code): the called members, kept in SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean {
        return preferences.edit().putBoolean(key, value).commit()
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    companion object {
        private var context: Context? = null

        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        /**
         * This stub gives null before initialize is called, unlike MMKV, which throws
         * IllegalStateException.
         */
        fun defaultMMKV(): MMKV? {
            return context?.let { MMKV(it.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)) }
        }
    }
}
