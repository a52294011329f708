/*
 * Binds the activate screen's views to the activity's fields by id and routes clicks on the
 * activate button to onActiveClick through a debouncing listener. unbind reverses this once: it
 * clears the fields and the click listener, and throws if it is called again.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.EditTextWithSpace;

public class ActiveVipActivity_ViewBinding implements Unbinder {
  private ActiveVipActivity target;

  /**
   * Held only so unbind can detach the click listener after the activity's fields have been
   * nulled.
   */
  private View tvActiveView;

  @UiThread
  public ActiveVipActivity_ViewBinding(ActiveVipActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveVipActivity_ViewBinding(final ActiveVipActivity target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithSpace.class);
    View tvActive;
    tvActive = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onActiveClick'");
    target.tvActive = Utils.castView(tvActive, R.id.tv_active, "field 'tvActive'", TextView.class);
    tvActiveView = tvActive;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two activation requests.
    tvActive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveClick();
      }
    });
    target.tvVipMonth = Utils.findRequiredViewAsType(source, R.id.tv_vip_month, "field 'tvVipMonth'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveVipActivity target = this.target;
    // target doubles as the bound flag: a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvActive = null;
    target.tvVipMonth = null;
    target.tvTitle = null;

    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
  }
}
