/*
 * Binds a family item made of a RelativeLayout root that holds an image view, a circular image
 * view from the circleimageview library and a text view. inflate creates item_family_with_close,
 * and bind resolves the three children in order. It returns the binding when all exist, or throws
 * a NullPointerException naming the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFamilyWithCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final CustomFontTextView textView;

  private ItemFamilyWithCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull CircleImageView circleImageView,
      @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.circleImageView = circleImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent when asked, so bind always wraps
    // the item root.
    View root = inflater.inflate(R.layout.item_family_with_close, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyWithCloseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // imageView is filled from familyCloseImageView and textView from familyCloseTextView; the
      // field names do not follow the ids.
      id = R.id.familyCloseImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      // The lookup result is assigned to a CircleImageView, so the view under circleImageView must
      // be of that class or the assignment throws ClassCastException.
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.familyCloseTextView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root cast needs a RelativeLayout.
      return new ItemFamilyWithCloseBinding((RelativeLayout) rootView, imageView, circleImageView,
          textView);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
