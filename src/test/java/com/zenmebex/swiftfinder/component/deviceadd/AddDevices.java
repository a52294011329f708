package com.zenmebex.swiftfinder.component.deviceadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.newdiscovery.DeviceTypeListActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Random;

/**
 * What the add-device tests share: the app signed in as the test's own user, a phone ready to
 * scan, new tags in the room, and the add screen that a row of the device-type list opens, up to
 * the tap on a found device.
 */
public final class AddDevices {

    private AddDevices() {
    }

    /** The app signs in as a new user named name, as the sign-in screen does. */
    public static void signIn(String name) {
        TestApp.signIn(name);
    }

    /**
     * Bluetooth on, permissions granted, and no scan left running from an earlier test. The add
     * screens animate their instructions for ever: frames are drawn only as the test lets time
     * pass, so that waiting for the screen to settle ends.
     */
    public static void phoneReady() {
        Tags.phoneReady();
        ShadowChoreographer.setPaused(true);
    }

    public static String newAddress() {
        Random r = new Random();
        return String.format("C4:7C:8E:%02X:%02X:%02X", r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    /** A tag of the app's configuration ("SF_Tag") near the phone. */
    public static FakeTag newTag() {
        return new FakeTag(newAddress(), "SF_Tag", new byte[]{0x59, 0x00, 0x21, 0x43, 0x65});
    }

    /**
     * The screen that the add screens start from: the device-type list, as the main screen's "+"
     * opens it (DeviceTypeListActivity.open: no extras).
     */
    public static DeviceTypeListActivity host() {
        return Robolectric.buildActivity(DeviceTypeListActivity.class).setup().get();
    }

    /**
     * The user taps the type list's row at position (0 tags, 1 car chargers, 5 phone chargers);
     * the add screen that it asks for starts.
     */
    public static ActivityController<NewSimplyAddDeviceActivity> addScreen(int position) {
        DeviceTypeListActivity types = host();
        RecyclerView list = types.findViewById(R.id.rv_device_type);
        list.scrollToPosition(position);
        Tags.pass(100);
        TestApp.tap(TestApp.onScreen(list.findViewHolderForAdapterPosition(position).itemView));
        return started(types, NewSimplyAddDeviceActivity.class);
    }

    /** Starts the screen of type that from asked for last. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The screen of type that from asked for last, drawn (after phoneReady, frames come as time passes). */
    public static <T extends Activity> ActivityController<T> drawn(Activity from, Class<T> type) {
        ActivityController<T> screen = started(from, type);
        Tags.pass(100);
        return screen;
    }

    /** The found devices listed on the add screen. */
    public static RecyclerView foundList(NewSimplyAddDeviceActivity screen) {
        return screen.recyclerView;
    }

    /**
     * The user looks at the list while the panel above it plays its animation and goes (1.2 s),
     * then taps the found device at position at the centre of its row. Time passes frame by frame:
     * Robolectric moves a view animation on by one frame delay at each frame, however long the step.
     */
    public static void tap(RecyclerView list, int position) {
        Tags.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        for (long t = 0; t < 1500; t += ShadowChoreographer.getFrameDelay().toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        TestApp.tap(TestApp.onScreen(((NearbyDeviceListAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(position)).rlDevice));
        Tags.pass(100);
    }

    /**
     * The add screen's scan runs; device advertises and is listed, the server says it can be added
     * here, and the user taps it.
     */
    public static void tapFound(NewSimplyAddDeviceActivity screen, FakeTag device) {
        Tags.pass(100);
        device.advertise(-50);
        RecyclerView found = foundList(screen);
        Tags.waitFor(() -> found.getAdapter().getItemCount() == 1);
        NearbyBluetoothModel model = ((NearbyDeviceListAdapter) found.getAdapter()).getDeviceList().get(0);
        Tags.waitFor(() -> model.getOwnerStatus() == 1);
        tap(found, 0);
    }

    /**
     * The type list's tag row opens the add screen for tags; the tag advertises and is listed; its
     * row is tapped and the tag connects; the add screen hands over to the name screen.
     */
    public static Intent addTag(FakeTag tag) {
        ActivityController<NewSimplyAddDeviceActivity> add = addScreen(0);
        tapFound(add.get(), tag);
        Tags.waitFor(() -> add.get().isFinishing());
        Intent edit = shadowOf(add.get()).getNextStartedActivity();
        add.pause().stop().destroy();
        return edit;
    }
}
