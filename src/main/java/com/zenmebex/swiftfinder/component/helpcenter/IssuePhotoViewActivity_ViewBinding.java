/*
 * Binds the pager, the counter text and the delete image of IssuePhotoViewActivity, and sends taps
 * on the delete image to deleteImage through a debouncing listener; unbind clears the fields and
 * detaches that listener. The one-argument constructor uses the activity window's decor view as
 * the search root.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class IssuePhotoViewActivity_ViewBinding implements Unbinder {
    private IssuePhotoViewActivity target;
    /**
     * Same view as the ivDelete field, held so unbind can remove its listener after the field is
     * nulled.
     */
    private View ivDeleteView;

    @UiThread
    public IssuePhotoViewActivity_ViewBinding(IssuePhotoViewActivity issuePhotoViewActivity) {
        this(issuePhotoViewActivity, issuePhotoViewActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran, which triggers the
        // exception.
        IssuePhotoViewActivity issuePhotoViewActivity = this.target;
        if (issuePhotoViewActivity != null) {
            this.target = null;
            issuePhotoViewActivity.viewpager = null;
            issuePhotoViewActivity.tvImageCount = null;
            issuePhotoViewActivity.ivDelete = null;
            this.ivDeleteView.setOnClickListener(null);
            this.ivDeleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public IssuePhotoViewActivity_ViewBinding(final IssuePhotoViewActivity issuePhotoViewActivity, View view) {
        this.target = issuePhotoViewActivity;
        issuePhotoViewActivity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        issuePhotoViewActivity.tvImageCount = Utils.findRequiredViewAsType(view, R.id.tvImageCount, "field 'tvImageCount'", TextView.class);
        // The parameter is reused to hold the found delete view; the earlier lookups are already
        // done, so they used the root.
        view = Utils.findRequiredView(view, R.id.ivDelete, "field 'ivDelete' and method 'deleteImage'");
        issuePhotoViewActivity.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        this.ivDeleteView = view;
        // Debouncing drops a tap that follows another too quickly, so a double tap opens one
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                issuePhotoViewActivity.deleteImage();
            }
        });
    }
}
