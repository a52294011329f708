package com.zenmebex.swiftfinder.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.event.UnReadMsgCountEvent;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.family.FamilyTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gmshost.PlayServices;

/**
 * The app's start (MainActivity.open) picks this build's main screen, which shows its tabs,
 * the tags list, the mute sheet and the messages badge, and runs its start-up calls against the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    @Test
    public void mainScreenShowsItsTabsAndRunsItsStartUpCalls() {
        Application app = RuntimeEnvironment.getApplication();
        Tags.phoneReady();
        MainTests.signIn("main-m1");
        // a tag the user added from another phone: only the server knows it yet
        String keys = MainTests.addTag(MainTests.newTag(), "Keys", false);

        // the app's start: a second after the launcher's splash shows, it opens this build's main screen
        MainSwiftFinderActivity main = StartTests.openTheApp().get();

        // without Google Play services on the phone the older layout is kept (useNewVersion off):
        // no map and no settings tab, the tags tab first
        assertFalse(MainActivity.useNewVersion);
        assertEquals(View.GONE, main.findViewById(R.id.commonTabView1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.commonTabView2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.commonTabView3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.commonTabView4).getVisibility());
        assertNotNull(MainTests.list(main)); // the shown tab is a things list

        // start-up calls: the sync brings the other phone's tag, the fake calls and incidents arrive
        Tags.waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys) != null);
        assertEquals("Keys", DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys).getObjectName());
        Tags.waitFor(() -> !PreferenceHelper.getInstance(app).getString("fake_call_string", "").isEmpty());
        Tags.waitFor(() -> !((SFApplication) app).getShootingModels().isEmpty());

        // the tags list, below the header and above the tabs, draws the tag's row
        RecyclerView list = MainTests.list(main);
        Tags.waitFor(() -> MainTests.rowNamed(list, "Keys") != null);
        assertTrue(MainTests.rowNamed(list, "Keys").isShown());

        // the messages badge, on the tags tab: hidden until a count arrives
        TextView badge = main.findViewById(R.id.tv_badge_count);
        assertEquals(View.GONE, badge.getVisibility());
        EventBus.getDefault().post(new UnReadMsgCountEvent(120));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());

        // the mute sheet: all tags quiet for an hour
        assertTrue(main.showUnMute());
        TestApp.tap(main.findViewById(R.id.iv_mute));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestApp.tap(sheet.findViewById(R.id.tvMute1Hour));
        assertFalse(main.showUnMute());
        assertTrue(DataModel.getInstance().getUserHelper().getMuteUnitDate() > System.currentTimeMillis());

        // the other variants open as well; nothing in this build opens them (MainActivity.open and
        // getIntent pick the screen above), so each starts by its own intent
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(MainSafetyActivity.class).setup().get().isFinishing());
    }

    @Test
    public void theBadgeShowsTheUnreadMessagesThatTheServerHoldsAtStart() {
        // none: no badge
        MainTests.signIn("main-badge");
        MainSwiftFinderActivity main = StartTests.openTheApp().get();
        assertEquals(View.GONE, main.findViewById(R.id.tv_badge_count).getVisibility());

        // the user cares for a child whose SOS leaves a message; the user signs in again (the
        // sign-in screen's account/login, checked and applied) and the main screen starts with one unread
        FamilyTests.Phone child = new FamilyTests.Phone("main-badge-child");
        child.accept(FamilyTests.appInvites(2));
        JsonObject sos = new JsonObject();
        sos.addProperty("type", 1);
        assertEquals(0, child.call("sos/update", sos).get("status_code").getAsInt());
        LoginResponse again = HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()).toBlocking().first();
        assertTrue(again.success());
        again.doNext();
        main = StartTests.openTheApp().get();
        TextView badge = main.findViewById(R.id.tv_badge_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }
}
