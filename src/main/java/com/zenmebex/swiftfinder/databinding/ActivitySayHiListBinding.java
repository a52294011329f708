/*
 * Binds the activity_say_hi_list layout to a custom-font button and a contacts RecyclerView,
 * either by inflating the layout or by wrapping an existing root. bind checks both children before
 * building the instance. A successful call therefore yields non-null fields, and a missing child
 * yields a NullPointerException naming its id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;

public final class ActivitySayHiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton button;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySayHiListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton button, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySayHiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayHiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_say_hi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayHiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field maps to R.id.button5 and the list to R.id.rv_contacts, so the field names
      // do not follow the layout ids.
      id = R.id.button5;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type fails
      // here with ClassCastException.
      return new ActivitySayHiListBinding((LinearLayout) rootView, button, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
