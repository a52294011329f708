package com.zenmebex.base_model.log;

import okhttp3.logging.HttpLoggingInterceptor;

import log.Logger;

/**
 * Sends OkHttp's request and response log lines to the app log.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private static final String TAG = "HttpLogger";

    @Override
    public void log(String message) {
        Logger.debug(TAG, message);
    }
}
