/*
 * Binds the activity_location_details layout, a LinearLayout root containing two buttons, two
 * ClearEditText inputs and a GridView, to typed fields. inflate creates the tree and hands it to
 * bind. bind looks up the five children in declaration order and builds the binding only if every
 * one is found. The root itself is bound twice, as getRoot() and as contentLayout.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CustomFontButton firstButton;

  @NonNull
  public final CustomFontButton secondButton;

  @NonNull
  public final ClearEditText firstInput;

  @NonNull
  public final ClearEditText secondInput;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivityLocationDetailsBinding(@NonNull LinearLayout root,
      @NonNull CustomFontButton firstButton, @NonNull CustomFontButton secondButton,
      @NonNull ClearEditText firstInput, @NonNull ClearEditText secondInput,
      @NonNull GridView gridView, @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.gridView = gridView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so the error path names the earliest
    // missing view. For example, if firstInput and gridView are both absent, the message names
    // firstInput.
    missingId: {
      id = R.id.firstButton;
      CustomFontButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      CustomFontButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.firstInput;
      ClearEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      ClearEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // contentLayout is the root view, taken by cast rather than looked up, so no missing-ID
      // check applies to it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ActivityLocationDetailsBinding((LinearLayout) rootView, firstButton, secondButton,
          firstInput, secondInput, gridView, contentLayout);
    }
    // Maps the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
