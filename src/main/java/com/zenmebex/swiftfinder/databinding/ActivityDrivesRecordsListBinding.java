/*
 * Wraps the activity_drives_records_list layout, whose root is a CoordinatorLayout, giving typed
 * access to the root and eleven descendants: three icons, a header RelativeLayout, a TabLayout,
 * five text views and a ViewPager. inflate creates the view tree and always finishes in bind. bind
 * resolves each descendant in field order and either returns a complete binding or throws, so no
 * field is ever null. The root is held both privately and as the public container field.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityDrivesRecordsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same instance as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView textFirst;

  @NonNull
  public final CustomFontTextView textSecond;

  @NonNull
  public final CustomFontTextView textThird;

  /**
   * Resolved from R.id.pager as the last lookup in bind, so a layout without it fails only after
   * the other ten views were found.
   */
  @NonNull
  public final ViewPager pager;

  private ActivityDrivesRecordsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull RelativeLayout headerLayout, @NonNull TabLayout tabLayout,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull CustomFontTextView textFirst, @NonNull CustomFontTextView textSecond,
      @NonNull CustomFontTextView textThird, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.container = container;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivesRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivesRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater choose layout params for that
    // parent. Attaching happens below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_drives_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivesRecordsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The cast comes before any lookup, so a root of another class throws ClassCastException
    // instead of the missing-view error.
    CoordinatorLayout container = (CoordinatorLayout) rootView;
    // When several views are missing, the error names only the first one reached. For example,
    // with icon_first and pager both absent, the message reports icon_first.
    missingId: {
      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, R.id.icon_first);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, R.id.icon_second);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, R.id.icon_third);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout comes from the Material components library. The generic lookup result is cast to
      // it, so a different view class under tab_layout throws ClassCastException here.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_first;
      CustomFontTextView textFirst = ViewBindings.findChildViewById(rootView, R.id.text_first);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      CustomFontTextView textSecond = ViewBindings.findChildViewById(rootView, R.id.text_second);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      CustomFontTextView textThird = ViewBindings.findChildViewById(rootView, R.id.text_third);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // All eleven lookups passed. rootView is cast once more for the constructor, so rootView and
      // container refer to the same object.
      return new ActivityDrivesRecordsListBinding((CoordinatorLayout) rootView, container,
          iconFirst, iconSecond, iconThird, headerLayout, tabLayout, titleText, subtitleText,
          textFirst, textSecond, textThird, pager);
    }
    // The id left by the last step names the missing view, e.g. "Missing required view with ID:
    // com.zenmebex.swiftfinder:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
