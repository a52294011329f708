/*
 * Decides whether a zone passed to handleZone may sound, vibrate or notify, and keeps that
 * decision current. checkQuietZone looks, in order, at a global mute deadline, then at Wi-Fi rules
 * (any network or listed SSIDs), then at daily HH:mm silent periods. A match calls enterQuietMode,
 * which sets isMuted and calls onDestroy on each ordered BLE device. No match calls exitQuietMode,
 * which resumes the devices and replays the zones queued while muted. CountDownTimers for the mute
 * deadline, the end of the matched period and a Wi-Fi disconnect delay all call recheckQuietZone
 * when they finish, so the mode is re-evaluated without polling.
 */
package com.zenmebex.swiftfinder.manager;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenmebex.base_ble.utils.WifiUtils;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.base_model.manager.IQuietZone;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.BLEManager;
import log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 重构
 */
public class QuietZoneManager2 {
    private static final String LOG_TAG = "QuietZoneManagerRefactoring";
    /**
     * Zones that handleZone received while isMuted was true. exitQuietMode replays and then
     * empties them, and removeQuietZone drops entries by object id.
     */
    private ArrayList<IQuietZone> quietZones = new ArrayList<>();
    /**
     * Only enterQuietMode and exitQuietMode change this flag. handleZone reads it to choose
     * between queueing a zone and handling it at once.
     */
    public boolean isMuted = false;

    private static QuietZoneManager2 instance;

    /**
     * Counts down to the global mute deadline. startMuteTimer replaces it rather than adding a
     * second one.
     */
    private CountDownTimer muteTimer;
    /**
     * Pending silent-period recheck timers. After each run of startRecheckTimer it holds at most
     * one.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    private CountDownTimer wifiDisconnectTimer;

    public static QuietZoneManager2 getInstance() {
        // The lock is taken on every call, not only on first creation.
        synchronized (QuietZoneManager2.class) {
            if (instance == null) {
                instance = new QuietZoneManager2();
            }
        }
        return instance;
    }

    private QuietZoneManager2() {
    }

    /**
     * Strips the double quotes that WifiInfo.getSSID puts around a name, so the result compares
     * directly with stored SSIDs.
     */
    private static String getCurrentSsid(Context context) {
        String ssid;
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        ssid = wifiInfo.getSSID();
        return ssid.replace("\"", "");
    }

    private void addQuietZone(IQuietZone zone) {
        quietZones.add(zone);
    }

    /**
     * 对外提供的接口
     */
    public void handleZone(IQuietZone zone) {
        // A muted zone gets no alert now. It waits in quietZones until exitQuietMode replays it
        // through this method with isMuted false. The logged flag is the negation of
        // zone.isOutAutoMuteTimePeriod().
        if (isMuted) {//本身处于静音模式
            logSeparationAlert(!zone.isOutAutoMuteTimePeriod());
            addQuietZone(zone);
        } else {
            boolean inSilentTimePeriod = zone.isOutAutoMuteTimePeriod();
            boolean muteUnitDatePassed = isMuteUnitDatePassed();
            // Sound and vibration need both the zone's isOutAutoMuteTimePeriod() and an expired
            // mute unit date. If either fails, only the notification below is shown and the
            // suppression is logged.
            if (inSilentTimePeriod && muteUnitDatePassed) {//不在静音时间段内、在静音单元时间外
                zone.vibration();
                zone.sound();
            } else {//在静音时间段内、在静音单元时间内
                logSeparationAlert(true);
            }
            // Reached on both branches, so a notification is shown even when sound and vibration
            // are suppressed.
            zone.showNotification();
        }
    }

    /**
     * Only a non-negative deadline can count as passed. A value of 0 is passed at any real time.
     * The value -999 (permanent global mute) and every other negative value return false, which
     * keeps sound off.
     */
    private boolean isMuteUnitDatePassed() {
        long muteUnitDate = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if (muteUnitDate >= 0) {
            long current = System.currentTimeMillis();
            return current > muteUnitDate;
        }
        return false;
    }

