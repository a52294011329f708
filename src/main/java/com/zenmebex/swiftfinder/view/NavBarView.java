/*
 * Builds a navigation bar from a mutable Params object. The nested Builder fills Params through
 * chained setters, create() wraps them in a NavBarView, and bindData() pushes the Params values
 * into the views of the bar layout. Each side slot's text comes from assignDefaultText, which
 * prefers plain text and falls back to an HTML string, and setTextInternal applies it in the icon
 * typeface. Click listeners and then the clickable state with its colours are applied after the
 * text. The public setters on NavBarView change the views later at runtime and leave Params as it
 * was.
 */
package com.zenmebex.swiftfinder.view;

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

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.navigationbar.BaseNavigationBar;
import com.zenmebex.swiftfinder.R;

public class NavBarView extends BaseNavigationBar<NavBarView.Builder.Params> {

    public NavBarView(Builder.Params params) {
        super(params);
    }

    /**
     * Parses the string as HTML, so character entity references such as the default primaryIcon
     * value become the characters they encode.
     */
    private Spanned parseHtml(String html) {
        return Html.fromHtml(html);
    }

    /**
     * Picks a slot's text. A non-empty primaryText is returned unchanged, otherwise a non-empty
     * htmlText is parsed as HTML, otherwise null. For example ("Done", anything) gives "Done",
     * ("", html) gives the parsed html, and (null, null) gives null, which setTextInternal then
     * ignores.
     */
    private CharSequence assignDefaultText(String primaryText, String htmlText) {
        if (!TextUtils.isEmpty(primaryText)) {
            return primaryText;
        }
        if (!TextUtils.isEmpty(htmlText)) {
            return parseHtml(htmlText);
        }
        return null;
    }

    /**
     * Sets the clickable flag and picks the colour by state: clickableColor when clickable,
     * disabledColor when not. A colour of 0 counts as unset and keeps the current text colour, so
     * fully transparent black cannot be chosen this way. E.g. clickable false with colours (red,
     * grey) paints grey, while clickable true with clickableColor 0 leaves the colour alone.
     */
    private void updateInteraction(int viewId, boolean clickable, int clickableColor, int disabledColor) {
        TextView textView = (TextView) findView(viewId);
        textView.setClickable(clickable);
        if (clickable && clickableColor != 0) {
            textView.setTextColor(clickableColor);
        } else if (!clickable && disabledColor != 0) {
            textView.setTextColor(disabledColor);
        }
    }

    /**
     * Loads the URL into the image view with Glide, using the context stored in Params.
     */
    private void loadImage(int viewId, String url) {
        ImageView imageView = (ImageView) findView(viewId);
        Glide.with(getParams().context).load(url).into(imageView);
    }

