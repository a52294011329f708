/*
 * Shows a connect control that setButtonStatus switches between three looks: a plain icon button,
 * a widening 'reconnect' pill with cycling dots, and a loading layout with animations. Taps on the
 * text go to ConnectListener.onConnectClick and taps on the loading layout go to
 * onDisConnectClick. The dots are driven by a java.util.Timer whose ticks are posted to the UI
 * thread, so each status branch cancels any previous timer. The DONE branch shrinks the text to
 * its icon width and afterwards, if the status is still DONE, hides the text and starts the
 * loading animations.
 */
package com.zenmebex.swiftfinder.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FastUpdateLocationView extends LinearLayout {

    public static final int STATUS_DONE = 0;
    public static final int STATUS_CONNECTING = 1;
    /**
     * setButtonStatus has branches only for DONE, CONNECTING and DISCONNECTED; any other value,
     * including this one, is just stored and returned by getStatus.
     */
    public static final int STATUS_RESERVED = 2;
    public static final int STATUS_DISCONNECTED = 3;

    /**
     * Must be an AppCompatActivity once CONNECTING is set, because timer ticks cast it to reach
     * the UI thread.
     */
    private Context context;
    private RelativeLayout loadingLayout;
    private TextView statusText;
    private ImageView icon;

    private int status;
    private Timer timer;
    /**
     * Position in the one-to-three dot cycle; it is not reset when a new CONNECTING timer starts,
     * so the cycle resumes where it left off.
     */
    private int dotCount = 0;
    private ConnectListener listener;

    public FastUpdateLocationView(Context context) {
        this(context, null);
    }

    public FastUpdateLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastUpdateLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot true places the inflated views inside this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_fast_update_location, this, true);
        statusText = findViewById(R.id.connect_status_text);
        icon = findViewById(R.id.loading_icon);
        loadingLayout = findViewById(R.id.loading_layout);

        statusText.setBackground(null);
        statusText.setOnClickListener(v -> handleConnectClick(v));
        loadingLayout.setOnClickListener(v -> handleDisConnectClick(v));
    }

    private void handleConnectClick(View v) {
        if (listener != null) {
            listener.onConnectClick();
        }
    }

    private void handleDisConnectClick(View v) {
        if (listener != null) {
            listener.onDisConnectClick();
        }
    }

    /**
     * Both animations are started before the layout is made visible; the icon's animation gets a
     * linear interpolator so it runs at constant speed.
     */
    private void playEntryAnimation() {
        Animation operatingAnim =
                AnimationUtils.loadAnimation(context, R.anim.ic_loading_operating);
        loadingLayout.startAnimation(operatingAnim);
        Animation original_ic = AnimationUtils.loadAnimation(context, R.anim.ic_loading_original);
        LinearInterpolator lin = new LinearInterpolator();
        original_ic.setInterpolator(lin);
        icon.startAnimation(original_ic);
        loadingLayout.setVisibility(VISIBLE);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Cancels but keeps the reference; Timer.cancel may be called again later with no effect, so
     * later status changes can cancel it once more.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setButtonStatus(int status) {
        this.status = status;
        if (status == STATUS_DISCONNECTED) {
            if (timer != null) {
                timer.cancel();
            }

            loadingLayout.setVisibility(GONE);
            statusText.setVisibility(VISIBLE);
            statusText.setBackground(null);
            statusText.setText("");

            // Relies on the text view having a left compound drawable; its intrinsic width makes
            // the collapsed button exactly as wide as the icon.
            Drawable compoundDrawable = statusText.getCompoundDrawables()[0];
            statusText.setWidth(compoundDrawable.getIntrinsicWidth());
            statusText.setPadding(0, 0, 0, 0);
            statusText.setEnabled(true);
        } else if (status == STATUS_CONNECTING) {
            statusText.setEnabled(false);
            statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray_button));
            statusText.setPadding(0, 0, DensityUtil.dpToPx(context, 8), 0);
            statusText.setText(context.getString(R.string.reconnect) + "...");

            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            statusText.measure(w, h);

            Drawable compoundDrawable = statusText.getCompoundDrawables()[0];
            Paint paint = new Paint();
            paint.setTextSize(15);
            // The label is measured at a raw text size of 15, then 10 is added and the sum
            // converted from dp, plus the icon width, to give the pill's target width.
            float width = paint.measureText(context.getString(R.string.reconnect) + "...");

            // With a single value, ObjectAnimator reads the start value through getWidth, so the
            // pill grows from its current width over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofInt(statusText, "width",
                    new int[] {
                            DensityUtil.dpToPx(getContext(), width + 10)
                                    + compoundDrawable.getIntrinsicWidth()
                    }).setDuration(500);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();

            if (timer != null) {
                timer.cancel();
            }
            // A fresh Timer is needed each time because a cancelled Timer cannot schedule further
            // tasks.
            timer = new Timer();
            // Ticks every 500 ms starting immediately on the timer's own thread, and the text is
            // changed only inside runOnUiThread; ticks at 0, 500, 1000 and 1500 ms show '.', '..',
            // '...', then '.' again.
            timer.schedule(new TimerTask() {
                private void updateDots() {
                    dotCount++;
                    if (dotCount == 1) {
                        statusText
                                .setText(context.getString(R.string.reconnect) + ".");
                    } else if (dotCount == 2) {
                        statusText
                                .setText(context.getString(R.string.reconnect) + "..");
                    } else {
                        statusText
                                .setText(context.getString(R.string.reconnect) + "...");
                        dotCount = 0;
                    }
                }

                @Override
                public void run() {
                    ((AppCompatActivity) context).runOnUiThread(() -> updateDots());
                }
            }, 0, 500);
        } else if (status == STATUS_DONE) {
            if (timer != null) {
                timer.cancel();
            }

            statusText.setText(context.getString(R.string.wait_for_connecting_done_now));
            Drawable compoundDrawable = statusText.getCompoundDrawables()[0];
            AnimatorSet animatorSet = new AnimatorSet();
            // setDuration on the set applies to its child, overriding the child's 500 ms, so the
            // shrink takes 600 ms.
            animatorSet.setDuration(600);
            Animator animator = ObjectAnimator.ofInt(statusText, "width",
                    new int[] {
                            compoundDrawable.getIntrinsicWidth()
                    }).setDuration(500);
            animator.setInterpolator(new AccelerateInterpolator());
            animatorSet.play(animator);
            animatorSet.start();

            // Registered after start(); the end callback still arrives because the animation runs
            // for 600 ms.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The status may have changed during the 600 ms shrink, for example back to
                    // CONNECTING; in that case the view is left to the newer state.
                    if (FastUpdateLocationView.this.status != STATUS_DONE) {
                        return;
                    }
                    statusText.setVisibility(GONE);
                    playEntryAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public void setOnConnectClick(ConnectListener listener) {
        this.listener = listener;
    }

    public interface ConnectListener {
        void onConnectClick();

        void onDisConnectClick();
    }
}
