/*
 * Carries an account list, a cross action code, an object name and a list of objects, and doNext
 * applies those objects locally. Each object whose action is add is handed to
 * SFObjectActionManager, after which owner devices are synced through the external utilities.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.util.SFObjectActionManager;

import java.util.List;

public class CrossQueryResponse extends BaseResponse {

    private List<AccountListBean> account_list;
    private int cross_action;
    private String obj_name;
    private List<SfObjectListBean> sf_obj_list;
    /**
     * Matched against SfObjectListBean.getAction(); any other action string falls to the default
     * branch and is skipped.
     */
    private static final String ACTION_ADD = "add";

    public void doNext(){
        if (getSfObjectList() != null) {
            for (SfObjectListBean object : getSfObjectList()) {
                switch (object.getAction()) {
                    case ACTION_ADD:

                        SFObjectActionManager.getInstance().actionAdd(object);

                        break;
                    default:
                        break;
                }
            }
        }
        // Runs even when the object list is null or holds no add actions, so calling doNext always
        // triggers a device sync.
        DataModel.getInstance().getExternalUtils().syncOwnerDevices();
    }
    public List<AccountListBean> getAccountList() {
        return account_list;
    }

    public int getCrossAction() {
        return cross_action;
    }

    public String getObjectName() {
        return obj_name;
    }

    public List<SfObjectListBean> getSfObjectList() {
        return sf_obj_list;
    }

    public void setAccountList(List<AccountListBean> accountList) {
        this.account_list = accountList;
    }

    public void setCrossAction(int crossAction) {
        this.cross_action = crossAction;
    }

    public void setObjectName(String objectName) {
        this.obj_name = objectName;
    }

    public void setSfObjectList(List<SfObjectListBean> sfObjectList) {
        this.sf_obj_list = sfObjectList;
    }
}
