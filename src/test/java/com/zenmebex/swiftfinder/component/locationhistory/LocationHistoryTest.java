package com.zenmebex.swiftfinder.component.locationhistory;

import static com.zenmebex.swiftfinder.component.map.MapTest.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.HistoryLocationResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.map.MapTest;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import gmshost.LocationHost;
import gmshost.MapsHost;
import gmshost.PlayServices;

/**
 * A tag's location history comes from the server; turning history off keeps or deletes it as
 * the chosen button says, and "delete all" empties it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class LocationHistoryTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    /** The question the screen asks last (its loading dialog may show over it meanwhile). */
    private static AlertDialog question() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no question shown");
    }

    /** Waits until the screen has its answer: no dialog (its loading one included) is showing. */
    private static void settled() {
        Tags.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static int serverHistory(String objectId) {
        long now = System.currentTimeMillis();
        HistoryLocationResponse response = HttpHelper.getApiService().getHistoryLocation(
                ReqParamUtil.getHistoryLocationParam(objectId, now - 86400000L, now + 60000L)).toBlocking().first();
        return response.getLocationList() == null ? 0 : response.getLocationList().size();
    }

    /**
     * The user's tag, with where it was last seen at two places uploaded as the tag's controller does
     * when it goes out of range.
     */
    private static String keysSeenAtTwoPlaces(String user) {
        String keys = MapTest.signedInWithKeys(user, MainTests.newTag());
        SFController controller = BLEManager.getInstance().getDevice(keys).getController();
        for (Location seen : new Location[]{at(51.5014, -0.1419), at(51.5081, -0.0759)}) {
            controller.setLastSeenLocation(seen);
            UpdateAndSyncApiUtil.getInstance().updateLocation(keys);
            Tags.pass(300);
        }
        Tags.waitFor(() -> serverHistory(keys) == 2);
        return keys;
    }

    @Test
    public void historyIsShownKeptWhenTurnedOffAndDeletedOnRequest() {
        LocationHost.setLastLocation(at(51.5007, -0.1246));
        String keys = keysSeenAtTwoPlaces("main-m5");

        // the tag's row on the main screen's tags tab opens its detail; the history button on its
        // locator page opens the screen for the tag
        MainSwiftFinderActivity main = MainTests.mainScreen();
        TestApp.tap(MainTests.row(main, "Keys"));
        ThingDetailActivity detail = AddDevices.started(main, ThingDetailActivity.class).get();
        Tags.pass(200);
        TestApp.tap(detail.findViewById(R.id.iv_history_location));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(LocationHistoryActivity.class.getName(), open.getComponent().getClassName());
        LocationHistoryActivity screen = Robolectric.buildActivity(LocationHistoryActivity.class, open).setup().get();
        SwitchCompat history = screen.findViewById(R.id.history_switch);
        SFObjectProfile profile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys);
        Tags.waitFor(() -> screen.findViewById(R.id.tv_delete_all).isClickable());
        if (!history.isChecked()) {
            // recording is turned on from here (a new tag's flag starts off on the phone)
            TestApp.tap(history);
            Tags.waitFor(profile::isUpdateLocation);
            settled();
            assertTrue(history.isChecked());
        }

        // "Turn off" stops the recording and keeps what is recorded
        TestApp.tap(history);
        TestApp.tap(question().getButton(DialogInterface.BUTTON_POSITIVE));
        Tags.waitFor(() -> !profile.isUpdateLocation());
        settled();
        assertFalse(history.isChecked());
        assertEquals(2, serverHistory(keys));

        // on again, then "delete all" empties it
        TestApp.tap(history);
        Tags.waitFor(profile::isUpdateLocation);
        settled();
        assertTrue(history.isChecked());
        TestApp.tap(screen.findViewById(R.id.tv_delete_all));
        TestApp.tap(question().getButton(DialogInterface.BUTTON_POSITIVE));
        Tags.waitFor(() -> serverHistory(keys) == 0);
        Tags.waitFor(() -> !screen.findViewById(R.id.tv_delete_all).isClickable());
    }

    @Test
    public void theStayOfAConnectedTagShowsItsTimes() {
        LocationHost.setLastLocation(at(51.5007, -0.1246));
        FakeTag tag = MainTests.keysInRange("main-m5-connected");
        String keys = "be_ble-" + tag.address;
        // two places near the phone, uploaded while the tag is connected
        SFController controller = BLEManager.getInstance().getDevice(keys).getController();
        for (Location seen : new Location[]{at(51.5010, -0.1250), at(51.5012, -0.1240)}) {
            controller.setLastSeenLocation(seen);
            UpdateAndSyncApiUtil.getInstance().updateLocation(keys);
            Tags.pass(300);
        }
        Tags.waitFor(() -> serverHistory(keys) >= 2);

        // the tag's locator page opens the screen for the tag
        MainSwiftFinderActivity main = MainTests.mainScreen();
        LocationHistoryActivity.open(main, keys);
        Intent open = shadowOf(main).getNextStartedActivity();
        int maps = MapsHost.maps().size();
        LocationHistoryActivity screen = Robolectric.buildActivity(LocationHistoryActivity.class, open).setup().get();
        // the screen's map has one marker, for the stay where the tag is now; tapping it shows
        // the stay's times, from its first point to now
        Tags.waitFor(() -> MapsHost.maps().size() > maps && MapsHost.maps().get(maps).markers().size() == 1);
        settled();
        MapsHost.HostMap map = MapsHost.maps().get(maps);
        map.tap(map.markers().get(0));
        String shown = ((TextView) screen.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(shown, shown.endsWith(" - " + screen.getString(R.string.now)));
    }

    @Test
    public void historyIsShownBeforeThePhoneHasAFix() {
        LocationHost.setLastLocation(null);
        String keys = keysSeenAtTwoPlaces("main-m5-nofix");

        // the phone has no location yet when the history answer comes: the two places still show
        MainSwiftFinderActivity main = MainTests.mainScreen();
        TestApp.tap(MainTests.row(main, "Keys"));
        ThingDetailActivity detail = AddDevices.started(main, ThingDetailActivity.class).get();
        Tags.pass(200);
        TestApp.tap(detail.findViewById(R.id.iv_history_location));
        int maps = MapsHost.maps().size();
        LocationHistoryActivity screen = Robolectric.buildActivity(LocationHistoryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Tags.waitFor(() -> MapsHost.maps().size() > maps);
        settled();
        assertEquals(2, MapsHost.maps().get(maps).markers().size());
        assertTrue(screen.findViewById(R.id.tv_delete_all).isClickable());
    }
}
