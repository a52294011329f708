package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenmebex.swiftfinder.R;

/**
 * A row of one-character boxes for a code. Typing moves to the next box, deleting in an empty box
 * goes back one. The listener hears every change and the full code once every box is filled.
 */
public class VerificationCodeView extends LinearLayout {
    private final int mEtNumber;
    private final EditText[] boxes;
    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onTextChange(String content);

        void onComplete(String content);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // the number of boxes is the layout's etNumber (share codes have 8, invite codes 6)
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        mEtNumber = a.getInt(R.styleable.VerificationCodeView_etNumber, 6);
        a.recycle();
        boxes = new EditText[mEtNumber];
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (int i = 0; i < mEtNumber; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setSingleLine();
            box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < mEtNumber - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    onCodeChanged();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            boxes[i] = box;
        }
    }

    private void onCodeChanged() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            content.append(box.getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(content.toString());
            if (content.length() == mEtNumber) {
                onCodeFinishListener.onComplete(content.toString());
            }
        }
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }
}
