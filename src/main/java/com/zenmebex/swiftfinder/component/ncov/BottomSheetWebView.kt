/*
 * A FrameLayout that inflates layout_bottom_sheet_webview into itself, sets itself as the content
 * of its own BottomSheetDialog, then shows or dismisses that dialog. The init block creates the
 * dialog before the other setup steps, because inflateLayout and setupBottomSheetBehaviour both
 * use it. The behaviour callback caps the sheet at screen height minus 70dp. It keeps the sheet
 * expanded when a drag starts while mCurrentWebViewScrollY is above zero, and dismisses the dialog
 * once the sheet is hidden.
 */
package com.zenmebex.swiftfinder.component.ncov

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.util.DensityUtil

class BottomSheetWebView(context: Context) : FrameLayout(context) {
    private val mBottomSheetDialog: BottomSheetDialog
    /**
     * This value is not written here, so callers must keep it current. Any value above 0 turns a
     * drag into a return to the expanded state.
     */
    var mCurrentWebViewScrollY = 0
    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.layout_bottom_sheet_webview, this)
        mBottomSheetDialog.setContentView(this)
        val window = mBottomSheetDialog.window
        if (window != null) {
            // design_bottom_sheet is the Material container that wraps the dialog content, so the
            // rounded-top background goes on it rather than on this view.
            val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.shape_bottom_sheet_rounded_top)
        }
    }

    private fun setupBottomSheetBehaviour() {
        // Limit the bottom sheet to the screen height minus 70dp
        val maxHeight = resources.displayMetrics.heightPixels - DensityUtil.dpToPx(getContext(), 70f)
        // The behaviour is taken from the parent view that setContentView placed this view in. If
        // the parent is not a View, no callback is attached.
        val viewParent = parent
        val viewParentView = if (viewParent is View) viewParent else null
        viewParentView?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The height check runs only on state changes, not while sliding, so an
                    // oversized sheet is clipped when its state next changes.
                    if (bottomSheet.height > maxHeight) {
                        bottomSheet.layoutParams.height = maxHeight
                        bottomSheet.requestLayout()
                    }
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && mCurrentWebViewScrollY > 0) {
                        // Snapping back to EXPANDED lets a downward swipe scroll the web content
                        // instead of collapsing the sheet while it is scrolled.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Reaching the hidden state dismisses the whole dialog rather than leaving
                        // an empty dialog window.
                        close()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    fun close() {
        mBottomSheetDialog.dismiss()
    }

    fun showWithUrl(url: String) {
        mBottomSheetDialog.show()
    }

    private fun setupWebView() {};

    init {
        mBottomSheetDialog = BottomSheetDialog(context)
        inflateLayout(context)
        setupBottomSheetBehaviour()
        setupWebView()
    }
}
