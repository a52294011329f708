/*
 * Stand-in for okhttputils (com.zhy.http.okhttp; not served here): a request of another method
 * (DELETE, PUT) with a prebuilt body.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = requestBody;
        if (body == null && "PUT".equals(method)) {
            // OkHttp refuses a PUT without a body.
            body = RequestBody.create(null, new byte[0]);
        }
        return new RequestCall(baseRequest().method(method, body).build());
    }
}
