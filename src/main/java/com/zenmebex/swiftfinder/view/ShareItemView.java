/*
 * Builds a settings-style row with a left icon, a title, a right arrow and a bottom divider by
 * inflating component_share_item into this LinearLayout. The constructor copies the XML attributes
 * into fields, then initView pushes them onto the inflated children. The public setters change a
 * field and its view together. A clickable flag picks between two icon drawables, and between the
 * chosen text colour and the text_disabled colour.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class ShareItemView extends LinearLayout {

    private ImageView leftIcon;
    private TextView titleText;
    private Drawable leftDrawable;
    /**
     * Icon shown while the row has its clickable look; leftDrawable is shown otherwise.
     */
    private Drawable clickableDrawable;
    private String settingText;
    private boolean showArrowRight;
    private boolean showBottomLine;
    private RelativeLayout container;
    private ImageView arrowImage;
    private View bottomLine;
    private int textColor;
    /**
     * Defaults to true, so with no itemClickable attribute the icon comes from clickableIcon and
     * not shareLeftIcon. A row that sets only shareLeftIcon therefore shows no icon.
     */
    private boolean clickable;

    public ShareItemView(Context context) {
        this(context, null);
    }

    public ShareItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These numeric indexes must match the positions in R.styleable.ShareItemView.
        // If that array changes, these reads return the wrong attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShareItemView);
        leftDrawable = ta.getDrawable(R.styleable.ShareItemView_shareLeftIcon);
        clickableDrawable = ta.getDrawable(R.styleable.ShareItemView_clickableIcon);
        settingText = ta.getString(R.styleable.ShareItemView_shareText);
        showArrowRight = ta.getBoolean(R.styleable.ShareItemView_shareShowArrowRight, true);
        showBottomLine = ta.getBoolean(R.styleable.ShareItemView_shareShowBottomLine, true);
        textColor = ta
                .getColor(R.styleable.ShareItemView_shareTextColor, ContextCompat.getColor(getContext(), R.color.text_primary));
        clickable = ta.getBoolean(R.styleable.ShareItemView_itemClickable, true);

        // The array can be recycled before initView, because initView reads only the fields copied
        // above.
        ta.recycle();
        initView(context);

    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children are added under this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.component_share_item, this, true);
        leftIcon = findViewById(R.id.iv_left_image);
        titleText = findViewById(R.id.tv_item_string);
        arrowImage = findViewById(R.id.arrow_right_image);
        bottomLine = findViewById(R.id.bottom_line);
        container = findViewById(R.id.item_container_layout);
        container.setClickable(clickable);
        leftIcon.setImageDrawable(clickable ? clickableDrawable : leftDrawable);
        titleText.setText(settingText);
        // A disabled row gets the text_disabled colour instead of textColor, while textColor
        // itself stays stored for a later switch back.
        titleText.setTextColor(clickable ? textColor :
                ContextCompat.getColor(getContext(), R.color.text_disabled));
        arrowImage.setVisibility(showArrowRight ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
    }

    public void setBottomLineView(boolean show) {
        this.showBottomLine = show;
        bottomLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the same icon and colour choice as initView, but driven by the argument rather than
     * the stored clickable field.
     */
    public void setItemClickable(boolean clickable) {
        leftIcon.setImageDrawable(clickable ? clickableDrawable : leftDrawable);
        titleText.setTextColor(clickable ? textColor :
                ContextCompat.getColor(getContext(), R.color.text_disabled));
    }

    /**
     * Shows the drawable at once whatever the current look; a later setItemClickable(true) would
     * show clickableDrawable instead.
     */
    public void setIvLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
        leftIcon.setImageDrawable(leftDrawable);
    }

    public void setSettingText(String text) {
        this.settingText = text;
        titleText.setText(settingText);
    }

    public void setShowArrowRight(boolean showArrowRight) {
        this.showArrowRight = showArrowRight;
        arrowImage.setVisibility(showArrowRight ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the colour so that a later setItemClickable(true) restores it, and applies it now
     * even to a row in its disabled look.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        titleText.setTextColor(textColor);
    }
}
