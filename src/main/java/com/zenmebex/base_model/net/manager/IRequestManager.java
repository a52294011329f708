/*
 * Declares one method per HTTP operation. Each takes a url and a header map plus an OkHttpUtils
 * Callback and returns nothing, so results and errors reach the caller only through that callback.
 */
package com.zenmebex.base_model.net.manager;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 网络请求管理
 */
public interface IRequestManager {
    void get(String url, Map<String, String> params, Map<String, String> headers, Callback callback);
    void postForm(String url, Map<String, String> params,Map<String, String> headers, Callback callback);
    void postJsonString(String url,String content, Map<String, String> headers, Callback callback);
    void postFile(String url, File file, Map<String, String> headers, Callback callback);
    void delete(String url,RequestBody body,Map<String, String> headers, Callback callback);
    void put(String url,RequestBody body,Map<String, String> headers, Callback callback);
}
