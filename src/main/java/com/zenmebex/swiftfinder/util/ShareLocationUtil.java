/*
 * Shows a three-item dialog for sharing a place: open it in a map app, or send its coordinates by
 * SMS or email. The map URI and the message text are built into static fields before the dialog
 * opens. The click listener reads those fields only when an item is tapped.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.dialog.ItemListDialog;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class ShareLocationUtil {
    private static final String TAG = "ShareLocationUtil";
    /**
     * Set afresh on each call. If la or lon is 0, both stay null, so no earlier place's location
     * is shared.
     */
    private static Uri shareUri;
    /**
     * Read at tap time, so a second call made before the first dialog is used replaces what the
     * first dialog sends.
     */
    private static String shareText;

    private ShareLocationUtil() {
        // Throws even when reached through reflection, so the class is used only through its
        // static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showShareDialog(final Activity activity, String place, double la, double lon) {
        List<String> items = new ArrayList<>();
        items.add(resolveString(activity, R.string.share_meet_up));
        items.add(resolveString(activity, R.string.share_sms));
        items.add(resolveString(activity, R.string.share_email));
        shareUri = null;
        shareText = null;
        // Both coordinates must be non-zero; a place exactly on the equator or the prime meridian
        // is handled like a missing location.
        if (la != 0 && lon != 0) {
            if (FinderUtils.isHiddenFeature()) {
                // Index 1 fills the slot that takes latitude in the plain branch and index 0 the
                // longitude slot; only the map URI is converted, and the text keeps the raw
                // coordinates.
                double[] doubles = CoordinateTransformUtil.wgs84togcj02(lon, la);
                shareUri = Uri.parse(activity.getString(R.string.location_map_query, Double.toString(doubles[1]), Double.toString(doubles[0]), place));
            } else {
                shareUri = Uri.parse(activity.getString(R.string.location_map_query, Double.toString(la), Double.toString(lon), place));
            }
            // The second line passes longitude before latitude to its template and replaces spaces
            // in the place with plus signs.
            shareText = activity.getString(R.string.share_sms_me_at_long_lat, Double.toString(la), Double.toString(lon))+"\n"+activity.getString(R.string.share_sms_me_at_pin, Double.toString(lon),Double.toString(la),place.replace(" ","+"));
        }
        ItemListDialog dialog = new ItemListDialog(activity, (parent, view, position, id) -> {
                    // Positions follow the order the items were added above, so reordering the
                    // items needs the same change here.
                    if (position == 0) {//directions in map
                        try {
                            Analytics.trackEventWithSuffix("click_status", TAG, "directions");
                            Intent intent = new Intent(Intent.ACTION_VIEW, shareUri);
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.error(TAG, e.toString());
                        }

                    } else if (position == 1) {//share by SMS
                        try {
                            Analytics.trackEventWithSuffix("click_status", TAG, "shareObjectLocationSMS");
                            Intent intentMsg = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                            intentMsg.putExtra("sms_body", shareText);
                            activity.startActivity(intentMsg);
                        } catch (ActivityNotFoundException e) {
                            Logger.error(TAG, e.toString());
                        }

                    } else if (position == 2) {//share by email
                        try {
                            Analytics.trackEventWithSuffix("click_status", TAG, "shareObjectLocationEmail");
                            Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                            intentEmail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_in_email_subject, place, resolveString(activity, R.string.app_name)));
                            intentEmail.putExtra(Intent.EXTRA_TEXT, shareText);
                            activity.startActivity(Intent.createChooser(intentEmail, resolveString(activity, R.string.choose_email_client)));

                        } catch (ActivityNotFoundException e) {
                            Logger.error(TAG, e.toString());
                        }
                    }
                }, items);
        dialog.show();

    }

    private static String resolveString(Context context, int id) {
        return context.getString(id);
    }

}
