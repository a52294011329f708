/*
 * Runs blocking location and object-update calls one at a time on a single background thread, in
 * the order they are queued. Each public method wraps its ids in a task and returns at once; the
 * task then runs its Retrofit call synchronously on that thread and prints the stack trace of an
 * I/O failure.
 */
package com.zenmebex.base_model.util;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.SetLocationResponse;
import com.zenmebex.base_model.response.UpdateObjectResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

public class UpdateLocationExecutor {
    /**
     * Created eagerly when the class loads, so every caller shares the same queue.
     */
    private static UpdateLocationExecutor sInstance = new UpdateLocationExecutor();

    private final ExecutorService pool;

    private UpdateLocationExecutor() {
        pool = Executors.newSingleThreadExecutor();
    }

    public static UpdateLocationExecutor getInstance() {
        return sInstance;
    }

    public void setLocation(String deviceid, String event) {
        List<String> devices = new ArrayList<>();
        devices.add(deviceid);
        pool.execute(new LocationThread(devices, event));
    }

    public void setLocationList(List<String> deviceids, String event) {
        // A null or empty list queues nothing; the list is kept, not copied, so it is read when
        // the task runs.
        if (deviceids == null || deviceids.size() == 0)
            return;
        pool.execute(new LocationThread(deviceids, event));
    }

    public void updateObject(String deviceid) {
        pool.execute(new UpdateThread(deviceid));
    }

    /**
     * Extends Thread but is never started: the pool only calls its run method, as a Runnable.
     */
    private static class LocationThread extends Thread {
        private List<String> devices;
        private String event;

        public LocationThread(List<String> devices, String event) {
            this.devices = devices;
            this.event = event;
        }

        @Override
        public void run() {
            Call<SetLocationResponse> call = HttpHelper.getApiService().setLocation(ReqParamUtil.getSetLocationParam(devices, event));
            try {
                // execute blocks this pool thread until the server answers; Retrofit's body is
                // null for a non-2xx status, which the check below skips.
                SetLocationResponse response = call.execute().body();
                if (response != null) {
                    response.success();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private static class UpdateThread extends Thread {
        private String objectId;

        public UpdateThread(String id) {
            objectId = id;
        }

        @Override
        public void run() {
            Call<UpdateObjectResponse> call = HttpHelper.getApiService().syncUpdateObject(ReqParamUtil.getUpdateObjectBesidesImageParam(objectId));
            try {
                UpdateObjectResponse response = call.execute().body();
                if (response != null) {
                    response.success();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
