/*
 * Binds the activity_tutorials_parking layout, whose root is a ScrollView holding one required
 * CustomFontButton. inflate builds the tree and passes the root to bind. bind finds the button and
 * wraps both views in a new immutable binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;

public final class ActivityTutorialsParkingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound to R.id.actionButton, which is searched for under the root.
   */
  @NonNull
  public final CustomFontButton actionButton;

  private ActivityTutorialsParkingBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of parent because attachToParent is always false here;
    // attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_tutorials_parking, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsParkingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only ID this can report is R.id.actionButton.
    missingId: {
      id = R.id.actionButton;
      CustomFontButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root has to be a ScrollView, or the cast throws ClassCastException.
      return new ActivityTutorialsParkingBinding((ScrollView) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
