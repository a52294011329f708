/*
 * Binds the emergency edit screen's views to its fields with ButterKnife helpers. The one-argument
 * constructor uses the window's decor view as the root. The two-argument one looks up the people
 * list, the divider line and the add button by id, and routes debounced add-button clicks to
 * onAddClick. unbind clears those fields and the listener, and may run only once.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PeopleEmergencyEditActivity_ViewBinding implements Unbinder {
  private PeopleEmergencyEditActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View viewAdd;

  @UiThread
  public PeopleEmergencyEditActivity_ViewBinding(PeopleEmergencyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleEmergencyEditActivity_ViewBinding(final PeopleEmergencyEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rvPeople, "field 'rvPeople'", RecyclerView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onAddClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleEmergencyEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeople = null;
    target.view_line = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
