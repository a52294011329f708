/*
 * Binds the item_green_zone layout: a LinearLayout root holding a circular avatar, a RecyclerView
 * and two CustomFontTextView labels. Both inflate overloads end in bind, and a caller may also
 * call bind directly on a view it inflated some other way. bind resolves the four children in a
 * fixed order and builds the holder only when every lookup succeeds. The holder keeps only final
 * references and adds no listeners or other state.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGreenZoneBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView addressText;

  private ItemGreenZoneBinding(@NonNull LinearLayout root, @NonNull CircleImageView avatar,
      @NonNull RecyclerView recyclerView, @NonNull CustomFontTextView nameText,
      @NonNull CustomFontTextView addressText) {
    this.root = root;
    this.avatar = avatar;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGreenZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root's layout
    // params are built for that parent. When attachToParent is true the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_green_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.name_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. It runs only after all four lookups
      // have passed.
      return new ItemGreenZoneBinding((LinearLayout) rootView, avatar, recyclerView, nameText,
          addressText);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, if avatar is found but recycler_view is not, the message ends with the full
    // resource name of recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
