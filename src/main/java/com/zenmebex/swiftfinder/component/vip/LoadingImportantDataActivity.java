/*
 * Startup loading screen that plays an animated GIF while it fetches the people lists, stores them
 * in PeopleHelper, and then runs a sync request. Each response's doNext is called before routing.
 * When both requests succeed it routes the user: to the main screen if the owner is VIP or any
 * cared-for person is VIP, otherwise to role selection. It then closes itself. A failure anywhere
 * in the chain shows a non-cancelable retry dialog that restarts the whole chain.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

import rx.Observable;

public class LoadingImportantDataActivity extends MyBaseActivity {
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Kept so the animation can be stopped when loading ends.
     */
    private GifDrawable drawable;

    public static void open(Context context) {
        Intent intent = new Intent(context, LoadingImportantDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_loading;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        try {
            // If the GIF resource cannot be read, the exception is printed and the image view gets
            // no drawable.
            drawable = new GifDrawable(getResources(), R.drawable.main_loading);
            ivLoading.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        loadInfo(PeopleHelper.getInstance().getVipInfo() == null);
    }

    private void loadInfo(boolean needDetail) {
        // The steps run in sequence through flatMap: people list, then sync, then routing. Each
        // step starts only after the previous one has emitted.
        addSubscription(Observable.just(needDetail).flatMap(needLoad -> {
            return HttpHelper.getApiService()
                    .getListPeoples(PeopleReqParamUtil.getListPeoples())
                    .compose(RxTransformers.applySchedulers());
        }).flatMap(listPeoplesResponse -> {
            // A failed people response turns into an error, so the sync request is skipped and the
            // error handler shows the retry dialog.
            if (listPeoplesResponse.success()) {
                PeopleHelper.getInstance()
                        .savePeoples(listPeoplesResponse.getCareforList(), listPeoplesResponse.getGuardianList());
                return Observable.just("");
            } else {
                return Observable.error(new Throwable());
            }
        }).flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()).compose(RxTransformers.applySchedulers()))
          .flatMap(syncResponse -> {
            if (syncResponse.success()) {
                // doNext is called on the response before the VIP info is read again.
                syncResponse.doNext();
                return Observable.just(PeopleHelper.getInstance().getVipInfo() == null);
            } else {
                return Observable.error(new Throwable());
            }
        }).subscribe(needShowFully -> {
            // If the owner is VIP, the main screen opens. Otherwise one VIP person in the
            // cared-for list is enough for the main screen, and with none the user goes to role
            // selection. Example: the owner is not VIP and the list holds A (not VIP) and B (VIP);
            // the loop stops at B and the main screen opens.
            if (!PeopleHelper.getInstance().isVip()) {
                boolean isStudent = false;
                for (PeopleModel peopleModel : PeopleHelper.getInstance().getPeopleICareForList()) {
                    if (PeopleHelper.getInstance().isVip(peopleModel)) {
                        isStudent = true;
                        break;
                    }
                }
                drawable.stop();
                if (isStudent) {
                    MainActivity.open(LoadingImportantDataActivity.this);
                } else {
                    ChooseRoleActivity.open(LoadingImportantDataActivity.this);
                }
            } else {
                MainActivity.open(LoadingImportantDataActivity.this);
            }
            // Finishing after starting the next screen keeps the loading screen out of the back
            // stack.
            finish();
        }, throwable -> {
            showRetryDialog();
        }));
    }

    private void showRetryDialog() {
        // Not cancelable, so the back key cannot dismiss it. The retry button is the only way
        // forward, and it restarts the chain from the people list request.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setMessage(R.string.internet_error)
                .setPositiveButton(R.string.ok_retry,
                        (dialog, which) -> loadInfo(PeopleHelper.getInstance().getVipInfo() == null))
                .setCancelable(false)
                .show();
        NetworkUtil.INSTANCE.setDialogButtonColors(alertDialog);
    }
}
