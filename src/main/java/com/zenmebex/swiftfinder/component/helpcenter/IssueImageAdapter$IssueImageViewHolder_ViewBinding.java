/*
 * Binds the ivIssue ImageView of an IssueImageAdapter row holder inside the given item view and
 * clears it on unbind; there is no one-argument constructor, so a caller must pass the item view.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class IssueImageAdapter$IssueImageViewHolder_ViewBinding implements Unbinder {
    private IssueImageAdapter.IssueImageViewHolder target;

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of repeating.
        IssueImageAdapter.IssueImageViewHolder issueImageViewHolder = this.target;
        if (issueImageViewHolder != null) {
            this.target = null;
            issueImageViewHolder.ivIssue = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public IssueImageAdapter$IssueImageViewHolder_ViewBinding(IssueImageAdapter.IssueImageViewHolder issueImageViewHolder, View view) {
        this.target = issueImageViewHolder;
        // Throws if the row layout lacks an ImageView with id ivIssue.
        issueImageViewHolder.ivIssue = Utils.findRequiredViewAsType(view, R.id.ivIssue, "field 'ivIssue'", ImageView.class);
    }
}
