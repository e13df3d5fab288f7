/*
 * Shows one web page in a WebView built in code. start() puts the URL and title into the intent
 * extras, and onCreate reads them back, sets the window title and loads the URL.
 */
package com.daltavex.adsstatecommonshop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        setContentView(webView)
        // The url extra is required: an intent without it makes the !! throw.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
