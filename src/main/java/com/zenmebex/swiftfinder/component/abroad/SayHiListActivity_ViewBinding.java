/*
 * Wires SayHiListActivity's annotated views. It finds the list and the send button in the given
 * root (the window's decor view by default), stores them in the activity's fields, and routes
 * button clicks to onSayHiClick; unbind reverses all of this.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class SayHiListActivity_ViewBinding implements Unbinder {
  private SayHiListActivity target;

  private View btnSayHiView;

  @UiThread
  public SayHiListActivity_ViewBinding(SayHiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SayHiListActivity_ViewBinding(SayHiListActivity target, View source) {
    this.target = target;

    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    // A required lookup throws, naming the field, if the id is absent from the layout. The button
    // view is kept so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.btn_say_hi, "field 'btnSayHi' and method 'onSayHiClick'");
    target.btnSayHi = Utils.castView(view, R.id.btn_say_hi, "field 'btnSayHi'", Button.class);
    btnSayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSayHiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SayHiListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeople = null;
    target.btnSayHi = null;

    btnSayHiView.setOnClickListener(null);
    btnSayHiView = null;
  }
}
