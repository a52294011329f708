package com.zenmebex.swiftfinder.component.deviceadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.swiftfinder.component.CreateCarActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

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
}
