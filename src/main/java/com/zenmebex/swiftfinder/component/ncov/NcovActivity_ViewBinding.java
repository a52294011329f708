/*
 * Wires NcovActivity's views and click handlers in the constructor and undoes this in unbind. The
 * one-argument constructor uses the window's decor view as the search root. Each clickable view is
 * kept in a field so unbind can detach its listener. The close button and the web refresh button
 * bind only a method, with no activity field.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

/**
 * Binds NcovActivity's views and click handlers. findRequiredView fails when an id is missing from
 * the layout. DebouncingOnClickListener drops rapid repeat clicks.
 */
public class NcovActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private NcovActivity target;

  /**
   * Refresh button view, held only so unbind can remove its listener.
   */
  private View view7f090250;

  private View view7f09024f;

  private View view7f09020b;

  private View view7f090219;

  private View view7f090267;

  @UiThread
  public NcovActivity_ViewBinding(NcovActivity target) {
    // The decor view contains the activity's content layout, so every bound id is found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NcovActivity_ViewBinding(final NcovActivity target, View source) {
    this.target = target;

    target.fragmentMap = Utils.findRequiredViewAsType(source, R.id.fragment_map, "field 'fragmentMap'", FrameLayout.class
    );
    View view;
    // Each view is looked up once, then cast for the field and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_map_refresh, "field 'ivMapRefresh' and method 'onRefreshClick'");
    target.ivMapRefresh = Utils.castView(view, R.id.iv_map_refresh, "field 'ivMapRefresh'", ImageView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_locator, "field 'ivMapLocator' and method 'onLocatorClick'");
    target.ivMapLocator = Utils.castView(view, R.id.iv_map_locator, "field 'ivMapLocator'", ImageView.class);
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocatorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // btn_close has no activity field; only its click is routed, to onClose.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'refresh'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NcovActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first, then nulls the activity's fields.
    this.target = null;

    target.fragmentMap = null;
    target.ivMapRefresh = null;
    target.ivMapLocator = null;
    target.ivBack = null;

    // Removes the listeners before dropping the references, so the views no longer call into the
    // activity.
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
