/*
 * Looks up NoPartnerActivity's four views, assigns them to its fields, and hooks the not-now text
 * and partner image to onClick through debouncing listeners. The one-argument constructor binds
 * against the window's decor view. unbind nulls the fields, removes both listeners, and throws if
 * it is called a second time.
 */
package com.zenmebex.swiftfinder.component.partner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NoPartnerActivity_ViewBinding implements Unbinder {
  private NoPartnerActivity target;

  private View notNowClickView;

  private View partnerClickView;

  @UiThread
  public NoPartnerActivity_ViewBinding(NoPartnerActivity target) {
    // Searching from the decor view covers everything set by setContentView, so this constructor
    // must run after the layout is inflated or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoPartnerActivity_ViewBinding(final NoPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_now, "field 'tvNotNow' and method 'onClick'");
    target.tvNotNow = Utils.castView(view, R.id.tv_not_now, "field 'tvNotNow'", TextView.class);
    notNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_partner, "field 'ivPartner' and method 'onClick'");
    target.ivPartner = Utils.castView(view, R.id.iv_partner, "field 'ivPartner'", ImageView.class);
    partnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb gets no click binding here, because the activity sets its change listener in onCreate.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddProduct = null;
    target.tvNotNow = null;
    target.ivPartner = null;
    target.cb = null;

    notNowClickView.setOnClickListener(null);
    notNowClickView = null;
    partnerClickView.setOnClickListener(null);
    partnerClickView = null;
  }
}
