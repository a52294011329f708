/*
 * Turns the activity_wait_invite layout into a holder with its LinearLayout root and one text
 * view. inflate builds the tree and passes the root to bind, which looks the text view up by id.
 * bind throws instead of returning null, so every returned binding has a non-null inviteText.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityWaitInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CustomFontTextView inviteText;

  private ActivityWaitInviteBinding(@NonNull LinearLayout rootLayout,
      @NonNull CustomFontTextView inviteText) {
    this.rootLayout = rootLayout;
    this.inviteText = inviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWaitInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_wait_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitInviteBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.invite_text;
      CustomFontTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      // This is reached only when the lookup succeeded, and a root that is not a LinearLayout
      // fails the cast.
      return new ActivityWaitInviteBinding((LinearLayout) rootView, inviteText);
    }
    // This runs only after a break and turns the failing id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
