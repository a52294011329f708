/*
 * Links a PrivacyDialog to its layout. It looks up the title, body, disagree and agree views by id
 * and wires taps on the last two to notAgree and agree through debouncing listeners. unbind clears
 * those fields, detaches both listeners and refuses a second call, so each construction must be
 * matched by exactly one unbind.
 */
package com.zenmebex.swiftfinder.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View notAgreeView;

  private View agreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, so binding fails on any layout that lacks
    // tv_not_agree.
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'tvNotAgree' and method 'notAgree'");
    target.tvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    notAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'agree'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvBody = null;
    target.tvNotAgree = null;
    target.tvAgree = null;

    // Detaching the listeners means the views stop referencing the dialog once its view is
    // destroyed.
    notAgreeView.setOnClickListener(null);
    notAgreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
