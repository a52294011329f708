/*
 * Connects a ShootingActivity to its window's views: it finds each required view by id, stores it
 * in the activity's fields and sets click listeners that call its handlers. The four clickable
 * views are kept here so unbind can detach their listeners. Afterwards it nulls every field and
 * drops the target. A second unbind throws, because the target reference also serves as the flag
 * that shows the bindings are live.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class ShootingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private ShootingActivity target;

  /**
   * These four fields hold the close button, the right arrow, the left arrow and the sheet's close
   * button, in that order.
   */
  private View view7f090219;

  private View view7f09026a;

  private View view7f090246;

  private View view7f09021a;

  @UiThread
  public ShootingActivity_ViewBinding(ShootingActivity target) {
    // The decor view is the root of the whole window, so it covers every view set by the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootingActivity_ViewBinding(final ShootingActivity target, View source) {
    this.target = target;

    View view;
    // The header is cast to ShootHeaderView so the activity can set its time listener.
    target.shootHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'shootHeaderView'", ShootHeaderView.class);
    // The close button is found once and used both for the ivClose field and for the closeActivity
    // click.
    view = Utils.findRequiredView(source, R.id.iv_shooting_close, "field 'ivClose' and method 'closeActivity'");
    target.ivClose = Utils.castView(view, R.id.iv_shooting_close, "field 'ivClose'", ImageView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    // These labels and the sheet root are only stored as fields and get no listeners.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
    target.tvDied = Utils.findRequiredViewAsType(source, R.id.tv_died, "field 'tvDied'", TextView.class);
    target.tvHurt = Utils.findRequiredViewAsType(source, R.id.tv_hurt, "field 'tvHurt'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ll_sheet_root_shooting = Utils.findRequiredViewAsType(source, R.id.ll_sheet_root_shooting, "field 'll_sheet_root_shooting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onLeftClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    target.tvShootingDesc = Utils.findRequiredViewAsType(source, R.id.tv_shooting_desc, "field 'tvShootingDesc'", TextView.class);
    target.llShootingDesc = Utils.findRequiredViewAsType(source, R.id.ll_shooting_desc, "field 'llShootingDesc'", LinearLayout.class);
    // The sheet's close button has no field; it is bound only for its click, so view7f09021a is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_shooting_close_2, "method 'closeBottomDialog'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBottomDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootingActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that reads these fields after unbind sees null.
    target.shootHeaderView = null;
    target.ivClose = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvMiles = null;
    target.tvDied = null;
    target.tvHurt = null;
    target.tvMore = null;
    target.ll_sheet_root_shooting = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.tvShootingDesc = null;
    target.llShootingDesc = null;

    // Each listener is an anonymous class holding the activity, so it is removed before the stored
    // view is dropped.
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
  }
}
