package com.zenmebex.base_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Key-value settings of the app, all in the one default preferences file of the application.
 * Writes are applied at once in memory and saved in the background.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        this.preferences = getPreferences(context);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Stores the list as JSON under key; getList reads it back.
     */
    public <T> void putList(String key, List<T> list) {
        putString(key, JsonUtils.toJson(list));
    }

    /**
     * The list stored as JSON under key; an empty list, never null, when nothing is stored.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = JsonUtils.fromJsonList(preferences.getString(key, null), clazz);
        return list != null ? list : new ArrayList<>();
    }
}
