/*
 * Binds RingPhoneActivity's continue button field and sends its taps to the activity's no-argument
 * onClick, keeping the view so unbind can remove the listener. The searched tree must contain
 * btn_continue as a Button, or construction throws.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class RingPhoneActivity_ViewBinding implements Unbinder {
  private RingPhoneActivity target;

  private View view2131296416;

  @UiThread
  public RingPhoneActivity_ViewBinding(RingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingPhoneActivity_ViewBinding(RingPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingPhoneActivity target = this.target;
    // Throws on a second unbind, so callers must release this binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
