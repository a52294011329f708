/*
 * Binds a layout whose FrameLayout root holds one required RecyclerView for device types. inflate
 * builds R.layout.activity_partner_device_type_list and calls bind, which returns a binding when
 * that list is present under the root and otherwise throws a NullPointerException naming its id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;

public final class ActivityPartnerDeviceTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deviceTypeList;

  private ActivityPartnerDeviceTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView deviceTypeList) {
    this.rootView = rootView;
    this.deviceTypeList = deviceTypeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_device_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerDeviceTypeListBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // With a single lookup, reaching the throw below always means device_type_list was not found
    // under rootView.
    missingId: {
      id = R.id.device_type_list;
      RecyclerView deviceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeList == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root class throws ClassCastException
      // here.
      return new ActivityPartnerDeviceTypeListBinding((FrameLayout) rootView, deviceTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
