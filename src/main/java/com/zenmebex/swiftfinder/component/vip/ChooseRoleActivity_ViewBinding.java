/*
 * Wires the two role buttons of the choose-role layout to onParentsClick and onStudentClick
 * through debouncing click listeners. It keeps the views so unbind can detach them. No activity
 * fields are assigned here, only click handlers.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class ChooseRoleActivity_ViewBinding implements Unbinder {
  private ChooseRoleActivity target;

  /**
   * Neither view has a field in the activity. These references exist only so unbind can remove
   * their listeners.
   */
  private View parentsView;

  private View studentView;

  @UiThread
  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRoleActivity_ViewBinding(final ChooseRoleActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with an error naming the handler method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_parents, "method 'onParentsClick'");
    parentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "method 'onStudentClick'");
    studentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    parentsView.setOnClickListener(null);
    parentsView = null;
    studentView.setOnClickListener(null);
    studentView = null;
  }
}
