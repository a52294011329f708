/*
 * Binds item_location_history_body: a LinearLayout root with an icon, a bottom container, a
 * RecyclerView and three CustomFontTextView labels. Both inflate overloads end in bind, which
 * resolves six children by id in a fixed order. The first missing child stops binding and is
 * reported by resource name. Several field names differ from the ids they bind, such as timeText
 * from date_text and distanceText from separator_view, so callers rely on the field names rather
 * than the ids.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemLocationHistoryBodyBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView timeText;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final CustomFontTextView distanceText;

  private ItemLocationHistoryBodyBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView timeText, @NonNull CustomFontTextView addressText,
      @NonNull CustomFontTextView distanceText) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
    this.addressText = addressText;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocationHistoryBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_location_history_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // findChildViewById searches only under rootView, so
      // ids shared with other item layouts bind this layout's views.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This id is recyclerView, which is not the same id as the recycler_view used by
      // item_green_zone.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.date_text;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.addressText;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The view with this id must be a CustomFontTextView or a subclass of it. A view of another
      // type would throw ClassCastException at this assignment rather than the missing-view
      // exception.
      id = R.id.separator_view;
      CustomFontTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. timeText, addressText and distanceText share a
      // type, so a swap would still compile.
      return new ItemLocationHistoryBodyBinding((LinearLayout) rootView, icon, container,
          recyclerView, timeText, addressText, distanceText);
    }
    // id is the first id that was not found. For example, if only addressText is missing, the
    // message names addressText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
