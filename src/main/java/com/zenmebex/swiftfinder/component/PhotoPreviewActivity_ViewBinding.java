/*
 * Connects PhotoPreviewActivity's seven view fields by id. Clicks on tv_done, iv_delete,
 * iv_camera, iv_share and iv_share_right all go to the activity's single onClick, which tells them
 * apart by the clicked view's id. photoview and rl_bottom_bar are bound as fields only. Each
 * clickable view is also kept in its own field so unbind can remove its listener. unbind must run
 * once after construction: it nulls target first and throws IllegalStateException on a second
 * call.
 */
package com.zenmebex.swiftfinder.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenmebex.swiftfinder.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPreviewActivity target;

  private View view2131297716;

  private View view2131296804;

  private View view2131296789;

  private View view2131296898;

  private View view2131296901;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // A required view: a layout without tv_done fails here, and the description names both the
    // field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view2131297716 = view;
    // The clicked view p0 is passed on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // photoview gets no listener; zooming and panning come from PhotoView itself.
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click handler.
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_right, "field 'ivShareRight' and method 'onClick'");
    target.ivShareRight = Utils.castView(view, R.id.iv_share_right, "field 'ivShareRight'", ImageView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is nulled before anything else, so a second unbind fails at the check above.
    this.target = null;
    target.tvDone = null;
    target.photoview = null;
    target.ivDelete = null;
    target.ivCamera = null;
    target.ivShare = null;
    target.rlBottomBar = null;
    target.ivShareRight = null;


    // All five stored views lose their listeners, which drops the anonymous classes' references to
    // target.
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
