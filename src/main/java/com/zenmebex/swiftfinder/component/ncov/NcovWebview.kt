/*
 * A WebView that forwards each scroll change to onScrollChangedCallback after the default
 * handling, passing the same l, t, oldl and oldt values. With no listener set it behaves like a
 * plain WebView. The three constructors match WebView's, so the view can be built in code or
 * inflated from XML.
 */
package com.zenmebex.swiftfinder.component.ncov

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class NcovWebview : WebView {
    var onScrollChangedCallback: OnScrollChangeListener? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback!!.onScrollChanged(l, t, oldl, oldt)
        }
    }

    interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
