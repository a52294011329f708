/*
 * Binds SepAlertResultActivity's done button as an optional view, so a layout without btn_done
 * leaves the field null instead of failing. unbind clears the field and throws if called twice.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SepAlertResultActivity_ViewBinding implements Unbinder {
  private SepAlertResultActivity target;

  @UiThread
  public SepAlertResultActivity_ViewBinding(SepAlertResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SepAlertResultActivity_ViewBinding(SepAlertResultActivity target, View source) {
    this.target = target;

    // Still throws if a view with this id exists but is not a Button.
    target.btnDone = Utils.findOptionalViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SepAlertResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
  }
}
