/*
 * Wraps an inflated drive-record list item and exposes its nine child views as typed final fields,
 * so callers read them without repeated lookups. The inflate overloads build the view tree from
 * the item_drive_record layout and hand its root to bind. bind resolves each child by id in a
 * fixed order. It then either returns a fully populated binding or throws with the name of the
 * first id it could not find. getRoot returns the RelativeLayout root that bind received.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.drive.view.StrokeTextView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemDriveRecordBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot; bind fills it by casting the
   * passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final StrokeTextView strokeTextOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final CustomFontTextView textThree;

  @NonNull
  public final CustomFontTextView textFour;

  @NonNull
  public final StrokeTextView strokeTextTwo;

  @NonNull
  public final CustomFontTextView textFive;

  private ItemDriveRecordBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull CustomFontTextView textOne,
      @NonNull StrokeTextView strokeTextOne, @NonNull CustomFontTextView textTwo,
      @NonNull CustomFontTextView textThree, @NonNull CustomFontTextView textFour,
      @NonNull StrokeTextView strokeTextTwo, @NonNull CustomFontTextView textFive) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textOne = textOne;
    this.strokeTextOne = strokeTextOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.strokeTextTwo = strokeTextTwo;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent still
    // supplies layout params but the item root, not the parent, comes back; adding it by hand
    // below keeps bind working on the item root.
    View root = inflater.inflate(R.layout.item_drive_record, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriveRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this block with
    // id still naming the failed view; for example, a missing textThree leaves id at
    // R.id.textThree and skips the return.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the root's children rather than the root itself, so every field
      // looked up here must be a descendant of the item root.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textOne;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.strokeTextOne;
      StrokeTextView strokeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      CustomFontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.strokeTextTwo;
      StrokeTextView strokeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextTwo == null) {
        break missingId;
      }

      id = R.id.textFive;
      CustomFontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemDriveRecordBinding((RelativeLayout) rootView, cardView, imageView, textOne,
          strokeTextOne, textTwo, textThree, textFour, strokeTextTwo, textFive);
    }
    // Turns the numeric id into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
