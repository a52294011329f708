/*
 * Binds the activity_ring_tag layout to one CustomFontButton under a LinearLayout root. inflate
 * builds the views and delegates to bind. bind returns the holder or throws naming button4 when
 * that child is missing.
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

public final class ActivityRingTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id button4; it is the only child this binding requires.
   */
  @NonNull
  public final CustomFontButton button;

  private ActivityRingTagBinding(@NonNull LinearLayout rootView, @NonNull CustomFontButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no container layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below attaches and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ring_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // This is the single lookup, so any missing-view error names button4.
      id = R.id.button4;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ActivityRingTagBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
