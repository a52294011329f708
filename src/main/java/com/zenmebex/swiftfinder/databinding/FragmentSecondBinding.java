/*
 * Binds fragment_second, a RelativeLayout root with one required CustomFontTextView. inflate
 * builds the tree and delegates to bind, which finds that child or throws a NullPointerException
 * naming its id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named tagIdText but is bound from R.id.txt_tag_id, so a lookup failure reports
   * txt_tag_id.
   */
  @NonNull
  public final CustomFontTextView tagIdText;

  private FragmentSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView tagIdText) {
    this.rootView = rootView;
    this.tagIdText = tagIdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root reaches bind; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.txt_tag_id;
      CustomFontTextView tagIdText = ViewBindings.findChildViewById(rootView, id);
      if (tagIdText == null) {
        break missingId;
      }

      // Cast after the lookup, so a wrong root type shows as ClassCastException only when the text
      // view was found.
      return new FragmentSecondBinding((RelativeLayout) rootView, tagIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
