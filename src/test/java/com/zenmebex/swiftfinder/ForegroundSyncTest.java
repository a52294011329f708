package com.zenmebex.swiftfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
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
import org.robolectric.shadows.ShadowDialog;

import gmshost.PlayServices;

/**
 * Coming back to the app syncs the user's tags (SFApplication's foreground listener sends
 * sf_object/sync): what another phone changed meanwhile shows here. Two tests, so that one of them
 * runs where an earlier test's app ran, as each test's app sees the foreground of its own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class ForegroundSyncTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * The user opens the app from the launcher and, once the main screen has the tag keys (added
     * on another phone), leaves the app; returns the main screen, to come back to.
     */
    private static ActivityController<MainSwiftFinderActivity> openAndLeave(String keys) {
        ActivityController<MainSwiftFinderActivity> main = StartTests.openTheApp();
        Tags.waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys) != null);
        main.pause().stop();
        Tags.pass(1000);
        return main;
    }

    @Test
    public void aTagAddedElsewhereMeanwhileShows() {
        MainTests.signIn("fg-add");
        ActivityController<MainSwiftFinderActivity> main = openAndLeave(MainTests.addTag(MainTests.newTag(), "Keys", false));
        String wallet = MainTests.addTag(MainTests.newTag(), "Wallet", false);
        main.restart().start().resume();
        Tags.waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById(wallet) != null);
    }

    @Test
    public void aTagRemovedElsewhereMeanwhileGoes() {
        MainTests.signIn("fg-delete");
        String keys = MainTests.addTag(MainTests.newTag(), "Keys", false);
        ActivityController<MainSwiftFinderActivity> main = openAndLeave(keys);
        assertEquals(0, HttpHelper.getApiService().deleteObject(ReqParamUtil.getDeleteParam(keys))
                .toBlocking().first().getStatusCode());
        main.restart().start().resume();
        Tags.waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById(keys) == null);
    }

    @Test
    public void comingBackWithBluetoothOffWarnsOfIt() {
        Tags.phoneReady();
        MainTests.signIn("fg-bluetooth");
        String keys = MainTests.addTag(MainTests.newTag(), "Keys", true);
        BLEManager.getInstance().syncOwnerDevices();
        ActivityController<MainSwiftFinderActivity> main = openAndLeave(keys);
        // meanwhile the user switched Bluetooth off
        Tags.bluetooth(false);
        main.restart().start().resume();
        Tags.pass(200);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        assertEquals(main.get().getString(R.string.bluetooth_closed),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
