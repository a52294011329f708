/*
 * Attaches a CreateCarViewHolder to its inflated row. The constructor looks up the bg_picture view
 * by id and stores it in the holder's field, and unbind nulls that field again. unbind clears the
 * stored holder first, so a second call throws instead of running twice.
 */
package com.zenmebex.swiftfinder.component.things;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class ThingListAdapter$CreateCarViewHolder_ViewBinding implements Unbinder {
  private ThingListAdapter.CreateCarViewHolder target;

  @UiThread
  public ThingListAdapter$CreateCarViewHolder_ViewBinding(ThingListAdapter.CreateCarViewHolder target,
      View source) {
    this.target = target;

    target.bgPicture = Utils.findRequiredViewAsType(source, R.id.bg_picture, "field 'bgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingListAdapter.CreateCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgPicture = null;
  }
}
