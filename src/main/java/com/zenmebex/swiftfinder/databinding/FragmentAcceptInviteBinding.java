/*
 * Binds the fragment_accept_invite layout, rooted in a ScrollView, to ten typed fields: a circular
 * avatar image, a bottom LinearLayout, six SwitchCompat toggles and two custom-font text views.
 * inflate creates the view tree and passes it to bind. bind checks the children one by one in
 * declaration order and calls the private constructor only after all ten are found. The first
 * missing child stops binding with a NullPointerException carrying its resource name, so a binding
 * never holds a null field.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAcceptInviteBinding implements ViewBinding {
  /**
   * The root is a ScrollView; bind casts to that type, so any other root throws ClassCastException
   * before the binding is made.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * switch1 through switch6 map in order to the ids switch_current_location, switch_notification,
   * switch_safety_zone_outside_current_location, switch_send_when_lost, switch_send_when_shoot and
   * switch_sos.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final SwitchCompat switch5;

  @NonNull
  public final SwitchCompat switch6;

  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  /**
   * Six SwitchCompat parameters sit side by side, so the argument order in bind's constructor call
   * decides which toggle each field refers to.
   */
  private FragmentAcceptInviteBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView avatarImageView, @NonNull LinearLayout linearLayout,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2,
      @NonNull SwitchCompat switch3, @NonNull SwitchCompat switch4,
      @NonNull SwitchCompat switch5, @NonNull SwitchCompat switch6,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView textView2) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.linearLayout = linearLayout;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root; a given parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_accept_invite, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptInviteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // The linearLayout field is bound to the id bottom_container, not to an id matching its
      // name.
      id = R.id.bottom_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.switch_current_location;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch_safety_zone_outside_current_location;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch_send_when_lost;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch_send_when_shoot;
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.switch_sos;
      SwitchCompat switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.text_view1_2;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2_8;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentAcceptInviteBinding((ScrollView) rootView, avatarImageView, linearLayout,
          switch1, switch2, switch3, switch4, switch5, switch6, textView1, textView2);
    }
    // id holds the lookup that failed. If every switch is found but text_view1_2 is not, the
    // message names text_view1_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
