package com.zenmebex.base_model.net.okhttputils;

import android.content.Context;

import com.zenmebex.base_model.net.manager.IRequestManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.a_2;
import com.zhy.http.okhttp.builder.e;
import com.zhy.http.okhttp.builder.g_2;
import com.zhy.http.okhttp.builder.h_2;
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
     * Only the first call's context counts; later calls return the existing instance and ignore
     * their argument.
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
        // context is unused; every request goes through the client from UnsafeOkHttpClient, set
        // once when the singleton is built.
        OkHttpUtils.initClient(UnsafeOkHttpClient.getUnsafeOkHttpClient());
    }

    @Override
    public void get(String url, Map<String, String> params,Map<String, String> headers, Callback callback) {
        a_2 builder1 = (a_2) OkHttpUtils.d().h(url);
        builder1.b(params).e(headers).d()
            .e(callback);
    }

    @Override
    public void postForm(String url, Map<String, String> params, Map<String, String> headers,Callback callback) {
        g_2 builder1 = (g_2) OkHttpUtils.k().e(headers)
            .h(url);
        builder1.b(params).d().e(callback);
    }

    @Override
    public void postJsonString(String url, String cont, Map<String, String> headers, Callback callback) {
        // The body is sent as application/json with UTF-8 charset.
        h_2 builder = OkHttpUtils.m()
            .h(url).i(cont).j(MediaType.j("application/json; charset=utf-8"));
        // headers is iterated here, so a null map throws NullPointerException.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.c(entry.getKey(), entry.getValue());
        }
        builder.d().e(callback);
    }

    @Override
    public void postFile(String url, File file, Map<String, String> headers, Callback callback) {
            // The file goes in a multipart part named "file" under its own name; file must not be
            // null.
            OkHttpUtils.k()
                .h(url).i("file", file.getName(), file)
                .e(headers).d()
                .e(callback);
    }

    /**
     * Returns a new mutable map each call, for params or headers.
     */
    public static Map<String, String> generateMap() {
        return new HashMap<String, String>();
    }

    @Override
    public void delete(String url, okhttp3.RequestBody body, Map<String, String> headers, Callback callback) {
        OkHttpUtils.b().h(url).j(body)
            .e(headers).d()
            .e(callback);
    }

    @Override
    public void put(String url, RequestBody body, Map<String, String> headers, Callback callback) {
        e put = ((e) OkHttpUtils.n()
            .h(url)).e(headers)
            .j(body);
        put.d()
            .e(callback);
    }
}
