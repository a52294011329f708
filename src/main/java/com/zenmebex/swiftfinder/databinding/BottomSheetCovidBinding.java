/*
 * Turns the bottom_sheet_covid layout into a holder of its RelativeLayout root, an NcovDetailView,
 * two icons and a footer RelativeLayout. inflate builds the tree and forwards the root to bind.
 * bind finds the four children by id in order and throws a NullPointerException naming the first
 * one it cannot find.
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
import com.zenmebex.swiftfinder.component.ncov.NcovDetailView;

public final class BottomSheetCovidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final NcovDetailView detailView;

  /**
   * This field is filled from the back_icon id, so changes to that id in the layout affect it.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  private BottomSheetCovidBinding(@NonNull RelativeLayout rootLayout,
      @NonNull NcovDetailView detailView, @NonNull ImageView closeIcon,
      @NonNull ImageView shareIcon, @NonNull RelativeLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.detailView = detailView;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching waits for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_covid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCovidBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.detail_view;
      NcovDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The id searched is back_icon, and that name is what the exception reports if this view is
      // absent.
      id = R.id.back_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Example: if detail_view, back_icon and share_icon are found but footer_layout is absent,
      // id is left at R.id.footer_layout, so that name is thrown.
      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top element other than a RelativeLayout fails
      // here.
      return new BottomSheetCovidBinding((RelativeLayout) rootView, detailView, closeIcon,
          shareIcon, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
