/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview; not served here): dims the screen except a
 * circle around the target view and shows a text and a dismiss button beside it, after a delay.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout contentBox;
    private final TextView contentTextView;
    private final TextView dismissButton;
    private View target;
    private int shapePadding = 10;
    private int maskColour = Color.parseColor("#dd335075");
    private long delay;
    private float circleX;
    private float circleY;
    private float circleRadius;
    private Runnable onDismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        contentBox = new LinearLayout(context);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        contentBox.setPadding(pad, pad, pad, pad);
        contentTextView = new TextView(context);
        contentTextView.setTextColor(Color.WHITE);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dismissButton = new TextView(context);
        dismissButton.setTextColor(Color.WHITE);
        dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        dismissButton.setPadding(0, pad, pad, 0);
        dismissButton.setVisibility(GONE);
        dismissButton.setOnClickListener(v -> hide());
        contentBox.addView(contentTextView);
        contentBox.addView(dismissButton);
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    void setDelay(long delay) {
        this.delay = delay;
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Adds the view over the activity's window once the delay has passed and the target is laid out. */
    void show(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            post(this::placeAroundTarget);
        }, Math.max(0, delay));
    }

    private void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    private void placeAroundTarget() {
        if (target == null) {
            circleRadius = 0;
            circleX = getWidth() / 2f;
            circleY = getHeight() / 2f;
        } else {
            int[] targetLocation = new int[2];
            int[] ownLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            circleX = targetLocation[0] - ownLocation[0] + target.getWidth() / 2f;
            circleY = targetLocation[1] - ownLocation[1] + target.getHeight() / 2f;
            circleRadius = Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding;
        }
        LayoutParams params = (LayoutParams) contentBox.getLayoutParams();
        if (circleY < getHeight() / 2f) {
            params.gravity = Gravity.TOP;
            params.topMargin = (int) (circleY + circleRadius);
            params.bottomMargin = 0;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = (int) (getHeight() - circleY + circleRadius);
            params.topMargin = 0;
        }
        contentBox.setLayoutParams(params);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColour);
        if (circleRadius > 0) {
            canvas.drawCircle(circleX, circleY, circleRadius, eraser);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // the dimmed screen takes the touches; the dismiss button closes the showcase, or any tap
        // when there is no dismiss button
        if (dismissButton.getVisibility() == GONE && event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        public Builder setDismissText(int resId) {
            showcaseView.dismissButton.setText(activity.getString(resId));
            showcaseView.dismissButton.setVisibility(VISIBLE);
            return this;
        }

        public Builder setDismissTextColor(int textColour) {
            showcaseView.dismissButton.setTextColor(textColour);
            return this;
        }

        public Builder setContentText(int resId) {
            return setContentText(activity.getString(resId));
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentTextView.setText(text);
            return this;
        }

        public Builder setDelay(int delayInMillis) {
            showcaseView.delay = delayInMillis;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
