/*
 * Binds item_location_history_header, a LinearLayout root with the same six child ids and types as
 * item_location_history_body. Only the names of the three text fields differ: dateText, timeText
 * and countText. Both inflate overloads end in bind, which resolves the children in a fixed order
 * and throws naming the first id it cannot find.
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

public final class ItemLocationHistoryHeaderBinding implements ViewBinding {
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

  /**
   * Bound from date_text, the same id that fills timeText in the body binding.
   */
  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final CustomFontTextView timeText;

  /**
   * Bound from separator_view, so that view must be a CustomFontTextView in this layout too.
   */
  @NonNull
  public final CustomFontTextView countText;

  private ItemLocationHistoryHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView dateText, @NonNull CustomFontTextView timeText,
      @NonNull CustomFontTextView countText) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.dateText = dateText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_location_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // These ids match the ones in item_location_history_body. The search is limited to
      // rootView's descendants, so each binding gets its own layout's views.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.date_text;
      CustomFontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // addressText fills timeText here, so readers of this binding find that view under timeText,
      // not under an address field.
      id = R.id.addressText;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      CustomFontTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Arguments are positional, and dateText, timeText and countText share one type, so the
      // order must match the constructor's parameters.
      return new ItemLocationHistoryHeaderBinding((LinearLayout) rootView, icon, container,
          recyclerView, dateText, timeText, countText);
    }
    // id holds the first id whose lookup returned null, turned into a full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
