package com.zenmebex.swiftfinder.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.navigationbar.BaseNavigationBar;
import com.zenmebex.swiftfinder.R;

/**
 * A bar with a back glyph, a picture and a title, for a screen about one object. Tapping the
 * glyph finishes the activity.
 */
public class TitleBar extends BaseNavigationBar<TitleBar.Builder.TitleBarParams> {

    public TitleBar(Builder.TitleBarParams params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.navigation_bar_image;
    }

    @Override
    public void bindData() {
        Builder.TitleBarParams params = getParams();
        TextView iconView = findView(R.id.bar_left_text);
        iconView.setTypeface(params.iconTypeface);
        if (!TextUtils.isEmpty(params.primaryIconHtml)) {
            iconView.setText(Html.fromHtml(params.primaryIconHtml));
        }
        iconView.setOnClickListener(v -> ((Activity) params.context).finish());
        TextView titleView = findView(R.id.bar_title);
        titleView.setText(params.title);
        ImageView imageView = findView(R.id.iv_bar_image);
        if (TextUtils.isEmpty(params.imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(params.context).load(params.imageUrl).into(imageView);
        }
    }

    public static class Builder extends BaseNavigationBar.BaseNavigationBarBuilder {
        private final TitleBarParams params;

        /**
         * The bar attaches to the Activity's content, so context must be an Activity.
         */
        public Builder(Context context) {
            super(context, null);
            params = new TitleBarParams(context);
        }

        @Override
        public TitleBar create() {
            return new TitleBar(params);
        }

        /**
         * The back glyph, as an HTML entity of the icon font.
         */
        public Builder setPrimaryIcon(String iconHtml) {
            params.primaryIconHtml = iconHtml;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            params.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public static class TitleBarParams extends BaseNavigationBarParams {
            public String primaryIconHtml;
            public String imageUrl;
            public String title;
            public Typeface iconTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");

            public TitleBarParams(Context context) {
                super(context, null);
            }
        }
    }
}
