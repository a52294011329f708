package com.zenmebex.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.manager.IPhoneRinging;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.TagBleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.bus_ble.event.CameraDoingEvent;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;
import com.zenmebex.bus_ble.event.FakeCallShowEvent;
import com.zenmebex.bus_ble.event.SendSosBackgroundEvent;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import gmshost.PlayServices;

/**
 * A tag in the room (Robolectric's Bluetooth shadows behind the BluetoothKit stand-in),
 * reached through BLEManager as the add-device screens, the tag list and the app's services reach
 * it: scanned, connected (password, then the link-loss settings), rung, its button pressed, and
 * found and connected again when Bluetooth comes back on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class)
public class TagTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The phone's ringer as the tag code sees it (ModelManager's IPhoneRinging). */
    static final class Ringer implements IPhoneRinging {
        final List<String> rang = new CopyOnWriteArrayList<>();
        boolean ringing;

        @Override public boolean start() { return true; }
        @Override public boolean alexaRing() { return false; }
        @Override public String getObjectId() { return rang.isEmpty() ? null : rang.get(rang.size() - 1); }
        @Override public boolean hasVibrator() { return false; }
        @Override public boolean isRinging() { return ringing; }
        @Override public void playSound() { }
        @Override public void startRing(String objectId) { rang.add(objectId); ringing = true; }
        @Override public void startRingFromAlex() { }
        @Override public void startVibrate(long milliseconds) { }
        @Override public void stopPlay() { }
        @Override public void stopRing() { ringing = false; }
    }

    private final List<Object> events = new CopyOnWriteArrayList<>();
    private final Ringer ringer = new Ringer();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private <T> int count(Class<T> type) {
        int n = 0;
        for (Object e : events) {
            if (type.isInstance(e)) {
                n++;
            }
        }
        return n;
    }

    private static String newAddress() {
        Random r = new Random();
        return String.format("C4:7C:8D:%02X:%02X:%02X", r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    /** A tag as the app's configuration knows it ("SF_Tag", sfTagFactory). */
    private static FakeTag newTag() {
        return new FakeTag(newAddress(), "SF_Tag", new byte[]{0x59, 0x00, 0x12, 0x34, 0x56});
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // the managers the app handed over at its start, with the phone's ringer watched
        ModelManager m = ModelManager.getInstance();
        m.init(app, "SwiftFinderNetWork", m.getFindPhoneTagStateManager(), m.getUserPreference(),
                m.getSepAlertManager(), ringer, m.getApplicationStateManager(), m.getNotificationManager(),
                locationservice.LocationServiceHolder.INSTANCE.getInstance());
        Tags.phoneReady();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** owner signs in, adds the tags Keys and Bag, and both connect. */
    private FakeTag[] twoConnectedTags(String owner) {
        TestApp.signIn(owner);
        FakeTag keys = newTag();
        FakeTag bag = newTag();
        MainTests.addTag(keys, "Keys", true);
        MainTests.addTag(bag, "Bag", true);
        connected(keys);
        BLEManager.getInstance().createDevice(Tags.scanFor(bag, "be")).connect();
        Tags.waitFor(() -> count(ConnectDeviceSuccessEvent.class) == 2);
        return new FakeTag[]{keys, bag};
    }

    /** The add screen's scan, the tap that makes the device, and the connection up to the password. */
    private TagBleDevice connected(FakeTag tag) {
        NearbyBluetoothModel model = Tags.scanFor(tag, "be");
        BleDevice device = BLEManager.getInstance().createDevice(model);
        device.connect();
        Tags.waitFor(() -> count(ConnectDeviceSuccessEvent.class) > 0);
        return (TagBleDevice) device;
    }

    @Test
    public void scannedTagOfAKnownTypeBecomesATagDevice() {
        FakeTag tag = newTag();
        FakeTag stranger = new FakeTag(newAddress(), "Headphones", new byte[]{0x4C, 0x00, 0x01, 0x02});
        Tags.Seen seen = new Tags.Seen();
        app.ble.NearbyDeviceFilter filter = new app.ble.NearbyDeviceFilter(seen, "be");
        BLEManager.getInstance().addObserver(filter);
        BLEManager.getInstance().startScan();
        Tags.pass(100);
        stranger.advertise(-40);
        tag.advertise(-55);
        Tags.waitFor(() -> !seen.found.isEmpty());
        Tags.pass(1500);
        BLEManager.getInstance().removeObserver(filter);

        // only the tag is reported, with its type and advertised data
        assertEquals(1, seen.found.size());
        NearbyBluetoothModel model = seen.found.get(0);
        assertEquals(tag.address, model.getAddress());
        assertEquals("SF_Tag", model.getLocalName());
        assertEquals("sfTagFactory", model.getTrackingDeviceType().getFactoryId());
        assertArrayEquals(tag.manufacturerData, model.getManuData());

        BleDevice device = BLEManager.getInstance().createDevice(model);
        assertTrue(device instanceof TagBleDevice);
        assertEquals("be", device.getUniqueId());
        assertEquals("be_ble-" + tag.address, device.getModelName());
        assertSame(device, BLEManager.getInstance().getDevice(device.getModelName()));
        assertEquals(device.getModelName(), BLEManager.getInstance().getAddressMap().get(tag.address));
    }

    @Test
    public void connectingWritesThePasswordThenTheLinkLossSettings() {
        FakeTag tag = newTag();
        TagBleDevice device = connected(tag);

        List<FakeTag.Write> writes = tag.writes();
        // the password first, derived from the advertised data
        assertEquals(FakeTag.PASSWORD, writes.get(0).characteristic);
        assertArrayEquals(new byte[]{tag.password()}, writes.get(0).value);
        assertEquals(1, tag.written(FakeTag.TAG_SERVICE, FakeTag.PASSWORD).size());
        // then the tag's settings: the link-loss alert delay (the stored leash delay, 0 here)
        Tags.waitFor(() -> !tag.written(FakeTag.TAG_SERVICE, FakeTag.LINK_LOSS_DELAY).isEmpty());
        assertArrayEquals(new byte[]{0}, tag.written(FakeTag.TAG_SERVICE, FakeTag.LINK_LOSS_DELAY).get(0));
        assertTrue(device.isConnected());
        assertEquals(1, count(ConnectDeviceSuccessEvent.class));
    }

    @Test
    public void aTagThatRefusesThePasswordIsAskedFiveTimesMoreThenLeft() {
        FakeTag tag = newTag();
        tag.refusePassword = true;
        NearbyBluetoothModel model = Tags.scanFor(tag, "be");
        BleDevice device = BLEManager.getInstance().createDevice(model);
        device.connect();
        Tags.waitFor(() -> tag.written(FakeTag.TAG_SERVICE, FakeTag.PASSWORD).size() == 6);
        Tags.pass(500);

        assertEquals(6, tag.written(FakeTag.TAG_SERVICE, FakeTag.PASSWORD).size());
        assertTrue(tag.written(FakeTag.TAG_SERVICE, FakeTag.LINK_LOSS_DELAY).isEmpty());
        assertEquals(0, count(ConnectDeviceSuccessEvent.class));
        assertFalse(tag.isConnected());
    }

    @Test
    public void disconnectingATagClosesItsLink() {
        FakeTag tag = newTag();
        TagBleDevice device = connected(tag);
        Tags.pass(500);

        // what deleting the tag from the list or the map does first
        device.disconnect();
        Tags.waitFor(() -> !tag.isConnected());
    }

    @Test
    public void ringingATagWritesTheImmediateAlert() {
        FakeTag tag = newTag();
        TagBleDevice device = connected(tag);

        // what the tag list's ring button does
        device.onPrepare();
        Tags.waitFor(() -> !tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());
        assertArrayEquals(new byte[]{2}, tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).get(0));
        assertTrue(device.isWorking());

        device.stopAlert();
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 2);
        assertArrayEquals(new byte[]{0}, tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).get(1));
        assertFalse(device.isWorking());
    }

    @Test
    public void aChangedSeparationAlertLevelIsWrittenToTheTag() {
        FakeTag tag = newTag();
        TagBleDevice device = connected(tag);
        Tags.pass(500);

        // what the separation alert dialog's save does: the level goes on the object, then the
        // device is resumed; first the slider at 0 (level 1), then moved up (level 2)
        device.getController().getObjectProfile().setIsLeashed(1);
        device.onResume();
        Tags.waitFor(() -> !tag.written(FakeTag.LINK_LOSS, FakeTag.ALERT_LEVEL).isEmpty());
        device.getController().getObjectProfile().setIsLeashed(2);
        device.onResume();
        Tags.pass(500);

        List<byte[]> levels = tag.written(FakeTag.LINK_LOSS, FakeTag.ALERT_LEVEL);
        assertArrayEquals(new byte[]{2}, levels.get(levels.size() - 1));
    }

    @Test
    public void aTagWhoseAlertIsSwitchedOffStaysSilentWhenTheLevelsAreUpdated() {
        TestApp.signIn("switched-off-owner");
        FakeTag tag = newTag();
        String objectId = MainTests.addTag(tag, "Keys", true);
        TagBleDevice device = connected(tag);
        Tags.pass(500);

        // the alert set to sound on the tag as well as the phone, then switched off
        SpUtils.saveBooleanValue("separation_alert_phone_only" + objectId, false);
        SpUtils.saveBooleanValue("switchsepalert" + objectId, false);
        // the main screen's stop updates every tag's level; the end of a quiet time resumes the tag
        ModelManager.getInstance().getSepAlertManager().updateAllOwnerDeviceLeashed();
        device.onResume();
        Tags.pass(500);

        List<byte[]> levels = tag.written(FakeTag.LINK_LOSS, FakeTag.ALERT_LEVEL);
        assertArrayEquals(new byte[]{0}, levels.get(levels.size() - 1));
    }

    @Test
    public void theTagsButtonRingsThePhoneAndItsOtherCodesPostCameraSosAndFakeCall() {
        FakeTag tag = newTag();
        TagBleDevice device = connected(tag);
        Tags.pass(500);

        // code 2 rings the phone for this tag; another code stops the ring
        tag.press(2);
        Tags.waitFor(() -> !ringer.rang.isEmpty());
        assertEquals(device.getModelName(), ringer.rang.get(0));
        assertTrue(ringer.isRinging());
        tag.press(0);
        Tags.pass(200);
        assertFalse(ringer.isRinging());
        assertEquals(1, ringer.rang.size());
        // the stop's one-second check (on its own thread) runs out before the next press
        long checked = System.currentTimeMillis() + 1100;
        Tags.waitFor(() -> System.currentTimeMillis() > checked);

        // in the camera, code 1 is the shutter
        device.setAutoConnect(true);
        tag.press(1);
        Tags.waitFor(() -> count(CameraDoingEvent.class) == 1);
        device.setAutoConnect(false);

        // double-click action 1 (SOS): code 2 sends the SOS once the one-second window closes
        // (from the background: no screen of the app is open)
        device.getController().setDoubleClickAction(1);
        tag.press(2);
        Tags.waitFor(() -> count(SendSosBackgroundEvent.class) == 1);

        // double-click action 2 (fake call): code 2 shows the fake call
        device.getController().setDoubleClickAction(2);
        tag.press(2);
        Tags.waitFor(() -> count(FakeCallShowEvent.class) == 1);
        assertEquals(1, ringer.rang.size());
    }

    @Test
    public void anotherAccountSignsInWhileTwoTagsAreConnected() {
        FakeTag[] tags = twoConnectedTags("two-tags-owner");
        FakeTag keys = tags[0];
        FakeTag bag = tags[1];

        // leaving the main screen for the sign-in screen sets the tags' link-loss level (the main
        // screen's onStop); the other account signs in before it is written, and the first
        // account's tags are let go: the writes fail, and the app carries on
        ModelManager.getInstance().getSepAlertManager().updateAllOwnerDeviceLeashed();
        TestApp.signIn("two-tags-next-owner");
        Tags.pass(1000);
        assertFalse(keys.isConnected());
        assertFalse(bag.isConnected());
        assertNull(DataModel.getInstance().getSfObjectHelper().getSFObjectById("be_ble-" + keys.address));
    }

    @Test
    public void twoTagsConnectAgainWhenBluetoothComesBackOn() {
        FakeTag[] tags = twoConnectedTags("bluetooth-off-on-owner");

        // at "off" the app lets the tags go; then the user switches Bluetooth on and the system
        // reports it on
        Tags.bluetooth(false);
        Tags.bluetooth(true);
        // one scan runs again: the tags, still in the room, are found and connected
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
        Tags.waitFor(() -> count(ConnectDeviceSuccessEvent.class) == 4);
        assertTrue(tags[0].isConnected() && tags[1].isConnected());
    }
}
