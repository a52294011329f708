/*
 * Builds one settings row as a LinearLayout that holds an inflated layout with a left icon, a main
 * label, a right-hand text, a right arrow and a bottom divider. The constructor reads the row's
 * look from XML attributes into fields, and then initView inflates the layout and applies those
 * fields to the child views. The public setters later change a single part and keep the matching
 * field in step with its view.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public class SettingItemView extends LinearLayout {

    private boolean showArrowRight;
    private boolean showBottomLine;
    private String settingText;
    private String rightText;
    private int textColor;
    private int rightTextColor;
    private boolean showLeftIcon;
    private boolean textFollowsIcon;

    private ImageView iconView;
    private CustomFontTextView settingTextView;
    private ImageView arrowView;
    private View bottomLineView;
    private CustomFontTextView rightTextView;
    private Drawable leftDrawable;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults when an attribute is absent: the arrow, divider and icon are shown,
        // textFollowsIcon is true, the label uses text_primary and the right text uses
        // text_secondary. The icon drawable and both strings are null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        leftDrawable = typedArray.getDrawable(R.styleable.SettingItemView_leftIcon);
        settingText = typedArray.getString(R.styleable.SettingItemView_settingText);
        showArrowRight = typedArray.getBoolean(R.styleable.SettingItemView_showArrowRight, true);
        showBottomLine = typedArray.getBoolean(R.styleable.SettingItemView_showBottomLine, true);
        textColor = typedArray.getColor(R.styleable.SettingItemView_settingTextColor, ContextCompat.getColor(getContext(), R.color.text_primary));
        rightText = typedArray.getString(R.styleable.SettingItemView_rightText);
        rightTextColor = typedArray.getColor(R.styleable.SettingItemView_rightTextColor, ContextCompat.getColor(getContext(), R.color.text_secondary));
        showLeftIcon = typedArray.getBoolean(R.styleable.SettingItemView_showLeftIcon, true);
        textFollowsIcon = typedArray.getBoolean(R.styleable.SettingItemView_textFollowsIcon, true);
        typedArray.recycle();

        // Must come after the attributes are read, because initView copies these fields into the
        // views.
        initView(context);
    }


    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout's views as children of this row, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_setting_item, this, true);

        iconView = findViewById(R.id.iconView);
        settingTextView = findViewById(R.id.setting_text_view);
        arrowView = findViewById(R.id.arrow_view);
        bottomLineView = findViewById(R.id.bottom_line_view);
        rightTextView = findViewById(R.id.right_text_view);

        iconView.setImageDrawable(leftDrawable);
        iconView.setVisibility(showLeftIcon ? VISIBLE : GONE);
        // The initial texts go through setTranslationText, while setSettingText and setRightText
        // later use plain setText.
        settingTextView.setTranslationText(settingText);
        settingTextView.setTextColor(textColor);
        rightTextView.setTranslationText(rightText);
        rightTextView.setTextColor(rightTextColor);
        arrowView.setVisibility(showArrowRight ? VISIBLE : GONE);
        bottomLineView.setVisibility(showBottomLine ? VISIBLE : GONE);
        // When textFollowsIcon is false, the label's layout params are replaced by RelativeLayout
        // params. These place it right of the icon, fill the width, center it vertically and set
        // its start margin to zero, replacing whatever params the layout file gave it.
        if (!textFollowsIcon) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iconView);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMarginStart(0);
            settingTextView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The argument is the visibility flag; false hides the divider with GONE, so it takes up no
     * space.
     */
    public void setBottomLineView(boolean visibility) {
        showBottomLine = visibility;
        bottomLineView.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Only the drawable changes; the icon's visibility, set from showLeftIcon, stays as it was.
     */
    public void setIvLeftDrawable(Drawable drawable) {
        leftDrawable = drawable;
        iconView.setImageDrawable(drawable);
    }

    public void setRightText(String text) {
        rightText = text;
        rightTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        rightTextColor = color;
        rightTextView.setTextColor(color);
    }

    public void setSettingText(String text) {
        settingText = text;
        settingTextView.setText(settingText);
    }

    public void setShowArrowRight(boolean isShowArrow) {
        showArrowRight = isShowArrow;
        arrowView.setVisibility(isShowArrow ? VISIBLE : GONE);
    }

    public void setTextColor(int color) {
        textColor = color;
        settingTextView.setTextColor(color);
    }
}
