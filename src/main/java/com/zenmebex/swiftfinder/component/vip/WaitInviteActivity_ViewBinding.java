/*
 * Binds the tv_refresh view to the activity's onRefreshClick through a debounced listener, so
 * rapid repeated taps are dropped. It keeps the view so unbind can remove the listener. The
 * one-argument constructor searches the window's decor view.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class WaitInviteActivity_ViewBinding implements Unbinder {
  private WaitInviteActivity target;

  private View refreshClickView;

  @UiThread
  public WaitInviteActivity_ViewBinding(WaitInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitInviteActivity_ViewBinding(final WaitInviteActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_refresh is missing from the source hierarchy.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onRefreshClick'");
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitInviteActivity target = this.target;
    // A second unbind finds the target already null and throws rather than dereferencing the
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
