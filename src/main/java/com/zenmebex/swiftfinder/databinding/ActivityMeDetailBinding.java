/*
 * Binds the activity_me_detail layout, whose root is a SwipeRefreshLayout. inflate creates the
 * tree and hands its root to bind. bind finds ten child views by id in order, casts the root, and
 * passes it to the constructor twice, once as rootLayout and once as refreshLayout. Five fields
 * are filled from ids prefixed with detail whose names differ from the field names. The first id
 * not found stops bind with a NullPointerException that names it.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityMeDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final NhView dataView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id: bind stores the root itself here, so this is the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView captionText;

  @NonNull
  public final CustomFontTextView detailText;

  @NonNull
  public final CustomFontTextView footerText;

  /**
   * refreshLayout and rootLayout are given the same SwipeRefreshLayout; every other argument is a
   * child found in bind.
   */
  private ActivityMeDetailBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout infoLayout, @NonNull NhView dataView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull CustomFontTextView captionText, @NonNull CustomFontTextView detailText,
      @NonNull CustomFontTextView footerText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.dataView = dataView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the SwipeRefreshLayout root itself, which bind can
    // cast; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_me_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.dataView;
      NhView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // The recyclerView field is backed by the id detailRecyclerView, so a miss here reports that
      // id.
      id = R.id.detailRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast partway through: a root that is not a SwipeRefreshLayout throws ClassCastException
      // after the first five lookups have succeeded and before the text lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.detailTitleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailSubtitleText;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailCaptionText;
      CustomFontTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailText;
      CustomFontTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detailFooterText;
      CustomFontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast again for rootLayout; both root arguments are the same object.
      return new ActivityMeDetailBinding((SwipeRefreshLayout) rootView, avatarImage, badgeImage,
          infoLayout, dataView, recyclerView, refreshLayout, titleText, subtitleText, captionText,
          detailText, footerText);
    }
    // Reached only through a break, so id is the id of the first missing view, for example
    // detailFooterText if only the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
