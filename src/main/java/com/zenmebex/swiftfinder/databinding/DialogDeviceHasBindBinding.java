/*
 * Binds the dialog_device_has_bind layout, whose ConstraintLayout root holds eleven required child
 * views. They are six CustomFontButton children, one ImageView, two RelativeLayout containers and
 * two CustomFontTextView children. inflate creates the tree from the layout resource and passes
 * its root to bind. bind looks up each child by id, in the order the fields are declared, and
 * constructs the holder only when all eleven lookups succeed. On the first failed lookup, bind
 * throws a NullPointerException naming that id, so it never returns a partly filled holder.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogDeviceHasBindBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it is reached only through getRoot and is not a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton firstButton;

  @NonNull
  public final CustomFontButton secondButton;

  @NonNull
  public final CustomFontButton thirdButton;

  @NonNull
  public final CustomFontButton fourthButton;

  @NonNull
  public final CustomFontButton fifthButton;

  @NonNull
  public final CustomFontButton sixthButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final CustomFontTextView firstTextView;

  @NonNull
  public final CustomFontTextView secondTextView;

  private DialogDeviceHasBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton firstButton, @NonNull CustomFontButton secondButton,
      @NonNull CustomFontButton thirdButton, @NonNull CustomFontButton fourthButton,
      @NonNull CustomFontButton fifthButton, @NonNull CustomFontButton sixthButton,
      @NonNull ImageView iconImage, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull CustomFontTextView firstTextView,
      @NonNull CustomFontTextView secondTextView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceHasBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceHasBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params at this point. Attaching is a separate step,
    // so the returned view is always the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_device_has_bind, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceHasBindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id must exist below the root with a view of the field's type. A view of another type
      // with a matching id throws ClassCastException at the assignment instead of the missing-view
      // exception.
      id = R.id.firstButton;
      CustomFontButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      CustomFontButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      CustomFontButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      CustomFontButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifth_button;
      CustomFontButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      CustomFontButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      // The iconImage field is bound from second_icon. Field names do not follow the ids, so
      // renaming an id in the layout means changing only this constant, not the public field that
      // callers use.
      id = R.id.second_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      // findChildViewById searches each child's whole subtree, so these containers may be nested
      // at any depth below the root.
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout2;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      CustomFontTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view2;
      CustomFontTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Constructor arguments must
      // stay in the declared field order because several share a type and would silently swap.
      return new DialogDeviceHasBindBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, sixthButton, iconImage, firstLayout, secondLayout,
          firstTextView, secondTextView);
    }
    // For example, if all six buttons and second_icon are found but first_layout is absent, id
    // holds R.id.first_layout when the block is left, and that resource's name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
