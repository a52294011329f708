/*
 * Turns a recorded drive into display and storage values. It picks a start and an end point and
 * formats the time between them as the largest non-zero unit, with the digits enlarged. It also
 * sums straight distances along the route to decide whether the drive is updated or deleted. The
 * instance methods run on one lazily created shared instance. getStartAndEndLocation is static and
 * feeds getDriveTime(DriveProfile).
 */
package com.zenmebex.swiftfinder.component.drive;

import android.location.Location;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.DriveApiHelper;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class MapUtil {
    private static MapUtil instance;
    private final static String TAG = "MapUtil";

    private MapUtil() {

    }

    public static MapUtil getInstance() {
        // Every call takes the class lock, so two threads cannot both create an instance.
        synchronized (MapUtil.class) {
            if (instance == null) {
                instance = new MapUtil();
            }
            return instance;
        }
    }

    /**
     * The result is either empty or exactly two entries, start then end, so callers may read
     * indexes 0 and 1 once it is not empty. An explicit start or destination wins over the first
     * or last step. The list is empty only for a null profile, or for one with no start, no
     * destination and no steps.
     */
    public static List<DriveLocationModel> getStartAndEndLocation(DriveProfile driveProfile) {
        if (driveProfile == null) {
            return new ArrayList<>();
        }
        DriveLocationModel begin = null;
        DriveLocationModel end = null;
        if (driveProfile.getStart() != null) {
            begin = driveProfile.getStart();
        } else if (driveProfile.getSteps() != null && driveProfile.getSteps().size() > 0) {
            begin = driveProfile.getSteps().get(0);
        }
        if (driveProfile.getDestination() != null) {
            end = driveProfile.getDestination();
        } else if (driveProfile.getSteps() != null && driveProfile.getSteps().size() > 0) {
            end = driveProfile.getSteps().get(driveProfile.getSteps().size() - 1);
        }
        // Only one side was found, so it fills both slots; getDriveTime then sees a zero duration
        // instead of a missing index.
        if (begin != null && end == null) {
            List<DriveLocationModel> list = new ArrayList<>();
            list.add(begin);
            list.add(begin);
            return list;
        }
        if (begin == null && end != null) {
            List<DriveLocationModel> list = new ArrayList<>();
            list.add(end);
            list.add(end);
            return list;
        }
        if (begin != null && end != null) {
            List<DriveLocationModel> list = new ArrayList<>();
            list.add(begin);
            list.add(end);
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * The span covers as many leading characters as timeValue has digits. For 12 followed by a
     * unit suffix, only the first two characters are enlarged.
     */
    private SpannableString spannableString(String driveTime, long timeValue) {
        SpannableString spanString = new SpannableString(driveTime);
        RelativeSizeSpan absoluteSizeSpan = new RelativeSizeSpan(1.5f);    //1.5f表示默認字號的1.5倍
        spanString.setSpan(absoluteSizeSpan, 0, String.valueOf(timeValue).length(), 33);
        return spanString;
    }

    /**
     * Parses the step's string coordinates; text that is not a number throws
     * NumberFormatException.
     */
    private Location stepToLocation(DriveStepModel drivestep) {
        Location fromLocation = new Location("location");
        fromLocation.setLatitude(Double.parseDouble(drivestep.getLatitude()));
        fromLocation.setLongitude(Double.parseDouble(drivestep.getLongitude()));
        return fromLocation;
    }

    /**
     * An empty pick returns an empty string, while a one-sided pick gives zero seconds.
     */
    public SpannableString getDriveTime(DriveProfile driveProfile) {
        List<DriveLocationModel> reportModelList = getStartAndEndLocation(driveProfile);
        if (reportModelList.size() == 0) {
            return new SpannableString("");
        }
        long start = reportModelList.get(0).getTime();
        long end = reportModelList.get(1).getTime();
        long duration = end - start;
        // Each unit subtracts the larger units already counted. For example, 90,061,000 ms gives
        // day 1, hour 1, min 1 and s 1, and since only the largest non-zero unit is shown it
        // displays as 1 plus the day text.
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day != 0) {
            return spannableString(String.valueOf(day) + SFApplication.getInstance().getString(R.string.drive_status_day), day);
        } else if (hour != 0) {
            return this.spannableString(String.valueOf(hour) + SFApplication.getInstance().getString(R.string.drive_status_hour), hour);
        } else if (min != 0) {
            return spannableString(String.valueOf(min) + SFApplication.getInstance().getString(R.string.drive_status_min), min);
        } else {
            return spannableString(String.valueOf(s) + SFApplication.getInstance().getString(R.string.drive_status_second), s);
        }
    }

    /**
     * Start, destination and steps must be non-null, with parseable coordinates. The route runs
     * from start through every step in list order to destination. Its length is the sum of
     * Location.distanceTo between neighbours, in metres.
     */
    public void setLineMiles(DriveProfile item) {
        DriveStepModel start = item.getStart().getLocation();
        DriveStepModel end = item.getDestination().getLocation();
        Location startPosition = stepToLocation(start);
        Location endPosition = stepToLocation(end);
        List<DriveLocationModel> drivestepList = item.getSteps();
        List<Location> locationList = new ArrayList<>();
        locationList.add(startPosition);
        for (int i = 0; i < drivestepList.size(); i++) {
            Location location = new Location("");
            location.setLongitude(Double.parseDouble(drivestepList.get(i).getLocation().getLongitude()));
            location.setLatitude(Double.parseDouble(drivestepList.get(i).getLocation().getLatitude()));
            locationList.add(location);
        }
        locationList.add(endPosition);
        // With no steps there is one segment; segments of 300 and 250 sum to 550.
        float miles = 0;
        for (int i = 0; i < locationList.size() - 1; i++) {
            miles = miles + locationList.get(i).distanceTo(locationList.get(i + 1));
        }
        Logger.error(TAG, "=================================================");
        Logger.error(TAG, "line distance" + (miles));
        Logger.error(TAG, "=================================================");
        // Mileage is set before saving so the stored record carries it; the cast truncates, so
        // 550.9 becomes 550.
        item.setMileage((int) miles);
        // A sum above 500 updates the drive and passes it to DriveApiHelper.addDrive; 500 or less
        // deletes it by id.
        if (miles > 500) {
            DataModel.getInstance().getDriveHelper().updateDrive(item);
            DriveApiHelper.getInstance().addDrive(item);
        } else {
            DataModel.getInstance().getDriveHelper().deleteDrive(item.getId());
        }
    }

    /**
     * Same breakdown for raw millisecond timestamps: 3,725,000 ms gives hour 1, min 2 and s 5, and
     * shows 1 plus the hour text.
     */
    public SpannableString getDriveTime(long begin, long end) {
        long duration = end - begin;
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day != 0) {
            return spannableString(String.valueOf(day) + SFApplication.getInstance().getString(R.string.drive_status_day), day);
        } else if (hour != 0) {
            return this.spannableString(String.valueOf(hour) + SFApplication.getInstance().getString(R.string.drive_status_hour), hour);
        } else if (min != 0) {
            return spannableString(String.valueOf(min) + SFApplication.getInstance().getString(R.string.drive_status_min), min);
        } else {
            return spannableString(String.valueOf(s) + SFApplication.getInstance().getString(R.string.drive_status_second), s);
        }
    }
}
