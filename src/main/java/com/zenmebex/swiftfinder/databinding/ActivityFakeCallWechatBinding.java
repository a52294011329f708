/*
 * Binds the activity_fake_call_wechat layout, whose root is a RelativeLayout, to two ImageViews,
 * two LinearLayouts and five text views. inflate creates the layout detached, optionally adds it
 * to a parent, and hands its root to bind. bind looks up each child by id and either returns the
 * finished binding or throws NullPointerException naming the first id it could not find. Several
 * ids here, such as ll_answering and tv_time, are also used by the other fake-call layouts. Each
 * lookup searches only the root passed in, so the same id in another layout does not interfere.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityFakeCallWechatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.log, as its name matches.
   */
  @NonNull
  public final ImageView log;

  @NonNull
  public final ImageView mQCardImg;

  @NonNull
  public final LinearLayout mQCardMeg;

  @NonNull
  public final LinearLayout mQCardUp;

  @NonNull
  public final CustomFontTextView txtAccount;

  @NonNull
  public final CustomFontTextView txtFrom;

  @NonNull
  public final CustomFontTextView txtMsg;

  @NonNull
  public final CustomFontTextView txtTime;

  @NonNull
  public final CustomFontTextView txtTitle;

  private ActivityFakeCallWechatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView log,
      @NonNull ImageView mQCardImg, @NonNull LinearLayout mQCardMeg, @NonNull LinearLayout mQCardUp,
      @NonNull CustomFontTextView txtAccount, @NonNull CustomFontTextView txtFrom,
      @NonNull CustomFontTextView txtMsg, @NonNull CustomFontTextView txtTime,
      @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.log = log;
    this.mQCardImg = mQCardImg;
    this.mQCardMeg = mQCardMeg;
    this.mQCardUp = mQCardUp;
    this.txtAccount = txtAccount;
    this.txtFrom = txtFrom;
    this.txtMsg = txtMsg;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_fake_call_wechat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallWechatBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id naming that view; later lookups are skipped.
    missingId: {
      id = R.id.log;
      ImageView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      // mQCardImg comes from iv_image, mQCardMeg from ll_answering, mQCardUp from ll_wait_answer,
      // txtAccount from tv_answer, txtMsg from tv_name, txtTime from tv_refuse and txtTitle from
      // tv_time. Go by these ids rather than field names in the layout.
      id = R.id.iv_image;
      ImageView mQCardImg = ViewBindings.findChildViewById(rootView, id);
      if (mQCardImg == null) {
        break missingId;
      }

      id = R.id.ll_answering;
      LinearLayout mQCardMeg = ViewBindings.findChildViewById(rootView, id);
      if (mQCardMeg == null) {
        break missingId;
      }

      id = R.id.ll_wait_answer;
      LinearLayout mQCardUp = ViewBindings.findChildViewById(rootView, id);
      if (mQCardUp == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      CustomFontTextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_from;
      CustomFontTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomFontTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      CustomFontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise this cast throws.
      return new ActivityFakeCallWechatBinding((RelativeLayout) rootView, log, mQCardImg,
          mQCardMeg, mQCardUp, txtAccount, txtFrom, txtMsg, txtTime, txtTitle);
    }
    // Reached only via break; the numeric id becomes a package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
