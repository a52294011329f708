/*
 * Holds typed references to the views of the activity_create_car layout, so callers read fields
 * instead of searching the tree. An instance comes from one of the inflate methods, which build
 * the view tree and pass it to bind, or from bind called directly on a tree that already exists.
 * bind looks up each required child by id and either returns an instance with every public field
 * set or throws, so a partly filled instance is never returned. The layout's root must be a
 * RelativeLayout, because bind casts to it.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ClearEditText;

public final class ActivityCreateCarBinding implements ViewBinding {
  /**
   * Top of the inflated tree; every other field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the child whose id is edit_text.
   */
  @NonNull
  public final EditText editText;

  /**
   * The four ClearEditText fields are numbered in lookup order: 1 is et_car_date, 2 is
   * et_car_mode, 3 is et_car_name and 4 is et_car_number.
   */
  @NonNull
  public final ClearEditText clearEditText1;

  @NonNull
  public final ClearEditText clearEditText2;

  @NonNull
  public final ClearEditText clearEditText3;

  @NonNull
  public final ClearEditText clearEditText4;

  /**
   * imageView1 to imageView3 map in order to iv_car_date, iv_car_mode and iv_car_number.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * The layout_content container, a separate object from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * textView1 to textView10 follow the ids in bind order: tv_car_date, tv_car_mode, tv_car_mode_s,
   * tv_car_number, tv_car_number_s, tv_clear, tv_complete, tv_remark, tv_remark_s and tv_title.
   */
  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  @NonNull
  public final CustomFontTextView textView4;

  @NonNull
  public final CustomFontTextView textView5;

  @NonNull
  public final CustomFontTextView textView6;

  @NonNull
  public final CustomFontTextView textView7;

  @NonNull
  public final CustomFontTextView textView8;

  @NonNull
  public final CustomFontTextView textView9;

  @NonNull
  public final CustomFontTextView textView10;

  /**
   * Typed as plain View for the viewDivider id, so any view class placed there in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; the
   * constructor itself only stores the references.
   */
  private ActivityCreateCarBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull ClearEditText clearEditText1, @NonNull ClearEditText clearEditText2,
      @NonNull ClearEditText clearEditText3, @NonNull ClearEditText clearEditText4,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RelativeLayout layout, @NonNull CustomFontTextView textView1,
      @NonNull CustomFontTextView textView2, @NonNull CustomFontTextView textView3,
      @NonNull CustomFontTextView textView4, @NonNull CustomFontTextView textView5,
      @NonNull CustomFontTextView textView6, @NonNull CustomFontTextView textView7,
      @NonNull CustomFontTextView textView8, @NonNull CustomFontTextView textView9,
      @NonNull CustomFontTextView textView10, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.editText = editText;
    this.clearEditText1 = clearEditText1;
    this.clearEditText2 = clearEditText2;
    this.clearEditText3 = clearEditText3;
    this.clearEditText4 = clearEditText4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCreateCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent; passing parent still lets it build layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_create_car, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind runs, so a failure in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found; the return inside the block is the only path that skips the throw.
    missingId: {
      id = R.id.edit_text;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_car_date;
      ClearEditText clearEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText1 == null) {
        break missingId;
      }

      // Example: if edit_text and et_car_date are found but et_car_mode is not, id is
      // R.id.et_car_mode at the break, the later lookups never run, and the exception names
      // et_car_mode.
      id = R.id.et_car_mode;
      ClearEditText clearEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText2 == null) {
        break missingId;
      }

      id = R.id.et_car_name;
      ClearEditText clearEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText3 == null) {
        break missingId;
      }

      id = R.id.et_car_number;
      ClearEditText clearEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText4 == null) {
        break missingId;
      }

      id = R.id.iv_car_date;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_car_mode;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_car_number;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_car_date;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_car_mode;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_car_mode_s;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      CustomFontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_car_number_s;
      CustomFontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      CustomFontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      CustomFontTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      CustomFontTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_remark_s;
      CustomFontTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all twenty children have been found.
      return new ActivityCreateCarBinding((RelativeLayout) rootView, editText, clearEditText1,
          clearEditText2, clearEditText3, clearEditText4, imageView1, imageView2, imageView3, layout,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, viewDivider);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // For the example above, the message ends with id/et_car_mode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
