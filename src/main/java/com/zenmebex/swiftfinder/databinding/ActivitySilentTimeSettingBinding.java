/*
 * Holds typed references to the views of the activity_silent_time_setting layout: a LinearLayout
 * root, two RelativeLayout rows, and two CustomFontTextView labels for the start and end time.
 * Callers either call inflate, which creates the layout and then calls bind, or pass an already
 * inflated root straight to bind. bind looks up each child by ID and calls the private constructor
 * only after every lookup succeeds, so all public fields of an instance are non-null.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivitySilentTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final CustomFontTextView endTimeText;

  @NonNull
  public final CustomFontTextView startTimeText;

  private ActivitySilentTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout endTimeLayout, @NonNull RelativeLayout startTimeLayout,
      @NonNull CustomFontTextView endTimeText, @NonNull CustomFontTextView startTimeText) {
    this.rootView = rootView;
    this.endTimeLayout = endTimeLayout;
    this.startTimeLayout = startTimeLayout;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySilentTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySilentTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the parent only supplies layout parameters. Attaching
    // happens separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_silent_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySilentTimeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID. For example, if end_time_layout is found but start_time_layout is not, the
    // message names start_time_layout and the later lookups never run.
    missingId: {
      id = R.id.end_time_layout;
      RelativeLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      RelativeLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      CustomFontTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      CustomFontTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ActivitySilentTimeSettingBinding((LinearLayout) rootView, endTimeLayout,
          startTimeLayout, endTimeText, startTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
