/*
 * Base for a title bar that is inflated into an activity's layout and filled from a params object.
 * The constructor stores the params, inflates getLayoutId() into the parent, inserts the bar as
 * the parent's first child and calls bindData. All of this happens before any subclass constructor
 * body runs, so subclasses must read their state through getParams().
 */
package com.zenmebex.base_core.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmebex.base_core.utils.ViewUtils;

public abstract class BaseNavigationBar<P extends BaseNavigationBar.BaseNavigationBarBuilder.BaseNavigationBarParams> implements NavigationBar {
    private P params;
    private View rootView;

    public BaseNavigationBar(P params) {
        this.params = params;
        this.initView();
    }

    public <T extends View> T findView(int viewId) {
        return (T) this.rootView.findViewById(viewId);
    }

    private void initView() {
        // With no parent given, the context must be an Activity, and the bar goes into the first
        // child of its decor view.
        if (this.params.parent == null) {
            ViewGroup rootView = (ViewGroup) ((Activity) this.params.context).getWindow().getDecorView();
            this.params.parent = (ViewGroup) rootView.getChildAt(0);
        }

        // If no parent can be found, rootView stays null and bindData is not called.
        if (this.params.parent == null) return;

        this.rootView = LayoutInflater.from(this.params.context).inflate(getLayoutId(), this.params.parent, false);
        ViewUtils.setupView(this.rootView, 0);
        // Index 0 puts the bar ahead of the parent's existing children.
        this.params.parent.addView(this.rootView, 0);

        bindData();

    }

    public View getRootView() {
        return rootView;
    }

    public P getParams() {
        return params;
    }

    public static abstract class BaseNavigationBarBuilder {
        BaseNavigationBarParams params;

        public BaseNavigationBarBuilder(Context context, ViewGroup parent) {
            params = new BaseNavigationBarParams(context, parent);
        }

        public abstract BaseNavigationBar create();

        public static class BaseNavigationBarParams {
            public Context context;
            public ViewGroup parent;

            public BaseNavigationBarParams(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }

}
