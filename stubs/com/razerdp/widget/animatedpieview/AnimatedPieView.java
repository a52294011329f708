/*
 * Stand-in for AnimatedPieView (com.razerdp.widget.animatedpieview; not served here): draws the configured slices
 * as a ring (or a filled pie) on a Canvas, sweeping them in over the configured duration on start;
 * when touch is on, a tapped slice is drawn lifted out.
 */
package com.razerdp.widget.animatedpieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

public class AnimatedPieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private AnimatedPieViewConfig config = new AnimatedPieViewConfig();
    private float progress = 1f;
    private int selected = -1;
    private ValueAnimator animator;

    public AnimatedPieView(Context context) {
        super(context);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatedPieView applyConfig(AnimatedPieViewConfig config) {
        this.config = config == null ? new AnimatedPieViewConfig() : config;
        selected = -1;
        return this;
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, config.duration));
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private double total() {
        double total = 0;
        for (IPieInfo info : config.datas) {
            total += Math.max(0, info.getValue());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = total();
        if (total <= 0) {
            return;
        }
        float stroke = config.strokeWidth;
        float lift = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * lift;
        boolean ring = config.strokeWidth > 0 && stroke * 2 < size;
        float inset = ring ? stroke / 2 : 0;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2 - inset;
        paint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(ring ? stroke : 0);
        float angle = config.startAngle;
        float sweptTotal = 360f * progress;
        for (int i = 0; i < config.datas.size(); i++) {
            IPieInfo info = config.datas.get(i);
            float sweep = (float) (Math.max(0, info.getValue()) / total * 360f);
            float visible = Math.max(0, Math.min(sweep, sweptTotal - (angle - config.startAngle)));
            if (visible <= 0) {
                break;
            }
            float dx = 0;
            float dy = 0;
            if (i == selected) {
                double middle = Math.toRadians(angle + sweep / 2);
                dx = (float) (Math.cos(middle) * lift);
                dy = (float) (Math.sin(middle) * lift);
            }
            oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
            paint.setColor(info.getColor());
            canvas.drawArc(oval, angle, visible, !ring, paint);
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!config.canTouch || total() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            double touched = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx));
            double fromStart = ((touched - config.startAngle) % 360 + 360) % 360;
            double total = total();
            double angle = 0;
            for (int i = 0; i < config.datas.size(); i++) {
                angle += Math.max(0, config.datas.get(i).getValue()) / total * 360;
                if (fromStart < angle) {
                    selected = selected == i ? -1 : i;
                    invalidate();
                    break;
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
