package com.zenmebex.swiftfinder.util.wechat;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET requests to WeChat's web API. Answers come back on the main thread.
 */
public class WeChatApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onFailure(Exception e);

        void onSuccess(T responseBody);
    }

    /**
     * A response other than 2xx counts as a failure.
     */
    public static void get(String url, Callback<String> callback) {
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        IOException e = new IOException("HTTP " + response.code());
                        MAIN.post(() -> callback.onFailure(e));
                        return;
                    }
                    String text = body.string();
                    MAIN.post(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
