/*
 * Inflates the fragment_solve_not_find layout and holds typed references to its LinearLayout root
 * and eight required child views. Both inflate overloads end in bind, the only path to the private
 * constructor. bind looks each child up in turn and either returns a fully populated binding or
 * throws, so no field is ever null. Callers reach the tree through getRoot and the public final
 * fields.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSolveNotFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final CircleImageView thirdAvatar;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView footerText;

  @NonNull
  public final View divider;

  private FragmentSolveNotFindBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CircleImageView firstAvatar, @NonNull CircleImageView secondAvatar,
      @NonNull CircleImageView thirdAvatar, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView subtitleText, @NonNull CustomFontTextView footerText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolveNotFindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated on its own and left unattached, for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolveNotFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with a true flag would return the parent instead of the layout root, so attaching is
    // done by hand below. Here the parent only supplies layout params, and bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_solve_not_find, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolveNotFindBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. When a lookup returns null, the break leaves the labeled
    // block with id still naming that view, and the lines after the block report it.
    int id;
    missingId: {
      id = R.id.card_view;
      // Lookups run in this fixed order, so if card_view and first_avatar are both absent, only
      // card_view is named in the exception.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first_avatar;
      CircleImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      CircleImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.third_avatar;
      CircleImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CustomFontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is of another type.
      return new FragmentSolveNotFindBinding((LinearLayout) rootView, cardView, firstAvatar,
          secondAvatar, thirdAvatar, titleText, subtitleText, footerText, divider);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
