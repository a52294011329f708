/*
 * Declares hooks around one network request: before it is sent, on success, and on failure, the
 * last two receiving the response text.
 */
package com.zenmebex.base_model.net.callback;

public interface IRequestCallback {

    /**
     * 请求前的操作。
     */
    void onBefore();

    /**
     * 网络请求成功时调用
     */
    void onSuccess(String responseString);

    /**
     * 网络访问失败时调用，成功时并不调用
     */
    void onFailure(String responseString);

}
