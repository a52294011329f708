/*
 * Connects PeacefulGreetingActivity to its layout. The constructor looks up each view by id,
 * assigns the activity's seven view fields and attaches click listeners that call its five click
 * methods. Each clicked view is also kept in a field of its own so unbind can detach its listener
 * later. unbind clears the activity's fields and these references, and it may run only once per
 * binding.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeacefulGreetingActivity_ViewBinding implements Unbinder {
  private PeacefulGreetingActivity target;

  private View view7f0902f9;

  private View view7f0903fb;

  private View view7f0902f4;

  private View view7f0902d6;

  private View view7f090668;

  @UiThread
  public PeacefulGreetingActivity_ViewBinding(PeacefulGreetingActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeacefulGreetingActivity_ViewBinding(PeacefulGreetingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time rather than as a null later.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTimeWait = Utils.findRequiredViewAsType(source, R.id.tv_timeWait, "field 'tvTimeWait'", TextView.class);
    target.tvTimeRepeat = Utils.findRequiredViewAsType(source, R.id.tv_timeRepeat, "field 'tvTimeRepeat'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvTimezone = Utils.findRequiredViewAsType(source, R.id.tv_timezone, "field 'tvTimezone'", TextView.class);
    // The click wrappers ignore the view argument and just call the matching no-argument method on
    // the target.
    view = Utils.findRequiredView(source, R.id.ll_time_wait, "method 'waitClick'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_remind, "method 'autoRemindClick'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoRemindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'startClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'endClick'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'sendClick'");
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeacefulGreetingActivity target = this.target;
    // A second unbind throws here instead of failing on the already-cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTimeWait = null;
    target.tvTimeRepeat = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivAvatar = null;
    target.tvTimezone = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the activity.
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
  }
}
