/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here): a horizontal bar
 * chart drawn plainly on a Canvas. The x values run up the left side (with their axis labels), the
 * bars grow to the right from the value axis minimum, the value texts sit at the bar ends, and
 * animateY grows the bars. Touch zoom and drag are not offered (the callers switch them off).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    private boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;
    private boolean mDrawGridBackground;
    private boolean mFitBars;
    private float mPhaseY = 1f;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** Widens the x range by half a bar at both ends so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = 0f;
        float maxY = 0f;
        int entryCount = 0;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
                entryCount++;
            }
        }
        if (entryCount == 0) {
            return;
        }
        float halfBar = mData.getBarWidth() / 2f;
        if (mFitBars) {
            minX -= halfBar;
            maxX += halfBar;
        }
        Float axisMin = mAxisLeft.getAxisMinimumOrNull() != null ? mAxisLeft.getAxisMinimumOrNull()
                : mAxisRight.getAxisMinimumOrNull();
        if (axisMin != null) {
            minY = axisMin;
        }
        float textSize = px(TypedValue.COMPLEX_UNIT_SP, mData.getValueTextSize());
        float labelSize = px(TypedValue.COMPLEX_UNIT_SP, 10f);
        mPaint.setTextSize(labelSize);

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float gap = px(TypedValue.COMPLEX_UNIT_DIP, 4f);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float widest = 0f;
            for (BarDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    String label = mXAxis.getValueFormatter().getAxisLabel(set.getEntryForIndex(i).getX(), mXAxis);
                    widest = Math.max(widest, mPaint.measureText(label == null ? "" : label));
                }
            }
            left += widest + gap;
        }
        if (mLegend.isEnabled()) {
            bottom -= labelSize + gap;
        }
        boolean drawValues = mData.isDrawValuesEnabled() && entryCount < mMaxVisibleCount;
        if (drawValues && mDrawValueAboveBar) {
            mPaint.setTextSize(textSize);
            right -= mPaint.measureText("0000.0x") + gap;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        RectF content = new RectF(left, top, right, bottom);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        float xRange = maxX - minX == 0 ? 1f : maxX - minX;
        float yRange = maxY - minY == 0 ? 1f : maxY - minY;

        // x runs upwards, y to the right
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barTop = content.bottom - (entry.getX() + halfBar - minX) / xRange * content.height();
                float barBottom = content.bottom - (entry.getX() - halfBar - minX) / xRange * content.height();
                float start = content.left + (Math.max(minY, 0f) - minY) / yRange * content.width();
                float end = content.left + ((entry.getY() * mPhaseY) - minY) / yRange * content.width();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(start, end), barTop, Math.max(start, end), barBottom, mPaint);
                float centerY = (barTop + barBottom) / 2f;
                if (drawValues) {
                    String text = set.getValueFormatter().getFormattedValue(entry.getY());
                    mPaint.setTextSize(textSize);
                    mPaint.setColor(mData.getValueTextColor());
                    float textWidth = mPaint.measureText(text);
                    float x = mDrawValueAboveBar ? end + gap : end - gap - textWidth;
                    canvas.drawText(text, x, centerY + textSize / 3f, mPaint);
                }
                if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                    String label = mXAxis.getValueFormatter().getAxisLabel(entry.getX(), mXAxis);
                    mPaint.setTextSize(labelSize);
                    mPaint.setColor(mXAxis.getTextColor());
                    float width = mPaint.measureText(label == null ? "" : label);
                    canvas.drawText(label == null ? "" : label, content.left - gap - width,
                            centerY + labelSize / 3f, mPaint);
                }
                if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(1f);
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(content.left, centerY, content.right, centerY, mPaint);
                }
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(px(TypedValue.COMPLEX_UNIT_DIP, mXAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(px(TypedValue.COMPLEX_UNIT_DIP, mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.right, content.top, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            mPaint.setStrokeWidth(px(TypedValue.COMPLEX_UNIT_DIP, mAxisRight.getAxisLineWidth()));
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
        if (mLegend.isEnabled()) {
            float x = content.left;
            float y = getHeight() - getPaddingBottom();
            mPaint.setTextSize(labelSize);
            for (BarDataSet set : mData.getDataSets()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, y - labelSize, x + labelSize, y, mPaint);
                x += labelSize + gap;
                String label = set.getLabel() == null ? "" : set.getLabel();
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x, y, mPaint);
                x += mPaint.measureText(label) + 2 * gap;
            }
        }
    }
}
