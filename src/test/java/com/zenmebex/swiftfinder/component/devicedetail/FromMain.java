package com.zenmebex.swiftfinder.component.devicedetail;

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

/**
 * What the tests of the screens that the main screen's lists open share: the main screen as the
 * app starts it (a phone without Play services: it opens on the tags tab), a row of the shown
 * list.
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
        Tags.waitFor(() -> rowNamed(list(main), name) != null);
        return TestApp.onScreen(rowNamed(list(main), name));
    }

    /** The drawn row of rows whose name is name, or null. */
    public static View rowNamed(RecyclerView rows, String name) {
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.name);
            if (label != null && name.contentEquals(label.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
