/*
 * Stand-in for NewbieGuide (com.app.hubert.guide; not served here): one guide page over the
 * window: a dimmed background with the highlights cut out, and each highlight's layout placed
 * beside it. A tap on a highlight runs its click listener; a tap elsewhere goes to the next page
 * when the page is cancelable everywhere.
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {
    private static final int BACKGROUND_COLOR = 0xb2000000;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GuidePage page;
    private final Controller controller;

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (GuidePage.Highlight highlight : page.getHighLights()) {
            RelativeGuide guide = highlight.getRelativeGuide();
            if (guide != null) {
                addRelativeGuide(highlight.getRectF(), guide);
            }
        }
    }

    private void addRelativeGuide(RectF rect, RelativeGuide guide) {
        View view = LayoutInflater.from(getContext()).inflate(guide.getLayout(), this, false);
        view.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        int padding = guide.getPadding();
        switch (guide.getGravity()) {
            case Gravity.TOP:
                params.leftMargin = (int) rect.left;
                params.topMargin = (int) (rect.top - padding - view.getMeasuredHeight());
                break;
            case Gravity.LEFT:
                params.leftMargin = (int) (rect.left - padding - view.getMeasuredWidth());
                params.topMargin = (int) rect.top;
                break;
            case Gravity.RIGHT:
                params.leftMargin = (int) (rect.right + padding);
                params.topMargin = (int) rect.top;
                break;
            default:
                params.leftMargin = (int) rect.left;
                params.topMargin = (int) (rect.bottom + padding);
                break;
        }
        params.topMargin = Math.max(0, params.topMargin);
        params.leftMargin = Math.max(0, params.leftMargin);
        addView(view, params);
        guide.onLayoutInflated(view, controller);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        for (GuidePage.Highlight highlight : page.getHighLights()) {
            RectF rect = highlight.getRectF();
            if (highlight.getShape() == HighLight.Shape.ROUND_RECTANGLE) {
                canvas.drawRoundRect(rect, highlight.getRound(), highlight.getRound(), eraser);
            }
        }
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        for (GuidePage.Highlight highlight : page.getHighLights()) {
            HighlightOptions options = highlight.getOptions();
            if (options != null && options.getOnClickListener() != null
                    && highlight.getRectF().contains(event.getX(), event.getY())) {
                options.getOnClickListener().onClick(this);
                return true;
            }
        }
        if (page.isEverywhereCancelable()) {
            controller.showNextPage();
        }
        return true;
    }
}
