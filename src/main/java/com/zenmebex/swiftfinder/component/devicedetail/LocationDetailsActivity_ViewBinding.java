/*
 * Connects LocationDetailsActivity's annotated fields to views in its layout and sends cancel and
 * save clicks to its onClick. The constructor looks up each view and stores it on the target, and
 * unbind later clears those fields and listeners. The binder keeps the target and the two
 * clickable views so unbind can undo exactly what the constructor set.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class LocationDetailsActivity_ViewBinding implements Unbinder {
  private LocationDetailsActivity target;

  private View btnCancelView;

  private View btnSaveView;

  @UiThread
  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDetailsActivity_ViewBinding(final LocationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is absent or the view is not a GridView, so layout and
    // field types must stay in step.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", ClearEditText.class);
    target.etFloorDetails = Utils.findRequiredViewAsType(source, R.id.et_floor_details, "field 'etFloorDetails'", ClearEditText.class);
    // Cancel and save are looked up once as plain views, because each is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Kept so unbind can remove the listener after the target's field is nulled.
    btnCancelView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap on cancel does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDetailsActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.gridview = null;
    target.etFloor = null;
    target.etFloorDetails = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.llFloor = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
