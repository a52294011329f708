/*
 * Binds PartnerActivity's seven views to its fields and connects the more text, not-now text and
 * partner image to onClick through debouncing listeners. The one-argument constructor binds
 * against the window's decor view. Each lookup fails if its view is missing or has the wrong type.
 * unbind nulls all fields, detaches the three listeners, and throws if the bindings were already
 * cleared.
 */
package com.zenmebex.swiftfinder.component.partner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PartnerActivity_ViewBinding implements Unbinder {
  private PartnerActivity target;

  private View moreClickView;

  private View notNowClickView;

  private View partnerClickView;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Must run after setContentView, since the required views are looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    target.tvAddPartnerProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_partner_product, "field 'tvAddPartnerProduct'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // findRequiredView followed by castView keeps the untyped view for the listener and also
    // stores the typed field. Views without clicks use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Kept so that unbind can remove this listener without going through the activity's fields,
    // which it nulls first.
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_now, "field 'tvNotNow' and method 'onClick'");
    target.tvNotNow = Utils.castView(view, R.id.tv_not_now, "field 'tvNotNow'", TextView.class);
    notNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // cb gets only a field, because its change listener is set in PartnerActivity.onCreate.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the remaining work, so any later call fails the check above.
    this.target = null;

    target.tvAddProduct = null;
    target.tvAddPartnerProduct = null;
    target.recyclerview = null;
    target.tvMore = null;
    target.tvNotNow = null;
    target.ivPartner = null;
    target.cb = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    notNowClickView.setOnClickListener(null);
    notNowClickView = null;
    partnerClickView.setOnClickListener(null);
    partnerClickView = null;
  }
}
