/*
 * Wraps an Android Dialog whose content is a layout inflated from a resource and configured once
 * from a Builder's size, gravity, offsets, cancel behaviour and click listeners. The constructor
 * is private, so instances come only from Builder.build, and the init block copies the builder's
 * values into the dialog and window at that moment; changing the builder later does not affect a
 * built dialog. The activity is held only through a weak reference, and show, dismiss and
 * isShowing act only while that activity exists and is neither finishing nor destroyed.
 */
package com.zenmebex.swiftfinder.util

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import java.lang.ref.WeakReference
import java.util.HashMap

class LayoutDialog
private constructor(activity: Activity, builder: Builder) {
    // Held weakly so a dialog kept past its screen does not hold the activity. setActivityRef
    // replaces it, which changes only the lifecycle checks, not the context the dialog was created
    // with.
    private var activityRef: WeakReference<Activity> = WeakReference(activity)
    // Created from the constructor's live activity argument, so get() cannot be null here, and the
    // dialog stays bound to that activity's context.
    private val dialog: Dialog? = Dialog(activityRef.get()!!, R.style.swift_finder_dialog_style)
    private var window: Window
    private val view: View

    // Does nothing if the activity was collected, is finishing or destroyed, or if the dialog
    // isn't showing.
    fun dismiss() {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    fun findView(id: Int): View {
        return view.findViewById(id)
    }

    fun getView(): View {
        return view
    }

    fun getActivityRef(): WeakReference<Activity> {
        return activityRef
    }

    fun getWindow(): Window {
        return window
    }

    val isShowing: Boolean
        get() {
            val activity = activityRef.get()
            return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dialog!!.isShowing
            } else false
        }

    fun setActivityRef(ref: WeakReference<Activity>) {
        activityRef = ref
    }

    // Skips showing without error for a gone activity but still returns this, so a chained call
    // such as show().findView(id) still works.
    fun show(): LayoutDialog {
        val activity = activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog!!.show()
        }
        return this
    }

    // Offers fluent with* methods that return the builder, and plain setters; the LayoutDialog
    // init block reads the getters once.
    class Builder {
        private var title: String = ""

        /**
         * 对话框自身的属性
         * 点击空白处是否关闭
         */
        private var cancelable: Boolean = false

        /**
         *
         * 对话框Layout资源ID
         */
        private var layoutResId: Int = 0
        /**
         *
         * 宽度(px)
         */
        private var width: Int = 0
        /**
         *
         * 高度(px)
         */
        private var height: Int = 0
        /**
         *
         * dialog显示的位置
         */
        private var gravity: Int = Gravity.CENTER
        /**
         *
         * 各种点击事件
         */
        private var clickListeners: MutableMap<Int, View.OnClickListener>? = null


        /**
         * 微调对话框的X轴偏移
         */
        private var marginX: Float = 0F
        /**
         * 微调对话框的Y轴偏移
         */
        private var marginY: Float = 0F

        fun withTitle(title: String): Builder {
            if (TextUtils.isEmpty(title)) {
                this.title = ""
            }
            this.title = title
            return this
        }

        fun setTitle(title: String) {
            this.title = title
        }

        fun withCancelable(value: Boolean): Builder {
            this.cancelable = value
            return this
        }

        fun setCancelable(value: Boolean) {
            this.cancelable = value
        }

        /**
         * Creates the map on first use; a second listener for the same id replaces the first.
         */
        fun withClickListener(id: Int, onClickListener: View.OnClickListener): Builder {
            if (clickListeners == null) {
                clickListeners = HashMap()
            }
            clickListeners!![id] = onClickListener
            return this
        }

        /**
         * Stores the caller's map itself, not a copy, and the init block reads it directly; null
         * means no listeners.
         */
        fun setClickListeners(listeners: MutableMap<Int, View.OnClickListener>?) {
            clickListeners = listeners
        }

        /**
         * The sizes go straight into ViewGroup.LayoutParams, so MATCH_PARENT (-1) and WRAP_CONTENT
         * (-2) work as well as pixel values. The defaults stay 0 if this is never called, and a
         * layout id of 0 cannot be inflated.
         */
        fun withLayoutAndSize(layoutResId: Int, width: Int, height: Int): Builder {
            this.layoutResId = layoutResId
            this.width = width
            this.height = height
            return this
        }

        fun setLayoutResId(layoutResId: Int) {
            this.layoutResId = layoutResId
        }

        fun setWidth(width: Int) {
            this.width = width
        }

        fun setHeight(height: Int) {
            this.height = height
        }

        fun withGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        /**
         * Offsets are pixels from the gravity position and are truncated to Int when applied, so
         * 12.7 becomes 12.
         */
        fun withMarginX(marginX: Float): Builder {
            this.marginX = marginX
            return this
        }

        fun setMarginX(marginX: Float) {
            this.marginX = marginX
        }

        fun withMarginY(marginY: Float): Builder {
            this.marginY = marginY
            return this
        }

        fun setMarginY(marginY: Float) {
            this.marginY = marginY
        }

        fun getTitle(): String {
            return title
        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun getLayoutResId(): Int {
            return layoutResId
        }

        fun getWidth(): Int {
            return width
        }

        fun getHeight(): Int {
            return height
        }

        fun getGravity(): Int {
            return gravity
        }

        fun getClickListeners(): MutableMap<Int, View.OnClickListener>? {
            return clickListeners
        }

        fun getMarginX(): Float {
            return marginX
        }

        fun getMarginY(): Float {
            return marginY
        }

        fun build(activity: Activity): LayoutDialog {
            return LayoutDialog(activity, this)
        }
    }

    init {
        window = dialog!!.getWindow()!!
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setGravity(builder.getGravity())
        val lp = window.attributes
        lp.x = builder.getMarginX().toInt()
        lp.y = builder.getMarginY().toInt()
        // Inflated with the application context rather than the activity and with no parent, so
        // its size comes only from the LayoutParams passed to setContentView below.
        view = View.inflate(
            SFApplication.getInstance(), builder.getLayoutResId(),
            null
        )
        val width: Int = builder.getWidth()
        val height: Int = builder.getHeight()
        dialog.setContentView(view, ViewGroup.LayoutParams(width, height))

        dialog.setTitle(builder.getTitle())
        // One flag controls both cancelling with the back key and cancelling on a touch outside
        // the dialog.
        dialog.setCancelable(builder.isCancelable())
        dialog.setCanceledOnTouchOutside(builder.isCancelable())
        // Listeners attach only to ids found in the inflated layout; an id with no matching view
        // is skipped.
        var map: MutableMap<Int, View.OnClickListener> = HashMap()
        if (builder.getClickListeners() != null) {
            map = builder.getClickListeners()!!
        }
        val set: MutableSet<MutableMap.MutableEntry<Int, View.OnClickListener>> = map.entries
        for (next: MutableMap.MutableEntry<Int, View.OnClickListener> in set) {
            val view: View? = view.findViewById(next.key)
            view?.setOnClickListener(next.value)
        }
    }
}
