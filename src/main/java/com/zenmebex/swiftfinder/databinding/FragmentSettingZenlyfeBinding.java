/*
 * Binds the views of the fragment_setting_zenlyfe layout to typed public fields so callers can use
 * them without their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and then passes all of them to
 * the private constructor in one call. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so no instance is ever built with a missing
 * field. Each field is set once in the constructor and is never reassigned.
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
 * The constructor is private, so instances come only from bind, directly or through inflate;
 * callers read views straight off the public final fields.
 */
public final class FragmentSettingZenlyfeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is the same object the children were searched under.
   */
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * Each public field is filled from the lookup in bind under the id used there. Field names and
   * ids differ in places, so find a field's view in the layout by the id bind uses, not by the
   * field name.
   */
  @NonNull
  public final SettingItemView settingItemOne;

  /**
   * The four SwitchCompat fields need layout elements of that class or a subclass; any other type
   * makes the assignment in bind throw a ClassCastException rather than take the null path.
   */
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
  public final ImageView logoImage;

  /**
   * Typed as CircleImageView from the de.hdodenhof library and looked up under id iv_avatar, so
   * the layout element must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView imageTwo;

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

  /**
   * Filled from id relative_layout_one2, not relative_layout_one; renaming that id in the layout
   * needs the same change in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final SettingItemView settingItemTwentyTwo;

  /**
   * Typed as plain View, so any element with id dividerView satisfies the lookup whatever its
   * class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchCompat switchThree;

  /**
   * The five CustomFontTextView fields use ids that only partly match their names; textOne comes
   * from m_text_view_version.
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

  @NonNull
  public final SwitchCompat switchFour;

  private FragmentSettingZenlyfeBinding(@NonNull ScrollView rootScrollView,
      @NonNull SettingItemView settingItemOne, @NonNull SwitchCompat switchOne,
      @NonNull SettingItemView settingItemTwo, @NonNull SettingItemView settingItemThree,
      @NonNull LinearLayout linearLayoutOne, @NonNull SettingItemView settingItemFour,
      @NonNull SettingItemView settingItemFive, @NonNull SettingItemView settingItemSix,
      @NonNull SettingItemView settingItemSeven, @NonNull SettingItemView settingItemEight,
      @NonNull SettingItemView settingItemNine, @NonNull SettingItemView settingItemTen,
      @NonNull ImageView logoImage, @NonNull CircleImageView avatarImage,
      @NonNull ImageView imageTwo, @NonNull SettingItemView settingItemEleven,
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
      @NonNull SettingItemView settingItemTwentyTwo, @NonNull View dividerView,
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
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.imageTwo = imageTwo;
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
    this.dividerView = dividerView;
    this.switchThree = switchThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.switchFour = switchFour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received; it is the top of the inflated hierarchy, so
    // adding it to a container carries every bound child with it.
    return rootScrollView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's layout width and height attributes are
   * not applied.
   */
  @NonNull
  public static FragmentSettingZenlyfeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingZenlyfeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params for the root, but false so it
    // does not attach. With true, inflate would return parent instead of the layout root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_setting_zenlyfe, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing, the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's top view and a ScrollView. The cast in the return throws
   * ClassCastException otherwise, and that check runs only after every lookup has succeeded.
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
   */
  @NonNull
  public static FragmentSettingZenlyfeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // shared throw. At that point id holds the last id tried, which is the missing one.
    missingId: {
      // Example: if setting_item_one is found but switch_one is absent, id becomes
      // R.id.switch_one, the next lookup returns null, the break runs, and the message names
      // switch_one's resource. Views after it are never looked up.
      id = R.id.setting_item_one;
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

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Looked up under iv_avatar, though the field is avatarImage.
      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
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

      // Lookups run in declaration order, not numeric id order: R.id.setting_item_fourteen is
      // checked before R.id.setting_item_fifteen, whose value is lower. This order decides which
      // missing view gets named.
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

      id = R.id.setting_item_twenty_one;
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

      // The id carries the suffix 2 while the field is relativeLayoutOne; keep the two in step
      // when editing the layout.
      id = R.id.relative_layout_one2;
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

      // Declared as View, so this check only proves an element with the id exists, not what kind
      // it is.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      // Filled from m_text_view_version into textOne. The lookups from here to the end run last,
      // so one of these ids is named in an error only when every earlier view exists.
      id = R.id.m_text_view_version;
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      CustomFontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      CustomFontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.switch_four;
      SwitchCompat switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null; the ScrollView cast is the last
      // check here that can fail.
      return new FragmentSettingZenlyfeBinding((ScrollView) rootView, settingItemOne, switchOne,
          settingItemTwo, settingItemThree, linearLayoutOne, settingItemFour, settingItemFive,
          settingItemSix, settingItemSeven, settingItemEight, settingItemNine, settingItemTen,
          logoImage, avatarImage, imageTwo, settingItemEleven, settingItemTwelve,
          settingItemThirteen, settingItemFourteen, settingItemFifteen, settingItemSixteen,
          settingItemSeventeen, settingItemEighteen, settingItemNineteen, settingItemTwenty,
          settingItemTwentyOne, linearLayoutTwo, linearLayoutThree, linearLayoutFour,
          linearLayoutFive, linearLayoutSix, linearLayoutSeven, linearLayoutEight, switchTwo,
          relativeLayoutOne, relativeLayoutTwo, settingItemTwentyTwo, dividerView, switchThree,
          textOne, textTwo, textThree, textFour, textFive, switchFour);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type. Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
