/*
 * Wraps the activity_drives_history_list layout, whose root is a LinearLayout, and holds typed
 * references to that root and nine views inside it. Callers get an instance from inflate, which
 * builds the view tree and then hands it to bind, or from bind directly on a tree they already
 * have. bind resolves every child in a fixed order and either returns a fully populated binding or
 * throws, so no field is ever null. The private constructor only stores what bind found.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityDrivesHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly under this name, because bind fills both from one
   * cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwitchCompat historySwitch;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final RecyclerView historyList;

  /**
   * bind fills this field from R.id.subtitle_text, so it follows whatever view the layout gives
   * that id.
   */
  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final CustomFontTextView textFirst;

  /**
   * bind fills this field from R.id.text_third.
   */
  @NonNull
  public final CustomFontTextView textSecond;

  private ActivityDrivesHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SwitchCompat historySwitch,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull RecyclerView historyList, @NonNull CustomFontTextView titleText,
      @NonNull ImageView iconFourth, @NonNull CustomFontTextView textFirst,
      @NonNull CustomFontTextView textSecond) {
    this.rootView = rootView;
    this.container = container;
    this.historySwitch = historySwitch;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.historyList = historyList;
    this.titleText = titleText;
    this.iconFourth = iconFourth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivesHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivesHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type while leaving attaching to the next step. If attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_drives_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivesHistoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // This cast runs before any child lookup, so a root of another class throws ClassCastException
    // instead of the missing-view error.
    LinearLayout container = (LinearLayout) rootView;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.history_switch;
      // findChildViewById searches rootView's descendants, and its generic result is cast to the
      // declared type. A view of another class under this id therefore throws ClassCastException
      // rather than breaking out.
      SwitchCompat historySwitch = ViewBindings.findChildViewById(rootView, R.id.history_switch);
      if (historySwitch == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, R.id.icon_first);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon_second);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, R.id.icon_third);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, R.id.history_list);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, R.id.icon_fourth);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.text_first;
      CustomFontTextView textFirst = ViewBindings.findChildViewById(rootView, R.id.text_first);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_third;
      CustomFontTextView textSecond = ViewBindings.findChildViewById(rootView, R.id.text_third);
      if (textSecond == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView is cast again for the first argument,
      // so rootView and container hold the same view.
      return new ActivityDrivesHistoryListBinding((LinearLayout) rootView, container, historySwitch,
          iconFirst, iconSecond, iconThird, historyList, titleText, iconFourth, textFirst,
          textSecond);
    }
    // getResourceName returns package:type/entry. For example, a missing icon_first gives "Missing
    // required view with ID: com.zenmebex.swiftfinder:id/icon_first".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
