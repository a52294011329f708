package com.zenmebex.swiftfinder.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.family.FamilyTests;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.map.MapFragment;
import com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail.ObjectDetailBottomFragment;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import bridge.DeviceRegistry;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import gmshost.MapsHost;
import gmshost.PlayServices;

/**
 * The object-detail sheet on the map: its calls on the sheet's own channel are answered for the
 * user's tag (connected and its battery, the history points that the server holds, the people it
 * is shared with), and post the events that open the map's pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class ObjectDetailSheetTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
        PlayServices.installed = true; // the phone has them when the app starts
    }

    @AfterClass
    public static void noPlayServices() {
        PlayServices.installed = false;
    }

    @After
    public void noStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static FlutterScreensTest.Answer dartCalls(ObjectDetailBottomFragment sheet, String method) {
        FlutterScreensTest.Answer answer = new FlutterScreensTest.Answer();
        sheet.getFlutterEngine().getDartExecutor()
                .handleMethodCall(DeviceRegistry.channelName(), new MethodCall(method, null), answer);
        Tags.waitFor(() -> answer.answered);
        return answer;
    }

    /** A stranger's phone passes the tag at la, lo and tells the server where it saw it. */
    private static void passedAt(FamilyTests.Phone phone, FakeTag tag, double la, double lo) {
        JsonObject location = new JsonObject();
        location.addProperty("la", la);
        location.addProperty("lo", lo);
        JsonObject rp = new JsonObject();
        rp.add("location", location);
        JsonArray macs = new JsonArray();
        macs.add(tag.address);
        rp.add("mac_addr", macs);
        assertEquals(0, phone.call("sf_object/batch_update_location", rp).get("status_code").getAsInt());
    }

    @Test
    public void sheetAnswersForItsTagAndOpensTheMapsSettingsAndAlertsPages() throws Exception {
        Tags.phoneReady();
        MainTests.signIn("sheet");
        FakeTag tag = MainTests.newTag();
        String keys = MainTests.addTag(tag, "Keys", true);
        // the server holds two points of the tag's history, and a friend took its share code
        FamilyTests.Phone passer = new FamilyTests.Phone("sheet-passer");
        passedAt(passer, tag, 51.5033, -0.1195);
        passedAt(passer, tag, 51.5194, -0.1270);
        String code = HttpHelper.getApiService().crossCreate(ReqParamUtil.getCrossCreateParam(
                Collections.singletonList(keys), 1)).toBlocking().first().getVerificationCode();
        JsonObject share = new JsonObject();
        share.addProperty("verification_code", code);
        FamilyTests.Phone friend = new FamilyTests.Phone("sheet-friend");
        assertEquals(0, friend.call("sf_object/cross_action_execute", share).get("status_code").getAsInt());

        // the main screen's start syncs the tag; the tag is in range, connects and tells its battery
        BLEManager.getInstance().syncOwnerDevices();
        MainSwiftFinderActivity main = StartTests.openTheApp().get();
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());
        tag.notify(FakeTag.uuid("180F"), FakeTag.uuid("2A19"), new byte[]{90});
        TestApp.tap(main.findViewById(R.id.commonTabView1));
        MapFragment map = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                map = (MapFragment) fragment;
            }
        }
        // a tap on the tag's marker opens its sheet
        Tags.waitFor(() -> MapsHost.maps().stream().flatMap(m -> m.markers().stream()).anyMatch(k -> !k.removed));
        for (MapsHost.HostMap m : MapsHost.maps()) {
            m.markers().stream().filter(k -> !k.removed).findFirst().ifPresent(m::tap); // a drawn marker: no view to touch
        }
        Tags.pass(300);
        ObjectDetailBottomFragment sheet = (ObjectDetailBottomFragment)
                map.getChildFragmentManager().findFragmentByTag("ObjectDetailBottomFragment");

        assertEquals(true, ((Map<?, ?>) dartCalls(sheet, "isBleConnected").value).get("isConnected"));
        assertEquals(75, dartCalls(sheet, "getBatteryLevel").value);
        String history = (String) dartCalls(sheet, "getHistoryLocation").value;
        assertTrue(history, history.contains("51.5033") && history.contains("51.5194"));
        Tags.waitFor(() -> !DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys).getShared_account_list().isEmpty());
        assertTrue(((String) ((Map<?, ?>) dartCalls(sheet, "getShareDeviceParams").value).get("sharedAccoutJson"))
                .contains(friend.id));

        assertTrue(dartCalls(sheet, "goSettings").answered); // Flutter's tap: nothing drawn to touch
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.rl_setting_header).getVisibility());
        assertTrue(dartCalls(sheet, "goAlerts").answered); // Flutter's tap: nothing drawn to touch
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.rl_alerts_header).getVisibility());
    }

    @Test
    public void aBatteryChangeOnAnOpenSheetIsSentInTheSheetsOwnSteps() {
        Tags.phoneReady();
        MainTests.signIn("sheet-battery");
        FakeTag tag = MainTests.newTag();
        String keys = MainTests.addTag(tag, "Keys", true);
        BLEManager.getInstance().syncOwnerDevices();
        MainSwiftFinderActivity main = StartTests.openTheApp().get();
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());
        TestApp.tap(main.findViewById(R.id.commonTabView1));
        // a tap on the tag's marker opens its sheet
        Tags.waitFor(() -> MapsHost.maps().stream().flatMap(m -> m.markers().stream()).anyMatch(k -> !k.removed));
        for (MapsHost.HostMap m : MapsHost.maps()) {
            m.markers().stream().filter(k -> !k.removed).findFirst().ifPresent(m::tap); // a drawn marker: no view to touch
        }
        Tags.pass(300);

        // the tag tells 85%: the sheet shows the step that getBatteryLevel gives for it
        tag.notify(FakeTag.uuid("180F"), FakeTag.uuid("2A19"), new byte[]{85});
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).getController().getObjectProfile().getBatteryLevel() == 85);
        Tags.pass(300);
        List<MethodCall> sent = FlutterEngineCache.getInstance().get(DeviceRegistry.engineId()).getDartExecutor()
                .getSentMethodCalls(DeviceRegistry.channelName());
        Object level = null;
        for (MethodCall call : sent) {
            if (call.method.equals("updateBatteryLevel")) {
                level = call.arguments;
            }
        }
        assertEquals(75, level);
    }
}
