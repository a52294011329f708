/*
 * A periodic background job that runs every 15 minutes while connected to a network. Each run
 * collects the BLE device addresses known to BLEManager and asks for one location fix. When the
 * fix arrives, it uploads that location for all the addresses in one batch request and also hands
 * it to OnceLocationExecutor. The upload happens later in the listener callback, after onRunJob
 * has already returned. The static jobId links schedule to cancelJob.
 */
package com.zenmebex.swiftfinder.service.backgroundjob;

import android.location.Location;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import log.Logger;

public class CrowdFindingJob extends Job {
    public static final String JOB_TAG = "crowd_finding_job";

    /**
     * Set only by schedule, so cancelJob only cancels the job scheduled earlier in the same
     * process.
     */
    private static int jobId;
    private List<String> macAddresses;


    private void loadMacAddresses() {
        BLEManager bleManager = BLEManager.Companion.getInstance();
        // Copying the keys through a HashSet leaves each address once in the list, in no set
        // order.
        List<String> dumpAddresses = new ArrayList<>(bleManager.getAddressMap().keySet());
        Set<String> all = new HashSet<>(dumpAddresses);
        // Cleared before refilling so the list holds only this run's addresses.
        macAddresses.clear();
        macAddresses.addAll(all);
    }

    private void onLocationUpdate(Location location) {
        uploadLocation(location);
        // OnceLocationExecutor gets the location even when uploadLocation returned early with no
        // addresses.
        OnceLocationExecutor.getInstance().uploadLocation(getContext(), location);
    }

    private void uploadLocation(Location location) {
        // With no known devices, no batch request is sent.
        if (macAddresses == null || macAddresses.size() <= 0) {
            return;
        }
        Logger.error(JOB_TAG, "mac address list " + macAddresses.toString());
        // The request runs on the io scheduler and its result arrives on the main thread. Failures
        // and errors are only logged, with no retry.
        HttpHelper.getApiService().batchUpdateLocation(ReqParamUtil.getBatchUpdateLocationParam(macAddresses, location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.success()) {
                        Logger.error(JOB_TAG, "batch update location failed " + response.getErrorMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Logger.error(JOB_TAG, "batch update location throwable " + throwable.toString());
                });
    }

    public static void schedule() {
        // setUpdateCurrent replaces an existing job with this tag instead of adding a second one.
        jobId = new JobRequest.Builder(JOB_TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    private void requestLocation() {
        // A new location manager is made each run, and its listener delivers the fix to
        // onLocationUpdate.
        GoogleOnceLocationManager googleOnceLocationManager = new GoogleOnceLocationManager(getContext());
        googleOnceLocationManager.setLocationListener(this::onLocationUpdate);
        googleOnceLocationManager.start();
    }

    public static void cancelJob() {
        JobManager.instance().cancel(jobId);
    }

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
        // A fresh list is made per run before the sleep, so the later location callback never sees
        // a null list from this run.
        macAddresses = new ArrayList<>();
        try {
            // Waits 10 seconds before reading the addresses. An interrupt is only printed, and the
            // run carries on.
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loadMacAddresses();
        requestLocation();
        // SUCCESS is returned without waiting for the location or the upload.
        return Result.SUCCESS;
    }
}
