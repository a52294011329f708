/*
 * Wraps the fragment_locator_tag layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which finds each required child by id in field order and hands them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Every field
 * is final and set once, so a binding stays tied to the tree it was built from. A missing child or
 * a root that is not a CoordinatorLayout makes bind throw rather than return a partial binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class FragmentLocatorTagBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontTextView clock;

  @NonNull
  public final FrameLayout frame;

  /**
   * Nine image views, iMG1 through iMG9, follow; each is bound from the id of the same name.
   */
  @NonNull
  public final ImageView iMG1;

  @NonNull
  public final ImageView iMG2;

  @NonNull
  public final ImageView iMG3;

  @NonNull
  public final ImageView iMG4;

  @NonNull
  public final ImageView iMG5;

  @NonNull
  public final ImageView iMG6;

  @NonNull
  public final ImageView iMG7;

  @NonNull
  public final ImageView iMG8;

  @NonNull
  public final ImageView iMG9;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CustomFontTextView txtVwBV;

  @NonNull
  public final CustomFontTextView txtVwBVV;

  @NonNull
  public final CustomFontTextView txtVwBW;

  @NonNull
  public final CustomFontTextView txtVwBWW;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind to have rejected nulls.
   */
  private FragmentLocatorTagBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontTextView clock, @NonNull FrameLayout frame, @NonNull ImageView iMG1,
      @NonNull ImageView iMG2, @NonNull ImageView iMG3, @NonNull ImageView iMG4,
      @NonNull ImageView iMG5, @NonNull ImageView iMG6, @NonNull ImageView iMG7,
      @NonNull ImageView iMG8, @NonNull ImageView iMG9, @NonNull RelativeLayout infoLayout,
      @NonNull CustomFontTextView txtVwBV, @NonNull CustomFontTextView txtVwBVV,
      @NonNull CustomFontTextView txtVwBW, @NonNull CustomFontTextView txtVwBWW) {
    this.rootView = rootView;
    this.clock = clock;
    this.frame = frame;
    this.iMG1 = iMG1;
    this.iMG2 = iMG2;
    this.iMG3 = iMG3;
    this.iMG4 = iMG4;
    this.iMG5 = iMG5;
    this.iMG6 = iMG6;
    this.iMG7 = iMG7;
    this.iMG8 = iMG8;
    this.iMG9 = iMG9;
    this.infoLayout = infoLayout;
    this.txtVwBV = txtVwBV;
    this.txtVwBVV = txtVwBVV;
    this.txtVwBW = txtVwBW;
    this.txtVwBWW = txtVwBWW;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocatorTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocatorTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is the view bind needs. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_locator_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocatorTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below.
    // Because id always holds the id of the latest lookup, that is the one reported. If iMG1 and
    // iMG4 are both missing, the jump happens at iMG1 and only iMG1 is named.
    missingId: {
      id = R.id.clock;
      CustomFontTextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iMG1;
      ImageView iMG1 = ViewBindings.findChildViewById(rootView, id);
      if (iMG1 == null) {
        break missingId;
      }

      id = R.id.iMG2;
      ImageView iMG2 = ViewBindings.findChildViewById(rootView, id);
      if (iMG2 == null) {
        break missingId;
      }

      id = R.id.iMG3;
      ImageView iMG3 = ViewBindings.findChildViewById(rootView, id);
      if (iMG3 == null) {
        break missingId;
      }

      id = R.id.iMG4;
      ImageView iMG4 = ViewBindings.findChildViewById(rootView, id);
      if (iMG4 == null) {
        break missingId;
      }

      id = R.id.iMG5;
      ImageView iMG5 = ViewBindings.findChildViewById(rootView, id);
      if (iMG5 == null) {
        break missingId;
      }

      id = R.id.iMG6;
      ImageView iMG6 = ViewBindings.findChildViewById(rootView, id);
      if (iMG6 == null) {
        break missingId;
      }

      id = R.id.iMG7;
      ImageView iMG7 = ViewBindings.findChildViewById(rootView, id);
      if (iMG7 == null) {
        break missingId;
      }

      id = R.id.iMG8;
      ImageView iMG8 = ViewBindings.findChildViewById(rootView, id);
      if (iMG8 == null) {
        break missingId;
      }

      id = R.id.iMG9;
      ImageView iMG9 = ViewBindings.findChildViewById(rootView, id);
      if (iMG9 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.txtVwBV;
      CustomFontTextView txtVwBV = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBV == null) {
        break missingId;
      }

      id = R.id.txtVwBVV;
      CustomFontTextView txtVwBVV = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBVV == null) {
        break missingId;
      }

      id = R.id.txtVwBW;
      CustomFontTextView txtVwBW = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBW == null) {
        break missingId;
      }

      id = R.id.txtVwBWW;
      CustomFontTextView txtVwBWW = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBWW == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentLocatorTagBinding((CoordinatorLayout) rootView, clock, frame, iMG1, iMG2,
          iMG3, iMG4, iMG5, iMG6, iMG7, iMG8, iMG9, infoLayout, txtVwBV, txtVwBVV, txtVwBW,
          txtVwBWW);
    }
    // getResourceName returns the "package:type/entry" form, for example "<package>:id/txtVwBW"
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
