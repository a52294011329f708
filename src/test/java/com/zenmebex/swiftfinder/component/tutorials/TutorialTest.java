package com.zenmebex.swiftfinder.component.tutorials;

import static com.zenmebex.swiftfinder.component.StartTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The first-run tour. Its five pages are paged with Next to the last one, where Get started
 * takes a user who has not signed in to the sign-in screen. (The tour's privacy dialog belongs to
 * the safety-abroad build: this build's tour does not show it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class TutorialTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void pagesToTheEndAndGoesOnToSignIn() {
        // no screen this build shows opens it (the splash does in the legacy build only): it starts by its own intent
        ActivityController<TutorialActivity> tour = Robolectric.buildActivity(TutorialActivity.class).setup();
        TutorialActivity activity = tour.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());

        View next = activity.findViewById(R.id.tv_next);
        for (int page = 1; page < 5; page++) {
            TestApp.tap(next);
            assertEquals(page, pager.getCurrentItem());
        }
        // on the last page Next has nothing left to show
        TestApp.tap(next);
        assertEquals(4, pager.getCurrentItem());

        TestApp.tap(activity.findViewById(R.id.tv_get_start));
        assertNotNull(started(WxLoginActivity.class));
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceHelper.getInstance(activity).getBoolean("new_feature_view", true));
    }
}
