package com.zenmebex.swiftfinder.flutter.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.swiftfinder.AddWirelessChargerIntroductionActivity;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditWirelessChargerActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import bridge.DeviceRegistry;
import gmshost.PlayServices;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import phonehost.GifDecoder;

/**
 * The smart phone charger's Wi-Fi setup over Bluetooth. From the charger introduction the add
 * screen finds and connects the charger, then the Wi-Fi step (Flutter) lists the networks the
 * charger sees and sends the chosen one; the charger joins, gets the server and its token, and
 * registers. First the user types a wrong password and the charger says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.class, GifDecoder.class}, qualifiers = TestApp.PHONE)
public class ChargerWifiSetupTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static final UUID CHARGER = FakeTag.uuid("FF90");
    private static final UUID WIFI_CONFIG = FakeTag.uuid("FF91");
    private static final UUID TOKEN = FakeTag.uuid("FF92");
    private static final UUID DEVICE_DATA = FakeTag.uuid("FF93");
    private static final UUID COMMAND = FakeTag.uuid("FF94");
    private static final UUID COMMAND_RESULT = FakeTag.uuid("FF96");
    private static final UUID WIFI_STATUS = FakeTag.uuid("FF98");
    private static final UUID LIST = FakeTag.uuid("FF9A");

    /** What the native side answered the Dart side last. */
    static final class Answer implements MethodChannel.Result {
        volatile Object value;
        volatile int answers;

        @Override
        public void success(Object result) {
            value = result;
            answers++;
        }

        @Override
        public void error(String code, String message, Object details) {
            value = code;
            answers++;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
            answers++;
        }
    }

    /** One packet of the charger's format: last-packet flag, length, payload. */
    private static byte[] packet(byte[] payload) {
        byte[] p = new byte[payload.length + 2];
        p[0] = 0x40;
        p[1] = (byte) payload.length;
        System.arraycopy(payload, 0, p, 2, payload.length);
        return p;
    }

    private static String text(List<byte[]> packets) {
        StringBuilder s = new StringBuilder();
        for (byte[] p : packets) {
            s.append(new String(p, 2, p[1], StandardCharsets.UTF_8));
        }
        return s.toString();
    }

    /** A phone charger near the ready phone, with the services that a charger has. */
    private static FakeTag chargerNearby() {
        AddDevices.phoneReady();
        FakeTag charger = new FakeTag(AddDevices.newAddress(), "Sfs_Wireless_Charger", new byte[]{0x59, 0x00, 0x05});
        charger.addService(CHARGER, "FF91", "FF92", "FF93", "FF94", "FF95", "FF96", "FF97", "FF98", "FF99", "FF9A", "FF9B");
        return charger;
    }

    @Test
    public void wrongPasswordIsReportedThenTheChargerJoinsAndRegisters() {
        AddDevices.signIn("d5-charger");
        FakeTag charger = chargerNearby();

        // the introduction, as its start(context) opens it (from MainActivity, in the Tracki build only:
        // no screen of this build opens it); its charger picture opens the add screen for phone chargers
        ActivityController<AddWirelessChargerIntroductionActivity> intro =
                Robolectric.buildActivity(AddWirelessChargerIntroductionActivity.class).setup();
        Tags.pass(100); // drawn (AddDevices.phoneReady: frames come only as time passes)
        TestApp.tap(intro.get().binding.secondIcon);
        ActivityController<NewSimplyAddDeviceActivity> add = AddDevices.started(intro.get(), NewSimplyAddDeviceActivity.class);
        assertEquals(NewSimplyAddDeviceActivity.TYPE_SMART_PHONE_CHARGE,
                add.get().getIntent().getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));

        // the charger is found and tapped; once connected, the Wi-Fi step is shown
        Tags.pass(100);
        charger.advertise(-50);
        RecyclerView found = AddDevices.foundList(add.get());
        Tags.waitFor(() -> found.getAdapter().getItemCount() == 1);
        AddDevices.tap(found, 0);
        Tags.waitFor(() -> add.get().getSupportFragmentManager().findFragmentByTag("smartPhoneChargeConnWifiFragment") != null);
        SmartPhoneChargeConnWifiFragment wifi = (SmartPhoneChargeConnWifiFragment)
                add.get().getSupportFragmentManager().findFragmentByTag("smartPhoneChargeConnWifiFragment");
        Tags.pass(500);

        // the Dart side asks for the networks: the app asks the charger (command 4) and passes its list on
        Answer networks = new Answer();
        wifi.getFlutterEngine().getDartExecutor().handleMethodCall(DeviceRegistry.channelName(),
                new MethodCall("getWifiList", null), networks);
        Tags.waitFor(() -> !charger.written(CHARGER, COMMAND).isEmpty());
        assertArrayEquals(new byte[]{0x40, 1, 4}, charger.written(CHARGER, COMMAND).get(0));
        charger.notify(CHARGER, LIST, packet("Home\u007fOffice".getBytes(StandardCharsets.UTF_8)));
        Tags.waitFor(() -> networks.value instanceof List);
        assertTrue(((List<?>) networks.value).containsAll(List.of("Home", "Office")));
        assertEquals(1, networks.answers);

        // a wrong password: the charger answers the last packet with an error code
        Map<String, String> wrong = new HashMap<>();
        wrong.put("wifiName", "Office");
        wrong.put("wifiPassword", "0000");
        wifi.getFlutterEngine().getDartExecutor().handleMethodCall(DeviceRegistry.channelName(),
                new MethodCall("loginWifi", wrong), new Answer()); // Flutter's tap: nothing drawn to touch
        Tags.waitFor(() -> !charger.written(CHARGER, WIFI_CONFIG).isEmpty());
        assertEquals("Office\u007f0000", text(charger.written(CHARGER, WIFI_CONFIG)));
        charger.notify(CHARGER, COMMAND_RESULT, packet(new byte[]{3}));
        Tags.pass(200);
        assertEquals(add.get().getString(R.string.sf_device_wifi_config_wrong), ShadowToast.getTextOfLatestToast());

        // the right one: the charger joins, gets the server address and its token, and registers
        Map<String, String> right = new HashMap<>();
        right.put("wifiName", "Office");
        right.put("wifiPassword", "open sesame");
        int sent = charger.written(CHARGER, WIFI_CONFIG).size();
        wifi.getFlutterEngine().getDartExecutor().handleMethodCall(DeviceRegistry.channelName(),
                new MethodCall("loginWifi", right), new Answer()); // Flutter's tap: nothing drawn to touch
        Tags.waitFor(() -> charger.written(CHARGER, WIFI_CONFIG).size() > sent);
        assertEquals("Office\u007fopen sesame",
                text(charger.written(CHARGER, WIFI_CONFIG).subList(sent, charger.written(CHARGER, WIFI_CONFIG).size())));
        charger.notify(CHARGER, WIFI_STATUS, packet(new byte[]{0}));
        Tags.pass(200);
        charger.notify(CHARGER, WIFI_STATUS, packet(new byte[]{1}));
        Tags.waitFor(() -> !charger.written(CHARGER, TOKEN).isEmpty() && !charger.written(CHARGER, DEVICE_DATA).isEmpty());
        assertTrue(text(charger.written(CHARGER, DEVICE_DATA)).startsWith(TestServer.start()));
        assertTrue(!text(charger.written(CHARGER, TOKEN)).isEmpty());
        charger.notify(CHARGER, WIFI_STATUS, packet(new byte[]{2}));
        Tags.waitFor(() -> add.get().isFinishing());
        Intent name = shadowOf(add.get()).getNextStartedActivity();
        assertEquals(EditWirelessChargerActivity.class.getName(), name.getComponent().getClassName());
    }

    @Test
    public void aTokenTheChargerRegistersWithIsReportedAcceptedAndNoFailureFollows() {
        AddDevices.signIn("d5-charger-token");
        FakeTag charger = chargerNearby();
        // the charger connects as the add screen's tap connects it; setAuthToken is the device's own
        // way to send a token and hear the result (no screen of this build calls it)
        WirelessChargerDevice device = (WirelessChargerDevice) BLEManager.getInstance().createDevice(Tags.scanFor(charger, "be"));
        device.connect();
        Tags.waitFor(charger::isConnected);
        Tags.pass(500);

        List<String> results = new ArrayList<>();
        device.setAuthToken("token-of-this-charger", new WirelessChargerDevice.AuthTokenCallback() {
            @Override
            public void onAuthSuccess() {
                results.add("success");
            }

            @Override
            public void onAuthFailure() {
                results.add("failure");
            }
        });
        Tags.waitFor(() -> !charger.written(CHARGER, TOKEN).isEmpty());
        assertEquals("token-of-this-charger", text(charger.written(CHARGER, TOKEN)));
        // the charger registers with the token, and the 25 s that the answer may take pass
        charger.notify(CHARGER, WIFI_STATUS, packet(new byte[]{2}));
        Tags.pass(26000);
        assertEquals(List.of("success"), results);
    }
}
