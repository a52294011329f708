/*
 * Binds the views of the add-contact-info layout to typed fields so callers reach them without
 * findViewById. A caller either inflates the layout through one of the inflate overloads or hands
 * an already inflated view to bind. Both paths end in bind, which looks up six required children
 * by id and calls the private constructor only after every lookup succeeds. Once built, the fields
 * are final and stay tied to that one view tree.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityAddContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  @NonNull
  public final CustomFontTextView textView4;

  private ActivityAddContactInfoBinding(@NonNull ConstraintLayout root,
      @NonNull CustomFontButton button, @NonNull ImageView imageView,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView textView2,
      @NonNull CustomFontTextView textView3, @NonNull CustomFontTextView textView4) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false gives the view no parent layout params and leaves it
    // detached for the caller to place, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach set it would return the parent
    // rather than the inflated view. Passing the parent still lets it build matching layout
    // params, and the view is then added by hand so that bind receives the new root.
    View root = inflater.inflate(R.layout.activity_add_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Children are looked up in a fixed order and the first absent one stops the search, so only
    // that id appears in the error even if later ones are missing too.
    missingId: {
      id = R.id.button;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view1_3;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2_3;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityAddContactInfoBinding((ConstraintLayout) rootView, button, imageView,
          textView1, textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
