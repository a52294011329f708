/*
 * Supplies the item views for an indicator strip: subclasses give the item count and each item
 * view, while the highlight, restore and bottom-line hooks default to doing nothing.
 */
package com.zenmebex.swiftfinder.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class IndicatorAdapter {

    public abstract int getCount();

    public abstract View getView(int position, @Nullable ViewGroup parent);

    public void highLineIndicator(View indicatorView, int position) {}

    public void restoreLineIndicator(View indicatorView, int position) {}

    public View getBottomLine() {
        return null;
    }
}
