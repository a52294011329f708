/*
 * Wraps one private SharedPreferences file, named by SP_NAME, with typed getters and setters, plus
 * key names used by callers. The preferences and a single shared editor are opened once, when the
 * class loads, from ModelManager's context, so that context must exist before any member here is
 * touched. Each save writes through the shared editor and calls apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.zenmebex.base_model.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmebex.base_model.ModelManager;

public class SpUtils {


    public static final String NEW_ADD_DEVICE_TUTORIAL = "new_add_device_tutorial";

    public static final String SHOW_TRACKI_INTRODUCTION = "show_tracki_introduction";

    public static final String SHOW_WIRELESS_CHARGER_INTRODUCTION = "show_wireless_charger_introduction";

    public static final String HIGH_TX_POWER = "high_Tx_Power";
    public static final String NORMAL_TX_POWER = "normal_Tx_Power";
    public static final String SWITCH_SEPALERT = "switchsepalert";
    public static final String MUTE_PHONE_RING_SETTING = "mute_phone_ring_setting";
    public static final String SEPARATION_ALERT_PHONE_ONLY = "separation_alert_phone_only";
    public static final String SEPARATION_VIBRATE_SETTING = "separation_vibrate_setting";
    public static final String SEPARATION_SOUND_SETTING = "separation_sound_setting";
    public static final String NORMAL_ADV_INTERVAL = "normal_Adv_Interval";
    public static final String FAST_ADV_INTERVAL = "fast_adv_interval";
    public static final String CONN_INTERVAL = "conn_interval";

    public static final String HAS_CONTACT_INFO = "has_contact_info";
    public static final String HAS_EDIT_CONTACT_INFO = "has_edit_contact_info";

    public static final String LINK_LOSS_ALERT_DELAY = "link_loss_alert_delay";

    /**
     * Read only while the class initializes; changing it later does not switch the file already
     * opened.
     */
    public static String SP_NAME = "swift";
    public static String LANGUAGE_TYPE = "language_type";

    public static final String HEART_BEAT = "heart_beat";

    private static SharedPreferences sp = ModelManager.Companion.getInstance()
            .getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    /**
     * One editor is reused for every write; each method below applies right after its put, so no
     * change is left pending between calls.
     */
    private static SharedPreferences.Editor editor = sp.edit();

    /**
     * Removes every key in this file, not just the ones named above.
     */
    public static void clearAllData() {
        editor.clear();
        editor.apply();
    }

    /**
     * Missing keys read as false here, 0 in getIntValue and an empty string in getStringValue; the
     * overloads let the caller choose the default.
     */
    public static boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public static int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public static int getIntValue(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }


    public static String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public static void saveBooleanValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveIntValue(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveStringValue(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
}
