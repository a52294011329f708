/*
 * Binds R.layout.activity_camouflage_edit_people: a LinearLayout root with a name EditText, a
 * CircleImageView avatar, an ImageView, a RelativeLayout and a CustomFontTextView label. inflate
 * hands the new root to bind, which finds each child by id and casts the root. It then either
 * builds the binding, whose fields are final, or throws on the first id it cannot find.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCamouflageEditPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEdit;

  /**
   * A CircleImageView from the de.hdodenhof library. bind only needs it to be found under the root
   * with the avatar id.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView labelText;

  /**
   * Private, so the only way in is bind, which has already rejected every null argument.
   */
  private ActivityCamouflageEditPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameEdit, @NonNull CircleImageView avatar, @NonNull ImageView icon,
      @NonNull RelativeLayout container, @NonNull CustomFontTextView labelText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.avatar = avatar;
    this.icon = icon;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamouflageEditPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamouflageEditPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here. When attachToParent is true the root is
    // added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_camouflage_edit_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamouflageEditPeopleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    // Checked in the order name_edit, avatar, icon, container, label_text, so a layout lacking
    // both icon and label_text fails with icon's name.
    missingId: {
      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_text;
      CustomFontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ActivityCamouflageEditPeopleBinding((LinearLayout) rootView, nameEdit, avatar,
          icon, container, labelText);
    }
    // Reached only through a break, so id holds the first missing view, and the message carries
    // its resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
