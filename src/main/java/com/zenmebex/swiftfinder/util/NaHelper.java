/*
 * Runs the dialog flows around transferring, reporting and applying for objects, plus the sync
 * handlers that start them. On the owner side, showOwnerDealDialogByMac leads to
 * showOwnerDealDialog, then showTransferConfirmDialog and transferObject, with
 * showDeleteFailedDialog offering retries. On the other side, showNaActionDialog branches to
 * showLoginDialog or showReportDialog, and the latter to applyNaAdd with showApplyAddRetryDialog
 * for retries. The two sync methods call the syncObject API only while the app is active and open
 * these dialogs on the activity that was current at the call. Requests run on the io scheduler and
 * results on the main thread, where they update the loading indicator, the local object store,
 * BLEManager and EventBus.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.NaInfoListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.config.SwiftFinderLinksModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.DelActionSuccessAction;
import com.zenmebex.base_model.util.BindDeviceExecutor;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final  class NaHelper {
    private static final String TAG = "NaHelper";

    /**
     * Finds the first ordered device whose unique id equals mac and takes its controller's
     * profile; with no match no dialog is shown. Object ids starting with "bp" choose the drive
     * wording and the drive branch of the transfer.
     */
    public static void showOwnerDealDialogByMac(MyBaseActivity context, String mac) {
        List<BleDevice> bleDeviceList = BLEManager.getInstance().getOrderedDevices();
        SFObjectProfile sfObjectProfile = null;
        for (BleDevice bleDevice : bleDeviceList) {
            if (TextUtils.equals(mac, bleDevice.getUniqueId())) {
                sfObjectProfile = bleDevice.getController().getObjectProfile();
                break;
            }
        }
        if (sfObjectProfile == null) {
            return;
        }
        showOwnerDealDialog(context, mac, sfObjectProfile, sfObjectProfile.getObjectId().startsWith("bp"));
    }

    /**
     * The dialog cannot be cancelled, so the user must pick transfer or report. Report deletes the
     * apply record for this single mac before opening the report email; transfer only opens a
     * second confirmation.
     */
    private static void showOwnerDealDialog(final MyBaseActivity context, final String mac, final SFObjectProfile sfObjectProfile, boolean isDrive) {
        Analytics.trackEventWithSuffix("click_status", "NA", "showOwnerDealDialog");
        new AlertDialog.Builder(context)
                .setMessage(isDrive ? context.getString(R.string.str_na_transfer, sfObjectProfile.getObjectName()) :
                        context.getString(R.string.str_na_owner_message, sfObjectProfile.getObjectName()))
                .setCancelable(false)
                .setPositiveButton(R.string.transfer, ($dialogInterface, i) -> showTransferConfirmDialog(context, mac, sfObjectProfile, isDrive))
                .setNegativeButton(R.string.str_report, ($dialogInterface, i) -> {
                    List<String> macList = new ArrayList<>();
                    macList.add(mac);
                    BindDeviceExecutor.getInstance().deleteApplyRecord(macList);
                    FinderUtils.sendReportEmail(context, sfObjectProfile.getObjectName(), mac);
                })
                .show();
    }

    /**
     * Cancel has no listener and only dismisses; nothing is sent until the positive button is
     * pressed.
     */
    private static void showTransferConfirmDialog(MyBaseActivity context, String mac, SFObjectProfile sfObjectProfile, boolean isDrive) {
        Analytics.trackEventWithSuffix("click_status", "NA", "showDoubleCheckTransferDialog");
        new AlertDialog.Builder(context)
                .setTitle(R.string.str_warning)
                .setCancelable(false)
                .setMessage(isDrive ? context.getString(R.string.str_n_na_transfer_after, sfObjectProfile.getObjectName()) :
                        context.getString(R.string.str_na_transfer_after, sfObjectProfile.getObjectName()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.na_apply, ($dialogInterface, i) -> transferObject(context, sfObjectProfile, mac, isDrive))
                .show();
    }

    private static void transferObject(final MyBaseActivity context, final SFObjectProfile profile, final String mac, boolean isDrive) {
        Analytics.trackEventWithSuffix("click_status", "NA", "transferObject");
        // Loading is shown before the request and hidden first in both the success and error
        // callbacks, so every outcome clears it.
        context.showLoading();
        HttpHelper.getApiService()
                .transferObject(ReqParamUtil.getNaObjectTransferParam(mac))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseResponse -> {
                            context.hideLoading();
                            if (baseResponse.success()) {
                                // A drive object stays in the local store but is detached: its
                                // device leaves BLEManager and the profile loses its address,
                                // features, devices and device info before being saved.
                                if (isDrive) {
                                    BLEManager.getInstance().removeDevice(profile.getObjectId());
                                    profile.setAddress(null);
                                    profile.getExtendedAttributes().setFeatures(new ArrayList<>());
                                    profile.getExtendedAttributes().setDevices(new ArrayList<>());
                                    profile.setDeviceInfoList(new ArrayList<>());
                                    DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);
                                } else {
                                    // Any other object is deleted from the store and its BLE
                                    // device cleaned up through the external utils.
                                    DataModel.getInstance().getSfObjectHelper().deleteObject(profile.getObjectId());
                                    DataModel.getInstance().getExternalUtils().cleanUpById(profile.getObjectId());
                                }
                                // Both branches then resync owner devices and post
                                // DelActionSuccessAction for subscribers on the EventBus.
                                DataModel.getInstance().getExternalUtils().syncOwnerDevices();
                                EventBus.getDefault().post(new DelActionSuccessAction());
                                Toast.makeText(context, R.string.str_transfer_success, Toast.LENGTH_SHORT).show();
                            } else {
                                // A failed response and a thrown error both lead to the same retry
                                // dialog with the same arguments.
                                showDeleteFailedDialog(context, profile, mac, isDrive);
                                Logger.error(TAG, "owner del apply message failed" + baseResponse.getErrorMsg());
                            }
                        }, throwable -> {
                            context.hideLoading();
                            Logger.error(TAG, "owner del apply message throwable " + throwable.toString());
                            showDeleteFailedDialog(context, profile, mac, isDrive);
                        }
                );
    }

    private static void showLoginDialog(Context context, AccountListBean accountListBean) {
        Analytics.trackEventWithSuffix("click_status", "NA", "showLoginDialog");

        // Account origin 1 selects the second message variant; any other value uses the first.
        boolean isPartnerAccount = accountListBean.getAccountOrigin() == 1;
        SwiftFinderLinksModel swiftFinderLinksModel = AppConfigManager.getInstance().getSwiftFinderLinks();
        // A "cn" locale uses the CN instructions link when it is set; otherwise the default link
        // is used, and both get the "#Delete_device" anchor appended. The links model must be
        // non-null here.
        String url = context.getString(R.string.locale).equals("cn")
                && !TextUtils.isEmpty(swiftFinderLinksModel.getInstructionsLinkCN())
                ? swiftFinderLinksModel.getInstructionsLinkCN() + "#Delete_device"
                : swiftFinderLinksModel.getInstructionsLink() + "#Delete_device";
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The account name is masked through FinderUtils.maskContact before it enters the message.
        String message = isPartnerAccount ? context.getString(R.string.NA2_msg1, FinderUtils.maskContact(accountListBean.getName()))
                : context.getString(R.string.NA1_msg1, FinderUtils.maskContact(accountListBean.getName()));
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.goo, (dialog, which) -> {
                    Analytics.trackEventWithSuffix("click_status", "NA", "GO");
                    // Opens the built url with ACTION_VIEW; the negative button only dismisses.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                })
                .setNegativeButton(R.string.is_off_cancel, null);
        builder.show();
    }

    private static void showReportDialog(MyBaseActivity context, final int na, String mac, AccountListBean accountListBean, SFObjectProfile sfObjectProfile) {
        Analytics.trackEventWithSuffix("click_status", "NA", "showReportDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Three choices: the neutral button sends an unbind email whose text is the mac, " - " and
        // the profile address, the positive button applies through applyNaAdd, and cancel
        // dismisses.
        builder.setMessage(context.getString(R.string.NA0_message, FinderUtils.maskContact(accountListBean.getName())))
                .setCancelable(false)
                .setNeutralButton(R.string.str_report, (dialog, which) -> FinderUtils.sendUnbindEmail(context, mac + " - " + sfObjectProfile.getAddress()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.na_apply, (dialog, which) -> applyNaAdd(context, na, mac, accountListBean, sfObjectProfile));
        builder.show();
    }

    private static void applyNaAdd(MyBaseActivity context, int na, String mac, AccountListBean accountListBean, SFObjectProfile sfObjectProfile) {
        Analytics.trackEventWithSuffix("click_status", "NA", "applyAdd");
        // na is passed unchanged into the request parameters together with the mac, the account id
        // and the profile.
        context.showLoading();
        HttpHelper.getApiService()
                .applyAdd(ReqParamUtil.getNaApplyAddParam(na, mac, accountListBean.getId(), sfObjectProfile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        baseResponse -> {
                            context.hideLoading();
                            if (baseResponse.success()) {
                                // Success only shows a toast; nothing local is changed here.
                                Toast.makeText(context, R.string.NA_success, Toast.LENGTH_LONG).show();
                            } else {
                                // Failures open showApplyAddRetryDialog, whose positive button
                                // calls applyNaAdd again with the same arguments, so retries
                                // repeat until one succeeds or the user cancels.
                                showApplyAddRetryDialog(context, na, mac, accountListBean, sfObjectProfile);
                                Logger.error(TAG, "na add failed" + baseResponse.getErrorMsg());
                            }
                        }, throwable -> {
                            context.hideLoading();
                            Logger.error(TAG, "na add throwable" + throwable.toString());
                            showApplyAddRetryDialog(context, na, mac, accountListBean, sfObjectProfile);
                        }
                );
    }

    private static void showApplyAddRetryDialog(MyBaseActivity context, int na, String mac, AccountListBean accountListBean, SFObjectProfile sfObjectProfile) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.str_error_title)
                .setMessage(R.string.str_please_try_again)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.na_apply, (dialog, which) -> applyNaAdd(context, na, mac, accountListBean, sfObjectProfile))
                .show();
    }

    /**
     * Public entry for this flow. The positive button leads to the instructions dialog, while the
     * negative button, though labelled cancel, opens the report dialog instead of just closing.
     */
    public static void showNaActionDialog(MyBaseActivity context, final int na, String mac, SFObjectProfile sfObjectProfile, AccountListBean accountListBean) {

        boolean isPartnerAccount = accountListBean.getAccountOrigin() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = isPartnerAccount ? context.getString(R.string.str_has_been_add_otherstwo, FinderUtils.maskContact(accountListBean.getName()))
                : context.getString(R.string.str_has_been_add_others, FinderUtils.maskContact(accountListBean.getName()));
        builder
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.na_apply, (dialog, which) -> showLoginDialog(context, accountListBean))
                .setNegativeButton(R.string.cancel, (dialog, which) -> showReportDialog(context, na, mac, accountListBean, sfObjectProfile));
        builder.show();
    }

    public static void syncAddedObjects(boolean isPushEnable, String title, String key) {
        // In the background only a notification is shown; in the foreground the objects are synced
        if (FinderUtils.isAppInactive() && !isPushEnable) {
            // When inactive with push enabled nothing is shown here, and no request is made
            // either.
            SFApplication.notificationManager.showNaMessage(title, key);
        }
        if (!FinderUtils.isAppInactive()) {
            // The activity is captured before the request, so later dialogs attach to it even if
            // another activity has come to the front.
            Activity activity = SFApplication.applicationState.getCurrentActivity();
            // Starting from just("") with flatMap builds the sync parameters and calls the API
            // only when the observable is subscribed, under the schedulers applied by
            // RxTransformers.applySchedulers.
            rx.Observable.just("").flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(syncResponse -> {
                                if (syncResponse.success()) {
                                    if (syncResponse.getSfObjectList() != null && syncResponse.getSfObjectList().size() > 0) {
                                        for (SfObjectListBean sfObjectListBean : syncResponse.getSfObjectList()) {
                                            // Only server_add_obj and server_add_device entries
                                            // are checked, and entries without device info are
                                            // skipped. The first device's mac is compared with the
                                            // locally stored object of the same id; a missing
                                            // local object, or a stored address that differs from
                                            // the reported mac, shows the add-failed dialog.
                                            if (TextUtils.equals(sfObjectListBean.getAction(), "server_add_obj") ||
                                                    TextUtils.equals(sfObjectListBean.getAction(), "server_add_device")) {
                                                SFObjectProfile sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(sfObjectListBean.getId());
                                                if (sfObjectListBean.getDeviceinfolist() != null && sfObjectListBean.getDeviceinfolist().size() > 0) {
                                                    String mac = sfObjectListBean.getDeviceinfolist().get(0).getMacAddr();

                                                    if (sfObjectProfile == null ||
                                                            !TextUtils.equals(sfObjectProfile.getAddress(), mac)) {

                                                        showAddObjectFailedDialog(activity, mac, sfObjectListBean);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    // The checks above read the local store before doNext and
                                    // doServerAdd run; the macs returned by doServerAdd then have
                                    // their apply records deleted.
                                    syncResponse.doNext();
                                    List<String> macList = syncResponse.doServerAdd();
                                    BindDeviceExecutor.getInstance().deleteApplyRecord(macList);
                                } else {
                                    Logger.error(TAG, "sync failed in NaHelper failed msg : " + syncResponse.getErrorMsg());
                                }
                            }, throwable -> Logger.error(TAG, "sync error in NaHelper throwable msg is : " + throwable.toString())
                    );
        }
    }

    public static void syncNaInfoList(boolean isPushEnable, String title, String key) {
        if (FinderUtils.isAppInactive() && !isPushEnable) {
            SFApplication.notificationManager.showNaMessage(title, key);
        }
        if (!FinderUtils.isAppInactive()) {
            // Captured as in syncAddedObjects; dialogs are shown only if it is a MyBaseActivity.
            Activity activity = SFApplication.applicationState.getCurrentActivity();
            rx.Observable.just("").flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(syncResponse -> {
                                if (syncResponse.success()) {
                                    if (syncResponse.getNaInfoList() != null && syncResponse.getNaInfoList().size() > 0) {
                                        // Each entry opens its own owner dialog, so several
                                        // entries stack several dialogs, and macs not among the
                                        // local devices show nothing.
                                        for (NaInfoListBean naInfoListBean : syncResponse.getNaInfoList()) {
                                            if (activity instanceof MyBaseActivity) {
                                                showOwnerDealDialogByMac((MyBaseActivity) activity, naInfoListBean.getMac_addr());
                                            }
                                        }
                                    }
                                } else {
                                    Logger.error(TAG, "sync failed in NaHelper failed msg : " + syncResponse.getErrorMsg());
                                }
                            }, throwable -> Logger.error(TAG, "sync error in NaHelper throwable msg is : " + throwable.toString())
                    );
        }
    }

    public static void showAddObjectFailedDialog(Context context, String mac, SfObjectListBean sfObjectListBean) {
        String content;
        // Ids not starting with "bp" get the generic device-failed text. For "bp" ids,
        // server_add_obj picks between two texts by whether the name equals the R.string.name
        // text, and any other action gets the drive text.
        if (!sfObjectListBean.getId().startsWith("bp")) {
            content = context.getString(R.string.str_add_device_failed,
                    sfObjectListBean.getName());
        } else {
            if (TextUtils.equals(sfObjectListBean.getAction(), "server_add_obj")) {
                if (TextUtils.equals(context.getString(R.string.name), sfObjectListBean.getName())) {
                    content = context.getString(R.string.str_add_device_known_failed, sfObjectListBean.getName());
                } else {
                    content = context.getString(R.string.str_add_object_knowns_failed, sfObjectListBean.getName());
                }
            } else {
                content = context.getString(R.string.str_add_drive_failed,
                        sfObjectListBean.getName());
            }
        }
        // The retry button has no listener, so it only closes the dialog; no request is repeated
        // here.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.str_retry, null)
                .show();
    }

    /**
     * Retry repeats transferObject with the same profile, mac and isDrive flag.
     */
    private static void showDeleteFailedDialog(final MyBaseActivity context, final SFObjectProfile profile, final String mac, boolean isDrive) {

        // Cancel leaves the local object as it was, since the success branch of transferObject
        // never ran. Drive objects get a fixed message; others include the object name.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.str_error_title)
                .setMessage(isDrive ? context.getString(R.string.str_transfer_error_drive)
                        : context.getString(R.string.str_transfer_error, profile.getObjectName()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.na_apply, (dialog, which) -> transferObject(context, profile, mac, isDrive))
                .show();
    }
}
