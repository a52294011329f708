package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.ble.Tags.pass;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.shownTab;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.family.adapter.PlaceAdapter;
import com.zenmebex.swiftfinder.component.family.fragment.PlacesFragment;
import com.zenmebex.swiftfinder.component.family.model.PlaceMultiItemModel;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import app.geofence.PlaceStore;
import gmshost.PlayServices;

/**
 * From the places tab of the main screen the user adds a place (familysafe/placeadd), first
 * without a name, then picked from the place search, sees it listed, and deletes it from its
 * detail screen (familysafe/placedelete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.class, PlacesTest.PlaceFinder.class}, qualifiers = TestApp.PHONE)
public class PlacesTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    /**
     * The phone's geocoding service: it knows one place, by its name and by where it is (there, with
     * its street address).
     */
    @Implements(Geocoder.class)
    public static class PlaceFinder {
        private static Address grandmas() {
            Address a = new Address(Locale.US);
            a.setFeatureName("Grandma's");
            a.setLocality("Springfield");
            a.setAdminArea("Illinois");
            a.setCountryName("USA");
            a.setLatitude(39.80);
            a.setLongitude(-89.64);
            return a;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            return "Grandma's".startsWith(name) ? List.of(grandmas()) : List.of();
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address there = grandmas();
            there.setAddressLine(0, "12 Elm St, Springfield, IL 62701, USA");
            return Math.abs(latitude - 39.80) < 0.001 && Math.abs(longitude + 89.64) < 0.001 ? List.of(there) : List.of();
        }
    }

    private static PlacesModel placeNamed(PlaceAdapter adapter, String name) {
        for (PlaceMultiItemModel m : adapter.getData()) {
            if (m.getItemType() == 1 && name.equals(m.getPlacesModel().getName())) {
                return m.getPlacesModel();
            }
        }
        return null;
    }

    @Test
    public void aPlaceIsAddedOnlyWithANameThenListedAndDeleted() {
        signIn("owner-f4");
        ActivityController<MainSafetyActivity> tab = mainScreen(R.id.tab_2);
        RecyclerView list = shownTab(tab.get(), PlacesFragment.class).getView().findViewById(R.id.recyclerview);
        PlaceAdapter adapter = (PlaceAdapter) list.getAdapter();

        // the title row's "add place"
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_add));
        ActivityController<AddPlaceActivity> adding = StartTests.startWhenStarted(AddPlaceActivity.class);
        TextView name = adding.get().findViewById(R.id.et_address);
        // the screen names the place after the map centre's address once its lookup is back; the user clears it
        waitFor(() -> name.length() > 0);
        name.setText("");
        tap(adding.get().findViewById(R.id.tv_add));
        // no name: nothing is sent and the screen stays
        pass(500);
        assertFalse(adding.get().isFinishing());
        assertTrue(HttpHelper.getApiService().getListPlace(PlaceReqParamUtil.getListPlace()).toBlocking().first()
                .getSfPlaceList().isEmpty());

        // the place is picked from the search instead (no place search ran before it): the screen
        // shows it as the fetch gave it, named as the search listed it
        tap(adding.get().findViewById(R.id.ll_address_desc));
        Intent search = StartTests.waitForStarted(AutocompleteActivity.class);
        ActivityController<AutocompleteActivity> searching = Robolectric.buildActivity(AutocompleteActivity.class, search).setup();
        ViewGroup searchScreen = (ViewGroup) searching.get().findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) searchScreen.getChildAt(0)).getChildAt(0)).setText("Grandma");
        ListView found = (ListView) ((ViewGroup) searchScreen.getChildAt(0)).getChildAt(1);
        waitFor(() -> found.getChildCount() == 1);
        tap(found.getChildAt(0));
        waitFor(() -> searching.get().isFinishing());
        shadowOf(adding.get()).receiveResult(search, Activity.RESULT_OK, shadowOf(searching.get()).getResultIntent());
        assertEquals("Grandma's", name.getText().toString());
        assertEquals("Grandma's", ((TextView) adding.get().findViewById(R.id.tv_address_short)).getText().toString());
        assertEquals("Grandma's, Springfield, Illinois, USA",
                ((TextView) adding.get().findViewById(R.id.tv_address_detail)).getText().toString());
        // the map moves there and the place's neighbourhood is looked up (its reply lands on the screen)
        pass(1000);
        tap(adding.get().findViewById(R.id.tv_add));
        waitFor(() -> adding.get().isFinishing());
        // the tab fetched the list again after the add
        waitFor(() -> placeNamed(adapter, "Grandma's") != null);
        PlacesModel added = placeNamed(adapter, "Grandma's");
        assertTrue(PlaceStore.getInstance().getAllPlaces().contains(added));
        adding.pause().stop().destroy();

        // its row opens its detail screen, which deletes it
        tap(MainTests.rowNamed(list, "Grandma's").findViewById(R.id.name));
        ActivityController<PlaceDetailActivity> detail = StartTests.startWhenStarted(PlaceDetailActivity.class);
        tap(detail.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitFor(() -> detail.get().isFinishing());
        waitFor(() -> placeNamed(adapter, "Grandma's") == null);
        detail.pause().stop().destroy();
        tab.pause().stop().destroy();
    }
}
