/*
 * Binds the activity_no_carefor layout, a RelativeLayout root with three custom-font text views.
 * The inflate overloads inflate the layout detached and delegate to bind. bind resolves each view
 * by id in a fixed order and either returns the binding or throws an exception naming the first
 * missing id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityNoCareforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView addDevice;

  @NonNull
  public final CustomFontTextView enableDevice;

  @NonNull
  public final CustomFontTextView showMyDevice;

  private ActivityNoCareforBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView addDevice, @NonNull CustomFontTextView enableDevice,
      @NonNull CustomFontTextView showMyDevice) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.enableDevice = enableDevice;
    this.showMyDevice = showMyDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoCareforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoCareforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The addView below attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_carefor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoCareforBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // addDevice is filled from the view with id text_one. The field name and the id differ, so
      // search the layout for text_one when tracing this field.
      id = R.id.text_one;
      CustomFontTextView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.enable_device;
      // A view found under this id that is not a CustomFontTextView throws ClassCastException at
      // the assignment, not a null result.
      CustomFontTextView enableDevice = ViewBindings.findChildViewById(rootView, id);
      if (enableDevice == null) {
        break missingId;
      }

      id = R.id.show_my_device;
      CustomFontTextView showMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (showMyDevice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ActivityNoCareforBinding((RelativeLayout) rootView, addDevice, enableDevice,
          showMyDevice);
    }
    // If addDevice's view is missing, the message reads "Missing required view with ID:
    // <package>:id/text_one", not a name built from the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
