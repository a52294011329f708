package com.zenmebex.swiftfinder.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditWirelessChargerActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.HelpGuideActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.SmartChargerDetailActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import bridge.DeviceRegistry;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter activities, started as the app starts them, on the bridge's shared engine: the Dart
 * side's calls reach the default handler or the screen, and native updates go out on the bridge's
 * channel.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterScreensTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    /** What the native side answered to one call. */
    static final class Answer implements MethodChannel.Result {
        boolean answered;
        Object value;
        String errorCode;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
        }

        @Override
        public void notImplemented() {
            errorCode = "notImplemented";
        }
    }

    private static DartExecutor bridgeSide() {
        return FlutterEngineCache.getInstance().get(DeviceRegistry.engineId()).getDartExecutor();
    }

    /** The Dart side calls method on the bridge's channel. */
    static Answer dartCalls(String method, Object arguments) {
        Answer answer = new Answer();
        bridgeSide().handleMethodCall(DeviceRegistry.channelName(), new MethodCall(method, arguments), answer);
        return answer;
    }

    @Test
    @Config(qualifiers = TestApp.PHONE)
    public void helpScreenAnswersLanguageAndRequestInfoAndClosesOnBack() {
        Context app = RuntimeEnvironment.getApplication();
        // the add screen for phone chargers opens it from its "not working" button
        AddDevices.phoneReady();
        ActivityController<NewSimplyAddDeviceActivity> add = AddDevices.addScreen(5);
        Tags.pass(100); // drawn (AddDevices.phoneReady: frames come only as time passes)
        TestApp.tap(add.get().findViewById(R.id.id_tv_not_working));
        ActivityController<HelpGuideActivity> screen = StartTests.startWhenStarted(HelpGuideActivity.class);

        // a chosen language answers the app's own code; 0 follows the system locale
        SpUtils.saveIntValue(SpUtils.LANGUAGE_TYPE, 4);
        assertEquals("sp", dartCalls("getLanguage", null).value);
        SpUtils.saveIntValue(SpUtils.LANGUAGE_TYPE, 0);
        RuntimeEnvironment.setQualifiers("+ja");
        assertEquals("jp", dartCalls("getLanguage", null).value);
        RuntimeEnvironment.setQualifiers("+de");
        assertEquals("en", dartCalls("getLanguage", null).value);

        // no request headers for a guest; a signed-in user's headers for the Dart side's requests
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken("anonymous");
        Answer guest = dartCalls("api_request_info", null);
        assertTrue(guest.answered);
        assertNull(guest.value);
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken("auth-1");
        PreferenceHelper.getInstance(app).putString("client_token", "ct-1");
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) dartCalls("api_request_info", null).value;
        assertEquals("auth-1", info.get("AuthToken"));
        assertEquals(app.getString(DataModel.getInstance().getNotificationLanguage()) + "/ct-1", info.get("ClientToken"));
        assertEquals(app.getPackageName(), info.get("OEMID"));
        assertEquals(DataModel.getInstance().getClientId(), info.get("ClientID"));

        // what the base does not answer reaches the screen
        Answer back = dartCalls("back", null); // Flutter's tap: nothing drawn to touch
        assertTrue(back.answered);
        assertNull(back.errorCode);
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void editedChargerNameIsSentToDartAsUpdateObject() {
        MainTests.signIn("flutter-charger");
        String objectId = "sf_charger_ble-AA:BB:CC:DD:EE:01";
        SFObjectProfile profile = new SFObjectProfile();
        profile.setObjectId(objectId);
        profile.setObjectName("Desk charger");
        DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);
        BLEManager.Companion.getInstance().getDeviceMap().put(objectId, new WirelessChargerDevice(
                "AA:BB:CC:DD:EE:01", objectId, new TrackingDeviceType().setName("Smart Wireless Charger")));
        // the charger's row on the main screen's tags tab opens its detail
        MainSwiftFinderActivity main = MainTests.mainScreen();
        TestApp.tap(MainTests.row(main, "Desk charger"));
        ActivityController<SmartChargerDetailActivity> screen = AddDevices.started(main, SmartChargerDetailActivity.class);

        assertEquals("Desk charger", dartCalls("getDeviceName", null).value);
        assertTrue(dartCalls("edit", null).answered); // Flutter's tap: nothing drawn to touch
        ShadowActivity shadow = shadowOf(screen.get());
        Intent edit = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EditWirelessChargerActivity.class.getName(), edit.getComponent().getClassName());
        shadow.receiveResult(edit, 1234, new Intent().putExtra("objectName", "Kitchen charger"));

        List<MethodCall> sent = bridgeSide().getSentMethodCalls(DeviceRegistry.channelName());
        MethodCall last = sent.get(sent.size() - 1);
        assertEquals("updateObject", last.method);
        assertEquals("Kitchen charger", ((Map<?, ?>) last.arguments).get("name"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aChargerScreenLeftUnderAnotherStillAnswersWhenTheTopOneCloses() {
        MainTests.signIn("flutter-two-chargers");
        Context app = RuntimeEnvironment.getApplication();
        for (String[] charger : new String[][]{{"AA:BB:CC:DD:EE:02", "Desk charger"}, {"AA:BB:CC:DD:EE:03", "Car charger"}}) {
            String objectId = "sf_charger_ble-" + charger[0];
            SFObjectProfile profile = new SFObjectProfile();
            profile.setObjectId(objectId);
            profile.setObjectName(charger[1]);
            DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);
            BLEManager.Companion.getInstance().getDeviceMap().put(objectId, new WirelessChargerDevice(
                    charger[0], objectId, new TrackingDeviceType().setName("Smart Wireless Charger")));
        }
        MainSwiftFinderActivity main = MainTests.mainScreen();
        TestApp.tap(MainTests.row(main, "Desk charger"));
        ActivityController<SmartChargerDetailActivity> desk = AddDevices.started(main, SmartChargerDetailActivity.class);

        // the phone is locked when a reminder of the other charger comes; its notification opens
        // that charger's screen over this one
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setinRestrictedInputMode(true);
        ModelManager.Companion.getInstance().getNotificationManager()
                .showAndOpenDetail(11, "Reminder", "Car charger", "sf_charger_ble-AA:BB:CC:DD:EE:03");
        shadowOf(keyguard).setinRestrictedInputMode(false);
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("sf_charger_ble-AA:BB:CC:DD:EE:03", 11);
        desk.pause().stop();
        ActivityController<SmartChargerDetailActivity> car = Robolectric.buildActivity(SmartChargerDetailActivity.class,
                shadowOf(reminder.contentIntent).getSavedIntent()).setup();
        assertEquals("Car charger", dartCalls("getDeviceName", null).value);

        // its back closes it, and the screen under it answers its own calls again
        assertTrue(dartCalls("back", null).answered); // Flutter's tap: nothing drawn to touch
        car.pause().stop().destroy();
        desk.restart().resume();
        assertEquals("Desk charger", dartCalls("getDeviceName", null).value);
        desk.pause().stop().destroy();
    }
}
