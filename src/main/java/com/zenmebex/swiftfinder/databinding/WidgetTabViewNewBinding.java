/*
 * Binds the widget_tab_view_new layout. It uses the same four ids, field types and RelativeLayout
 * root as WidgetTabViewBinding, differing only in the layout it inflates. inflate creates the
 * tree, optionally adds it to a parent, and calls bind. bind returns a binding only when the icon
 * and all three labels are found; otherwise it throws, naming the first missing id.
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

public final class WidgetTabViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomFontTextView labelText1;

  @NonNull
  public final CustomFontTextView labelText2;

  @NonNull
  public final CustomFontTextView labelText3;

  /**
   * Private, reached only after bind has found every view.
   */
  private WidgetTabViewNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull CustomFontTextView labelText1, @NonNull CustomFontTextView labelText2,
      @NonNull CustomFontTextView labelText3) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's layout params; addView attaches it afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_tab_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabViewNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // id tracks the current lookup; the first null breaks out with id still set, so later views
    // are never searched. For example, a layout lacking label_text2_2 finds the icon and
    // label_text1, then reports label_text2_2.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text1;
      CustomFontTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.label_text2_2;
      CustomFontTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      // labelText3 is bound to the tv_name id.
      id = R.id.tv_name;
      CustomFontTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      // Casting requires the given root to be a RelativeLayout.
      return new WidgetTabViewNewBinding((RelativeLayout) rootView, iconImage, labelText1,
          labelText2, labelText3);
    }
    // The numeric id is resolved to its resource name so the exception shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
