/*
 * Stand-in for NewbieGuide (com.app.hubert.guide; not served here): a layout shown beside a
 * highlight (above for Gravity.TOP, below for Gravity.BOTTOM, or to the left or right), the
 * padding away from it; onLayoutInflated lets the caller wire the inflated view.
 */
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }

    public void onLayoutInflated(View view, Controller controller) {
    }
}
