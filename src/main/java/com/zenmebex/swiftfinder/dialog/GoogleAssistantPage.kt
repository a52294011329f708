/*
 * Loads a bundled HTML page into the WebView with id wb inside contentView. This happens in the
 * constructor, so contentView must already contain that view.
 */
package com.zenmebex.swiftfinder.dialog

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.zenmebex.swiftfinder.R

class GoogleAssistantPage(private val activity: Activity, private val contentView: View) {
    private var webView: WebView? = null

    init {
        initWebView()
        afterInit()
    }

    private fun afterInit() {
    }

    private fun initWebView() {
        // The cast throws if the view is missing or is not a WebView.
        webView = contentView.findViewById<View>(R.id.wb) as WebView
        webView!!.getSettings().defaultTextEncodingName = "UTF-8"
        webView!!.loadUrl("file:///android_asset/html/google_assistant.html")
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        webView!!.setOnLongClickListener { true }
    }
}
