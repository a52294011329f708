package com.zenmebex.base_model.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import log.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs every reply that is not an HTTP success; the reply itself is passed on unchanged, and the
 * caller sees the failure.
 */
public class ResponseInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Logger.error(TAG, "http " + response.code() + " " + response.message() + " for " + chain.request().url());
        }
        return response;
    }
}
