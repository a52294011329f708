/*
 * Gives typed access to the views of the activity_tutorials_edit_tag layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up nine required children
 * by ID and hands them, with the root, to the private constructor. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from; inflating again yields
 * a new tree and a new binding. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityTutorialsEditTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.bar_left_text; the field name and the ID differ, so search the layout by the ID.
   */
  @NonNull
  public final CustomFontTextView titleText;

  /**
   * Bound to R.id.bar_right_text, the other side of the same bar as titleText.
   */
  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontButton confirmButton;

  /**
   * Bound to R.id.cet_object_name. The ID also appears in the wireless-charger binding, so each
   * layout carries its own view with that ID.
   */
  @NonNull
  public final ClearEditText tagEditText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Bound to R.id.photo_panel, which is a RelativeLayout nested inside the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CustomFontTextView actionText;

  private ActivityTutorialsEditTagBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull CustomFontButton confirmButton, @NonNull ClearEditText tagEditText,
      @NonNull ImageView iconImage, @NonNull RecyclerView tagList,
      @NonNull RelativeLayout contentLayout, @NonNull CustomFontTextView hintText,
      @NonNull CustomFontTextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
    this.tagEditText = tagEditText;
    this.iconImage = iconImage;
    this.tagList = tagList;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to set as content or add
   * to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's layout_* attributes have no parent to
   * resolve against.
   */
  @NonNull
  public static ActivityTutorialsEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when parent is given. The inflater then uses parent only to build
    // layout params and returns the inflated root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_tutorials_edit_tag, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null leaves the labeled block with id still naming
   * that view. For example, if bar_left_text and bar_right_text are found but btn_finish is not,
   * id ends as R.id.btn_finish and the exception names it.
   */
  @NonNull
  public static ActivityTutorialsEditTagBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar_left_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bar_right_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      CustomFontButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cet_object_name;
      ClearEditText tagEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagEditText == null) {
        break missingId;
      }

      id = R.id.iv_tag_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rv_tag_name;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.photo_panel;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_photo;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout. Otherwise this cast throws ClassCastException
      // even after every lookup succeeded.
      return new ActivityTutorialsEditTagBinding((RelativeLayout) rootView, titleText, subtitleText,
          confirmButton, tagEditText, iconImage, tagList, contentLayout, hintText, actionText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
