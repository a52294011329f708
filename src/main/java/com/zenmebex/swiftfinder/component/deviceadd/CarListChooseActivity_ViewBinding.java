/*
 * Binds the picker activity's list view and wires the add-new-car view to onAddNewVehicleClicked
 * through a debouncing click listener. unbind clears the field and the listener and may run once
 * only.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class CarListChooseActivity_ViewBinding implements Unbinder {
  private CarListChooseActivity target;

  private View addNewVehicleView;
  @UiThread
  public CarListChooseActivity_ViewBinding(CarListChooseActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarListChooseActivity_ViewBinding(CarListChooseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_rv_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_add_new_car, "method 'onAddNewVehicleClicked'");
    addNewVehicleView  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewVehicleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the closure's reference to the activity.
    addNewVehicleView.setOnClickListener(null);
    addNewVehicleView  = null;
  }
}
