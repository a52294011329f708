/*
 * Stand-in for NewbieGuide (com.app.hubert.guide; not served here): shows the pages of a guide
 * one at a time over the activity's window. A guide that is not set to always show is shown once
 * per label (remembered in the "NewbieGuide" preferences).
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Activity activity;
    private final List<GuidePage> pages;
    private final String label;
    private final boolean alwaysShow;
    private int current = -1;
    private GuideLayout currentLayout;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.pages = builder.guidePages;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
    }

    void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!alwaysShow && label != null && prefs.getBoolean(label, false)) {
            return;
        }
        if (label != null) {
            prefs.edit().putBoolean(label, true).apply();
        }
        showPage(0);
    }

    public void showPage(int position) {
        if (position < 0 || position >= pages.size() || activity.isFinishing()) {
            return;
        }
        removeCurrentLayout();
        current = position;
        currentLayout = new GuideLayout(activity, pages.get(position), this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(currentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showNextPage() {
        if (current + 1 < pages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        removeCurrentLayout();
        current = -1;
    }

    private void removeCurrentLayout() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }
}
