/*
 * Connects a PlaceMsgView to its child views and click handlers, then undoes that in unbind. The
 * constructor fills seven view fields with required lookups, which throw if an id is missing or
 * the view has another type. It routes clicks on the close and map icons to onCloseClick and
 * onMapClick. It keeps those two views in its own fields because unbind, after nulling the
 * target's fields, must still reach them to remove their listeners.
 */
package com.zenmebex.swiftfinder.component.family;

import com.zenmebex.swiftfinder.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlaceMsgView_ViewBinding implements Unbinder {
  private PlaceMsgView target;

  private View ivCloseView;

  private View ivMapView;

  @UiThread
  public PlaceMsgView_ViewBinding(PlaceMsgView target) {
    // Searches the target's own hierarchy, so the target must already hold every bound child.
    this(target, target);
  }

  @UiThread
  public PlaceMsgView_ViewBinding(final PlaceMsgView target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.rlPeopleInfo = Utils.findRequiredViewAsType(source, R.id.rl_people_info, "field 'rlPeopleInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onMapClick'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceMsgView target = this.target;
    // unbind works once: the target is nulled on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvState = null;
    target.ivClose = null;
    target.rlPeopleInfo = null;
    target.ivMap = null;
    target.tvTime = null;
    target.tvAddress = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
  }
}
