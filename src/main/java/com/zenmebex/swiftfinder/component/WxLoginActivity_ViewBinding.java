/*
 * Wires a layout's views into a WxLoginActivity and sends clicks on four of them to its handler
 * methods. The constructor looks up each view under the given root and stores three of them in the
 * activity's fields. It keeps all four clickable views in its own fields so that unbind can detach
 * their listeners. unbind may run only once, after the constructor.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class WxLoginActivity_ViewBinding implements Unbinder {
  private WxLoginActivity target;

  private View btnWxLoginView;

  private View tvBuyDeviceView;

  private View facebookLoginView;

  private View emailLoginView;

  /**
   * The single-argument form uses the window's decor view as the lookup root, so any id in the
   * activity's content can be found.
   */
  @UiThread
  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw IllegalStateException naming the quoted field
    // or method when the id is absent, so a layout missing any of these ids fails here.
    target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "field 'btnWxLogin' and method 'onWxLoginClick'");
    target.btnWxLogin = Utils.castView(view, R.id.btn_wx_login, "field 'btnWxLogin'", RelativeLayout.class);
    btnWxLoginView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_device, "field 'tvBuyDevice' and method 'onBuyClick'");
    target.tvBuyDevice = Utils.castView(view, R.id.tv_buy_device, "field 'tvBuyDevice'", TextView.class);
    tvBuyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick();
      }
    });
    // These two views have handlers but no activity field, so this binding's field is the only
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.facebook_login, "method 'onFacebookLoginClick'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_login, "method 'onEmailLoginClick'");
    emailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxLoginActivity target = this.target;
    // target is cleared first, so a second call throws instead of reaching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsOfService = null;
    target.btnWxLogin = null;
    target.tvBuyDevice = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;
    tvBuyDeviceView.setOnClickListener(null);
    tvBuyDeviceView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    emailLoginView.setOnClickListener(null);
    emailLoginView = null;
  }
}
