/*
 * Connects ThingDetailActivity to its layout using ButterKnife. The constructor looks up each
 * required view by id, casts it, and stores it in the activity's fields. It also sends clicks on
 * eight views to the single target.onClick handler through debouncing listeners. Those eight
 * clickable views are kept in this binding so unbind can detach their listeners later. unbind
 * works only once: it clears the activity's view fields and the saved views, and any second call
 * throws.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.indicator.TrackIndicatorView;

public class ThingDetailActivity_ViewBinding implements Unbinder {
  private ThingDetailActivity target;

  /**
   * Each of these saved views exists so unbind can remove its click listener. Three of them have
   * no matching field on the activity, so this binding holds the only reference to them.
   */
  private View imageDeviceView;

  private View imageCloseView;

  private View imageEditView;

  private View editContactInfoView;

  private View contactInfoHelpView;

  private View topOutOfRangeView;

  private View topSignalLostView;

  private View contractorView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up anywhere in the
   * activity's window.
   */
  @UiThread
  public ThingDetailActivity_ViewBinding(ThingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThingDetailActivity_ViewBinding(final ThingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message. A missing layout view therefore fails here at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.image_device, "field 'mImageDevice' and method 'onClick'");
    target.mImageDevice = Utils.castView(view, R.id.image_device, "field 'mImageDevice'", ImageView.class);
    imageDeviceView = view;
    // The debouncing listener drops rapid repeated clicks before doClick runs. Every clickable
    // view here forwards to the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onClick'");
    target.mImageClose = Utils.castView(view, R.id.image_close, "field 'mImageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It fails if the view is
    // missing or has a different type.
    target.mTextDeviceName = Utils.findRequiredViewAsType(source, R.id.text_device_name, "field 'mTextDeviceName'", TextView.class);
    target.mEditActionLayout = Utils.findRequiredViewAsType(source, R.id.edit_action, "field 'mEditActionLayout'", RelativeLayout.class);
    target.mStatusBarPlaceholder = Utils.findRequiredViewAsType(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceholder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_edit, "field 'mImageEdit' and method 'onClick'");
    target.mImageEdit = Utils.castView(view, R.id.image_edit, "field 'mImageEdit'", ImageView.class);
    imageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mProgressSignalStrength = Utils.findRequiredViewAsType(source, R.id.progress_signal_strength, "field 'mProgressSignalStrength'", ProgressBar.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", LinearLayout.class);
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'mLayoutImage'", RelativeLayout.class);
    target.mBeepImageView = Utils.findRequiredViewAsType(source, R.id.beep_image_view, "field 'mBeepImageView'", ImageView.class);
    target.mOutOfRangeView = Utils.findRequiredViewAsType(source, R.id.layout_out_of_range, "field 'mOutOfRangeView'", LinearLayout.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.track_view, "field 'trackView'", TrackIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvOutOfRange = Utils.findRequiredViewAsType(source, R.id.tv_out_of_range_status, "field 'tvOutOfRange'", TextView.class);
    target.llContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_contact_info, "field 'llContactInfo'", LinearLayout.class);
    target.clBottomShareLocation = Utils.findRequiredViewAsType(source, R.id.cl_bottom_share_location, "field 'clBottomShareLocation'", ConstraintLayout.class);
    // From here on the description names only the click method, but the first two views are still
    // cast and stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_edit_contact_info, "method 'onClick'");
    target.ivEditContactInfo = Utils.castView(view, R.id.iv_edit_contact_info, "field 'ivEditContactInfo'", ImageView.class);
    editContactInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_info_help, "method 'onClick'");
    target.ivContactInfoHelp = Utils.castView(view, R.id.iv_contact_info_help, "field 'ivContactInfoHelp'", ImageView.class);
    contactInfoHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These last three views get only a click listener and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.ll_top_out_of_range, "method 'onClick'");
    topOutOfRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_signal_lost, "method 'onClick'");
    topSignalLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contractor, "method 'onClick'");
    contractorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a repeated unbind call hits the null check and throws
    // instead of running twice.
    ThingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves no view references on the activity after unbinding.
    target.mImageDevice = null;
    target.mImageClose = null;
    target.mTextDeviceName = null;
    target.mEditActionLayout = null;
    target.mStatusBarPlaceholder = null;
    target.mImageEdit = null;
    target.mProgressSignalStrength = null;
    target.mLayoutMain = null;
    target.mLayoutImage = null;
    target.mBeepImageView = null;
    target.mOutOfRangeView = null;
    target.trackView = null;
    target.viewPager = null;
    target.tvOutOfRange = null;
    target.llContactInfo = null;
    target.clBottomShareLocation = null;
    target.ivEditContactInfo = null;
    target.ivContactInfoHelp = null;

    // Removing listeners stops the views from calling back into the activity. Each saved reference
    // is then dropped.
    imageDeviceView.setOnClickListener(null);
    imageDeviceView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    imageEditView.setOnClickListener(null);
    imageEditView = null;
    editContactInfoView.setOnClickListener(null);
    editContactInfoView = null;
    contactInfoHelpView.setOnClickListener(null);
    contactInfoHelpView = null;
    topOutOfRangeView.setOnClickListener(null);
    topOutOfRangeView = null;
    topSignalLostView.setOnClickListener(null);
    topSignalLostView = null;
    contractorView.setOnClickListener(null);
    contractorView = null;
  }
}
