/*
 * Binds the fragment_fm layout, whose LinearLayout root holds an action button, a text input, two
 * icons and two nested LinearLayouts. inflate creates the root, adds it to the parent only when
 * asked, and passes it to bind. bind checks six IDs in order and throws naming the first missing
 * one. The seventh field needs no lookup because it is the root itself, so the root must be a
 * LinearLayout for both casts to succeed.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;

public final class FragmentFmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton actionButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  /**
   * Private; only bind calls it, after every lookup succeeded.
   */
  private FragmentFmBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton actionButton, @NonNull EditText inputText,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThird) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which ID the exception reports when several are absent: with no
      // action_button and no input_text, the message names action_button.
      id = R.id.action_button;
      CustomFontButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      // iconSecond is bound from R.id.arrow_view, so the field name does not match the layout ID.
      id = R.id.arrow_view;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a field.
      LinearLayout layoutThird = (LinearLayout) rootView;

      // The root argument and layoutThird are the same LinearLayout, so getRoot() and layoutThird
      // return one object and changes through either affect the whole layout.
      return new FragmentFmBinding((LinearLayout) rootView, actionButton, inputText, iconFirst,
          iconSecond, layoutFirst, layoutSecond, layoutThird);
    }
    // id still holds the failed lookup's ID when control breaks here, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
