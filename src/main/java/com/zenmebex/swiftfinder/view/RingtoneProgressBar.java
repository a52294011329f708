/*
 * Draws a horizontal bar in two steps: a full rectangle in the background color, then a rectangle
 * from the left edge whose width is the given percentage of the measured width, in the progress
 * color. The colors come from XML attributes, fall back to app color resources, and are fixed into
 * two fill paints at construction. setProgress stores a value and requests a redraw.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.DensityUtil;

public class RingtoneProgressBar extends View {

  private Context context;
  /**
   * Field initializers run after the View super constructor returns, so getContext is already
   * available to resolve these defaults.
   */
  private int backgroundColor = ContextCompat.getColor(getContext().getApplicationContext(), R.color.ringtone_progress_background);
  private Paint progressBackgroundPaint;
  private int progressColor =  ContextCompat.getColor(getContext().getApplicationContext(),R.color.text_link);
  private Paint progressForegroundPaint;
  private float progress = 0f;

  public RingtoneProgressBar(Context context) {
    this(context, null);

  }

  public RingtoneProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);

  }

  public RingtoneProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    readAttributes(context, attrs);
    initPaints();

  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context
        .obtainStyledAttributes(attrs, R.styleable.RingtoneProgressBar);
    // Attributes set in XML replace the resource defaults; any attribute left out keeps its
    // default.
    backgroundColor = typedArray.getColor(R.styleable.RingtoneProgressBar_ringBackgroundColor, backgroundColor);
    progressColor = typedArray.getColor(R.styleable.RingtoneProgressBar_ringProgressColor, progressColor);
    typedArray.recycle();
  }

  private void initPaints() {
    progressBackgroundPaint = new Paint();
    progressBackgroundPaint.setAntiAlias(true);
    progressBackgroundPaint.setColor(backgroundColor);
    progressBackgroundPaint.setStyle(Paint.Style.FILL);

    progressForegroundPaint = new Paint();
    progressForegroundPaint.setAntiAlias(true);
    progressForegroundPaint.setColor(progressColor);
    progressForegroundPaint.setStyle(Paint.Style.FILL);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = measureSize(widthMeasureSpec);
    int height = measureSize(heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  /**
   * EXACTLY takes the given size. Otherwise the size is the pixel value of 200 dp, capped by the
   * spec under AT_MOST and used as is under UNSPECIFIED. For example, if 200 dp gives 400 px and
   * the parent allows at most 300, the result is 300.
   */
  private int measureSize(int measureSpec) {
    int result;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode == MeasureSpec.EXACTLY) {
      result = specSize;
    } else {
      result = DensityUtil.dpToPx(getContext(), 200f);
      if (specMode == MeasureSpec.AT_MOST) {
        result = Math.min(result, specSize);
      }
    }
    return result;
  }

  @Override protected void onDraw(Canvas canvas) {
    canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), progressBackgroundPaint);
    // Progress is read as a percentage: with a width of 400 px and progress 25, the bar fills from
    // 0 to 100 px.
    canvas.drawRect(0, 0, getMeasuredWidth() * progress / 100, getMeasuredHeight(),
        progressForegroundPaint);
  }

  public void setProgress(int progress) {
    // Negative values are drawn as 0; invalidate schedules onDraw so the bar shows the new value.
    if (progress < 0) {
      progress = 0;
    }
    this.progress = progress;
    invalidate();
  }
}
