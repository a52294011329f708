/*
 * Looks up the three views of a language row by id, checks each one's type and assigns it to the
 * holder's fields; unbind clears those fields again. Unbind works only once: the first call drops
 * the target reference, so a second call finds it null and throws IllegalStateException.
 */
package com.zenmebex.swiftfinder.component.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row or the view has another type.
    target.tvlanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvlanguage'", TextView.class);
    target.ivChoosed = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoosed'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvlanguage = null;
    target.ivChoosed = null;
    target.rlRoot = null;
  }
}
