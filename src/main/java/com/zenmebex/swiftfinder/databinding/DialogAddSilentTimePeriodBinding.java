/*
 * Gives typed access to the nine required child views of the dialog_add_silent_time_period layout.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and then call bind. bind finds every child by id and only then builds the binding through
 * the private constructor. A missing child makes bind throw a NullPointerException that names the
 * id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogAddSilentTimePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final CustomFontTextView textThree;

  private DialogAddSilentTimePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton button, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull RelativeLayout layoutThree,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull CustomFontTextView textOne,
      @NonNull CustomFontTextView textTwo, @NonNull CustomFontTextView textThree) {
    this.rootView = rootView;
    this.button = button;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSilentTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSilentTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent supply only layout params; attaching, if requested, is done
    // by the addView below.
    View root = inflater.inflate(R.layout.dialog_add_silent_time_period, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSilentTimePeriodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. After a break it identifies the missing
    // child. Example: if view_one is absent, the button and the three layouts are found first, and
    // the message then names view_one.
    int id;
    missingId: {
      id = R.id.button;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The three layouts are found under silent_-prefixed ids even though the fields are not
      // prefixed, so these are the ids the layout must carry.
      id = R.id.silent_layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.silent_layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.silent_layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // textOne is found under the id text_four, not under a silent_-prefixed id, so text_four is
      // the id this layout must provide for that field.
      id = R.id.text_four;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.silent_text_two;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.silent_text_three;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even after every child was found.
      return new DialogAddSilentTimePeriodBinding((ConstraintLayout) rootView, button, layoutOne,
          layoutTwo, layoutThree, viewOne, viewTwo, textOne, textTwo, textThree);
    }
    // Reached only after a failed lookup; the int id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
