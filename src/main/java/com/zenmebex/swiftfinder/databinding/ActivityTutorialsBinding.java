/*
 * Binds the tutorials layout. Inflation creates the RelativeLayout root and hands it to bind,
 * which looks up a page indicator, two labels and a ViewPager by id and builds the instance only
 * if all four exist. The public final fields give callers the views directly, and getRoot returns
 * the root for display.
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
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityTutorialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootRelative;

  /**
   * Indicator from the me.relex.circleindicator library, bound as a separate view from
   * tutorialPager; nothing in this class links the two.
   */
  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final CustomFontTextView firstLabel;

  /**
   * Looked up under R.id.message_text5 rather than an id matching the field name, so renaming that
   * layout id means editing bind.
   */
  @NonNull
  public final CustomFontTextView secondLabel;

  @NonNull
  public final ViewPager tutorialPager;

  private ActivityTutorialsBinding(@NonNull RelativeLayout rootRelative,
      @NonNull CircleIndicator pageIndicator, @NonNull CustomFontTextView firstLabel,
      @NonNull CustomFontTextView secondLabel, @NonNull ViewPager tutorialPager) {
    this.rootRelative = rootRelative;
    this.pageIndicator = pageIndicator;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.tutorialPager = tutorialPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView runs only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.page_indicator;
      CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.first_label;
      CustomFontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.message_text5;
      CustomFontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tutorial_pager;
      ViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if rootView came from a layout with
      // another root type.
      return new ActivityTutorialsBinding((RelativeLayout) rootView, pageIndicator, firstLabel,
          secondLabel, tutorialPager);
    }
    // Turns the unresolved id into its full resource name for the message, such as
    // package:id/tutorial_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
