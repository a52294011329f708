/*
 * Wires two clickable views in a NotificationSettingsActivity's view tree to its onHuaWeiClick and
 * onXiaoMiClick methods, and keeps each view so unbind can detach its listener later. The
 * one-argument constructor searches the window's decor view, and the two-argument one accepts any
 * root that holds both ids.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  private View view2131296715;

  private View view2131298048;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both views; the
    // quoted string only labels that error.
    view = Utils.findRequiredView(source, R.id.hua_wei_zones, "method 'onHuaWeiClick'");
    view2131296715 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaWeiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xiao_mi_zones, "method 'onXiaoMiClick'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXiaoMiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
  }
}
