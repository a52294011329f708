/*
 * Binds the activity_fake_call_show layout, whose root is a RelativeLayout, to an answer button, a
 * CircleImageView, two LinearLayouts, a nested RelativeLayout and five text views. inflate creates
 * the layout detached, adds it to the parent when asked, and passes its root to bind. bind
 * resolves each child by id in a fixed order. It returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFakeCallShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton answerCall;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout llEndAnswer;

  @NonNull
  public final LinearLayout llMinAnswer;

  /**
   * Typed as RelativeLayout, so the view with id ll_phone_info must be a RelativeLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPhoneInfo;

  @NonNull
  public final CustomFontTextView txtHead;

  @NonNull
  public final CustomFontTextView txtName;

  @NonNull
  public final CustomFontTextView txtOther;

  @NonNull
  public final CustomFontTextView txtPhoneNum;

  @NonNull
  public final CustomFontTextView txtText;

  private ActivityFakeCallShowBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton answerCall, @NonNull CircleImageView avatar,
      @NonNull LinearLayout llEndAnswer, @NonNull LinearLayout llMinAnswer,
      @NonNull RelativeLayout llPhoneInfo, @NonNull CustomFontTextView txtHead,
      @NonNull CustomFontTextView txtName, @NonNull CustomFontTextView txtOther,
      @NonNull CustomFontTextView txtPhoneNum, @NonNull CustomFontTextView txtText) {
    this.rootView = rootView;
    this.answerCall = answerCall;
    this.avatar = avatar;
    this.llEndAnswer = llEndAnswer;
    this.llMinAnswer = llMinAnswer;
    this.llPhoneInfo = llPhoneInfo;
    this.txtHead = txtHead;
    this.txtName = txtName;
    this.txtOther = txtOther;
    this.txtPhoneNum = txtPhoneNum;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is this layout's root; parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_fake_call_show, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallShowBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Block exited by break on the first child not found; id then names that child, and later
    // lookups are skipped.
    missingId: {
      id = R.id.answer_call;
      CustomFontButton answerCall = ViewBindings.findChildViewById(rootView, id);
      if (answerCall == null) {
        break missingId;
      }

      // avatar is filled from R.id.iv_image.
      id = R.id.iv_image;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_end_answer;
      LinearLayout llEndAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llEndAnswer == null) {
        break missingId;
      }

      id = R.id.ll_min_answer;
      LinearLayout llMinAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llMinAnswer == null) {
        break missingId;
      }

      id = R.id.ll_phone_info;
      RelativeLayout llPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInfo == null) {
        break missingId;
      }

      // txtHead comes from tv_name, txtName from tvPhone, txtOther from tv_ring_way, txtPhoneNum
      // from tv_time and txtText from txt_ring_method. Search the layout by these ids, not by
      // field names.
      id = R.id.tv_name;
      CustomFontTextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.tv_ring_way;
      CustomFontTextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomFontTextView txtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNum == null) {
        break missingId;
      }

      id = R.id.txt_ring_method;
      CustomFontTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new ActivityFakeCallShowBinding((RelativeLayout) rootView, answerCall, avatar,
          llEndAnswer, llMinAnswer, llPhoneInfo, txtHead, txtName, txtOther, txtPhoneNum, txtText);
    }
    // Only reached through a break; the id is turned into a package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
