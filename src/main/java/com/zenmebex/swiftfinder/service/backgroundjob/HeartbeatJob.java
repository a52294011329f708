/*
 * A periodic job that sends a heartbeat request to the server while connected to a network. The
 * heartbeat interval from AppConfigManager sets both the job period and the minimum gap since the
 * last send, which is stored in preferences. onRunJob skips the request when the gap is too short.
 * The response is only logged, and the job always returns SUCCESS.
 */
package com.zenmebex.swiftfinder.service.backgroundjob;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.concurrent.TimeUnit;

import log.Logger;

public class HeartbeatJob extends Job {
    public static final String JOB_TAG = "heartbeat_job";
    private static final String LAST_HEARTBEAT_KEY = "last_heart_beat_time";

    /**
     * 距离上一次发送心跳是否达到发送心跳的时间条件
     */
    private boolean shouldSendHeartbeat() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(SFApplication.getInstance());
        long lastHeartbeat = preferenceHelper.getLong(LAST_HEARTBEAT_KEY, 0L);
        long currentTime = System.currentTimeMillis();
        // With a 15-minute interval the gap must exceed 900000 ms. A missing timestamp reads as 0,
        // so the first run always sends. The new time is saved before the request goes out, so a
        // failed request still counts as sent.
        if (currentTime - lastHeartbeat > AppConfigManager.getInstance().getHeartbeatIntervalInMins() * 60 * 1000) {
            preferenceHelper.putLong(LAST_HEARTBEAT_KEY, currentTime);
            return true;
        }
        Logger.debug(JOB_TAG, "start heartbeat......: " + "时间不足，阻止发送心跳");
        return false;
    }

    public static void schedule() {
        int heartBeatIntervalInMinute = AppConfigManager.getInstance().getHeartbeatIntervalInMins();
        // setUpdateCurrent replaces an existing heartbeat job, so scheduling again takes up the
        // current interval.
        new JobRequest.Builder(JOB_TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setPeriodic(TimeUnit.MINUTES.toMillis(heartBeatIntervalInMinute))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
        Logger.debug(JOB_TAG, "start heartbeat......: ");
        if (shouldSendHeartbeat()) {
            // The request runs asynchronously through RxTransformers, so onRunJob returns before
            // the response arrives.
            HttpHelper.getApiService()
                    .startHeartbeat(ReqParamUtil.getHeartbeatParam())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(response -> {
                        if (response.success()) {
                            Logger.debug(JOB_TAG, "start heartbeat success");
                        } else {
                            Logger.debug(JOB_TAG, "start heartbeat failed" + response.getErrorMsg());

                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        Logger.error(JOB_TAG, "start heartbeat throwable " + throwable.toString());
                    });
        }
        return Result.SUCCESS;
    }
}
