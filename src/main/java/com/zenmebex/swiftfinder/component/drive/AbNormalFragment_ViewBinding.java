/*
 * Connects AbNormalFragment to its layout. The constructor looks up the required RecyclerView in
 * the given view and stores it in rvDriveRecord. unbind clears that field and the target, so
 * calling unbind a second time throws.
 */
package com.zenmebex.swiftfinder.component.drive;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenmebex.swiftfinder.R;

public class AbNormalFragment_ViewBinding implements Unbinder {
  private AbNormalFragment target;

  @UiThread
  public AbNormalFragment_ViewBinding(AbNormalFragment target, View source) {
    this.target = target;

    target.rvDriveRecord = findRequiredViewAsType(source, R.id.rv_drive_record, "field 'rvDriveRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbNormalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDriveRecord = null;
  }
}
