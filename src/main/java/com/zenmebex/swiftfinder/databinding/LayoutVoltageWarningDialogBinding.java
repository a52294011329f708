/*
 * Wraps the voltage warning dialog layout so callers reach its list and two text views as typed
 * fields instead of looking each one up. Both inflate overloads build the view tree and pass it to
 * bind. bind can also take a tree inflated elsewhere; it finds the three children by id in a fixed
 * order and returns an instance holding them. A missing child stops bind with a
 * NullPointerException naming that id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class LayoutVoltageWarningDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView warningList;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView messageText;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once to a view
   * already found in the tree.
   */
  private LayoutVoltageWarningDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView warningList, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.warningList = warningList;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoltageWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoltageWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters. Attaching
    // is done by hand on the next lines, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_voltage_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoltageWarningDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.warning_list;
      ListView warningList = ViewBindings.findChildViewById(rootView, id);
      if (warningList == null) {
        break missingId;
      }

      id = R.id.title_text8;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text4;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutVoltageWarningDialogBinding((RelativeLayout) rootView, warningList,
          titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
