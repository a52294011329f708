package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

/**
 * Binds the issue list when ButterKnife.bind is called, and clears it again in unbind().
 */
public class ChoiceIssueFragment_ViewBinding implements Unbinder {
  private ChoiceIssueFragment target;

  @UiThread
  public ChoiceIssueFragment_ViewBinding(ChoiceIssueFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChoiceIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
