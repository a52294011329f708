/*
 * Gives typed access to the voltage_bar_char_view layout: a RelativeLayout root holding three
 * plain Views, an AutoPollRecyclerView and four CustomFontTextViews. Both inflate overloads hand
 * the new view to bind. bind checks eight ids in a fixed order and stops at the first one it
 * cannot find. A returned binding therefore always has all eight fields set. The constructor's
 * parameter order must track the argument list in bind.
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
import com.zenmebex.swiftfinder.view.AutoPollRecyclerView;

public final class VoltageBarCharViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * firstView, secondView and thirdView are typed as plain View, so callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * The recycler field keeps its AutoPollRecyclerView type, so that class's own methods can be
   * called without a cast.
   */
  @NonNull
  public final AutoPollRecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final CustomFontTextView fourthText;

  /**
   * Four parameters share the type CustomFontTextView and three share View, so reordering the
   * arguments in bind would still compile but would bind the wrong views to the fields.
   */
  private VoltageBarCharViewBinding(@NonNull RelativeLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView,
      @NonNull AutoPollRecyclerView recyclerView, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText,
      @NonNull CustomFontTextView fourthText) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoltageBarCharViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoltageBarCharViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent is used only for layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voltage_bar_char_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoltageBarCharViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase and match the field names, unlike the snake_case ids used by the
      // other bindings.
      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The generic lookup is cast to AutoPollRecyclerView on assignment, so a view with this id
      // of another class throws ClassCastException instead of the missing-view error.
      id = R.id.recyclerView;
      AutoPollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // This is the last of the eight checks; only when it passes does control reach the
      // constructor call.
      id = R.id.fourthText;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new VoltageBarCharViewBinding((RelativeLayout) rootView, firstView, secondView,
          thirdView, recyclerView, firstText, secondText, thirdText, fourthText);
    }
    // Example: if both recyclerView and fourthText are missing, the fourth lookup breaks first, so
    // id is R.id.recyclerView and the message names only recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
