/*
 * Gives typed access to the action bar layout's two required children, a custom-font title and an
 * icon, plus its RelativeLayout root. inflate builds the view tree unattached and passes it to
 * bind, which looks up each child by id and throws for the first one not found.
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

public final class ActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView icon;

  private ActionbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomFontTextView title,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind gets the inflated root
    // rather than the parent that an attaching inflate returns. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break leaves id holding the lookup that failed. For example, if the title is
    // absent, the exception names R.id.title's resource.
    missingId: {
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ActionbarLayoutBinding((RelativeLayout) rootView, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
