/*
 * Binds the dialog_new_ringing_phone layout, a ConstraintLayout holding 24 named children: two
 * buttons, four CircleImageViews, three ImageViews, six RelativeLayout rows, eight text views and
 * a WaterRippleView. The inflate overloads produce the view tree and pass it to bind. bind
 * resolves each child in a fixed order and either returns a fully populated binding or throws for
 * the first ID it cannot find. Callers then reach the views through the final public fields, which
 * stay tied to that one tree.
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
import com.zenmebex.swiftfinder.view.WaterRippleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogNewRingingPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * button1 and button2 are filled from button1_2 and button2_2.
   */
  @NonNull
  public final CustomFontButton button1;

  @NonNull
  public final CustomFontButton button2;

  /**
   * circleImage1 to circleImage3 come from avatar_first, avatar_second and avatar_third.
   */
  @NonNull
  public final CircleImageView circleImage1;

  @NonNull
  public final CircleImageView circleImage2;

  @NonNull
  public final CircleImageView circleImage3;

  /**
   * imageView1 to imageView3 come from second_icon, image_view2_3 and image_view23.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * phoneAvatar is filled from the ID avatar, the same ID DialogRingingPhoneBinding reads into
   * circleImage.
   */
  @NonNull
  public final CircleImageView phoneAvatar;

  /**
   * Each RelativeLayout field is read from the snake_case form of its own name, rlLacateAccess
   * from rl_lacate_access.
   */
  @NonNull
  public final RelativeLayout rlCloseAccess;

  @NonNull
  public final RelativeLayout rlDeepSearchAccess;

  @NonNull
  public final RelativeLayout rlLacateAccess;

  @NonNull
  public final RelativeLayout rlPlaySound;

  @NonNull
  public final RelativeLayout rlSendMessage;

  @NonNull
  public final RelativeLayout rlShowLastLocation;

  /**
   * textView1 to textView8 come from first_text5, second_text8, text_view3_6, item_title,
   * text_view5, first_text7, text_view7 and text_view8. Their numbers follow field order, not the
   * IDs.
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

  /**
   * waterRipple is read from water_ripple, an ID DialogRingingPhoneBinding also uses.
   */
  @NonNull
  public final WaterRippleView waterRipple;

  /**
   * Private, and called from bind only after all 24 lookups succeed. Adding a view to the layout
   * means adding a field, a parameter here and a lookup step in bind, or the new view is never
   * exposed.
   */
  private DialogNewRingingPhoneBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CustomFontButton button1, @NonNull CustomFontButton button2,
      @NonNull CircleImageView circleImage1, @NonNull CircleImageView circleImage2,
      @NonNull CircleImageView circleImage3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull CircleImageView phoneAvatar, @NonNull RelativeLayout rlCloseAccess,
      @NonNull RelativeLayout rlDeepSearchAccess, @NonNull RelativeLayout rlLacateAccess,
      @NonNull RelativeLayout rlPlaySound, @NonNull RelativeLayout rlSendMessage,
      @NonNull RelativeLayout rlShowLastLocation, @NonNull CustomFontTextView textView1,
      @NonNull CustomFontTextView textView2, @NonNull CustomFontTextView textView3,
      @NonNull CustomFontTextView textView4, @NonNull CustomFontTextView textView5,
      @NonNull CustomFontTextView textView6, @NonNull CustomFontTextView textView7,
      @NonNull CustomFontTextView textView8, @NonNull WaterRippleView waterRipple) {
    this.rootLayout = rootLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.circleImage1 = circleImage1;
    this.circleImage2 = circleImage2;
    this.circleImage3 = circleImage3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.phoneAvatar = phoneAvatar;
    this.rlCloseAccess = rlCloseAccess;
    this.rlDeepSearchAccess = rlDeepSearchAccess;
    this.rlLacateAccess = rlLacateAccess;
    this.rlPlaySound = rlPlaySound;
    this.rlSendMessage = rlSendMessage;
    this.rlShowLastLocation = rlShowLastLocation;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.waterRipple = waterRipple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNewRingingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewRingingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can provide layout params while inflate returns the
    // new root rather than the parent. addView then attaches it only when asked. A true flag
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_new_ringing_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewRingingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only error path. Every step writes id before looking the view up,
    // and any miss breaks straight to the throw below with id still naming that view. The lookups
    // run in declaration order, so only the first absent ID is reported. If the buttons and
    // avatars resolve but second_icon does not, the message names second_icon and nothing after it
    // is checked.
    missingId: {
      id = R.id.button1_2;
      // ViewBindings.findChildViewById searches the descendants of rootView. The cast throws
      // ClassCastException if the layout gives this ID a different view type.
      CustomFontButton button1 = (CustomFontButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2_2;
      CustomFontButton button2 = (CustomFontButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The three avatar IDs must exist in this layout even if a screen never shows all three
      // images.
      id = R.id.avatar_first;
      CircleImageView circleImage1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImage1 == null) {
        break missingId;
      }

      id = R.id.avatar_second;
      CircleImageView circleImage2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImage2 == null) {
        break missingId;
      }

      id = R.id.avatar_third;
      CircleImageView circleImage3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImage3 == null) {
        break missingId;
      }

      // An ImageView field only needs a view of that type or a subclass under this ID.
      id = R.id.second_icon;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2_3;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view23;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView phoneAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneAvatar == null) {
        break missingId;
      }

      // The six row containers are fetched back to back. A layout that drops any one of them fails
      // here, before the text views are even searched.
      id = R.id.rl_close_access;
      RelativeLayout rlCloseAccess = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCloseAccess == null) {
        break missingId;
      }

      id = R.id.rl_deep_search_access;
      RelativeLayout rlDeepSearchAccess = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDeepSearchAccess == null) {
        break missingId;
      }

      id = R.id.rl_lacate_access;
      RelativeLayout rlLacateAccess = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLacateAccess == null) {
        break missingId;
      }

      id = R.id.rl_play_sound;
      RelativeLayout rlPlaySound = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySound == null) {
        break missingId;
      }

      id = R.id.rl_send_message;
      RelativeLayout rlSendMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }

      id = R.id.rl_show_last_location;
      RelativeLayout rlShowLastLocation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShowLastLocation == null) {
        break missingId;
      }

      // first_text7 is also required by DialogRingingPhoneBinding. Renaming it in one layout
      // affects only that layout's binding, since each class reads its own inflated tree.
      id = R.id.first_text5;
      CustomFontTextView textView1 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.second_text8;
      CustomFontTextView textView2 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3_6;
      CustomFontTextView textView3 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.item_title;
      CustomFontTextView textView4 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      CustomFontTextView textView5 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.first_text7;
      CustomFontTextView textView6 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      CustomFontTextView textView7 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      CustomFontTextView textView8 = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor proves all 24 views were found.
      id = R.id.water_ripple;
      WaterRippleView waterRipple = (WaterRippleView) ViewBindings.findChildViewById(rootView, id);
      if (waterRipple == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element has that type.
      // bind(View) accepts any view, so a different root throws ClassCastException here.
      return new DialogNewRingingPhoneBinding((ConstraintLayout) rootView, button1, button2,
          circleImage1, circleImage2, circleImage3, imageView1, imageView2, imageView3, phoneAvatar,
          rlCloseAccess, rlDeepSearchAccess, rlLacateAccess, rlPlaySound, rlSendMessage,
          rlShowLastLocation, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, waterRipple);
    }
    // The message carries the full resource name of the first missing ID, which points to the
    // layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
