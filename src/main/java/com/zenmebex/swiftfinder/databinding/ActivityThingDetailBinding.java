/*
 * Wraps the inflated thing-detail layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each child by
 * resource id in a fixed order and calls the private constructor only after every lookup succeeds,
 * so a returned instance never holds a null field. The root FrameLayout is kept private and handed
 * out through getRoot.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.indicator.TrackIndicatorView;

/**
 * The constructor is private, so bind is the only way to create an instance, and the final fields
 * never change after binding.
 */
public final class ActivityThingDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind passes the same object as framePanel.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ConstraintLayout constraintPanel;

  @NonNull
  public final RelativeLayout relativePanelTop;

  /**
   * This field is not found by a child lookup: bind passes the cast root view here, so framePanel
   * and getRoot() are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final RelativeLayout relativePanelMid;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final LinearLayout linearFifth;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final RelativeLayout relativePanelBottom;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final TrackIndicatorView trackIndicator;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final ViewPager pager;

  /**
   * Only stores references, because bind has already null-checked every child. Many parameters
   * share a type, such as the six ImageViews, so swapping two arguments still compiles but binds
   * the wrong views.
   */
  private ActivityThingDetailBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView imageTop,
      @NonNull ConstraintLayout constraintPanel, @NonNull RelativeLayout relativePanelTop,
      @NonNull FrameLayout framePanel, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth, @NonNull ImageView imageSixth,
      @NonNull RelativeLayout relativePanelMid, @NonNull LinearLayout linearFirst,
      @NonNull LinearLayout linearSecond, @NonNull LinearLayout linearThird,
      @NonNull LinearLayout linearFourth, @NonNull LinearLayout linearFifth,
      @NonNull ProgressBar progressSpinner, @NonNull RelativeLayout relativePanelBottom,
      @NonNull CustomFontTextView titleText, @NonNull TrackIndicatorView trackIndicator,
      @NonNull CustomFontTextView subtitleText, @NonNull ViewPager pager) {
    this.rootFrame = rootFrame;
    this.imageTop = imageTop;
    this.constraintPanel = constraintPanel;
    this.relativePanelTop = relativePanelTop;
    this.framePanel = framePanel;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.relativePanelMid = relativePanelMid;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.linearFifth = linearFifth;
    this.progressSpinner = progressSpinner;
    this.relativePanelBottom = relativePanelBottom;
    this.titleText = titleText;
    this.trackIndicator = trackIndicator;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityThingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still lets it build layout
    // params for the root. Attaching happens in the next step, and attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_thing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. The block ends in a return, so code after it runs only through a break.
    missingId: {
      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.constraint_panel;
      ConstraintLayout constraintPanel = ViewBindings.findChildViewById(rootView, id);
      if (constraintPanel == null) {
        break missingId;
      }

      id = R.id.relative_panel_top;
      RelativeLayout relativePanelTop = ViewBindings.findChildViewById(rootView, id);
      if (relativePanelTop == null) {
        break missingId;
      }

      // The root is cast only after three lookups, so a layout missing image_top reports that id
      // before a wrong root type would be noticed.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.image_fourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.image_sixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.relative_panel_mid;
      RelativeLayout relativePanelMid = ViewBindings.findChildViewById(rootView, id);
      if (relativePanelMid == null) {
        break missingId;
      }

      id = R.id.linear_first;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = R.id.linear_second;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = R.id.linear_third;
      LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
      if (linearThird == null) {
        break missingId;
      }

      id = R.id.linear_fourth;
      LinearLayout linearFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearFourth == null) {
        break missingId;
      }

      id = R.id.linear_fifth;
      LinearLayout linearFifth = ViewBindings.findChildViewById(rootView, id);
      if (linearFifth == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.relative_panel_bottom;
      RelativeLayout relativePanelBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativePanelBottom == null) {
        break missingId;
      }

      id = R.id.title_text3;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.track_indicator;
      TrackIndicatorView trackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trackIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle_text3;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast again for the private root field and rootFrame fills framePanel, so both
      // arguments are the same object.
      return new ActivityThingDetailBinding((FrameLayout) rootView, imageTop, constraintPanel,
          relativePanelTop, rootFrame, imageFirst, imageSecond, imageThird, imageFourth, imageFifth,
          imageSixth, relativePanelMid, linearFirst, linearSecond, linearThird, linearFourth,
          linearFifth, progressSpinner, relativePanelBottom, titleText, trackIndicator,
          subtitleText, pager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing pager gives a message ending in ":id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
