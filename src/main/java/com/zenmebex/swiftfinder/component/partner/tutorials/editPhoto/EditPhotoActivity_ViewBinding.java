/*
 * Wires EditPhotoActivity's ivPhoto and cetObjectName fields to their views, and routes taps on
 * the skip, save, camera and photo library views to the matching activity methods. The four
 * clicked views are kept in fields so unbind can remove their listeners and drop the references.
 * After unbind, the activity's two view fields are null again.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  private View skipView;

  private View saveView;

  private View cameraView;

  private View phoneLibraryView;

  @UiThread
  public EditPhotoActivity_ViewBinding(EditPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, naming the field or method in the
    // message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.cetObjectName = Utils.findRequiredViewAsType(source, R.id.cet_object_name, "field 'cetObjectName'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_skip, "method 'onSkipClick'");
    skipView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one is handled,
    // so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onCameraClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_library, "method 'onPhoneLibraryClick'");
    phoneLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLibraryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhotoActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cetObjectName = null;

    // Each listener is removed before its view is dropped, so the views no longer call into the
    // activity.
    skipView.setOnClickListener(null);
    skipView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    phoneLibraryView.setOnClickListener(null);
    phoneLibraryView = null;
  }
}
