/*
 * Binds DriveUnitsSettingsActivity's list view with Butter Knife. The constructor looks up the
 * view under the source view and assigns it to the activity's field. unbind clears that field and
 * throws if it is called a second time.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DriveUnitsSettingsActivity_ViewBinding implements Unbinder {
  private DriveUnitsSettingsActivity target;

  @UiThread
  public DriveUnitsSettingsActivity_ViewBinding(DriveUnitsSettingsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveUnitsSettingsActivity_ViewBinding(DriveUnitsSettingsActivity target, View source) {
    this.target = target;

    target.lvUnits = Utils.findRequiredViewAsType(source, R.id.lv_units, "field 'lvUnits'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveUnitsSettingsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUnits = null;
  }
}
