// Stand-in for the analytics SDK's Bi (an outside analytics service, not rebuilt here):
// the Builder takes the values and build() logs them; nothing is sent.
package com.mdid.iidentifier.ui

import android.app.Application
import android.util.Log

class Bi private constructor() {

    class Builder(private val application: Application) {
        private var channel: String? = null
        private var log = false
        private var debug = false
        private var dataEye: String? = null
        private var multiProcess = false

        fun setChannel(channel: String?) = apply { this.channel = channel }

        fun setLog(log: Boolean) = apply { this.log = log }

        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun setDataEye(dataEye: String?) = apply { this.dataEye = dataEye }

        fun setMultiProcess(multiProcess: Boolean) = apply { this.multiProcess = multiProcess }

        fun build(): Bi {
            Log.i("Bi", "build ${application.packageName} channel=$channel log=$log debug=$debug dataEye=$dataEye multiProcess=$multiProcess")
            return Bi()
        }
    }
}
