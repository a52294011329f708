/*
 * Wraps the view tree inflated from the fragment_car_locator layout and holds direct references to
 * twenty-three of its descendant views, so callers reach them through fields instead of repeated
 * lookups. Either inflate overload inflates the layout and hands the result to bind, or a caller
 * passes an already-inflated tree straight to bind. bind looks up each required view in a fixed
 * order, stops at the first one that is absent and throws, and otherwise builds the binding
 * through the private constructor. Every field is final and set once, so a binding always refers
 * to the views it was created with.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.RoundImageView;

public final class FragmentCarLocatorBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to CoordinatorLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * first to eighth are looked up one after another in bind, so if several are absent the error
   * names the earliest of them in this order.
   */
  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView second;

  @NonNull
  public final ImageView third;

  @NonNull
  public final ImageView fourth;

  @NonNull
  public final ImageView fifth;

  @NonNull
  public final ImageView sixth;

  @NonNull
  public final ImageView seventh;

  @NonNull
  public final ImageView eighth;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtext;

  @NonNull
  public final CustomFontTextView content;

  @NonNull
  public final CustomFontTextView ex;

  @NonNull
  public final CustomFontTextView returnText;

  @NonNull
  public final CustomFontTextView data;

  /**
   * Typed as plain View, so any view class under this id is accepted, while the other fields force
   * a narrower type when their lookup result is assigned.
   */
  @NonNull
  public final View view;

  private FragmentCarLocatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView first, @NonNull ImageView second,
      @NonNull ImageView third, @NonNull ImageView fourth, @NonNull ImageView fifth,
      @NonNull ImageView sixth, @NonNull ImageView seventh, @NonNull ImageView eighth,
      @NonNull RoundImageView roundImage, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout left,
      @NonNull RelativeLayout right, @NonNull RelativeLayout top, @NonNull RelativeLayout bottom,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtext,
      @NonNull CustomFontTextView content, @NonNull CustomFontTextView ex,
      @NonNull CustomFontTextView returnText, @NonNull CustomFontTextView data,
      @NonNull View view) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.roundImage = roundImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.left = left;
    this.right = right;
    this.top = top;
    this.bottom = bottom;
    this.titleText = titleText;
    this.subtext = subtext;
    this.content = content;
    this.ex = ex;
    this.returnText = returnText;
    this.data = data;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, already narrowed to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCarLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachment is always deferred here and done by addView below, so the root is in a hierarchy
    // before bind runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_locator, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarLocatorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the throw.
    missingId: {
      id = R.id.frame_container;
      // findChildViewById searches only the subtrees of rootView's children, in child order, and
      // returns the first match; the root itself is never matched, and a rootView that is not a
      // ViewGroup yields null here, so this first lookup fails.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.first;
      // The generic result is cast to the declared type at assignment, so a view of an unrelated
      // class under this id throws ClassCastException here instead of reaching the error below.
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      ImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      ImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fifth;
      ImageView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.sixth;
      ImageView sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.seventh;
      ImageView seventh = ViewBindings.findChildViewById(rootView, id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.eighth;
      ImageView eighth = ViewBindings.findChildViewById(rootView, id);
      if (eighth == null) {
        break missingId;
      }

      id = R.id.round_image;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtext;
      CustomFontTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.content;
      CustomFontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ex;
      CustomFontTextView ex = ViewBindings.findChildViewById(rootView, id);
      if (ex == null) {
        break missingId;
      }

      id = R.id.return_text;
      CustomFontTextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.data;
      CustomFontTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so every argument is non-null.
      return new FragmentCarLocatorBinding((CoordinatorLayout) rootView, frameContainer, first,
          second, third, fourth, fifth, sixth, seventh, eighth, roundImage, headerLayout,
          contentLayout, left, right, top, bottom, titleText, subtext, content, ex, returnText, data,
          view);
    }
    // Turns the numeric id into its full resource name; for example, if every lookup up to seventh
    // succeeded and eighth was absent, id still holds the eighth id and the message ends in
    // "<package>:id/eighth".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException whichever id is absent, so callers cannot
    // tell views apart by exception type, only by message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
