/*
 * Binds the fragment_share_tag layout, whose root is a LinearLayout, to six public final child
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child in a fixed order and either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FragmentShareTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  /**
   * Filled from id recycler_view5. textOne and textTwo likewise come from ids text_view and
   * custom_font_text_view12, not from ids matching their names.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final CustomFontTextView textThree;

  private FragmentShareTagBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageOne,
      @NonNull RelativeLayout relativeLayoutOne, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView textOne, @NonNull CustomFontTextView textTwo,
      @NonNull CustomFontTextView textThree) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.relativeLayoutOne = relativeLayoutOne;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentShareTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, while parent still
    // supplies the layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_share_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.relative_layout_one;
      RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOne == null) {
        break missingId;
      }

      id = R.id.recycler_view5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view12;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, and it is checked only after all six lookups
      // have succeeded.
      return new FragmentShareTagBinding((LinearLayout) rootView, imageOne, relativeLayoutOne,
          recyclerView, textOne, textTwo, textThree);
    }
    // Only the first missing id in lookup order is reported. image_one is checked first, so if it
    // is absent, nothing else is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
