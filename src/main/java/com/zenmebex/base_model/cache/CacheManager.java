package com.zenmebex.base_model.cache;

import android.content.Context;

import com.zenmebex.base_model.net.okhttputils.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import log.Logger;

/**
 * Disk cache of response texts, one file per key in the app's cache directory (http_cache).
 * Keys are made with encryptMD5, so they are safe file names.
 */
public class CacheManager {
    private static final String TAG = "CacheManager";
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "http_cache");
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public static String encryptMD5(String text) {
        return MD5.getMD5String(text);
    }

    /**
     * The stored text, or null when there is none or it cannot be read.
     */
    public synchronized String getCache(String key) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(TAG, "read cache failed : " + e.toString());
            return null;
        }
    }

    public synchronized void setCache(String key, String value) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger.error(TAG, "cannot create " + dir);
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error(TAG, "write cache failed : " + e.toString());
        }
    }

    public synchronized void removeCache(String key) {
        new File(dir, key).delete();
    }

    /**
     * Removes every cached entry.
     */
    public synchronized void delete() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
