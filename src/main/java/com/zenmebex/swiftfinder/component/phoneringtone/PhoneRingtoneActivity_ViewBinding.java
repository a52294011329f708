/*
 * Binds the activity's RecyclerView field for ButterKnife: the constructors look up
 * rv_phone_ringtones in the given view, or the window's decor view, and fail if it is missing or
 * of another type. unbind nulls the field again.
 */
package com.zenmebex.swiftfinder.component.phoneringtone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PhoneRingtoneActivity_ViewBinding implements Unbinder {
  private PhoneRingtoneActivity target;

  @UiThread
  public PhoneRingtoneActivity_ViewBinding(PhoneRingtoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRingtoneActivity_ViewBinding(PhoneRingtoneActivity target, View source) {
    this.target = target;

    target.rvPhoneRingtones = Utils.findRequiredViewAsType(source, R.id.rv_phone_ringtones, "field 'rvPhoneRingtones'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRingtoneActivity target = this.target;
    // Clearing target on the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoneRingtones = null;
  }
}
