/*
 * Binds the activity_get_invite_code layout, a RelativeLayout root holding six
 * CustomFontTextViews. inflate builds the layout detached, optionally attaches it to a parent, and
 * passes the root to bind. bind looks up every view by id and either returns the binding or throws
 * NullPointerException naming the first id it could not find.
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

public final class ActivityGetInviteCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCopy and btnShare are typed as text views, not buttons, so any click handling is set on
   * CustomFontTextView instances.
   */
  @NonNull
  public final CustomFontTextView btnCopy;

  @NonNull
  public final CustomFontTextView btnShare;

  @NonNull
  public final CustomFontTextView txtCode;

  @NonNull
  public final CustomFontTextView txtDes;

  @NonNull
  public final CustomFontTextView txtHead;

  @NonNull
  public final CustomFontTextView txtService;

  private ActivityGetInviteCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView btnCopy, @NonNull CustomFontTextView btnShare,
      @NonNull CustomFontTextView txtCode, @NonNull CustomFontTextView txtDes,
      @NonNull CustomFontTextView txtHead, @NonNull CustomFontTextView txtService) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.txtCode = txtCode;
    this.txtDes = txtDes;
    this.txtHead = txtHead;
    this.txtService = txtService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_get_invite_code, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetInviteCodeBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, and id then holds that view's id for the error below.
    missingId: {
      id = R.id.btn_copy;
      CustomFontTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CustomFontTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.txt_code;
      CustomFontTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_des;
      CustomFontTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // txtHead is filled from R.id.txt_head2 and txtService from R.id.click_text, not from ids
      // matching their names.
      id = R.id.txt_head2;
      CustomFontTextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityGetInviteCodeBinding((RelativeLayout) rootView, btnCopy, btnShare, txtCode,
          txtDes, txtHead, txtService);
    }
    // Reached only via break; the id is reported by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
