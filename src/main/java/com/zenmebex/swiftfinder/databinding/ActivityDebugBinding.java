/*
 * Holds typed references to the four SwitchCompat toggles and two SettingItemView rows in the
 * activity_debug layout, whose root must be a LinearLayout. inflate builds the tree and passes it
 * to bind. bind looks up the six children in a fixed order and either returns an instance with
 * every field set or throws, naming the first id it could not find.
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
import com.zenmebex.swiftfinder.view.SettingItemView;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields carry an m prefix, but each maps to an id without it, for example debugging_switch
   * and fcm_log_cat_siv.
   */
  @NonNull
  public final SwitchCompat mDebuggingSwitch;

  @NonNull
  public final SettingItemView mFcmLogCatSiv;

  @NonNull
  public final SwitchCompat mLockedSwitch;

  @NonNull
  public final SwitchCompat mMergeDataSwitch;

  @NonNull
  public final SwitchCompat mOlpSwitch;

  @NonNull
  public final SettingItemView mUploadDevicesSiv;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat mDebuggingSwitch, @NonNull SettingItemView mFcmLogCatSiv,
      @NonNull SwitchCompat mLockedSwitch, @NonNull SwitchCompat mMergeDataSwitch,
      @NonNull SwitchCompat mOlpSwitch, @NonNull SettingItemView mUploadDevicesSiv) {
    this.rootView = rootView;
    this.mDebuggingSwitch = mDebuggingSwitch;
    this.mFcmLogCatSiv = mFcmLogCatSiv;
    this.mLockedSwitch = mLockedSwitch;
    this.mMergeDataSwitch = mMergeDataSwitch;
    this.mOlpSwitch = mOlpSwitch;
    this.mUploadDevicesSiv = mUploadDevicesSiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still names the child that failed;
    // lookups after a failure are skipped.
    missingId: {
      id = R.id.debugging_switch;
      SwitchCompat mDebuggingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mDebuggingSwitch == null) {
        break missingId;
      }

      id = R.id.fcm_log_cat_siv;
      SettingItemView mFcmLogCatSiv = ViewBindings.findChildViewById(rootView, id);
      if (mFcmLogCatSiv == null) {
        break missingId;
      }

      id = R.id.locked_switch;
      SwitchCompat mLockedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mLockedSwitch == null) {
        break missingId;
      }

      id = R.id.merge_data_switch;
      SwitchCompat mMergeDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mMergeDataSwitch == null) {
        break missingId;
      }

      id = R.id.olp_switch;
      SwitchCompat mOlpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mOlpSwitch == null) {
        break missingId;
      }

      id = R.id.upload_devices_siv;
      SettingItemView mUploadDevicesSiv = ViewBindings.findChildViewById(rootView, id);
      if (mUploadDevicesSiv == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is of another type.
      return new ActivityDebugBinding((LinearLayout) rootView, mDebuggingSwitch, mFcmLogCatSiv,
          mLockedSwitch, mMergeDataSwitch, mOlpSwitch, mUploadDevicesSiv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
