/*
 * Holds the six text views of layout_place_type, exposed as label1 to label6 under a LinearLayout
 * root. bind looks up each one by its matching id in numeric order and builds the holder only if
 * all six exist; otherwise it throws with the name of the first missing id. The inflate overloads
 * create the tree and pass its root to bind.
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

public final class LayoutPlaceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six labels are required: a layout lacking any of them fails in bind rather than leaving a
   * null field.
   */
  @NonNull
  public final CustomFontTextView label1;

  @NonNull
  public final CustomFontTextView label2;

  @NonNull
  public final CustomFontTextView label3;

  @NonNull
  public final CustomFontTextView label4;

  @NonNull
  public final CustomFontTextView label5;

  @NonNull
  public final CustomFontTextView label6;

  /**
   * Private, with bind as its only caller.
   */
  private LayoutPlaceTypeBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView label1,
      @NonNull CustomFontTextView label2, @NonNull CustomFontTextView label3,
      @NonNull CustomFontTextView label4, @NonNull CustomFontTextView label5,
      @NonNull CustomFontTextView label6) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the root itself; parent.addView follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_place_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if label4 and label6 are both absent, id holds label4's id at the break, so
    // that is the name reported.
    missingId: {
      id = R.id.label1;
      CustomFontTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      CustomFontTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      CustomFontTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      CustomFontTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      CustomFontTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      CustomFontTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException here.
      return new LayoutPlaceTypeBinding((LinearLayout) rootView, label1, label2, label3, label4,
          label5, label6);
    }
    // Uses the resource name so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
