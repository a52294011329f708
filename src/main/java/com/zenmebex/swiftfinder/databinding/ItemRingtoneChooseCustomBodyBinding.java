/*
 * Binds the item_ringtone_choose_custom_body layout, whose root is an EasySwipeMenuLayout from the
 * swipe-menu library. The six children are an icon, a LinearLayout content area, a RelativeLayout
 * action area and three text views. bind looks them up in order and returns only when all six are
 * found. On the first missing one it throws with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemRingtoneChooseCustomBodyBinding implements ViewBinding {
  /**
   * Declared as EasySwipeMenuLayout, so the cast in bind fails with ClassCastException if the
   * layout root becomes any other type.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout here, found by ringtone_content_layout, while fields of the same name in other
   * bindings of this package are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found by the action_layout id.
   */
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  /**
   * Found by duration_text. ItemRingtoneChooseSystemBodyBinding also looks up duration_text, and
   * ringtone_icon too; each lookup searches only the tree passed to its own bind.
   */
  @NonNull
  public final CustomFontTextView durationText;

  private ItemRingtoneChooseCustomBodyBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout actionLayout, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView subtitleText, @NonNull CustomFontTextView durationText) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneChooseCustomBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneChooseCustomBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ringtone_choose_custom_body, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneChooseCustomBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block through break, with id naming the view that was missing.
    missingId: {
      // ringtone_icon is checked first, so an empty tree reports this id before any other.
      id = R.id.ringtone_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ringtone_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ringtone_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ringtone_subtitle_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      CustomFontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // All six children are known to be non-null at this point; only the root cast can still
      // fail.
      return new ItemRingtoneChooseCustomBodyBinding((EasySwipeMenuLayout) rootView, icon,
          contentLayout, actionLayout, titleText, subtitleText, durationText);
    }
    // Example: if ringtone_title_text is absent but the first three views exist, the message ends
    // in ":id/ringtone_title_text", and the last two views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
