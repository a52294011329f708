/*
 * Binds the activity_ring_phone layout to one CustomFontButton under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind returns the holder or throws naming
 * btn_continue when that child is absent.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;

public final class ActivityRingPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id btn_continue; it is the only required child.
   */
  @NonNull
  public final CustomFontButton button;

  private ActivityRingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is attached nowhere and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ring_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // With one lookup, btn_continue is the only id the missing-view error can name.
      id = R.id.btn_continue;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRingPhoneBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
