/*
 * Common base for server responses: it holds an integer status code and an object-list timestamp,
 * maps codes to readable messages, and makes success() the place where a status triggers app-wide
 * reactions. Checking success() stores the timestamp, logs the outcome, starts a resync on the
 * out-of-sync code and performs a full local logout on -6.
 */
package com.zenmebex.base_model.response;

import android.content.Intent;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;

import java.io.Serializable;
import java.util.Set;

public class BaseResponse implements Serializable {
    /**
     * Protected so subclasses such as GetLocationResponse can test it directly without the side
     * effects of success().
     */
    protected int status_code;
    private long sf_obj_list_timestamp;
    /**
     * Has side effects on each call, repeated if called again. Example: a DeleteResponse with -12
     * logs DeleteResponse-Client Out of Sync, starts an object sync and returns false.
     */
    public boolean success() {
        if (status_code == 0) {
            // Zero means no timestamp was supplied, so the stored preference is left as it was.
            if (sf_obj_list_timestamp != 0L) {
                PreferenceHelper.getInstance(DataModel.getInstance().getContext()).putLong("sf_obj_list_timestamp", sf_obj_list_timestamp);
            }
            DataModel.getInstance().getExternalUtils().logCustomEvent("network_status", getErrorMsg());
        } else {
            DataModel.getInstance().getExternalUtils().logCustomEvent("network_status", getClass().getSimpleName() + "-" + getErrorMsg());
        }
        if (status_code == -12) {
            UpdateAndSyncApiUtil.getInstance().syncObject();
        }
        // Ids are read and each one synced before deleteAllObject clears the local objects; logout
        // and the broadcast come last. Since getErrorMsg has no case for -6, this code is logged
        // as unKnow error.
        if (status_code == -6){
            Set<String> objectIds = DataModel.getInstance().getSfObjectHelper().getObjectIds();
            for (String id : objectIds) {
                DataModel.getInstance().getExternalUtils().syncObject(id);
            }
            DataModel.getInstance().getSfObjectHelper().deleteAllObject();
            DataModel.getInstance().getUserHelper().logout();
            Intent intent = new Intent();
            intent.setAction("com.zenmebex.swiftfinder.action.single.sign.on");
            DataModel.getInstance().getContext().sendBroadcast(intent);
        }
        return status_code == 0;
    }
    public String getErrorMsg() {
        String msg;
        switch (status_code) {
            case 0:
                msg = "OK";
                break;
            case -1:
                msg = "Generic Error";
                break;
            case -5:
                msg = "db error";
                break;
            case -4:
                msg = "param error";
                break;
            case -3:
                msg = "bad action";
                break;
            case -10:
                msg = "Object Not Found";
                break;
            case -11:
                msg = "SF Not Owned by Current User";
                break;
            case -12:
                msg = "Client Out of Sync";
                break;
            case -2:
                msg = "AuthToken Error, Auth Required";
                break;
            case -21:
                msg = "Repeat to add";
                break;
            case -22:
                msg = "You can not add yourself";
                break;
            default:
                msg = "unKnow error";
                break;
        }
        return msg;
    }
    public int getStatusCode() {
        return status_code;
    }

    public void setStatusCode(int statusCode) {
        this.status_code = statusCode;
    }

    public long getSf_obj_list_timestamp() {
        return sf_obj_list_timestamp;
    }

    public void setSf_obj_list_timestamp(long sf_obj_list_timestamp) {
        this.sf_obj_list_timestamp = sf_obj_list_timestamp;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status_code=" + status_code +
                '}';
    }
}
