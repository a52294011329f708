/*
 * Static helpers for an app that tracks Bluetooth devices. They turn numeric codes such as levels,
 * statuses, categories, signal and battery values into drawables, colors and strings, and they
 * format times, distances, prices and contact details. They also wrap Android intents for mail,
 * settings screens and permission prompts. None of the helpers keeps state of its own: shared
 * inputs come from the application singleton (region resource, shooting models, current activity
 * state) and from the data model's user helper (distance unit, business rate, user profile). The
 * location permission helpers must be called in order: requestLocationPermission asks with request
 * code 1, and the activity must pass its result to onLocationPermissionResult, which handles only
 * that code. A few helpers decode hex advertising payloads bit by bit or build a
 * signing-certificate fingerprint.
 */
package com.zenmebex.swiftfinder.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.cache.CacheManager;
import com.zenmebex.base_model.config.Place;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.AppBuildConfig;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.vdurmont.emoji.EmojiParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import log.Logger;

import org.joda.time.DateTime;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Every field is static final and all but two methods are static; hasBleFeature and hasVrFeature
 * are instance methods, so only they need a FinderUtils object.
 */
public class FinderUtils {
    private static final String TAG = "Utility";
    private static final int DEFAULT_MODE = 1;
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    /**
     * Built once during class initialization, which reads the region string from the application
     * instance, so the suffix stays the same for the life of the process even if the region
     * resource would resolve differently later.
     */
    public static final String INSTRUCTIONS_URL = "https://vendor.example/pages/instructions" + getRegionSuffix();

    /**
     * Loads the string resource and passes it through EmojiParser.parseToUnicode, which replaces
     * emoji aliases in the text with their Unicode characters; the converted text is logged at
     * debug level before it is returned.
     */
    public static String getEmojiText(Activity activity, int textId) {
        String result = activity.getString(textId);
        String emojiText = EmojiParser.parseToUnicode(result);
        Log.d(TAG, emojiText);
        return emojiText;
    }

    /**
     * Returns a constant, so any caller branch guarded by it is fixed for this build;
     * isLegacyMode, isSupported, isOfflineMode and isHiddenFeature below follow the same pattern.
     */
    public static boolean isDebugMode() {
        return false;
    }

    /**
     * Only categories 2 and 3 have their own icons; every other value, negative ones included,
     * falls through to the taggers icon.
     */
    public static int getDeviceIcon(int category) {
        switch (category) {
            case 2:
                return R.drawable.ic_device_keyfinders;
            case 3:
                return R.drawable.ic_device_podfinders;
        }
        return R.drawable.ic_device_taggers;
    }

    /**
     * Exact, case-sensitive comparison of the device's unique id; isChargerDevice, isBeDevice and
     * the pk/bp checks further down use the same equals pattern with other literals.
     */
    public static boolean isSfDevice(BleDevice d) {
        return d.getUniqueId().equals("sf");
    }

    /**
     * Only the exact region value "jp" adds the "_jp" suffix; any other region, or a different
     * case, leaves the URL unchanged.
     */
    private static String getRegionSuffix() {
        String region = SFApplication.getInstance().getString(R.string.lib_region);
        return TextUtils.equals(region, "jp") ? "_jp" : "";
    }

    public static boolean isChargerDevice(BleDevice d) {
        return d.getUniqueId().equals("charger");
    }

    /**
     * Values are truncated, not rounded: 7199 seconds shows 1 hour, and 47 hours show 1 day. A
     * timestamp in the future gives a negative delta and shows the seconds string.
     */
    public static String getTimeAgo(Context context, long timestamp) {
        long now = System.currentTimeMillis();
        // Integer division drops the milliseconds, so a timestamp 59,999 ms old still counts as 59
        // seconds and takes the first branch.
        long deltaSecond = (now - timestamp) / 1000;
        if (deltaSecond < 60) {
            return context.getResources().getString(R.string.ble_state_second);
        }
        if (deltaSecond < 60 * 60) {
            // Example: 150 seconds ago gives 150 / 60 = 2, so the result is "2" followed by the
            // minutes text.
            return String.valueOf(deltaSecond / 60) + context.getResources().getString(R.string.ble_state_minutes);
        }
        if (deltaSecond < 24 * 60 * 60) {
            // Example: 11,100 seconds (3 h 5 min) is at least 3,600 and under 86,400, so 11,100 /
            // 3,600 = 3 and the hours text follows "3".
            return String.valueOf(deltaSecond / 60 / 60) + context.getResources().getString(R.string.ble_state_hours);
        }
        // Example: 200,000 seconds gives 200,000 / 86,400 = 2, so the day count shown is 2.
        return String.valueOf(deltaSecond / 60 / 60 / 24) + context.getResources().getString(R.string.state_date);
    }

    public static boolean isLegacyMode() {
        return false;
    }

    /**
     * Levels 0 and 1 share the unknown color with every value outside 0 to 5; only levels 2 to 5
     * get distinct incident colors.
     */
    public static int getColorForLevel(Context context, int level) {
        switch (level) {
            case 0:
                return ContextCompat.getColor(context, R.color.unknown);
            case 1:
                return ContextCompat.getColor(context, R.color.unknown);
            case 2:
                return ContextCompat.getColor(context, R.color.incidenttype_emotional_light);
            case 3:
                return ContextCompat.getColor(context, R.color.incidenttype_fire);
            case 4:
                return ContextCompat.getColor(context, R.color.incidenttype_break);
            case 5:
                return ContextCompat.getColor(context, R.color.incidenttype_weapon);
            default:
                return ContextCompat.getColor(context, R.color.unknown);
        }
    }

    /**
     * Chooses the most specific readable name by precedence: "thoroughfare, locality", else
     * thoroughfare alone, else "locality, sub-locality", else locality alone. An unknown place, or
     * one with neither thoroughfare nor locality, gives the unknown-place text.
     */
    private static String formatPlaceName(Place place) {
        if (!place.isKnown()) {
            return SFApplication.getInstance().getString(R.string.unknown_place);
        }
        if (place.getThoroughfare() != null) {
            if (place.getLocality() != null) {
                return String.format("%s, %s", place.getThoroughfare(), place.getLocality());
            } else {
                return place.getThoroughfare();
            }
        } else if (place.getLocality() != null) {
            if (place.getSubLocality() != null) {
                return String.format("%s, %s", place.getLocality(), place.getSubLocality());
            } else {
                return place.getLocality();
            }
        } else {
            return SFApplication.getInstance().getString(R.string.unknown_place);
        }
    }

