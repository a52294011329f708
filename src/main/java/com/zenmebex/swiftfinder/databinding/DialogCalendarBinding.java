/*
 * Binds the dialog_calendar layout: under a RelativeLayout root, two image views, a header layout,
 * a RecyclerView, a month text view and a plain View. inflate creates the tree and passes it to
 * bind. bind resolves the six ids in order and stops with a NullPointerException at the first
 * missing one. The binding holds no state besides these final view references, so one binding
 * serves for the life of its views.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView calendarList;

  @NonNull
  public final CustomFontTextView monthText;

  @NonNull
  public final View dividerView;

  /**
   * Private; reached only from bind, with all six references non-null.
   */
  private DialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView previousButton, @NonNull ImageView nextButton,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView calendarList,
      @NonNull CustomFontTextView monthText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.headerLayout = headerLayout;
    this.calendarList = calendarList;
    this.monthText = monthText;
    this.dividerView = dividerView;
  }

  /**
   * Gives back the root that bind cast, so it is always a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; any attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup's return type is inferred from the variable, so a view under this id that is
      // not an ImageView fails at this assignment with ClassCastException, not the
      // NullPointerException below.
      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.calendarList;
      // calendarList is only located here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.monthText;
      CustomFontTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Declared as a plain View, so any view class under the dividerView id passes this check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must be a RelativeLayout for the cast.
      return new DialogCalendarBinding((RelativeLayout) rootView, previousButton, nextButton,
          headerLayout, calendarList, monthText, dividerView);
    }
    // The id holds whichever lookup failed first. Example: if headerLayout is absent, the message
    // names headerLayout, and calendarList, monthText and dividerView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
