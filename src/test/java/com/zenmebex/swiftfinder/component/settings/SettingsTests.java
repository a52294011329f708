package com.zenmebex.swiftfinder.component.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.SettingsBean;
import com.zenmebex.base_model.response.AddObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.DebugActivity;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.view.indicator.IndicatorGroupView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the settings tests share: signing the app in as the test's own user (the token, then
 * account/login and its reply applied, as the sign-in screen does), adding a tag the way the
 * add-device screens do (sf_object/add, then the tag's BLE device), and running the main looper
 * while the app's requests come back on Rx's io threads.
 */
public final class SettingsTests {

    private SettingsTests() {
    }

    /** The app signs in as a new user whose token starts with name. */
    public static void signIn(String name) {
        TestApp.signIn(name);
    }

    /** The app starts and the main screen's settings button opens the settings screen. */
    public static SettingsActivity openSettings() {
        TestApp.tap(StartTests.openTheApp().get().findViewById(R.id.iv_settings));
        return StartTests.startWhenStarted(SettingsActivity.class).get();
    }

    /** The settings screen, as the main screen opens it, and the screen that its row opens, as the app asks. */
    public static <T extends Activity> ActivityController<T> openRow(int row, Class<T> screen) {
        tap(openSettings().findViewById(row));
        return StartTests.startWhenStarted(screen);
    }

    /** The settings screen's version, tapped eleven times in quick succession, opens the developer options. */
    public static ActivityController<DebugActivity> openDeveloperOptions() {
        SettingsActivity settings = openSettings();
        for (int i = 0; i < 11; i++) {
            tapVersion(settings);
        }
        return StartTests.startWhenStarted(DebugActivity.class);
    }

    /**
     * The tag's row on the main screen's tags tab opens its detail, turned by its indicator to page
     * (0 the locator, 1 the settings, 2 sharing).
     */
    public static ThingDetailActivity tagPage(String name, int page) {
        MainSwiftFinderActivity main = MainTests.mainScreen();
        TestApp.tap(MainTests.row(main, name));
        return turnTo(AddDevices.started(main, ThingDetailActivity.class).get(), page);
    }

    /** A detail screen (a tag's or a car's) turned by its indicator to page. */
    public static <T extends Activity> T turnTo(T detail, int page) {
        TestApp.tap(((IndicatorGroupView) ((ViewGroup) detail.findViewById(R.id.track_view)).getChildAt(0)).getIndicatorView(page));
        ViewPager pages = detail.findViewById(R.id.view_pager);
        // host limit: a pager moves to the tapped page in computeScroll, which a frame's draw calls;
        // Robolectric draws no frames here
        waitFor(() -> {
            pages.computeScroll();
            return pages.getScrollX() == page * pages.getWidth();
        });
        return detail;
    }

    /**
     * Adds a tag named name, seen nearby with Bluetooth address mac, to the signed-in account as the
     * add-device screens do (the tag's BLE device from the scan, sf_object/add, the object kept);
     * returns its object id.
     */
    public static String addTag(String name, String mac) {
        NearbyBluetoothModel seen = new NearbyBluetoothModel();
        seen.setLocalName("SF_Tag");
        seen.setAddress(mac);
        seen.setRssi(-50);
        seen.setManuData(new byte[]{0x01, 0x02, 0x11, 0x22});
        BleDevice tag = BLEManager.getInstance().createDevice(seen);
        tag.getController().setObjectName(name);
        AddObjectResponse response = HttpHelper.getApiService()
                .addObject(ReqParamUtil.getAddObjectParam(tag.getController().getObjectProfile())).toBlocking().first();
        assertEquals(0, response.getStatusCode());
        tag.getController().setDirty(false);
        tag.getController().persistObject();
        return tag.getModelName();
    }

    /** The account settings the server keeps for the signed-in user (as a new sign-in returns them). */
    public static SettingsBean serverSettings() {
        return HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()).toBlocking().first().getAccountSettings();
    }

    /** Runs the main looper until condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(condition, 15000);
    }

    /** Runs what is due on the main looper (a click's debounce, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of list, scrolled into view first. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Scrolls view into the visible part of its screen, as a finger does, and taps its centre; the
     * view must be big enough for a finger (40 dp each way at least).
     */
    public static void tap(View view) {
        int finger = (int) (40 * view.getResources().getDisplayMetrics().density);
        assertTrue("too small for a finger: " + view, view.getWidth() >= finger && view.getHeight() >= finger);
        TestApp.tap(TestApp.onScreen(view));
    }

    /** Taps the settings screen's version row, and lets a tenth of a second pass. */
    public static void tapVersion(SettingsActivity settings) {
        tap(settings.findViewById(R.id.item_version));
        SystemClock.sleep(100);
        idle();
    }

    /** Taps the row at position of list. */
    public static void tapRow(ListView list, int position) {
        TestApp.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** The screen that activity asked to start last (and takes it off the list), or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Turns the open time picker's hour and minute wheels and confirms. */
    public static void pickTime(int hour, int minute) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        List<WheelView> wheels = new ArrayList<>();
        TextView confirm = null;
        for (View v : views) {
            if (v instanceof WheelView) {
                wheels.add((WheelView) v);
            } else if (v instanceof TextView && picker.getContext().getString(android.R.string.ok)
                    .equals(((TextView) v).getText().toString())) {
                confirm = (TextView) v;
            }
        }
        wheels.get(3).setCurrentItem(hour);
        wheels.get(4).setCurrentItem(minute);
        TestApp.tap(confirm);
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
