/*
 * Binds the avatar and the care-for text view into the activity and sends clicks on the refresh
 * icon to onRefreshClick through a debouncing listener. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HaveCareForActivity_ViewBinding implements Unbinder {
  private HaveCareForActivity target;

  /**
   * The refresh icon has no field in the activity. This reference exists so unbind can detach its
   * listener.
   */
  private View refreshView;

  @UiThread
  public HaveCareForActivity_ViewBinding(HaveCareForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveCareForActivity_ViewBinding(final HaveCareForActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvHaveCarefor = Utils.findRequiredViewAsType(source, R.id.tv_have_carefor, "field 'tvHaveCarefor'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onRefreshClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveCareForActivity target = this.target;
    // Throws on a repeated unbind. The local copy is needed because this.target is cleared before
    // the activity's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvHaveCarefor = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
