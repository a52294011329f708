package com.zenmebex.base_ble.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Formatting of epoch-millisecond times in the device's time zone, unless a zone offset is
 * given.
 */
public class TimeUtils {
    private static final String TIME = "HH:mm";
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Time of day, e.g. "09:05".
     */
    public static String formatTime(long time) {
        return format(time, TIME);
    }

    public static String formatTime(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * Time of day in a zone given as its offset from GMT in milliseconds, as phones report it.
     */
    public static String formatTime(int zoneOffsetMs, long time) {
        SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.getDefault());
        format.setTimeZone(new SimpleTimeZone(zoneOffsetMs, "GMT"));
        return format.format(new Date(time));
    }

    public static String formatDate(long time) {
        return format(time, DATE);
    }

    public static String formatDate(Date date) {
        return format(date.getTime(), DATE);
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDateTime(long time) {
        return format(time, DATE_TIME);
    }

    public static String formatTimestamp(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatWithPattern(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * Date and time, for a message shown on its own.
     */
    public static String formatDialogTime(long time) {
        return format(time, DATE_TIME);
    }

    /**
     * Time of day, for a message listed under its day header.
     */
    public static String formatListTime(long time) {
        return format(time, TIME);
    }

    /**
     * Day label: the system's "Today" or "Yesterday", else the date in the given pattern.
     */
    public static String formatRelative(long time, String pattern) {
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -1);
        if (time >= day.getTimeInMillis() && time <= now) {
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.DAY_IN_MILLIS).toString();
        }
        return format(time, pattern);
    }

    /**
     * The current time as a file-name-safe stamp, e.g. "20240131093005".
     */
    public static String getDateTimeString() {
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    /**
     * Today's date in the zone given by its GMT offset in milliseconds, at a time of day written
     * "H:mm", as epoch milliseconds.
     */
    public static long toTimestamp(int zoneOffsetMs, String timeOfDay) {
        String[] parts = timeOfDay.trim().split(":");
        TimeZone zone = new SimpleTimeZone(zoneOffsetMs, "GMT");
        Calendar calendar = Calendar.getInstance(zone);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
