/*
 * Binds MainSafetyActivity's views by id and routes taps on five views to the activity's handlers
 * through debounced listeners, then reverses that in unbind. The one-argument constructor searches
 * the window's decor view, so the content view must be set first. Every lookup is required, so any
 * missing id or wrong view type throws during construction. unbind clears the four view fields,
 * detaches all five listeners and throws on a second call.
 */
package com.zenmebex.swiftfinder.component.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.MenuView;

public class MainSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MainSafetyActivity target;

  /**
   * Kept only so unbind can detach listeners that capture the activity.
   */
  private View muteClickView;

  private View ncovClickView;

  private View settingsClickView;

  private View permissionAllowClickView;

  private View permissionCloseClickView;

  @UiThread
  public MainSafetyActivity_ViewBinding(MainSafetyActivity target) {
    // Uses the decor view as the search root, so required ids must already be in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSafetyActivity_ViewBinding(MainSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'muteClick'");
    target.ivMute = Utils.castView(view, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    muteClickView = view;
    // Debounced: after one handled click, further clicks are ignored until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.muteClick();
      }
    });
    // Found and cast in one step; these views get no listener.
    target.rlPermission = Utils.findRequiredViewAsType(source, R.id.rl_permission, "field 'rlPermission'", RelativeLayout.class);
    target.menu_view = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menu_view'", MenuView.class);
    view = Utils.findRequiredView(source, R.id.tv_ncov2019, "field 'tvNcov2019' and method 'onNcovClick'");
    target.tvNcov2019 = Utils.castView(view, R.id.tv_ncov2019, "field 'tvNcov2019'", TextView.class);
    ncovClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNcovClick();
      }
    });
    // The settings icon is bound for clicks only; MainSafetyActivity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onSettingClick'");
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allow, "method 'onPermissionAllow'");
    permissionAllowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermissionAllow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onPermissionClose'");
    permissionCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermissionClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSafetyActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code reading these fields sees null.
    target.ivMute = null;
    target.rlPermission = null;
    target.menu_view = null;
    target.tvNcov2019 = null;

    // Detaching listeners keeps taps after unbind from calling handlers on an activity whose view
    // fields are cleared.
    muteClickView.setOnClickListener(null);
    muteClickView = null;

    ncovClickView.setOnClickListener(null);
    ncovClickView = null;

    settingsClickView.setOnClickListener(null);
    settingsClickView = null;

    permissionAllowClickView.setOnClickListener(null);
    permissionAllowClickView = null;

    permissionCloseClickView.setOnClickListener(null);
    permissionCloseClickView = null;
  }
}
