/*
 * Binds the item_voltage_bar layout. inflate builds the tree, and bind finds its one
 * VoltageBarView by id and stores it with the RelativeLayout root. With a single lookup, a failed
 * bind can only report the voltageBar id.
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
import com.zenmebex.swiftfinder.view.VoltageBarView;

public final class ItemVoltageBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VoltageBarView voltageBar;

  private ItemVoltageBarBinding(@NonNull RelativeLayout rootView,
      @NonNull VoltageBarView voltageBar) {
    this.rootView = rootView;
    this.voltageBar = voltageBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoltageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoltageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using parent for layout params, then attaches the root only on request;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_voltage_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoltageBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.voltageBar;
      // The generic lookup result is cast to VoltageBarView at this assignment, so a view with
      // this id of another class throws ClassCastException rather than the missing-view exception.
      VoltageBarView voltageBar = ViewBindings.findChildViewById(rootView, id);
      if (voltageBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemVoltageBarBinding((RelativeLayout) rootView, voltageBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
