/*
 * Draws text with an outline by keeping a second, private TextView whose paint is in stroke mode
 * and painting it underneath the normal text. The constructor reads the stroke width and color
 * from styled attributes, and init configures the outline view. onMeasure copies the current text
 * into it, onLayout gives it the same bounds, and onDraw paints it before the regular fill.
 */
package com.zenmebex.swiftfinder.component.drive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class StrokeTextView extends TextView {
    private TextView outlineTextView;
    private float strokeWidth;
    private int strokeColor;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attrs so that text size, typeface and padding match the visible
        // text.
        this.outlineTextView = new TextView(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.v2);
        // When the attributes are absent, the stroke width defaults to 6 and the color to
        // brand_blue.
        this.strokeWidth = array.getFloat(R.styleable.v2_textStrokeWidth, 6.0F);
        this.strokeColor = array.getColor(R.styleable.v2_textStrokeColor, ContextCompat.getColor(context, R.color.brand_blue));
        array.recycle();
        this.init();
    }

    public void init() {
        Paint paint = this.outlineTextView.getPaint();
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.outlineTextView.setTextColor(this.strokeColor);
        // Gravity is copied only once, here, so a later setGravity on this view is not mirrored on
        // the outline.
        this.outlineTextView.setGravity(this.getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the normal fill paints over the inner part of the stroke.
        this.outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = this.outlineTextView.getText();
        // Text is synced only during measure, so the outline follows the main text whenever a
        // measure pass runs.
        if (text == null || !text.equals(this.getText())) {
            this.outlineTextView.setText(this.getText());
            this.postInvalidate();
        }

        this.outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.outlineTextView.setLayoutParams(params);
    }
}
