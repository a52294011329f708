/*
 * Sends requests through OkHttpUtils' shared client. getInstance lazily creates one instance under
 * double-checked locking, and creating it installs the client from UnsafeOkHttpClient into
 * OkHttpUtils. Each request method then builds an OkHttpUtils request from the given url, headers
 * and data, and runs it with the caller's callback. getInstance has to be called before the first
 * request for that client's settings to apply.
 */
package com.zenmebex.base_model.net.okhttputils;

import android.content.Context;

import com.zenmebex.base_model.net.manager.IRequestManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OkHttpRequestManager implements IRequestManager {
    static private OkHttpRequestManager netRequestManager;
    private OkHttpRequestManager(Context context) {
        init(context);
    }
    /**
     * Only the first caller's Context reaches the constructor; later calls return the existing
     * instance and ignore theirs.
     */
    public static IRequestManager getInstance(Context context) {
        if (netRequestManager == null) {
            synchronized (OkHttpRequestManager.class) {
                if (netRequestManager == null) {
                    netRequestManager = new OkHttpRequestManager(context);
                }
            }
        }
        return netRequestManager;
    }
    // 初始化okhttp
    private void init(Context context) {
        // initClient replaces OkHttpUtils' shared client, so its settings apply to every request
        // sent through OkHttpUtils, not just this manager's.
        OkHttpUtils.initClient(UnsafeOkHttpClient.getUnsafeOkHttpClient());
    }

    @Override
    public void get(String url, Map<String, String> params,Map<String, String> headers, Callback callback) {
        GetBuilder builder1 = OkHttpUtils.get().url(url);
        builder1.params(params).headers(headers).build()
            .execute(callback);
    }

    @Override
    public void postForm(String url, Map<String, String> params, Map<String, String> headers,Callback callback) {
        PostFormBuilder builder1 = OkHttpUtils.post().headers(headers)
            .url(url);
        builder1.params(params).build().execute(callback);
    }

    @Override
    public void postJsonString(String url, String content, Map<String, String> headers, Callback callback) {
        PostStringBuilder builder = OkHttpUtils.postString()
            .url(url).content(content).mediaType(MediaType.parse("application/json; charset=utf-8"));
        // Here headers are copied entry by entry, so a null map throws NullPointerException before
        // any request is built.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.build().execute(callback);
    }

    @Override
    public void postFile(String url, File file, Map<String, String> headers, Callback callback) {
            // The file goes out as a multipart part named file, carrying the file's own name.
            OkHttpUtils.post()
                .url(url).addFile("file", file.getName(), file)
                .headers(headers).build()
                .execute(callback);
    }

    /**
     * Returns a new, empty, mutable map on each call, for building params or headers.
     */
    public static Map<String, String> generateMap() {
        return new HashMap<String, String>();
    }

    @Override
    public void delete(String url, okhttp3.RequestBody body, Map<String, String> headers, Callback callback) {
        // delete and put take a prebuilt RequestBody, so the caller chooses its content and media
        // type.
        OkHttpUtils.delete().url(url).requestBody(body)
            .headers(headers).build()
            .execute(callback);
    }

    @Override
    public void put(String url, RequestBody body, Map<String, String> headers, Callback callback) {
        OtherRequestBuilder put = OkHttpUtils.put()
            .url(url).headers(headers)
            .requestBody(body);
        put.build()
            .execute(callback);
    }
}
