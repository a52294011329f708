package com.zenmebex.swiftfinder.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;

import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gmshost.PlayServices;

/**
 * A Google voice search ("find my keys") names a tag: the app rings it and opens its detail
 * over the main screen; a name that no tag has falls back to the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class)
public class VoiceSearchTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    /** The system's voice search action (an outside intent: no screen of the app opens VoiceActivity). */
    private static Intent search(String query) {
        return new Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra(SearchManager.QUERY, query);
    }

    @Test
    public void spokenNameRingsThatTagAndOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        FakeTag tag = MainTests.keysInRange("main-m7");

        // a name that no tag has: a toast, and the app starts from its splash screen
        Robolectric.buildActivity(VoiceActivity.class, search("umbrella")).setup();
        assertEquals("umbrella is not found!", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(),
                StartTests.started(SplashActivity.class).getComponent().getClassName());
        assertTrue(tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());

        // the tag's name, in any case: it rings, and its detail opens over the main screen
        Robolectric.buildActivity(VoiceActivity.class, search("KEYS")).setup();
        Tags.waitFor(() -> !tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).isEmpty());
        assertArrayEquals(new byte[]{2}, tag.written(FakeTag.IMMEDIATE_ALERT, FakeTag.ALERT_LEVEL).get(0));
        List<String> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName() + " " + next.getStringExtra("objectId"));
        }
        assertTrue(started.contains(MainSwiftFinderActivity.class.getName() + " null"));
        assertTrue(started.contains(ThingDetailActivity.class.getName() + " be_ble-" + tag.address));
    }
}
