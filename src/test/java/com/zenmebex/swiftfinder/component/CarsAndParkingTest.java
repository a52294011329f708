package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.drive.DriveTests.signIn;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.tap;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.deviceadd.CarListChooseActivity;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.devicedetail.CarLocatorFragment;
import com.zenmebex.swiftfinder.component.devicedetail.FmFragment;
import com.zenmebex.swiftfinder.component.devicedetail.LocationDetailsActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.component.devicedetail.SmartCarSettingActivity;
import com.zenmebex.swiftfinder.component.devicedetail.TagShareFragment;
import com.zenmebex.swiftfinder.component.devicedetail.VoltageFragment;
import com.zenmebex.swiftfinder.component.devicedetail.adapter.BarAdapter;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.view.VoltageBarChartView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import gmshost.PlayServices;
import phonehost.GifDecoder;

import java.util.UUID;

/**
 * A car is made from the cars tab's "create" tile (first with a blank name, which the screen
 * refuses), saved on the server, and the main screen shows the cars tab. A car made there with
 * its Car charger is listed; its row opens the charger's pages, where its parking spot is noted.
 * The voltage page's chart gives each reading its own bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = {PlayServices.class, GifDecoder.class})
public class CarsAndParkingTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static SFObjectProfile carNamed(String name) {
        for (SFObjectProfile profile : DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
            if (name.equals(profile.getObjectName())) {
                return profile;
            }
        }
        return null;
    }

    private static Fragment shown(MainSwiftFinderActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The top edge of the bar that a voltage bar draws. */
    private static float barTop(View bar) {
        float[] top = new float[1];
        bar.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                top[0] = rect.top;
            }
        });
        return top[0];
    }

    /** The main screen's cars tab; its create tile (its one row while no car is listed) opens the create screen. */
    private static ActivityController<CreateCarActivity> createFromCarsTab(MainSwiftFinderActivity main) {
        tap(main.findViewById(R.id.commonTabView3));
        waitFor(() -> MainTests.list(main).getChildCount() == 1);
        tap(MainTests.list(main).getChildAt(0));
        return AddDevices.started(main, CreateCarActivity.class);
    }

    @Test
    public void aCarNamedOnTheSecondTryIsSaved() {
        signIn("driver-c1");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        ActivityController<CreateCarActivity> creating = createFromCarsTab(main);
        CreateCarActivity screen = creating.get();
        int objects = DataModel.getInstance().getSfObjectHelper().getSfObjects().size();
        ((EditText) screen.findViewById(R.id.cet_object_name)).setText("   ");
        ((EditText) screen.findViewById(R.id.cet_license_plate)).setText("KA-4711");
        tap(screen.findViewById(R.id.tv_save));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof ActionDialog && refused.isShowing());
        tap(refused.findViewById(R.id.btn_confirm));
        assertFalse(screen.isFinishing());
        assertEquals(objects, DataModel.getInstance().getSfObjectHelper().getSfObjects().size());

        ((EditText) screen.findViewById(R.id.cet_object_name)).setText("Blue van");
        tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);
        assertEquals("device_car", shown(main).getArguments().getString("tabType"));
        SFObjectProfile car = carNamed("Blue van");
        assertNotNull(car);
        assertTrue(car.getObjectId().startsWith("bp_ble-"));
        assertEquals("KA-4711", car.getExtendedAttributes().getCarInfo().getLicensePlate());
        creating.pause().stop().destroy();
    }

    @Test
    public void aChargerAddedToTheChosenOwnCarOpensThatCarPastALentOne() {
        // another user lends this one a car, which the phone keeps before the user's own car
        // (their ids set the order)
        String lender = "driver-c1-lender-" + UUID.randomUUID();
        String user = "driver-c1-choose-" + UUID.randomUUID();
        TestServer.post(lender, "lender-phone", "account/login", "{}");
        TestServer.post(lender, "lender-phone", "sf_object/add", "{\"sf_obj_list\":[{\"id\":\"bp_ble-C4:7C:8F:00:00:02\",\"name\":\"Lent car\"}]}");
        String code = TestServer.post(lender, "lender-phone", "sf_object/cross_action_create",
                "{\"cross_action\":1,\"sf_obj_id_list\":[\"bp_ble-C4:7C:8F:00:00:02\"]}").get("verification_code").getAsString();
        TestServer.post(user, "user-phone", "account/login", "{}");
        TestServer.post(user, "user-phone", "sf_object/cross_action_execute", "{\"verification_code\":\"" + code + "\"}");
        TestServer.post(user, "user-phone", "sf_object/add", "{\"sf_obj_list\":[{\"id\":\"bp_ble-C4:7C:8F:00:00:01\",\"name\":\"Own car\"}]}");
        TestApp.signInAs(user);
        // a charger found on the add screen goes to the car list, which lists the own car only
        AddDevices.phoneReady();
        ActivityController<NewSimplyAddDeviceActivity> add = AddDevices.addScreen(1);
        AddDevices.tapFound(add.get(), new FakeTag("C4:7C:8F:10:20:31", "SF_Car", new byte[]{0x59, 0x00, 0x01, 0x02, 0x03}));
        ActivityController<CarListChooseActivity> choose = AddDevices.drawn(add.get(), CarListChooseActivity.class);
        RecyclerView cars = choose.get().findViewById(R.id.id_rv_list);
        assertEquals(1, cars.getAdapter().getItemCount());
        tap(cars.getChildAt(0));
        tap(choose.get().findViewById(R.id.bar_right_text));
        Intent change = shadowOf(choose.get()).getNextStartedActivity();
        assertEquals("bp_ble-C4:7C:8F:00:00:01", change.getStringExtra("extra_object_id"));
        choose.pause().stop().destroy();
        add.pause().stop().destroy();
    }

    /**
     * A car made from the cars tab with a charger: "bind" opens the add screen for a result; the
     * user taps the charger it finds, and it hands the charger back.
     */
    private static void carWithCharger(MainSwiftFinderActivity main, String address, String name) {
        ActivityController<CreateCarActivity> creating = createFromCarsTab(main);
        AddDevices.phoneReady();
        tap(creating.get().findViewById(R.id.tv_bound));
        ActivityController<NewSimplyAddDeviceActivity> add = AddDevices.started(creating.get(), NewSimplyAddDeviceActivity.class);
        AddDevices.tapFound(add.get(), new FakeTag(address, "SF_Car", new byte[]{0x59, 0x00, 0x01, 0x02, 0x03}));
        assertTrue(add.get().isFinishing());
        shadowOf(creating.get()).receiveResult(add.get().getIntent(), shadowOf(add.get()).getResultCode(), shadowOf(add.get()).getResultIntent());
        add.pause().stop().destroy();
        ((EditText) creating.get().findViewById(R.id.cet_object_name)).setText(name);
        tap(creating.get().findViewById(R.id.tv_save));
        waitFor(creating.get()::isFinishing);
        creating.pause().stop().destroy();
    }

    /** The parking page's menu entry for the battery check, tapped; returns what it starts. */
    private static Intent batteryCheck(ParkingDetailsActivity parking) {
        tap(parking.findViewById(R.id.iv_edit));
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_items);
        int check = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (parking.getString(R.string.sf_car_battery_detection).equals(items.getItemAtPosition(i))) {
                check = i;
            }
        }
        items.performItemClick(null, check, check); // host limit: Robolectric puts this sheet's window at y = display height, below the display (a phone fits it in), so its rows are 0 wide
        return shadowOf(parking).getNextStartedActivity();
    }

    @Test
    public void aCarWithItsChargerShowsTheChargersPagesAndItsParkingSpotIsNoted() {
        signIn("driver-c1-charger");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        carWithCharger(main, "C4:7C:8F:10:20:30", "Red car");

        // the car's row on the cars tab opens its parking page
        tap(MainTests.row(main, "Red car"));
        ActivityController<ParkingDetailsActivity> parking = AddDevices.drawn(main, ParkingDetailsActivity.class);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) parking.get().findViewById(R.id.view_pager)).getAdapter();
        Class<?>[] expected = {CarLocatorFragment.class, VoltageFragment.class, FmFragment.class, TagShareFragment.class};
        assertEquals(expected.length, pages.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertTrue(expected[i].isInstance(pages.getItem(i)));
        }

        // the locator page notes the parking spot
        tap(parking.get().findViewById(R.id.tv_location_details));
        ActivityController<LocationDetailsActivity> noting = AddDevices.drawn(parking.get(), LocationDetailsActivity.class);
        ((EditText) noting.get().findViewById(R.id.et_floor)).setText("B2");
        ((EditText) noting.get().findViewById(R.id.et_floor_details)).setText("next to the lift");
        tap(noting.get().findViewById(R.id.btn_save));
        assertTrue(noting.get().isFinishing());
        shadowOf(parking.get()).receiveResult(noting.get().getIntent(), Activity.RESULT_OK, shadowOf(noting.get()).getResultIntent());
        assertEquals("B2", carNamed("Red car").getLastSeenFloor());
        assertEquals("next to the lift", carNamed("Red car").getLastSeenPlace());
        noting.pause().stop().destroy();

        // the menu's battery check opens the charger's settings
        Intent settings = batteryCheck(parking.get());
        assertEquals(SmartCarSettingActivity.class.getName(), settings.getComponent().getClassName());
        parking.pause().stop().destroy();
    }

    @Test
    public void eachVoltageReadingHasItsOwnBar() {
        // the voltage page's bar chart, holding readings that came in before its rows are shown
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoltageBarChartView chart = new VoltageBarChartView(host);
        BarAdapter bars = new BarAdapter(new ArrayList<>(Arrays.asList(11.0f, 12.5f, 14.0f)), host);
        bars.setMaxVoltage(15f, 10f);
        chart.setRecyclerView(bars);
        host.setContentView(chart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rows = chart.findViewById(R.id.rvBarView);
        assertEquals(3, rows.getChildCount());
        float low = barTop(rows.getChildAt(0).findViewById(R.id.bar_view));
        float high = barTop(rows.getChildAt(2).findViewById(R.id.bar_view));
        assertTrue(low > high);
    }

    @Test
    public void theBatteryCheckOpensTheSettingsAtTheChannelTheChargerReports() {
        signIn("driver-c1-fm");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        carWithCharger(main, "C4:7C:8F:10:20:31", "Blue car");
        // the charger is tuned to 98.5 FM: its controller holds the channel in tenths
        ((BleParkingController) BLEManager.Companion.getInstance().getDevice(carNamed("Blue car").getObjectId())
                .getController()).setStatus(985);

        tap(MainTests.row(main, "Blue car"));
        ActivityController<ParkingDetailsActivity> parking = AddDevices.drawn(main, ParkingDetailsActivity.class);
        Intent settings = batteryCheck(parking.get());
        assertEquals(98.5, settings.getDoubleExtra("channel", 0), 1e-9);
        parking.pause().stop().destroy();
    }
}