    private String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 如果在静音时间段范围内，开启到期计时器以便重新判断
     */
    private boolean isInSilentPeriod() {
        List<SilentTimePeriod> muteList = DataModel.getInstance().getUserHelper().getMuteList();
        if (muteList == null || muteList.size() == 0) {
            return false;
        }
        // Bounds and the current time are all parsed with this HH:mm format, so dates drop out and
        // only minutes of the day are compared.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            for (SilentTimePeriod period : muteList) {
                Date firstTime = format.parse(period.getBegin());
                Date lastTime = format.parse(period.getEnd());
                String curTime = formatTime(new Date(System.currentTimeMillis()));
                Date date = format.parse(curTime);
                // An end earlier than the start means the period crosses midnight, so it is split
                // into start..24:00 and 00:00..end. With the default lenient parsing, "24:00"
                // rolls to 00:00 of the next day, so it lies after every parsed minute. For
                // example, 22:00-07:00 matches at 23:30 and at 06:00. This branch returns without
                // starting a recheck timer.
                if (lastTime.before(firstTime)) {
                    if (isBetween(date, format.parse(period.getBegin()), format.parse("24:00"))
                            || isBetween(date, format.parse("00:00"), format.parse(period.getEnd()))) {
                        //在静音始末范围内
                        return true;
                    }
                }
                // Same-day check with both bounds inclusive, where the first matching period wins.
                // A match also starts a recheck timer, so calling this query has that side effect.
                if (isBetween(date, format.parse(period.getBegin()), format.parse(period.getEnd()))) {
                    //在静音始末范围内
//                        听静音时间单位结束后，便退出静音，但是也要判断静音时间段仍处于静音时间段内，
//                        所以这个地方继续重新设置到期timer，继续判断
                    startRecheckTimer(lastTime.getTime() - date.getTime());
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 静音单元计时结束、静音时间段到期或wifi断开确认后重新判断
     */
    public void recheckQuietZone() {
        // Reads the live Wi-Fi state, so timer callbacks need no argument.
        boolean wifi = WifiUtils.isWifiConnected(DataModel.getInstance().getContext());
        checkQuietZone(wifi);
    }

    private void startRecheckTimer(final long time) {
        // Posted to the main looper, so the CountDownTimer is built and runs on the main thread
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Cancelling and clearing first keeps a single pending recheck, so repeated
                // matches don't pile up callbacks.
                cancelTimers();
                timers.clear();
                // The end minute is inclusive, so the recheck waits until that minute has passed.
                final CountDownTimer timer = new CountDownTimer(time + 60 * 1000, 5000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // For a period ending 12:00 checked at 10:15, time is 6,300,000 ms and
                        // this fires about 6,360,000 ms later, at 12:01. By then the period no
                        // longer matches and the mode can be left.
                        recheckQuietZone();
                    }
                };
                timer.start();
                timers.add(timer);
            }
        });

    }

    private void startMuteTimer(final long time) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only one mute deadline timer is kept; a new deadline cancels the old one. onTick
                // is empty, so only the finish matters.
                if (muteTimer != null) {
                    muteTimer.cancel();
                }
                muteTimer = new CountDownTimer(time, 5 * 60 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        recheckQuietZone();
                    }
                };
                muteTimer.start();
            }
        });
    }

    /**
     * Inclusive at both ends, so the start and end minutes themselves count as inside.
     */
    private boolean isBetween(Date target, Date first, Date last) {
        return (target.getTime() >= first.getTime()
                && target.getTime() <= last.getTime());
    }

    /**
     * 判断全局静音
     */
    private boolean applyGlobalMute() {
        long muteUnitDate = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        // -999 表示全局静音一直开启
        if (muteUnitDate == -999L) {
            // Permanent mute starts no timer. It lasts until a later check reads a different
            // stored value.
            enterQuietMode();
            return true;
        }
        // A future deadline mutes now and arms startMuteTimer for the remaining time; for example,
        // a deadline 30 minutes away gives 1,800,000 ms. A past or zero deadline falls through to
        // false, so checkQuietZone goes on to the Wi-Fi and period rules.
        if (muteUnitDate > 0) {
            long current = System.currentTimeMillis();
            long time = muteUnitDate - current;
            if (time > 0) {
                enterQuietMode();
                startMuteTimer(time);
                return true;
            }
        }
        return false;
    }


    /**
     * Same test as applyGlobalMute, but it neither enters quiet mode nor starts a timer.
     */
    private boolean isGlobalMuteOn() {
        long muteUnitDate = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if (muteUnitDate == -999L) {
            return true;
        } else if (muteUnitDate > 0) {
            long current = System.currentTimeMillis();
            long time = muteUnitDate - current;
            if (time > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Decides the mode from time periods alone and arms a recheck at the matched period's end. A
     * missing or empty list leaves quiet mode at once.
     */
    private void scheduleSilentPeriod() {
        List<SilentTimePeriod> muteList = DataModel.getInstance().getUserHelper().getMuteList();
        if (muteList == null || muteList.size() == 0) {
            exitQuietMode();
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            long time = 0L;
            long interrupt = 0;
            // Long.MIN_VALUE marks "no period matched yet"; any match assigns both values.
            long last = Long.MIN_VALUE;
            long current = Long.MIN_VALUE;
            for (SilentTimePeriod period : muteList) {
                Date firstTime = format.parse(period.getBegin());
                Date lastTime = format.parse(period.getEnd());
                String curTime = formatTime(new Date(System.currentTimeMillis()));
                Date date = format.parse(curTime);
                if (lastTime.before(firstTime)) {
                    if (isBetween(date, format.parse(period.getBegin()), format.parse("24:00"))) {
                        //在静音始末范围内
                        interrupt = format.parse(period.getEnd()).getTime()
                                - format.parse("00:00").getTime();
                        last = format.parse("24:00").getTime();
                        current = date.getTime();
                        // Remaining time for an overnight period is the time left before midnight
                        // plus the part after it. For example, period 22:00-07:00 at 23:30 gives
                        // 0.5 h + 7 h = 7.5 h until the period ends.
                        time = last - current + interrupt;
                        break;
                    }
                    // Early-morning half of an overnight period, where the remaining time is end
                    // minus now. For example, 22:00-07:00 at 05:00 gives 2 h.
                    if (isBetween(date, format.parse("00:00"), format.parse(period.getEnd()))) {
                        last = format.parse(period.getEnd()).getTime();
                        current = date.getTime();
                        time = last - current;
                        break;
                    }
                }
                // For a same-day period, 09:00-12:00 at 10:15 gives 1 h 45 min. Because of the
                // break, only the first match's end is scheduled, even when a later period covers
                // more time.
                if (isBetween(date, format.parse(period.getBegin()), format.parse(period.getEnd()))) {
                    //在静音始末范围内
//                        听静音时间单位结束后，便退出静音，但是也要判断静音时间段仍处于静音时间段内，
//                        所以这个地方继续重新设置到期timer，继续判断
                    last = lastTime.getTime();
                    current = date.getTime();
                    time = last - current;
                    break;
                }
            }
            // Assigned last and current mean some period matched. When none match, the mode is left
            // and any zones queued while muted are replayed.
            if (last != Long.MIN_VALUE && current != Long.MIN_VALUE) {
                enterQuietMode();
                startRecheckTimer(time);
            } else {
                exitQuietMode();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void enterQuietMode() {
        // The flag is set before the devices are touched, so zones arriving from now on are queued
        // by handleZone.
        isMuted = true;
        for (BleDevice device : BLEManager.getInstance().getOrderedDevices()) {
            device.onDestroy();
        }
    }

    private void exitQuietMode() {
        // Cleared before the replay so handleZone handles each queued zone instead of adding it
        // back to the list being iterated, which would throw ConcurrentModificationException.
        isMuted = false;
        for (IQuietZone zone : quietZones) {
            handleZone(zone);
        }
        // Replayed zones are handled before the devices are resumed below.
        quietZones.clear();
        for (BleDevice device : BLEManager.getInstance().getOrderedDevices()) {
            device.onResume();
        }
    }


    /**
     * Same period matching as scheduleSilentPeriod, but it touches neither the mode nor the
     * timers; a parse error yields false.
     */
    public boolean isWithinSilentPeriod() {
        List<SilentTimePeriod> muteList = DataModel.getInstance().getUserHelper().getMuteList();
        if (muteList == null || muteList.size() == 0) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            long last = Long.MIN_VALUE;
            long current = Long.MIN_VALUE;
            for (SilentTimePeriod period : muteList) {
                Date firstTime = format.parse(period.getBegin());
                Date lastTime = format.parse(period.getEnd());
                String curTime = formatTime(new Date(System.currentTimeMillis()));
                Date date = format.parse(curTime);
                if (lastTime.before(firstTime)) {
                    if (isBetween(date, format.parse(period.getBegin()), format.parse("24:00"))) {
                        //在静音始末范围内
                        last = format.parse("24:00").getTime();
                        current = date.getTime();
                        break;
                    }
                    if (isBetween(date, format.parse("00:00"), format.parse(period.getEnd()))) {
                        last = format.parse(period.getEnd()).getTime();
                        current = date.getTime();
                        break;
                    }
                }
                if (isBetween(date, format.parse(period.getBegin()), format.parse(period.getEnd()))) {
                    //在静音始末范围内
                    last = lastTime.getTime();
                    current = date.getTime();
                    break;
                }
            }
            if (last != Long.MIN_VALUE && current != Long.MIN_VALUE) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Applies only the Wi-Fi rules: any connected network with a non-empty SSID when
     * mute-in-any-Wi-Fi is on, or an exact match in the saved zone list. With wifi false the SSID
     * is never read.
     */
    public boolean isInWifiQuietZone(boolean wifi) {
        if (wifi) {
            String ssid = getCurrentSsid(DataModel.getInstance().getContext());
            if (DataModel.getInstance().getUserHelper().isMuteInAnyWifi()) {
                if (!TextUtils.isEmpty(ssid)) {//全部静音
                    return true;
                }
            }
            List<WifiZoneBean> wifiLocationList = DataModel.getInstance().getUserHelper().getWifiZoneList();

            for (WifiZoneBean bean : wifiLocationList) {
                if (TextUtils.equals(ssid, bean.getSsid())) {//wifi 静音
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否需要进入或退出静音
     */
    public void checkQuietZone(boolean wifi) {
        // Rules are checked in precedence order: global mute, then any Wi-Fi, then listed SSIDs,
        // then time periods. The first that applies decides, and the rest are skipped.
        if (applyGlobalMute()) {
            Logger.debug(LOG_TAG, "checkQuietZone: global mode open" + System.currentTimeMillis());
            return;
        }
        if (wifi) {
            Logger.debug(LOG_TAG, "checkQuietZone: wifi on " + System.currentTimeMillis());
            String ssid = getCurrentSsid(DataModel.getInstance().getContext());
            if (DataModel.getInstance().getUserHelper().isMuteInAnyWifi()) {
                if (!TextUtils.isEmpty(ssid)) {//全部静音
                    Logger.debug(LOG_TAG, "checkQuietZone: mute in anyWifi " + System.currentTimeMillis());
                    // Wi-Fi based muting starts no timer here. Leaving it takes a later
                    // checkQuietZone call, such as recheckQuietZone after startWifiDisconnectTimer
                    // finishes.
                    enterQuietMode();
                    return;
                }
            }
            List<WifiZoneBean> wifiLocationList = DataModel.getInstance().getUserHelper().getWifiZoneList();
            boolean noZoneMatched = true;
            for (WifiZoneBean bean : wifiLocationList) {
                if (TextUtils.equals(ssid, bean.getSsid())) {//wifi 静音
                    Logger.debug(LOG_TAG, "checkQuietZone: quiet zone open" + System.currentTimeMillis());
                    enterQuietMode();
                    noZoneMatched = false;
                    break;
                }
            }

            //退出静音判断时间
            if (noZoneMatched) {
                // With Wi-Fi up but no matching zone, the time periods decide, and quiet mode is
                // left if none of them match.
                scheduleSilentPeriod();
            }
        } else {
            Logger.debug(LOG_TAG, "checkQuietZone: wifi off " + System.currentTimeMillis());
            // With Wi-Fi off, only time periods can keep quiet mode on.
            scheduleSilentPeriod();
        }
    }

    /**
     * Removes every queued zone with this object id, duplicates included. Iterator.remove avoids
     * ConcurrentModificationException, and null entries are skipped.
     */
    public void removeQuietZone(String objectId) {
        Iterator<IQuietZone> iterator = quietZones.iterator();
        while (iterator.hasNext()) {
            IQuietZone zone = iterator.next();
            if (zone != null && TextUtils.equals(zone.getObjectId(), objectId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Only the recheck timers are cancelled, and the list is left as it is; muteTimer and
     * wifiDisconnectTimer are not affected.
     */
    public void cancelTimers() {
        for (CountDownTimer timer : timers) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public void startWifiDisconnectTimer() {
        int confirmTime = AppConfigManager.getInstance().getWifiDisconnectCofirmTime();
        // Cancelling the previous timer restarts the delay on every call, so the recheck runs
        // confirmTime milliseconds after the last call.
        if (wifiDisconnectTimer != null) {
            wifiDisconnectTimer.cancel();
        }
        wifiDisconnectTimer = new CountDownTimer(confirmTime, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                recheckQuietZone();
            }
        };
        wifiDisconnectTimer.start();
    }

    /**
     * Combines a listed-SSID match (which needs Wi-Fi up and a non-empty list), the silent periods
     * and mute-in-any-Wi-Fi. Global mute is not part of this answer.
     */
    public boolean isInQuietZone() {
        boolean wifi = WifiUtils.isWifiConnected(DataModel.getInstance().getContext());
        String ssid = getCurrentSsid(DataModel.getInstance().getContext());
        boolean inAnyWifi = DataModel.getInstance().getUserHelper().isMuteInAnyWifi();
        boolean isInAnyWifiMute = false;
        if (inAnyWifi && wifi && !TextUtils.isEmpty(ssid)) {
            isInAnyWifiMute = true;
        }
        List<WifiZoneBean> wifiZoneList = DataModel.getInstance().getUserHelper().getWifiZoneList();
        boolean isInZone = false;
        for (WifiZoneBean bean : wifiZoneList) {
            if (TextUtils.equals(ssid, bean.getSsid())) {
                isInZone = true;
                break;
            }
        }
        // The || short-circuits, so isInSilentPeriod, and the recheck timer it may start, runs
        // only when no listed zone matched.
        boolean isInQuietZone = (wifi && wifiZoneList.size() > 0 && isInZone) || isInSilentPeriod()
                || isInAnyWifiMute;
        Logger.debug(LOG_TAG, "inQuietZone: tag in quiet zone " + isInQuietZone);
        return isInQuietZone;
    }

    public void logSeparationAlert(boolean inQuiet) {
        List<WifiZoneBean> list = DataModel.getInstance().getUserHelper().getWifiZoneList();
        boolean hasWifiZone = list != null && list.size() != 0;
        boolean anyWifi = DataModel.getInstance().getUserHelper().isMuteInAnyWifi();
        List<SilentTimePeriod> muteList = DataModel.getInstance().getUserHelper().getMuteList();
        boolean hasSilentTimePeriod = muteList != null && muteList.size() != 0;
        //静音单元时间范围内
        boolean inSilentUnit = !isMuteUnitDatePassed();
        //静音时间段范围内
        boolean inSilentTimeperiod = inQuiet;

        // Packs the conditions into a bitmask: 1 for saved Wi-Fi zones, 2 for mute-in-any-Wi-Fi, 4
        // for saved periods, 8 for a mute unit date not yet passed and 16 for inQuiet. For
        // example, saved zones, a negative mute unit date and inQuiet true give 1 + 8 + 16 = 25.
        int finalSource = 0;
        if (hasWifiZone) {//wifi zone
            finalSource = finalSource | (1 << 0);
        }
        if (anyWifi) {//所有wifi
            finalSource = finalSource | (1 << 1);
        }
        if (hasSilentTimePeriod) {//安静时间段
            finalSource = finalSource | (1 << 2);
        }
        if (inSilentUnit) {//全局静音
            finalSource = finalSource | (1 << 3);
        }
        if (inSilentTimeperiod) {
            finalSource = finalSource | (1 << 4);
        }
        DataModel.getInstance().getExternalUtils().logCustomEventInt("separation_alert_block", "condition", finalSource);

    }

}
