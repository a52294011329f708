/*
 * Screen that waits for another person to join. There are two ways off it. The first is an
 * EventBus RefreshAddPeopleSuccessEvent, which shows the event's message and, when confirmed,
 * opens HaveCareForActivity with the event's person. The second is a tap on tv_refresh, which
 * fetches both people lists from the server, stores them through PeopleHelper, and then routes to
 * NotificationPermissionActivity or HaveCareForActivity. Either route finishes this screen. The
 * layout is activity_wait_invite, with a default navigation bar, and initView and initData do
 * nothing.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.NotificationPermissionActivity;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitInviteActivity extends MyBaseActivity {
    private static final String TAG = "WaitInviteActivity";

    public static void open(Context context) {
        Intent intent = new Intent(context, WaitInviteActivity.class);
        context.startActivity(intent);
    }

    /**
     * MAIN delivery is required because the handler builds and shows a dialog, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshAddPeopleSuccessEvent event) {
         AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage(event.getMsg())
                .setPositiveButton(R.string.got_it, (dialog, which) -> {
                    HaveCareForActivity.open(this ,event.getPeopleModel());
                    // Finishing after the navigation removes this screen from the back stack, so
                    // Back does not return to the waiting state.
                    finish();
                }).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(builder);
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick() {
        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading();
        HttpHelper.getApiService().getListPeoples(PeopleReqParamUtil.getListPeoples())
                .compose(RxTransformers.applySchedulers())
                .subscribe(listPeoplesResponse -> {
                    hideLoading();
                    if (listPeoplesResponse.success()) {
                        // Both lists are saved before the cared-for list is read back, so the
                        // checks below use the data just fetched.
                        PeopleHelper.getInstance().savePeoples(listPeoplesResponse.getCareforList(),
                                listPeoplesResponse.getGuardianList());
                        List<PeopleModel> list = PeopleHelper.getInstance().getPeopleICareForList();
                        // With nobody in the cared-for list the screen stays open and nothing else
                        // happens, leaving the user to refresh again.
                        if (list.size() == 0) {
                            return;
                        }
                        // The flag becomes true as soon as one person passes canShowDetail, and
                        // the loop stops at that first match.
                        boolean guardianDisabled = false;
                        for (PeopleModel p : list) {
                            if (PeopleHelper.getInstance().canShowDetail(p)) {
                               guardianDisabled = true;
                               break;
                            }
                        }
                        // Example: with three people where only the second passes canShowDetail,
                        // the flag is set on the second pass and NotificationPermissionActivity
                        // opens. If none pass, HaveCareForActivity opens instead.
                        if (guardianDisabled) {
                            NotificationPermissionActivity.open(this);
                        } else {
                            HaveCareForActivity.open(this);
                        }
                        finish();
                    } else {
                        // An unsuccessful response is only logged, and the user stays on this
                        // screen.
                        Logger.error(TAG, "get people failed " + listPeoplesResponse.getErrorMsg());
                    }
                }, throwable -> {
                    // Hiding the loader on error too keeps the indicator from spinning forever
                    // after a network failure.
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "get people exception " + throwable.toString());
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wait_invite;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).create();
    }
}
