/*
 * Connects a ShootHeaderView to its layout: it finds each required view by id, stores it in the
 * view's fields and sets click listeners that call its handler methods. The four clickable views
 * are also kept here, so unbind can remove their listeners and clear every field. The target stays
 * set from construction until unbind.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmebex.swiftfinder.R;

public class ShootHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private ShootHeaderView target;

  /**
   * These four fields keep the clickable labels, so unbind can detach the listeners that refer to
   * the target.
   */
  private View view7f0905ed;

  private View view7f0905ee;

  private View view7f0905ef;

  private View view7f0905f0;

  @UiThread
  public ShootHeaderView_ViewBinding(ShootHeaderView target) {
    // The header view is itself the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public ShootHeaderView_ViewBinding(final ShootHeaderView target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tablayout'", TabLayout.class);
    // The label is looked up once and then used both for the tv1 field and for the click handler.
    // A required lookup fails at once if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_shoot_last, "field 'tv1' and method 'lastClick'");
    target.tv1 = Utils.castView(view, R.id.tv_shoot_last, "field 'tv1'", TextView.class);
    view7f0905ed = view;
    // A DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoot_last2, "field 'tv2' and method 'lastTwoClick'");
    target.tv2 = Utils.castView(view, R.id.tv_shoot_last2, "field 'tv2'", TextView.class);
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoot_last3, "field 'tv3' and method 'lastThreeClick'");
    target.tv3 = Utils.castView(view, R.id.tv_shoot_last3, "field 'tv3'", TextView.class);
    view7f0905ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastThreeClick();
      }
    });
    // The container only gets a field and no click, so it is found and cast in a single call.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shoot_one_year, "field 'tv4' and method 'lastOneYearClick'");
    target.tv4 = Utils.castView(view, R.id.tv_shoot_one_year, "field 'tv4'", TextView.class);
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastOneYearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootHeaderView target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any header code that reads these fields after unbind sees null.
    target.tablayout = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ll = null;
    target.tv4 = null;

    // Each listener is an anonymous class that holds the target, so it is removed before the
    // stored view is dropped.
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
  }
}
