/*
 * Binds the dialog_ringing_phone layout, a RelativeLayout with seven named children: an avatar
 * image, four text views, a separator and a WaterRippleView. The inflate overloads produce the
 * tree and pass it to bind. bind resolves each child in a fixed order and throws for the first
 * missing ID, so a returned binding always has every field set. It shares the avatar, first_text7
 * and water_ripple IDs with DialogNewRingingPhoneBinding, but each binding reads only the tree it
 * is given.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.WaterRippleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRingingPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * circleImage is read from the ID avatar.
   */
  @NonNull
  public final CircleImageView circleImage;

  /**
   * textView1 to textView4 come from first_text7, action_text, text_view3_5 and secondary_text.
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
   * view1 is kept as a plain View, so any view type under separator_view is accepted without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final WaterRippleView waterRipple;

  /**
   * Only bind calls this, after all seven lookups return non-null views.
   */
  private DialogRingingPhoneBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CircleImageView circleImage, @NonNull CustomFontTextView textView1,
      @NonNull CustomFontTextView textView2, @NonNull CustomFontTextView textView3,
      @NonNull CustomFontTextView textView4, @NonNull View view1,
      @NonNull WaterRippleView waterRipple) {
    this.rootLayout = rootLayout;
    this.circleImage = circleImage;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view1 = view1;
    this.waterRipple = waterRipple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRingingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so inflate returns the new root, not the parent, and the
    // later addView attaches it only when requested. That requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ringing_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, a break carries the first missing ID to the throw.
    // For example, if avatar and first_text7 resolve but action_text does not, the message names
    // action_text and the later views are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView circleImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.first_text7;
      CustomFontTextView textView1 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView textView2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3_5;
      CustomFontTextView textView3 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      CustomFontTextView textView4 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // Unlike the other steps this result is not cast, so only the view's presence is checked
      // here.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.water_ripple;
      // The cast fails with ClassCastException if water_ripple refers to a view that is not a
      // WaterRippleView.
      WaterRippleView waterRipple = (WaterRippleView) ViewBindings.findChildViewById(rootView, id);
      if (waterRipple == null) {
        break missingId;
      }

      // The root cast needs dialog_ringing_phone's top element to be a RelativeLayout.
      return new DialogRingingPhoneBinding((RelativeLayout) rootView, circleImage, textView1,
          textView2, textView3, textView4, view1, waterRipple);
    }
    // Turns the numeric ID into its resource name so the exception identifies the missing layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
