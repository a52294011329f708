package com.zenmebex.base_core.utils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view adjustments. Sizes are given in dp.
 */
public class ViewUtils {

    private static int dpToPx(View view, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }

    /**
     * Sets the view's top padding to topPaddingDp, keeping the other sides.
     */
    public static void setupView(View view, int topPaddingDp) {
        view.setPadding(view.getPaddingLeft(), dpToPx(view, topPaddingDp), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /**
     * Adds dp to the view's top padding, so its content starts lower.
     */
    public static void applyTopInset(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + dpToPx(view, dp),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Moves the view down by dp, through its top margin.
     */
    public static void applyOffset(View view, int dp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.topMargin += dpToPx(view, dp);
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * Lets touches up to dp outside the view reach it. The parent's bounds are known only after
     * layout, so this runs posted to the parent.
     */
    public static void expandTouchArea(View view, int dp) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        final int extra = dpToPx(view, dp);
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= extra;
            bounds.bottom += extra;
            bounds.left -= extra;
            bounds.right += extra;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
