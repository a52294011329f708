/*
 * Binds the item_add_wifi_zone_bottom layout, a RelativeLayout root holding one required text
 * view. The root doubles as the container field, so container and getRoot() always return the same
 * object. bind needs only a single lookup and throws if text is absent.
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

public final class ItemAddWifiZoneBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView text;

  private ItemAddWifiZoneBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomFontTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWifiZoneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWifiZoneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching, if requested, happens next and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_add_wifi_zone_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWifiZoneBottomBinding bind(@NonNull View rootView) {
    // The root itself is the container.
    RelativeLayout container = (RelativeLayout) rootView;

    // The cast above runs first, so a root of another type fails with ClassCastException before
    // text is searched for.
    int id = R.id.text;
    CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAddWifiZoneBottomBinding((RelativeLayout) rootView, container, text);
  }
}
