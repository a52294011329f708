/*
 * Draws a half-circle gauge centred in the view. Three 60-degree stroked arcs in different colours
 * span the upper half from left to right, 13 short ticks mark every 15 degrees just inside them,
 * and a gradient needle points at the current voltage. setVoltageRange supplies the voltage with
 * three thresholds and setVoltage moves only the needle; both invalidate so onDraw repaints.
 * getRadian maps the voltage to an angle from 0 (left) to π (right), and onSizeChanged stores the
 * size used to move the drawing origin to the centre.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.DensityUtil;

public class HalfPieChart extends View {
    private Context context;
    private Paint arcPaint, arcPaintButt, arcPaintThird, tickPaint, gradientPaint;
    private int width, height;
    private float voltage, midVoltage, minVoltage, maxVoltage;
    /**
     * Initialised after the View constructor has run, so getContext is valid; all geometry in
     * onDraw is measured from this 100 dp radius.
     */
    private float radius = toPixels(100);
    private RectF oval;
    private Path arcPathA, arcPathB, arcPathC;
    private double tickAngle = 0;
    /**
     * The tick loop is inclusive, so it draws 13 ticks at 0, 15, ..., 180 degrees.
     */
    private static final int TICK_COUNT = 12;

    public HalfPieChart(Context context) {
        super(context);
        this.context = context;
        this.initPaints();
    }

    public HalfPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initPaints();
    }

    public HalfPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initPaints();
    }

    /**
     * Convert Dp to Pixel
     */
    private int toPixels(float dp) {
        return DensityUtil.dpToPx(getContext(), dp);
    }

    private int resolveColor(@ColorRes int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    private void initPaints() {
        // Centred on the origin because onDraw translates the canvas to the view's centre before
        // drawing.
        this.oval = new RectF(-this.radius, -this.radius, this.radius, this.radius);

        this.arcPaint = new Paint();
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setColor(this.resolveColor(R.color.progress60));
        this.arcPaint.setStrokeWidth(20);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);

        this.arcPaintButt = new Paint();
        this.arcPaintButt.setStyle(Paint.Style.STROKE);
        this.arcPaintButt.setAntiAlias(true);
        this.arcPaintButt.setColor(this.resolveColor(R.color.bg_gray));
        this.arcPaintButt.setStrokeWidth(20);
        this.arcPaintButt.setStrokeCap(Paint.Cap.BUTT);

        this.arcPaintThird = new Paint();
        this.arcPaintThird.setStyle(Paint.Style.STROKE);
        this.arcPaintThird.setAntiAlias(true);
        this.arcPaintThird.setColor(this.resolveColor(R.color.progress30));
        this.arcPaintThird.setStrokeWidth(20);
        this.arcPaintThird.setStrokeCap(Paint.Cap.ROUND);

        this.gradientPaint = new Paint();
        this.gradientPaint.setStyle(Paint.Style.STROKE);
        this.gradientPaint.setAntiAlias(true);
        this.gradientPaint.setStrokeWidth(3);
        this.gradientPaint.setStrokeCap(Paint.Cap.ROUND);

        this.tickPaint = new Paint();
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setAntiAlias(true);
        this.tickPaint.setStrokeWidth(3);
        this.tickPaint.setColor(this.resolveColor(R.color.dark));
        this.tickPaint.setStrokeCap(Paint.Cap.BUTT);

        this.arcPathA = new Path();
        this.arcPathB = new Path();
        this.arcPathC = new Path();
    }

    private double getRadian() {
        if (this.voltage <= minVoltage) {
            // Each threshold gets a fixed point on the half circle: minVoltage at π/3, midVoltage
            // at 2π/3, maxVoltage at π. With min 10, mid 20, max 30: voltage 5 gives π·5/30 = 30°,
            // 15 gives 2π·15/60 = 90° (straight up), 25 gives π·25/30 = 150°, and anything over 30
            // is clamped to 180°.
            return Math.PI * voltage / (this.minVoltage * 3);
        } else if (this.voltage > minVoltage && this.voltage <= this.midVoltage) {
            return Math.PI * 2 * voltage / (this.midVoltage * 3);
        } else if (this.voltage > this.maxVoltage) {
            return Math.PI;
        }
        return Math.PI * voltage / this.maxVoltage;
    }

    public void setVoltageRange(float voltage, float minVoltage, float midVoltage,
            float maxVoltage) {
        this.voltage = voltage;
        this.minVoltage = minVoltage;
        this.midVoltage = midVoltage;
        this.maxVoltage = maxVoltage;
        this.invalidate();
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
        this.invalidate();
    }

    public float getVoltage() {
        return this.voltage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(this.width / 2, this.height / 2);

        // Canvas angles run clockwise from 3 o'clock, so a 60-degree sweep from 180 is the left
        // third of the top half, from 9 o'clock up to 240.
        this.arcPathA.arcTo(this.oval, 180, 60, true);
        canvas.drawPath(this.arcPathA, this.arcPaint);

        canvas.save();
        // Rotating by 120 moves the same 180–240 arc to 300–360, the right third.
        canvas.rotate(120);
        this.arcPathC.arcTo(this.oval, 180, 60, true);
        canvas.drawPath(this.arcPathC, this.arcPaintThird);
        canvas.restore();

        // The middle third (240–300) is drawn last so its butt ends paint over the rounded caps
        // that the two outer arcs push into it, leaving rounded ends only at the gauge's outer
        // edges.
        canvas.save();
        canvas.rotate(60);
        this.arcPathB.arcTo(this.oval, 180, 60, true);
        canvas.drawPath(this.arcPathB, this.arcPaintButt);
        canvas.restore();

        for (int i = 0; i <= TICK_COUNT; i++) {
            // A point at angle a is (-r·cos a, -r·sin a), so a = 0 is far left, π/2 is straight up
            // and π is far right; each tick runs between 20 dp and 24 dp inside the arc radius.
            canvas.drawLine(
                    (float) (-(this.radius - this.toPixels(20)) * Math.cos(this.tickAngle)),
                    (float) (-(this.radius - this.toPixels(20)) * Math.sin(this.tickAngle)),
                    (float) (-(this.radius - this.toPixels(24)) * Math.cos(this.tickAngle)),
                    (float) (-(this.radius - this.toPixels(24)) * Math.sin(this.tickAngle)),
                    this.tickPaint);
            this.tickAngle += 15 * Math.PI / 180;
        }
        // Reset so the next frame starts again from the left, since the loop leaves it at 195
        // degrees.
        this.tickAngle = 0;

        double r = getRadian();
        // The needle runs from 10 dp outside the arc to 50 dp inside it, using the same angle
        // convention as the ticks.
        float startX = (float) (-(this.radius + this.toPixels(10)) * Math.cos(r));
        float startY = (float) (-(this.radius + this.toPixels(10)) * Math.sin(r));
        float endX = (float) (-(this.radius - this.toPixels(50)) * Math.cos(r));
        float endY = (float) (-(this.radius - this.toPixels(50)) * Math.sin(r));
        // Built again each frame because the gradient endpoints follow the needle; it fades from
        // the progress colour at the outer end to half_pie_chart_start at the inner end.
        LinearGradient shader = new LinearGradient(startX, startY, endX, endY,
                this.resolveColor(R.color.progress),
                this.resolveColor(R.color.half_pie_chart_start), Shader.TileMode.CLAMP);
        this.gradientPaint.setShader(shader);

        canvas.drawLine(startX, startY, endX, endY, this.gradientPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Given the spec size as the desired size, resolveSize returns it in every mode, so the
        // view takes whatever the parent offers, which may be 0 under UNSPECIFIED.
        int width = View.resolveSize(wSpecSize, widthMeasureSpec);
        int height = View.resolveSize(hSpecSize, heightMeasureSpec);

        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for onDraw, which moves the origin to (width / 2, height / 2) using integer
        // division.
        this.width = w;
        this.height = h;
    }
}
