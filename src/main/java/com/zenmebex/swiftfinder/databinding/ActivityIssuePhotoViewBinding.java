/*
 * Binds the activity_issue_photo_view layout to typed fields: an image view, a count text and a
 * ViewPager under a RelativeLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the three children in order and constructs the binding only when all are found.
 * Otherwise it throws naming the first absent view.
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
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityIssuePhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final CustomFontTextView countText;

  @NonNull
  public final ViewPager photoPager;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private ActivityIssuePhotoViewBinding(@NonNull RelativeLayout root,
      @NonNull ImageView photoImage, @NonNull CustomFontTextView countText,
      @NonNull ViewPager photoPager) {
    this.root = root;
    this.photoImage = photoImage;
    this.countText = countText;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIssuePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssuePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false and attachment is done below. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_issue_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssuePhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // The search order is photoImage, countText, photoPager. For example, if countText and
    // photoPager are both missing, id stops at countText and the message names that view.
    missingId: {
      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.countText;
      CustomFontTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.photoPager;
      ViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // Cast of the root to RelativeLayout; a differently typed root throws ClassCastException
      // after the lookups pass.
      return new ActivityIssuePhotoViewBinding((RelativeLayout) rootView, photoImage, countText,
          photoPager);
    }
    // Turns the ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
