/*
 * Binds the fragment's card view to its cv field and forwards clicks on it to onCvClick, and
 * unbind undoes both. The constructor fails if the view is missing or is not a CardView. It keeps
 * the view so that unbind can detach the listener after the fragment's field is cleared.
 * DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SolveNotFindFragment_ViewBinding implements Unbinder {
  private SolveNotFindFragment target;

  private View cvClickView;

  @UiThread
  public SolveNotFindFragment_ViewBinding(final SolveNotFindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv, "field 'cv' and method 'onCvClick'");
    target.cv = Utils.castView(view, R.id.cv, "field 'cv'", CardView.class);
    cvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolveNotFindFragment target = this.target;
    // Bindings are one-shot, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv = null;

    cvClickView.setOnClickListener(null);
    cvClickView = null;
  }
}
