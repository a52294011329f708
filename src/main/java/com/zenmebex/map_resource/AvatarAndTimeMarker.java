/*
 * A map marker view showing an avatar image and a time label inside an info window. showTime
 * compares the device's current UTC offset with the offset it is given. When they differ, it
 * writes two lines: the time in the given zone and the time on the device. When they match, it
 * collapses to one centred line. Both formatters pick a date pattern by how far the time is from
 * now, and treat a time of 0 as "now".
 */
package com.zenmebex.map_resource;

import com.zenmebex.map.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class AvatarAndTimeMarker extends FrameLayout {

    private TextView timeTop;
    private TextView timeBottom;
    private CircleImageView avatar;
    private FrameLayout avatarFrame;
    private RelativeLayout infoWindow;

    public AvatarAndTimeMarker(Context context) {
        this(context, null);
    }

    public AvatarAndTimeMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarAndTimeMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating. For
     * example, at density 2.75, 16 dp gives 44.0 + 0.5, which becomes 44.
     */
    private int dpToPx(final float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * timeZone is a raw offset in milliseconds, used to build a fixed-offset zone. The pattern
     * choice compares against "now" in the device's default zone, while the output is formatted in
     * the given zone. A time in another year gets the year pattern. A time in this year on the
     * same month and day gets time only. Anything else gets month and day plus time.
     */
    private String formatTimeWithZone(int timeZone, long time) {
        Calendar nowCal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        nowCal.setTime(new Date(System.currentTimeMillis()));
        calendar.setTime(new Date(time));
        SimpleTimeZone pdt = new SimpleTimeZone(timeZone, "child");
        SimpleDateFormat sdf;
        if (time != 0 && calendar.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR))
            sdf = new SimpleDateFormat(getContext().getString(R.string.mmmm_d_yyyy_K_mm_a));
        else if (time != 0 && calendar.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == nowCal.get(Calendar.DATE))
            sdf = new SimpleDateFormat(getContext().getString(R.string.k_mm_a));
        else
            sdf = new SimpleDateFormat(getContext().getString(R.string.mmmm_d_K_mm_a));
        sdf.setTimeZone(pdt);
        // SimpleDateFormat.format accepts the long as a Number and treats it as epoch
        // milliseconds. Zero is replaced by the current time.
        return sdf.format(time == 0 ? nowCal.getTime() : time);
    }

    /**
     * Same pattern choice as formatTimeWithZone, but no zone is set, so the output uses the
     * device's default zone.
     */
    private String formatTimeLocal(long time) {
        Calendar nowCal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        nowCal.setTime(new Date(System.currentTimeMillis()));
        calendar.setTime(new Date(time));
        SimpleDateFormat sdf;
        if (time != 0 && calendar.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR))
            sdf = new SimpleDateFormat(getContext().getString(R.string.mmmm_d_yyyy_K_mm_a));//年月日
        else if (time != 0 && calendar.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == nowCal.get(Calendar.DATE))
            sdf = new SimpleDateFormat(getContext().getString(R.string.k_mm_a));
        else
            sdf = new SimpleDateFormat(getContext().getString(R.string.mmmm_d_K_mm_a));//月日 + 时分

        return sdf.format(time == 0 ? nowCal.getTime() : time);
    }

    private void initView(Context context) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.layout_avatar_and_time_marker, this, true);
        avatar = markerView.findViewById(R.id.iv_avatar);
        timeTop = markerView.findViewById(R.id.tv_time_top);
        timeBottom = markerView.findViewById(R.id.tv_time_bottom);
        avatarFrame = markerView.findViewById(R.id.fl_avatar);
        infoWindow = markerView.findViewById(R.id.rl_info_window);
    }

    /**
     * Returns the device zone's offset from UTC in milliseconds at the current instant, daylight
     * saving included. This is the unit showTime compares against.
     */
    private int getTimezone() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        return tz.getOffset(cal.getTimeInMillis());
    }

    public void applyAvatarTint() {
        avatarFrame.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.sos_avatar_background)));
    }

    /**
     * The timeZone argument must be in milliseconds to match getTimezone. For example, UTC+8 is
     * 28800000.
     */
    public void showTime(long time, int timeZone) {
        infoWindow.setVisibility(VISIBLE);
        if (getTimezone() != timeZone) {
            // Each line gets a string-resource suffix that tells apart the time in the given zone
            // from the device's own time.
            timeTop.setText(formatTimeWithZone(timeZone, time)
                    + getContext().getResources().getString(R.string.place_marker_time_ta));
            timeBottom.setText(formatTimeLocal(time)
                    + getContext().getResources().getString(R.string.place_marker_time_me));
        } else {
            timeBottom.setVisibility(GONE);
            // These params replace the ones timeTop had from the layout. timeTop is now centred,
            // placed right of R.id.iv_place_type, and given a 16 dp right margin. The first branch
            // never restores timeBottom or these params.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_place_type);
            layoutParams.setMargins(0, 0, dpToPx(16), 0);
            timeTop.setLayoutParams(layoutParams);
            timeTop.setText(formatTimeWithZone(timeZone, time));
        }
    }

    public void setAvatar(String url) {
        // Glide shows the placeholder drawable while the URL loads.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.ic_settings_login)
                .into(avatar);
    }

}
