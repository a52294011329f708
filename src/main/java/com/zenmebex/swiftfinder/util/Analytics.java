/*
 * Static facade over GaiAnalytics that fills in the application instance and the client id from
 * DataModel, and keeps a counter in preferences under BACKGROUND_TIME_COUNT_KEY.
 * incrementBackgroundCount adds one to that counter on each call. flushBackgroundTime reports the
 * stored count as one timed event and then zeroes it. The label helpers join their parts into a
 * single label string and send it through trackEventWithLabel.
 */
package com.zenmebex.swiftfinder.util;

import android.content.Context;

import app.analytics.GaiAnalytics;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.SFApplication;

import log.Logger;

public class Analytics {
    public static final String BACKGROUND_TIME_COUNT_KEY = "background_time_count";

    /**
     * Both account methods pair the given account id with the client id held by DataModel; they
     * differ only in which GaiAnalytics call receives the pair.
     */
    public static void trackEventStart(String accountId) {
        GaiAnalytics.setUserInfo(SFApplication.getInstance(), accountId, DataModel.getInstance().getClientId());
    }

    public static void trackEventEnd(String accountId) {
        GaiAnalytics.setUserIdentity(SFApplication.getInstance(), accountId, DataModel.getInstance().getClientId());
    }

    public static void endSession() {
        GaiAnalytics.onAppStart();
    }

    public static void startPage(String page) {
        GaiAnalytics.logScreenView(page);
    }

    public static void endPage(String page) {
        GaiAnalytics.logPageView(page);
    }

    /**
     * Both context methods hand the caller's context straight to a GaiAnalytics call and leave the
     * background counter alone.
     */
    public static void resumeSession(Context context) {
        GaiAnalytics.initCrashReporting(context);
    }

    public static void pauseSession(Context context) {
        GaiAnalytics.initPerformance(context);
    }

    public static void resetBackgroundCount() {
        PreferenceHelper.getInstance(SFApplication.getInstance()).putInt(BACKGROUND_TIME_COUNT_KEY, 0);
    }

    public static void flushBackgroundTime() {
        int secPast = PreferenceHelper.getInstance(SFApplication.getInstance()).getInt(BACKGROUND_TIME_COUNT_KEY, 0);
        // A zero count sends nothing. A stored count of 3 sends label "3" with eventTime 3 * 60 *
        // 1000 = 180000.
        if (secPast != 0)
            trackTimedEvent("background_time", String.valueOf(secPast), secPast * 60 * 1000);

        // The counter is zeroed whether or not an event was sent, so a second flush right after
        // the first reports nothing.
        PreferenceHelper.getInstance(SFApplication.getInstance()).putInt(BACKGROUND_TIME_COUNT_KEY, 0);
    }

    public static void trackEventWithLabel(String category, String label) {
        GaiAnalytics.logEvent(SFApplication.getInstance(), category, label);
    }

    public static void trackTimedEvent(String category, String label, int eventTime) {
        GaiAnalytics.logTimedEvent(SFApplication.getInstance(), category, label, eventTime);
    }

    public static void trackEventWithSuffix(String category, String action, String optLabel) {
        // For example, ("nav", "open", "map") becomes the label "open_map" under category "nav".
        trackEventWithLabel(category, action + "_" + optLabel);
    }

    public static void trackEventWithSuffixes(String category, String action, String optLabel, String optValue) {
        // For example, ("nav", "open", "map", "2") becomes the label "open_map-2".
        trackEventWithLabel(category, action + "_" + optLabel + "-" + optValue);
    }

    public static void trackToggle(String category, String action, String optLabel, boolean on) {
        // Same label shape as trackEventWithSuffixes, with the value fixed to "on" or "off".
        String optVal = on ? "on" : "off";
        trackEventWithLabel(category, action + "_" + optLabel + "-" + optVal);
    }

    public static void trackCount(String category, String label, int count) {
        GaiAnalytics.logIntEvent(SFApplication.getInstance(), category, label, count);
    }

    public static void incrementBackgroundCount() {
        // This is a read-add-write. A missing key reads as 0, so the first call stores 1.
        int bckCnt = PreferenceHelper.getInstance(SFApplication.getInstance()).getInt(BACKGROUND_TIME_COUNT_KEY, 0) + 1;
        Logger.debug("GAIHelper", "background count = " + String.valueOf(bckCnt));
        PreferenceHelper.getInstance(SFApplication.getInstance()).putInt(BACKGROUND_TIME_COUNT_KEY, bckCnt);
    }

}
