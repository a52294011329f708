/*
 * Gives typed access to the view_dialog_bottom layout: a LinearLayout root with a ListView, a
 * CustomFontButton and a CustomFontTextView title. The inflate overloads load the layout and pass
 * its root to bind, which finds the three children by id. It returns a holder with all fields
 * non-null, or throws, naming the first id it did not find.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ViewDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.list_view, and titleText from R.id.title_text2.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final CustomFontButton confirmButton;

  @NonNull
  public final CustomFontTextView titleText;

  private ViewDialogBottomBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull CustomFontButton confirmButton, @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the manual addView below keeps bind working on this
    // layout's root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // The lookup order is list_view, confirmButton, title_text2; id always holds the id of the
    // last lookup tried.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomFontButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text2;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ViewDialogBottomBinding((LinearLayout) rootView, listView, confirmButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
