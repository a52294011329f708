/*
 * Connects TagShareActivity's layout to its fields and its four click handlers. The constructor
 * finds each required view in source and stores it in the matching field. For the get code, email,
 * message and copy views, it also keeps the view in a field of its own and attaches a debouncing
 * listener that calls the handler. unbind clears the activity's fields, then detaches those four
 * listeners; it can run only once, because target is nulled first and a second call throws.
 */
package com.zenmebex.swiftfinder.component.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ShareItemView;

public class TagShareActivity_ViewBinding implements Unbinder {
  private TagShareActivity target;

  private View getCodeView;

  private View emailShareView;

  private View contactShareView;

  private View copyCodeView;

  @UiThread
  public TagShareActivity_ViewBinding(TagShareActivity target) {
    // Binds against the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagShareActivity_ViewBinding(final TagShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetVCode' and method 'onGetVCodeClick'");
    target.tvGetVCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetVCode'", TextView.class);
    // Each clickable view is kept in a field of its own, so unbind can remove its listener after
    // the activity's fields are cleared.
    getCodeView = view;
    // A debouncing listener, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVCodeClick();
      }
    });
    target.pbGetVCode = Utils.findRequiredViewAsType(source, R.id.pb_get_vcode, "field 'pbGetVCode'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.item_share_with_email, "field 'itemShareWithEmail' and method 'onEmailShareItemClick'");
    target.itemShareWithEmail = Utils.castView(view, R.id.item_share_with_email, "field 'itemShareWithEmail'", ShareItemView.class);
    emailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailShareItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share_with_contact, "field 'itemShareWithContact' and method 'onContactShareItemClick'");
    target.itemShareWithContact = Utils.castView(view, R.id.item_share_with_contact, "field 'itemShareWithContact'", ShareItemView.class);
    contactShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactShareItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tvCopyVCode' and method 'onCopyCodeClick'");
    target.tvCopyVCode = Utils.castView(view, R.id.tv_copy_code, "field 'tvCopyVCode'", TextView.class);
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyCodeClick();
      }
    });
    // These remaining views have no handler; they are only looked up and stored.
    target.llCopyVCode = Utils.findRequiredViewAsType(source, R.id.ll_copy_code, "field 'llCopyVCode'", LinearLayout.class);
    target.tvVCode = Utils.findRequiredViewAsType(source, R.id.tv_vcode, "field 'tvVCode'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a later unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvGetVCode = null;
    target.pbGetVCode = null;
    target.itemShareWithEmail = null;
    target.itemShareWithContact = null;
    target.tvCopyVCode = null;
    target.llCopyVCode = null;
    target.tvVCode = null;
    target.llShare = null;
    target.tvShareDesc = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    emailShareView.setOnClickListener(null);
    emailShareView = null;
    contactShareView.setOnClickListener(null);
    contactShareView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
  }
}
