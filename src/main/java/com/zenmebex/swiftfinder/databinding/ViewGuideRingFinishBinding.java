/*
 * Gives typed access to the view_guide_ring_finish layout: a RelativeLayout root with an ImageView
 * and two CustomFontTextViews. It checks the same three ids as the ring binding but inflates a
 * different layout resource, so each binding checks only its own layout. Both inflate overloads
 * pass through bind, which either returns a binding with every field set or throws for the first
 * id it cannot find.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ViewGuideRingFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  /**
   * The constructor stores the references without checking them; the non-null guarantee rests on
   * bind, the only caller.
   */
  private ViewGuideRingFinishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CustomFontTextView firstText, @NonNull CustomFontTextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideRingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideRingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is view_guide_ring_finish, so the ids looked up below must exist in that file,
    // not just in view_guide_ring.
    View root = inflater.inflate(R.layout.view_guide_ring_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideRingFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported: if both first_text and second_text are
      // absent, only first_text appears in the exception.
      id = R.id.first_text;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Control reaches this point only after all three lookups succeed.
      return new ViewGuideRingFinishBinding((RelativeLayout) rootView, image, firstText,
          secondText);
    }
    // On failure, id is the id whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
