/*
 * Connects `SmartCarSettingActivity`'s views and click handler. The constructor finds each
 * required view in the source view, stores it in the activity's package-visible fields, and gives
 * the five clickable views a debouncing listener that forwards the tapped view to
 * `target.onClick`. The activity's own listeners (touch, long-click) are set later in `initData`,
 * so binding must come first. `unbind` clears the fields and listeners, and a second call throws
 * because `target` is already null.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SmartCarSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which makes it the guard against a second unbind.
   */
  private SmartCarSettingActivity target;

  /**
   * The clickable views are kept here only so `unbind` can remove their listeners.
   */
  private View ivMuteEditView;

  private View btnCancelView;

  private View btnSaveView;

  private View llRightArrowView;

  private View llLeftArrowView;

  @UiThread
  public SmartCarSettingActivity_ViewBinding(SmartCarSettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartCarSettingActivity_ViewBinding(final SmartCarSettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.etFm = Utils.findRequiredViewAsType(source, R.id.et_fm, "field 'etFm'", EditText.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    target.tvMuteDays = Utils.findRequiredViewAsType(source, R.id.tv_mute_days, "field 'tvMuteDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mute_edit, "field 'ivMuteEdit' and method 'onClick'");
    target.ivMuteEdit = Utils.castView(view, R.id.iv_mute_edit, "field 'ivMuteEdit'", ImageView.class);
    ivMuteEditView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `ll_floor` gets no click listener here. The activity installs its own touch listener on it.
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
    // Both arrows get a click listener here. The activity adds long-click and touch listeners to
    // the same views later.
    view = Utils.findRequiredView(source, R.id.ll_right_arrow, "field 'llRightArrow' and method 'onClick'");
    target.llRightArrow = Utils.castView(view, R.id.ll_right_arrow, "field 'llRightArrow'", LinearLayout.class);
    llRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_arrow, "field 'llLeftArrow' and method 'onClick'");
    target.llLeftArrow = Utils.castView(view, R.id.ll_left_arrow, "field 'llLeftArrow'", LinearLayout.class);
    llLeftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartCarSettingActivity target = this.target;
    // Fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFm = null;
    target.ivRightArrow = null;
    target.ivLeftArrow = null;
    target.tvMuteDays = null;
    target.ivMuteEdit = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.llFloor = null;
    target.llRightArrow = null;
    target.llLeftArrow = null;

    // Listeners are detached so the views no longer hold a reference to the activity.
    ivMuteEditView.setOnClickListener(null);
    ivMuteEditView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llRightArrowView.setOnClickListener(null);
    llRightArrowView = null;
    llLeftArrowView.setOnClickListener(null);
    llLeftArrowView = null;
  }
}
