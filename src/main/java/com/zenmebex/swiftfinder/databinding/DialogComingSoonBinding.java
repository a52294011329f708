/*
 * Binds the dialog_coming_soon layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up six CustomFontTextView children by id and,
 * when all six exist, wraps them with the RelativeLayout root in a holder whose fields are final.
 * Callers read those public fields and getRoot instead of calling findViewById. bind checks the
 * ids in a fixed order and throws on the first one that is absent, so removing or renaming an id
 * in the layout fails at bind time rather than leaving a null field.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogComingSoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView firstTextView;

  @NonNull
  public final CustomFontTextView secondTextView;

  @NonNull
  public final CustomFontTextView thirdTextView;

  @NonNull
  public final CustomFontTextView fourthTextView;

  @NonNull
  public final CustomFontTextView fifthTextView;

  @NonNull
  public final CustomFontTextView sixthTextView;

  private DialogComingSoonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView firstTextView, @NonNull CustomFontTextView secondTextView,
      @NonNull CustomFontTextView thirdTextView, @NonNull CustomFontTextView fourthTextView,
      @NonNull CustomFontTextView fifthTextView, @NonNull CustomFontTextView sixthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params that
    // match the parent's type without adding the view. Attaching happens separately below, so bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_coming_soon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComingSoonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_refuse;
      // findChildViewById searches the subtrees of the root's children. Its generic result is cast
      // to CustomFontTextView at this assignment, so a view of another type with this id throws
      // ClassCastException here instead of reaching the missing-view path.
      CustomFontTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      CustomFontTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view2;
      CustomFontTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view2;
      CustomFontTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      CustomFontTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogComingSoonBinding((RelativeLayout) rootView, firstTextView, secondTextView,
          thirdTextView, fourthTextView, fifthTextView, sixthTextView);
    }
    // This line runs only after a break. For example, if the first five lookups succeed and
    // R.id.sixth_text_view is absent, id still holds that value, and getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
