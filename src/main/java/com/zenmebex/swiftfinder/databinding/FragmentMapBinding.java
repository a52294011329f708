/*
 * Maps the views of the fragment_map layout onto typed fields so callers can reach them without
 * their own findViewById calls. The inflate methods build the view tree from the layout resource,
 * optionally add it to a parent, and then hand the root to bind. bind can also be called on a tree
 * that was inflated elsewhere. bind looks up each required ID under the root in a fixed order,
 * wraps five included sub-layouts in their own binding classes, and passes everything to the
 * private constructor. If any ID is absent it throws with that ID's resource name, so a returned
 * binding has every field filled, and the root RelativeLayout is stored a second time as
 * relativeLayout9.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

/**
 * The class is final and its only constructor is private, so every instance comes out of bind,
 * either called directly or reached through one of the inflate overloads.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to RelativeLayout; getRoot returns it, and the
   * same object is also stored in relativeLayout9.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Binding for the included layout found under R.id.bottom_sheet_webview; its own child views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final BottomSheetWebviewBinding bottomSheetWebviewBinding;

  /**
   * Binding for the sub-layout found under R.id.bottom_shooting_with_more, built by that binding's
   * own bind from the found view.
   */
  @NonNull
  public final BottomShootingWithMoreBinding bottomShootingWithMoreBinding;

  /**
   * Filled from R.id.custom_font_text_view1. Because bind uses a generic lookup, a view with that
   * ID that is not a CustomFontTextView fails with ClassCastException, not with the missing-ID
   * exception.
   */
  @NonNull
  public final CustomFontTextView customFontTextView1;

  /**
   * constraintLayout1 through constraintLayout14 come from R.id.constraint_layout1 through
   * R.id.constraint_layout14, where each number matches its ID; all fourteen must exist or bind
   * throws.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * imageView1 through imageView22 come from the image_view IDs, and each number matches its ID
   * except imageView3, which is filled from R.id.image_view3_2.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  /**
   * relativeLayout1 through relativeLayout14 come from the matching relative_layout IDs, with the
   * one exception noted on relativeLayout9.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  /**
   * bind does no ID lookup for this field; it receives the root view itself, so relativeLayout9 ==
   * getRoot() holds for every instance.
   */
  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final RelativeLayout relativeLayout14;

  @NonNull
  public final CustomFontTextView customFontTextView2;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final CustomFontTextView customFontTextView4;

  @NonNull
  public final CustomFontTextView customFontTextView5;

  @NonNull
  public final CustomFontTextView customFontTextView6;

  @NonNull
  public final CustomFontTextView customFontTextView7;

  /**
   * Filled from R.id.text_view1_6; search by that ID, not by the field name, when tracing this
   * view in the layout.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final CustomFontTextView customFontTextView8;

  @NonNull
  public final CustomFontTextView customFontTextView9;

  @NonNull
  public final CustomFontTextView customFontTextView10;

  @NonNull
  public final CustomFontTextView customFontTextView11;

  @NonNull
  public final CustomFontTextView customFontTextView12;

  @NonNull
  public final CustomFontTextView customFontTextView13;

  /**
   * Filled from R.id.fifth_text5, an ID whose name does not follow the field name.
   */
  @NonNull
  public final TextView textView2;

  /**
   * batterySettingBinding, shareTagBinding and ringtoneEditBinding wrap the views found under
   * R.id.battery_setting, R.id.share_tag and R.id.ringtone_edit, each bound through the binding
   * class of that sub-layout.
   */
  @NonNull
  public final ActivityBatterySettingBinding batterySettingBinding;

  @NonNull
  public final ActivityShareTagBinding shareTagBinding;

  /**
   * Filled from R.id.recycler_view7. No adapter or layout manager is set here, so the fragment
   * code has to configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityRingtoneEditBinding ringtoneEditBinding;

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayouts or
   * ImageViews in this list or in the call in bind still compiles but wires the wrong views. The
   * parameter order must stay in step with the argument list at the end of bind.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BottomSheetWebviewBinding bottomSheetWebviewBinding,
      @NonNull BottomShootingWithMoreBinding bottomShootingWithMoreBinding,
      @NonNull CustomFontTextView customFontTextView1,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout14,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView21, @NonNull ImageView imageView22,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8,
      @NonNull RelativeLayout relativeLayout9, @NonNull RelativeLayout relativeLayout10,
      @NonNull RelativeLayout relativeLayout11, @NonNull RelativeLayout relativeLayout12,
      @NonNull RelativeLayout relativeLayout13, @NonNull RelativeLayout relativeLayout14,
      @NonNull CustomFontTextView customFontTextView2,
      @NonNull CustomFontTextView customFontTextView3,
      @NonNull CustomFontTextView customFontTextView4,
      @NonNull CustomFontTextView customFontTextView5,
      @NonNull CustomFontTextView customFontTextView6,
      @NonNull CustomFontTextView customFontTextView7, @NonNull TextView textView1,
      @NonNull CustomFontTextView customFontTextView8,
      @NonNull CustomFontTextView customFontTextView9,
      @NonNull CustomFontTextView customFontTextView10,
      @NonNull CustomFontTextView customFontTextView11,
      @NonNull CustomFontTextView customFontTextView12,
      @NonNull CustomFontTextView customFontTextView13, @NonNull TextView textView2,
      @NonNull ActivityBatterySettingBinding batterySettingBinding,
      @NonNull ActivityShareTagBinding shareTagBinding, @NonNull RecyclerView recyclerView,
      @NonNull ActivityRingtoneEditBinding ringtoneEditBinding) {
    // Values are stored without checks. The @NonNull annotations are only hints for tools, so
    // non-null fields depend on bind rejecting every missing view before it gets here.
    this.rootLayout = rootLayout;
    this.bottomSheetWebviewBinding = bottomSheetWebviewBinding;
    this.bottomShootingWithMoreBinding = bottomShootingWithMoreBinding;
    this.customFontTextView1 = customFontTextView1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout14 = relativeLayout14;
    this.customFontTextView2 = customFontTextView2;
    this.customFontTextView3 = customFontTextView3;
    this.customFontTextView4 = customFontTextView4;
    this.customFontTextView5 = customFontTextView5;
    this.customFontTextView6 = customFontTextView6;
    this.customFontTextView7 = customFontTextView7;
    this.textView1 = textView1;
    this.customFontTextView8 = customFontTextView8;
    this.customFontTextView9 = customFontTextView9;
    this.customFontTextView10 = customFontTextView10;
    this.customFontTextView11 = customFontTextView11;
    this.customFontTextView12 = customFontTextView12;
    this.customFontTextView13 = customFontTextView13;
    this.textView2 = textView2;
    // The three nested bindings are stored as built by their own bind calls, so any view inside
    // those sub-layouts is reached as, for example, batterySettingBinding plus that binding's
    // field.
    this.batterySettingBinding = batterySettingBinding;
    this.shareTagBinding = shareTagBinding;
    this.recyclerView = recyclerView;
    this.ringtoneEditBinding = ringtoneEditBinding;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, not a copy, so it can be handed straight to a
    // fragment as its content view.
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then ignores the layout_
   * attributes on the layout's root, so the caller supplies layout params when it later adds the
   * view somewhere.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the one combination this overload allows; the three-argument
    // version needs a non-null parent whenever attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params for the root from the parent's type,
   * even when the root is not attached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. With attach set it would return the parent
    // instead of the layout's root, and bind needs the RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Attaching is done by hand after inflation, so the same root object both joins the parent and
    // is passed to bind.
    if (attachToParent) {
      // The parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException from this call.
      parent.addView(root);
    }
    // The view is already in the parent before bind runs, so if bind throws for a missing ID, the
    // inflated tree stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any tree inflated from fragment_map, for example a view created elsewhere by the
   * fragment. The root must be a RelativeLayout, or the cast inside the block throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message at the end.
    int id;
    // Each break missingId skips the rest of the block and the return, and goes straight to the
    // lines that build the exception, so the first absent view in lookup order is the one
    // reported.
    missingId: {
      // id is set before each lookup, never after, so a failed lookup always leaves id pointing at
      // the view that was missing.
      id = R.id.bottom_sheet_webview;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID, which is the case each following null check handles.
      View bottomSheetWebviewBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWebviewBinding == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout's children and may throw its
      // own missing-ID exception naming one of those children, before any later ID here is
      // checked.
      BottomSheetWebviewBinding bottomSheetWebviewBinding_ = BottomSheetWebviewBinding.bind(bottomSheetWebviewBinding);

      id = R.id.bottom_shooting_with_more;
      View bottomShootingWithMoreBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomShootingWithMoreBinding == null) {
        break missingId;
      }
      // This binding is built right away, so a problem inside this sub-layout shows up before the
      // custom_font_text_view1 lookup.
      BottomShootingWithMoreBinding bottomShootingWithMoreBinding_ = BottomShootingWithMoreBinding.bind(bottomShootingWithMoreBinding);

      // The result type is inferred from the variable, so findChildViewById casts to
      // CustomFontTextView; the null check only catches absence, not a wrong view class.
      id = R.id.custom_font_text_view1;
      CustomFontTextView customFontTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView1 == null) {
        break missingId;
      }

      // The fourteen ConstraintLayout checks run in numeric order. If constraint_layout5 is
      // absent, lookups 1 through 4 succeed, id holds R.id.constraint_layout5 at the break, and 6
      // through 14 are never searched.
      id = R.id.constraint_layout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraint_layout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraint_layout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraint_layout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraint_layout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraint_layout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraint_layout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.constraint_layout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraint_layout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraint_layout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraint_layout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraint_layout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      // The only FrameLayout in the binding; the same null check and break apply.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The ImageView lookups run from image_view1 to image_view22 in order. For example, if
      // image_view7 is absent, id becomes R.id.image_view7, the check breaks, and the message
      // names that ID, while image_view8 onward is never looked up.
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This slot uses R.id.image_view3_2, not an image_view3 ID, so renaming that ID in the
      // layout requires changing this line.
      id = R.id.image_view3_2;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.image_view8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.image_view9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.image_view10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.image_view11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.image_view12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.image_view13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.image_view14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.image_view15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.image_view16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.image_view17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.image_view18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.image_view19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.image_view20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.image_view21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.image_view22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      // RelativeLayout lookups start here and cover relative_layout1 to relative_layout8 before
      // the root stands in for the ninth.
      id = R.id.relative_layout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relative_layout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relative_layout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relative_layout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relative_layout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relative_layout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.relative_layout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.relative_layout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      // The root view itself also serves as the ninth relative layout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The numbering goes on at 10 with no check for a ninth ID, so nothing in this stretch can
      // break for that slot; a root of the wrong class fails at the cast instead of reaching the
      // missing-ID path.
      id = R.id.relative_layout10;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.relative_layout11;
      RelativeLayout relativeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.relative_layout12;
      RelativeLayout relativeLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.relative_layout13;
      RelativeLayout relativeLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      id = R.id.relative_layout14;
      RelativeLayout relativeLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout14 == null) {
        break missingId;
      }

      // The CustomFontTextView lookups for numbers 2 to 7 come next, followed by text_view1_6 and
      // then numbers 8 to 13, matching the field order in the constructor.
      id = R.id.custom_font_text_view2;
      CustomFontTextView customFontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView2 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view3;
      CustomFontTextView customFontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView3 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view4;
      CustomFontTextView customFontTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView4 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view5;
      CustomFontTextView customFontTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView5 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view6;
      CustomFontTextView customFontTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView6 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view7;
      CustomFontTextView customFontTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView7 == null) {
        break missingId;
      }

      // This lookup is typed as a plain TextView, so a CustomFontTextView under this ID would also
      // be accepted, since it is passed here as a TextView field.
      id = R.id.text_view1_6;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view8;
      CustomFontTextView customFontTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView8 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view9;
      CustomFontTextView customFontTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView9 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view10;
      CustomFontTextView customFontTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView10 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view11;
      CustomFontTextView customFontTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView11 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view12;
      CustomFontTextView customFontTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView12 == null) {
        break missingId;
      }

      id = R.id.custom_font_text_view13;
      CustomFontTextView customFontTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView13 == null) {
        break missingId;
      }

      // textView2 is looked up by R.id.fifth_text5; the field name and the ID do not match, so
      // keep both in mind when editing.
      id = R.id.fifth_text5;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The included view is found first and only then wrapped. An absent include breaks here with
      // battery_setting reported, while a problem inside it is reported by
      // ActivityBatterySettingBinding.bind.
      id = R.id.battery_setting;
      View batterySettingBinding = ViewBindings.findChildViewById(rootView, id);
      if (batterySettingBinding == null) {
        break missingId;
      }
      ActivityBatterySettingBinding batterySettingBinding_ = ActivityBatterySettingBinding.bind(batterySettingBinding);

      // Same two-step pattern for the share_tag include: a null check here, then the nested bind
      // with its own checks.
      id = R.id.share_tag;
      View shareTagBinding = ViewBindings.findChildViewById(rootView, id);
      if (shareTagBinding == null) {
        break missingId;
      }
      ActivityShareTagBinding shareTagBinding_ = ActivityShareTagBinding.bind(shareTagBinding);

      // The RecyclerView is found under R.id.recycler_view7; the cast by inference fails with
      // ClassCastException if that ID belongs to another view class.
      id = R.id.recycler_view7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means every earlier check passed.
      id = R.id.ringtone_edit;
      View ringtoneEditBinding = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneEditBinding == null) {
        break missingId;
      }
      ActivityRingtoneEditBinding ringtoneEditBinding_ = ActivityRingtoneEditBinding.bind(ringtoneEditBinding);

      // rootView is cast again here and also passed as the relativeLayout9 argument through the
      // local rootLayout, so both fields refer to one object. The order of these arguments must
      // match the constructor parameter list exactly.
      return new FragmentMapBinding((RelativeLayout) rootView, bottomSheetWebviewBinding_,
          bottomShootingWithMoreBinding_, customFontTextView1, constraintLayout1, constraintLayout2,
          constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6,
          constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10,
          constraintLayout11, constraintLayout12, constraintLayout13, constraintLayout14,
          frameLayout, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13,
          imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20,
          imageView21, imageView22, relativeLayout1, relativeLayout2, relativeLayout3,
          relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8,
          rootLayout, relativeLayout10, relativeLayout11, relativeLayout12, relativeLayout13,
          relativeLayout14, customFontTextView2, customFontTextView3, customFontTextView4,
          customFontTextView5, customFontTextView6, customFontTextView7, textView1,
          customFontTextView8, customFontTextView9, customFontTextView10, customFontTextView11,
          customFontTextView12, customFontTextView13, textView2, batterySettingBinding_,
          shareTagBinding_, recyclerView, ringtoneEditBinding_);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing constraint_layout5 yields a message ending in
    // id/constraint_layout5.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and a layout
    // missing any required ID fails only at run time, when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
