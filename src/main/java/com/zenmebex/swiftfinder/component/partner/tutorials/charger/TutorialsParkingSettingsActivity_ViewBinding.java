/*
 * Binds TutorialsParkingSettingsActivity's btnNext to the next_btn view and releases it on unbind.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TutorialsParkingSettingsActivity_ViewBinding implements Unbinder {
  private TutorialsParkingSettingsActivity target;

  @UiThread
  public TutorialsParkingSettingsActivity_ViewBinding(TutorialsParkingSettingsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialsParkingSettingsActivity_ViewBinding(TutorialsParkingSettingsActivity target,
                                                      View source) {
    this.target = target;

    // Throws an exception naming field 'btnNext' if the layout has no next_btn view.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialsParkingSettingsActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
  }
}
