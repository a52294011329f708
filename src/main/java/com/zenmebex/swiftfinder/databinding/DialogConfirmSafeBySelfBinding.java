/*
 * Binds the dialog_confirm_safe_by_self layout under a RelativeLayout root. It binds a
 * CircleImageView found by iv_avatar and three CustomFontTextView children found by button_refuse,
 * firstTab and message_text6. inflate creates the tree and delegates to bind, which can also be
 * called on a view inflated elsewhere. The holder is created only when all four lookups succeed;
 * otherwise bind throws and names the first id that was not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogConfirmSafeBySelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CustomFontTextView firstTextView;

  @NonNull
  public final CustomFontTextView secondTextView;

  @NonNull
  public final CustomFontTextView thirdTextView;

  private DialogConfirmSafeBySelfBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull CustomFontTextView firstTextView,
      @NonNull CustomFontTextView secondTextView, @NonNull CustomFontTextView thirdTextView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSafeBySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSafeBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_safe_by_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSafeBySelfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The generic result is cast at this assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than the missing-view exception.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.button_refuse;
      CustomFontTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.firstTab;
      CustomFontTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.message_text6;
      CustomFontTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new DialogConfirmSafeBySelfBinding((RelativeLayout) rootView, avatarImage,
          firstTextView, secondTextView, thirdTextView);
    }
    // For example, if iv_avatar and button_refuse are found but firstTab is not, the block is left
    // with id equal to R.id.firstTab, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
