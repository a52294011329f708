/*
 * Looks up CameraActivity's views under a root view, stores them in the activity's fields, and
 * wires four clickable views to its handler methods; unbind reverses all of this. Each clickable
 * view is also kept in a private field here, so unbind can still detach its listener after the
 * activity's own fields are cleared. The constructor must run after the layout exists. unbind may
 * run only once per binding, because a second call throws.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.zenmebex.swiftfinder.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Kept only so unbind can remove the listener set on iv_switch_flash; the three view fields
   * below do the same for iv_photo, iv_take_picture and iv_switch_camera.
   */
  private View view2131296916;

  private View view2131296863;

  private View view2131296920;

  private View view2131296915;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Searches from the window's decor view, so the content view must already be set or a required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is absent or the cast to
    // the field's type fails.
    view = Utils.findRequiredView(source, R.id.iv_switch_flash, "field 'ivSwitchFlash' and method 'onSwitchFlashClick'");
    target.ivSwitchFlash = Utils.castView(view, R.id.iv_switch_flash, "field 'ivSwitchFlash'", ImageView.class);
    view2131296916 = view;
    // The anonymous listener captures target, so the activity stays reachable through this view
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchFlashClick();
      }
    });
    target.newCameraview = Utils.findRequiredViewAsType(source, R.id.new_cameraview, "field 'newCameraview'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onPhotoClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    target.ivPictureMask = Utils.findRequiredViewAsType(source, R.id.iv_picture_mask, "field 'ivPictureMask'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_picture, "field 'ivTakePicture' and method 'onTakePictureClick'");
    target.ivTakePicture = Utils.castView(view, R.id.iv_take_picture, "field 'ivTakePicture'", ImageView.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClick();
      }
    });
    // iv_switch_camera gets a click handler but no field on the activity, so it is stored only
    // here.
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "method 'onSwitchCameraClick'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the check above.
    this.target = null;

    target.ivSwitchFlash = null;
    target.newCameraview = null;
    target.ivPhoto = null;
    target.ivPictureMask = null;
    target.ivTakePicture = null;

    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}
