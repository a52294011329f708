/*
 * Connects the item_silent_time_period layout to typed fields: two divider views, an icon, a
 * period layout and a title text under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind, which looks up the five children by id in a fixed order and, if all are found,
 * passes them to the private constructor. A binding therefore exists only with every field set.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemSilentTimePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class carrying the top_divider id is accepted.
   */
  @NonNull
  public final View topDivider;

  /**
   * Filled from the view with id ibtn_0001.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout periodLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final View bottomDivider;

  private ItemSilentTimePeriodBinding(@NonNull ConstraintLayout root, @NonNull View topDivider,
      @NonNull ImageView iconView, @NonNull RelativeLayout periodLayout,
      @NonNull CustomFontTextView titleText, @NonNull View bottomDivider) {
    this.root = root;
    this.topDivider = topDivider;
    this.iconView = iconView;
    this.periodLayout = periodLayout;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSilentTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the item gets no parent for its LayoutParams
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSilentTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_silent_time_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSilentTimePeriodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups share this block; a null result breaks to the code after it with id still
    // naming the missing view, so the return is skipped.
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.ibtn_0001;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.period_layout;
      RelativeLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      id = R.id.title_text9;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemSilentTimePeriodBinding((ConstraintLayout) rootView, topDivider, iconView,
          periodLayout, titleText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
