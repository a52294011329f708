/*
 * Binds activity_sep_alert_setting to 29 typed final fields. Its FrameLayout root holds six
 * images, an avatar, a card, radio groups and buttons, four row layouts, two lists, a switch,
 * custom-font texts and a divider. Both inflate overloads end in bind, which searches the root for
 * each id in a fixed order and builds the instance only when every lookup succeeds. Any absent
 * view aborts the binding with a NullPointerException naming the first missing id, so callers
 * never receive a partly filled binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySepAlertSettingBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here; getRoot
   * returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * firstImage through sixthImage map to the ids firstImage, second_image2, third_image2,
   * fourth_image, fifth_image and sixth_image; match each field by the id used in bind, not by its
   * name.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  /**
   * Typed as the hdodenhof CircleImageView; the layout element with id avatar must be that class,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * radioButton1, radioButton2 and radioButton4 map to radio_button1, radio_button2 and
   * radio_button4, but radioButton3 maps to R.id.first_radio.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * radioGroup1 maps to R.id.radio_group1, while radioGroup2 maps to R.id.radio_group.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * relativeLayout1 to relativeLayout4 map in turn to relative_layout1_2, second_row, third_row
   * and relative_layout4_2.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * recyclerView2 is the view with id first_list, while recyclerView is the view with id
   * recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Bound to R.id.second_switch.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * textView1 to textView3 map to text_view, text_view2_4 and text_view3_7; textView4 maps to
   * action_text and textView5 to text_view5_4.
   */
  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  @NonNull
  public final CustomFontTextView textView4;

  /**
   * Bound to R.id.fourth_icon2; it sits between textView4 and textView5 both in field order and in
   * lookup order.
   */
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final CustomFontTextView textView5;

  /**
   * Typed as plain View, so any element with id divider satisfies the lookup whatever its class.
   */
  @NonNull
  public final View divider;

  /**
   * The argument order mirrors the lookup order in bind. Swapping two arguments of the same type,
   * such as two of the six ImageViews, would still compile but would bind the wrong views to those
   * fields.
   */
  private ActivitySepAlertSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull CircleImageView avatar, @NonNull CardView cardView,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RecyclerView recyclerView2, @NonNull SwitchCompat switchCompat,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView textView2,
      @NonNull CustomFontTextView textView3, @NonNull CustomFontTextView textView4,
      @NonNull ImageView imageView7, @NonNull CustomFontTextView textView5,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.avatar = avatar;
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.recyclerView = recyclerView;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.recyclerView2 = recyclerView2;
    this.switchCompat = switchCompat;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView7 = imageView7;
    this.textView5 = textView5;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachment follows through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sep_alert_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepAlertSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and can
    // name the missing view.
    int id;
    missingId: {
      // Lookups run in field order; if both avatar and divider are absent, the break happens at
      // avatar and only avatar is reported.
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image2;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sixth_image;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radio_button1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.relative_layout1_2;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.second_row;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.third_row;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relative_layout4_2;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.text_view;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2_4;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3_7;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.fourth_icon2;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.text_view5_4;
      CustomFontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.divider;
      // This is the last check, so reaching the constructor means all 29 children were found.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a FrameLayout.
      return new ActivitySepAlertSettingBinding((FrameLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, sixthImage, avatar, cardView, linearLayout,
          radioButton1, radioButton2, radioButton3, radioButton4, recyclerView, radioGroup1,
          radioGroup2, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4,
          recyclerView2, switchCompat, textView1, textView2, textView3, textView4, imageView7,
          textView5, divider);
    }
    // For example, a layout lacking fifth_image stops at that check with id still holding
    // R.id.fifth_image, so the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
