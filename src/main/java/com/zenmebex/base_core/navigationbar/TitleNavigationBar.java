package com.zenmebex.base_core.navigationbar;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zenmebex.base_core.R;

/**
 * The default bar plus a close item beside the left one, as a web page needs: left goes back a
 * page, close leaves the screen. Left, right and close show icon-font glyphs given as HTML
 * entities.
 */
public class TitleNavigationBar extends DefaultNavigationBar {

    public TitleNavigationBar(TitleNavigationBarBuilder.TitleNavigationBarParams params) {
        super(params);
    }

    @Override
    public void bindData() {
        super.bindData();
        TitleNavigationBarBuilder.TitleNavigationBarParams params =
                (TitleNavigationBarBuilder.TitleNavigationBarParams) getParams();
        TextView closeView = findView(R.id.bar_close_text);
        if (!TextUtils.isEmpty(params.closeTextHtml)) {
            closeView.setTypeface(params.iconTypeface);
            closeView.setText(Html.fromHtml(params.closeTextHtml));
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
        if (params.closeClickListener != null) {
            closeView.setOnClickListener(params.closeClickListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.navigation_bar_title;
    }

    public static class TitleNavigationBarBuilder extends BaseNavigationBar.BaseNavigationBarBuilder {
        private final TitleNavigationBarParams params;

        /**
         * The bar attaches to the Activity's content, so context must be an Activity.
         */
        public TitleNavigationBarBuilder(Context context) {
            super(context, null);
            this.params = new TitleNavigationBarParams(context, null);
        }

        @Override
        public TitleNavigationBar create() {
            return new TitleNavigationBar(this.params);
        }

        public TitleNavigationBarBuilder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        /**
         * The left glyph, as an HTML entity.
         */
        public TitleNavigationBarBuilder setLeftText(String iconHtml) {
            this.params.leftText = null;
            this.params.leftTextHtml = iconHtml;
            return this;
        }

        public TitleNavigationBarBuilder setRightTextHtml(String iconHtml) {
            this.params.rightTextHtml = iconHtml;
            return this;
        }

        public TitleNavigationBarBuilder setCloseText(String iconHtml) {
            this.params.closeTextHtml = iconHtml;
            return this;
        }

        public TitleNavigationBarBuilder setLeftColors(@ColorInt int enabledColor, @ColorInt int disabledColor) {
            this.params.leftEnabledColor = enabledColor;
            this.params.leftDisabledColor = disabledColor;
            return this;
        }

        public TitleNavigationBarBuilder setLeftClickListener(View.OnClickListener clickListener) {
            this.params.leftClickListener = clickListener;
            return this;
        }

        public TitleNavigationBarBuilder setRightClickListener(View.OnClickListener clickListener) {
            this.params.rightClickListener = clickListener;
            return this;
        }

        public TitleNavigationBarBuilder setCloseClickListener(View.OnClickListener clickListener) {
            this.params.closeClickListener = clickListener;
            return this;
        }

        public static class TitleNavigationBarParams extends DefaultNavigationBarBuilder.DefaultNavigationBarParams {
            public String closeTextHtml = null;
            public View.OnClickListener closeClickListener = null;

            public TitleNavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
            }
        }
    }
}
