/*
 * Connects GetInviteCodeActivity's annotated view fields and click handlers to the views in its
 * layout. The constructor looks up each id under the source view and throws if an id is missing or
 * has the wrong type. It then stores each view in the activity's field and attaches debounced
 * click listeners that call shareWithEmail, shareWithMessage and shareWithWechat. The clicked
 * views are kept so that unbind can detach those listeners and clear every field it set. After
 * unbind the instance cannot be used again.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class GetInviteCodeActivity_ViewBinding implements Unbinder {
  private GetInviteCodeActivity target;

  private View viewShareWithEmail;

  private View viewShareWithMessage;

  private View viewShareWithWechat;

  @UiThread
  public GetInviteCodeActivity_ViewBinding(GetInviteCodeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetInviteCodeActivity_ViewBinding(final GetInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_with_email, "field 'tvShareWithEmail' and method 'shareWithEmail'");
    target.tvShareWithEmail = Utils.castView(view, R.id.tv_share_with_email, "field 'tvShareWithEmail'", TextView.class);
    viewShareWithEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_with_message, "field 'tvShareWithMessage' and method 'shareWithMessage'");
    target.tvShareWithMessage = Utils.castView(view, R.id.tv_share_with_message, "field 'tvShareWithMessage'", TextView.class);
    viewShareWithMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithMessage();
      }
    });
    // The WeChat view has no matching field in the activity, so only the view reference and its
    // click listener are kept.
    view = Utils.findRequiredView(source, R.id.tv_share_with_wechat, "method 'shareWithWechat'");
    viewShareWithWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetInviteCodeActivity target = this.target;
    // target is nulled on the next line, so a second call to unbind throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInviteCode = null;
    target.tvShareWithEmail = null;
    target.tvShareWithMessage = null;

    // Each anonymous listener refers to the activity. Clearing the listeners drops those
    // references from the views.
    viewShareWithEmail.setOnClickListener(null);
    viewShareWithEmail = null;
    viewShareWithMessage.setOnClickListener(null);
    viewShareWithMessage = null;
    viewShareWithWechat.setOnClickListener(null);
    viewShareWithWechat = null;
  }
}
