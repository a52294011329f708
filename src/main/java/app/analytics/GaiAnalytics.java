/*
 * Sends app analytics to Firebase Analytics through stateless static helpers that look up the
 * FirebaseAnalytics instance for the given Context on every call. logEvent turns an identity into
 * an event name and parameter key, the int variants send one integer parameter, and the user
 * methods set an ID and a property unless the account type is empty or anonymous.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GaiAnalytics {

    private static final String TAG = "GAIHelper";

    /**
     * Only obtains the Firebase Analytics instance and writes a marker line at error level.
     */
    public static void initFirebase(Context context) {
        Log.e(TAG, "firebase");
        FirebaseAnalytics.getInstance(context);
    }

    public static void initPerformance(Context context) {
    }

    public static void initCrashReporting(Context context) {
    }

    /**
     * network_status and event_request both log android_api with the text keyed by the identity
     * itself; the four click-like identities share one click_status event with the text as
     * item_name; any other identity becomes the event name. A null identity throws
     * NullPointerException at the switch.
     */
    public static void logEvent(Context context, String identity, String event) {
        Bundle bundle = new Bundle();
        switch (identity) {
            case "network_status":
                bundle.putString("network_status", event);
                FirebaseAnalytics.getInstance(context).logEvent("android_api", bundle);
                break;

            case "account":
            case "separation_alert":
            case "click_status":
            case "settings":
                bundle.putString("item_name", event);
                FirebaseAnalytics.getInstance(context).logEvent("click_status", bundle);
                break;

            case "event_request":
                bundle.putString("event_request", event);
                FirebaseAnalytics.getInstance(context).logEvent("android_api", bundle);
                break;
            default:
                bundle.putString("item_name", event);
                FirebaseAnalytics.getInstance(context).logEvent(identity, bundle);
                break;
        }
    }

    public static void logIntEvent(Context context, String identity, String type, int event) {
        Bundle bundle = new Bundle();
        bundle.putInt(type, event);
        FirebaseAnalytics.getInstance(context).logEvent(identity, bundle);
    }

    /**
     * The value goes under the fixed key time, not under type.
     */
    public static void logTimedEvent(Context context, String identity, String type, int event) {
        Bundle bundle = new Bundle();
        bundle.putInt("time", event);
        FirebaseAnalytics.getInstance(context).logEvent(identity, bundle);
    }

    public static void logScreenView(String event) {
    }

    public static void logPageView(String event) {
    }

    public static void onAppStart() {
    }

    /**
     * Skipped when type is null, empty or contains anonymous; otherwise the email becomes the user
     * ID, and property is the checked substring when type contains it, else firebase.
     */
    public static void setUserIdentity(Context context, String type,String email) {
        if (TextUtils.isEmpty(type) || type.contains("anonymous")) {
            return;
        }
        FirebaseAnalytics.getInstance(context).setUserId(email);
        FirebaseAnalytics.getInstance(context).setUserProperty("property", type.contains("wechat") ? "wechat" : "firebase");
    }

    /**
     * Same checks and effects as setUserIdentity.
     */
    public static void setUserInfo(Context context, String type,String email) {
        if (TextUtils.isEmpty(type) || type.contains("anonymous")) {
            return;
        }

        FirebaseAnalytics.getInstance(context).setUserId(email);
        FirebaseAnalytics.getInstance(context).setUserProperty("property", type.contains("wechat") ? "wechat" : "firebase");
    }
}
