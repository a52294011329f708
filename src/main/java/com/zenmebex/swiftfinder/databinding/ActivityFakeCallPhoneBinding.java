/*
 * Binds the activity_fake_call_phone layout, whose root is a LinearLayout, to typed fields: a
 * CircleImageView, three ImageViews, two inner LinearLayouts and two text views. inflate builds
 * the layout without attaching it, optionally adds it to a parent, then passes the root to bind.
 * bind finds each child by id and either returns a complete binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFakeCallPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView avatarStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final ImageView msgMic;

  @NonNull
  public final CustomFontTextView textCallName;

  @NonNull
  public final ImageView textKeyboard;

  @NonNull
  public final CustomFontTextView textStatus;

  private ActivityFakeCallPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView avatarStatus,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCenter, @NonNull ImageView msgMic,
      @NonNull CustomFontTextView textCallName, @NonNull ImageView textKeyboard,
      @NonNull CustomFontTextView textStatus) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarStatus = avatarStatus;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.msgMic = msgMic;
    this.textCallName = textCallName;
    this.textKeyboard = textKeyboard;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fake_call_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallPhoneBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run in field order from iv_avatar to tv_time and end at the first miss. Breaking out
    // of this block skips the constructor, with id still holding the missing view's id.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // avatarStatus is filled from R.id.iv_refuse, msgMic from tv_answer and textKeyboard from
      // tv_refuse. Go by these ids, not the field names, to find each view in the layout.
      id = R.id.iv_refuse;
      ImageView avatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (avatarStatus == null) {
        break missingId;
      }

      id = R.id.ll_answering;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_wait_answer;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      ImageView msgMic = ViewBindings.findChildViewById(rootView, id);
      if (msgMic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView textCallName = ViewBindings.findChildViewById(rootView, id);
      if (textCallName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      ImageView textKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (textKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomFontTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails this cast.
      return new ActivityFakeCallPhoneBinding((LinearLayout) rootView, avatarImage, avatarStatus,
          llBottom, llCenter, msgMic, textCallName, textKeyboard, textStatus);
    }
    // Only reached via break; the int id is converted to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
