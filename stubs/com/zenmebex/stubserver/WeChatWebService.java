/*
 * Stand-in for WeChat's web API (api.weixin.qq.com; not reachable here), served by StubServer on
 * GET: "sns/oauth2/access_token" trades the code that the WeChat app handed to the app's
 * WXEntryActivity for an access token and the user's ids, "sns/userinfo" answers the user's
 * profile for that token. The code stands for the user: the same code always names the same user
 * (its ids are derived from the code). Errors are answered as WeChat does, with "errcode" and
 * "errmsg".
 */
package com.zenmebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

final class WeChatWebService {
    /** access token -> the code it was traded for. */
    private final Map<String, String> tokens = new HashMap<>();

    /** True for the paths this service answers. */
    static boolean handles(String path) {
        return path.endsWith("/sns/oauth2/access_token") || path.endsWith("/sns/userinfo");
    }

    synchronized JsonObject answer(String path, Map<String, String> query) {
        if (path.endsWith("/sns/oauth2/access_token")) {
            String code = query.get("code");
            if (code == null || code.isEmpty() || query.get("appid") == null) {
                return error(40029, "invalid code");
            }
            String token = "wxat_" + hash("token:" + code);
            tokens.put(token, code);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "wxrt_" + hash("refresh:" + code));
            o.addProperty("openid", openId(code));
            o.addProperty("scope", query.getOrDefault("scope", "snsapi_userinfo"));
            o.addProperty("unionid", unionId(code));
            return o;
        }
        String code = tokens.get(query.get("access_token"));
        if (code == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!openId(code).equals(query.get("openid"))) {
            return error(40003, "invalid openid");
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", openId(code));
        o.addProperty("nickname", "WeChat user " + unionId(code).substring(1, 5));
        o.addProperty("sex", 0);
        o.addProperty("province", "");
        o.addProperty("city", "");
        o.addProperty("country", "");
        o.addProperty("headimgurl", "");
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", unionId(code));
        return o;
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> m = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    m.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return m;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String openId(String code) {
        return "o" + hash("open:" + code);
    }

    private static String unionId(String code) {
        return "u" + hash("union:" + code);
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
