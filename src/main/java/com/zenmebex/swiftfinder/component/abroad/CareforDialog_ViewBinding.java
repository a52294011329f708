/*
 * Connects CareforDialog to its inflated layout. The constructor looks up the avatar, body and
 * safe views into the dialog's fields, and makes the close view call closeDialog; unbind undoes
 * all of it. Each lookup throws when the view is missing, naming the quoted field or method.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CareforDialog_ViewBinding implements Unbinder {
  private CareforDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeDialogView;

  @UiThread
  public CareforDialog_ViewBinding(final CareforDialog target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    closeDialogView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one fast double tap calls
    // closeDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareforDialog target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvBody = null;
    target.tvSafe = null;

    // Removing the listener drops its reference to the dialog.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
