/*
 * Binds the item_place_search layout's icon, content layout and two text views into one holder
 * whose fields are never null. Inflating always ends in bind. bind looks up the four children by
 * id in order and either returns a complete binding or throws, naming the first id it could not
 * find.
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

public final class ItemPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from the search_content_layout id rather than content_layout, so a layout edit must
   * keep that id for binding to succeed.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  private ItemPlaceSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout contentLayout, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_search, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the failing id; a successful pass
    // returns from inside it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id name differs from the field name, so this id is the one to look for in the layout.
      id = R.id.search_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting the root happens last, so a wrong root type surfaces as a ClassCastException only
      // after every child was found.
      return new ItemPlaceSearchBinding((RelativeLayout) rootView, icon, contentLayout, titleText,
          subtitleText);
    }
    // If icon and search_content_layout are present but title_text is not, the message ends in
    // ":id/title_text", and subtitle_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
