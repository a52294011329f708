/*
 * Binds FmFragment's layout into its fields with Butter Knife. Clicks on the two arrow layouts and
 * the save button all go to the single onClick handler, which tells them apart by view id. The
 * three clickable views are kept so unbind can detach their click listeners after nulling the
 * fragment's fields.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class FmFragment_ViewBinding implements Unbinder {
  private FmFragment target;

  /**
   * These fields hold the views that got click listeners, kept only so unbind can remove those
   * listeners.
   */
  private View view7f0902ea;

  private View view7f0902dd;

  private View view7f0900b0;

  @UiThread
  public FmFragment_ViewBinding(final FmFragment target, View source) {
    this.target = target;

    View view;
    target.etFm = Utils.findRequiredViewAsType(source, R.id.et_fm, "field 'etFm'", EditText.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_arrow, "field 'llRightArrow' and method 'onClick'");
    target.llRightArrow = Utils.castView(view, R.id.ll_right_arrow, "field 'llRightArrow'", LinearLayout.class);
    view7f0902ea = view;
    // Only the click listener is set here. FmFragment adds the long-click and touch listeners on
    // the same arrow itself, and this unbind does not clear them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(v);
      }
    });
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_arrow, "field 'llLeftArrow' and method 'onClick'");
    target.llLeftArrow = Utils.castView(view, R.id.ll_left_arrow, "field 'llLeftArrow'", LinearLayout.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSmartCarSetting = Utils.findRequiredViewAsType(source, R.id.ll_smart_car_setting, "field 'llSmartCarSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFm = null;
    target.ivRightArrow = null;
    target.llRightArrow = null;
    target.ivLeftArrow = null;
    target.llLeftArrow = null;
    target.btnSave = null;
    target.llSmartCarSetting = null;

    // Detaching the listeners drops their hold on the fragment.
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
