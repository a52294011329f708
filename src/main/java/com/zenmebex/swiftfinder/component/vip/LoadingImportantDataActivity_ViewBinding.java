/*
 * Binds the loading image view into the activity's ivLoading field and clears it again on unbind.
 * No click handlers are involved.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class LoadingImportantDataActivity_ViewBinding implements Unbinder {
  private LoadingImportantDataActivity target;

  @UiThread
  public LoadingImportantDataActivity_ViewBinding(LoadingImportantDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingImportantDataActivity_ViewBinding(LoadingImportantDataActivity target, View source) {
    this.target = target;

    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingImportantDataActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
  }
}
