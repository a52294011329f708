/*
 * Connects SendSosActivity's annotated fields and click handlers to its layout. The wave view,
 * people list and count label are looked up by id and assigned, and the cancel and send labels get
 * click listeners that call onTvSosCancelClicked and onTvSosSendClicked. unbind clears the same
 * fields and listeners, and it can run only once because it nulls target and throws if target is
 * already null.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.SpreadView;

public class SendSosActivity_ViewBinding implements Unbinder {
  private SendSosActivity target;

  private View tvSosCancelView;
  private View tvSosSendView;

  @UiThread
  public SendSosActivity_ViewBinding(SendSosActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSosActivity_ViewBinding(SendSosActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing from the layout or holds
    // a view of another type.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.mWaveView, "field 'mWaveView'", SpreadView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // The cancel and send views are kept only so unbind can detach their listeners; the activity
    // has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_sos_cancel, "method 'onTvSosCancelClicked'");
    tvSosCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSosCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sos_send, "method 'onTvSosSendClicked'");
    tvSosSendView = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession into one call, so
    // a fast double tap does not run the send handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSosSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaveView = null;
    target.rvPeople = null;
    target.tvCount = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    tvSosCancelView.setOnClickListener(null);
    tvSosCancelView = null;
    tvSosSendView.setOnClickListener(null);
    tvSosSendView = null;
  }
}
