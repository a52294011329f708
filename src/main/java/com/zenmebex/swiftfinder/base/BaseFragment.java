/*
 * Abstract fragment base that ties lifecycle callbacks to shared housekeeping: Rx subscriptions
 * collected through addSubscription, EventBus registration for subclasses that implement
 * EventBusSubscriber, a single loading dialog, and page analytics. onStart registers with
 * EventBus. Both onDestroyView and onDestroy unregister and cancel subscriptions, so a fragment
 * whose view is rebuilt registers again on its next start. onResume/onPause and onHiddenChanged
 * all lead into the empty pauseView and resumeView hooks that subclasses override. Page start and
 * end events fire from setUserVisibleHint only after onCreate has run.
 */
package com.zenmebex.swiftfinder.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.Analytics;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    /**
     * Created lazily by addSubscription and set back to null in onDestroyView. An RxJava
     * CompositeSubscription that has been unsubscribed also unsubscribes anything added to it
     * later, so a rebuilt view needs this fresh container.
     */
    public CompositeSubscription compositeSubscription = null;
    protected Activity mActivity;
    /**
     * Stays false until onCreate. setUserVisibleHint can be called before that, and such calls
     * send no analytics event.
     */
    private boolean iscreated = false;
    /**
     * Holds at most one loading dialog. Both showProgressDialog overloads do nothing while it is
     * non-null, and dismissProgressDialog clears it so the next show builds a new one.
     */
    private Dialog progressDialog;

    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iscreated = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment.
        dismissProgressDialog();
        if (this instanceof EventBusSubscriber && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Catches subscriptions added after onDestroyView had already cleared the container.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this instanceof EventBusSubscriber && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding through a FragmentTransaction does not call onPause/onResume, so
        // visibility changes go to the same hooks here.
        if (!hidden) {
            resumeView();
        } else {
            pauseView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this instanceof EventBusSubscriber) {
            EventBus eventBus = EventBus.getDefault();
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!iscreated) {
            return;
        }
        if (isVisibleToUser) {
            // The fragment's simple class name is the page key, so start and end events pair up by
            // class.
            Analytics.startPage(getClass().getSimpleName());
        } else {
            Analytics.endPage(getClass().getSimpleName());
        }
    }

    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(mActivity, R.style.LoadingDialogTheme);
            progressDialog.setContentView(R.layout.loading_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the loading layout visible.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.show();
        }
    }


    protected void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showProgressDialog(String loadingMsg) {
        if (progressDialog == null) {
            progressDialog = new Dialog(mActivity, R.style.LoadingDialogTheme);
            progressDialog.setContentView(R.layout.loading_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Only this overload makes the layout's tv text view visible and sets its text. The
            // no-argument version leaves that view as the layout defines it.
            TextView tv = progressDialog.findViewById(R.id.tv);
            tv.setVisibility(View.VISIBLE);
            tv.setText(loadingMsg);
            progressDialog.show();
        }
    }

    /**
     * Called from onPause and from onHiddenChanged(true). It can run twice without a resumeView in
     * between, for example when a fragment is hidden and its activity then pauses.
     */
    protected void pauseView() {

    }

    protected void resumeView() {

    }

    public boolean onBackPressed() {
        return false;
    }
}
