/*
 * Binds the photo-editing tutorial layout: a RelativeLayout root with a clearable text field, an
 * image, an inner panel and four labels. Both inflate overloads inflate without attaching,
 * optionally add the root to parent and then call bind. bind checks the seven children in
 * declaration order and returns an instance only when none is missing, otherwise throwing
 * NullPointerException with the first missing id's name.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityTutorialsEditPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootRelative;

  /**
   * ClearEditText from the app's own view package, looked up under R.id.cet_object_name.
   */
  @NonNull
  public final ClearEditText photoEditField;

  @NonNull
  public final ImageView photoImage;

  /**
   * RelativeLayout nested inside the root and separate from rootRelative; getRoot never returns
   * it.
   */
  @NonNull
  public final RelativeLayout photoPanel;

  @NonNull
  public final CustomFontTextView photoLabelOne;

  @NonNull
  public final CustomFontTextView photoLabelTwo;

  /**
   * Bound from R.id.tv_0006 while its neighbours use descriptive ids, so the id, not the field
   * name, decides which label this is.
   */
  @NonNull
  public final CustomFontTextView photoLabelThree;

  /**
   * Bound from R.id.fourth_text.
   */
  @NonNull
  public final CustomFontTextView photoLabelFour;

  /**
   * Four parameters share the CustomFontTextView type, so the argument order in bind must match
   * this signature exactly; swapping two labels would compile and bind them to the wrong fields.
   */
  private ActivityTutorialsEditPhotoBinding(@NonNull RelativeLayout rootRelative,
      @NonNull ClearEditText photoEditField, @NonNull ImageView photoImage,
      @NonNull RelativeLayout photoPanel, @NonNull CustomFontTextView photoLabelOne,
      @NonNull CustomFontTextView photoLabelTwo, @NonNull CustomFontTextView photoLabelThree,
      @NonNull CustomFontTextView photoLabelFour) {
    this.rootRelative = rootRelative;
    this.photoEditField = photoEditField;
    this.photoImage = photoImage;
    this.photoPanel = photoPanel;
    this.photoLabelOne = photoLabelOne;
    this.photoLabelTwo = photoLabelTwo;
    this.photoLabelThree = photoLabelThree;
    this.photoLabelFour = photoLabelFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static ActivityTutorialsEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The explicit addView below does so only when asked, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_tutorials_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsEditPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found. For
    // example, if photo_panel is absent, the exception reports photo_panel even though the two
    // earlier lookups succeeded.
    missingId: {
      id = R.id.cet_object_name;
      ClearEditText photoEditField = ViewBindings.findChildViewById(rootView, id);
      if (photoEditField == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photo_panel;
      RelativeLayout photoPanel = ViewBindings.findChildViewById(rootView, id);
      if (photoPanel == null) {
        break missingId;
      }

      id = R.id.photo_label_one;
      CustomFontTextView photoLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (photoLabelOne == null) {
        break missingId;
      }

      id = R.id.photo_label_two;
      CustomFontTextView photoLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoLabelTwo == null) {
        break missingId;
      }

      id = R.id.tv_0006;
      CustomFontTextView photoLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (photoLabelThree == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      CustomFontTextView photoLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (photoLabelFour == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root has another type.
      return new ActivityTutorialsEditPhotoBinding((RelativeLayout) rootView, photoEditField,
          photoImage, photoPanel, photoLabelOne, photoLabelTwo, photoLabelThree, photoLabelFour);
    }
    // getResourceName returns a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
