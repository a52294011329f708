/*
 * Builds per-request auth headers: a fresh timestamp and nonce, the token, and an MD5 sign over a
 * fixed prefix, the timestamp, the nonce and the token, in that order.
 */
package com.zenmebex.base_model.net.okhttputils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetUtils {
    public static Map<String, String> getRequestHeaders(String token) {
        Map<String, String> requestHeaders = new HashMap<>();
        long    timestamp = System.currentTimeMillis();
        // The nonce is the timestamp in hex followed by a random UUID whose four hyphens become
        // the digit 1.
        String  uuid      = UUID.randomUUID().toString().replace("-", "1");
        String  nonce     = Long.toHexString(timestamp) + uuid;
        StringBuilder sb = new StringBuilder();
        sb.append("YOUR_APP_SECRET")
            .append(timestamp).append(nonce).append(token);
        String md5 = MD5.getMD5String(sb.toString());
        requestHeaders.put("timestamp", "" + timestamp);
        requestHeaders.put("nonce", "" + nonce);
        requestHeaders.put("sign", "" + md5);
        requestHeaders.put("authorize", "" + token);
        return requestHeaders;
    }
}
