/*
 * Serves HTTP responses from a disk cache for OkHttp requests that carry the header cache: true,
 * and passes every other request straight through. The cache key is the MD5 of the URL plus the
 * request body text. Under that same key, a preference stores the time the entry was fetched, and
 * entries older than AppConfigManager's cache time are evicted before the lookup. On a miss, the
 * request goes to the network and a successful body is saved. On a hit, the interceptor returns a
 * built 200 response whose message is CacheType.DISK_CACHE.
 */
package com.zenmebex.base_model.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;

import java.io.IOException;
import java.nio.charset.Charset;

import log.Logger;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class CacheNetworkInterceptor implements Interceptor {

    private static final String TAG = "CacheNetworkInterceptor";
    private Context context;

    public CacheNetworkInterceptor() {
        // The context is taken once from the DataModel singleton when the interceptor is created,
        // and is then used for every cache and preference access.
        context = DataModel.getInstance().getContext();
    }

    /**
     * Falls back to the network when no cached content exists under the key. It returns null if
     * that network call throws, and intercept handles the null by proceeding again. t1 only feeds
     * the elapsed time written to the log.
     */
    private Response getCacheResponse(Chain chain, Request request, long t1) {
        Logger.info(TAG, "--> CacheNetworkInterceptor Try to Get Cache   --------");
        String urlString = request.url().url().toString();
        String params = getPostParams(request);
        String cacheContent = CacheManager.getInstance(context).getCache(CacheManager.encryptMD5(urlString + params));
        if (cacheContent == null) {
            Logger.info(TAG, "<-- CacheNetworkInterceptor Get Cache Failure ---------");
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.error(TAG, "<-- CacheNetworkInterceptor get response failed ---------");
                return null;
            }
        }
        // The status code, the HTTP/1.0 protocol and the null media type are set here rather than
        // stored. The DISK_CACHE message lets callers tell a disk hit from a network response.
        Response cacheResponse = new Response.Builder()
                .code(200)
                .body(ResponseBody.create(null, cacheContent))
                .request(request)
                .message(CacheType.DISK_CACHE)
                .protocol(Protocol.HTTP_1_0)
                .build();
        long t2 = System.currentTimeMillis();
        long tc = t2 - t1;
        Logger.info(TAG, "<-- CacheNetworkInterceptor Get Cache: " + cacheResponse.code() + ' ' + cacheResponse.message() + ' ' + urlString + " (" + tc + "ms)");
        Logger.info(TAG, "CacheNetworkInterceptor get cache success : " + cacheContent);
        return cacheResponse;
    }

    /**
     * Writes the request body into a buffer and reads it back as UTF-8 text. A request without a
     * body, or one whose body fails to write, gives "", so its key depends on the URL alone.
     */
    private String getPostParams(Request request) {
        try {
            Buffer buffer = new Buffer();
            if (request.body() != null)
                request.body().writeTo(buffer);
            return buffer.clone().readString(Charset.forName("UTF-8"));
        } catch (IOException e) {
            Logger.error(TAG, "get post params exception : " + e.toString());
        }
        return "";
    }

    private long getRequestTime(String url) {
        return PreferenceHelper.getInstance(context).getLong(url, 0L);
    }

    private void saveRequestTime(String url, long time) {
        PreferenceHelper.getInstance(context).putLong(url, time);
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response cacheResponse;
        // The header must equal "true" exactly. Any other value, or no header at all, skips
        // caching entirely.
        boolean cache = TextUtils.equals("true", request.header("cache"));
        if (!cache) {
            return chain.proceed(request);
        }
        long t1 = System.currentTimeMillis();
        String urlString = request.url().url().toString();
        String params = getPostParams(request);
        //timeout
        long requestTime = getRequestTime(CacheManager.encryptMD5(urlString + params));
        long cacheDuration = AppConfigManager.getInstance().getCacheTime();
        long consumeTime = System.currentTimeMillis() - requestTime;
        // A stored time of 0 means no timestamp was recorded, so nothing expires. For example,
        // with a cache time of 60000 and an entry fetched 90000 ms ago, both the cached content
        // and its timestamp are removed, and the lookup below misses.
        if (requestTime != 0 && consumeTime > cacheDuration) {
            CacheManager.getInstance(context).removeCache(CacheManager.encryptMD5(urlString + params));
            PreferenceHelper.getInstance(context).remove(CacheManager.encryptMD5(urlString + params));
        }
        try {
            String content = CacheManager.getInstance(context).getCache(CacheManager.encryptMD5(urlString + params));
            if (TextUtils.isEmpty(content)) {
                // The timestamp is saved before the network call and is rewritten on every miss.
                // An unsuccessful response still records a time but stores no content.
                saveRequestTime(CacheManager.encryptMD5(urlString + params), System.currentTimeMillis());
                cacheResponse = chain.proceed(request);
                //写入缓存
                if (cacheResponse.isSuccessful()) {
                    ResponseBody body = cacheResponse.body();
                    if (body != null) {
                        // string() consumes the body stream, so the saved text is wrapped in a new
                        // body with the original content type before it is returned. Responses
                        // that are not successful are returned unchanged and are not cached.
                        String bs = body.string();
                        CacheManager.getInstance(context).setCache(CacheManager.encryptMD5(urlString + params), bs);
                        Logger.info(TAG, "--> " + "Push Cache:" + urlString + " :Success");
                        return cacheResponse.newBuilder().body(ResponseBody.create(body.contentType(), bs)).build();
                    }

                }
                return cacheResponse;
            } else {
                return getCacheResponse(chain, request, t1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cacheResponse = getCacheResponse(chain, request, t1);
            if (cacheResponse == null) {
                return chain.proceed(request);
            } else {
                return cacheResponse;
            }
        }
    }
}
