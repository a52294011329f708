/*
 * Binds the partner-type row's image view into a PartnerTypeAdapter.ViewHolder and clears it
 * again: the constructor fills ivPartnerImg from the row view, and unbind sets it back to null.
 */
package com.zenmebex.swiftfinder.component.partner.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PartnerTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartnerTypeAdapter.ViewHolder target;

    @UiThread
    public PartnerTypeAdapter$ViewHolder_ViewBinding(PartnerTypeAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the row has no iv_partner_img or that view is not an
        // ImageView, so a layout change fails at bind time.
        target.ivPartnerImg = Utils.findRequiredViewAsType(view, R.id.iv_partner_img, "field 'ivPartnerImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerTypeAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivPartnerImg = null;
    }
}
