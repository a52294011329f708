/*
 * Stand-in for AnimatedPieView (com.razerdp.widget.animatedpieview; not served here): the slices of a pie and how
 * it is drawn: start angle, ring width in pixels (0 fills the pie), whether a tap lifts a slice, and the
 * length of the opening animation.
 */
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPieViewConfig {
    final List<IPieInfo> datas = new ArrayList<>();
    float startAngle = -90f;
    int strokeWidth = 80;
    boolean canTouch = true;
    long duration = 3000;

    public AnimatedPieViewConfig startAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public AnimatedPieViewConfig strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public AnimatedPieViewConfig addData(IPieInfo info) {
        datas.add(info);
        return this;
    }

    public AnimatedPieViewConfig canTouch(boolean canTouch) {
        this.canTouch = canTouch;
        return this;
    }

    public AnimatedPieViewConfig duration(long duration) {
        this.duration = duration;
        return this;
    }
}
