/*
 * String markers that label where a response came from; DISK_CACHE is used as a cached response's
 * message.
 */
package com.zenmebex.base_model.cache;

public class CacheType {
    public static final String DISK_CACHE = "from_disk_cache";
    public static final String MEMORY_CACHE = "from_memory_cache";
}
