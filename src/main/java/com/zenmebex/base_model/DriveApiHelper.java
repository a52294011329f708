/*
 * Uploads stored drive profiles to the server and deletes the local copies it acknowledges. A
 * lazily created singleton with no state: addDrive sends one profile, upgradeDrives sends a batch
 * of older drives, and both run on the RxJava io scheduler and delete by id through DataModel's
 * DriveHelper.
 */
package com.zenmebex.base_model;

import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.util.ReqParamUtil;

import java.util.List;

import rx.schedulers.Schedulers;

import log.Logger;

public class DriveApiHelper {
    private static final String TAG = "DriveApiHelper";
    private static DriveApiHelper instance;

    private DriveApiHelper() {
    }

    public static DriveApiHelper getInstance() {
        synchronized (DriveApiHelper.class) {
            if (instance == null) {
                instance = new DriveApiHelper();
            }

            return instance;
        }
    }

    public void addDrive(DriveProfile driveProfile) {
        // Only ids in the success list are deleted; on error the profile stays stored and can be
        // sent again later by upgradeDrives.
        HttpHelper.getApiService().addDriveRecord(ReqParamUtil.getAddDriveRecordParam(driveProfile)).subscribeOn(Schedulers.io()).subscribe(response -> {
            if (response.success() && response.getDriveSuccessIdList().size() > 0) {
                for (String id : response.getDriveSuccessIdList()) {
                    DataModel.getInstance().getDriveHelper().deleteDrive(id);
                }
            }
        }, e1 -> Logger.error(TAG, "add drive records failed " + e1.toString()));
    }

    public void upgradeDrives() {
        //去掉正在记录
        List<String> keys = DataModel.getInstance().getExternalUtils().getDrivingList();

        //去掉正在行车的
        List<DriveProfile> list = DataModel.getInstance().getDriveHelper().getAllDrives(keys, System.currentTimeMillis() - 10 * 60 * 1000);
        // Only drives created at least ten minutes ago and not in the driving list are sent: with
        // now at 1,000,000 ms the cutoff is 400,000. An empty result returns before any request.
        if (list == null || list.size() == 0) {
            Logger.error(TAG, "upgrade drive, do not has drive");
            return;
        }
        HttpHelper.getApiService().addDriveRecord(ReqParamUtil.getUpgradeDrivesParam(list)).subscribeOn(Schedulers.io()).subscribe(response -> {
            if (response.success() && response.getDriveSuccessIdList().size() > 0) {
                for (String id : response.getDriveSuccessIdList()) {
                    DataModel.getInstance().getDriveHelper().deleteDrive(id);
                }
                for (String id : response.getDriveFailedIdList()) {
                    DataModel.getInstance().getDriveHelper().deleteDrive(id);
                }
            }
        }, e1 -> Logger.error(TAG, "upgrade drive records failed " + e1.toString()));
    }
}
