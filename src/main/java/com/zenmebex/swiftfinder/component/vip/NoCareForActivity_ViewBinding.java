/*
 * Hooks two buttons in the activity's layout to its handlers with ButterKnife's debounced click
 * listeners, and removes those listeners on unbind. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. The two-argument constructor finds
 * btn_add_person and btn_already_invite and keeps both views, so unbind can clear them later.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NoCareForActivity_ViewBinding implements Unbinder {
  private NoCareForActivity target;

  private View sendInviteView;

  private View alreadyInviteView;

  @UiThread
  public NoCareForActivity_ViewBinding(NoCareForActivity target) {
    // Passing the decor view lets the lookup search the whole window hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoCareForActivity_ViewBinding(final NoCareForActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, naming the handler in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_add_person, "method 'onSendInvite'");
    sendInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_already_invite, "method 'onAlreadyInvite'");
    alreadyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlreadyInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCareForActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second unbind call throws
    // instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sendInviteView.setOnClickListener(null);
    sendInviteView = null;
    alreadyInviteView.setOnClickListener(null);
    alreadyInviteView = null;
  }
}
