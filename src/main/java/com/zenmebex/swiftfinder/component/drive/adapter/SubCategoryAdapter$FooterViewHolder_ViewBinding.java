/*
 * Butter Knife binding for the footer holder. The constructor finds the add-sub-category TextView
 * in the inflated view and stores it in the holder's field. findRequiredViewAsType raises an
 * exception if the id is absent or the view is not a TextView. unbind clears both that field and
 * the kept target.
 */
package com.zenmebex.swiftfinder.component.drive.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SubCategoryAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.FooterViewHolder target;

  @UiThread
  public SubCategoryAdapter$FooterViewHolder_ViewBinding(SubCategoryAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tvAddSubCategory = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_category, "field 'tvAddSubCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.FooterViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddSubCategory = null;
  }
}
