package com.zenmebex.swiftfinder.component.things;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.QueryObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagActivity;
import com.zenmebex.swiftfinder.component.slientmode.SepAlertSettingActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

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
 * The tags tab lists the user's tags from the synced objects; a row rings its tag, opens the
 * separation alert, the editor and the tag's detail, and deletes the tag on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class ThingsTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    private static Intent startedFrom(MainSwiftFinderActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tagsTabListsRingsEditsOpensAndDeletesTheUsersTag() {
        Application app = RuntimeEnvironment.getApplication();
        Tags.phoneReady();
        MainTests.signIn("main-m3");
        FakeTag tag = MainTests.newTag();
        String keys = MainTests.addTag(tag, "Keys", false);

        // the main screen as the app starts it (MainActivity picks this build's variant)
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();
        TestApp.tap(main.findViewById(R.id.commonTabView2));
        ThingListFragment list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThingListFragment && !fragment.isHidden()) {
                list = (ThingListFragment) fragment;
            }
        }
        assertNotNull(list);
        RecyclerView rows = list.requireView().findViewById(R.id.add_thing_list);
        // the main screen's sync brings the tag the user added elsewhere
        View row = MainTests.row(main, "Keys");
        TestApp.tap(row.findViewById(R.id.left_triangle));
        assertEquals(View.VISIBLE, row.findViewById(R.id.things_action_view).getVisibility());

        // out of range, the ring button does nothing
        TestApp.tap(row.findViewById(R.id.things_second_icon));
        Tags.pass(300);
        assertTrue(tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());
        // once the tag is in range the app's scan connects it, and the button rings it
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());
        TestApp.tap(row.findViewById(R.id.things_second_icon));
        Tags.waitFor(() -> !tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());
        assertArrayEquals(new byte[]{2}, tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).get(0));
        TestApp.tap(row.findViewById(R.id.things_second_icon));
        Tags.waitFor(() -> tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).size() == 2);

        // separation alert, edit and the detail screen open for this tag
        TestApp.tap(row.findViewById(R.id.things_first_icon));
        Intent alert = startedFrom(main);
        assertEquals(SepAlertSettingActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(keys, alert.getStringExtra("objectId"));
        TestApp.tap(row.findViewById(R.id.things_third_icon));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditTagActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(keys, edit.getStringExtra(EditTagActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID));
        TestApp.tap(row.findViewById(R.id.things_close));
        TestApp.tap(row);
        Intent detail = startedFrom(main);
        assertEquals(ThingDetailActivity.class.getName(), detail.getComponent().getClassName());
        ThingDetailActivity screen = Robolectric.buildActivity(ThingDetailActivity.class, detail).setup().get();
        assertEquals("Keys", ((TextView) screen.findViewById(R.id.text_device_name)).getText().toString());
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());

        // delete: confirmed, removed on the server and from the list
        TestApp.tap(row.findViewById(R.id.left_triangle));
        TestApp.tap(row.findViewById(R.id.things_fourth_icon));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TestApp.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Tags.waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys) == null);
        Tags.waitFor(() -> MainTests.rowNamed(rows, "Keys") == null);
        assertNull(BLEManager.getInstance().getDevice(keys));
        QueryObjectResponse query = HttpHelper.getApiService().queryObject(ReqParamUtil.getQueryObjectParam(keys))
                .toBlocking().first();
        assertTrue(query.getSfObjList() == null || query.getSfObjList().isEmpty());
    }

    @Test
    public void aNewTagThatConnectsKeepsWhenItWasLastSeen() {
        FakeTag tag = MainTests.keysInRange("main-m3-seen");
        String keys = "be_ble-" + tag.address;
        assertTrue(DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys).getLastSeenTime() > 0);
    }
}
