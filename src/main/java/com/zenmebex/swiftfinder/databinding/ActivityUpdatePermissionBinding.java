/*
 * Binds the activity_update_permission layout, a LinearLayout root holding two icons, a nested
 * LinearLayout, a RelativeLayout and five text views. inflate creates the tree and calls bind.
 * bind fetches all nine children by ID and returns the binding only when every one is present. The
 * first missing ID is reported in a NullPointerException, which also stops construction.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityUpdatePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.first_icon2.
   */
  @NonNull
  public final ImageView firstIcon;

  /**
   * Bound to R.id.second_icon2.
   */
  @NonNull
  public final ImageView secondIcon;

  /**
   * Bound to R.id.list_layout2, a LinearLayout inside the root LinearLayout.
   */
  @NonNull
  public final LinearLayout listLayout;

  /**
   * Bound to R.id.content_layout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Bound to R.id.text_view; the remaining text fields use second_text4, third_text6, fourth_text5
   * and fifth_text4.
   */
  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final CustomFontTextView fourthText;

  @NonNull
  public final CustomFontTextView fifthText;

  private ActivityUpdatePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout contentLayout,
      @NonNull CustomFontTextView firstText, @NonNull CustomFontTextView secondText,
      @NonNull CustomFontTextView thirdText, @NonNull CustomFontTextView fourthText,
      @NonNull CustomFontTextView fifthText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.listLayout = listLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_update_permission, parent, false);
    // parent cannot be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePermissionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: when several views are missing, the one whose lookup comes
    // first is named. For example, with first_icon2 absent, later IDs are never searched.
    missingId: {
      id = R.id.first_icon2;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon2;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.list_layout2;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text4;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text6;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text5;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text4;
      CustomFontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityUpdatePermissionBinding((LinearLayout) rootView, firstIcon, secondIcon,
          listLayout, contentLayout, firstText, secondText, thirdText, fourthText, fifthText);
    }
    // Converts the failing int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
