package com.zenmebex.swiftfinder.component.devicedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.things.ThingListFragment;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests of the screens that the main screen's lists open share: the main screen as the
 * app starts it (a phone without Play services: it opens on the tags tab), a row of the shown
 * list, and the screen a tap started, built from the intent it sent, as Android builds it.
 */
public final class FromMain {

    private FromMain() {
    }

    /** The main screen as the app starts it (MainActivity picks this build's variant). */
    public static MainSwiftFinderActivity mainScreen() {
        Tags.phoneReady();
        return Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The list of the main screen's shown tab (tags or cars). */
    public static RecyclerView list(MainSwiftFinderActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThingListFragment && f.isAdded() && !f.isHidden()) {
                return f.requireView().findViewById(R.id.add_thing_list);
            }
        }
        return null;
    }

    /** The row named name on the shown tab, once the list holds it, scrolled on screen. */
    public static View row(MainSwiftFinderActivity main, String name) {
        Tags.waitFor(() -> named(list(main), name) != null);
        return TestApp.onScreen(named(list(main), name));
    }

    private static View named(RecyclerView rows, String name) {
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.name);
            if (label != null && name.contentEquals(label.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The screen of type that from started last, built from the intent it sent. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
