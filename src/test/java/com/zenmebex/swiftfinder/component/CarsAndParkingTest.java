package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.drive.DriveTests.signIn;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.tap;
import static com.zenmebex.swiftfinder.component.drive.DriveTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.devicedetail.LocationDetailsActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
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

/**
 * C1: a car is made from the cars list's "create" tile (first with a blank name, which the screen
 * refuses), saved on the server, and its parking spot is noted on the car's parking page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class CarsAndParkingTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static SFObjectProfile carNamed(String name) {
        for (SFObjectProfile profile : DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
            if (name.equals(profile.getObjectName())) {
                return profile;
            }
        }
        return null;
    }

    @Test
    public void aCarNamedOnTheSecondTryIsSavedAndItsParkingSpotNoted() {
        signIn("driver-c1");
        Context app = RuntimeEnvironment.getApplication();
        // the create tile opens CreateCarActivity.open(activity, true, null, null)
        Intent create = new Intent(app, CreateCarActivity.class).putExtra("extra_can_untied", true);
        ActivityController<CreateCarActivity> creating = Robolectric.buildActivity(CreateCarActivity.class, create).setup();
        CreateCarActivity screen = creating.get();
        int objects = DataModel.getInstance().getSfObjectHelper().getSfObjects().size();
        ((EditText) screen.findViewById(R.id.cet_object_name)).setText("   ");
        ((EditText) screen.findViewById(R.id.cet_license_plate)).setText("KA-4711");
        tap(screen.findViewById(R.id.tv_save));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof ActionDialog && refused.isShowing());
        tap(refused.findViewById(R.id.btn_confirm));
        assertFalse(screen.isFinishing());
        assertEquals(objects, DataModel.getInstance().getSfObjectHelper().getSfObjects().size());

        ((EditText) screen.findViewById(R.id.cet_object_name)).setText("Blue van");
        tap(screen.findViewById(R.id.tv_save));
        waitFor(screen::isFinishing);
        SFObjectProfile car = carNamed("Blue van");
        assertNotNull(car);
        assertTrue(car.getObjectId().startsWith("bp_ble-"));
        assertEquals("KA-4711", car.getExtendedAttributes().getCarInfo().getLicensePlate());
        creating.pause().stop().destroy();

        // the car's row opens its parking page (ParkingDetailsActivity.open with the car's id);
        // without a device the page is the plain locator, where the spot is noted
        Intent open = new Intent(app, ParkingDetailsActivity.class)
                .putExtra(ParkingDetailsActivity.DEVICE_ID, car.getObjectId());
        ActivityController<ParkingDetailsActivity> parking = Robolectric.buildActivity(ParkingDetailsActivity.class, open).setup();
        tap(parking.get().findViewById(R.id.tv_carLocationFragment_locationDetails));
        Intent noteIntent = shadowOf(parking.get()).getNextStartedActivityForResult().intent;
        assertEquals(LocationDetailsActivity.class.getName(), noteIntent.getComponent().getClassName());
        ActivityController<LocationDetailsActivity> noting = Robolectric.buildActivity(LocationDetailsActivity.class, noteIntent).setup();
        ((EditText) noting.get().findViewById(R.id.et_floor)).setText("B2");
        ((EditText) noting.get().findViewById(R.id.et_floor_details)).setText("next to the lift");
        tap(noting.get().findViewById(R.id.btn_save));
        assertTrue(noting.get().isFinishing());
        shadowOf(parking.get()).receiveResult(noteIntent, Activity.RESULT_OK, shadowOf(noting.get()).getResultIntent());

        assertEquals("B2", car.getLastSeenFloor());
        assertEquals("next to the lift", car.getLastSeenPlace());
        noting.pause().stop().destroy();
        parking.pause().stop().destroy();
    }
}
