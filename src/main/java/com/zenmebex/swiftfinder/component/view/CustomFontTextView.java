/*
 * Text view that fills its text from a translationKey layout attribute through SFApplication's
 * translate, falling back to the key when the result is empty. Constructors chain to the
 * three-argument one, and setTranslationText is public so callers can apply a key later.
 */
package com.zenmebex.swiftfinder.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;

import java.io.File;

public class CustomFontTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CustomFontTextView(@NonNull Context context) {
        this(context, null);
    }

    public CustomFontTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no theme textViewStyle is applied, unlike
        // AppCompatTextView's own two-argument constructor.
        this(context, attrs, 0);
    }

    public CustomFontTextView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attrs null, as from the one-argument constructor, the array holds no values and the
        // key reads as null.
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        if (a != null) {
            setTranslationText(a.getString(R.styleable.CustomFontTextView_translationKey));
        }
        a.recycle();


    }

    private void setCustomFont(Context context) {
        setAllCaps(false);
        String merriweather = "fonts" + File.separator + "Merriweather" + File.separator +
                "Merriweather-Bold-4.ttf";
        Typeface font = Typeface.createFromAsset(context.getAssets(), merriweather);
        setTypeface(font);
    }

    /**
     * A null id is ignored and leaves the current text unchanged.
     */
    public void setTranslationText(String id) {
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
