/*
 * Connects the settings screen inflated from fragment_setting_safetyabroad to typed references for
 * its twenty-three looked-up child views, so callers read fields instead of searching the view
 * tree. Both inflate overloads build the tree and hand it to bind. bind checks every required ID
 * in turn, then either builds the binding through the private constructor or throws naming the
 * first absent ID. The result holds the root ScrollView plus one final field per child, and no
 * field changes after construction.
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

public final class FragmentSettingSafetyabroadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind returns only after
   * each lookup succeeded, so callers can use them without null checks.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final SettingItemView itemEighth;

  @NonNull
  public final SettingItemView itemEleventh;

  @NonNull
  public final SettingItemView itemFifth;

  @NonNull
  public final SettingItemView itemFirst;

  @NonNull
  public final SettingItemView itemFourth;

  @NonNull
  public final SettingItemView itemNinth;

  @NonNull
  public final SettingItemView itemSecond;

  @NonNull
  public final SettingItemView itemSeventh;

  @NonNull
  public final SettingItemView itemSixth;

  @NonNull
  public final SettingItemView itemTenth;

  @NonNull
  public final SettingItemView itemThird;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final CustomFontTextView textFirst;

  @NonNull
  public final CustomFontTextView textFourth;

  @NonNull
  public final CustomFontTextView textSecond;

  @NonNull
  public final CustomFontTextView textThird;

  /**
   * Private so that bind is the only way to get an instance, which means every argument was
   * checked non-null first. The parameter order differs from the lookup order in bind and
   * arguments are matched by position, so adding or removing a view means editing this list, the
   * assignments and the call at the end of bind together.
   */
  private FragmentSettingSafetyabroadBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView avatarImage, @NonNull SettingItemView itemEighth,
      @NonNull SettingItemView itemEleventh, @NonNull SettingItemView itemFifth,
      @NonNull SettingItemView itemFirst, @NonNull SettingItemView itemFourth,
      @NonNull SettingItemView itemNinth, @NonNull SettingItemView itemSecond,
      @NonNull SettingItemView itemSeventh, @NonNull SettingItemView itemSixth,
      @NonNull SettingItemView itemTenth, @NonNull SettingItemView itemThird,
      @NonNull ImageView iconImage, @NonNull LinearLayout layoutFirst,
      @NonNull RelativeLayout layoutRelative, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThird, @NonNull SwitchCompat switchFirst,
      @NonNull SwitchCompat switchSecond, @NonNull CustomFontTextView textFirst,
      @NonNull CustomFontTextView textFourth, @NonNull CustomFontTextView textSecond,
      @NonNull CustomFontTextView textThird) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.itemEighth = itemEighth;
    this.itemEleventh = itemEleventh;
    this.itemFifth = itemFifth;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemNinth = itemNinth;
    this.itemSecond = itemSecond;
    this.itemSeventh = itemSeventh;
    this.itemSixth = itemSixth;
    this.itemTenth = itemTenth;
    this.itemThird = itemThird;
    this.iconImage = iconImage;
    this.layoutFirst = layoutFirst;
    this.layoutRelative = layoutRelative;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Returns the same ScrollView that was passed to bind, typed as ScrollView rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSafetyabroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSafetyabroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return the parent instead
    // of the layout's own root; the parent, if any, only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_setting_safetyabroad, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an ID is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a ScrollView and all
   * twenty-three IDs exist below it.
   */
  @NonNull
  public static FragmentSettingSafetyabroadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each failed check jumps past the return to the throw below, so the method returns either a
    // complete binding or nothing. The lookup order decides which ID is reported when several are
    // missing: if both itemFirst and switchSecond are absent, the message names itemFirst, because
    // it is checked first and the rest are never looked up.
    missingId: {
      id = R.id.itemFirst;
      // ViewBindings.findChildViewById searches below rootView, so a root that carries this ID
      // itself does not count; the result type is inferred from the variable, so a view of another
      // class here fails with ClassCastException rather than being reported as missing.
      SettingItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      SettingItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.itemThird;
      SettingItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.itemFourth;
      SettingItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.itemFifth;
      SettingItemView itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

      id = R.id.itemSixth;
      SettingItemView itemSixth = ViewBindings.findChildViewById(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }

      id = R.id.itemSeventh;
      SettingItemView itemSeventh = ViewBindings.findChildViewById(rootView, id);
      if (itemSeventh == null) {
        break missingId;
      }

      id = R.id.itemEighth;
      SettingItemView itemEighth = ViewBindings.findChildViewById(rootView, id);
      if (itemEighth == null) {
        break missingId;
      }

      id = R.id.itemNinth;
      SettingItemView itemNinth = ViewBindings.findChildViewById(rootView, id);
      if (itemNinth == null) {
        break missingId;
      }

      id = R.id.itemTenth;
      SettingItemView itemTenth = ViewBindings.findChildViewById(rootView, id);
      if (itemTenth == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.layoutRelative;
      RelativeLayout layoutRelative = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelative == null) {
        break missingId;
      }

      id = R.id.itemEleventh;
      SettingItemView itemEleventh = ViewBindings.findChildViewById(rootView, id);
      if (itemEleventh == null) {
        break missingId;
      }

      id = R.id.switchFirst;
      SwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.textFirst;
      CustomFontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      CustomFontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      CustomFontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      CustomFontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.switchSecond;
      SwitchCompat switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      // Reached only when every check passed; the ScrollView cast throws ClassCastException if the
      // layout's root becomes another view type, which none of the lookups above detect.
      return new FragmentSettingSafetyabroadBinding((ScrollView) rootView, avatarImage, itemEighth,
          itemEleventh, itemFifth, itemFirst, itemFourth, itemNinth, itemSecond, itemSeventh,
          itemSixth, itemTenth, itemThird, iconImage, layoutFirst, layoutRelative, layoutSecond,
          layoutThird, switchFirst, switchSecond, textFirst, textFourth, textSecond, textThird);
    }
    // Turns the numeric ID left by the failed check into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // code catching failures from bind or inflate must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
