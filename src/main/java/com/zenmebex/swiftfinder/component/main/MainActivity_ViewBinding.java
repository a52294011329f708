/*
 * Wires MainActivity's layout views to the activity's fields and taps to its handler methods, and
 * undoes that wiring in unbind. The two-argument constructor looks up each view by id under a root
 * view, stores typed references on the activity, and attaches debounced click listeners that call
 * back into it. The one-argument form uses the window's decor view as the root, so the activity's
 * content view must already be set. Each clickable view is also kept in a field here so unbind can
 * detach its listener later. unbind works once: it clears the activity's fields, then the
 * listeners, and a second call throws.
 */
package com.zenmebex.swiftfinder.component.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.MenuView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Views that get click listeners are held only so unbind can remove those listeners; each
   * listener captures the activity passed to the constructor.
   */
  private View muteClickView;

  private View msgClickView;

  private View settingsClickView;

  private View searchClickView;

  private View addDeviceClickView;

  private View addClickView;

  private View clearSearchClickView;

  private View searchButtonClickView;

  private View placeSearchBackClickView;

  private View permissionAllowClickView;

  private View permissionCloseClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With the decor view as the root, binding before the content view is set makes the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent; the quoted description
    // is used only in that message.
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'muteClick'");
    // castView also throws IllegalStateException if the found view is not an ImageView, so a
    // layout type change surfaces here rather than at first use.
    target.ivMute = Utils.castView(view, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    muteClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap calls muteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.muteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onMsgClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClick();
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step and
    // throws on a missing id or wrong type.
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tv_badge_count, "field 'tvBadgeCount'", TextView.class);
    target.rlPermission = Utils.findRequiredViewAsType(source, R.id.rl_permission, "field 'rlPermission'", RelativeLayout.class);
    target.tvPermissionLocation = Utils.findRequiredViewAsType(source, R.id.tv_permission_location, "field 'tvPermissionLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onSettingClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.menu_view = Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'menu_view'", MenuView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onPlaceSearchClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceSearchClick();
      }
    });
    // Optional lookup: ivTitleBack is null when the layout has no iv_title_back, so activity code
    // using it must check for null.
    target.ivTitleBack = Utils.findOptionalViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_device, "method 'addDeviceClick'");
    target.ivAddDevice = Utils.castView(view, R.id.iv_add_device, "field 'ivAddDevice'", ImageView.class);
    addDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDeviceClick();
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_add may be absent. Plain findViewById returns null, castView passes that null through to
    // tvAdd, and the listener is attached only when the view exists.
    view = source.findViewById(R.id.tv_add);
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    if (view != null) {
      addClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.addObject();
        }
      });
    }
    // The search container, result list, no-result panel and input field are optional and may be
    // null. iv_clear, tv_search and iv_back below are required, so the layout must still contain
    // those three ids.
    target.rlSearchPlace = Utils.findOptionalViewAsType(source, R.id.rl_search_place, "field 'rlSearchPlace'", RelativeLayout.class);
    target.rlPlaceSearchResult = Utils.findOptionalViewAsType(source, R.id.rl_place_search_result, "field 'rlPlaceSearchResult'", RelativeLayout.class);
    target.rlNoResult = Utils.findOptionalViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.rvPlace = Utils.findOptionalViewAsType(source, R.id.rv_place, "field 'rvPlace'", RecyclerView.class);
    target.etPlaceSearch = Utils.findOptionalViewAsType(source, R.id.et_search, "field 'etPlaceSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClearPlaceSearchText'");
    target.ivClearSearchText = Utils.castView(view, R.id.iv_clear, "field 'ivClearSearchText'", ImageView.class);
    clearSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearPlaceSearchText();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onPlaceSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceSearch();
      }
    });
    // iv_back gets no activity field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onPlaceSearchBack'");
    placeSearchBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceSearchBack();
      }
    });
    // The permission buttons are bound for clicks only; the banner itself is rlPermission above.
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
    MainActivity target = this.target;
    // Throws on a second call because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any of these fields gets null instead of a detached
    // view.
    target.ivMute = null;
    target.ivMsg = null;
    target.tvBadgeCount = null;
    target.rlPermission = null;
    target.tvPermissionLocation = null;
    target.ivSettings = null;
    target.bottomBar = null;
    target.menu_view = null;
    target.ivLogo = null;
    target.ivSearch = null;
    target.ivTitleBack = null;
    target.ivAddDevice = null;
    target.actionbar = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.rlSearchPlace = null;
    target.rlPlaceSearchResult = null;
    target.rlNoResult = null;
    target.rvPlace = null;
    target.etPlaceSearch = null;
    target.ivClearSearchText = null;
    target.tvSearch = null;

    // Removing listeners stops taps that arrive after unbind from reaching handlers whose view
    // fields are now null, and drops each listener's reference to the activity.
    muteClickView.setOnClickListener(null);
    muteClickView = null;

    msgClickView.setOnClickListener(null);
    msgClickView = null;

    settingsClickView.setOnClickListener(null);
    settingsClickView = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;

    addDeviceClickView.setOnClickListener(null);
    addDeviceClickView = null;

    // addClickView is set only when tv_add existed during binding, so it is checked before use.
    if (addClickView != null) {
      addClickView.setOnClickListener(null);
      addClickView = null;
    }

    clearSearchClickView.setOnClickListener(null);
    clearSearchClickView = null;

    searchButtonClickView.setOnClickListener(null);
    searchButtonClickView = null;

    placeSearchBackClickView.setOnClickListener(null);
    placeSearchBackClickView = null;

    permissionAllowClickView.setOnClickListener(null);
    permissionAllowClickView = null;

    permissionCloseClickView.setOnClickListener(null);
    permissionCloseClickView = null;
  }
}
