/*
 * Connects NoPhoneActivity to its layout: it fills the textView field and routes clicks on the two
 * answer buttons to insClick and notInsClick. The button views are kept in fields so unbind can
 * detach their listeners and drop every reference.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class NoPhoneActivity_ViewBinding implements Unbinder {
  private NoPhoneActivity target;

  private View insClickView;

  private View notInsClickView;

  @UiThread
  public NoPhoneActivity_ViewBinding(NoPhoneActivity target) {
    // An Activity is not a View, so the window's decor view is the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoPhoneActivity_ViewBinding(final NoPhoneActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ins, "method 'insClick'");
    insClickView = view;
    // The butterknife DebouncingOnClickListener ignores a second click that follows too closely
    // after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_int, "method 'notInsClick'");
    notInsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notInsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPhoneActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Listeners are removed before the view fields are nulled, because the removal needs those
    // references.
    insClickView.setOnClickListener(null);
    insClickView = null;
    notInsClickView.setOnClickListener(null);
    notInsClickView = null;
  }
}
