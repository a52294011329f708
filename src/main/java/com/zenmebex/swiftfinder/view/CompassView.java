/*
 * Draws a square compass face: a filled disc, plus a wedge starting at startAngle and spanning
 * sweepAngle, with a gradient fill and an outline. A notched arrow points from the centre through
 * the middle of the wedge. The arrow is hidden when nearby is true. onMeasure makes the view
 * square and onSizeChanged stores its size, so onDraw can move the origin to the centre. The
 * drawing then uses radius and arcBounds around that origin.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class CompassView extends View {

    private Paint arcStrokePaint, gradientPaint, facePaint, needlePaint;
    private boolean nearby = false;
    /**
     * Angles are in degrees, measured clockwise from the positive x axis as the canvas draws them.
     * The default wedge runs from -135 to -105, so its middle at -120 lies up and to the left of
     * centre.
     */
    private float startAngle = -135, sweepAngle = 30, radius = 160;
    private RectF arcBounds;
    private Path path;
    private int viewWidth, viewHeight;
    private Context context;

    public CompassView(Context context) {
        super(context);
        init(context);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The bounds are centred on (0, 0) because onDraw translates the origin to the view centre
        // before drawing.
        arcBounds = new RectF(-radius, -radius, radius, radius);
        facePaint = new Paint();
        facePaint.setStyle(Paint.Style.FILL);
        facePaint.setAntiAlias(true);
        facePaint.setColor(ContextCompat.getColor(context, R.color.compass_face));

        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        // The gradient radius is fixed at 200 px rather than tied to radius; CLAMP keeps the outer
        // colour past that distance.
        RadialGradient gradient = new RadialGradient(0, 0, 200,
                ContextCompat.getColor(context, R.color.neutral15),
                ContextCompat.getColor(context, R.color.neutral20), Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
        arcStrokePaint = new Paint();
        arcStrokePaint.setStyle(Paint.Style.STROKE);
        arcStrokePaint.setAntiAlias(true);
        arcStrokePaint.setStrokeWidth(10);
        arcStrokePaint.setColor(ContextCompat.getColor(context, R.color.white100));

        needlePaint = new Paint();
        needlePaint.setStyle(Paint.Style.FILL);
        needlePaint.setStrokeJoin(Paint.Join.MITER);
        needlePaint.setAntiAlias(true);
        needlePaint.setStrokeMiter(100);
        needlePaint.setStrokeWidth(5);
        needlePaint.setColor(ContextCompat.getColor(context, R.color.green_in_compass));

        path = new Path();
    }

    public boolean isNearby() {
        return nearby;
    }

    public float getStartAngle() {
        return startAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Integer division applies, so a 401 px wide view puts the centre at x = 200.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        canvas.drawCircle(0, 0, radius, facePaint);
        // useCenter true fills a pie slice; the next call strokes only the curved edge of the same
        // arc.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, gradientPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcStrokePaint);
        // The middle of the wedge is converted to radians: (-135 + 30 / 2) / 180 × π = -120° ≈
        // -2.094 rad.
        drawNeedle(canvas,(float) (((startAngle+sweepAngle/2) / 180f) * Math.PI));
    }

    /**
     * Converts a radius and an angle in radians to canvas x/y each time the getters are called.
     */
    class PolarPoint{
        double radius,angle;
        float x;
        float y;

        public float getX() {
            return (float)(radius*Math.cos(angle));
        }

        public float getY() {
            return (float)(radius*Math.sin(angle));
        }
    }

    // 绘制指向给定弧度方向的箭头
    private void drawNeedle(Canvas canvas,float sweepAngle) {
        PolarPoint a1 = new PolarPoint();
        a1.radius = radius-50;
        a1.angle = sweepAngle;
        PolarPoint a2 = new PolarPoint();
        a2.radius = radius-20;
        a2.angle = sweepAngle;
        PolarPoint b1 = new PolarPoint();
        b1.angle = sweepAngle - 0.04487989505128276;
        b1.radius = radius-60;
        PolarPoint b2 = new PolarPoint();
        b2.angle = sweepAngle + 0.04487989505128276;
        b2.radius = radius-60;
        // drawLines reads four floats per segment, so these 20 floats give 5 segments: a1-b1,
        // b1-a2, a2-b2, b2-a1, and a centre line a1-a2.
        float[] points  = new float[] {a1.getX(),a1.getY(),b1.getX(),b1.getY(),b1.getX(),b1.getY(),a2.getX(),a2.getY(),
                a2.getX(),a2.getY(),b2.getX(),b2.getY(),b2.getX(),b2.getY(),a1.getX(),a1.getY(),a1.getX(),a1.getY(),a2.getX(),a2.getY()
                };
        // Only the needle depends on nearby; the face and wedge are always drawn.
        if(!nearby) {
            canvas.drawLines(points, needlePaint);
        }
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both take the given size; only UNSPECIFIED falls back to 400.
        if (mode == MeasureSpec.UNSPECIFIED) {
            return defaultSize;
        } else {
            return size;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultSize = 400;
        int width = measureSize(defaultSize, widthMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);
        // Keeps the smaller side, so a 600×400 spec measures 400×400.
        if (width < height) {
            height = width;
        } else {
            width = height;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw reads these to place the centre.
        viewWidth = w;
        viewHeight = h;
    }

    public void setNearby(boolean nearby) {
        this.nearby = nearby;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The bounds are updated as well, so the wedge keeps the same radius as the disc.
        arcBounds.set(-radius, -radius, radius, radius);
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    /**
     * No redraw is requested here; the new sweep appears at the next onDraw.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
