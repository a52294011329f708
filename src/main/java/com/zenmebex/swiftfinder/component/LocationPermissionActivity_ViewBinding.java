/*
 * Wires LocationPermissionActivity to its layout with ButterKnife. The constructor finds
 * iv_location and bt_allow by id, assigns them to the activity's fields, and sets click listeners
 * that call onBtnGrantAccessClicked and onTvNotNowClicked. Both clickable views are kept in fields
 * so unbind can detach their listeners. unbind must run after construction and only once; a second
 * call throws because target is already null.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;

public class LocationPermissionActivity_ViewBinding implements Unbinder {
  private LocationPermissionActivity target;

  private View view2131296422;

  private View view2131297833;

  @UiThread
  public LocationPermissionActivity_ViewBinding(LocationPermissionActivity target) {
    // Views are searched from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationPermissionActivity_ViewBinding(final LocationPermissionActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    // One lookup serves bt_allow both as a field and as a click target. The description string
    // names both so a missing view is reported clearly.
    view = Utils.findRequiredView(source, R.id.bt_allow, "field 'bt_allow' and method 'onBtnGrantAccessClicked'");
    target.bt_allow = Utils.castView(view, R.id.bt_allow, "field 'bt_allow'", CustomFontButton.class);
    view2131296422 = view;
    // DebouncingOnClickListener drops clicks that come right after a handled one, so a double tap
    // does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGrantAccessClicked();
      }
    });
    // tv_not_now is bound only for its click, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_not_now, "method 'onTvNotNowClicked'");
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNotNowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared first so a repeated unbind hits the check above; the field assignments
    // drop the activity's view references.
    this.target = null;
    target.iv_location = null;
    target.bt_allow = null;


    // Removing the listeners releases the anonymous classes that capture target.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
  }
}
