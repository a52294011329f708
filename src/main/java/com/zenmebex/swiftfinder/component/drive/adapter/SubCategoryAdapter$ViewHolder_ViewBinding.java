/*
 * Butter Knife binding for the tag row holder. The constructor looks up the sub-category TextView
 * by id and assigns it to the holder. findRequiredViewAsType raises an exception if the id is
 * absent or the view is not a TextView. unbind nulls that field and the stored target.
 */
package com.zenmebex.swiftfinder.component.drive.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.ViewHolder target;

  @UiThread
  public SubCategoryAdapter$ViewHolder_ViewBinding(SubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'tvSubCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategory = null;
  }
}
