/*
 * Turns the activity_wx_login layout into a holder of its RelativeLayout root plus eleven child
 * views: four icons, the bottom LinearLayout, three RelativeLayout rows, two text views and a
 * plain divider View. inflate builds the tree and passes the root to bind, which looks up each
 * child by id in a fixed order and builds the holder only once all eleven are found. The first id
 * that resolves to no view stops the search and is named in a NullPointerException. A layout
 * change that drops or renames any of these ids therefore fails at bind time, not later at use.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityWxLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView qrIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  /**
   * This is typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Only bind calls this, after every lookup succeeded, so all arguments are non-null.
   */
  private ActivityWxLoginBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView wxIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView qrIcon, @NonNull ImageView backIcon,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout wxLayout,
      @NonNull RelativeLayout phoneLayout, @NonNull RelativeLayout emailLayout,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.wxIcon = wxIcon;
    this.closeIcon = closeIcon;
    this.qrIcon = qrIcon;
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.wxLayout = wxLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing, only the first is reported, here
      // wx_icon before the rest.
      id = R.id.wx_icon;
      ImageView wxIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxIcon == null) {
        break missingId;
      }

      // Field names differ from their ids: closeIcon, backIcon and titleText come from
      // wx_close_icon, wx_back_icon and wx_title_text.
      id = R.id.wx_close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.qr_icon;
      ImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.wx_back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      RelativeLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.wx_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        // Example: if every id before wx_title_text is present and that one is absent, id equals
        // R.id.wx_title_text at this break and its name appears in the message.
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a RelativeLayout.
      return new ActivityWxLoginBinding((RelativeLayout) rootView, wxIcon, closeIcon, qrIcon,
          backIcon, bottomLayout, wxLayout, phoneLayout, emailLayout, titleText, subtitleText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
