/*
 * Binds NotificationPermissionActivity's image view and allow button by id. It routes clicks on
 * bt_allow and tv_not_now to onBtnGrantAccessClicked and onTvNotNowClicked. The two clickable
 * views are kept so unbind can remove their listeners. unbind clears target first and throws if
 * called a second time.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NotificationPermissionActivity_ViewBinding implements Unbinder {
  private NotificationPermissionActivity target;

  private View view2131296422;

  private View view2131297833;

  @UiThread
  public NotificationPermissionActivity_ViewBinding(NotificationPermissionActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationPermissionActivity_ViewBinding(final NotificationPermissionActivity target,
                                                    View source) {
    this.target = target;

    View view;
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    // The layout id is bt_allow but the field is btn_grant_access, cast to Button; the description
    // names the Java field so a missing view reports it.
    view = Utils.findRequiredView(source, R.id.bt_allow, "field 'btn_grant_access' and method 'onBtnGrantAccessClicked'");
    target.btn_grant_access = Utils.castView(view, R.id.bt_allow, "field 'btn_grant_access'", Button.class);
    view2131296422 = view;
    // Debouncing matters here because the first tap opens settings and the second leaves the
    // screen; two taps that close together could do both at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGrantAccessClicked();
      }
    });
    // Bound only for its click; the activity has no field for tv_not_now.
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
    NotificationPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;
    target.iv_location = null;
    target.btn_grant_access = null;


    // Detaching the listeners drops the anonymous classes' hold on target.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
  }
}
