/*
 * Connects MeDetailActivity's annotated view fields to the views in its layout and wires the map
 * and SOS button clicks. The constructor looks up every id under the source view and throws if one
 * is missing or has the wrong type. It attaches debounced listeners that call onMapClick and
 * onSosSend. Those two clicked views are kept so that unbind can detach their listeners. unbind
 * also clears every view field on the activity, and it can run only once.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.swiftfinder.R;

public class MeDetailActivity_ViewBinding implements Unbinder {
  private MeDetailActivity target;

  private View viewMap;

  private View viewSosSend;

  @UiThread
  public MeDetailActivity_ViewBinding(MeDetailActivity target) {
    // Binding against the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDetailActivity_ViewBinding(final MeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The map view has both a field and a click handler. It is looked up once, cast for the field,
    // and kept in viewMap for unbinding.
    view = Utils.findRequiredView(source, R.id.me_map_view, "field 'ivMap' and method 'onMapClick'");
    target.ivMap = Utils.castView(view, R.id.me_map_view, "field 'ivMap'", RoundedImageView.class);
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.llNeighborhood = Utils.findRequiredViewAsType(source, R.id.ll_neighborhood, "field 'llNeighborhood'", LinearLayout.class);
    target.nhView = Utils.findRequiredViewAsType(source, R.id.nh_view, "field 'nhView'", NhView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNobody = Utils.findRequiredViewAsType(source, R.id.tv_nobody, "field 'tvNobody'", TextView.class);
    target.tv_sos_title = Utils.findRequiredViewAsType(source, R.id.tv_sos_title, "field 'tv_sos_title'", TextView.class);
    target.tv_sos_time = Utils.findRequiredViewAsType(source, R.id.tv_sos_time, "field 'tv_sos_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sos_send, "field 'tv_sos_send' and method 'onSosSend'");
    target.tv_sos_send = Utils.castView(view, R.id.tv_sos_send, "field 'tv_sos_send'", TextView.class);
    viewSosSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSosSend();
      }
    });
    // swipeRefreshLayout and ll_hazardous_events are plain field bindings with no click handling.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_hazardous_events = Utils.findRequiredViewAsType(source, R.id.ll_hazardous_events, "field 'll_hazardous_events'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMap = null;
    target.llNeighborhood = null;
    target.nhView = null;
    target.recyclerView = null;
    target.tvNobody = null;
    target.tv_sos_title = null;
    target.tv_sos_time = null;
    target.tv_sos_send = null;
    target.swipeRefreshLayout = null;
    target.ll_hazardous_events = null;

    // Only these two views were given click listeners, so only they need them removed; the other
    // fields are just nulled.
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewSosSend.setOnClickListener(null);
    viewSosSend = null;
  }
}
