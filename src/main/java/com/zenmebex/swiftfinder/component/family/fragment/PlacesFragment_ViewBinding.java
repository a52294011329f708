/*
 * Puts the layout's views into PlacesFragment's fields and sends taps on the close icon to
 * onCloseClick; unbind undoes both. The constructor runs on the UI thread after the layout is
 * inflated. unbind may be called only once, because a second call throws.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PlacesFragment_ViewBinding implements Unbinder {
  private PlacesFragment target;

  private View closeView;

  @UiThread
  public PlacesFragment_ViewBinding(final PlacesFragment target, View source) {
    this.target = target;

    // Each required lookup throws and names the field when the id is missing, so a layout without
    // these views fails at bind time.
    target.rlBgPlaces = Utils.findRequiredViewAsType(source, R.id.rl_bg_places, "field 'rlBgPlaces'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // DebouncingOnClickListener ignores rapid repeat taps, so onCloseClick runs once per tap burst.
    closeView = Utils.findRequiredView(source, R.id.iv_add_close, "method 'onCloseClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesFragment target = this.target;
    // target is set to null just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBgPlaces = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;

    // Removing the listener stops the close view from holding a reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
