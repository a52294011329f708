/*
 * Wraps the root of the add-contact-info help layout, which binds no child views, so bind needs
 * only the root itself.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.swiftfinder.R;

public final class ActivityAddContactInfoHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ActivityAddContactInfoHelpBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddContactInfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactInfoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the new root and not the parent; attachment
    // happens in the next step only when asked.
    View root = inflater.inflate(R.layout.activity_add_contact_info_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactInfoHelpBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear NullPointerException for a null root before the cast. The
    // cast would throw ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddContactInfoHelpBinding((ConstraintLayout) rootView);
  }
}
