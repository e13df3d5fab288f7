// Stand-in for the analytics SDK (not rebuilt): the Builder takes the values, build() logs them.
package com.mdid.iidentifier.ui

import android.app.Application
import android.util.Log

class Bi private constructor() {

    class Builder(private val application: Application) {
        private var values = ""

        fun setChannel(channel: String?) = apply { values += " channel=$channel" }

        fun setLog(log: Boolean) = apply { values += " log=$log" }

        fun setDebug(debug: Boolean) = apply { values += " debug=$debug" }

        fun setDataEye(dataEye: String?) = apply { values += " dataEye=$dataEye" }

        fun setMultiProcess(multiProcess: Boolean) = apply { values += " multiProcess=$multiProcess" }

        fun build(): Bi {
            Log.i("Bi", "build ${application.packageName}$values")
            return Bi()
        }
    }
}
