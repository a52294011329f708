/*
 * Connects the five brand buttons of a BrandChooseActivity to its click methods and disconnects
 * them again. The constructor looks up each button in the given view, stores it in a field, and
 * installs a debouncing listener that calls the matching method on target. unbind removes every
 * listener, clears every field, and throws if called a second time.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class BrandChooseActivity_ViewBinding implements Unbinder {
    private BrandChooseActivity target;

    @UiThread
    public BrandChooseActivity_ViewBinding(BrandChooseActivity target) {
        // Searches from the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandChooseActivity_ViewBinding(BrandChooseActivity target, View source) {
        this.target = target;
        // One local is reused for all five lookups. Each button is stored in its own field
        // straight away so unbind can reach it later.
        View view;
        // findRequiredView throws if btn_hw_v8 is missing, and the error message names the method
        // that button should call.
        view = Utils.findRequiredView(source, R.id.btn_hw_v8, "method 'onHuaWeiClick'");
        this.huaWeiButton = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables, so a double tap
        // opens one guide screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener calls the constructor parameter, not this.target, so it keeps its
                // own reference to the activity until unbind detaches it.
                target.onHuaWeiClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hw_v9, "method 'onHuaWeiV9Click'");
        this.huaWeiV9Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHuaWeiV9Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mi, "method 'onXiaoMiClick'");
        this.xiaoMiButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onXiaoMiClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_samsung_v8, "method 'onSamsungV8Click'");
        this.samsungV8Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSamsungV8Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_samsung_v9, "method 'onSamsungV9Click'");
        this.samsungV9Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSamsungV9Click();
            }
        });
    }
    /**
     * These fields exist so unbind can detach each listener. The constructor sets all five.
     */
    private View huaWeiButton;
    private View huaWeiV9Button;
    private View xiaoMiButton;
    private View samsungV8Button;
    private View samsungV9Button;

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here, before it touches the buttons, which the first call already
        // set to null.
        if (target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is removed before its field is cleared, which drops the listener's
        // reference to the activity.
        this.huaWeiButton.setOnClickListener(null);
        this.huaWeiButton = null;
        this.huaWeiV9Button.setOnClickListener(null);
        this.huaWeiV9Button = null;
        this.xiaoMiButton.setOnClickListener(null);
        this.xiaoMiButton = null;
        this.samsungV8Button.setOnClickListener(null);
        this.samsungV8Button = null;
        this.samsungV9Button.setOnClickListener(null);
        this.samsungV9Button = null;
    }
}
