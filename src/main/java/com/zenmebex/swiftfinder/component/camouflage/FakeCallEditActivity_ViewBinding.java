/*
 * Wires the @BindView fields and @OnClick handlers of FakeCallEditActivity for ButterKnife. The
 * constructor looks up each view in the given root, casts it into the activity's field, and
 * attaches click listeners that forward to the activity's methods. unbind undoes both steps. The
 * four private View fields keep the clickable views, two of which have no field in the activity,
 * so that unbind can remove their listeners.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.PickerView;

public class FakeCallEditActivity_ViewBinding implements Unbinder {
  private FakeCallEditActivity target;

  private View viewLlPhone;

  private View viewLlWechat;

  private View viewCamouflage;

  private View viewAdd;

  @UiThread
  public FakeCallEditActivity_ViewBinding(FakeCallEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FakeCallEditActivity_ViewBinding(final FakeCallEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // change that drops or retypes one of these views therefore fails here, at bind time.
    target.pvMinute = Utils.findRequiredViewAsType(source, R.id.pv_minute, "field 'pvMinute'", PickerView.class);
    target.pvSecond = Utils.findRequiredViewAsType(source, R.id.pv_second, "field 'pvSecond'", PickerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onLlPhoneClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewLlPhone = view;
    // The debouncing listener lets a rapid double tap run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPhoneClicked();
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onLlWechatClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWechatClicked();
      }
    });
    target.rbRingtone = Utils.findRequiredViewAsType(source, R.id.rb_ringtone, "field 'rbRingtone'", RadioButton.class);
    target.rbVibrator = Utils.findRequiredViewAsType(source, R.id.rb_vibrator, "field 'rbVibrator'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    // btn_camouflage and iv_add have no field in the activity; only their views are kept here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_camouflage, "method 'onCamouflageClicked'");
    viewCamouflage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCamouflageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FakeCallEditActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvMinute = null;
    target.pvSecond = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.rbRingtone = null;
    target.rbVibrator = null;
    target.rgGroup = null;
    target.rvPeople = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewCamouflage.setOnClickListener(null);
    viewCamouflage = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
