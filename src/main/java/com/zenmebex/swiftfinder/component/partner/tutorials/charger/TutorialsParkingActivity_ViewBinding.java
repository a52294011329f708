/*
 * Connects TutorialsParkingActivity's btnNext field to the view with id next_btn, and clears that
 * field again on unbind.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TutorialsParkingActivity_ViewBinding implements Unbinder {
  private TutorialsParkingActivity target;

  @UiThread
  public TutorialsParkingActivity_ViewBinding(TutorialsParkingActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialsParkingActivity_ViewBinding(TutorialsParkingActivity target, View source) {
    this.target = target;

    target.btnNext = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialsParkingActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
  }
}
