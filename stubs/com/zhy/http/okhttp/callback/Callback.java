/*
 * Stand-in for okhttputils (com.zhy.http.okhttp; not served here): the result callback of a
 * request. parseNetworkResponse runs on the network thread, onResponse and onError on the main
 * thread.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws IOException;

    /** A response that fails this check is reported through onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
