/*
 * Binds the item_ring_choose_system_body layout: an icon and one text view, looked up by id, plus
 * the RelativeLayout root, which also serves as the content layout. Only the two lookups can fail.
 * bind throws on the first that comes back null, naming its id, and otherwise returns the filled
 * holder.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemRingtoneChooseSystemBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView titleText;

  private ItemRingtoneChooseSystemBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout contentLayout,
      @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneChooseSystemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneChooseSystemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ringtone_choose_system_body, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneChooseSystemBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the failed lookup's id; success returns from
    // inside it.
    missingId: {
      // Checked first, so if both looked-up views are absent, this id is the one reported.
      id = R.id.ringtone_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Not a lookup, so it cannot trigger the break and records no id. A non-RelativeLayout root
      // throws ClassCastException here, after ringtone_icon was found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.duration_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same object.
      return new ItemRingtoneChooseSystemBodyBinding((RelativeLayout) rootView, icon, contentLayout,
          titleText);
    }
    // Example: if ringtone_icon is absent, the message ends in ":id/ringtone_icon", and the second
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
