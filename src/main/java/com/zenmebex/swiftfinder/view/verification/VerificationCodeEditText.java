package com.zenmebex.swiftfinder.view.verification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A one-line field for a code of fixed length, drawn as one cell per figure with a line under
 * each; the cell for the next figure is drawn as selected.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {
    private int figures = 6;
    private int verCodeMargin;
    private int bottomLineHeight;
    private int bottomNormalColor = Color.GRAY;
    private int bottomSelectedColor = Color.BLACK;
    private int selectedBackgroundColor = Color.TRANSPARENT;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        verCodeMargin = dpToPx(8);
        bottomLineHeight = dpToPx(2);
        setBackground(null);
        setCursorVisible(false);
        setSingleLine();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidate();
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                    if (s.length() == figures) {
                        listener.onInputCompleted(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cellWidth = (width - verCodeMargin * (figures - 1)) / figures;
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        for (int i = 0; i < figures; i++) {
            int left = getPaddingLeft() + i * (cellWidth + verCodeMargin);
            boolean selected = i == length;
            if (selected && selectedBackgroundColor != Color.TRANSPARENT) {
                backgroundPaint.setColor(selectedBackgroundColor);
                canvas.drawRect(left, getPaddingTop(), left + cellWidth, bottom, backgroundPaint);
            }
            linePaint.setColor(selected ? bottomSelectedColor : bottomNormalColor);
            canvas.drawRect(left, bottom - bottomLineHeight, left + cellWidth, bottom, linePaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + cellWidth / 2f, baseline, textPaint);
            }
        }
    }

    @Override
    public void setFigures(int figures) {
        this.figures = figures;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    @Override
    public void setBottomNormalColor(@ColorRes int normalColor) {
        bottomNormalColor = ContextCompat.getColor(getContext(), normalColor);
        invalidate();
    }

    @Override
    public void setBottomSelectedColor(@ColorRes int selectedColor) {
        bottomSelectedColor = ContextCompat.getColor(getContext(), selectedColor);
        invalidate();
    }

    @Override
    public void setSelectedBackgroundColor(@ColorRes int selectedBackgroundColor) {
        this.selectedBackgroundColor = ContextCompat.getColor(getContext(), selectedBackgroundColor);
        invalidate();
    }

    @Override
    public void setVerCodeMargin(int marginDp) {
        verCodeMargin = dpToPx(marginDp);
        invalidate();
    }

    @Override
    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        invalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