    /**
     * Only a non-null listener is attached. Null leaves any listener already on the view in place,
     * so this cannot remove one.
     */
    private void attachClick(int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Empty or null text hides the view with GONE so it takes no space; otherwise the view is
     * shown with the text.
     */
    private void setTextOrHide(int viewId, String value) {
        TextView textView = (TextView) findView(viewId);
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * Applies a non-null typeface, and sets and shows non-empty text. Empty or null text changes
     * nothing, so the view keeps its earlier text and visibility rather than being hidden.
     */
    private void setTextInternal(int viewId, Typeface typeface, CharSequence text) {
        TextView textView = (TextView) findView(viewId);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData() {
        loadImage(R.id.iv_nav, getParams().imageUrl);
        setTextInternal(R.id.tv_title, null, getParams().title);
        setTextOrHide(R.id.tv_subtitle, getParams().subtitle);
        // The secondary slot shows secondaryText, or else the parsed secondaryHtmlFallback.
        setTextInternal(R.id.tv_nav_secondary, getParams().iconTypeface, assignDefaultText(getParams().secondaryText, getParams().secondaryHtmlFallback));
        // The primary slot shows primaryText, or else primaryIcon parsed as HTML. Because
        // primaryIcon has a default, the slot shows that icon unless primaryText is set or the
        // icon is replaced or cleared.
        setTextInternal(R.id.tv_nav_primary, getParams().iconTypeface, assignDefaultText(getParams().primaryText, getParams().primaryIcon));
        attachClick(R.id.tv_nav_primary, getParams().primaryClickListener);
        attachClick(R.id.tv_nav_secondary, getParams().secondaryClickListener);
        updateInteraction(R.id.tv_nav_primary, getParams().primaryClickable, getParams().primaryTextColor, getParams().primaryTextColorAlt);
        updateInteraction(R.id.tv_nav_secondary, getParams().secondaryClickable, getParams().secondaryTextColor, getParams().secondaryTextColorAlt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.titlebar_bar;
    }

    /**
     * Changes the clickable state at runtime but keeps the two colours from Params, so the text is
     * recoloured to match the new state.
     */
    public void setPrimaryClickable(boolean clickable) {
        updateInteraction(R.id.tv_nav_primary, clickable, getParams().primaryTextColor, getParams().primaryTextColorAlt);
    }

    /**
     * Sets the colour on the view only. A later setPrimaryClickable call recolours from Params and
     * replaces it.
     */
    public void setPrimaryTextColor(@ColorInt int color) {
        TextView view = (TextView) findView(R.id.tv_nav_primary);
        view.setTextColor(color);
    }

    /**
     * Passes the string as the fallback, so it is always parsed as HTML; null or empty changes
     * nothing.
     */
    public void setPrimaryHtmlFallback(String htmlText) {
        setTextInternal(R.id.tv_nav_primary, getParams().iconTypeface, assignDefaultText(null, htmlText));
    }

    /**
     * Sets plain text in the icon typeface without HTML parsing; Params.primaryText is not
     * updated.
     */
    public void setPrimaryText(String icon) {
        setTextInternal(R.id.tv_nav_primary, getParams().iconTypeface, assignDefaultText(icon, null));
    }

    /**
     * A null listener is ignored, as in attachClick.
     */
    public void setSecondaryClickListener(View.OnClickListener listener) {
        attachClick(R.id.tv_nav_secondary, listener);
    }

    public void setSecondaryClickable(boolean clickable) {
        updateInteraction(R.id.tv_nav_secondary, clickable, getParams().secondaryTextColor, getParams().secondaryTextColorAlt);
    }

    /**
     * Sets the colour on the view only. A later setSecondaryClickable call recolours from Params.
     */
    public void setSecondaryTextColor(@ColorInt int color) {
        TextView textView = (TextView) findView(R.id.tv_nav_secondary);
        textView.setTextColor(color);
    }

    /**
     * Always parsed as HTML; null or empty leaves the view unchanged.
     */
    public void setSecondaryHtmlFallback(String htmlText) {
        setTextInternal(R.id.tv_nav_secondary, getParams().iconTypeface, assignDefaultText(null, htmlText));
    }

    public void setSecondaryText(String icon) {
        setTextInternal(R.id.tv_nav_secondary, getParams().iconTypeface, assignDefaultText(icon, null));
    }

    /**
     * Writes into the title view and keeps its typeface; empty or null text leaves the title as it
     * was.
     */
    public void setIconText(String text) {
        setTextInternal(R.id.tv_title, null, text);
    }

    /**
     * Collects settings into its own Params instance, and each setter returns this for chaining.
     * create() hands that same instance to the new bar, so builder changes made after create()
     * still reach that bar's Params.
     */
    public static class Builder extends BaseNavigationBar.BaseNavigationBarBuilder {

        private Params navParams;

        /**
         * Uses a null parent for both the base builder and the Params.
         */
        public Builder(Context context) {
            super(context, null);
            navParams = new Params(context, null);
        }

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            navParams = new Params(context, parent);
        }

        @Override
        public NavBarView create() {
            return new NavBarView(navParams);
        }

        /**
         * Nulls the text, the icon and the listener, so bindData leaves the primary text view
         * untouched and attaches no listener, which drops the default finish-on-click action.
         */
        public Builder clearPrimary() {
            navParams.primaryText = null;
            navParams.primaryIcon = null;
            navParams.primaryClickListener = null;
            return this;
        }

        /**
         * Nulls both text sources so bindData leaves the secondary view's text alone; the
         * secondary listener and colours stay as set.
         */
        public Builder clearSecondary() {
            navParams.secondaryText = null;
            navParams.secondaryHtmlFallback = null;
            return this;
        }

        public Builder setImageUrl(String url) {
            navParams.imageUrl = url;
            return this;
        }

        public Builder setPrimaryClickListener(View.OnClickListener listener) {
            navParams.primaryClickListener = listener;
            return this;
        }

        public Builder setPrimaryClickable(boolean clickable) {
            navParams.primaryClickable = clickable;
            return this;
        }

        /**
         * Uses one colour for both states, so the clickable flag no longer changes the colour.
         */
        public Builder setPrimaryTextColor(@ColorInt int color) {
            navParams.primaryTextColor = color;
            navParams.primaryTextColorAlt = color;
            return this;
        }

        /**
         * The first colour is used while clickable, the second while not clickable.
         */
        public Builder setPrimaryTextColors(@ColorInt int selected, @ColorInt int disabled) {
            navParams.primaryTextColor = selected;
            navParams.primaryTextColorAlt = disabled;
            return this;
        }

        public Builder setPrimaryIcon(String icon) {
            navParams.primaryIcon = icon;
            return this;
        }

        public Builder setPrimaryText(String text) {
            navParams.primaryText = text;
            return this;
        }

        public Builder setSecondaryClickListener(View.OnClickListener listener) {
            navParams.secondaryClickListener = listener;
            return this;
        }

        public Builder setSecondaryClickable(boolean clickable) {
            navParams.secondaryClickable = clickable;
            return this;
        }

        /**
         * One colour for both states, so toggling clickability does not recolour.
         */
        public Builder setSecondaryTextColor(@ColorInt int color) {
            navParams.secondaryTextColor = color;
            navParams.secondaryTextColorAlt = color;
            return this;
        }

        /**
         * The first colour applies while clickable, the second while not.
         */
        public Builder setSecondaryTextColors(@ColorInt int primary, @ColorInt int secondary) {
            navParams.secondaryTextColor = primary;
            navParams.secondaryTextColorAlt = secondary;
            return this;
        }

        public Builder setSecondaryHtmlFallback(String htmlText) {
            navParams.secondaryHtmlFallback = htmlText;
            return this;
        }

        public Builder setSecondaryText(String text) {
            navParams.secondaryText = text;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            navParams.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            navParams.title = title;
            return this;
        }

        /**
         * Plain public fields read by bindData and by the NavBarView setters. The colour fields
         * use 0 to mean unset.
         */
        public static class Params extends BaseNavigationBar.BaseNavigationBarBuilder.BaseNavigationBarParams {

            public String title;
            public String subtitle;
            public String primaryText;
            /**
             * Default primary icon, an HTML character entity that assignDefaultText parses and
             * that is drawn in iconTypeface.
             */
            public String primaryIcon = "&#xe911;";
            public String secondaryText;
            public String secondaryHtmlFallback;
            public boolean primaryClickable = true;
            public boolean secondaryClickable = true;
            @ColorInt
            public int primaryTextColor = 0;
            @ColorInt
            public int secondaryTextColor = 0;
            @ColorInt
            public int primaryTextColorAlt = 0;
            @ColorInt
            public int secondaryTextColorAlt = 0;
            public String imageUrl = "";
            /**
             * Field initializers run after super(context, parent) returns, so this reads the
             * inherited context field. Each Params loads a new Typeface from assets, so that asset
             * must exist for construction to succeed.
             */
            public Typeface iconTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            public View.OnClickListener secondaryClickListener;
            /**
             * The default primary action finishes the host. The context is cast to Activity, so a
             * builder made from a non-Activity context throws ClassCastException on the first
             * click unless this listener is replaced or cleared.
             */
            public View.OnClickListener primaryClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            };

            public Params(Context context, ViewGroup parent) {
                super(context, parent);
            }

        }
    }
}
