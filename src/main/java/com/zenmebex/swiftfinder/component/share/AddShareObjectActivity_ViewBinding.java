/*
 * Wires AddShareObjectActivity's views and Done handler. The constructor finds each required view
 * in source and assigns it to the activity's fields, and sends Done clicks to onDoneClick through
 * a debouncing listener. unbind reverses this and may run only once: a second call throws because
 * target is already null.
 */
package com.zenmebex.swiftfinder.component.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.VerificationCodeView;

public class AddShareObjectActivity_ViewBinding implements Unbinder {
  private AddShareObjectActivity target;

  private View doneView;

  @UiThread
  public AddShareObjectActivity_ViewBinding(AddShareObjectActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShareObjectActivity_ViewBinding(final AddShareObjectActivity target, View source) {
    this.target = target;

    View view;
    target.vCode = Utils.findRequiredViewAsType(source, R.id.vcv_verification_code, "field 'vCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onDoneClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    // Kept so that unbind can detach the click listener from this same view after the activity's
    // fields are cleared.
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShareObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCode = null;
    target.tvDone = null;
    target.tvTips = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
