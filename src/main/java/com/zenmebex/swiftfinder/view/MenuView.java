/*
 * Half-circle menu sized from the screen: its width is three fifths of the display width and its
 * height half of that. dispatchDraw paints a grey disc with a white disc inset by one pixel, then
 * the children, and the view's height covers only the top half of the circle. onLayout places
 * three tappable icons and a small badge by fixed arithmetic instead of measuring children, and
 * each icon forwards its click to the listener when one is set.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.DensityUtil;

public class MenuView extends RelativeLayout {
    private int menuWidth;
    private int menuRadius;
    private int buttonRadius;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here.
     */
    private int edgeMargin = DensityUtil.dpToPx(getContext(), 6);
    private int buttonSize = DensityUtil.dpToPx(getContext(), 44);
    private int badgeSize = DensityUtil.dpToPx(getContext(), 9);

    private ImageView recorderButton;
    private ImageView sosButton;
    private ImageView fakeCallButton;
    private ImageView badge;

    private OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuRecorder();
        void onMenuSos();
        void onMenuFakeCall();
    }

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Example: a 1080 px wide display gives menuWidth 648 and menuRadius 324.
        menuWidth = metrics.widthPixels * 3 / 5;
        menuRadius = menuWidth / 2;
        // Keeps the icons edgeMargin inside the rim; with density 3 (edgeMargin 18, buttonSize
        // 132) it is 324 - 18 - 66 = 240.
        buttonRadius = menuRadius - edgeMargin - buttonSize / 2;

        recorderButton = new ImageView(getContext());
        recorderButton.setImageResource(R.drawable.ic_menu_recorder);
        addView(recorderButton);
        sosButton = new ImageView(getContext());
        sosButton.setImageResource(R.drawable.ic_menu_sos);
        addView(sosButton);
        fakeCallButton = new ImageView(getContext());
        fakeCallButton.setImageResource(R.drawable.ic_menu_fake_call);
        addView(fakeCallButton);
        badge = new ImageView(getContext());
        badge.setImageResource(R.drawable.ic_menu_badge);
        addView(badge);
        recorderButton.setOnClickListener(view -> onRecorderClicked(view));
        sosButton.setOnClickListener(view -> onSosClicked(view));
        fakeCallButton.setOnClickListener(view -> onFakeCallClicked(view));
    }

    private void onRecorderClicked(View view) {
        if (listener != null) {
            listener.onMenuRecorder();
        }
    }

    private void onSosClicked(View view) {
        if (listener != null) {
            listener.onMenuSos();
        }
    }

    private void onFakeCallClicked(View view) {
        if (listener != null) {
            listener.onMenuFakeCall();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(menuRadius);
        paint.setColor(getResources().getColor(R.color.hint_gray));
        // Full circle at the view's edge, followed by a white one a pixel smaller, leaving a
        // one-pixel grey rim.
        canvas.drawArc(new RectF(0, 0, menuWidth, menuWidth), 180.0F, 360.0F, false, paint);

        paint.setColor(0xFFFFFFFF);
        canvas.drawArc(new RectF(1,1,menuWidth-1, menuWidth-1), 180.0F, 360.0F, true, paint);
        // Background first, so the icons are drawn on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // buttonRadius / √2, truncated: 240 gives 169. It is used both as the side icons'
        // horizontal offset from the center line and as the y of their centers.
        int top = (int) Math.sqrt(buttonRadius * buttonRadius / 2);
        int centerLeft = menuRadius - top;
        recorderButton.layout(centerLeft - buttonSize / 2, top - buttonSize / 2,
                centerLeft + buttonSize / 2, top + buttonSize / 2);

        int centerLeft2 = menuRadius;
        // The middle icon is centered horizontally with its top edge edgeMargin below the view's
        // top, e.g. center y 18 + 66 = 84.
        int centerTop = edgeMargin + buttonSize / 2;
        sosButton.layout(centerLeft2 - buttonSize / 2, centerTop - buttonSize / 2,
                centerLeft2 + buttonSize / 2, centerTop + buttonSize / 2);

        int centerLeft3 = menuRadius + top;
        fakeCallButton.layout(centerLeft3 - buttonSize / 2, top - buttonSize / 2,
                centerLeft3 + buttonSize / 2, top + buttonSize / 2);

        // The badge fills a badgeSize square in the top-right corner of the fake-call icon.
        badge.layout(centerLeft3 + buttonSize / 2 - badgeSize, top - buttonSize / 2,
                centerLeft3 + buttonSize / 2, top - buttonSize / 2 + badgeSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes only from the screen width; the parent's specs are ignored.
        setMeasuredDimension(menuWidth, menuRadius);
    }

    public void setBadgeState(boolean enabled) {
        // INVISIBLE keeps the badge's place, so toggling it does not change layout; it starts
        // visible.
        badge.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }
}
