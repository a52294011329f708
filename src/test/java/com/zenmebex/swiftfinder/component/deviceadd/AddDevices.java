package com.zenmebex.swiftfinder.component.deviceadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Random;

/**
 * What the add-device tests share: the app signed in as the test's own user, a phone ready to
 * scan, new tags in the room, and the add screen that the tag list's "+" opens, up to the tap on
 * a found device.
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

    /** A screen that starts others, as the main screen or a list does. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the screen of type that from asked for last. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The found devices listed on the add screen. */
    public static RecyclerView foundList(NewSimplyAddDeviceActivity screen) {
        return screen.recyclerView;
    }

    /** The user taps the found device at position (its row's device area). */
    public static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ((NearbyDeviceListAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(position)).rlDevice.performClick();
    }

    /**
     * The tag list's "+" opens the add screen for tags; the tag advertises and is listed; its row
     * is tapped and the tag connects; the add screen hands over to the name screen.
     */
    public static Intent addTag(FakeTag tag) {
        Activity list = host();
        NewSimplyAddDeviceActivity.open(list, NewSimplyAddDeviceActivity.TYPE_TAG);
        ActivityController<NewSimplyAddDeviceActivity> add = started(list, NewSimplyAddDeviceActivity.class);
        Tags.pass(100);
        tag.advertise(-50);
        RecyclerView found = foundList(add.get());
        Tags.waitFor(() -> found.getAdapter().getItemCount() == 1);
        Tags.pass(500);
        tap(found, 0);
        Tags.waitFor(() -> add.get().isFinishing());
        Intent edit = shadowOf(add.get()).getNextStartedActivity();
        add.pause().stop().destroy();
        return edit;
    }
}
