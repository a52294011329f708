/*
 * Connects CreateCarActivity's form inputs, title labels and five clickable views to the
 * activity's fields and handler methods, and detaches them again in unbind. The constructor
 * resolves each id under a root view and casts it to the declared type. Views that also take
 * clicks are kept in private fields, because unbind still needs them after it has nulled the
 * activity's fields. Every click goes through a debouncing listener that calls one no-argument
 * method on the activity. Binding assumes the layout is already inflated, and unbind may be called
 * only once.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class CreateCarActivity_ViewBinding implements Unbinder {
  private CreateCarActivity target;

  /**
   * Holds the rl_camera view so unbind can remove its listener; the next four fields do the same
   * for tv_bound, tv_canel, tv_save and tv_buy_now.
   */
  private View view2131297285;

  private View view2131297671;

  private View view2131297681;

  private View view2131297891;

  private View view2131297677;

  @UiThread
  public CreateCarActivity_ViewBinding(CreateCarActivity target) {
    // Searches the whole window decor view, so this works only once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCarActivity_ViewBinding(final CreateCarActivity target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // rl_camera is both a field and a click target, so it is looked up once as a plain View, then
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onRlCameraClicked'");
    target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    view2131297285 = view;
    // Each listener captures target, so all five clickable views keep the activity reachable until
    // unbind clears their listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlCameraClicked();
      }
    });
    // cetLicensePlate is cast only to EditText, while the other text inputs must be ClearEditText;
    // a layout view of another type makes the cast fail with an error naming the field.
    target.cetLicensePlate = Utils.findRequiredViewAsType(source, R.id.cet_license_plate, "field 'cetLicensePlate'", EditText.class);
    target.cetYear = Utils.findRequiredViewAsType(source, R.id.cet_year, "field 'cetYear'", ClearEditText.class);
    target.cetMake = Utils.findRequiredViewAsType(source, R.id.cet_make, "field 'cetMake'", ClearEditText.class);
    target.cetModel = Utils.findRequiredViewAsType(source, R.id.cet_model, "field 'cetModel'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bound, "field 'tvBound' and method 'onTvBoundClicked'");
    target.tvBound = Utils.castView(view, R.id.tv_bound, "field 'tvBound'", TextView.class);
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBoundClicked();
      }
    });
    target.cetObjectName = Utils.findRequiredViewAsType(source, R.id.cet_object_name, "field 'cetObjectName'", ClearEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBoundTitle = Utils.findRequiredViewAsType(source, R.id.tv_bound_title, "field 'tvBoundTitle'", TextView.class);
    // Field and id names differ here: ivEnter comes from R.id.i_enter, and ivCamera below comes
    // from R.id.i_camera.
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.i_enter, "field 'ivEnter'", ImageView.class);
    target.tvLicensePlateTitle = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_title, "field 'tvLicensePlateTitle'", TextView.class);
    target.tvYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tvYearTitle'", TextView.class);
    target.tvMakeTitle = Utils.findRequiredViewAsType(source, R.id.tv_make_title, "field 'tvMakeTitle'", TextView.class);
    target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_canel, "field 'tvCanel' and method 'onTvCanelClicked'");
    target.tvCanel = Utils.castView(view, R.id.tv_canel, "field 'tvCanel'", TextView.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCanelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.i_camera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'butNowClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butNowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including display-only labels that never had a
    // listener.
    target.ivPhoto = null;
    target.rlCamera = null;
    target.cetLicensePlate = null;
    target.cetYear = null;
    target.cetMake = null;
    target.cetModel = null;
    target.tvBound = null;
    target.cetObjectName = null;
    target.tvAddress = null;
    target.tvBoundTitle = null;
    target.ivEnter = null;
    target.tvLicensePlateTitle = null;
    target.tvYearTitle = null;
    target.tvMakeTitle = null;
    target.tvModelTitle = null;
    target.tvCanel = null;
    target.tvSave = null;
    target.ivCamera = null;
    target.tvBuyNow = null;

    // Removing each listener drops its captured reference to the activity, and the stored view is
    // then released too.
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
  }
}
