/*
 * Connects the item_setting_silent_period layout, whose root is an EasySwipeMenuLayout, to typed
 * fields for a content layout, a time layout, and start and end texts. inflate builds the tree and
 * passes it to bind, which finds the four children by id in order and gives them, with the root,
 * to the private constructor. A binding is only returned when every lookup succeeds, so its fields
 * are never null.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ItemSettingSilentPeriodBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the inflated view to EasySwipeMenuLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final EasySwipeMenuLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from the view with id seek_bar_layout, not from an id named after the field.
   */
  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final CustomFontTextView startText;

  @NonNull
  public final CustomFontTextView endText;

  private ItemSettingSilentPeriodBinding(@NonNull EasySwipeMenuLayout root,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout timeLayout,
      @NonNull CustomFontTextView startText, @NonNull CustomFontTextView endText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.timeLayout = timeLayout;
    this.startText = startText;
    this.endText = endText;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSettingSilentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSilentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_silent_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSilentPeriodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out here with id naming that view; later lookups are skipped, so only
    // the first missing id of the four appears in the exception.
    missingId: {
      id = R.id.content_layout3;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.start_text;
      CustomFontTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.end_text;
      CustomFontTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      return new ItemSettingSilentPeriodBinding((EasySwipeMenuLayout) rootView, contentLayout,
          timeLayout, startText, endText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
