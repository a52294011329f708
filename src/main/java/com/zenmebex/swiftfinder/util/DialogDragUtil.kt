/*
 * Drives bottom-sheet style panels whose vertical position is the negative bottom margin of a root
 * container. The bind methods attach a touch listener to a drag handle and call
 * showBottomContainers, which records the panel under its tag, places it at the NORMAL margin,
 * shows or adds its child fragments and plays a rise animation. During a drag, DOWN and MOVE
 * events shift the margin by the finger's travel within fixed limits. UP snaps it to one of three
 * margins and posts a DialogStateEvent. dismissDialog uses the recorded tag to remove those
 * fragments, animate the panel out and forget it.
 */
package com.zenmebex.swiftfinder.util

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.event.DialogState
import com.zenmebex.swiftfinder.model.BottomContainerInfo
import event.DialogStateEvent
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class DialogDragUtil {
    /**
     * All state lives in the companion, so it is shared by every panel in the process.
     */
    companion object {
        /**
         * Holds the raw screen Y of the latest DOWN or MOVE event from any bound drag view. MOVE
         * handlers measure travel against it, so each gesture needs its ACTION_DOWN to reset it
         * first.
         */
        private var dragOffset = 0f

        /**
         * Stores panel root views and their child-fragment descriptions, keyed by dialog tag.
         * showBottomContainers writes them and dismissDialog reads and clears them; binding the
         * same tag again overwrites the earlier entry.
         */
        private val dialogViews = mutableMapOf<String, View>()
        private val dialogContainers = mutableMapOf<String, List<BottomContainerInfo>?>()

        fun getDragOffset(): Float = dragOffset
        fun setDragOffset(offset: Float) {
            dragOffset = offset
        }

        /**
         * Handles touches for panels with a separate bottom container; margins are in pixels and
         * negative values push the root down. With dialogHeight 1500, maxHeight 1000 and topHeight
         * 200 as example values, the root margin runs from -1300 (MIN) through -500 (NORMAL) to 0
         * (MAX). It always returns true, so the drag view consumes the whole gesture.
         */
        private fun onDragTouchWithContent(
            rootContainer: View,
            topHeight: Float,
            dialogHeight: Float,
            maxHeight: Float,
            bottomViewContainer: View,
            contentViewContainer: View,
            it: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setDragOffset(event.rawY)
                }

                MotionEvent.ACTION_MOVE -> {
                    val rawY = it.let { event.rawY }
                    // Moving the finger up lowers rawY and gives a positive offset that raises the
                    // margin toward 0. Going from rawY 800 to 750 turns a margin of -500 into
                    // -450.
                    val offsetY = dragOffset - rawY // Y轴偏移距离
                    setDragOffset(rawY)
                    val layoutParams = rootContainer.layoutParams as ViewGroup.MarginLayoutParams
                    var bottomMargin = (layoutParams.bottomMargin + offsetY).toInt()

                    // Clamps the margin to the range topHeight - dialogHeight through 0, so the
                    // panel can neither rise past MAX nor drop below MIN (-1300 in the example).
                    if (bottomMargin >= 0)
                        bottomMargin = 0
                    else if (bottomMargin < (topHeight - dialogHeight)) {
                        bottomMargin = (topHeight - dialogHeight).toInt()
                    }
                    layoutParams.bottomMargin = bottomMargin

                    rootContainer.layoutParams = layoutParams

                    //bottomViewContainer滑动距离需要抵消根布局滑动的距离
                    if (abs(bottomMargin) >= dialogHeight - maxHeight) {
                        // Past the NORMAL depth, the bottom container gets a margin equal to minus
                        // the extra depth. A root margin of -900 is 400 past -500, so the
                        // container margin becomes -400; above NORMAL it is reset to 0.
                        val helfDialogMinMaxOffset = abs(bottomMargin) - (dialogHeight - maxHeight)
                        val recordLayoutParams =
                            bottomViewContainer.layoutParams as ViewGroup.MarginLayoutParams
                        recordLayoutParams.bottomMargin = (-helfDialogMinMaxOffset).toInt()
                        bottomViewContainer.layoutParams = recordLayoutParams
                    } else {
                        val recordLayoutParams =
                            bottomViewContainer.layoutParams as ViewGroup.MarginLayoutParams
                        recordLayoutParams.bottomMargin = 0
                        bottomViewContainer.layoutParams = recordLayoutParams
                    }

                }

                MotionEvent.ACTION_UP -> {
                    contentViewContainer.layoutParams
                    val recordLayoutParams =
                        bottomViewContainer.layoutParams as ViewGroup.MarginLayoutParams
                    val dragLayoutParams =
                        rootContainer.layoutParams as ViewGroup.MarginLayoutParams
                    // offsetLimit is half the distance from MAX to NORMAL, 250 in the example.
                    val offsetLimit = (dialogHeight - maxHeight) / 2
                    var bottomParams = 0
                    var state = DialogState.MAX

                    // 松手后根据位置停在最大、正常或最小位置
                    when {
                        // Snaps by depth, the absolute margin. A depth below 250 goes to MAX and
                        // 250 to 900 goes to NORMAL, where 900 is NORMAL plus half the
                        // NORMAL-to-MIN distance of 400; anything deeper goes to MIN. A depth of
                        // exactly 250 fails the first two tests and reaches NORMAL through the
                        // third.
                        abs(dragLayoutParams.bottomMargin) < offsetLimit -> {
                            //在最大位置
                            bottomParams = 0
                            state = DialogState.MAX
                        }

                        abs(dragLayoutParams.bottomMargin) > offsetLimit && abs(dragLayoutParams.bottomMargin) < (dialogHeight - maxHeight) -> {
                            //在正常位置
                            bottomParams = (maxHeight - dialogHeight).toInt()
                            state = DialogState.NORMAL
                        }

                        abs(dragLayoutParams.bottomMargin) < (dialogHeight - maxHeight) + (maxHeight - topHeight) / 2 -> {
                            //在正常位置
                            bottomParams = (maxHeight - dialogHeight).toInt()
                            state = DialogState.NORMAL
                        }

                        else -> {
                            //在最小位置
                            bottomParams = (topHeight - dialogHeight).toInt()
                            state = DialogState.MIN
                        }
                    }
                    EventBus.getDefault().post(DialogStateEvent(state))
                    dragLayoutParams.bottomMargin = bottomParams
                    rootContainer.layoutParams = dragLayoutParams
                    // At MAX or NORMAL the bottom container sits at 0. At MIN it is offset by
                    // topHeight - maxHeight, for example -500.
                    if (abs(bottomParams) <= (dialogHeight - maxHeight).toInt()) {
                        recordLayoutParams.bottomMargin = 0
                        bottomViewContainer.layoutParams = recordLayoutParams

                    } else {
                        // This matches what MOVE computes at the MIN margin: a depth of 1300 minus
                        // 500 gives -800, which equals topHeight - maxHeight.
                        recordLayoutParams.bottomMargin = (topHeight - maxHeight).toInt()
                        bottomViewContainer.layoutParams = recordLayoutParams
                    }
                }

                else -> {

                }
            }
            return true
        }

        /**
         * Registers the panel under dialogTag, then sets its height to dialogHeight and its margin
         * to maxHeight - dialogHeight so it opens at NORMAL. An entry whose tag already exists in
         * fragment's child manager is shown. Otherwise a new instance is created through its
         * no-argument constructor, given the entry's arguments and added to containerResId. A
         * failing entry is printed and skipped, and a null fragment adds nothing while the panel
         * still animates in.
         */
        private fun showBottomContainers(
            dialogTag: String,
            dialogView: View,
            bottomContainerInfoList: List<BottomContainerInfo>?,
            dialogHeight: Float,
            maxHeight: Float,
            fragment: Fragment?
        ) {
            dialogViews[dialogTag] = dialogView
            dialogContainers[dialogTag] = bottomContainerInfoList

            val layoutParams =
                dialogView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = dialogHeight.toInt()
            layoutParams.bottomMargin = (maxHeight - dialogHeight).toInt()
            dialogView.layoutParams = layoutParams

            bottomContainerInfoList?.forEach { info ->
                val existingFragment =
                    fragment?.childFragmentManager?.findFragmentByTag(info.fragmentTag)

                if (existingFragment != null) {
                    try {
                        fragment?.childFragmentManager?.beginTransaction()?.show(existingFragment)
                            ?.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        val newFragment = info.clazz.newInstance().apply {
                            arguments = info.arguments
                        }
                        fragment?.childFragmentManager?.beginTransaction()?.add(
                            info.containerResId,
                            newFragment,
                            info.fragmentTag
                        )?.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val animation = AnimationUtils.loadAnimation(
                dialogView.context,
                R.anim.anim_rise_enter
            )
            // The view is made visible before the animation starts so the rise is drawn; the
            // listener keeps it visible when the animation ends.
            dialogView.visibility = View.VISIBLE
            animation?.interpolator = LinearInterpolator()
            animation?.setAnimationListener(ShowAnimationListener(dialogView))
            dialogView.startAnimation(animation)
        }

        // 提供统一关闭方法
        fun dismissDialog(dialogTag: String, rootFragment: Fragment) {
            // An unknown tag yields nulls here, so nothing is removed or animated and only the map
            // removals run, which then do nothing.
            val dialog = dialogViews[dialogTag]
            val fragmentsToRemove = dialogContainers[dialogTag]

            // 移除所有相关Fragment
            fragmentsToRemove?.forEach { info ->
                rootFragment.childFragmentManager.findFragmentByTag(info.fragmentTag)?.let {
                    // Only fragments still found by tag are removed, and commit() schedules the
                    // removal rather than running it at once.
                    rootFragment.childFragmentManager.beginTransaction().remove(it).commit()
                }
            }

            // 隐藏弹窗
            dialog?.run {
                val animation =
                    AnimationUtils.loadAnimation(rootFragment.activity, R.anim.anim_drop_out)
                animation.interpolator = LinearInterpolator()
                // HideAnimationListener sets the view GONE when the drop-out animation ends. The
                // listener holds the view itself, so the map entries can be cleared before then.
                animation.setAnimationListener(HideAnimationListener(this))
                this.startAnimation(animation)
            }

            // 清理缓存
            dialogViews.remove(dialogTag)
            dialogContainers.remove(dialogTag)
        }

        /**
         * Does nothing when no child fragment has this tag.
         */
        fun removeFragment(fragmentTag: String, rootFragment: Fragment) {
            val fragment =
                rootFragment.childFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment != null) {
                rootFragment.childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        }

        /**
         * Sizes the content container to dialogHeight - topHeight (1300 in the example) and the
         * bottom container to bottomHeight. It then routes drag-view touches to
         * onDragTouchWithContent and opens the panel at NORMAL. rootContainer must have
         * MarginLayoutParams, or the casts in the touch handler and in showBottomContainers fail.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bindDialogDrag(
            dialogTag: String,
            rootFragment: Fragment,
            rootContainer: View,
            contentContainer: View,
            bottomContainerInfoList: List<BottomContainerInfo>,
            dragView: View,
            dialogBottomContainer: View,
            topHeight: Float,
            maxHeight: Float,
            dialogHeight: Float,
            bottomHeight: Float
        ) {


            val layoutParams = contentContainer.layoutParams
            layoutParams.height = (dialogHeight - topHeight).toInt()
            contentContainer.layoutParams = layoutParams

            val bottomViewLayoutParams = dialogBottomContainer.layoutParams
            bottomViewLayoutParams.height = bottomHeight.toInt()
            dialogBottomContainer.layoutParams = bottomViewLayoutParams
            dragView.setOnTouchListener { it, event ->
                onDragTouchWithContent(
                    rootContainer,
                    topHeight,
                    dialogHeight,
                    maxHeight,
                    dialogBottomContainer,
                    contentContainer,
                    it,
                    event
                )
            }
            showBottomContainers(
                dialogTag,
                rootContainer,
                bottomContainerInfoList,
                dialogHeight,
                maxHeight,
                rootFragment,
            )
        }


        /**
         * Uses the same clamp and snap thresholds as onDragTouchWithContent, for panels without a
         * bottom container. The state is chosen first and then mapped to margin 0, maxHeight -
         * dialogHeight or topHeight - dialogHeight. Events other than DOWN, MOVE and UP are
         * ignored but still consumed.
         */
        private fun onDragTouchSimple(
            rootContainer: View,
            topHeight: Float,
            dialogHeight: Float,
            maxHeight: Float,
            it: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setDragOffset(event.rawY)
                }

                MotionEvent.ACTION_MOVE -> {
                    val rawY = event.rawY
                    val offsetY = dragOffset - rawY
                    setDragOffset(rawY)
                    val layoutParams = rootContainer.layoutParams as ViewGroup.MarginLayoutParams
                    val bottomMargin = (layoutParams.bottomMargin + offsetY).toInt()

                    if (bottomMargin < 0) {
                        layoutParams.bottomMargin =
                            if (bottomMargin < topHeight - dialogHeight) (topHeight - dialogHeight).toInt() else bottomMargin
                    } else {
                        layoutParams.bottomMargin = 0
                    }
                    rootContainer.layoutParams = layoutParams
                }

                MotionEvent.ACTION_UP -> {
                    val layoutParams = rootContainer.layoutParams as ViewGroup.MarginLayoutParams
                    val bottomMargin = layoutParams.bottomMargin
                    val maxOffset = (dialogHeight - maxHeight) / 2

                    val state = when {
                        abs(bottomMargin) < maxOffset -> DialogState.MAX
                        abs(bottomMargin) > maxOffset && abs(bottomMargin) < (dialogHeight - maxHeight) -> DialogState.NORMAL
                        abs(bottomMargin) < (dialogHeight - maxHeight) + (maxHeight - topHeight) / 2 -> DialogState.NORMAL
                        else -> DialogState.MIN
                    }

                    val param = when (state) {
                        DialogState.MAX -> 0
                        DialogState.NORMAL -> (maxHeight - dialogHeight).toInt()
                        DialogState.MIN -> (topHeight - dialogHeight).toInt()
                    }

                    EventBus.getDefault().post(DialogStateEvent(state))
                    layoutParams.bottomMargin = param
                    rootContainer.layoutParams = layoutParams
                }
            }
            return true
        }

        /**
         * Works like bindDialogDrag but leaves view sizes to the caller. With a null fragment, no
         * child fragments are shown or added.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bindDragView(
            dialogTag: String,
            fragment: Fragment?,
            rootContainer: View,
            bottomContainerInfoList: List<BottomContainerInfo>?,
            dragView: View,
            topHeight: Float,
            maxHeight: Float,
            dialogHeight: Float,
        ) {
            dragView.setOnTouchListener { it, event ->
                onDragTouchSimple(
                    rootContainer,
                    topHeight,
                    dialogHeight,
                    maxHeight,
                    it,
                    event
                )
            }
            showBottomContainers(
                dialogTag,
                rootContainer,
                bottomContainerInfoList,
                dialogHeight,
                maxHeight,
                fragment,
            )
        }

        /**
         * Shows an existing child fragment with this tag or, failing that, adds a new instance to
         * containerId. Unlike showBottomContainers, errors from newInstance propagate to the
         * caller.
         */
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun showFragment(
            fragmentTag: String,
            rootFragment: Fragment,
            clazz: Class<out Fragment>,
            containerId: Int,
            arguments: Bundle?
        ) {
            val fragment = rootFragment.childFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment != null) {
                rootFragment.childFragmentManager.beginTransaction()
                    .show(fragment)
                    .commit()
            } else {
                val createdFragment = clazz.newInstance().apply {
                    this.arguments = arguments
                }
                rootFragment.childFragmentManager.beginTransaction()
                    .add(containerId, createdFragment, fragmentTag)
                    .commit()
            }
        }

        /**
         * Keeps the view visible while the exit animation plays, then hides it with GONE so it
         * stops taking layout space.
         */
        private class HideAnimationListener(private val dialog: View) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                dialog.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                dialog.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }

        private class ShowAnimationListener(private val dialog: View) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                dialog.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                dialog.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }
}
