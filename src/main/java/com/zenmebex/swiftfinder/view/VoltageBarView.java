/*
 * Custom view that draws one vertical bar rising from its bottom edge, with a height that reflects
 * a voltage within a min–max range and a color chosen by a status string. setVoltage stores the
 * range and starts a ChartAnimator whose Y phase runs from 0 to 1. Each animator update
 * invalidates the view, so onDraw redraws the bar taller on every frame. The height used for
 * drawing comes from onMeasure and onLayout, which keeps the bar on the view's current bottom
 * edge.
 */
package com.zenmebex.swiftfinder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.zenmebex.swiftfinder.util.DensityUtil;

public class VoltageBarView extends View {
    public final static String VOLTAGE_NORMAL = "normal_voltage";
    public final static String VOLTAGE_HIGHER = "higher_voltage";
    public final static String VOLTAGE_LOWER = "lower_voltage";
    private int height;
    private int width;
    private float barWidth = 20.0f;
    private Paint paint;
    private String normalColor = "#2ECB28";
    private String higherColor = "#EA9600";
    private String lowerColor = "#FA6C3F";
    private ChartAnimator animator;
    private float minValue;
    private float maxValue;
    private float currentValue;
    private String voltageStatus;
    private int animationDuration = 1000;

    public VoltageBarView(Context context) {
        this(context, null);
        initPaint();
    }

    public VoltageBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();

    }

    public VoltageBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawBar(Canvas canvas) {
        // TextUtils.equals is null-safe, so a null or unrecognized status falls through to the
        // normal color.
        if (TextUtils.equals(voltageStatus, VOLTAGE_LOWER)) {
            paint.setColor(Color.parseColor(higherColor));
        } else {
            if (TextUtils.equals(voltageStatus, VOLTAGE_HIGHER)) {
                paint.setColor(Color.parseColor(lowerColor));
            } else {
                paint.setColor(Color.parseColor(normalColor));
            }
        }
        // Bar height scales the value within [min, max] to 100dp, grown by the animation phase.
        float barHeight =
                (currentValue - minValue) * DensityUtil.dpToPx(getContext(), 100.0f) / (maxValue
                        - minValue) * animator.getPhaseY();
        RectF rectF = new RectF();
        rectF.left = 0;
        // Example: current 12, min 10 and max 14 at density 2 (100dp = 200px) give 2 * 200 / 4 =
        // 100px at full phase and 50px at phase 0.5. maxValue must differ from minValue, and
        // values outside the range are not clamped.
        rectF.top = height - barHeight;
        // barWidth is in raw pixels, not dp.
        rectF.right = barWidth;
        rectF.bottom = height;
        canvas.drawRect(rectF, paint);
    }

    private void initPaint() {
        // The animator calls back on each frame, and the callback schedules a redraw through
        // postInvalidate.
        animator = new ChartAnimator(animator -> onAnimationUpdate(animator));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(normalColor));
    }


    private void onAnimationUpdate(final ValueAnimator animation) {
        postInvalidate();
    }

    public void setVoltage(float currentValue, float maxValue, float minValue) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // Every new voltage restarts the grow-in animation from phase 0.
        animator.animateY(animationDuration);
        invalidate();
    }

    public String getVoltageStatus() {
        return voltageStatus;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int valueWidth = MeasureSpec.getSize(widthMeasureSpec);
        int valueHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = valueWidth;
        } else {
            // Without an exact spec the size is only the padding, so wrap_content produces a
            // padding-sized area; the layout should give exact dimensions.
            width = getPaddingLeft() + getPaddingRight();
            if (modeWidth == MeasureSpec.AT_MOST) {
                width = Math.min(width, valueWidth);
            }
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = valueHeight;
        } else {
            height = getPaddingTop() + getPaddingBottom();
            if (modeHeight == MeasureSpec.AT_MOST) {
                height = Math.min(height, valueHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVoltageStatus(String status) {
        this.voltageStatus = status;
        invalidate();
    }
}
