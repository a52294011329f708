/*
 * Custom view that animates concentric rings growing from its center while running, drawing one
 * frame and scheduling the next 30 ms later. Ring count, width, color and the initial running flag
 * come from XML attributes. onMeasure sizes the view and resets the ring radii, start resumes the
 * loop, and stop resets the radii and redraws with nothing drawn.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class WaterRippleView extends View {
    private Paint paint;
    private boolean running = false;

    private int rippleCount;
    private int rippleWidth;
    private int viewWidth;
    private int viewHeight;
    private int maxRadius;

    private int[] circleRadii;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void drawRipples(Canvas canvas) {
        for (int radius : circleRadii) {
            if (radius >= 0) {
                // The stroke width equals the radius, so each ring thickens as it expands, and
                // alpha 15 replaces the color's own alpha.
                paint.setStrokeWidth(radius);
                paint.setAlpha(15);
                canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
            }
        }

        // Grow every ripple and restart it once it passes the edge.
        for (int i = 0; i < circleRadii.length; i++) {
            // With maxRadius 100 a ring goes 0, 4, … 100, and then 104 resets it to 0: 26 frames,
            // about 780 ms per cycle at 30 ms per frame. Negative radii also advance here until
            // they reach zero and start drawing.
            circleRadii[i] += 4;
            if (circleRadii[i] > maxRadius) {
                circleRadii[i] = 0;
            }
        }
    }

    // Negative start radii stagger the ripples so they appear one after another.
    private void initRadii() {
        circleRadii = new int[rippleCount];
        for (int i = 0; i < circleRadii.length; i++) {
            // Example: maxRadius 100 with two ripples gives 0 and -50; rippleCount must be above
            // zero for this division.
            circleRadii[i] = -(maxRadius / rippleCount) * i;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.V2);
        int rippleColor = a.getColor(R.styleable.V2_rippleColor,
                ContextCompat.getColor(context, R.color.viewfinder_mask));
        rippleCount = a.getInt(R.styleable.V2_rippleCount, 2);
        rippleWidth = a.getDimensionPixelSize(R.styleable.V2_rippleWidth, 8);
        running = a.getBoolean(R.styleable.V2_run, false);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(rippleColor);
    }

    public void start() {
        running = true;
        postInvalidate();
    }

    public void stop() {
        running = false;
        initRadii();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            drawRipples(canvas);
            // The loop continues only while running, so after stop the next draw schedules nothing
            // further.
            postInvalidateDelayed(30);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The defaults of 2 ripples 8px wide ask for 2 * 8 * 2 = 32px, which resolveSize caps or
        // replaces according to each spec.
        int desiredSize = rippleCount * rippleWidth * 2;
        viewWidth = resolveSize(desiredSize, widthMeasureSpec);
        viewHeight = resolveSize(desiredSize, heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        maxRadius = viewWidth / 2;
        // The radii restart on every measure because the stagger depends on the new maxRadius.
        initRadii();
    }
}
