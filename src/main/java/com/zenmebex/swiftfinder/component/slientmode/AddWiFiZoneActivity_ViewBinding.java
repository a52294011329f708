/*
 * Connects AddWiFiZoneActivity's annotated fields and click handler to its layout using
 * ButterKnife's Unbinder contract. The constructor looks up every required view under a root view,
 * assigns it to the activity's field, and routes taps on the three preset labels to the activity's
 * onClick. unbind reverses all of this exactly once, clearing the fields and listeners so the
 * views stop referencing the activity.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AddWiFiZoneActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, which relies on it
   * to reject a second call.
   */
  private AddWiFiZoneActivity target;

  private View view2131297757;

  private View view2131297688;

  private View view2131297892;

  @UiThread
  public AddWiFiZoneActivity_ViewBinding(AddWiFiZoneActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWiFiZoneActivity_ViewBinding(final AddWiFiZoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout change
    // that drops one of these views fails immediately at bind time.
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    target.etZoneName = Utils.findRequiredViewAsType(source, R.id.et_zone_name, "field 'etZoneName'", EditText.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'etSsid'", EditText.class);
    // Each preset view is kept in a field so unbind can detach its listener.
    // DebouncingOnClickListener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    // castView performs the type check separately, because the same lookup also supplies the click
    // target.
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three labels call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWiFiZoneActivity target = this.target;
    // A second unbind fails loudly here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the unbound state even if the rest of the cleanup
    // throws.
    this.target = null;

    target.tvZoneName = null;
    target.etZoneName = null;
    target.tvWifiName = null;
    target.etSsid = null;
    target.tvHome = null;
    target.tvCompany = null;
    target.tvSchool = null;

    // Detaching each listener drops its reference to the target, and nulling the field releases
    // the view itself.
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;
    view2131297892.setOnClickListener(null);
    view2131297892 = null;
  }
}
