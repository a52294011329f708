/*
 * Wraps the people-detail screen layout so callers reach its views through typed fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated view straight to bind. bind looks up each
 * required child by id in a fixed order and casts the root to SwipeRefreshLayout. It builds the
 * binding only when every lookup succeeds, and otherwise throws naming the first missing id. All
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same view tree for its whole life.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.drive.view.StrokeTextView;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityPeopleDetailBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as swipeRefresh, because bind
   * takes both from the one root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final NhView nhView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * Refers to the root view, not a descendant, so setting refresh state through this field affects
   * the view returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StrokeTextView titleText;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView ageText;

  @NonNull
  public final CustomFontTextView genderText;

  @NonNull
  public final CustomFontTextView phoneText;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final CustomFontTextView timeText;

  @NonNull
  public final StrokeTextView statusText;

  @NonNull
  public final CustomFontTextView batteryText;

  @NonNull
  public final CustomFontTextView distanceText;

  @NonNull
  public final CustomFontTextView goHereText;

  @NonNull
  public final CustomFontTextView speedText;

  @NonNull
  public final CustomFontTextView signalText;

  @NonNull
  public final CustomFontTextView extraText;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor does no checks and just stores each view.
   */
  private ActivityPeopleDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView addImage, @NonNull ImageView backImage,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView editImage,
      @NonNull ImageView moreImage, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout historyLayout,
      @NonNull NhView nhView, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout itemLayout, @NonNull RelativeLayout secondLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StrokeTextView titleText,
      @NonNull CustomFontTextView nameText, @NonNull CustomFontTextView ageText,
      @NonNull CustomFontTextView genderText, @NonNull CustomFontTextView phoneText,
      @NonNull CustomFontTextView addressText, @NonNull CustomFontTextView timeText,
      @NonNull StrokeTextView statusText, @NonNull CustomFontTextView batteryText,
      @NonNull CustomFontTextView distanceText, @NonNull CustomFontTextView goHereText,
      @NonNull CustomFontTextView speedText, @NonNull CustomFontTextView signalText,
      @NonNull CustomFontTextView extraText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.editImage = editImage;
    this.moreImage = moreImage;
    this.infoLayout = infoLayout;
    this.locationLayout = locationLayout;
    this.historyLayout = historyLayout;
    this.nhView = nhView;
    this.firstLayout = firstLayout;
    this.itemLayout = itemLayout;
    this.secondLayout = secondLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.batteryText = batteryText;
    this.distanceText = distanceText;
    this.goHereText = goHereText;
    this.speedText = speedText;
    this.signalText = signalText;
    this.extraText = extraText;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout and returns the root stored at
   * construction, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from
   * any parent ViewGroup.
   */
  @NonNull
  public static ActivityPeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, the view is added separately below, and the inflater returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_people_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the view has been created and, when attachToParent
    // was true, after it has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere; rootView must be a SwipeRefreshLayout and must contain
   * every child id looked up below, or the call throws.
   */
  @NonNull
  public static ActivityPeopleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several children are missing the error names only the
    // earliest one; a layout lacking both back_image and title_text reports back_image.
    missingId: {
      id = R.id.add_image;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so a view that has this id but an incompatible
      // class fails with ClassCastException rather than the missing-view error.
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.nhView;
      NhView nhView = ViewBindings.findChildViewById(rootView, id);
      if (nhView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root itself becomes swipeRefresh; this cast throws ClassCastException, not the
      // missing-view NullPointerException, if the layout's root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title_text;
      StrokeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.name_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.age_text;
      CustomFontTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.gender_text;
      CustomFontTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      CustomFontTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.address_text;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.time_text;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      StrokeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.battery_text;
      CustomFontTextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      CustomFontTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.go_here_text;
      CustomFontTextView goHereText = ViewBindings.findChildViewById(rootView, id);
      if (goHereText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      CustomFontTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.signal_text;
      CustomFontTextView signalText = ViewBindings.findChildViewById(rootView, id);
      if (signalText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      CustomFontTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only when all twenty-six child lookups succeeded. The argument order must match
      // the constructor's parameter list exactly, since many neighbouring parameters share a type
      // and a swap would still compile.
      return new ActivityPeopleDetailBinding((SwipeRefreshLayout) rootView, addImage, backImage,
          avatarImage, editImage, moreImage, infoLayout, locationLayout, historyLayout, nhView,
          firstLayout, itemLayout, secondLayout, swipeRefresh, titleText, nameText, ageText,
          genderText, phoneText, addressText, timeText, statusText, batteryText, distanceText,
          goHereText, speedText, signalText, extraText);
    }
    // Turns the failing numeric id into its full resource name so the message is readable, for
    // example the package name followed by ':id/title_text' when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches layout failures
    // here must expect that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
