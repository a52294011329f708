/*
 * Connects TagShareFragment's annotated fields to views in its inflated layout. The add icon and
 * the share text both get a debounced click listener that calls onShareClick. unbind may run once;
 * it nulls the fragment's view fields and detaches both listeners.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class TagShareFragment_ViewBinding implements Unbinder {
  private TagShareFragment target;

  /**
   * Held so unbind can detach the listener after the fragment's field is cleared.
   */
  private View ivAddShareView;

  private View tvShareObjectView;

  @UiThread
  public TagShareFragment_ViewBinding(final TagShareFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; one lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_add_share, "field 'ivAddShare' and method 'onShareClick'");
    target.ivAddShare = Utils.castView(view, R.id.iv_add_share, "field 'ivAddShare'", ImageView.class);
    ivAddShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // Plain field bindings with no click handling; each must exist with the stated type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_object, "field 'tvShareObject' and method 'onShareClick'");
    target.tvShareObject = Utils.castView(view, R.id.tv_share_object, "field 'tvShareObject'", TextView.class);
    tvShareObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.rvSharedName = Utils.findRequiredViewAsType(source, R.id.rv_shared_name, "field 'rvSharedName'", RecyclerView.class);
    target.llRecyclerviewHolder = Utils.findRequiredViewAsType(source, R.id.ll_recyclerview_holder, "field 'llRecyclerviewHolder'", RelativeLayout.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagShareFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddShare = null;
    target.tv = null;
    target.tvShareObject = null;
    target.rvSharedName = null;
    target.llRecyclerviewHolder = null;
    target.tvShareTitle = null;

    // Detaching drops the listeners' reference to the fragment from the views.
    ivAddShareView.setOnClickListener(null);
    ivAddShareView = null;
    tvShareObjectView.setOnClickListener(null);
    tvShareObjectView = null;
  }
}
