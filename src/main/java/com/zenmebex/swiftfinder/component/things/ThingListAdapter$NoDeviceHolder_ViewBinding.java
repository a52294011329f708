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

public class ThingListAdapter$NoDeviceHolder_ViewBinding implements Unbinder {
  private ThingListAdapter.NoDeviceHolder target;

  @UiThread
  public ThingListAdapter$NoDeviceHolder_ViewBinding(ThingListAdapter.NoDeviceHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different type. The
    // quoted field name goes into that error message, so a layout missing one of these ids fails
    // as soon as the holder is built.
    target.bgPicture = Utils.findRequiredViewAsType(source, R.id.bg_picture, "field 'bgPicture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvTrackThingDesc = Utils.findRequiredViewAsType(source, R.id.tv_track_thing_desc, "field 'tvTrackThingDesc'", TextView.class);
    target.rlNoBleobject = Utils.findRequiredViewAsType(source, R.id.rl_no_bleobject, "field 'rlNoBleobject'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingListAdapter.NoDeviceHolder target = this.target;
    // unbind works only once. A second call finds target already null and throws, so the holder's
    // fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgPicture = null;
    target.name = null;
    target.tvTrackThingDesc = null;
    target.rlNoBleobject = null;
  }
}
