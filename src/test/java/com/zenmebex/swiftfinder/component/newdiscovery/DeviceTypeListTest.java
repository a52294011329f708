package com.zenmebex.swiftfinder.component.newdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.databinding.ItemDeviceListPartnerBinding;
import com.zenmebex.swiftfinder.databinding.ItemNormalDeviceTypeBinding;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
@Config(shadows = PlayServices.class)
public class DeviceTypeListTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Lays the list out tall enough for every row and returns the rows' views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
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

    /** Starts the screen that host's last startActivity asked for. */
    static <T extends Activity> ActivityController<T> started(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void typesFromTheConfigurationOpenTheScanForTheirType() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceTypeListActivity.open(main);
        ActivityController<DeviceTypeListActivity> screen = started(main, DeviceTypeListActivity.class);
        DeviceTypeListActivity activity = screen.get();

        // the scan types, the other types and the partners, under their titles (configuration.json,
        // the app configuration's partner list)
        List<View> rows = rows(activity.findViewById(R.id.rv_device_type));
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            names.add(text(row));
        }
        assertEquals(Arrays.asList(activity.getString(R.string.scan_type_tag), activity.getString(R.string.scan_type_car_charger),
                activity.getString(R.string.scan_type_wireless_car_charger), activity.getString(R.string.scan_type_smart_helmet),
                activity.getString(R.string.device_type_list_other_title), activity.getString(R.string.scan_type_phone_charger),
                activity.getString(R.string.device_type_list_partner_title), "Partner tags"), names);

        // a type opens the scan for that type
        rows.get(0).performClick();
        assertEquals(NewSimplyAddDeviceActivity.TYPE_TAG, shadowOf(activity).getNextStartedActivity()
                .getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));
        rows.get(5).performClick();
        Intent phoneCharger = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSimplyAddDeviceActivity.class.getName(), phoneCharger.getComponent().getClassName());
        assertEquals(NewSimplyAddDeviceActivity.TYPE_SMART_PHONE_CHARGE,
                phoneCharger.getIntExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, -1));

        // the partner (it makes tags only: its car-charger list is empty) opens its own list: the
        // tag types with its models, no car-charger type
        rows.get(7).performClick();
        ActivityController<PartnerDeviceTypeListActivity> partner = started(activity, PartnerDeviceTypeListActivity.class);
        List<View> partnerRows = rows(partner.get().findViewById(R.id.rv_partner_device_type));
        assertEquals(2, partnerRows.size());
        assertEquals(partner.get().getString(R.string.scan_type_tag), text(partnerRows.get(0)));
        assertEquals(partner.get().getString(R.string.scan_type_smart_helmet), text(partnerRows.get(1)));
        LinearLayout models = ItemNormalDeviceTypeBinding.bind(partnerRows.get(0)).detailContainer;
        assertEquals("SF_Tag", ((TextView) models.getChildAt(0)).getText().toString());
        // its tag type scans for its models only
        partnerRows.get(0).performClick();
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
