/*
 * Wraps the view tree inflated from the fragment_car_locator_no_device layout and holds direct
 * references to fifteen of its descendant views. inflate inflates the layout and passes the root
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks up each view in a
 * fixed order, throws on the first absent one, and otherwise builds the binding through the
 * private constructor. Its first eleven lookups use the same ids, in the same order, as
 * FragmentCarLocatorBinding.bind, so both layouts must keep those ids for either binding to
 * succeed.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.RoundImageView;

public final class FragmentCarLocatorNoDeviceBinding implements ViewBinding {
  /**
   * bind casts the incoming root to CoordinatorLayout, so the layout's root must be that type or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView second;

  @NonNull
  public final ImageView third;

  @NonNull
  public final ImageView fourth;

  @NonNull
  public final ImageView fifth;

  @NonNull
  public final ImageView sixth;

  @NonNull
  public final ImageView seventh;

  @NonNull
  public final ImageView eighth;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * text1 to text4 are the last four lookups in bind, so a failure among them is reported only
   * after all image and layout views were found.
   */
  @NonNull
  public final CustomFontTextView text1;

  @NonNull
  public final CustomFontTextView text2;

  @NonNull
  public final CustomFontTextView text3;

  @NonNull
  public final CustomFontTextView text4;

  /**
   * Private so that instances come only from bind, after every lookup returned non-null.
   */
  private FragmentCarLocatorNoDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView first, @NonNull ImageView second,
      @NonNull ImageView third, @NonNull ImageView fourth, @NonNull ImageView fifth,
      @NonNull ImageView sixth, @NonNull ImageView seventh, @NonNull ImageView eighth,
      @NonNull RoundImageView roundImage, @NonNull RelativeLayout headerLayout,
      @NonNull CustomFontTextView text1, @NonNull CustomFontTextView text2,
      @NonNull CustomFontTextView text3, @NonNull CustomFontTextView text4) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.roundImage = roundImage;
    this.headerLayout = headerLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarLocatorNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLocatorNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for building the root's layout params; attachment is deferred to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_car_locator_no_device, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarLocatorNoDeviceBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so that, after a break, the error can name the missing view.
    int id;
    // Any failed lookup leaves this labeled block early and skips construction.
    missingId: {
      id = R.id.frame_container;
      // Only descendants of rootView's children are searched, first match in child order wins, and
      // a non-ViewGroup root makes this first lookup return null.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.first;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      ImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      ImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fifth;
      ImageView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.sixth;
      ImageView sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.seventh;
      ImageView seventh = ViewBindings.findChildViewById(rootView, id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.eighth;
      ImageView eighth = ViewBindings.findChildViewById(rootView, id);
      if (eighth == null) {
        break missingId;
      }

      id = R.id.round_image;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      // The result is cast to CustomFontTextView at assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view error.
      CustomFontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      CustomFontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      CustomFontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.ex;
      CustomFontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new FragmentCarLocatorNoDeviceBinding((CoordinatorLayout) rootView, frameContainer,
          first, second, third, fourth, fifth, sixth, seventh, eighth, roundImage, headerLayout,
          text1, text2, text3, text4);
    }
    // For example, if every lookup through text2 succeeded and text3 was absent, id still holds
    // the text3 id and the message ends in "<package>:id/text3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
