/*
 * Binds the activity_new_simply_add_device layout: a RelativeLayout root holding buttons, images,
 * a GIF view, a list, progress widgets, several sub-layouts and text views. It also holds an
 * included layout, which is wrapped in its own LayoutSmartchargeConnBinding. The inflate overloads
 * inflate the layout detached and delegate to bind. bind runs 21 id lookups in a fixed order,
 * nesting one binding midway, and then passes every result positionally to the private
 * constructor. Any absent id stops the sequence, and the exception names that id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNewSimplyAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton button;

  /**
   * Holds a nested binding, not a view. The included layout's own views are reached through this
   * object, and its root through its getRoot().
   */
  @NonNull
  public final LayoutSmartchargeConnBinding connectionLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final CustomFontTextView firstText;

  /**
   * Filled from the view with id fl_container, not an id named frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoFinish1;

  @NonNull
  public final ImageView logoFinish2;

  @NonNull
  public final GifImageView progressBlue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView progressText;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Declared as plain View, so any widget type carrying the text_friend id is accepted.
   */
  @NonNull
  public final View textFriend;

  /**
   * textOne to textFour come from ids tv_one to tv_four, but textFive comes from text_five.
   */
  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final CustomFontTextView textThree;

  @NonNull
  public final CustomFontTextView textFour;

  @NonNull
  public final CustomFontTextView textFive;

  private ActivityNewSimplyAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton button, @NonNull LayoutSmartchargeConnBinding connectionLayout,
      @NonNull ImageView firstImage, @NonNull CustomFontTextView firstText,
      @NonNull FrameLayout frame, @NonNull ImageView logo, @NonNull ImageView logoFinish1,
      @NonNull ImageView logoFinish2, @NonNull GifImageView progressBlue,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchLayout,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView progressText,
      @NonNull RelativeLayout contentLayout, @NonNull View textFriend, @NonNull CustomFontTextView textOne,
      @NonNull CustomFontTextView textTwo, @NonNull CustomFontTextView textThree,
      @NonNull CustomFontTextView textFour, @NonNull CustomFontTextView textFive) {
    this.rootView = rootView;
    this.button = button;
    this.connectionLayout = connectionLayout;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.frame = frame;
    this.logo = logo;
    this.logoFinish1 = logoFinish1;
    this.logoFinish2 = logoFinish2;
    this.progressBlue = progressBlue;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.contentLayout = contentLayout;
    this.textFriend = textFriend;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSimplyAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSimplyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attaching happens only in the branch below. That branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_simply_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSimplyAddDeviceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // Each step sets id before its lookup, so the break leaves the failing id behind. The order
      // also fixes the priority: if button and logo are both missing, only button is reported.
      id = R.id.button;
      CustomFontButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      View connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws preempts the
      // checks on later ids.
      LayoutSmartchargeConnBinding binding_connectionLayout = LayoutSmartchargeConnBinding.bind(connectionLayout);

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_finish_1;
      ImageView logoFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (logoFinish1 == null) {
        break missingId;
      }

      id = R.id.logo_finish_2;
      ImageView logoFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (logoFinish2 == null) {
        break missingId;
      }

      id = R.id.progress_blue;
      // GifImageView comes from the android-gif-drawable library. A view with this id of any other
      // class throws ClassCastException on assignment.
      GifImageView progressBlue = ViewBindings.findChildViewById(rootView, id);
      if (progressBlue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      CustomFontTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById skips the
      // view it is given. Its place in the sequence does not affect which id is reported.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.text_friend;
      View textFriend = ViewBindings.findChildViewById(rootView, id);
      if (textFriend == null) {
        break missingId;
      }

      id = R.id.tv_one;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_three;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_four;
      CustomFontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      CustomFontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Arguments are matched by position. Swapping two of the same type, such as textOne and
      // textTwo, still compiles but binds the wrong views, so the order must follow the
      // constructor. The root must also be a RelativeLayout.
      return new ActivityNewSimplyAddDeviceBinding((RelativeLayout) rootView, button,
          binding_connectionLayout, firstImage, firstText, frame, logo, logoFinish1, logoFinish2,
          progressBlue, recyclerView, searchLayout, secondLayout, thirdLayout, progressBar,
          progressText, contentLayout, textFriend, textOne, textTwo, textThree, textFour, textFive);
    }
    // A missing tv_three, for example, yields "Missing required view with ID:
    // <package>:id/tv_three".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
