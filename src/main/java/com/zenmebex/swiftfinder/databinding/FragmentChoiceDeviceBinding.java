/*
 * Wraps the view tree inflated from the fragment_choice_device layout, whose root must be a
 * LinearLayout, and holds references to four descendant views: two LinearLayouts and two
 * CustomFontTextViews. inflate builds the tree and passes it to bind; bind looks up the four views
 * in order and throws on the first absent one, so a returned binding always has every field set.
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
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FragmentChoiceDeviceBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CustomFontTextView leftText;

  @NonNull
  public final CustomFontTextView rightText;

  /**
   * Private, so bind is the only caller and only after all four lookups succeeded.
   */
  private FragmentChoiceDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull CustomFontTextView leftText, @NonNull CustomFontTextView rightText) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment, if asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choice_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceDeviceBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.left_layout;
      // Searches the root's descendants only, never the root itself; if the root is not a
      // ViewGroup this returns null and binding fails here.
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.left_text;
      CustomFontTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      CustomFontTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new FragmentChoiceDeviceBinding((LinearLayout) rootView, leftLayout, rightLayout,
          leftText, rightText);
    }
    // For example, if left_layout and right_layout were found but left_text was absent, the
    // message ends in "<package>:id/left_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
