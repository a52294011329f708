/*
 * Looks up SepAlertTutorialsActivity's enable button, not-now text and description text, all as
 * required views, and sends taps on the first two to the activity's onClick(View), which branches
 * on the view id. The two clickable views are also kept in their own fields, so unbind can detach
 * their listeners after clearing the activity's three fields.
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

public class SepAlertTutorialsActivity_ViewBinding implements Unbinder {
  private SepAlertTutorialsActivity target;

  private View view2131296419;

  private View view2131297833;

  @UiThread
  public SepAlertTutorialsActivity_ViewBinding(SepAlertTutorialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SepAlertTutorialsActivity_ViewBinding(SepAlertTutorialsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enable, "field 'btnEnable' and method 'onClick'");
    target.btnEnable = Utils.castView(view, R.id.btn_enable, "field 'btnEnable'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener helps keep a quick double tap from running onClick twice and
        // opening two result screens.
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
    // The description text has no click handler, so only its field is set and no view reference is
    // kept for unbind.
    target.tvSepDesc = Utils.findRequiredViewAsType(source, R.id.tv_sep_desc, "field 'tvSepDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SepAlertTutorialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnable = null;
    target.tvNotNow = null;
    target.tvSepDesc = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
  }
}
