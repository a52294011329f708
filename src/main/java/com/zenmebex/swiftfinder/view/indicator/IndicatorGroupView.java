/*
 * Lays out a horizontal row of indicator item views inside a frame and slides an optional bottom
 * line under them. On a changed layout, onLayout computes one shared item width from the track
 * view and applies it to every item. It then re-fetches the bottom line from the track view's
 * adapter and centres it within one item. animateToItem and moveBottomLine both place the line
 * through its left margin: item index times item width plus the centring offset.
 * setTrackIndicatorView must be called before the first changed layout, since onLayout reads the
 * track view unguarded.
 */
package com.zenmebex.swiftfinder.view.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndicatorGroupView extends FrameLayout {

    /**
     * Gap from an item's left edge to the line that centres the line in the item; it is added to
     * every margin computed for the line.
     */
    private int centerOffset;
    private int itemWidth;
    private View bottomLine;
    private LayoutParams bottomLineParams;
    private TrackIndicatorView trackIndicatorView;
    private LinearLayout indicatorViewGroup; //指示器容器

    public IndicatorGroupView(@NonNull Context context) {
        this(context, null);
    }

    public IndicatorGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorViewGroup = new LinearLayout(context);
        addView(indicatorViewGroup);
    }

    /**
     * With a visible-tab count set, the track width is split evenly, e.g. 1080 over 4 gives 270.
     * With zero, the widest child sets the width, unless that many children at that width fit
     * inside the track. In that case the track is split among them, e.g. widest 200, 3 children
     * and track 1080 give 360.
     */
    private int computeItemWidth() {
        int result;
        int sumWidth = trackIndicatorView.getWidth();
        if (trackIndicatorView.getTabVisibleNums() != 0) {
            result = sumWidth / trackIndicatorView.getTabVisibleNums();
        } else {
            int maxItemWidth = 0;
            for (int i = 0; i < indicatorViewGroup.getChildCount(); i++) {
                maxItemWidth = Math.max(maxItemWidth, getIndicatorView(i).getWidth());
            }
            if (indicatorViewGroup.getChildCount() > 0
                    && maxItemWidth * indicatorViewGroup.getChildCount() < sumWidth) {
                result = sumWidth / indicatorViewGroup.getChildCount();
            } else {
                result = maxItemWidth;
            }
        }
        return result;
    }

    public void setBottomLine(View bottomLine, int itemWidth) {
        if (bottomLine == null)
            return;
        this.bottomLine = bottomLine;
        this.itemWidth = itemWidth;
        addView(bottomLine);
        bottomLineParams = (LayoutParams) this.bottomLine.getLayoutParams();
        bottomLineParams.gravity = Gravity.BOTTOM;
        int lineWidth = bottomLineParams.width;
        if (lineWidth == -1) {
            lineWidth = this.itemWidth;
        }
        if (lineWidth > this.itemWidth)
            lineWidth = this.itemWidth;
        bottomLineParams.width = lineWidth;
        this.centerOffset = (this.itemWidth - lineWidth) / 2;
        bottomLineParams.leftMargin = centerOffset;
    }

    public void addIndicatorView(View indicatorView) {
        indicatorViewGroup.addView(indicatorView);
    }

    public View getIndicatorView(int position) {
        return indicatorViewGroup.getChildAt(position);
    }

    /**
     * 线条动画平滑过渡
     */
    public void animateToItem(int position) {
        if (bottomLine == null)
            return;
        // e.g. position 2, item width 270 and offset 85 give 625; the duration is half the pixel
        // distance in milliseconds, so moving from 85 to 625 takes 270 ms.
        int newMargin = position * itemWidth + centerOffset;
        int currentMargin = bottomLineParams.leftMargin;
        int duration = Math.abs(newMargin - currentMargin);
        ValueAnimator animator = ValueAnimator.ofFloat(currentMargin, newMargin).setDuration((long) (duration * 0.5));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animator.getAnimatedValue();
                bottomLineParams.leftMargin = (int) (value);
                bottomLine.setLayoutParams(bottomLineParams);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void moveBottomLine(int position, float positionOffset) {
        if (bottomLine == null)
            return;
        // Follows a drag between items, e.g. position 1 with offset 0.5 and item width 270 gives
        // 405, plus the centring offset.
        int lineOffset = (int) ((position + positionOffset) * itemWidth);
        bottomLineParams.leftMargin = lineOffset + centerOffset;
        bottomLine.setLayoutParams(bottomLineParams);
    }

    public LinearLayout getIndicatorViewGroup() {
        return indicatorViewGroup;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            itemWidth = computeItemWidth();
            for (int i = 0; i < indicatorViewGroup.getChildCount(); i++) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getIndicatorView(i).getLayoutParams();
                params.width = itemWidth;
                getIndicatorView(i).setLayoutParams(params);
            }

            // The old line is detached first, because the adapter may return the same view and a
            // view that already has a parent cannot be added again.
            if (bottomLine != null)
                removeView(bottomLine);
            setBottomLine(trackIndicatorView.getAdapter().getBottomLine(), itemWidth);
        }
    }

    public void setTrackIndicatorView(TrackIndicatorView trackIndicatorView) {
        this.trackIndicatorView = trackIndicatorView;
        // Drops the previous items and line so the new track view's adapter can repopulate the
        // strip.
        indicatorViewGroup.removeAllViews();
        removeView(bottomLine);
    }


}
