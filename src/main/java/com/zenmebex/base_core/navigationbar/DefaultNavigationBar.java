/*
 * Standard title bar with a title, a subtitle, left and right text items and an optional right
 * icon. The builder fills DefaultNavigationBarParams. create passes those params to the base
 * constructor, which inflates the layout and calls bindData to render them. After that, the public
 * setters change the live views through the same helpers, using the colors and icon typeface
 * stored in the params. By default the left item shows HTML in the icon typeface, and tapping it
 * finishes the activity.
 */
package com.zenmebex.base_core.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zenmebex.base_core.R;

public class DefaultNavigationBar extends BaseNavigationBar<DefaultNavigationBar.DefaultNavigationBarBuilder.DefaultNavigationBarParams> {


    public DefaultNavigationBar(DefaultNavigationBarBuilder.DefaultNavigationBarParams params) {
        super(params);
    }


    private Spanned toSpanned(String html) {
        return Html.fromHtml(html);
    }

    /**
     * Plain text wins over HTML. For example, text "Save" with HTML also set gives "Save". Empty
     * text with HTML set gives the parsed Spanned. When both are empty the result is null, which
     * setTextWithTypeface treats as empty.
     */
    private CharSequence chooseText(String text, String html) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        } else if (!TextUtils.isEmpty(html)) {
            return toSpanned(html);
        }
        return null;
    }

    /**
     * A color of 0 counts as unset and leaves the current color, but the clickable flag is always
     * applied. For example, clickable false with disabledColor 0 blocks taps and keeps the color.
     */
    private void applyTextState(int viewId, boolean clickable, int enabledColor, int disabledColor) {
        TextView textView = findView(viewId);
        textView.setClickable(clickable);
        if (clickable && enabledColor != 0) {
            textView.setTextColor(enabledColor);
        } else if (!clickable && disabledColor != 0) {
            textView.setTextColor(disabledColor);
        }
    }

    /**
     * A null listener leaves any earlier listener in place. Setting a listener also makes the view
     * clickable.
     */
    private void bindClick(int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Hides the view for null or empty text and shows it otherwise; bindData uses this for the
     * subtitle.
     */
    private void setTextOrHide(int viewId, String text) {
        TextView textView = findView(viewId);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    /**
     * A null typeface keeps the current one. Empty text clears the view but leaves its visibility
     * alone, while non-empty text also makes the view visible.
     */
    private void setTextWithTypeface(int viewId, Typeface typeface, CharSequence textOrHtml) {
        TextView textView = findView(viewId);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (!TextUtils.isEmpty(textOrHtml)) {
            textView.setText(textOrHtml);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
        }
    }

    /**
     * Called from the base constructor. Text comes first and the clickable states come last,
     * because binding a listener makes a view clickable and applyTextState must then restore the
     * configured state.
     */
    @Override
    public void bindData() {

        // The left item gets iconTypeface, so its default HTML renders in the icon font. The right
        // item gets it only when its HTML is shown.
        setTextWithTypeface(R.id.bar_title, null, getParams().title);
        setTextOrHide(R.id.bar_title_sub, getParams().subtitle);

        // For example, with rightText null and rightTextHtml set, the HTML is shown in
        // iconTypeface. With rightText "Done", the text keeps the view's current typeface.
        Typeface rightTypeface = TextUtils.isEmpty(getParams().rightText) && !TextUtils.isEmpty(getParams().rightTextHtml)
                ? getParams().iconTypeface : null;
        setTextWithTypeface(R.id.bar_right_text, rightTypeface, chooseText(getParams().rightText, getParams().rightTextHtml));
        setTextWithTypeface(R.id.bar_left_text, getParams().iconTypeface, chooseText(getParams().leftText, getParams().leftTextHtml));
        // The left item keeps the default finish listener unless the builder replaced or cleared
        // it.
        bindClick(R.id.bar_left_text, getParams().leftClickListener);
        bindClick(R.id.bar_right_text, getParams().rightClickListener);

        applyTextState(R.id.bar_left_text, getParams().leftClickable, getParams().leftEnabledColor, getParams().leftDisabledColor);
        applyTextState(R.id.bar_right_text, getParams().rightClickable, getParams().rightEnabledColor, getParams().rightDisabledColor);

    }


    @Override
    public int getLayoutId() {
        return R.layout.navigation_bar_default;
    }


    /**
     * Updates clickability and color from the params' left colors; a 0 color for the new state
     * leaves the current color.
     */
    public void setLeftClickable(boolean state) {
        applyTextState(R.id.bar_left_text, state, getParams().leftEnabledColor, getParams().leftDisabledColor);
    }

    public void setLeftTextColor(@ColorInt int color) {
        TextView textView = findView(R.id.bar_left_text);
        textView.setTextColor(color);
    }

    /**
     * Parses the HTML and shows it in the icon typeface; null or empty HTML clears the text.
     */
    public void setLeftTextHtml(String html) {
        setTextWithTypeface(R.id.bar_left_text, getParams().iconTypeface, chooseText(null, html));
    }

    /**
     * Plain text still gets iconTypeface here, just as bindData always gives it to the left item.
     */
    public void setLeftText(String text) {
        setTextWithTypeface(R.id.bar_left_text, getParams().iconTypeface, chooseText(text, null));
    }

    /**
     * Binding a listener makes the view clickable, so the previous clickable flag is saved and
     * restored. A disabled right item stays disabled.
     */
    public void setRightClickListener(View.OnClickListener clickListener) {
        View view = findView(R.id.bar_right_text);
        boolean clickable = view.isClickable();
        bindClick(R.id.bar_right_text, clickListener);
        view.setClickable(clickable);
    }

    public void setRightClickable(boolean state) {
        applyTextState(R.id.bar_right_text, state, getParams().rightEnabledColor, getParams().rightDisabledColor);
    }

    public void setRightTextColor(@ColorInt int color) {
        TextView textView = findView(R.id.bar_right_text);
        textView.setTextColor(color);
    }

    public void setRightTextHtml(String html) {
        setTextWithTypeface(R.id.bar_right_text, getParams().iconTypeface, chooseText(null, html));
    }

    /**
     * No typeface is passed, so a typeface set by an earlier setRightTextHtml call stays in effect
     * for this plain text.
     */
    public void setRightText(String text) {
        setTextWithTypeface(R.id.bar_right_text, null, chooseText(text, null));
    }

    /**
     * An empty title clears the text but leaves the title view visible.
     */
    public void setTitle(String title) {
        setTextWithTypeface(R.id.bar_title, null, title);
    }

    /**
     * Makes the icon visible on every call; a null listener keeps any earlier listener.
     */
    public void setRightIcon(int resId, View.OnClickListener clickListener) {
        ImageView ivTitleRightImg = findView(R.id.iv_title_right_img);
        ivTitleRightImg.setVisibility(View.VISIBLE);
        ivTitleRightImg.setImageResource(resId);
        if (clickListener != null) {
            ivTitleRightImg.setOnClickListener(clickListener);
        }

    }

    /**
     * Keeps its own params object, separate from the base builder's, and create passes this one to
     * the bar.
     */
    public static class DefaultNavigationBarBuilder extends BaseNavigationBar.BaseNavigationBarBuilder {
        private DefaultNavigationBarParams params;

        public DefaultNavigationBarBuilder(Context context, ViewGroup parent) {
            super(context, parent);
            this.params = new DefaultNavigationBarParams(context, parent);
        }

        /**
         * With no parent, the bar is added to the activity's content, so the context must be an
         * Activity.
         */
        public DefaultNavigationBarBuilder(Context context) {
            super(context, null);
            this.params = new DefaultNavigationBarParams(context, null);
        }

        @Override
        public DefaultNavigationBar create() {
            return new DefaultNavigationBar(this.params);
        }

        /**
         * Removes the left text, the left HTML and the default finish action, so the left item
         * renders empty and nothing is bound to it.
         */
        public DefaultNavigationBarBuilder clearLeft() {
            this.params.leftText = null;
            this.params.leftTextHtml = null;
            this.params.leftClickListener = null;
            return this;
        }

        /**
         * Clears only the text and the HTML; a right click listener already set stays in the
         * params.
         */
        public DefaultNavigationBarBuilder clearRight() {
            this.params.rightText = null;
            this.params.rightTextHtml = null;
            return this;
        }

        public DefaultNavigationBarBuilder setLeftClickListener(View.OnClickListener clickListener) {
            this.params.leftClickListener = clickListener;
            return this;
        }

        public DefaultNavigationBarBuilder setLeftClickable(boolean state) {
            this.params.leftClickable = state;
            return this;
        }

        /**
         * Uses the same color for both states, so toggling clickability does not change the color.
         */
        public DefaultNavigationBarBuilder setLeftColor(@ColorInt int color) {
            this.params.leftEnabledColor = color;
            this.params.leftDisabledColor = color;
            return this;
        }

        public DefaultNavigationBarBuilder setLeftColors(@ColorInt int enabledColor, @ColorInt int disabledColor) {
            this.params.leftEnabledColor = enabledColor;
            this.params.leftDisabledColor = disabledColor;
            return this;
        }

        public DefaultNavigationBarBuilder setLeftTextHtml(String iconHtml) {
            this.params.leftTextHtml = iconHtml;
            return this;
        }

        public DefaultNavigationBarBuilder setLeftText(String leftText) {
            this.params.leftText = leftText;
            return this;
        }

        public DefaultNavigationBarBuilder setRightClickListener(View.OnClickListener clickListener) {
            this.params.rightClickListener = clickListener;
            return this;
        }

        public DefaultNavigationBarBuilder setRightClickable(boolean state) {
            this.params.rightClickable = state;
            return this;
        }

        public DefaultNavigationBarBuilder setRightColor(@ColorInt int color) {
            this.params.rightEnabledColor = color;
            this.params.rightDisabledColor = color;
            return this;
        }

        public DefaultNavigationBarBuilder setRightColors(@ColorInt int enabledColor, @ColorInt int disabledColor) {
            this.params.rightEnabledColor = enabledColor;
            this.params.rightDisabledColor = disabledColor;
            return this;
        }

        public DefaultNavigationBarBuilder setRightTextHtml(String iconHtml) {
            this.params.rightTextHtml = iconHtml;
            return this;
        }

        public DefaultNavigationBarBuilder setRightText(String rightText) {
            this.params.rightText = rightText;
            return this;
        }

        public DefaultNavigationBarBuilder setSubtitle(String subtitle) {
            this.params.subtitle = subtitle;
            return this;
        }

        public DefaultNavigationBarBuilder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        public static class DefaultNavigationBarParams extends BaseNavigationBarParams {

            public String title;
            public String subtitle;
            /**
             * Casts the context to Activity when tapped and finishes that activity.
             */
            public View.OnClickListener leftClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            };
            public View.OnClickListener rightClickListener = null;

            public String leftText = null;
            public String rightText = null;
            /**
             * Shown in iconTypeface through chooseText whenever leftText is empty.
             */
            public String leftTextHtml = "&#xe911;";
            public String rightTextHtml = null;
            public boolean leftClickable = true;
            public boolean rightClickable = true;

            /**
             * A value of 0 means no color is set, so applyTextState keeps the view's current color
             * for that state.
             */
            @ColorInt
            public int leftEnabledColor = 0;
            @ColorInt
            public int rightEnabledColor = 0;

            @ColorInt
            public int leftDisabledColor = 0;
            @ColorInt
            public int rightDisabledColor = 0;

            /**
             * Field initializers run after the super constructor, so context is already assigned
             * here. The font is loaded from the app's assets each time a params object is created.
             */
            public Typeface iconTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");

            public DefaultNavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
            }
        }
    }
}
