/*
 * Connects a ContactActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires three of those views to the activity's click
 * handlers; unbind reverses all of it. The one-argument constructor searches the activity's window
 * decor view, so it must run after the content view is set. The views that carry click listeners
 * are also kept here, so unbind can detach those listeners after the activity fields are cleared.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.EditTextWithCount;

public class ContactActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private ContactActivity target;
    /**
     * Same object as the tvDevice field, kept only so unbind can remove its listener.
     */
    private View tvDeviceView;
    private View tvIssueView;
    private View tvSubmitView;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity contactActivity) {
        this(contactActivity, contactActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy so target can be nulled first; a second call then finds null and
        // throws IllegalStateException.
        ContactActivity contactActivity = this.target;
        if (contactActivity != null) {
            this.target = null;
            contactActivity.tvDevice = null;
            contactActivity.tvIssue = null;
            contactActivity.etEmail = null;
            contactActivity.recyclerView = null;
            contactActivity.etDetail = null;
            contactActivity.tvSubmit = null;
            contactActivity.scrollView = null;
            contactActivity.tvNotEmail = null;
            // Listeners are removed through the saved views because the activity's own fields were
            // already set to null above.
            this.tvDeviceView.setOnClickListener(null);
            this.tvDeviceView = null;
            this.tvIssueView.setOnClickListener(null);
            this.tvIssueView = null;
            this.tvSubmitView.setOnClickListener(null);
            this.tvSubmitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity contactActivity, View view) {
        this.target = contactActivity;
        // findRequiredView throws when the id is missing, and this description, naming the field
        // and the handler that needed it, goes into the message.
        View clickableView = Utils.findRequiredView(view, R.id.tvDevice, "field 'tvDevice' and method 'onDeviceClick'");
        // castView checks that the found view is a TextView and fails with the field name
        // otherwise.
        contactActivity.tvDevice = Utils.castView(clickableView, R.id.tvDevice, "field 'tvDevice'", TextView.class);
        this.tvDeviceView = clickableView;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
        // calls onDeviceClick once.
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactActivity.onDeviceClick();
            }
        });
        clickableView = Utils.findRequiredView(view, R.id.tvIssue, "field 'tvIssue' and method 'onIssueClick'");
        contactActivity.tvIssue = Utils.castView(clickableView, R.id.tvIssue, "field 'tvIssue'", TextView.class);
        this.tvIssueView = clickableView;
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactActivity.onIssueClick();
            }
        });
        // Views without click handlers are found and type-checked in one call.
        contactActivity.etEmail = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'etEmail'", EditText.class);
        contactActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        contactActivity.etDetail = Utils.findRequiredViewAsType(view, R.id.etDetail, "field 'etDetail'", EditTextWithCount.class);
        // Taps on the submit button go to onIssueSubmit and are debounced like the other two.
        clickableView = Utils.findRequiredView(view, R.id.tvSubmit, "field 'tvSubmit' and method 'onIssueSubmit'");
        contactActivity.tvSubmit = Utils.castView(clickableView, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = clickableView;
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                contactActivity.onIssueSubmit();
            }
        });
        contactActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        contactActivity.tvNotEmail = Utils.findRequiredViewAsType(view, R.id.tvNotEmail, "field 'tvNotEmail'", TextView.class);
    }
}
