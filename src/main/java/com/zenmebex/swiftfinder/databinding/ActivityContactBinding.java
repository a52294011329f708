/*
 * Binds R.layout.activity_contact, whose ScrollView root holds a counted input, a message
 * EditText, a RecyclerView and four CustomFontTextView labels. Both inflate paths end in bind.
 * bind resolves the children by id, takes the root itself as scrollView, and passes everything to
 * the private constructor. An instance exists only when every lookup succeeded and the root is a
 * ScrollView.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.EditTextWithCount;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextWithCount inputCount;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as rootView: bind passes the root for both, so scrollView and getRoot() return
   * the same view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomFontTextView labelOne;

  @NonNull
  public final CustomFontTextView labelTwo;

  @NonNull
  public final CustomFontTextView labelThree;

  @NonNull
  public final CustomFontTextView labelFour;

  /**
   * Receives the root twice, as rootView and as scrollView.
   */
  private ActivityContactBinding(@NonNull ScrollView rootView,
      @NonNull EditTextWithCount inputCount, @NonNull EditText messageEdit,
      @NonNull RecyclerView list, @NonNull ScrollView scrollView, @NonNull CustomFontTextView labelOne,
      @NonNull CustomFontTextView labelTwo, @NonNull CustomFontTextView labelThree,
      @NonNull CustomFontTextView labelFour) {
    this.rootView = rootView;
    this.inputCount = inputCount;
    this.messageEdit = messageEdit;
    this.list = list;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent needs a non-null parent, and addView runs
    // before bind checks any child.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.input_count;
      EditTextWithCount inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.message_edit;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      // The same id name that the choose-car binding stores as carList. Each lookup searches only
      // under its own root, so the two bindings do not interfere.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because ViewBindings.findChildViewById skips the view it is
      // given. A root that is not a ScrollView throws ClassCastException here, before any label is
      // checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.label_one;
      CustomFontTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      CustomFontTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      CustomFontTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      CustomFontTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      return new ActivityContactBinding((ScrollView) rootView, inputCount, messageEdit, list,
          scrollView, labelOne, labelTwo, labelThree, labelFour);
    }
    // id still holds the failed lookup; for example, a missing label_three is reported by its
    // resource name, and label_four is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
