/*
 * Draws a two-state toggle entirely on the canvas: a pill-shaped track filled with the current
 * color and a white round thumb carrying an on or off bitmap, shifted right by a fraction of the
 * travel distance. onSizeChanged builds both paths from the view size, and onDraw paints the track
 * and then the thumb. A completed tap flips the checked flag, starts a progress animator whose
 * updates invalidate the view and a color animator that only changes the fill, then tells the
 * listener. The checked flag is the only state written to the saved instance state, and setState
 * changes it without animating.
 */
package com.zenmebex.swiftfinder.view;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.zenmebex.swiftfinder.R;

public class ImageSwitch extends View implements ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {

    /**
     * Height as a fraction of width; a 200 px wide switch measures 130 px tall.
     */
    private static final float ASPECT_RATIO = 0.65f;

    private Paint paint;

    private Context context;

    private ValueAnimator animator;

    private int offColor = 0xFFCCCCCC;
    private int onColor = 0xFF2BB5E2;
    private int currentColor = offColor;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Turning on runs progress from 0 to 2 over the full duration, but the thumb offset is capped
     * at progress 1, so the thumb stops at the right end while the color fade keeps running. With
     * the symmetric accelerate-decelerate curve, progress passes 1 at half the time, about 350 ms
     * of 700.
     */
    private static final float ANIMATION_END_PROGRESS = 2.0f;
    private static final float FULL_PROGRESS = 1.0f;
    /**
     * Last animated value, between 0 and 2; the thumb offset reads it only while animating is
     * true.
     */
    private float progress = 0.0f;

    private Path backgroundPath;
    private Path thumbPath;
    private float thumbRadius;
    private float thumbCenterX;
    private float thumbCenterY;
    private int thumbColor = Color.WHITE;
    /**
     * Horizontal shift between the thumb's off and on positions, set in onSizeChanged.
     */
    private float travelDistance;
    private boolean checked = false;
    /**
     * Set and cleared by the animator callbacks; taps are ignored while it is true, so a tap never
     * starts an animation over a running one.
     */
    private boolean animating = false;
    private long duration = 700;
    /**
     * Turning off and the matching color fade last this long: 700 * 1.0 / 2 = 350 ms.
     */
    private long halfDuration = (long) (duration * FULL_PROGRESS / 2);

    private OnSwitchStateChangeListener stateListener;

    public interface OnSwitchStateChangeListener {
        void onStateChanged(boolean state);
    }

    public ImageSwitch(Context context) {
        super(context);
        init(context);
    }