    /**
     * Enlarges, by a factor of 1.5, the part of the text before its first '.', so "12.5 km" shows
     * "12" larger; the text needs a '.' for the span end to be valid.
     */
    public static android.text.SpannableString createEnlargedText(String text) {
        android.text.SpannableString spannableString = new android.text.SpannableString(text);
        RelativeSizeSpan relSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(relSpan, 0, text.indexOf("."), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Counts as anonymous when no profile is stored, when the auth token is null or empty, or when
     * the token is the literal "anonymous".
     */
    public static boolean isAnonymousUser() {
        UserProfile profile = DataModel.getInstance().getUserHelper().getUserInfo();
        if (profile == null) {
            return true;
        }
        String userAuthToken = profile.getUserAuthToken();
        return TextUtils.isEmpty(userAuthToken) || TextUtils.equals(userAuthToken, "anonymous");
    }

    public static int getNavigationBarHeight(Context context) {
        // A device with a permanent menu key is treated as having no on-screen navigation bar, so
        // the height is reported as 0 even if the dimension resource exists.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // getIdentifier returns 0 when the framework has no such dimension, which is why the check
        // below requires a positive id.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && !hasMenuKey) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * True only when the argument exactly equals the fixed network name; a null argument gives
     * false because TextUtils.equals handles nulls.
     */
    public static boolean isSwiftFinderNetwork(String network) {
        return TextUtils.equals("SwiftFinderNetWork", network);
    }

    /**
     * Maps -1 to 5 to separate colors and wraps each in a single-color ColorStateList; any other
     * level, such as 6, gets bright green.
     */
    public static ColorStateList getColorStateList(Context context, int level) {
        switch (level) {
            case -1:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.other_battery));
            case 0:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.incidenttype_nav));
            case 1:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray));
            case 2:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.incidenttype_emotional));
            case 3:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.incidenttype_fire));
            case 4:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.incidenttype_break));
            case 5:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.incidenttype_weapon));
            default:
                return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bright_green));
        }
    }

    /**
     * Only request code 1, the code that requestLocationPermission uses, is handled; results for
     * any other code are ignored.
     */
    public static void onLocationPermissionResult(Context context, int requestCode, String[] permissions, int[] grantResults, PermissionAction action) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "fine location permission granted");
                    action.run();
                } else {
                    // On denial a non-cancelable dialog with a single OK button is shown; the
                    // permission is not asked for again, so the action never runs in this path.
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.permission_denied)
                            .setCancelable(false)
                            .setMessage(R.string.location_fine_permission_denied)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        }
    }

    /**
     * Brand and model only; getDeviceInfo further down adds the Android release to the same text.
     */
    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static void openEpidemicPage(Context context) {
        // Opens the fixed page in whatever app handles ACTION_VIEW for that https link.
        Uri uri = Uri.parse("https://www.partner.example/ncov/");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }

    /**
     * Statuses 0 to 4 have their own icons; any other value gets the unknown-status icon.
     */
    public static int getStatusIcon(int status) {
        switch (status) {
            case 0:
                return R.drawable.ic_status_sherrif;
            case 1:
                return R.drawable.ic_status_hospital;
            case 2:
                return R.drawable.ic_status_firebrigate;
            case 3:
                return R.drawable.ic_status_break;
            case 4:
                return R.drawable.ic_status_support;
        }
        return R.drawable.ic_status_unknown;
    }

    public static void openNotificationSettings(Activity activity) {
        // First tries the app notification settings screen, passing the package name and uid as
        // extras that the settings app reads.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            // Request code 101 comes back to the activity's onActivityResult when the user leaves
            // the settings screen.
            activity.startActivityForResult(intent, 101);
        } catch (android.content.ActivityNotFoundException e) {
            // If no activity handles the notification-settings action, the app details screen for
            // this package opens instead, with the same request code.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * Levels 0 to 4 map to lost, offline, moving, found and not-found icons; other values get the
     * no-value icon.
     */
    public static int getLevelIcon(int level) {
        switch (level) {
            case 0:
                return R.drawable.ic_status_lost;
            case 1:
                return R.drawable.ic_status_offline;
            case 2:
                return R.drawable.ic_status_moving;
            case 3:
                return R.drawable.ic_status_found;
            case 4:
                return R.drawable.ic_status_not_found;
        }
        return R.drawable.ic_status_no_value;
    }

    /**
     * Same flow as openNotificationSettings, but the request is started through the fragment so
     * the 101 result is delivered to the fragment's onActivityResult; the fragment must be
     * attached, since its activity supplies the package name and uid.
     */
    public static void openNotificationSettingsForFragment(Fragment fragment) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", fragment.getActivity().getPackageName());
            intent.putExtra("app_uid", fragment.getActivity().getApplicationInfo().uid);
            fragment.startActivityForResult(intent, 101);
        } catch (android.content.ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
            intent.setData(uri);
            fragment.startActivityForResult(intent, 101);
        }
    }

    /**
     * A null device gets the generic Bluetooth icon; otherwise the model name must not be null,
     * because switching on a null String throws NullPointerException.
     */
    public static int getDeviceNameIcon(BleDevice device) {
        if (device == null) {
            return R.drawable.ic_bluetooth_big;
        } else {
            String modelId = device.getModelName();
            switch (modelId) {
                case "parking_placeholder":
                    return R.drawable.ic_sf;
                case "pebble_watch":
                    return R.drawable.ic_charger;
                default:
                    return R.drawable.ic_bluetooth_big;
            }
        }
    }


    /**
     * Opens a chooser for a mail app with a fixed recipient, a localized subject and a body built
     * from the finder's name and address.
     */
    public static void sendReportEmail(Context context, String name, String address) {
        // The analytics event is recorded before the chooser opens, so it is counted even if the
        // user cancels the chooser.
        Analytics.trackEventWithSuffix("click_status", "NA", "ownerSendReportEmail");

        Intent intent = new Intent(Intent.ACTION_SEND);
        // This MIME type narrows ACTION_SEND to apps that declare mail handling, rather than every
        // share target.
        intent.setType("vnd.android.cursor.dir/email");
        String to[] = {"feedback@support.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_found_to_owner_subject));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_found_to_owner_content, name, address));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_email_app)));
    }

    /**
     * Picks n distinct elements in random order by drawing indices until n different ones are
     * found; n of 0 or less gives an empty list.
     */
    public static List pickRandomItems(List list, int n) {
        if (list.size() < n) {
            // Returns the argument itself, not a copy, when it holds fewer than n items; when the
            // size equals n the loop below returns a random permutation of the whole list.
            return list;
        }
        Random random = new Random();
        List randomIndex = new ArrayList();
        List randomItems = new ArrayList();
        for (int i = 0; i < n; i++) {
            int index = random.nextInt(list.size());
            if (!randomIndex.contains(index)) {
                randomIndex.add(index);
                randomItems.add(list.get(index));
            } else {
                // A repeated index undoes this step by decrementing i, so the loop keeps drawing
                // until it has n distinct indices; with n close to the list size the later draws
                // repeat more often.
                i--;
            }
        }
        return randomItems;
    }

    public static String extractProductId(String url) {
        if (url.contains("product")) {
            String[] productPaths = url.split("/");
            if (productPaths.length >= 4) {
                return productPaths[3];
            }
        }
        return "";
    }

    /**
     * Codes 0 to 6 map to localized contact-type labels; any other code gives an empty string.
     * getAlternateTypeLabel below uses a different mapping for the same codes.
     */
    public static String getTypeLabel(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.contact_type_self);
            case 1:
                return context.getString(R.string.spouse);
            case 2:
                return context.getString(R.string.contact_type_child);
            case 3:
                return context.getString(R.string.phone);
            case 4:
                return context.getString(R.string.police);
            case 5:
                return context.getString(R.string.label_travel_supports);
            case 6:
                return context.getString(R.string.email);
        }
        return "";
    }

    /**
     * Masks a contact for display: for an email address it keeps the first character and the last
     * character before '@' plus the domain, and for other text it keeps the first and last
     * characters. One-character values are returned unchanged.
     */
    public static String maskContact(String contact) {
        if (TextUtils.isEmpty(contact)) {
            return "";
        }
        if (isEmailAddress(contact)) {
            String prefix = contact.substring(0, contact.indexOf("@"));
            if (prefix.length() == 2) {
                String firstChar = contact.substring(0, 1);
                String middleStr = contact.substring(1, contact.indexOf("@"));
                String ats = contact.substring(contact.indexOf("@"));
                // replaceAll takes a regular expression, and "." matches any character, so every
                // character of the middle part becomes '*'.
                String maskStr = middleStr.replaceAll(".", "*");
                return firstChar + maskStr + ats;
            } else if (prefix.length() == 1) {
                return contact;
            } else {
                String firstChar = contact.substring(0, 1);
                String middleStr = contact.substring(1, contact.indexOf("@") - 1);
                String lastChar = contact.substring(contact.indexOf("@") - 1);
                String maskStr = middleStr.replaceAll(".", "*");
                return firstChar + maskStr + lastChar;
            }
        } else if (contact.length() == 1) {
            return contact;
        } else if (contact.length() == 2) {
            String firstChar = contact.substring(0, 1);
            String middleStr = contact.substring(1);
            String maskStr = middleStr.replaceAll(".", "*");
            // Example: "ab" gives "a*".
            return firstChar + maskStr;
        } else {
            String firstChar = contact.substring(0, 1);
            // Example: "12345" keeps "1" and "5" and masks "234", giving "1***5".
            String middleStr = contact.substring(1, contact.length() - 1);
            String lastChar = contact.substring(contact.length() - 1);
            String maskStr = middleStr.replaceAll(".", "*");
            return firstChar + maskStr + lastChar;
        }
    }

    /**
     * Same code range as getTypeLabel, but codes 0 and 1 swap their labels, and 2 and 5 map to
     * other strings; unmatched codes give an empty string.
     */
    public static String getAlternateTypeLabel(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.spouse);
            case 1:
                return context.getString(R.string.contact_type_self);
            case 2:
                return context.getString(R.string.emergency_contact);
            case 3:
                return context.getString(R.string.phone);
            case 4:
                return context.getString(R.string.police);
            case 5:
                return context.getString(R.string.travel_support);
            case 6:
                return context.getString(R.string.email);
        }
        return "";
    }

    public static void restartApp(Context context) {
        PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage gives the launcher entry of this app; FLAG_ACTIVITY_CLEAR_TOP
        // below removes the activities above it if it is already in the task.
        Intent i = pm.getLaunchIntentForPackage(context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * Signal levels 3, 2 and 1 map to active, middle and low icons; every other value, including 0
     * and values above 3, shows the no-signal icon.
     */
    public static int getSignalIcon(int signalLevel) {
        switch (signalLevel) {
            case 3:
                return R.drawable.ic_bluetooth_active;
            case 2:
                return R.drawable.ic_bluetooth_middle;
            case 1:
                return R.drawable.ic_bluetooth_low;
        }
        return  R.drawable.ic_bluetooth_none;
    }

    /**
     * 得到签名的SHA1值
     */
    public static String getSignatureSha1(Context context) {
        try {
            // GET_SIGNATURES fills packageInfo.signatures with the signing certificates of this
            // package.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only the first certificate is fingerprinted.
            Signature sign = signs[0];
            String sha1 = parseSignature(sign.toByteArray());
            return sha1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws NameNotFoundException.
        return null;
    }

    /**
     * 计算签名的SHA1指纹，以冒号分隔的大写十六进制表示
     */
    private static String parseSignature(byte[] signature) {
        try {
            // A SHA-1 digest is always 20 bytes, so a successful run gives 20 two-digit hex
            // groups.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signature);
            StringBuffer fingerprint = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a signed byte such as -1 into 255 before hex conversion,
                // so it prints "FF" rather than a sign-extended value; single-digit results get a
                // leading "0" below.
                String state = Integer.toHexString(digest[i] & 0xFF).toUpperCase(Locale.US);
                if (state.length() == 1) {
                    fingerprint.append("0");
                }
                fingerprint.append(state).append(":");
            }
            String sha1 = fingerprint.toString();
            // Drops the trailing ':' added after the last group, leaving 59 characters: 20 pairs
            // and 19 separators.
            return sha1.substring(0, sha1.length() - 1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only state 3 gets the grey tick; every other state gets the transparent tick, which keeps
     * the same space in the layout.
     */
    public static int getStateIcon(int state) {
        switch (state) {
            case 3:
                return R.drawable.ic_tick_grey_18dp;
        }
        return R.drawable.ic_tick_transparent_18dp;
    }


    /**
    * 保存bitmap图片到应用外部存储的pictures目录中
    */
    public static String saveBitmapToPictures(Context context, String filename, Bitmap bmp) {
        // Writes the bitmap as "<filename>.png" into the app-specific external Pictures directory
        // and returns its absolute path, or the marker "create_bitmap_error" when compression
        // throws.
        File storageDir = context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        String savePath = storageDir.getAbsolutePath();
        File file = new File(savePath, filename + ".png");
        try {
            // The result of createNewFile is not checked; an existing file of the same name is
            // reused, and the FileOutputStream below truncates it before writing.
            file.createNewFile();
        } catch (IOException e1) {
            Logger.error("saveBitmap", "保存图片出错：" + e1.toString());
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // This marker string stands in place of a path, so callers must compare against it
            // before using the result as a file path.
            return "create_bitmap_error";
        }
        try {
            fos.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  storageDir.getAbsolutePath() + File.separator + filename + ".png";
    }

    public static String getWifiSsid(Context context) {
        // The application context is used to get WifiManager rather than the caller's context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        // getSSID wraps UTF-8 names in double quotes; every '"' in the string is removed,
        // including any that are part of the network name itself.
        ssid = ssid.replace("\"", "");
        return ssid;
    }

    /**
     * Writes JPEG at quality 85 to the given path; try-with-resources closes the stream, and any
     * exception, including a missing directory, yields false.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String filePath) {
        try {
            File file = new File(filePath);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finds the shooting model whose id matches the person's security-incident id and returns the
     * incident-type text inside a template; an empty string means no incident id or no match.
     */
    public static String getSecurityIncidentText(Context context, PeopleModel model) {
        if (model == null || model.getPeacefulGreeting() == null
                || TextUtils.isEmpty(model.getPeacefulGreeting().getSecurityIncident())) {
            return "";
        }
        SFApplication app = (SFApplication)context.getApplicationContext();
        // Scans the application's shooting models in list order and stops at the first id match.
        for (ShootingModel shootingModel:app.getShootingModels()) {
            if (TextUtils.equals(shootingModel.getId(), model.getPeacefulGreeting().getSecurityIncident())) {
                return context.getString(R.string.incident_type_template, FinderUtils.getIncidentTypeText(context, shootingModel.getType()));
            }
        }
        return "";
    }

    /**
     * Copies the content behind the Uri into a temporary file, then into the app's pictures
     * directory under the given relative name, and returns the copy's absolute path or an empty
     * string on an IOException.
     */
    public static String copyUriToAppFile(String filePath, Uri uri) {
        try {
            File file = FileUtils.copyUriToTempFile(SFApplication.getInstance(), uri);
            // The parameter is reused: it comes in as a name relative to the pictures directory
            // and becomes the full destination path.
            filePath = ImageFileHandler2.getPicturesDir(SFApplication.getInstance()) + File.separator + filePath;
            File newFile = new File(filePath);
            FinderUtils.copyFile(file, newFile);
            return newFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only type 1 maps to the not-sure text; 0 and every other value, including the -1 from
     * getSecurityIncidentType, map to the arson text.
     */
    public static String getIncidentTypeText(Context context, int securityIncident) {
        switch (securityIncident) {
            case 0:
                return context.getString(R.string.incident_type_arson);
            case 1:
                return context.getString(R.string.incident_type_not_sure);
            default:
                return context.getString(R.string.incident_type_arson);
        }
    }

    /**
     * Copies the whole source file into dst through file channels; FileOutputStream truncates an
     * existing dst before the copy.
     */
    private static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            // transferFrom copies up to inChannel.size() bytes starting at position 0 of the
            // destination.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            // Both channels are closed in finally, so an exception during the transfer does not
            // leave file handles open; the exception still reaches the caller.
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    public static void sendEmail(Context context, String address, String subject, String content) {
        // A mailto: ACTION_SENDTO limits the chooser to mail apps, and the address goes in the Uri
        // rather than in EXTRA_EMAIL.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(
                sendIntent,
                context.getResources().getString(R.string.select_email_app)));

    }

    /**
     * Same lookup as getSecurityIncidentText, but returns the matched model's raw type; -1 means
     * there is no incident id or no match.
     */
    public static int getSecurityIncidentType(Context context, PeopleModel model) {
        if (model == null || model.getPeacefulGreeting() == null
                || TextUtils.isEmpty(model.getPeacefulGreeting().getSecurityIncident())) {
            return -1;
        }
        SFApplication app = (SFApplication)context.getApplicationContext();
        for (ShootingModel shootingModel:app.getShootingModels()) {
            if (TextUtils.equals(shootingModel.getId(), model.getPeacefulGreeting().getSecurityIncident())) {
                return shootingModel.getType();
            }
        }
        return -1;
    }

    /**
     * Mails today's log file as an attachment to the feedback address, through a chooser.
     */
    public static void sendLogEmail(Context context, String personGuid, String carenFor) {
        // The logger is flushed first so that buffered entries reach the file before it is
        // attached.
        Logger.flush(false);
        // The file name comes from getLogFileName, so only the log for the current date is
        // attached.
        File logFile = new File(context.getFilesDir() + File.separator + "xlog", getLogFileName());

        // The authority string from resources must match the FileProvider declared in the
        // manifest, otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context, context.getString(R.string.provider_authority), logFile);
        Intent intent = new Intent(Intent.ACTION_SEND);

        // FileProvider URIs cannot be read by other apps without a grant, so the chosen target
        // gets temporary read access through the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("vnd.android.cursor.dir/email");
        String to[] = {"feedback@support.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The subject combines brand, model and release from getDeviceInfo with a fixed version
        // text and the caller's carenFor value.
        intent.putExtra(Intent.EXTRA_SUBJECT, getDeviceInfo() + " 3.9.97 log for " + carenFor);
        intent.putExtra(Intent.EXTRA_TEXT, "android log");
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_email_app)));
    }

    /**
     * Formats the resource with the argument and enlarges the first argument.length() characters,
     * so the resource string must begin with the placeholder for the span to cover the argument.
     */
    public static SpannableString createEnlargedFormattedText(Context context, int textResId, String argument) {
        String fullText = context.getString(textResId, argument);
        SpannableString spannableString = new SpannableString(fullText);
        RelativeSizeSpan relSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(relSpan, 0, argument.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Subject is "<app name> <version name>(Android)"; the body starts with the device info line,
     * then CRLF, then the localized body text.
     */
    public static void sendFeedbackEmail(Context context) {
        sendEmail(context, "feedback@support.example", context.getResources().getString(R.string.app_name) + " " + getVersionName(context) + "(Android)",
                getDeviceInfo() + "\r\n" + context.getResources().getString(R.string.body_text));
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the framework's status_bar_height dimension; 0 when the resource is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Puts the place name into both the subject and the body templates and logs an analytics event
     * before the chooser opens.
     */
    public static void sendUnbindEmail(Context context, String placeName) {
        Analytics.trackEventWithSuffix("click_status", "NA", "sendUnbindEmail");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android.cursor.dir/email");
        String to[] = {"feedback@support.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_unbind_to_owner_subject, placeName));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_unbind_to_owner, placeName));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_email_app)));
    }

    /**
     * Example output shape: "<brand> <model> <release>", separated by single spaces.
     */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }


    /**
     * Gives every tab view of a TabLayout equal width and the given left and right margins in dp
     * by editing the tab strip's children directly.
     */
    public static void setTabPadding(TabLayout tabs, int left, int right) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField only searches the exact runtime class of tabs, not its
            // superclasses; if the field is not found there, the method logs the exception and
            // returns without changes.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        // The field is not public, so access checks must be turned off before get can read it.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int leftdp = left; //left,即是设置的左边间距
        int rightdp = right; //right,即是设置的右边间距

        // Converts with the system display metrics, not the activity's: for example 8 dp at a
        // density of 2.0 becomes 16 px, truncated to an int.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftdp, Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightdp, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 lets the strip split its width equally among all tabs, after
            // the margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //得到的是毫秒
    public static int getTimeZoneOffset() {
        // Returns the default zone's offset from UTC in milliseconds at the current instant,
        // including daylight saving: for example a zone at UTC+8 gives 28,800,000.
        TimeZone tz = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(tz);
        int offset = tz.getOffset(calendar.getTimeInMillis());
        return offset;
    }

    public static String generateRandomId()   {
        // Reads the first eight bytes of the UUID's text form as a big-endian long and prints it
        // in base 36. Those bytes are ASCII hex characters, all below 0x80, so the long is
        // positive and the id has no minus sign. Only the first eight characters of the UUID text
        // affect the result.
        return Long.toString(ByteBuffer.wrap(UUID.randomUUID().toString().getBytes()).getLong(), 36);
    }

    public static String getLogFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Locale.US keeps the digits ASCII whatever the device language, so the name matches the
        // file the logger writes; the name is "swift_" plus the eight-digit year, month and day,
        // plus ".xlog".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",Locale.US);
        String time = dateFormat.format(date);
        return "swift_" + time +".xlog";
    }

    /**
     * Accepts either an android Location or an SFLocationBean and reads latitude and longitude
     * from it; null or any other type gives null.
     */
    public static ShootingModel findNearestShootingModel(Context context, Object locationBean) {
        if(locationBean == null) {
            return null;
        }
        double latitude;
        double longitude;
        if (locationBean instanceof Location) {
            Location location = (Location)locationBean;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else if (locationBean instanceof SFLocationBean) {
            SFLocationBean location = (SFLocationBean)locationBean;
            latitude = location.getLa();
            longitude = location.getLo();
        } else {
            return null;
        }
        SFApplication app = (SFApplication)context.getApplicationContext();
        List<ShootingModel> shootingModels = app.getShootingModels();
        if (shootingModels == null) {
            return null;
        }
        // Returns the first model in list order whose computed distance is at most 20000, not
        // necessarily the closest one; null when none qualifies or the model list is null.
        for (ShootingModel model:shootingModels) {
            double distance = LocationUtils.computeDistance(latitude, longitude, model.getLatitude(), model.getLongitude());
            if (distance <= 20000) {
                return model;
            }
        }
        return null;
    }

    /**
     * Builds the text for a VIP purchase: the new expiry date and the length bought. Type 1 counts
     * vipDay in months of 30 days; every other type counts it in weeks.
     */
    public static String getVipExpireText(Context context, int vipType, int vipDay, String personGuid) {
        String endDateStr = "";
        long vipTime = System.currentTimeMillis();
        PeopleModel model = PeopleHelper.getInstance().getCareForById(personGuid);
        // If the person's current VIP is still active, the new time is added to its expiry instead
        // of to now, so a renewal extends the existing period.
        if(model!=null && model.getVipInfo()!=null && model.getVipInfo().getVipExpireTime()>System.currentTimeMillis()){
            vipTime = model.getVipInfo().getVipExpireTime();
        }
        if (vipType != 1) {
            // Example: vipDay 2 gives 14 days, under 30, so the short text shows "14"; vipDay 5
            // gives 35 days, shown as 35 / 30 = 1 month.
            int dayCount = vipDay * 7;
            // 604,800 is the number of seconds in 7 days, so each vipDay adds one week.
            long expireTimeMillis = vipTime + vipDay * 604800 * 1000L;
            if (dayCount < 30) {
                endDateStr = TimeUtils.formatTime(expireTimeMillis);
                return context.getString(R.string.vip_expire_text_short, Integer.toString(dayCount), endDateStr);
            } else {
                endDateStr = TimeUtils.formatTime(expireTimeMillis);
                return context.getString(R.string.vip_expire_text, Integer.toString(dayCount / 30), endDateStr);
            }
        } else {
            // Each vipDay adds 30 days of milliseconds; the text shows vipDay itself as the count.
            long expireTimeMillis = vipTime + vipDay * 60 * 60 * 24 * 30 * 1000L;
            endDateStr = TimeUtils.formatTime(expireTimeMillis);
            return context.getString(R.string.vip_expire_text, Integer.toString(vipDay), endDateStr);
        }
    }

    public static void showTutorialShowcase(Activity activity, View anchorView, int contentId) {
        ShowcaseConfig config = new ShowcaseConfig();
        // The config delay applies between the items of the sequence; each item below also has its
        // own 500 ms delay before it appears.
        config.setDelay(500); // half second between each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        sequence.setConfig(config);
        int color = ContextCompat.getColor(activity, R.color.colorAccent);

        // Shape padding of 36 enlarges the highlighted circle around the anchor view; the dismiss
        // text uses the accent color.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .setTarget(anchorView)
                .setShapePadding(36)
                .setDismissText(R.string.got_it)
                .setDismissTextColor(color)
                .setContentText(activity.getString(contentId))
                .setDelay(500)
                .build());
        sequence.start();
    }

    /**
     * The app counts as inactive when the screen is locked, the app is in the background, no
     * activity is tracked, or the tracked activity is finishing or destroyed; any one of these is
     * enough.
     */
    public static boolean isAppInactive() {
        Activity activity = SFApplication.applicationState.getCurrentActivity();
        boolean inBackground = SFApplication.applicationState.isInBackground();
        KeyguardManager km = (KeyguardManager) SFApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        boolean locked = km.inKeyguardRestrictedInputMode();
        return (locked || inBackground || activity == null || activity.isFinishing() || activity.isDestroyed());
    }

    // value of the first 3 bits of the hex data
    public static int parseFirstBits(String advData) {
        try {
            // Decodes the hex payload into bytes; malformed hex or any later failure is logged and
            // turned into -1.
            byte[] bytes = BleHexUtils.hexToBytes(advData);
            StringBuilder binaryStringBuilder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes exactly eight binary digits: toBinaryString drops leading
                // zeros, so "%8s" pads with spaces, which are then replaced by '0'.
                binaryStringBuilder.append(String.format("%8s", Integer.toBinaryString(bytes[i] & 0xFF)).replace(' ', '0'));
            }
            // Example: "A3" gives 10100011, whose first three bits "101" are 5; an empty payload
            // makes substring throw, which is caught and gives -1.
            return Integer.parseInt(binaryStringBuilder.substring(0, 3), 2);
        } catch (Exception e) {
            Logger.errorWithStack(TAG, e);
        }
        return -1;
    }

    /**
     * Builds the same kind of sequence as showTutorialShowcase, with up to two items shown in the
     * order given.
     */
    public static void showTwoTutorialShowcases(Activity activity, View anchorView1, int contentId1, View anchorView2, int contentId2) {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        sequence.setConfig(config);
        int color = ContextCompat.getColor(activity, R.color.colorAccent);

        // A null anchor skips its item, so either tip can be shown alone; with both anchors null
        // an empty sequence is started.
        if (anchorView1 != null) {
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                    .setTarget(anchorView1)
                    .setShapePadding(36)
                    .setDismissText(R.string.got_it)
                    .setDismissTextColor(color)
                    .setContentText(activity.getString(contentId1))
                    .setDelay(500)
                    .build());
        }
        if (anchorView2 != null) {
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                    .setTarget(anchorView2)
                    .setShapePadding(36)
                    .setDismissText(R.string.got_it)
                    .setDismissTextColor(color)
                    .setContentText(activity.getString(contentId2))
                    .setDelay(500)
                    .build());
        }
        sequence.start();
    }

    // maps a raw level in [-127, -30] to a percentage
    public static int toBatteryPercent(int batteryLevel) {
        // Shifts the raw level by 127 and scales the 97-wide range to 0 to 100, truncating: for
        // example -30 gives 100, -78 gives 49 / 97 * 100 = 50.5, shown as 50, and -127 gives 0.
        return (int) ((batteryLevel + 127)/97.0*100);
    }

    // value of bits 3 to 11 of the hex data
    public static int parseMiddleBits(String advData) {
        try {
            // Uses the same bit-string expansion as parseFirstBits, so at least two bytes are
            // needed to reach bit 11.
            byte[] bytes = BleHexUtils.hexToBytes(advData);
            StringBuilder binaryStringBuilder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                binaryStringBuilder.append(String.format("%8s", Integer.toBinaryString(bytes[i] & 0xFF)).replace(' ', '0'));
            }
            // Takes the nine bits at positions 3 to 11, giving 0 to 511; for example "A3F0" is
            // 1010001111110000, so the bits are 000111111 = 63.
            return Integer.parseInt(binaryStringBuilder.substring(3, 12), 2);
        } catch (Exception e) {
            Logger.errorWithStack(TAG, e);
        }
        return -1;
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * The explanation dialog appears only when neither fine nor coarse location is granted; if
     * either one is granted, the action runs at once.
     */
    public static void requestLocationPermission(Activity activity, PermissionAction onPermissionAllowed) {
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // The permission request is fired from the dismiss listener, so it follows whether the
            // user taps OK or the dialog is dismissed in another way; the result comes back with
            // request code 1 for onLocationPermissionResult.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.permission_required)
                    .setMessage(R.string.location_permission_description)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            1)).show();
        } else {
            onPermissionAllowed.run();
        }
    }

    /**
     * Plain string concatenation; a null id or name appears as the text "null".
     */
    public static String formatWechatInfo(String id, String name) {
        return "wechat:" + id + " name:" + name;
    }

    public static boolean isWechatInstalled(Context context) {
        // Scans the installed packages and compares each name with one fixed package name,
        // ignoring case.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Callback that the permission helpers run once location access is available.
     */
    public interface PermissionAction {
        void run();
    }

    /**
     * Passes the name through for types 0 to 6 and blanks it for any other type; the context is
     * not used.
     */
    public static String getTextIfValid(Context context, int type, String name) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return name;
        }
        return "";
    }

    public static void clearHttpCache(Context context) {
        try {
            // Deleting the cache can throw; the exception is logged and swallowed so that callers
            // go on without it.
            CacheManager.getInstance(context).delete();
        } catch (Exception e) {
            Logger.error(TAG, "clearHttpCache: exception" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Starts from the framework's config_showNavigationBar setting and then lets the
     * qemu.hw.mainkeys system property override it.
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        display.getRealMetrics(new DisplayMetrics());

        Resources rs = activity.getResources();
        // getIdentifier gives 0 when the framework has no such bool, and hasNavigationBar then
        // stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is not public API, so it is called through reflection: a value of
            // "1" means hardware keys and no bar, "0" forces a bar, and any other value keeps the
            // config result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // Any reflection failure returns false even if the config bool said true.
            return false;
        }
        return hasNavigationBar;
    }

    /**
     * A unit of 2 selects imperial: feet under 1000 ft, miles above; every other unit uses meters
     * under 1000 m and kilometers above. The number has one decimal place.
     */
    public static String formatDistance(Context context, double distanceInM) {
        double length;
        int stringResId;
        int unit = DataModel.getInstance().getUserHelper().getDistanceUnit();
        if (unit == 2) {
            // Example: 200 m is about 656.2 ft, under 1000, so the feet text shows "656.2".
            double distanceInFeet = distanceInM * 3.28083;
            if (distanceInFeet < 1000) {
                length = distanceInFeet;
                stringResId = R.string.display_distance_in_feet;
            } else {
                // Example: 500 m is about 1640 ft, so miles are used: 500 * 0.00062 = 0.31, shown
                // as "0.3".
                length = distanceInM * 0.00062;
                stringResId = R.string.display_distance_in_miles;
            }
        } else {
            if (distanceInM < 1000) {
                length = 1.0 * distanceInM;
                stringResId = R.string.meter;
            } else {
                // The input is already a double, so 1500 m gives 1.5 km.
                length = distanceInM/1000;
                stringResId = R.string.display_distance_in_km;
            }
        }
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        return context.getString(stringResId, String.format("%.1f", length));
    }


    public static boolean isHiddenFeature() {
        return false;
    }

    /**
     * Same unit rules as formatDistance, but it takes whole meters and enlarges the leading number
     * by 1.5.
     */
    public static android.text.SpannableString formatDistanceSpannable(Context context, int distanceInM) {
        double length;
        int stringResId;
        int unit = DataModel.getInstance().getUserHelper().getDistanceUnit();
        if (unit == 2) {
            double distanceInFeet = distanceInM * 3.28083;
            if (distanceInFeet < 1000) {
                length = distanceInFeet;
                stringResId = R.string.display_distance_in_feet;
            } else {
                length = distanceInM * 0.00062;
                stringResId = R.string.display_distance_in_miles;
            }
        } else {
            if (distanceInM < 1000) {
                length = 1.0 * distanceInM;
                stringResId = R.string.meter;
            } else {
                // Dividing by 1000.0 keeps the fraction for the int input: 1500 gives 1.5; integer
                // division would give 1.
                length = distanceInM/1000.0;
                stringResId = R.string.display_distance_in_km;
            }
        }
        String fullText = context.getString(stringResId, String.format("%.1f", length));
        android.text.SpannableString spannableString = new android.text.SpannableString(fullText);
        RelativeSizeSpan relSpan = new RelativeSizeSpan(1.5f);
        // The span length is the length of the formatted number, so it only covers the number when
        // the resource string starts with it; the same default-locale formatting is used, so the
        // two lengths agree.
        spannableString.setSpan(relSpan, 0, String.format("%.1f", length).length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Total is count times a unit rate plus a base price. Status 2 uses the category's sub-rate,
     * or 0 when that category has none; every other status uses the user's business rate.
     */
    public static android.text.SpannableString formatPriceText(Context context, int count, int subscriptionStatus, String category, double price) {
        double amount = 0.0;
        if (subscriptionStatus == 2) {
            Double unitPrice = AppConfig.getInstance().getSubCategoryRate(category);
            if (unitPrice != null) {
                amount = unitPrice.doubleValue();
            }
        } else {
            amount = DataModel.getInstance().getUserHelper().getBizRate();
        }
        double totalPrice = count * amount + price;
        // Rounds half up to two decimals, for example 3 * 1.5 + 0.99 = 5.49; Double.toString then
        // prints without trailing zeros, so 5.50 prints as "5.5".
        totalPrice = new BigDecimal(totalPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        String fullText = context.getString(R.string.unit_price, Double.toString(totalPrice));
        android.text.SpannableString spannableString = new android.text.SpannableString(fullText);
        RelativeSizeSpan relSpan = new RelativeSizeSpan(1.5f);
        // Enlarges everything before the first '.' in the whole formatted string, so any '.' in
        // the template text before the price would move the span end.
        spannableString.setSpan(relSpan, 0, fullText.indexOf("."), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static boolean isPkOrBpObject(SFObjectProfile objectProfile) {
        // Matches "pk" or "bp" anywhere in the object's name, whereas isBpObject below checks only
        // an id prefix.
        return objectProfile.getObjectName().contains("pk") || objectProfile.getObjectName().contains("bp");
    }

    public static boolean isBpObject(SFObjectProfile objectProfile) {
        return objectProfile.getObjectId().startsWith("bp");
    }

    public static boolean isBeDevice(BleDevice device) {
        return device.getUniqueId().equals("be");
    }

    public static boolean isPkOrBpDevice(BleDevice device) {
        // Matches only the "bp" id; isPkOrBpDeviceType below accepts both "pk" and "bp".
        return device.getUniqueId().equals("bp");
    }

    public static boolean isPkOrBpDeviceType(BleDevice device) {
        return device.getUniqueId().equals("pk") || device.getUniqueId().equals("bp");
    }

    public static int dpToPx(Context context, float dp) {

        float px;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        try {

            // densityDpi divided by the 160 dpi baseline gives the scale: 16 dp at 480 dpi is 16 *
            // 3 = 48 px; the result is truncated, not rounded.
            int density = metrics.densityDpi;

            px = dp * (density / 160f);

        } catch (NoSuchFieldError e) {

            // The fallback runs only if the densityDpi field is missing at run time; TypedValue
            // then converts using the metrics' scale factor.
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);

        }

        return (int) px;

    }

    public static boolean isBluetoothDisabled () {
        // A device without a Bluetooth adapter reports false, so callers asking whether to prompt
        // the user to enable Bluetooth get no prompt there.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        } else {
        // Device does support Bluetooth
            return !mBluetoothAdapter.isEnabled();
        }
    }

    /**
     * Picks a pattern by age: another year uses the year pattern, another day of the same year the
     * short pattern, and today the time-only pattern. A time of 0 means now, shown with the short
     * pattern.
     */
    public static String formatDateTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar showTime = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        showTime.setTime(new Date(time));
        SimpleDateFormat formatter;
        // The year test is skipped for 0 so that a zero time, which falls in 1970, does not select
        // the year pattern.
        if (time != 0 && showTime.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            formatter = new SimpleDateFormat(SFApplication.getInstance().getString(R.string.note_time_year));
        } else if (time == 0 || (showTime.get(Calendar.MONTH) != now.get(Calendar.MONTH) || showTime.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH))) {
            formatter = new SimpleDateFormat(SFApplication.getInstance().getString(R.string.note_time_short));
        } else {
            formatter = new SimpleDateFormat(SFApplication.getInstance().getString(R.string.note_time));
        }
        // For 0 the current time is formatted instead of the epoch.
        return formatter.format(time == 0 ? now.getTime() : time);
    }
    public static boolean isChinaRegion(Context context) {
        // Only the exact region value "cn" counts; isJapanRegion below does the same with "jp".
        String region = context.getString(R.string.lib_region);
        return TextUtils.equals(region, "cn");
    }
    public static String formatRemainingTime(long expiryTime) {
        // Converts the remaining time to whole minutes, then splits it into days, hours of the day
        // and minutes of the hour.
        long remainingTime = (expiryTime - System.currentTimeMillis())/1000/60;
        long days = remainingTime / 24 / 60;
        long hours = (remainingTime / 60) % 24;
        long minutes = remainingTime % 60;
        // -1 is the marker for no expiry and is checked before the computed parts are used.
        if (expiryTime == -1L) {
            return SFApplication.getInstance().getString(R.string.remaining_time_unlimit);
        } else if (days > 0) {
            // Example: 3000 minutes is 2 days, shown as "2" plus the days text; 1500 minutes is
            // exactly 1 day and uses the one-day text.
            return days > 1 ? (days + SFApplication.getInstance().getString(R.string.remaining_time_days)) : SFApplication.getInstance().getString(R.string.remaining_time_one_day);
        } else if (hours > 0) {
            return hours + SFApplication.getInstance().getString(R.string.remaining_time_hours);
        } else if (minutes > 0) {
            return minutes + SFApplication.getInstance().getString(R.string.remaining_time_minutes);
        } else {
            // A past expiry gives negative parts, which land here as "0" minutes, as does anything
            // under one minute.
            return "0" + SFApplication.getInstance().getString(R.string.remaining_time_minutes);
        }
    }

    public static boolean isConnectedState(BleDevice bleDevice){
        Log.e("connectstatus===",String.valueOf(bleDevice.getConnectionState()));
        return bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * MissingPermission lint is suppressed here, so the call compiles without a visible permission
     * check; enable() starts turning the radio on and returns before it is on.
     */
    @SuppressLint("MissingPermission")
    public static void enableBluetooth() {
        //1.检测蓝牙开关
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    public static boolean isConnecting(BleDevice bleDevice){
        // Compares the device state with the BluetoothProfile constants; isDisconnected below
        // works the same way with STATE_DISCONNECTED.
        return bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTING;
    }

    /**
     * Combines the stored last-seen floor and place into "floor - place", or shows whichever of
     * the two is present, or the unknown-place text when both are empty.
     */
    public static String getLastSeenLocation(BleDevice bleDevice, boolean addKnowPlaceName) {
        String floorName = "";
        String placeName = "";
        if (bleDevice.getController().getObjectProfile().getLastSeenFloor() != null && !bleDevice.getController().getObjectProfile().getLastSeenFloor().isEmpty()) {
            floorName = bleDevice.getController().getObjectProfile().getLastSeenFloor();
        }
        if (bleDevice.getController().getObjectProfile().getLastSeenPlace() != null && !bleDevice.getController().getObjectProfile().getLastSeenPlace().isEmpty()) {
            placeName = bleDevice.getController().getObjectProfile().getLastSeenPlace();
        } else if (addKnowPlaceName && bleDevice.getController().getPlace() != null){
            placeName = SFApplication.getInstance().getString(R.string.near_where, formatPlaceName(bleDevice.getController().getPlace()));
        }
        if (!floorName.isEmpty() && !placeName.isEmpty()) {
            // Example: floor "2F" and place "Lobby" give "2F - Lobby".
            return String.format("%s - %s", floorName, placeName);
        } else if (!floorName.isEmpty()) {
            return String.format("%s", floorName);
        } else if (!placeName.isEmpty()) {
            return String.format("%s", placeName);
        }
        return SFApplication.getInstance().getString(R.string.unknown_place);
    }

    public static boolean isDisconnected(BleDevice bleDevice){
        return bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED;
    }

    public static String formatDateWithLocale(String format, DateTime dateTime) {
        // The "cn" region formats with Locale.CHINA and every other region with Locale.US, so
        // month and day names follow the region, not the device language.
        String region = SFApplication.getInstance().getString(R.string.lib_region);
        if (TextUtils.equals(region, "cn")) {
            return dateTime.toString(format, Locale.CHINA);
        }
        return dateTime.toString(format, Locale.US);
    }

    public static boolean isEmailAddress(String emailAddress) {
        // matches() requires the whole string to fit Android's EMAIL_ADDRESS pattern, not just a
        // part of it.
        return Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    public static int getBatteryLevel(Context context) {
        int batteryLevel = 100;
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent; if reading it throws,
            // the default of 100 is returned.
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryLevel;
    }
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService( Context.LOCATION_SERVICE );
        // Location counts as on when either GPS or the network provider is enabled.
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)||locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static int getBatteryIcon(int batteryLevel) {
        // Thresholds are inclusive lower bounds: 65 shows the 60 icon, and anything under 50,
        // including negative values, shows the 20 icon.
        if (batteryLevel >= 70) {
            return R.drawable.ic_battery_70;
        } else if (batteryLevel >= 60) {
            return R.drawable.ic_battery_60;
        } else if (batteryLevel >= 50) {
            return R.drawable.ic_battery_50;
        } else {
            return R.drawable.ic_battery_20;
        }
    }

    public static boolean isJapanRegion(Context context) {
        String region = context.getString(R.string.lib_region);
        return TextUtils.equals(region, "jp");
    }

    public static int getSignalStrengthIcon(int signalStrength) {
        // Same bands as getBatteryIcon down to 20, plus two lower bands: 7 to 19 shows the
        // lost-connection bars and anything under 7 the lost bars.
        if (signalStrength >= 70) {
            return R.drawable.ic_bars_70;
        } else if (signalStrength >= 60) {
            return R.drawable.ic_bars_60;
        } else if (signalStrength >= 50) {
            return R.drawable.ic_bars_50;
        } else if (signalStrength >= 20){
            return R.drawable.ic_bars_20;
        } else if (signalStrength >= 7) {
            return R.drawable.ic_bars_lost_connection;
        } else {
            return R.drawable.ic_bars_lost;
        }
    }

    public static boolean canShareText(Context context) {
        // Asks the package manager for activities that accept an ACTION_SEND of text/html; an
        // empty result means no share target was found.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/html");
        List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resInfos.size() == 0) {
            return false;
        }
        return true;
    }

    public static int getSmallIcon(int signalStrength) {
        // Unlike getSignalStrengthIcon there is no separate 20 band: everything from 7 to 49 shows
        // the 20 icon, and anything under 7 the lost bars.
        if (signalStrength >= 70) {
            return R.drawable.ic_signal_70;
        } else if (signalStrength >= 60) {
            return R.drawable.ic_signal_60;
        } else if (signalStrength >= 50) {
            return R.drawable.ic_signal_50;
        } else if (signalStrength >= 7) {
            return R.drawable.ic_signal_20;
        } else {
            return R.drawable.ic_bars_lost;
        }
    }

    public static int getSmallStatusIcon(int status) {
        // Status 2 shows a red ring, 3 a green tick, and every other status the Bluetooth icon.
        switch (status) {
            case 2: return R.drawable.ic_red_ring;
            case 3: return R.drawable.ic_green_tick;
        }
        return R.drawable.ic_blue_bluetooth;
    }

    public static boolean isOfflineMode() {
        return false;
    }

    public static int getVersionCode(Context context) {
        try {
            // Flags 0 request only the basic package info; a failed lookup returns 0, and
            // getVersionName returns an empty string in the same case.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isSeekNetwork() {
        // Compares two string literals, so the result is always false.
        return TextUtils.equals("SwiftFinderNetWork", "Seek");
    }

    public static boolean isSafetyAbroad() {
        // The result depends only on the value of AppConstants.SAFETY_ABROAD_NAME, which makes it
        // constant for a build.
        return TextUtils.equals("SwiftFinderNetWork", AppConstants.SAFETY_ABROAD_NAME);
    }

    /**
     * Formats with the default locale's SHORT styles: a date plus time for another year or another
     * day, and the time alone for today.
     */
    public static String formatRelativeDate(Date d) {
        long when = d.getTime();
        long now = System.currentTimeMillis();
        Calendar calWhen = new GregorianCalendar();
        calWhen.setTimeInMillis(when);
        Date whenDate = calWhen.getTime();
        Calendar calNow = new GregorianCalendar();
        calNow.setTimeInMillis(now);

        DateFormat df;

        // different year: short date and time
        if (calWhen.get(Calendar.YEAR) != calNow.get(Calendar.YEAR)) {
            df = DateFormat.getDateTimeInstance(
                    DateFormat.SHORT, DateFormat.SHORT);
        }
        // same year but another day: short date and time
        // today: time only
        else if (calWhen.get(Calendar.MONTH) != calNow.get(Calendar.MONTH)
                || calWhen.get(Calendar.DAY_OF_MONTH) != calNow
                .get(Calendar.DAY_OF_MONTH)) {
            df = DateFormat.getDateTimeInstance(
                    DateFormat.SHORT, DateFormat.SHORT);
        } else {
            df = DateFormat.getTimeInstance(DateFormat.SHORT);
        }
        return df.format(whenDate);
    }

    public static String getHostFromUrl(String url) {
        try {
            // java.net.URI yields a null host for input without an authority, such as "a/b", which
            // gives an empty string.
            String host = new java.net.URI(url).getHost();
            if (host == null) {
                return "";
            }
            if (host.startsWith("www.")) {
                host = host.substring("www.".length());
            }
            return host;
        } catch (URISyntaxException e) {
            return "";
        }
    }

    /**
     * Groups 0 to 3 map to localized labels; any other group gives an empty string.
     */
    public static String getGroupLabel(int group) {
        String label;
        switch (group) {
            case 0:
                label = SFApplication.getInstance().getString(R.string.stickers_beacons);
                break;
            case 1:
                label = SFApplication.getInstance().getString(R.string.bicycles);
                break;
            case 2:
                label = SFApplication.getInstance().getString(R.string.key_finder);
                break;
            case 3:
                label = SFApplication.getInstance().getString(R.string.tags_airTags);
                break;
            default:
                label = "";
        }
        return label;
    }

    public static boolean isSwiftFinderBuild() {
        // Compares a literal with itself, so the result is always true, and the checks built on
        // it, isNewUiFlavor and isRingtoneV2Enabled, are always true too.
        return TextUtils.equals("SwiftFinderNetWork", "SwiftFinderNetWork");
    }

    public static boolean isTracki() {
        // Compares a build-config value with a fixed product name.
        return TextUtils.equals(AppBuildConfig.OKUTF, "Tracki Item Finder");
    }

    /**
     * The swiftFinder build is the one with the new main screen (map, tags and settings tabs).
     */
    public static boolean isNewUiFlavor() {
        return isSwiftFinderBuild();
    }

    /**
     * The map tab exists only in the new main screen layout, which is dropped without Play
     * services.
     */
    public static boolean isMapTabEnabled() {
        // Reads the static flag in MainActivity at call time, so the answer follows any later
        // change to that flag.
        return MainActivity.useNewVersion;
    }

    /**
     * The swiftFinder build is the primary flavor, so the checks for the other flavors below all
     * answer false.
     */
    public static boolean isSecondaryFlavor() {
        return false;
    }

    public static boolean isPartnerFlavor() {
        return false;
    }

    public static boolean isCrimeReportFlavor() {
        return false;
    }

    public static boolean isCarApp() {
        return false;
    }

    public static boolean isRestrictedMode() {
        return false;
    }

    /**
     * The privacy consent dialog belongs to the safety-abroad build.
     */
    public static boolean needsPrivacyConsent() {
        return isSafetyAbroad();
    }

    /**
     * The swiftFinder build rings with the newer ringtone set, which adds "Ding Dong".
     */
    public static boolean isRingtoneV2Enabled() {
        return isSwiftFinderBuild();
    }

    public static boolean isDoubleClickUnsupported() {
        return false;
    }

    /**
     * This build refreshes the device screen on every resume.
     */
    public static boolean shouldSkipUiUpdate(BleDevice bleDevice) {
        return false;
    }

    public static void copyToClipboard(Context context, String text) {
        // The clip has a null label and holds the text as plain text.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Mails an error report to the feedback address: the flag as the subject, then the device and
     * the error.
     */
    public static void reportError(Context context, String error, String errorFlag) {
        sendEmail(context, "feedback@support.example", errorFlag,
                getDeviceInfo() + " " + getVersionName(context) + "\r\n" + error);
    }

    /**
     * Glide options for a picked picture; transformation may be null.
     */
    public static RequestOptions getImageOptions(Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions();
        if (transformation != null) {
            // transform returns the updated options, so the result must be assigned back.
            options = options.transform(transformation);
        }
        return options;
    }

    /**
     * Instance method: reports whether the device declares the Bluetooth LE system feature.
     */
    public boolean hasBleFeature() {
        // Use this check to determine whether BLE is supported on the device.  Then
        // you can selectively disable BLE-related features.
        return SFApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Instance method: reports whether the device declares the high-performance VR mode feature.
     */
    public boolean hasVrFeature() {
        return SFApplication.getInstance().getPackageManager().hasSystemFeature
                (PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE);
    }
}
