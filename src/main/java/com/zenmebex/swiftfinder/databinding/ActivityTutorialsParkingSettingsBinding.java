/*
 * Binds the activity_tutorials_parking_settings layout, a ScrollView root with one required
 * CustomFontButton. It follows the same inflate-then-bind flow as the parking binding but inflates
 * a different layout resource. The only view it looks up has the same ID, R.id.actionButton.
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

public final class ActivityTutorialsParkingSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up by R.id.actionButton inside this layout's tree, not any other.
   */
  @NonNull
  public final CustomFontButton actionButton;

  private ActivityTutorialsParkingSettingsBinding(@NonNull ScrollView rootView,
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
  public static ActivityTutorialsParkingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is unattached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsParkingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach=false so it hands back the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_tutorials_parking_settings, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsParkingSettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A null result breaks out with id still set, so the error path can name the view.
    missingId: {
      id = R.id.actionButton;
      CustomFontButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ScrollView.
      return new ActivityTutorialsParkingSettingsBinding((ScrollView) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
