/*
 * Edit field that takes its initial text from a translationKey attribute, translated through
 * SFApplication, with the key itself as fallback when the result is empty. Unlike the sibling
 * views, its constructors do not chain. The one-argument form reads no attributes, while the two-
 * and three-argument forms each call super and then read the key themselves.
 */
package com.zenmebex.swiftfinder.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;

import java.io.File;

public class CustomFontEditTextView extends androidx.appcompat.widget.AppCompatEditText {
    public CustomFontEditTextView(@NonNull Context context) {
        // No attributes exist here, so no key is read and the text starts empty.
        super(context);
    }

    public CustomFontEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Calling super with two arguments keeps EditText's default style from the theme.
        super(context, attrs);
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CustomFontEditTextView);
        setTranslationText(a.getString(R.styleable.CustomFontEditTextView_translationKey));
        a.recycle();
    }

    public CustomFontEditTextView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the key from attribute index 0. A null key leaves the text
        // as the superclass set it.
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CustomFontEditTextView);
        if (a != null) {
            setTranslationText(a.getString(R.styleable.CustomFontEditTextView_translationKey));
        }
        a.recycle();
    }

    private void setCustomFont(Context context) {
        String merriweather = "fonts" + File.separator + "Merriweather" + File.separator +
                "Merriweather-Bold-4.ttf";
        Typeface typeFace =
                Typeface.createFromAsset(context.getAssets(), merriweather);
        setTypeface(typeFace);
    }

    /**
     * For example, if translate returns null or an empty string for key hint_name, the field shows
     * hint_name itself; a null key changes nothing.
     */
    private void setTranslationText(String id) {
        if (id != null) {
            String text = SFApplication.getInstance().translate(id);
            if (TextUtils.isEmpty(text)) {
                setText(id);
            } else {
                setText(text);
            }
        }
    }
}
