/*
 * Maps android-job tags to new Job instances. The heartbeat and crowd-finding tags each get a
 * fresh job on every call, and any other tag returns null, which tells the library this creator
 * does not handle it.
 */
package com.zenmebex.swiftfinder.service.backgroundjob;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class BackgroundJobCreator implements JobCreator {
    @Override
    @Nullable
    public Job create(@NonNull String tag) {
        switch (tag) {
            case HeartbeatJob.JOB_TAG:
                return new HeartbeatJob();
            case CrowdFindingJob.JOB_TAG:
                return new CrowdFindingJob();
            default:
                return null;
        }
    }
}
