/*
 * Binds the activity_permission_detail layout to six typed switch references so callers can reach
 * each toggle without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind searches beneath that root for each switch by id and builds the holder only
 * when all six are found; otherwise it throws, naming the first id that was missing.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class ActivityPermissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with id switch_current_location; the next five fields map in order to
   * switch_notification, switch_safety_zone_outside_current_location, switch_send_when_lost,
   * switch_send_when_shoot and switch_sos.
   */
  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final SwitchCompat switchThird;

  @NonNull
  public final SwitchCompat switchFourth;

  @NonNull
  public final SwitchCompat switchFifth;

  @NonNull
  public final SwitchCompat switchSixth;

  private ActivityPermissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchFirst, @NonNull SwitchCompat switchSecond,
      @NonNull SwitchCompat switchThird, @NonNull SwitchCompat switchFourth,
      @NonNull SwitchCompat switchFifth, @NonNull SwitchCompat switchSixth) {
    this.rootView = rootView;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.switchFifth = switchFifth;
    this.switchSixth = switchSixth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout
    // parameters, while attaching is left to the addView below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was missing. If
    // switch_current_location is found but switch_notification is not, the message carries the
    // full resource name of switch_notification and the last four ids are never searched.
    missingId: {
      id = R.id.switch_current_location;
      SwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.switch_safety_zone_outside_current_location;
      SwitchCompat switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = R.id.switch_send_when_lost;
      SwitchCompat switchFourth = ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      id = R.id.switch_send_when_shoot;
      SwitchCompat switchFifth = ViewBindings.findChildViewById(rootView, id);
      if (switchFifth == null) {
        break missingId;
      }

      id = R.id.switch_sos;
      SwitchCompat switchSixth = ViewBindings.findChildViewById(rootView, id);
      if (switchSixth == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityPermissionDetailBinding((LinearLayout) rootView, switchFirst,
          switchSecond, switchThird, switchFourth, switchFifth, switchSixth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
