/*
 * Connects PeopleFragment to its layout: it looks up four required views into the fragment's
 * fields and attaches debounced click listeners that call onCloseClick and acceptInvite. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  /**
   * Kept so unbind can detach the close click listener.
   */
  private View viewIvClose;

  private View viewIvAcceptInvite;

  @UiThread
  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has the wrong type.
    target.tvAddPeoplePlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_add_people_placeholder, "field 'tvAddPeoplePlaceholder'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlBgPeople = Utils.findRequiredViewAsType(source, R.id.rl_bg_people, "field 'rlBgPeople'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewIvClose = view;
    // The debouncing listener forwards the click to the fragment's onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept_invite, "method 'acceptInvite'");
    viewIvAcceptInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddPeoplePlaceholder = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.rlBgPeople = null;

    // Removing the listeners drops their references to the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvAcceptInvite.setOnClickListener(null);
    viewIvAcceptInvite = null;
  }
}
