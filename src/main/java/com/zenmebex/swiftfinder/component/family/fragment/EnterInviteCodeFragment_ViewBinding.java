/*
 * Connects EnterInviteCodeFragment to its layout: it stores vCode and tvNext in the fragment, and
 * it makes tv_next call onNextClick on a debounced click. unbind clears both fields and the
 * listener, and a second call to unbind throws.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.VerificationCodeView;

public class EnterInviteCodeFragment_ViewBinding implements Unbinder {
  private EnterInviteCodeFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View nextView;

  @UiThread
  public EnterInviteCodeFragment_ViewBinding(final EnterInviteCodeFragment target, View source) {
    this.target = target;

    target.vCode = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'vCode'", VerificationCodeView.class);
    View view;
    // tv_next is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterInviteCodeFragment target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCode = null;
    target.tvNext = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
