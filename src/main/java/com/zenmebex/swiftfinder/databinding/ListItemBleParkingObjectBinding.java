package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.ThingsActionView;

public final class ListItemBleParkingObjectBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and it is the view a caller places into a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView signalIcon;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CustomFontTextView distanceText;

  @NonNull
  public final CustomFontTextView timeText;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ThingsActionView actionView;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final CustomFontTextView detailText;

  /**
   * Private, so instances come only from bind, after every child has been found; no field can be
   * null.
   */
  private ListItemBleParkingObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView thumbnail, @NonNull CustomFontTextView nameText,
      @NonNull ImageView statusIcon, @NonNull ImageView batteryIcon, @NonNull ImageView signalIcon,
      @NonNull ImageView alertIcon, @NonNull LinearLayout actionContainer,
      @NonNull ImageView arrowIcon, @NonNull CustomFontTextView distanceText,
      @NonNull CustomFontTextView timeText, @NonNull ImageView deviceIcon,
      @NonNull ThingsActionView actionView, @NonNull CustomFontTextView addressText,
      @NonNull CustomFontTextView detailText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.batteryIcon = batteryIcon;
    this.signalIcon = signalIcon;
    this.alertIcon = alertIcon;
    this.actionContainer = actionContainer;
    this.arrowIcon = arrowIcon;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.deviceIcon = deviceIcon;
    this.actionView = actionView;
    this.addressText = addressText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBleParkingObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout parameters from a parent and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBleParkingObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the row's own root even when a parent is
    // given. That root is what bind expects, and the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_ble_parking_object, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBleParkingObjectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching, so after a break, id names the child that
    // failed. For example, if image_three is missing, primary_icon and nameText were found, and
    // the message names image_three.
    missingId: {
      id = R.id.primary_icon;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.batteryIcon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.distanceText;
      CustomFontTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.action_view;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      ThingsActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      CustomFontTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ListItemBleParkingObjectBinding((RelativeLayout) rootView, thumbnail, nameText,
          statusIcon, batteryIcon, signalIcon, alertIcon, actionContainer, arrowIcon, distanceText,
          timeText, deviceIcon, actionView, addressText, detailText);
    }
    // Turns the numeric id into its package:type/name resource string, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
