/*
 * Fills DoubleClickSettingActivity's rvLanguage field from its layout with Butter Knife and nulls
 * it again on unbind, which throws if called a second time.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DoubleClickSettingActivity_ViewBinding implements Unbinder {
  private DoubleClickSettingActivity target;

  /**
   * For an activity the search root is the window's decor view, so the content view must be set
   * before this runs.
   */
  @UiThread
  public DoubleClickSettingActivity_ViewBinding(DoubleClickSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleClickSettingActivity_ViewBinding(DoubleClickSettingActivity target, View source) {
    this.target = target;

    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleClickSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguage = null;
  }
}
