/*
 * Lets a caller receive a cached string through onGetCache.
 */
package com.zenmebex.base_model.cache;

public interface CacheCallback {
    void onGetCache(String cache);
}
