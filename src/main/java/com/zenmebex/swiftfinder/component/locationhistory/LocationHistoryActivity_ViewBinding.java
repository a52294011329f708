/*
 * Connects LocationHistoryActivity's view fields and click handlers to its layout. Four views are
 * only looked up into typed fields, four more both fill a field and get a click handler, and
 * iv_zoom gets only a handler. Each handler is a DebouncingOnClickListener that forwards to the
 * matching activity method. The clickable views are kept in fields of their own so that unbind can
 * detach their listeners after the activity's fields are nulled. unbind may run only once.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class LocationHistoryActivity_ViewBinding implements Unbinder {
  private LocationHistoryActivity target;

  private View ivRightClickView;
  private View ivLeftClickView;
  private View historySwitchClickView;
  private View deleteAllClickView;
  private View zoomClickView;

  @UiThread
  public LocationHistoryActivity_ViewBinding(LocationHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationHistoryActivity_ViewBinding(final LocationHistoryActivity target, View source) {
    this.target = target;

    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The same local holds each clickable view in turn: findRequiredView fetches it untyped,
    // castView checks its type for the field, and that same instance receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLeftClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    // The switch is wired as a click, not as a checked-change listener, so onEnableHistoryChecked
    // runs only for user taps and not when code sets the checked state.
    view = Utils.findRequiredView(source, R.id.history_switch, "field 'history_switch' and method 'onEnableHistoryChecked'");
    target.history_switch = Utils.castView(view, R.id.history_switch, "field 'history_switch'", SwitchCompat.class);
    historySwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnableHistoryChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tv_delete_all' and method 'onDeleteAllClick'");
    target.tv_delete_all = Utils.castView(view, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
    deleteAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAllClick();
      }
    });
    // Only a handler is bound for iv_zoom, because the activity has no field for it, but the view
    // must still exist in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onZoomClick'");
    zoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call fail at the check above.
    this.target = null;

    target.rvLocation = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.history_switch = null;
    target.tv_delete_all = null;

    // Listeners are removed through the saved views, because the activity fields were just nulled.
    // Removing them drops the references each listener holds to the activity.
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    historySwitchClickView.setOnClickListener(null);
    historySwitchClickView = null;
    deleteAllClickView.setOnClickListener(null);
    deleteAllClickView = null;
    zoomClickView.setOnClickListener(null);
    zoomClickView = null;
  }
}
