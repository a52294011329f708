/*
 * Connects BindAlexaActivity's annotated fields and click methods to the views in a layout. The
 * constructor looks up each required view under the source view, casts it and stores it in the
 * activity's field. For the four clickable views it attaches a debouncing listener that calls the
 * matching activity method, and keeps its own reference to each of those views. unbind reverses
 * this: it clears the activity's fields and detaches the listeners, and a second call throws.
 */
package com.zenmebex.swiftfinder.component.alexa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.verification.VerificationCodeEditText;

public class BindAlexaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were cleared.
   */
  private BindAlexaActivity target;

  /**
   * Kept only so unbind can detach this view's listener after the activity field is cleared.
   */
  private View tvDoneView;

  private View tvBindAlexaView;

  private View tvFindThingsView;

  private View tvRebindView;

  @UiThread
  public BindAlexaActivity_ViewBinding(BindAlexaActivity target) {
    // Binds against the activity window's decor view, so every id is looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlexaActivity_ViewBinding(final BindAlexaActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when an id is missing or the view has a different type, so a
    // layout mismatch fails here rather than later as a null field.
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap on Done
    // doesn't start two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_alexa, "field 'tvBindAlexa' and method 'bindAlexaClick'");
    target.tvBindAlexa = Utils.castView(view, R.id.tv_bind_alexa, "field 'tvBindAlexa'", TextView.class);
    tvBindAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAlexaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_things, "field 'tvFindThings' and method 'findThingsClick'");
    target.tvFindThings = Utils.castView(view, R.id.tv_find_things, "field 'tvFindThings'", TextView.class);
    tvFindThingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findThingsClick();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llInputPinCode = Utils.findRequiredViewAsType(source, R.id.llInputPinCode, "field 'llInputPinCode'", LinearLayout.class);
    target.rlRebindAlexa = Utils.findRequiredViewAsType(source, R.id.rlRebindAlexa, "field 'rlRebindAlexa'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rebind, "field 'tvRebind' and method 'rebindClick'");
    target.tvRebind = Utils.castView(view, R.id.tv_rebind, "field 'tvRebind'", TextView.class);
    tvRebindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebindClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlexaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.verificationCode = null;
    target.tvDone = null;
    target.tvBindAlexa = null;
    target.tvFindThings = null;
    target.tvTips = null;
    target.llInputPinCode = null;
    target.rlRebindAlexa = null;
    target.tvRebind = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvBindAlexaView.setOnClickListener(null);
    tvBindAlexaView = null;
    tvFindThingsView.setOnClickListener(null);
    tvFindThingsView = null;
    tvRebindView.setOnClickListener(null);
    tvRebindView = null;
  }
}
