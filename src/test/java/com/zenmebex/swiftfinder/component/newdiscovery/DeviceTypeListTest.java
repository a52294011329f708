package com.zenmebex.swiftfinder.component.newdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.databinding.ItemDeviceListPartnerBinding;
import com.zenmebex.swiftfinder.databinding.ItemNormalDeviceTypeBinding;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.AddDeviceEvent;
import gmshost.PlayServices;

/**
 * The device-type list that the main screen's "add" opens, built from the app's configuration,
 * and the partner's list; a row opens the scan for its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class DeviceTypeListTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The list's row at position, scrolled onto the screen as a finger scrolls it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return TestApp.onScreen(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The names of the list's rows, top to bottom. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i)));
        }
        return names;
    }

    /** The name of a row (a type, a partner) or its text (a section title). */
    static String text(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        if (row instanceof RelativeLayout) {
            return ItemDeviceListPartnerBinding.bind(row).nameText.getText().toString();
        }
        return ItemNormalDeviceTypeBinding.bind(row).nameText.getText().toString();
    }

    @Test
    public void typesFromTheConfigurationOpenTheScanForTheirType() {
        Tags.phoneReady();
        MainTests.signIn("d1-types");
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // the tags tab's "+" opens the device-type list
        TestApp.tap(main.findViewById(R.id.tv_add));
        ActivityController<DeviceTypeListActivity> screen = AddDevices.started(main, DeviceTypeListActivity.class);
        DeviceTypeListActivity activity = screen.get();

        // the scan types, the other types and the partners, under their titles (configuration.json,
        // the app configuration's partner list)
        RecyclerView list = activity.findViewById(R.id.rv_device_type);
        assertEquals(Arrays.asList(activity.getString(R.string.scan_type_tag), activity.getString(R.string.scan_type_car_charger),
                activity.getString(R.string.scan_type_wireless_car_charger), activity.getString(R.string.scan_type_smart_helmet),
                activity.getString(R.string.device_type_list_other_title), activity.getString(R.string.scan_type_phone_charger),
                activity.getString(R.string.device_type_list_partner_title), "Partner tags"), names(list));

        // a type opens the scan for that type
        TestApp.tap(row(list, 0));
        assertEquals(NewSimplyAddDeviceActivity.TYPE_TAG, shadowOf(activity).getNextStartedActivity()
                .getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));
        TestApp.tap(row(list, 5));
        Intent phoneCharger = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSimplyAddDeviceActivity.class.getName(), phoneCharger.getComponent().getClassName());
        assertEquals(NewSimplyAddDeviceActivity.TYPE_SMART_PHONE_CHARGE,
                phoneCharger.getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));

        // the partner (it makes tags only: its car-charger list is empty) opens its own list: the
        // tag types with its models, no car-charger type
        TestApp.tap(row(list, 7));
        ActivityController<PartnerDeviceTypeListActivity> partner = AddDevices.started(activity, PartnerDeviceTypeListActivity.class);
        RecyclerView partnerList = partner.get().findViewById(R.id.rv_partner_device_type);
        assertEquals(Arrays.asList(partner.get().getString(R.string.scan_type_tag),
                partner.get().getString(R.string.scan_type_smart_helmet)), names(partnerList));
        LinearLayout models = ItemNormalDeviceTypeBinding.bind(row(partnerList, 0)).detailContainer;
        assertEquals("SF_Tag", ((TextView) models.getChildAt(0)).getText().toString());
        // its tag type scans for its models only
        TestApp.tap(row(partnerList, 0));
        Intent scan = shadowOf(partner.get()).getNextStartedActivity();
        assertNotNull(scan);
        assertEquals(NewSimplyAddDeviceActivity.TYPE_TAG, scan.getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));
        assertEquals(Arrays.asList("SF_Tag"), scan.getStringArrayListExtra(NewSimplyAddDeviceActivity.EXTRA_PARTNER_TYPES));

        // once a device is added, both lists close
        EventBus.getDefault().post(new AddDeviceEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(partner.get().isFinishing());
    }
}
