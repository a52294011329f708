/*
 * Finds the partner device-type RecyclerView by id and assigns it to the activity, with no click
 * handling. The one-argument constructor searches the window's decor view, so the content view
 * must be set first. unbind clears the field and throws if called twice.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PartnerDeviceTypeListActivity_ViewBinding implements Unbinder {
   private PartnerDeviceTypeListActivity target;

   @UiThread
   public PartnerDeviceTypeListActivity_ViewBinding(PartnerDeviceTypeListActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public PartnerDeviceTypeListActivity_ViewBinding(PartnerDeviceTypeListActivity target, View source) {
      this.target = target;

      // Throws if rv_partner_device_type is missing or is not a RecyclerView.
      target.rvPartnerDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_partner_device_type, "field 'rvPartnerDeviceType'", RecyclerView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      PartnerDeviceTypeListActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rvPartnerDeviceType = null;
   }
}
