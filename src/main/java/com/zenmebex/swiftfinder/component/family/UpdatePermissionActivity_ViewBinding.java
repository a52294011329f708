/*
 * Binds UpdatePermissionActivity's six view fields to required children of a root view. It sends
 * clicks on tv_send to send and clicks on tv_remind_time to remindMe, and unbind undoes all of it.
 * Both clicked views are kept here so their listeners can be removed after the target's fields are
 * nulled.
 */
package com.zenmebex.swiftfinder.component.family;

import com.zenmebex.swiftfinder.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePermissionActivity_ViewBinding implements Unbinder {
  private UpdatePermissionActivity target;

  private View tvSendView;

  private View remindMeView;

  @UiThread
  public UpdatePermissionActivity_ViewBinding(UpdatePermissionActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePermissionActivity_ViewBinding(final UpdatePermissionActivity target, View source) {
    this.target = target;

    View view;
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'ivBox'", ImageView.class);
    target.tvTimePlceholder = Utils.findRequiredViewAsType(source, R.id.tv_time_plceholder, "field 'tvTimePlceholder'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'send'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.tvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'tvReminderTime'", TextView.class);
    // tv_remind_time backs no field; the binding holds it only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_remind_time, "method 'remindMe'");
    remindMeView = view;
    // Debounced like tv_send, so a quick second tap does not open a second period dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindMe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePermissionActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBox = null;
    target.tvTimePlceholder = null;
    target.tvLastTime = null;
    target.ll2 = null;
    target.tvSend = null;
    target.tvReminderTime = null;

    // Removing the listeners drops their hold on the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    remindMeView.setOnClickListener(null);
    remindMeView = null;
  }
}
