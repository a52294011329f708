/*
 * Probes whether an address derived through DataModel.serverUrl from a Google URL answers with
 * HTTP 200, and reports the result to a listener on an Activity's UI thread. The checker is a
 * lazily created singleton; check builds a new OkHttp client each time and enqueues the request,
 * while getCallInstance returns an unstarted Call for callers to run themselves.
 */
package com.zenmebex.base_model;

import android.app.Activity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GoogleAccessibilityChecker {
    private OnListener mListener;
    private static GoogleAccessibilityChecker instance;

    private GoogleAccessibilityChecker() {
    }

    /**
     * Returns the listener from the most recent check call, since each call overwrites the field.
     */
    static OnListener getListener(GoogleAccessibilityChecker checker) {
        return checker.mListener;
    }

    public static GoogleAccessibilityChecker getInstance() {
        synchronized (GoogleAccessibilityChecker.class) {
            if (instance == null) {
                instance = new GoogleAccessibilityChecker();
            }
            return instance;
        }
    }

    public void check(Activity context, OnListener listener) {
        // The listener is stored in a shared field, but each request reports its result to the
        // listener passed with that check() call.
        mListener = listener;
        Request request = new Request.Builder()
                .url(DataModel.serverUrl("https://www.google.com/"))
                .build();
        // callTimeout caps the whole call at 3000 ms; running past it ends in onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(3000, TimeUnit.MILLISECONDS)
                .build();
        // 请求参数会在上面builder中创建，并由request传递
        Call call = client.newCall(request);
        // 开始请求,异步,因为请求都是耗时操作请求会另开线程,请求结果会回调到下面方法里
        call.enqueue(new Callback() {
            // 请求失败,
            @Override
            public void onFailure(Call call, IOException e) {
                context.runOnUiThread(() -> listener.onFailed());
            }

            // 请求成功
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 这个回调是开辟的子线程和主线程不同哟~
                final int success = 200;
                // Only the status code is used, so the response is closed on the OkHttp thread
                // before switching to the UI thread; any code but 200, such as 204 or 404, reports
                // failure.
                final int code = response.code();
                response.close();
                context.runOnUiThread(() -> {
                    if (code == success) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed();
                    }
                });
            }
        });
    }

    public Call getCallInstance() {
        Request request = new Request.Builder()
                .url(DataModel.serverUrl("https://www.google.com/"))
                .build();
        // Connect, read and write each get 3000 ms separately, so the total can run longer than in
        // check; the caller must execute the Call and close its response.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3000, TimeUnit.MILLISECONDS)
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .writeTimeout(3000, TimeUnit.MILLISECONDS)
                .build();
        // 请求参数会在上面builder中创建，并由request传递
        return client.newCall(request);
    }

    public interface OnListener {
        void onSuccess();

        void onFailed();
    }

}
