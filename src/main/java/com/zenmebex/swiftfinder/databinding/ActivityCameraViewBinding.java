/*
 * Binds R.layout.activity_camera_view, whose RelativeLayout root holds a CameraView, a
 * RelativeLayout of controls and six ImageView buttons. Callers go through inflate or bind. bind
 * resolves each child by id and passes them, with the cast root, to the private constructor, so an
 * instance exists only when every view was found. The fields are final and public, and the root is
 * read through getRoot.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.zenmebex.swiftfinder.R;

public final class ActivityCameraViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonOne;

  @NonNull
  public final ImageView buttonTwo;

  @NonNull
  public final ImageView buttonThree;

  @NonNull
  public final ImageView buttonFour;

  @NonNull
  public final ImageView buttonFive;

  /**
   * A view of the CameraView library type. The binding only holds the reference and calls no
   * method on it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final RelativeLayout controlsLayout;

  /**
   * buttonSix is looked up after controlsLayout rather than with the other buttons, and its
   * constructor parameter comes last, so position here does not follow the button numbering.
   */
  @NonNull
  public final ImageView buttonSix;

  /**
   * The six ImageView parameters share one type, so a swap in the call from bind would compile and
   * silently exchange buttons.
   */
  private ActivityCameraViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonOne, @NonNull ImageView buttonTwo, @NonNull ImageView buttonThree,
      @NonNull ImageView buttonFour, @NonNull ImageView buttonFive, @NonNull CameraView cameraView,
      @NonNull RelativeLayout controlsLayout, @NonNull ImageView buttonSix) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.cameraView = cameraView;
    this.controlsLayout = controlsLayout;
    this.buttonSix = buttonSix;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the new root rather than parent; addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    // Order: the five buttons, then camera_view, controls_layout and button_six. With both
    // camera_view and button_one missing, button_one is reported because it is checked first.
    missingId: {
      id = R.id.button_one;
      ImageView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      ImageView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.button_three;
      ImageView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_four;
      ImageView buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.button_five;
      ImageView buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.button_six;
      ImageView buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      return new ActivityCameraViewBinding((RelativeLayout) rootView, buttonOne, buttonTwo,
          buttonThree, buttonFour, buttonFive, cameraView, controlsLayout, buttonSix);
    }
    // Turns the int id into its resource name, so the message shows, for example, a name ending in
    // id/camera_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
