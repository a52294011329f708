/*
 * Binds the views of the fragment_setting layout to typed fields, so a screen can reach each
 * switch, setting row, text and container without repeating lookups. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or pass an already inflated
 * tree to bind directly. bind resolves every id in a fixed order inside one labeled block. It
 * builds the holder only if all of them are found; the first missing id stops the search and is
 * reported by its resource name in a NullPointerException. The resulting object holds only final
 * references to one inflated tree, and getRoot exposes the ScrollView that must sit at the top of
 * that tree.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.SettingItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder with one final reference per required view. Instances come only from bind through the
 * private constructor, so a holder never exists with any of these references unset or null.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind gets it by casting
   * the view it was given, not by an id lookup.
   */
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * Each public field below is filled from a single id lookup in bind. It stays non-null for the
   * life of the holder, because bind refuses to build the object if any lookup fails.
   */
  @NonNull
  public final SettingItemView settingItemOne;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SettingItemView settingItemTwo;

  @NonNull
  public final SettingItemView settingItemThree;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final SettingItemView settingItemFour;

  @NonNull
  public final SettingItemView settingItemFive;

  @NonNull
  public final SettingItemView settingItemSix;

  @NonNull
  public final SettingItemView settingItemSeven;

  @NonNull
  public final SettingItemView settingItemEight;

  @NonNull
  public final SettingItemView settingItemNine;

  @NonNull
  public final SettingItemView settingItemTen;

  @NonNull
  public final ImageView imageViewOne;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than plain ImageView, so callers
   * can use that subclass's API without casting.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final SettingItemView settingItemEleven;

  @NonNull
  public final SettingItemView settingItemTwelve;

  @NonNull
  public final SettingItemView settingItemThirteen;

  @NonNull
  public final SettingItemView settingItemFourteen;

  @NonNull
  public final SettingItemView settingItemFifteen;

  @NonNull
  public final SettingItemView settingItemSixteen;

  @NonNull
  public final SettingItemView settingItemSeventeen;

  @NonNull
  public final SettingItemView settingItemEighteen;

  @NonNull
  public final SettingItemView settingItemNineteen;

  @NonNull
  public final SettingItemView settingItemTwenty;

  @NonNull
  public final SettingItemView settingItemTwentyOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final LinearLayout linearLayoutFour;

  @NonNull
  public final LinearLayout linearLayoutFive;

  @NonNull
  public final LinearLayout linearLayoutSix;

  @NonNull
  public final LinearLayout linearLayoutSeven;

  @NonNull
  public final LinearLayout linearLayoutEight;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final SettingItemView settingItemTwentyTwo;

  @NonNull
  public final SettingItemView settingItemTwentyThree;

  /**
   * Held as a plain View, so callers get only the View API for it; bind also looks it up without a
   * narrower type.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchCompat switchThree;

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

  @NonNull
  public final SwitchCompat switchFour;

  /**
   * Parameter order matches field order and the argument order in bind. Many neighbouring
   * parameters share a type, so swapping two of the same type would still compile but wire the
   * wrong view to a field; edits here and in bind must stay in step.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootScrollView,
      @NonNull SettingItemView settingItemOne, @NonNull SwitchCompat switchOne,
      @NonNull SettingItemView settingItemTwo, @NonNull SettingItemView settingItemThree,
      @NonNull LinearLayout linearLayoutOne, @NonNull SettingItemView settingItemFour,
      @NonNull SettingItemView settingItemFive, @NonNull SettingItemView settingItemSix,
      @NonNull SettingItemView settingItemSeven, @NonNull SettingItemView settingItemEight,
      @NonNull SettingItemView settingItemNine, @NonNull SettingItemView settingItemTen,
      @NonNull ImageView imageViewOne, @NonNull CircleImageView avatarImage,
      @NonNull ImageView imageViewTwo, @NonNull SettingItemView settingItemEleven,
      @NonNull SettingItemView settingItemTwelve, @NonNull SettingItemView settingItemThirteen,
      @NonNull SettingItemView settingItemFourteen, @NonNull SettingItemView settingItemFifteen,
      @NonNull SettingItemView settingItemSixteen, @NonNull SettingItemView settingItemSeventeen,
      @NonNull SettingItemView settingItemEighteen, @NonNull SettingItemView settingItemNineteen,
      @NonNull SettingItemView settingItemTwenty, @NonNull SettingItemView settingItemTwentyOne,
      @NonNull LinearLayout linearLayoutTwo, @NonNull LinearLayout linearLayoutThree,
      @NonNull LinearLayout linearLayoutFour, @NonNull LinearLayout linearLayoutFive,
      @NonNull LinearLayout linearLayoutSix, @NonNull LinearLayout linearLayoutSeven,
      @NonNull LinearLayout linearLayoutEight, @NonNull SwitchCompat switchTwo,
      @NonNull RelativeLayout relativeLayoutOne, @NonNull RelativeLayout relativeLayoutTwo,
      @NonNull SettingItemView settingItemTwentyTwo,
      @NonNull SettingItemView settingItemTwentyThree, @NonNull View dividerView,
      @NonNull SwitchCompat switchThree, @NonNull CustomFontTextView textOne,
      @NonNull CustomFontTextView textTwo, @NonNull CustomFontTextView textThree,
      @NonNull CustomFontTextView textFour, @NonNull CustomFontTextView textFive,
      @NonNull SwitchCompat switchFour) {
    this.rootScrollView = rootScrollView;
    this.settingItemOne = settingItemOne;
    this.switchOne = switchOne;
    this.settingItemTwo = settingItemTwo;
    this.settingItemThree = settingItemThree;
    this.linearLayoutOne = linearLayoutOne;
    this.settingItemFour = settingItemFour;
    this.settingItemFive = settingItemFive;
    this.settingItemSix = settingItemSix;
    this.settingItemSeven = settingItemSeven;
    this.settingItemEight = settingItemEight;
    this.settingItemNine = settingItemNine;
    this.settingItemTen = settingItemTen;
    this.imageViewOne = imageViewOne;
    this.avatarImage = avatarImage;
    this.imageViewTwo = imageViewTwo;
    this.settingItemEleven = settingItemEleven;
    this.settingItemTwelve = settingItemTwelve;
    this.settingItemThirteen = settingItemThirteen;
    this.settingItemFourteen = settingItemFourteen;
    this.settingItemFifteen = settingItemFifteen;
    this.settingItemSixteen = settingItemSixteen;
    this.settingItemSeventeen = settingItemSeventeen;
    this.settingItemEighteen = settingItemEighteen;
    this.settingItemNineteen = settingItemNineteen;
    this.settingItemTwenty = settingItemTwenty;
    this.settingItemTwentyOne = settingItemTwentyOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.linearLayoutFour = linearLayoutFour;
    this.linearLayoutFive = linearLayoutFive;
    this.linearLayoutSix = linearLayoutSix;
    this.linearLayoutSeven = linearLayoutSeven;
    this.linearLayoutEight = linearLayoutEight;
    this.switchTwo = switchTwo;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.settingItemTwentyTwo = settingItemTwentyTwo;
    this.settingItemTwentyThree = settingItemTwentyThree;
    this.dividerView = dividerView;
    this.switchThree = switchThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.switchFour = switchFour;
  }

  /**
   * Returns the same ScrollView that bind received, so this is the object to place on screen or
   * hand back as the content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Convenience form with no parent. The inflater then has no container to build layout params
   * from, so the root's layout_* attributes are not turned into params and the view is left
   * unattached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_setting and optionally adds it to parent before binding. When attachToParent
   * is true, parent must be a non-null ViewGroup, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new root view rather than
    // parent, while a non-null parent still supplies its layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // The add step runs before bind. If a required view is missing, the root is therefore already
    // inside parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so every entry point checks the same ids in the same order.
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a ScrollView. The final constructor call
   * casts rootView, so a different root type throws ClassCastException, but only after every id
   * has been found.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing resource. The
    // success path leaves through the return at the end of the block, so the code after the block
    // runs only on failure.
    missingId: {
      // Lookups run top to bottom, so when several views are absent, the reported id is the first
      // in this order. For example, if switch_one and setting_item_two are both missing, only
      // switch_one is named.
      id = R.id.setting_item_one;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view has the id. Its result is cast to the declared local type, so a view
      // with the right id but an unrelated class throws ClassCastException here instead of
      // yielding null.
      SettingItemView settingItemOne = ViewBindings.findChildViewById(rootView, id);
      if (settingItemOne == null) {
        break missingId;
      }

      id = R.id.switch_one;
      SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.setting_item_two;
      SettingItemView settingItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwo == null) {
        break missingId;
      }

      id = R.id.setting_item_three;
      SettingItemView settingItemThree = ViewBindings.findChildViewById(rootView, id);
      if (settingItemThree == null) {
        break missingId;
      }

      id = R.id.linear_layout_one;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.setting_item_four;
      SettingItemView settingItemFour = ViewBindings.findChildViewById(rootView, id);
      if (settingItemFour == null) {
        break missingId;
      }

      id = R.id.setting_item_five;
      SettingItemView settingItemFive = ViewBindings.findChildViewById(rootView, id);
      if (settingItemFive == null) {
        break missingId;
      }

      id = R.id.setting_item_six;
      SettingItemView settingItemSix = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSix == null) {
        break missingId;
      }

      id = R.id.setting_item_seven;
      SettingItemView settingItemSeven = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSeven == null) {
        break missingId;
      }

      id = R.id.setting_item_eight;
      SettingItemView settingItemEight = ViewBindings.findChildViewById(rootView, id);
      if (settingItemEight == null) {
        break missingId;
      }

      id = R.id.setting_item_nine;
      SettingItemView settingItemNine = ViewBindings.findChildViewById(rootView, id);
      if (settingItemNine == null) {
        break missingId;
      }

      id = R.id.setting_item_ten;
      SettingItemView settingItemTen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTen == null) {
        break missingId;
      }

      id = R.id.image_view_one;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      // The same cast rule applies here: the view with avatar_image must be a CircleImageView or
      // one of its subclasses.
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.image_view_two;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.setting_item_eleven;
      SettingItemView settingItemEleven = ViewBindings.findChildViewById(rootView, id);
      if (settingItemEleven == null) {
        break missingId;
      }

      id = R.id.setting_item_twelve;
      SettingItemView settingItemTwelve = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwelve == null) {
        break missingId;
      }

      id = R.id.setting_item_thirteen;
      SettingItemView settingItemThirteen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemThirteen == null) {
        break missingId;
      }

      id = R.id.setting_item_fourteen;
      SettingItemView settingItemFourteen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemFourteen == null) {
        break missingId;
      }

      id = R.id.setting_item_fifteen;
      SettingItemView settingItemFifteen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemFifteen == null) {
        break missingId;
      }

      id = R.id.setting_item_sixteen;
      SettingItemView settingItemSixteen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSixteen == null) {
        break missingId;
      }

      id = R.id.setting_item_seventeen;
      SettingItemView settingItemSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSeventeen == null) {
        break missingId;
      }

      id = R.id.setting_item_eighteen;
      SettingItemView settingItemEighteen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemEighteen == null) {
        break missingId;
      }

      id = R.id.setting_item_nineteen;
      SettingItemView settingItemNineteen = ViewBindings.findChildViewById(rootView, id);
      if (settingItemNineteen == null) {
        break missingId;
      }

      id = R.id.setting_item_twenty;
      SettingItemView settingItemTwenty = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwenty == null) {
        break missingId;
      }

      id = R.id.setting_item_twentyOne;
      SettingItemView settingItemTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwentyOne == null) {
        break missingId;
      }

      id = R.id.linear_layout_two;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.linear_layout_three;
      LinearLayout linearLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThree == null) {
        break missingId;
      }

      id = R.id.linear_layout_four;
      LinearLayout linearLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFour == null) {
        break missingId;
      }

      id = R.id.linear_layout_five;
      LinearLayout linearLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFive == null) {
        break missingId;
      }

      id = R.id.linear_layout_six;
      LinearLayout linearLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSix == null) {
        break missingId;
      }

      id = R.id.linear_layout_seven;
      LinearLayout linearLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeven == null) {
        break missingId;
      }

      id = R.id.linear_layout_eight;
      LinearLayout linearLayoutEight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEight == null) {
        break missingId;
      }

      id = R.id.switch_two;
      SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      // Container lookups are checked exactly like leaf views, so a missing layout stops binding
      // as surely as a missing switch.
      id = R.id.relative_layout_one;
      RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOne == null) {
        break missingId;
      }

      id = R.id.relative_layout_two;
      RelativeLayout relativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTwo == null) {
        break missingId;
      }

      id = R.id.setting_item_twenty_two;
      SettingItemView settingItemTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwentyTwo == null) {
        break missingId;
      }

      id = R.id.setting_item_twenty_three;
      SettingItemView settingItemTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTwentyThree == null) {
        break missingId;
      }

      // Requested as plain View, so any view class under divider_view satisfies this lookup.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.text_one;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      CustomFontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      CustomFontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup succeeded and every local is
      // non-null.
      id = R.id.switch_four;
      SwitchCompat switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one to one, with rootView itself used
      // as the root rather than looked up.
      return new FragmentSettingBinding((ScrollView) rootView, settingItemOne, switchOne,
          settingItemTwo, settingItemThree, linearLayoutOne, settingItemFour, settingItemFive,
          settingItemSix, settingItemSeven, settingItemEight, settingItemNine, settingItemTen,
          imageViewOne, avatarImage, imageViewTwo, settingItemEleven, settingItemTwelve,
          settingItemThirteen, settingItemFourteen, settingItemFifteen, settingItemSixteen,
          settingItemSeventeen, settingItemEighteen, settingItemNineteen, settingItemTwenty,
          settingItemTwentyOne, linearLayoutTwo, linearLayoutThree, linearLayoutFour,
          linearLayoutFive, linearLayoutSix, linearLayoutSeven, linearLayoutEight, switchTwo,
          relativeLayoutOne, relativeLayoutTwo, settingItemTwentyTwo, settingItemTwentyThree,
          dividerView, switchThree, textOne, textTwo, textThree, textFour, textFive, switchFour);
    }
    // Reached only through a break, so id names the first missing view. getResourceName expands it
    // to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
