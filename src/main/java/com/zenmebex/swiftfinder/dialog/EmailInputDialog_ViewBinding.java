/*
 * Connects an EmailInputDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it in the dialog's fields, and routes taps on Cancel and Sure to onCancel and
 * onSure. unbind reverses this by nulling the fields and detaching both listeners, and it may run
 * only once per binding.
 */
package com.zenmebex.swiftfinder.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class EmailInputDialog_ViewBinding implements Unbinder {
  private EmailInputDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public EmailInputDialog_ViewBinding(EmailInputDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onSure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSure();
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailInputDialog target = this.target;
    // A second call fails fast instead of clearing an already released dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCategory = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvSubTitle = null;

    // Removing the listeners drops their reference to the dialog, so the views no longer keep it
    // reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
