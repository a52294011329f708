/*
 * Connects PermissionActivity's three annotated fields to views in its layout, and routes taps on
 * the grant button and the not-now text to its single onClick(View) method, which tells them apart
 * by id. unbind reverses this by clearing the fields and removing both listeners, and it may run
 * only once per instance.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View view2131296422;

  private View view2131297833;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name if the layout lacks the id or holds a view
    // of another type.
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_grant_access, "field 'btnGrantAccess' and method 'onClick'");
    target.btnGrantAccess = Utils.castView(view, R.id.btn_grant_access, "field 'btnGrantAccess'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so that onClick's switch can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_now, "field 'tvNotNow' and method 'onClick'");
    target.tvNotNow = Utils.castView(view, R.id.tv_not_now, "field 'tvNotNow'", TextView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the member, so the activity's fields can still
    // be cleared after the binding lets go of it.
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermission = null;
    target.btnGrantAccess = null;
    target.tvNotNow = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
  }
}
