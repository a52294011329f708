/*
 * Holds typed references to the views of the activity_fake_call_edit layout: a save button, three
 * row containers, hour and minute PickerViews, a two-button RadioGroup, a RecyclerView and four
 * text views. Callers either call inflate, which builds the layout detached and then hands its
 * root to bind, or call bind on a root they already have. bind looks up each required child in a
 * fixed order. It either returns a binding holding all of them or throws, naming the first id it
 * could not find, so no binding is ever built with a missing view.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.PickerView;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityFakeCallEditBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind fills it by casting the view it was given, so that
   * view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnSave;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPointTime;

  @NonNull
  public final LinearLayout llRingMethod;

  @NonNull
  public final PickerView numberPickerHour;

  @NonNull
  public final PickerView numberPickerMinute;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final CustomFontTextView txtHead;

  @NonNull
  public final CustomFontTextView txtName;

  @NonNull
  public final CustomFontTextView txtPointTime;

  @NonNull
  public final CustomFontTextView txtRingMethod;

  private ActivityFakeCallEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnSave, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPointTime, @NonNull LinearLayout llRingMethod,
      @NonNull PickerView numberPickerHour, @NonNull PickerView numberPickerMinute,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgSelect,
      @NonNull RecyclerView rvContacts, @NonNull CustomFontTextView txtHead,
      @NonNull CustomFontTextView txtName, @NonNull CustomFontTextView txtPointTime,
      @NonNull CustomFontTextView txtRingMethod) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llName = llName;
    this.llPointTime = llPointTime;
    this.llRingMethod = llRingMethod;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSelect = rgSelect;
    this.rvContacts = rvContacts;
    this.txtHead = txtHead;
    this.txtName = txtName;
    this.txtPointTime = txtPointTime;
    this.txtRingMethod = txtRingMethod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the root's layout_* attributes from the
    // XML are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies the root's layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_fake_call_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallEditBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return, leaving id set to the missing
    // view's id. Lookups stop at the first miss, so if both ll_name and rb_man are absent, only
    // ll_name is reported.
    missingId: {
      id = R.id.btn_save;
      CustomFontButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // llPointTime is filled from R.id.ll_end_answer and, below, llRingMethod from
      // R.id.ll_min_answer, so go by these ids, not the field names, when locating the views in
      // the layout.
      id = R.id.ll_end_answer;
      LinearLayout llPointTime = ViewBindings.findChildViewById(rootView, id);
      if (llPointTime == null) {
        break missingId;
      }

      id = R.id.ll_min_answer;
      LinearLayout llRingMethod = ViewBindings.findChildViewById(rootView, id);
      if (llRingMethod == null) {
        break missingId;
      }

      id = R.id.number_picker_hour;
      PickerView numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.number_picker_minute;
      PickerView numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.txt_head;
      CustomFontTextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // txtName is filled from R.id.tvPhone.
      id = R.id.tvPhone;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_point_time;
      CustomFontTextView txtPointTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPointTime == null) {
        break missingId;
      }

      id = R.id.txt_ring_method;
      CustomFontTextView txtRingMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtRingMethod == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child was found.
      return new ActivityFakeCallEditBinding((RelativeLayout) rootView, btnSave, llName,
          llPointTime, llRingMethod, numberPickerHour, numberPickerMinute, rbMan, rbWoman, rgSelect,
          rvContacts, txtHead, txtName, txtPointTime, txtRingMethod);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, for example ending in id/btn_save, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
