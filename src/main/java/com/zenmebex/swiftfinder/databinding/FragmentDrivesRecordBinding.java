/*
 * Binds the fragment_drives_record layout to typed fields: an AnimatedPieView, an image, two
 * relative layouts, ten custom-font text views and a divider, all under a ScrollView root. inflate
 * builds the layout, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up each required view by ID in a fixed order. If one is absent it throws a
 * NullPointerException naming the first missing ID, so a returned binding has every field set.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FragmentDrivesRecordBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AnimatedPieView pieView;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final CustomFontTextView fourthText;

  @NonNull
  public final CustomFontTextView fifthText;

  @NonNull
  public final CustomFontTextView sixthText;

  @NonNull
  public final CustomFontTextView seventhText;

  @NonNull
  public final CustomFontTextView eighthText;

  @NonNull
  public final CustomFontTextView ninthText;

  @NonNull
  public final CustomFontTextView tenthText;

  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only path to an instance; bind calls it only after every lookup
   * returned non-null, which is what backs the NonNull marks on the public fields.
   */
  private FragmentDrivesRecordBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull AnimatedPieView pieView, @NonNull RelativeLayout layoutFirst,
      @NonNull RelativeLayout layoutSecond, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText,
      @NonNull CustomFontTextView fourthText, @NonNull CustomFontTextView fifthText,
      @NonNull CustomFontTextView sixthText, @NonNull CustomFontTextView seventhText,
      @NonNull CustomFontTextView eighthText, @NonNull CustomFontTextView ninthText,
      @NonNull CustomFontTextView tenthText, @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pieView = pieView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false, and attaching, when asked, is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_drives_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivesRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still set; for example, if imageView is found but pieView is not, the message
    // names pie_view.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches below rootView, so the root itself is never matched; a view of
      // another class under this ID fails the cast instead of yielding null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pie_view;
      AnimatedPieView pieView = ViewBindings.findChildViewById(rootView, id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.first_text;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text2;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text2;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text2;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text2;
      CustomFontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Field names do not track IDs: sixthText comes from R.id.tv_drives and secondText from
      // R.id.second_text2, so renaming an ID in the layout means editing its lookup here.
      id = R.id.tv_drives;
      CustomFontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventh_text2;
      CustomFontTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      CustomFontTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      CustomFontTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenth_text2;
      CustomFontTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // Typed as plain View, so any view class under separator_view is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the ScrollView cast throws ClassCastException if the layout
      // root is another type.
      return new FragmentDrivesRecordBinding((ScrollView) rootView, imageView, pieView, layoutFirst,
          layoutSecond, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          seventhText, eighthText, ninthText, tenthText, divider);
    }
    // getResourceName turns the failing integer ID back into its package:type/entry name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
