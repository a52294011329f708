/*
 * Draws a pulsing ripple: a solid circle of baseRadius at the view's centre over a stack of
 * translucent discs that grow outward and fade. radii and alphas are parallel lists with one entry
 * per disc. Each onDraw both paints the discs and advances them, then schedules the next frame
 * after frameDelay ms until stop is called.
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

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {

    private int baseRadius = 100;
    private Paint fillPaint;
    private int growStep = 5;
    private int spawnRadius = 80;
    private float centerX;
    private float centerY;
    private int frameDelay = 33;
    private List<Integer> radii = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();
    /**
     * Paint's default FILL style means each ring is drawn as a filled disc, and the fill circle
     * drawn last covers its middle.
     */
    private Paint ringPaint;
    private boolean stopped = false;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        baseRadius = ta.getInt(R.styleable.SpreadView_spreadBaseRadius,
                baseRadius);


        spawnRadius = ta.getInt(R.styleable.SpreadView_spreadSpawnRadius, spawnRadius);
        int fillColor = ta.getColor(R.styleable.SpreadView_spreadFillColor,
                ContextCompat.getColor(context, R.color.app_primary));
        int ringColor = ta.getColor(R.styleable.SpreadView_spreadRingColor,
                ContextCompat.getColor(context, R.color.app_primary));
        growStep = ta.getInt(R.styleable.SpreadView_spreadGrowStep, growStep);

        ta.recycle();

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);

        alphas.add(255);
        radii.add(0);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setAlpha(255);
        ringPaint.setColor(ringColor);

    }

    public void stop() {
        stopped = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < radii.size(); i++) {
            int alpha = alphas.get(i);
            ringPaint.setAlpha(alpha);
            int padding = radii.get(i);
            canvas.drawCircle(centerX, centerY, padding + baseRadius, ringPaint);
            // A disc grows by growStep px and fades by growStep each frame until its extra radius
            // reaches 300; alpha is floored at 1, so it never reaches 0. Example with growStep 5:
            // after 17 frames a disc is 85 px past baseRadius at alpha 170.
            if (alpha > 0 && padding < 300) {
                alphas.set(i, alpha - growStep > 0 ? alpha - growStep : 1);
                radii.set(i, padding + growStep);
            }
        }

        // With the defaults, growStep 5 and spawnRadius 80, the newest disc passes 80 after 17
        // frames, so a new disc starts about every 560 ms at 33 ms per frame.
        if (radii.get(radii.size() - 1) > spawnRadius) {
            radii.add(0);
            alphas.add(255);
        }
        // Adding an eighth disc removes the oldest at once, so at most seven remain after each
        // frame.
        if (radii.size() >= 8) {
            alphas.remove(0);
            radii.remove(0);
        }

        canvas.drawCircle(centerX, centerY, baseRadius, fillPaint);

        // stop only ends the self-scheduling; any later redraw still advances the discs by one
        // step.
        if (!stopped) {
            postInvalidateDelayed(frameDelay);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a width of 101 puts centerX at 50.
        centerX = w / 2;
        centerY = h / 2;
    }
}
