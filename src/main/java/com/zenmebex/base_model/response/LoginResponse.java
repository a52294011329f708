/*
 * Login reply that carries the chosen account, its settings and a list of per-object sync actions,
 * and applies them to app-wide state when doNext is called. doNext writes the account into the
 * user helper and the people helper, stores each settings block that is present, and routes every
 * object entry to the action manager by its action text. It then starts the owner-device sync and
 * the quiet-zone check, and posts a login event last. Nothing happens on deserialization alone, so
 * callers must invoke doNext once the fields are filled.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.AlexaSettings;
import com.zenmebex.base_model.bean.DriveSettingsBean;
import com.zenmebex.base_model.bean.SettingsBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.event.LoginSuccessByDevicesEvent;
import com.zenmebex.base_model.event.UnReadMsgCountEvent;
import com.zenmebex.base_model.util.SFObjectActionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginResponse extends BaseResponse {


    /**
     * Action codes are compared with each object's action text in doNext by exact, case-sensitive
     * string equality. A code that matches none of them is skipped without error.
     */
    private static final String ACTION_ADD = "add";
    private static final String ACTION_UPDATE = "update";
    private static final String ACTION_DELETE = "delete";
    private static final String ACTION_UPLOAD = "upload";
    private static final String ACTION_UPDATE_ALL = "update_all";
    private static final String ACTION_UPLOAD_ALL = "upload_all";
    private static final String ACTION_UPDATE_IMAGE = "update_image";
    private static final String ACTION_UPDATE_IMAGE_2 = "update_image2";
    private static final String ACTION_UPLOAD_IMAGE = "upload_image";
    private static final String ACTION_UPLOAD_IMAGE_2 = "upload_image2";
    private static final String ACTION_NO_CHANGE = "no_change";
    /**
     * The account list is only stored and exposed here; doNext never reads it.
     */
    private List<AccountListBean> account_list;
    private AccountListBean curr_account;
    private SettingsBean account_settings;
    private AlexaSettings alexa_settings;
    private DriveSettingsBean drive_settings;


    private List<SfObjectListBean> sf_obj_list;

    public List<AccountListBean> getAccountlist() {
        return account_list;
    }

    public AccountListBean getCurrentAccount() {
        return curr_account;
    }

    public SettingsBean getAccountSettings() {
        return account_settings;
    }

    public AlexaSettings getAlexaSettings() {
        return alexa_settings;
    }


    public DriveSettingsBean getDriveSettings() {
        return drive_settings;
    }

    public void setAccountlist(List<AccountListBean> accountlist) {
        this.account_list = accountlist;
    }

    public void setCurrentAccount(AccountListBean currentAccount) {
        this.curr_account = currentAccount;
    }

    public void setAccountSettings(SettingsBean accountSettings) {
        this.account_settings = accountSettings;
    }

    public void setAlexaSettings(AlexaSettings alexaSettings) {
        this.alexa_settings = alexaSettings;
    }


    public void setDriveSettings(DriveSettingsBean drive_settings) {
        this.drive_settings = drive_settings;
    }


    public List<SfObjectListBean> getSfObjectList() {
        return sf_obj_list;
    }

    public void setSfObjectList(List<SfObjectListBean> sf_obj_list) {
        this.sf_obj_list = sf_obj_list;
    }

    /**
     * Applies the reply in a fixed order: account, settings, Alexa binding, drive settings, object
     * actions, then device sync, quiet-zone check and the event. Each block that is null is
     * skipped, except drive settings.
     */
    public void doNext() {
        if (curr_account != null) {
            // The owner id and email are set before logLogin runs with the same account id.
            DataModel.getInstance().getUserHelper().setOwnerUserId(curr_account.getId());
            DataModel.getInstance().getUserHelper().setUserEmail(curr_account.getName());
            DataModel.getInstance().getExternalUtils().logLogin(curr_account.getId());
            DataModel.getInstance().getUserHelper().getUserInfo().setAvatar(curr_account.getAvatar());
            DataModel.getInstance().getUserHelper().getUserInfo().setAlias(curr_account.getAlias());
            // SOS, VIP and location-record state all go to the shared PeopleHelper singleton, so
            // they replace whatever the previous login stored.
            PeopleHelper.getInstance().setSosModel(curr_account.getSos());
            PeopleHelper.getInstance().setVipInfo(curr_account.getVipInfo());
            PeopleHelper.getInstance().setRecordStatus(curr_account.getAccountLocationRecordStatus());
            // postSticky keeps the last unread-count event, so subscribers that register after
            // login still receive the current count.
            EventBus.getDefault().postSticky(new UnReadMsgCountEvent(curr_account.getUnreadMsgNumber()));
        }

        if (account_settings != null) {
            DataModel.getInstance().getUserHelper().updateSettings(account_settings);
        }
        if (alexa_settings != null) {
            // Only the bound flag is kept, saved as a boolean preference under the "alexa_is_bind"
            // key.
            PreferenceHelper.getInstance(DataModel.getInstance().getContext()).putBoolean("alexa_is_bind", alexa_settings.isBound());
        }
        // Unlike the other sections, this call is made even when no drive settings came back, so
        // null is passed through to the user helper.
        DataModel.getInstance().getUserHelper().setDriveSettings(getDriveSettings());
        if (getSfObjectList() != null) {
            for (SfObjectListBean sfObject : getSfObjectList()) {
                // A String switch throws NullPointerException on a null action, which would stop
                // the loop and skip every call after it. Entries are handled in list order.
                switch (sfObject.getAction()) {
                    case ACTION_ADD:
                        SFObjectActionManager.getInstance().actionAdd(sfObject);
                        break;
                    case ACTION_UPDATE:
                        SFObjectActionManager.getInstance().actionUpdate(sfObject);
                        break;
                    case ACTION_DELETE:
                        SFObjectActionManager.getInstance().actionDelete(sfObject);
                        break;
                    case ACTION_UPLOAD:
                        SFObjectActionManager.getInstance().actionUpload(sfObject);
                        break;
                    case ACTION_UPDATE_ALL:
                        SFObjectActionManager.getInstance().actionUpdateAll(sfObject);
                        break;
                    case ACTION_UPDATE_IMAGE:
                        SFObjectActionManager.getInstance().actionUpdateImage(sfObject);
                        break;
                    // The second image-update code goes to the parking-image handler rather than
                    // the general image handler.
                    case ACTION_UPDATE_IMAGE_2:
                        SFObjectActionManager.getInstance().actionUpdateParkingImage(sfObject);
                        break;
                    // The upload-all code and both upload-image codes share one handler, so they
                    // behave the same.
                    case ACTION_UPLOAD_ALL:
                        SFObjectActionManager.getInstance().actionUploadAllAndImage(sfObject);
                        break;
                    case ACTION_UPLOAD_IMAGE:
                        SFObjectActionManager.getInstance().actionUploadAllAndImage(sfObject);
                        break;
                    case ACTION_UPLOAD_IMAGE_2:
                        SFObjectActionManager.getInstance().actionUploadAllAndImage(sfObject);
                        break;
                    case ACTION_NO_CHANGE:
                        SFObjectActionManager.getInstance().actionNoChange(sfObject);
                        break;
                }
            }
        }
        // Sync and the quiet-zone check run whatever parts of the reply were present.
        DataModel.getInstance().getExternalUtils().syncOwnerDevices();

        DataModel.getInstance().getExternalUtils().checkQuietZone();
        // A plain post, not sticky, so only subscribers registered at this moment receive the
        // login event.
        EventBus.getDefault().post(new LoginSuccessByDevicesEvent());
    }
}
