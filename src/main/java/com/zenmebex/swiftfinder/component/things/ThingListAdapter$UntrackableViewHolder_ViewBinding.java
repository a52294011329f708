/*
 * Fills the six view fields of an UntrackableViewHolder from its row by id, and nulls them again
 * on unbind. A required id that is absent or holds a view of the wrong type makes the constructor
 * throw.
 */
package com.zenmebex.swiftfinder.component.things;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ThingsActionView;

public class ThingListAdapter$UntrackableViewHolder_ViewBinding implements Unbinder {
  private ThingListAdapter.UntrackableViewHolder target;

  @UiThread
  public ThingListAdapter$UntrackableViewHolder_ViewBinding(
      ThingListAdapter.UntrackableViewHolder target, View source) {
    this.target = target;

    target.bgPicture = Utils.findRequiredViewAsType(source, R.id.bg_picture, "field 'bgPicture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.leftTriangle = Utils.findRequiredViewAsType(source, R.id.left_triangle, "field 'leftTriangle'", ImageView.class);
    // rl_untrack must be a RelativeLayout in the row layout, because the typed lookup checks the
    // class.
    target.rlUntrack = Utils.findRequiredViewAsType(source, R.id.rl_untrack, "field 'rlUntrack'", RelativeLayout.class);
    target.thingsActionView = Utils.findRequiredViewAsType(source, R.id.things_action_view, "field 'thingsActionView'", ThingsActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingListAdapter.UntrackableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.bgPicture = null;
    target.name = null;
    target.location = null;
    target.leftTriangle = null;
    target.rlUntrack = null;
    target.thingsActionView = null;
  }
}
