/*
 * Binds the shorter drive-record item. The inflate overloads create the item_drive_record_simply
 * tree, and bind looks up six descendants in order, stopping at the first missing one and throwing
 * with its resource name. Every public field is non-null once a binding exists, since construction
 * happens only after all lookups succeed. getRoot returns the RelativeLayout root that bind
 * received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.drive.view.StrokeTextView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemDriveRecordSimplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StrokeTextView strokeText;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  private ItemDriveRecordSimplyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull StrokeTextView strokeText,
      @NonNull CustomFontTextView textOne, @NonNull CustomFontTextView textTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.strokeText = strokeText;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriveRecordSimplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriveRecordSimplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards on request, so the returned binding always wraps
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_drive_record_simply, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriveRecordSimplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If, for example, contentLayout is absent, id is R.id.contentLayout when the break happens,
    // and the lookups after it are never attempted.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The strokeText field is filled from the id strokeTextTwo; the layout has to carry that id,
      // not one matching the field name.
      id = R.id.strokeTextTwo;
      StrokeTextView strokeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeText == null) {
        break missingId;
      }

      // textOne comes from the id recordTextOne, and textTwo below from recordSimplyTextTwo.
      id = R.id.recordTextOne;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.recordSimplyTextTwo;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a wrongly typed root surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ItemDriveRecordSimplyBinding((RelativeLayout) rootView, cardView, imageView,
          contentLayout, strokeText, textOne, textTwo);
    }
    // Reports the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
