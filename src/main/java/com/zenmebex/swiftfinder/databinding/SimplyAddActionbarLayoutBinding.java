/*
 * Gives typed access to the simply_add_actionbar_layout bar: a RelativeLayout root holding a title
 * label, a back icon, an add icon and a done label. The inflate overloads load the layout and
 * defer to bind, which resolves the four children by id. It either builds a holder with all fields
 * non-null or throws, naming the first id it could not find.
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

public final class SimplyAddActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView titleText;

  /**
   * Bound from R.id.back_icon, not the R.id.iv_back used by SilentModeActionbarLayoutBinding.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView addIcon;

  /**
   * R.id.doneText is also read by ThingsActionViewBinding as its fifthText; each binding searches
   * only beneath the view handed to it.
   */
  @NonNull
  public final CustomFontTextView doneText;

  private SimplyAddActionbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView titleText, @NonNull ImageView backIcon,
      @NonNull ImageView addIcon, @NonNull CustomFontTextView doneText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.addIcon = addIcon;
    this.doneText = doneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplyAddActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplyAddActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so bind gets this layout's
    // root.
    View root = inflater.inflate(R.layout.simply_add_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplyAddActionbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // The order is titleText, back_icon, addIcon, doneText; the first lookup that returns null
    // stops the chain with id still set to that id.
    missingId: {
      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.doneText;
      CustomFontTextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new SimplyAddActionbarLayoutBinding((RelativeLayout) rootView, titleText, backIcon,
          addIcon, doneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
