/*
 * Binds the avatar image, the avatar row and the name field into CareForEditProfileActivity, and
 * sends clicks on the row to onAvatarClick. Only the row gets a listener, so it is the one view
 * kept here for unbind to detach.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CareForEditProfileActivity_ViewBinding implements Unbinder {
  private CareForEditProfileActivity target;

  private View rlAvatarView;

  @UiThread
  public CareForEditProfileActivity_ViewBinding(CareForEditProfileActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareForEditProfileActivity_ViewBinding(final CareForEditProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onAvatarClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    // Debouncing keeps a quick double tap from running onAvatarClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareForEditProfileActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rlAvatar = null;
    target.etName = null;

    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
  }
}
