package com.zenmebex.swiftfinder.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.map.MapFragment;
import com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail.ObjectDetailBottomFragment;
import com.zenmebex.swiftfinder.util.DialogDragUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bridge.DeviceRegistry;
import gmshost.ShadowLocationServices;
import gmshost.ShadowMapsCreator;
import io.flutter.plugin.common.MethodCall;

/**
 * The object-detail sheet on the map: calls arriving on the sheet's own channel post the events
 * that open the map's pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapsCreator.class, ShadowLocationServices.class})
public class ObjectDetailSheetTest {

    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static FlutterScreensTest.Answer dartCalls(ObjectDetailBottomFragment sheet, String method) {
        FlutterScreensTest.Answer answer = new FlutterScreensTest.Answer();
        sheet.getFlutterEngine().getDartExecutor()
                .handleMethodCall(DeviceRegistry.channelName(), new MethodCall(method, null), answer);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void sheetCallsOpenTheMapsSettingsAndAlertsPages() throws Exception {
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class).setup().get();
        main.findViewById(R.id.commonTabView1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment map = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                map = (MapFragment) fragment;
            }
        }
        // the map adds the sheet under this tag, with the selected object's id and picture
        Bundle arguments = new Bundle();
        arguments.putString("objectId", "sf_tag_ble-AA:BB:CC:DD:EE:02");
        arguments.putString("ImagePath", "");
        DialogDragUtil.Companion.showFragment("ObjectDetailBottomFragment", map,
                ObjectDetailBottomFragment.class, R.id.clObjectDetailBottom, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        ObjectDetailBottomFragment sheet = (ObjectDetailBottomFragment)
                map.getChildFragmentManager().findFragmentByTag("ObjectDetailBottomFragment");

        assertTrue(dartCalls(sheet, "goSettings").answered);
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.rlSettingHeader).getVisibility());
        assertTrue(dartCalls(sheet, "goAlerts").answered);
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.rlAlertsHeader).getVisibility());
    }
}
