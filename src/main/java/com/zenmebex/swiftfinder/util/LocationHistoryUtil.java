/*
 * Turns a device's raw location history into per-day lists of stays for display. Events are
 * deduplicated and bucketed by month-and-day label. Each day is walked in time order and split
 * into stays wherever a point lies over 500 m from the stay's first point, and the device's
 * current or last-seen position is folded into its matching day. Each stay's state entries are
 * then grouped by status into labelled periods, and every stay gets a reverse-geocoded place name.
 * buildLocationHistory is the only public entry; the private methods are steps it calls.
 */
package com.zenmebex.swiftfinder.util;

import android.bluetooth.BluetoothProfile;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.HistoryLocationBean;
import com.zenmebex.base_model.bean.PointStateModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.LocationListDayModel;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public class LocationHistoryUtil {
    /**
     * Radius in meters: a point farther than this from the open stay's anchor starts a new stay,
     * and the current position merges into the last stay only within it.
     */
    private static final int DISTANCE_THRESHOLD_METERS = 500;
    private static final int TIME_GAP_MS = 5 * 60 * 1000; // 5 分钟

    /**
     * 计算两个经纬度之间的距离（单位：米）
     */
    private static float distanceBetween(double lat1, double lng1,
                                         double lat2, double lng2) {
        Location loc1 = new Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lng1);

        Location loc2 = new Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lng2);

        // Location.distanceTo gives the distance in meters on the ellipsoid; the two Location
        // objects only carry the coordinates.
        return loc1.distanceTo(loc2);
    }

    /**
     * Returns stays day by day, newest day first and newest stay first within each day. The
     * Bluetooth connection state decides whether the extra point is the live position with status
     * 1 or the stored last sighting with status 0. The stored profile is read whenever the device
     * is not connected or no location is passed.
     */
    public static List<HistoryLocationBean> buildLocationHistory(List<HistoryLocationBean> historyLocationModel,
                                                                 String objectId, Location mylocation) {

        // Days come only from history events, so a date with no recorded event gets no bucket, and
        // the extra point for that date is then not added at all.
        List<LocationListDayModel> locationListDayModel = groupByDay(historyLocationModel);
        List<HistoryLocationBean> returnlist = new ArrayList<HistoryLocationBean>();
        for (int j = 0; j < locationListDayModel.size(); j++) {
            ArrayList<HistoryLocationBean> oneDatalocationModel = locationListDayModel.get(j).getHistoryLocationModels();
            List<HistoryLocationBean> realHistory = new ArrayList<HistoryLocationBean>();
            if (oneDatalocationModel.size() > 0) {
                // 按时间升序排列
                Collections.sort(oneDatalocationModel, new TimestampAscComparator());
                // prev is the anchor of the open stay, and each point is measured against it, not
                // against the point before. Example: points 0 m, 300 m and 450 m from the first
                // form one stay; a fourth at 600 m closes it and becomes the next anchor.
                HistoryLocationBean prev = oneDatalocationModel.get(0);
                List<PointStateModel> pointStateModels = new ArrayList<>();
                // The loop starts at index 0, so the anchor is measured at 0 m against itself and
                // becomes the first entry of its own stay; every stay therefore holds at least one
                // entry.
                for (int i = 0; i < oneDatalocationModel.size(); i++) {
                    HistoryLocationBean current = oneDatalocationModel.get(i);

                    float distDelta = distanceBetween(
                            prev.getLa(), prev.getLo(),
                            current.getLa(), current.getLo()
                    );

                    if (distDelta > DISTANCE_THRESHOLD_METERS) {
                        // The closed stay keeps the anchor's coordinates and status, and its
                        // entries hold every point that fell within the radius.
                        prev.setPointStateModels(pointStateModels);
                        realHistory.add(prev);
                        pointStateModels = new ArrayList<>();
                        PointStateModel pointStateModel = new PointStateModel();
                        pointStateModel.setStatus(current.getStatus());
                        pointStateModel.setTimestamp(current.getTimestamp());
                        pointStateModel.setTimePeriod(TimeUtils.formatTime(current.getTimestamp()));
                        pointStateModels.add(pointStateModel);
                        prev = current;
                    } else {
                        PointStateModel pointStateModel = new PointStateModel();
                        pointStateModel.setStatus(current.getStatus());
                        pointStateModel.setTimestamp(current.getTimestamp());
                        pointStateModel.setTimePeriod(TimeUtils.formatTime(current.getTimestamp()));
                        pointStateModels.add(pointStateModel);
                    }
                }
                // The last open stay is never closed inside the loop, so it is added here.
                prev.setPointStateModels(pointStateModels);
                realHistory.add(prev);
            }
            // The extra point is rebuilt on every day pass, but only the day whose label matches
            // its timestamp uses it.
            HistoryLocationBean myRealHistory = new HistoryLocationBean();
            BleDevice bleDevice = BLEManager.getInstance().getDevice(objectId);
            SFObjectProfile storedProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
            // 连接状态 2：已连接
            if (bleDevice != null && bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                // While connected, the phone's location stands for the device, falling back to the
                // stored last-seen spot when none is passed; the time is now and the status 1.
                if (mylocation == null) {
                    myRealHistory.setLa(storedProfile.getLastSeenLat());
                    myRealHistory.setLo(storedProfile.getLastSeenLon());
                } else {
                    myRealHistory.setLa(mylocation.getLatitude());
                    myRealHistory.setLo(mylocation.getLongitude());
                }
                myRealHistory.setTimestamp(System.currentTimeMillis());
                myRealHistory.setStatus(1);

            } else {
                // Not connected: the stored last sighting, with its own time and status 0.
                myRealHistory.setLa(storedProfile.getLastSeenLat());
                myRealHistory.setLo(storedProfile.getLastSeenLon());
                myRealHistory.setTimestamp(storedProfile.getLastSeenTime());
                myRealHistory.setStatus(0);

            }
            if (TextUtils.equals(locationListDayModel.get(j).getDay(), FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(myRealHistory.getTimestamp())))) {
                // The two branches differ only in the entry label, the localized now string
                // against the formatted time, and in the status written onto a merged stay.
                if (bleDevice != null && bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                    if (realHistory.size() > 0) {
                        HistoryLocationBean lastmyRealHistory = realHistory.get(realHistory.size() - 1);
                        float distDelta = distanceBetween(
                                lastmyRealHistory.getLa(), lastmyRealHistory.getLo(),
                                myRealHistory.getLa(), myRealHistory.getLo()
                        );

                        // Over 500 m from the last stay's anchor, the point opens a new one-entry
                        // stay; within that distance it becomes the last entry of that stay and
                        // sets the stay's status to 1.
                        if (distDelta > DISTANCE_THRESHOLD_METERS) {
                            List<PointStateModel> pointStateModels = new ArrayList<>();
                            PointStateModel pointStateModel = new PointStateModel();
                            pointStateModel.setStatus(myRealHistory.getStatus());
                            pointStateModel.setTimestamp(myRealHistory.getTimestamp());
                            pointStateModel.setTimePeriod(SFApplication.getInstance().getString(R.string.now));
                            pointStateModels.add(pointStateModel);
                            myRealHistory.setPointStateModels(pointStateModels);
                            realHistory.add(myRealHistory);
                        } else {
                            PointStateModel pointStateModel = new PointStateModel();
                            pointStateModel.setStatus(myRealHistory.getStatus());
                            pointStateModel.setTimestamp(myRealHistory.getTimestamp());
                            pointStateModel.setTimePeriod(SFApplication.getInstance().getString(R.string.now));
                            lastmyRealHistory.getPointStateModels().add(pointStateModel);
                            lastmyRealHistory.setStatus(1);
                        }
                    } else {
                        List<PointStateModel> pointStateModels = new ArrayList<>();
                        PointStateModel pointStateModel = new PointStateModel();
                        pointStateModel.setStatus(myRealHistory.getStatus());
                        pointStateModel.setTimestamp(myRealHistory.getTimestamp());
                        pointStateModel.setTimePeriod(SFApplication.getInstance().getString(R.string.now));
                        pointStateModels.add(pointStateModel);
                        myRealHistory.setPointStateModels(pointStateModels);
                        realHistory.add(myRealHistory);
                    }

                } else {
                    if (realHistory.size() > 0) {
                        HistoryLocationBean lastmyRealHistory = realHistory.get(realHistory.size() - 1);
                        float distDelta = distanceBetween(
                                lastmyRealHistory.getLa(), lastmyRealHistory.getLo(),
                                myRealHistory.getLa(), myRealHistory.getLo()
                        );

                        // Same merge rule as the connected case, but status 0 is written onto a
                        // merged stay.
                        if (distDelta > DISTANCE_THRESHOLD_METERS) {
                            List<PointStateModel> pointStateModels = new ArrayList<>();
                            PointStateModel pointStateModel = new PointStateModel();
                            pointStateModel.setStatus(myRealHistory.getStatus());
                            pointStateModel.setTimestamp(myRealHistory.getTimestamp());
                            pointStateModel.setTimePeriod(TimeUtils.formatTime(myRealHistory.getTimestamp()));
                            pointStateModels.add(pointStateModel);
                            myRealHistory.setPointStateModels(pointStateModels);
                            realHistory.add(myRealHistory);
                        } else {
                            PointStateModel pointStateModel = new PointStateModel();
                            pointStateModel.setStatus(myRealHistory.getStatus());
                            pointStateModel.setTimestamp(myRealHistory.getTimestamp());
                            pointStateModel.setTimePeriod(TimeUtils.formatTime(myRealHistory.getTimestamp()));
                            lastmyRealHistory.getPointStateModels().add(pointStateModel);
                            lastmyRealHistory.setStatus(0);
                        }
                    } else {
                        List<PointStateModel> pointStateModels = new ArrayList<>();
                        PointStateModel pointStateModel = new PointStateModel();
                        pointStateModel.setStatus(myRealHistory.getStatus());
                        pointStateModel.setTimestamp(myRealHistory.getTimestamp());
                        pointStateModel.setTimePeriod(TimeUtils.formatTime(myRealHistory.getTimestamp()));
                        pointStateModels.add(pointStateModel);
                        myRealHistory.setPointStateModels(pointStateModels);
                        realHistory.add(myRealHistory);
                    }
                }
            }

            // finalizeGroups labels and reverses the day's stays, so each day is appended newest
            // stay first.
            realHistory = finalizeGroups(realHistory);
            returnlist.addAll(realHistory);
        }
        // Place names are looked up once per stay, after all days are built.
        for (int i = 0; i < returnlist.size(); i++) {
            String address = LocationUtils.getAddressFromLocation(SFApplication.getInstance(), returnlist.get(i).getLa(), returnlist.get(i).getLo());
            returnlist.get(i).setPlace(address);
        }
        return returnlist;
    }

    /**
     * Sets each stay's period label, grouped entries and header flag, then reverses the list in
     * place and returns it. Only the stay latest in time gets header true, and after the reverse
     * it is the day's first. A stay with no groups is skipped and keeps no label. Example: one
     * group [t1, t3] gives "t1 - t3"; groups A, B, C from oldest to newest give "A . . . C".
     */
    private static List<HistoryLocationBean> finalizeGroups(List<HistoryLocationBean> groups) {
        if (groups == null || groups.size() == 0) {
            return new ArrayList<>();
        }

        for (int i = 0; i < groups.size(); i++) {
            HistoryLocationBean stay = groups.get(i);
            List<List<PointStateModel>> pointgroups = groupByStatus(stay);
            if (pointgroups.size() == 0) {
                continue;
            }
            if (pointgroups.size() == 1) {
                String timePeriod = periodLabel(pointgroups.get(0));
                stay.setTimePeriod(timePeriod);
            } else {
                // 至少有两组 → 用首尾时间
                String startTime = periodLabel(pointgroups.get(pointgroups.size() - 1));
                String endTime = periodLabel(pointgroups.get(0));
                stay.setTimePeriod(startTime + (pointgroups.size() == 2 ? " / " : " . . . ") + endTime);
            }
            stay.setLists(pointgroups);
            stay.setHeader(i == groups.size() - 1);
        }
        Collections.reverse(groups);
        return groups;
    }

    /**
     * Splits a stay's state entries into groups, returned newest first. Example:
     * statuses 1,1,1,0,0,1 with labels t1..t6 give [t6], [t1-t4], and the stay label "t1-t4 / t6".
     */
    private static List<List<PointStateModel>> groupByStatus(HistoryLocationBean events) {
        List<PointStateModel> pointStateModels = events.getPointStateModels();

        List<List<PointStateModel>> groups = new ArrayList<>();
        List<PointStateModel> run = new ArrayList<>();
        // Zero or one entry needs no scan: the result is no group, or one single-entry group.
        if (pointStateModels.size() == 0) {
            return groups;
        }
        if (pointStateModels.size() == 1) {
            run.add(pointStateModels.get(0));
            groups.add(run);
            return groups;
        }
        List<PointStateModel> entries = new ArrayList<>(pointStateModels);
        Gson gson = new Gson();
        gson.toJson(entries);

        // run holds the open non-zero run, kept to its first and latest entries. While prev has
        // status 0, run is either the group added last or the leading entry, and further zeros are
        // skipped. A leading zero run is thus dropped once a non-zero entry follows: statuses 0,1
        // give only [second].
        run.add(entries.get(0));
        for (int i = 1; i < entries.size(); i++) {
            PointStateModel prev = entries.get(i - 1);
            PointStateModel current = entries.get(i);
            if (prev.getStatus() == 0) {
                if (current.getStatus() != 0) {
                    run = new ArrayList<>();
                    run.add(current);
                }
            } else {
                // A 0 after a non-zero run closes it. The 0 entry alone becomes the group,
                // relabelled first-dash-current with no spaces, so labels A and B give "A-B". The
                // relabel changes the shared entry object, which is also in the stay's own entry
                // list.
                if (current.getStatus() == 0) {
                    run.add(current);
                    if (run.size() > 1) {
                        current.setTimePeriod(run.get(0).getTimePeriod() + "-" + current.getTimePeriod());
                    }
                    run = new ArrayList<>();
                    run.add(current);
                    groups.add(run);
                    Log.d("resultGson===33", gson.toJson(groups));
                } else {
                    if (run.size() > 1) {
                        run.set(1, current);// 只保留首个和最新的点
                    } else {
                        run.add(current);
                    }
                }

            }


        }
        // A trailing non-zero run of several entries is added as is. A single-entry group already
        // added carries the "-" joined label, and this check keeps it from being added twice.
        if (run.size() > 1) {
            groups.add(run);
        } else if (run.size() == 1) {
            String timePeriod = run.get(0).getTimePeriod();
            if (!timePeriod.contains("-")) {
                groups.add(run);
            }

        }
        gson.toJson(groups);
        // Groups were built oldest first; reversing puts the newest first, and finalizeGroups
        // takes the last group as the start time.
        Collections.reverse(groups);
        return groups;
    }

    /**
     * Joins the first and last labels with " - "; a single-entry group, such as a closed run with
     * its joined label, returns that label alone; null or empty gives an empty string.
     */
    private static String periodLabel(List<PointStateModel> group) {
        if (group == null || group.size() == 0) return "";
        if (group.size() == 1) {
            return group.get(0).getTimePeriod();
        }
        return group.get(0).getTimePeriod() + " - " +
                group.get(group.size() - 1).getTimePeriod();
    }

    /**
     * Returns one bucket per distinct month-and-day label, newest day first, each holding its
     * events newest first. Duplicates drop out as far as the bean's equals and hashCode count them
     * equal; null or empty input gives an empty list.
     */
    private static List<LocationListDayModel> groupByDay(List<HistoryLocationBean> events) {
        // Step 1: 去重
        Set<HistoryLocationBean> uniqueEvents = new HashSet<>();
        if (events != null && events.size() > 0) {
            uniqueEvents.addAll(events);
        }

        List<HistoryLocationBean> sortedEvents = new ArrayList<>(uniqueEvents);
        // Step 2: 按时间戳降序排序
        Collections.sort(sortedEvents, new ReverseTimestampComparator());


        if (sortedEvents.size() == 0) {
            return new ArrayList<>();
        }
        List<Long> day = new ArrayList<>();
        for (HistoryLocationBean e : sortedEvents) {
            day.add(e.getTimestamp());
        }
        // Step 3: 获取按时间降序排列的唯一日期
        Collections.sort(day, new ReverseLongComparator());
        List<LocationListDayModel> groupByDayEvents = new ArrayList<>();
        // LinkedHashSet keeps first-seen order over the descending timestamps, so day labels come
        // out newest first with no repeats.
        Set<String> sortedDays = new LinkedHashSet<>();
        for (Long e : day) {
            sortedDays.add(FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(e)));
        }
        for (String d : sortedDays) {
            LocationListDayModel locationListDayModel = new LocationListDayModel();
            ArrayList<HistoryLocationBean> groupByDayByDay = new ArrayList<>();
            for (HistoryLocationBean e : sortedEvents) {
                if (TextUtils.equals(d, FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(e.getTimestamp())))) {
                    groupByDayByDay.add(e);
                }
            }
            locationListDayModel.setDay(d);
            locationListDayModel.setHistoryLocationModels(groupByDayByDay);
            groupByDayEvents.add(locationListDayModel);
        }
        return groupByDayEvents;
    }

    // 按 timestamp 升序排列
    private static class TimestampAscComparator implements Comparator<HistoryLocationBean> {
        @Override
        public int compare(HistoryLocationBean a, HistoryLocationBean b) {
            // Returns -1 when a is earlier, so with timestamps 5 and 9 the bean at 5 sorts first.
            if (b.getTimestamp() - a.getTimestamp() > 0) {
                return -1;
            } else if (b.getTimestamp() - a.getTimestamp() < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    private static class ReverseTimestampComparator implements Comparator<HistoryLocationBean> {
        @Override
        public int compare(HistoryLocationBean a, HistoryLocationBean b) {
            // Swapped arguments give descending order: 9 sorts before 5.
            return Long.compare(b.getTimestamp(), a.getTimestamp());
        }
    }

    private static class ReverseLongComparator implements Comparator<Long> {
        @Override
        public int compare(Long a, Long b) {
            return b.compareTo(a);
        }
    }
}
