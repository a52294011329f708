/*
 * Connects ChoiceDeviceFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns the fragment's fields and wires both rows to the fragment's click handlers;
 * unbind reverses all of it. The row views are kept here so their listeners can be removed later.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class ChoiceDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ChoiceDeviceFragment target;

  private View carChargerView;

  private View smartTagView;

  @UiThread
  public ChoiceDeviceFragment_ViewBinding(final ChoiceDeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_smart_tag, "field 'llSmartTag' and method 'onSmartTagClick'");
    target.llSmartTag = Utils.castView(view, R.id.ll_smart_tag, "field 'llSmartTag'", LinearLayout.class);
    smartTagView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one tap posts one event and finishes
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_charger, "field 'llCarCharger' and method 'onCarChargerClick'");
    target.llCarCharger = Utils.castView(view, R.id.ll_car_charger, "field 'llCarCharger'", LinearLayout.class);
    carChargerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarChargerClick();
      }
    });
    target.tvSmartTag = Utils.findRequiredViewAsType(source, R.id.tv_smart_tag, "field 'tvSmartTag'", TextView.class);
    target.tvSmartCarCharger = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_charger, "field 'tvSmartCarCharger'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChoiceDeviceFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmartTag = null;
    target.llCarCharger = null;
    target.tvSmartTag = null;
    target.tvSmartCarCharger = null;

    // Removing the listeners stops the row views from keeping a reference to the fragment after
    // its view is destroyed.
    smartTagView.setOnClickListener(null);
    smartTagView = null;
    carChargerView.setOnClickListener(null);
    carChargerView = null;
  }
}
