/*
 * Button whose text can be set in layout XML by a translationKey attribute, which is looked up
 * through SFApplication's translate. When the lookup result is empty, the key itself is shown
 * instead. Every constructor funnels into the three-argument one, which also centers the text.
 */
package com.zenmebex.swiftfinder.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;

import java.io.File;

public class CustomFontButton extends androidx.appcompat.widget.AppCompatButton {
    public CustomFontButton(@NonNull Context context) {
        this(context, null);
    }

    public CustomFontButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Using buttonStyle as the default keeps the theme's button appearance.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CustomFontButton(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontButton);
        if (a != null) {
            // A missing attribute yields a null key, which leaves any text from XML in place.
            setTranslationText(a.getString(R.styleable.CustomFontButton_translationKey));
        }
        a.recycle();

        // Set after the attributes are read, so it overrides any gravity from XML or style.
        setGravity(Gravity.CENTER);
    }


    private void setCustomFont(Context context) {
        setAllCaps(false);
        String merriweather = "fonts" + File.separator + "Merriweather" + File.separator +
                "Merriweather-Bold-4.ttf";
        // createFromAsset throws if the font file is not in the app's assets.
        Typeface font = Typeface.createFromAsset(context.getAssets(), merriweather);
        setTypeface(font);
    }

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
