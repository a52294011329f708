/*
 * Binds the dialog_tab_edit layout, a LinearLayout root with three text views. inflate inflates
 * without attaching, optionally adds the root to a parent, and passes it to bind. bind looks up
 * the three views by id and throws, naming the first one missing.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogTabEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * secondTab is bound to R.id.start_text, while firstTab and thirdTab use ids with their own
   * names.
   */
  @NonNull
  public final CustomFontTextView firstTab;

  @NonNull
  public final CustomFontTextView secondTab;

  @NonNull
  public final CustomFontTextView thirdTab;

  /**
   * Reachable only from bind, so all three tabs are non-null.
   */
  private DialogTabEditBinding(@NonNull LinearLayout rootLayout,
      @NonNull CustomFontTextView firstTab, @NonNull CustomFontTextView secondTab,
      @NonNull CustomFontTextView thirdTab) {
    this.rootLayout = rootLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTabEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_tab_edit, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabEditBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that is missing.
    int id;
    // Order is firstTab, start_text, thirdTab. If start_text and thirdTab are both absent,
    // start_text is reported.
    missingId: {
      id = R.id.firstTab;
      // R.id.firstTab also appears in other dialog layouts, but the search is confined to this
      // root.
      CustomFontTextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.start_text;
      CustomFontTextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      CustomFontTextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails here.
      return new DialogTabEditBinding((LinearLayout) rootView, firstTab, secondTab, thirdTab);
    }
    // id holds the lookup that returned null, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