    public ImageSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void drawBackground(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(currentColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(backgroundPath, paint);
        // Reset because the same Paint is reused by drawThumb, which sets its own color and style.
        paint.reset();
    }

    private void drawForeground(Canvas canvas) {
        // Save and restore keep the thumb translation from leaking into any later drawing on this
        // canvas.
        canvas.save();
        canvas.translate(getForegroundTransitionValue(), 0);
        drawThumb(canvas);
        canvas.restore();
    }

    private void init(Context context) {
        this.context = context;
        this.paint = new Paint();
        // Starts unchecked with the off color and no animation.
        setState(false);
        setSaveEnabled(true);
    }

    private void animateOff() {
        // Turning off runs progress from 1 down to 0 in half the duration, moving the thumb from
        // travelDistance back to 0.
        animator = ValueAnimator.ofFloat(FULL_PROGRESS, 0.0f);
        animator.setDuration(halfDuration);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setInterpolator(interpolator);
        animator.start();
        animateColor();
    }

    /**
     * Returns the thumb's x offset: 0 or travelDistance when at rest, travelDistance times
     * progress while moving. For a 96 px travel, progress 0.5 gives 48 px, and any turning-on
     * progress above 1 is held at 96.
     */
    private float getForegroundTransitionValue() {
        float value = 0;
        if (checked) {
            if (animating) {
                if (progress > FULL_PROGRESS) {
                    value = travelDistance;
                } else {
                    value = travelDistance * progress;
                }
            } else {
                value = travelDistance;
            }
        } else {
            if (animating) {
                value = travelDistance * progress;
            } else {
                value = 0;
            }
        }
        return value;
    }

    /**
     * Called before onTouchEvent flips checked, so checked still holds the old state: off to on
     * fades offColor to onColor over the full duration, on to off fades back in half of it.
     */
    private void animateColor() {
        int startColor = checked ? onColor : offColor;
        int endColor = checked ? offColor : onColor;
        long time = checked ? halfDuration : duration;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        animator.setInterpolator(interpolator);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only stores the color; the frame is redrawn by the progress animator's
                // invalidate, which runs for the same length as this fade in each direction.
                currentColor = (Integer) animation.getAnimatedValue();
            }
        });
        animator.start();
    }

    private void animateOn() {
        animator = ValueAnimator.ofFloat(0.0f, ANIMATION_END_PROGRESS);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setInterpolator(interpolator);
        animator.start();
        animateColor();
    }

    /**
     * Fills the thumb circle at its resting place (drawForeground has already translated the
     * canvas), then draws the bitmap for the current state at a fixed offset from the translated
     * origin.
     */
    public void drawThumb(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(thumbPath, paint);
        canvas.translate(0, 0);
        Bitmap bitmap = null;
        if (checked) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_switch_thumb_on);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_switch_thumb_off);
        }
        canvas.drawBitmap(bitmap, thumbRadius + 2, thumbRadius - 4, paint);
    }

    /**
     * Jumps straight to the color for the current state and requests a redraw, with no animation.
     */
    public void updateColor() {
        currentColor = checked ? onColor : offColor;
        invalidate();
    }

    public boolean getState() {
        return checked;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Progress animators are built with ofFloat, so the value is a Float; each new value
        // redraws the thumb at its new position.
        progress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawForeground(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows from width alone; the height spec is ignored.
        int height = (int) (width * ASPECT_RATIO);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // The parcelable must be the SavedState made by onSaveInstanceState, since it is cast
        // before anything else.
        SavedState ss = (SavedState) parcelable;
        super.onRestoreInstanceState(parcelable);
        // Restoring goes through setState, so the switch shows the saved side without animating or
        // calling the listener.
        setState(ss.state == 1);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.state = checked ? 1 : 0;
        return ss;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        float padding = 0f;
        float strokeWidth = 0;
        // The track is 80 percent of the height tall and anchored at the top; a height of 130
        // gives 104 px.
        float diameter = height * 0.80f;
        RectF rectF = new RectF(padding, padding, diameter, diameter);
        backgroundPath = new Path();
        // Left half-circle from the bottom (90°) round to the top, then the right half-circle from
        // top to bottom at the far end; close joins them into a pill.
        backgroundPath.arcTo(rectF, 90, 180);
        rectF.left = width - diameter;
        rectF.right = width;
        backgroundPath.arcTo(rectF, 270, 180);
        backgroundPath.close();
        thumbCenterX = thumbCenterY = (diameter + padding) / 2;
        // Thumb is somewhat smaller than half the track height: for a 104 px diameter, 52 * 0.98 -
        // 10 = 40.96 px.
        thumbRadius = (diameter / 2 - strokeWidth) * 0.98f -10;
        // The thumb center moves from the left arc's center to the right arc's center, e.g. 200 -
        // 104 = 96 px.
        travelDistance = width - diameter;
        RectF mOval = new RectF(thumbCenterX - thumbRadius, thumbCenterY - thumbRadius,
                thumbCenterX + thumbRadius, thumbCenterY + thumbRadius);
        thumbPath = new Path();
        // Two half-arcs around the same oval make a full circle at the thumb's resting center.
        thumbPath.arcTo(mOval, 90, 180);
        thumbPath.arcTo(mOval, 270, 180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Consuming DOWN is what makes the framework deliver the following UP.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                if (animating) {
                    return true;
                }
                // The animation starts before checked changes, since animateColor reads the old
                // value.
                if (checked) {
                    animateOff();
                    checked = false;
                } else {
                    animateOn();
                    checked = true;
                }
                if (stateListener != null) {
                    // The listener receives the new state, once per accepted tap.
                    stateListener.onStateChanged(checked);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Sets the state without animation and without calling the listener.
     */
    public void setState(boolean state) {
        this.checked = state;
        updateColor();
    }

    /**
     * Stores the checked flag as 1 or 0 on top of the View's own saved state.
     */
    static class SavedState extends BaseSavedState {
        int state;

        public SavedState(Parcel source) {
            super(source);
            // Read after the parent's data, matching the write order in writeToParcel.
            state = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[0];
            }
        };
    }
}
