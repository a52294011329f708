/*
 * Binds the dialog_separation layout to typed fields: a list, a row layout, a switch, a label and
 * a divider under a RelativeLayout root. The inflate overloads inflate without attaching and hand
 * the root to bind. bind finds the five children by id in order and throws on the first one that
 * is absent. Its ids row_layout, first_switch, sixth_label and separator_view are also used by the
 * separation alert binding, but each lookup searches only this root.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogSeparationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rowLayout;

  /**
   * switchControl is bound to R.id.first_switch, textLabel to R.id.sixth_label and divider to
   * R.id.separator_view.
   */
  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final CustomFontTextView textLabel;

  @NonNull
  public final View divider;

  /**
   * Private, so instances exist only through bind with every view found.
   */
  private DialogSeparationBinding(@NonNull RelativeLayout rootLayout, @NonNull ListView listView,
      @NonNull RelativeLayout rowLayout, @NonNull SwitchCompat switchControl,
      @NonNull CustomFontTextView textLabel, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.rowLayout = rowLayout;
    this.switchControl = switchControl;
    this.textLabel = textLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not the parent, because attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_separation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeparationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that is missing.
    int id;
    // Checks go list_view, row_layout, first_switch, sixth_label, separator_view. If only
    // sixth_label is missing, the message names sixth_label.
    missingId: {
      id = R.id.list_view;
      // bind only finds the list; it sets no adapter on it.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.row_layout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.first_switch;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      CustomFontTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting to RelativeLayout makes bind reject a root of another type with
      // ClassCastException.
      return new DialogSeparationBinding((RelativeLayout) rootView, listView, rowLayout,
          switchControl, textLabel, divider);
    }
    // id here is the one whose lookup returned null, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
