/*
 * Connects EditProfileActivity's annotated fields to views in its layout and routes avatar and add
 * clicks to onAvatarClick() and onAddClick(); unbind() undoes both.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Kept so that unbind() can detach the click listeners.
   */
  private View viewAvatar;

  private View viewAdd;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has the wrong
    // type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onAvatarClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    viewAvatar = view;
    // DebouncingOnClickListener ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_family, "field 'rvPeople'", RecyclerView.class);
    target.tvVipDeadline = Utils.findRequiredViewAsType(source, R.id.tv_vip_deadline, "field 'tvVipDeadline'", TextView.class);
    target.rlEditEmergency = Utils.findRequiredViewAsType(source, R.id.rl_edit_emergency, "field 'rlEditEmergency'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onAddClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind() throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views.
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.etName = null;
    target.rvPeople = null;
    target.tvVipDeadline = null;
    target.rlEditEmergency = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
