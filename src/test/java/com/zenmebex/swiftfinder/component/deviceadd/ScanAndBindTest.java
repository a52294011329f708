package com.zenmebex.swiftfinder.component.deviceadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.CreateCarActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.newdiscovery.HelpActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import event.AddDeviceEvent;
import gmshost.PlayServices;
import phonehost.GifDecoder;

/**
 * The add screen that a row of the device-type list opens scans, asks the server whose the found
 * devices are, and takes the one the user taps on: a tag connects and goes to the name screen
 * (first nothing is found and the user asks for help); a car charger goes to the new-car screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.class, GifDecoder.class}, qualifiers = TestApp.PHONE)
public class ScanAndBindTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private final AtomicInteger added = new AtomicInteger();

    @Subscribe
    public void onAdded(AddDeviceEvent event) {
        added.incrementAndGet();
    }

    @Test
    public void nothingFoundThenTheTagIsFoundConnectedAndHandedToTheNameScreen() {
        AddDevices.signIn("d2-scan");
        AddDevices.phoneReady();
        EventBus.getDefault().register(this);
        FakeTag tag = AddDevices.newTag();

        ActivityController<NewSimplyAddDeviceActivity> add = AddDevices.addScreen(0);
        NewSimplyAddDeviceActivity screen = add.get();
        RecyclerView found = AddDevices.foundList(screen);

        // the tag was not switched on: nothing is listed, and "not working?" opens the help
        Tags.pass(3000);
        assertEquals(0, found.getAdapter().getItemCount());
        TestApp.tap(screen.tvNotWorking);
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(1, help.getIntExtra("click_count", -1));

        // switched on, the tag is listed, and the server says it can be added here
        tag.advertise(-45);
        Tags.waitFor(() -> found.getAdapter().getItemCount() == 1);
        NearbyBluetoothModel model = ((NearbyDeviceListAdapter) found.getAdapter()).getDeviceList().get(0);
        assertEquals(tag.address, model.getAddress());
        Tags.waitFor(() -> model.getOwnerStatus() == 1);

        // tapped: it connects (the tag takes the password) and the name screen follows
        AddDevices.tap(found, 0);
        Tags.waitFor(screen::isFinishing);
        assertEquals(1, tag.written(FakeTag.TAG_SERVICE, FakeTag.PASSWORD).size());
        BleDevice device = BLEManager.getInstance().getDevice("be_ble-" + tag.address);
        assertTrue(device.isConnected());
        Intent name = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditTagActivity.class.getName(), name.getComponent().getClassName());
        assertEquals(device.getModelName(), name.getStringExtra(EditTagActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID));
        assertTrue(name.getBooleanExtra(EditTagActivity.EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE, false));
        assertEquals(device.getTrackingType().getPictureName(),
                name.getStringExtra(EditTagActivity.EXTRA_EDIT_TAG_PICTURE_NAME));
        assertEquals(1, added.get());
        add.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aFoundCarChargerOpensTheNewCarScreen() {
        AddDevices.signIn("d6-car-charger");
        AddDevices.phoneReady();
        FakeTag charger = new FakeTag(AddDevices.newAddress(), "SF_Car", new byte[]{0x59, 0x00, 0x21, 0x43, 0x65});

        // the type list's car-charger row opens the scan for car chargers; the charger is listed
        ActivityController<NewSimplyAddDeviceActivity> add = AddDevices.addScreen(1);
        assertEquals(NewSimplyAddDeviceActivity.TYPE_CAR_CHARGER,
                add.get().getIntent().getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));

        // tapped, with no car yet: the new-car screen gets the charger
        AddDevices.tapFound(add.get(), charger);
        Intent car = shadowOf(add.get()).getNextStartedActivity();
        assertEquals(CreateCarActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(charger.address, ((NearbyBluetoothModel) car.getSerializableExtra(CreateCarActivity.EXTRA_NEARBY_ADDRESS)).getAddress());
        assertTrue(add.get().isFinishing());
        add.pause().stop().destroy();
    }

    @Test
    public void aTagBoundToAnotherAccountCanBeAskedForUnderItsRequestButton() {
        Application app = RuntimeEnvironment.getApplication();
        AddDevices.signIn("d7-owner");
        FakeTag tag = AddDevices.newTag();
        MainTests.addTag(tag, "Keys", false);
        AddDevices.signIn("d7-finder");
        // the main screen's map tab, which a phone with Play services shows
        PlayServices.installed = true;
        MainSwiftFinderActivity main;
        try {
            main = MainTests.mainScreen();
        } finally {
            PlayServices.installed = false;
        }
        TestApp.tap(main.findViewById(R.id.commonTabView1));
        AddDevices.phoneReady();

        // the map tab's add button opens the add dialog; its tag row starts the search
        TestApp.tap(main.findViewById(R.id.iv_add_device));
        Dialog add = ShadowDialog.getLatestDialog();
        RecyclerView types = add.findViewById(R.id.rvDeviceType);
        Tags.pass(100);
        TestApp.tap(types.findViewHolderForAdapterPosition(0).itemView);
        tag.advertise(-45);
        RecyclerView found = add.findViewById(R.id.rvSearchDevice);
        Tags.waitFor(() -> found.getAdapter().getItemCount() == 1);
        NearbyBluetoothModel model = ((NearbyDeviceListAdapter) found.getAdapter()).getDeviceList().get(0);
        Tags.waitFor(() -> model.getOwnerStatus() == 0);

        // the tag is someone else's: the help link, then "copy info", offer the request to its owner
        AddDevices.tap(found, 0);
        TestApp.tap(add.findViewById(R.id.tvHelpBind));
        Dialog help = ShadowDialog.getLatestDialog();
        TestApp.tap(help.findViewById(R.id.btn1));
        Tags.pass(100);
        Button request = null;
        for (int id : new int[]{R.id.btn_bottom_left_1, R.id.btn_bottom_left_2, R.id.btn_bottom_right_1, R.id.btn_bottom_right_3}) {
            Button button = help.findViewById(id);
            if (app.getString(R.string.app_apply_add).contentEquals(button.getText())) {
                request = button;
            }
        }
        TestApp.tap(request);
        Tags.waitFor(() -> app.getString(R.string.findnetwork_apply_add_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
