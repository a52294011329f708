package com.zenmebex.swiftfinder.component.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail.ObjectDetailBottomFragment;
import com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail.ObjectDetailContentFragment;
import com.zenmebex.swiftfinder.flutter.fragment.map.place.PlaceDetailFragment;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.ShareLocationUtil;
import com.zenmebex.swiftfinder.view.MapTypeButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bridge.DeviceRegistry;
import event.NamedActionEvent;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import gmshost.LocationHost;
import gmshost.MapsHost;
import gmshost.PlayServices;

/**
 * The map tab shows the user's tags as markers; standard and satellite; a tap on each tag opens
 * its object-detail sheet, whose ringtone editor and quiet mode pages open; a long press on a place
 * opens the place sheet (a point with no place only says so), and so does a place found by the
 * place search; the safety-data layer shows the server's incidents. On a phone's screen, whose
 * pictures are decoded for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = TestApp.PHONE, shadows = {PlayServices.class, MapTest.PlaceFinder.class})
public class MapTest {

    /**
     * The phone's geocoding service: it knows the places a test puts here, within about 100 m and
     * by a part of their address.
     */
    @Implements(Geocoder.class)
    public static class PlaceFinder {
        static final List<Address> PLACES = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address place : PLACES) {
                if (found.size() < maxResults && Math.abs(place.getLatitude() - latitude) < 0.001
                        && Math.abs(place.getLongitude() - longitude) < 0.001) {
                    found.add(place);
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            return PLACES.stream().filter(place -> place.getAddressLine(0).contains(name)).limit(maxResults)
                    .collect(Collectors.toList());
        }
    }

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting; the phone
        // has Play services when the app starts
        TestServer.start();
        PlayServices.installed = true;
    }

    @AfterClass
    public static void playServicesGone() {
        PlayServices.installed = false;
    }

    @After
    public void noPlaces() {
        PlaceFinder.PLACES.clear();
    }

    /** A fix at la, lo, now. */
    public static Location at(double la, double lo) {
        Location location = new Location("gps");
        location.setLatitude(la);
        location.setLongitude(lo);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A map's marker at where, or null. */
    public static MapsHost.HostMarker markerAt(LatLng where) {
        for (MapsHost.HostMap map : MapsHost.maps()) {
            for (MapsHost.HostMarker marker : map.markers()) {
                // the map spreads things seen at one point by up to 0.00005 degrees
                if (marker.position != null && Math.abs(marker.position.latitude - where.latitude) < 1e-4
                        && Math.abs(marker.position.longitude - where.longitude) < 1e-4) {
                    return marker;
                }
            }
        }
        return null;
    }

    private static MapsHost.HostMap mapOf(MapsHost.HostMarker marker) {
        for (MapsHost.HostMap map : MapsHost.maps()) {
            if (map.markers().contains(marker)) {
                return map;
            }
        }
        return null;
    }

    /** On a ready phone, user signs in with tag, which they added as Keys; returns its object id. */
    public static String signedInWithKeys(String user, FakeTag tag) {
        Tags.phoneReady();
        MainTests.signIn(user);
        String keys = MainTests.addTag(tag, "Keys", true);
        BLEManager.getInstance().syncOwnerDevices();
        return keys;
    }

    /** The tag objectId was last seen at la, lo (its controller keeps it); returns the point. */
    public static LatLng seenAt(String objectId, double la, double lo) {
        SFController tag = BLEManager.getInstance().getDevice(objectId).getController();
        tag.setLastSeenLocation(at(la, lo));
        tag.saveObject();
        return new LatLng(la, lo);
    }

    /** The main screen's map tab. */
    public static MapFragment mapTab(MainSwiftFinderActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment && !fragment.isHidden()) {
                return (MapFragment) fragment;
            }
        }
        return null;
    }

    /** A place on Westminster Bridge Road, London. */
    private static Address bridgeRoad() {
        Address place = new Address(Locale.US);
        place.setAddressLine(0, "Westminster Bridge Rd, London SE1 7PB");
        place.setLocality("London");
        place.setCountryCode("GB");
        place.setLatitude(51.5008);
        place.setLongitude(-0.1177);
        return place;
    }

    /** The object-detail sheet's Dart side calls method on the sheet's channel. */
    /** The main screen's sheet of the tag seen at seen, opened by a tap on its marker. */
    public static ObjectDetailContentFragment tagSheet(MainSwiftFinderActivity main, LatLng seen) {
        Tags.waitFor(() -> markerAt(seen) != null);
        // the map is drawn by Play services, whose stand-in has no view to touch: the marker's tap
        mapOf(markerAt(seen)).tap(markerAt(seen));
        Tags.pass(300);
        return (ObjectDetailContentFragment)
                mapTab(main).getChildFragmentManager().findFragmentByTag("ObjectDetailContentFragment");
    }

    /** The sheet's Dart side calls method (no views here); returns the answer, or null for none. */
    public static Object sheetCalls(ObjectDetailContentFragment sheet, String method) {
        Object[] answer = new Object[1];
        sheet.getFlutterEngine().getDartExecutor().handleMethodCall(DeviceRegistry.channelName(),
                new MethodCall(method, null), new MethodChannel.Result() {
                    public void success(Object result) { answer[0] = result; }
                    public void error(String code, String message, Object details) { }
                    public void notImplemented() { }
                });
        Tags.pass(100);
        return answer[0];
    }

    @Test
    public void mapShowsTheTagOpensItsSheetAndFindsPlaces() {
        Application app = RuntimeEnvironment.getApplication();
        LocationHost.setLastLocation(at(51.5007, -0.1246));
        String keys = signedInWithKeys("main-m2", MainTests.newTag());
        String wallet = MainTests.addTag(MainTests.newTag(), "Wallet", true);
        BLEManager.getInstance().syncOwnerDevices();
        LatLng seen = seenAt(keys, 51.5033, -0.1195);
        LatLng walletSeen = seenAt(wallet, 51.5194, -0.1270);

        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();
        MapFragment mapTab = mapTab(main);
        assertNotNull(mapTab);

        // the tag is on the map where it was last seen
        Tags.waitFor(() -> markerAt(seen) != null);
        MapsHost.HostMarker marker = markerAt(seen);
        MapsHost.HostMap map = mapOf(marker);

        // the map-type panel: satellite, then standard again
        TestApp.tap(main.findViewById(R.id.iv_show_map_detail));
        Tags.pass(500);
        TestApp.tap(mapTab.requireView().findViewById(R.id.ll_map_satellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType());
        Tags.pass(100);
        TestApp.tap(mapTab.requireView().findViewById(R.id.ll_map_standard));
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType());

        // a tap on the tag opens its object-detail sheet
        map.tap(marker);
        Tags.pass(300);
        assertTrue(mapTab.getChildFragmentManager().findFragmentByTag("ObjectDetailContentFragment") instanceof ObjectDetailContentFragment);
        assertTrue(mapTab.getChildFragmentManager().findFragmentByTag("ObjectDetailBottomFragment") instanceof ObjectDetailBottomFragment);
        assertEquals("Keys", ((TextView) mapTab.requireView().findViewById(R.id.tv_tag_name)).getText().toString());

        // closed, a tap on the other tag opens its sheet
        TestApp.tap(mapTab.requireView().findViewById(R.id.iv_close_object_detail));
        Tags.pass(300);
        Tags.waitFor(() -> markerAt(walletSeen) != null);
        map.tap(markerAt(walletSeen));
        Tags.pass(300);
        assertEquals("Wallet", ((TextView) mapTab.requireView().findViewById(R.id.tv_tag_name)).getText().toString());

        // the sheet's ringtones page, then what its "add custom" row posts: the ringtone editor opens
        ObjectDetailContentFragment content = (ObjectDetailContentFragment)
                mapTab.getChildFragmentManager().findFragmentByTag("ObjectDetailContentFragment");
        sheetCalls(content, "goCustomRingtones");
        EventBus.getDefault().postSticky(new NamedActionEvent("goRingtoneEdit", null));
        Tags.pass(100);
        View editor = mapTab.requireView().findViewById(R.id.view_eidt_ringtone);
        assertTrue(editor.isShown());
        assertEquals(app.getString(R.string.new_ringtone),
                ((TextView) mapTab.requireView().findViewById(R.id.tv_object_setting_title)).getText().toString());
        TestApp.tap(editor.findViewById(R.id.play_text));
        TestApp.tap(editor.findViewById(R.id.stop_text));
        TestApp.tap(mapTab.requireView().findViewById(R.id.iv_back_object_setting));
        Tags.pass(500);
        assertFalse(mapTab.requireView().findViewById(R.id.cl_bottom_object_setting).isShown());

        // the sheet's quiet mode page: Wi-Fi quiet on chosen networks offers adding one, on any not
        sheetCalls(content, "goSlientMode");
        View addWifiZone = mapTab.requireView().findViewById(R.id.iv_add_silent_wifi_zone);
        TestApp.tap(mapTab.requireView().findViewById(R.id.rb_specified_wifi));
        assertTrue(addWifiZone.isShown());
        TestApp.tap(mapTab.requireView().findViewById(R.id.rb_any_wifi));
        assertFalse(addWifiZone.isShown());
        TestApp.tap(mapTab.requireView().findViewById(R.id.iv_silent_mode_back));
        EventBus.getDefault().removeAllStickyEvents();

        // a long press where there is no place only says so
        map.longPress(new LatLng(0.0, -30.0));
        assertEquals(app.getString(R.string.select_point_to_find_place), ShadowToast.getTextOfLatestToast());
        assertNull(mapTab.getChildFragmentManager().findFragmentByTag("PlaceDetailFragment"));

        // a long press on a place opens its sheet
        PlaceFinder.PLACES.add(bridgeRoad());
        map.longPress(new LatLng(51.5008, -0.1177));
        Tags.pass(300);
        assertTrue(mapTab.getChildFragmentManager().findFragmentByTag("PlaceDetailFragment") instanceof PlaceDetailFragment);
        assertEquals("London", ((TextView) mapTab.requireView().findViewById(R.id.tv_place_name)).getText().toString());
    }

    @Test
    public void aRingtoneChosenOnTheSheetIsKeptForATagAddedWithoutAttributes() {
        // Keys was added from another phone, whose request carried no extended attributes
        FakeTag tag = MainTests.newTag();
        Tags.phoneReady();
        MainTests.signIn("main-m2-ringtone");
        String keys = "be_ble-" + tag.address;
        SFObjectProfile profile = new SFObjectProfile();
        profile.setObjectId(keys);
        profile.setObjectName("Keys");
        profile.setAddress(tag.address);
        List<DeviceModel> devices = new ArrayList<>();
        devices.add(new DeviceModel(tag.name, tag.address));
        profile.setDeviceInfoList(devices);
        HttpHelper.getApiService().addObject(ReqParamUtil.getAddObjectParam(profile)).toBlocking().first();

        // the main screen's sync brings the tag, last seen on Westminster Bridge
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        MapFragment mapTab = mapTab(main);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys) != null);
        ObjectDetailContentFragment content = tagSheet(main, seenAt(keys, 51.5033, -0.1195));

        // the sheet's ringtones page: the second default tone is chosen, and the tag keeps it
        sheetCalls(content, "goCustomRingtones");
        RecyclerView list = mapTab.requireView().findViewById(R.id.rv_ringtone_list);
        List<RingtoneModel> defaults = DataModel.getInstance().getExternalUtils().getDefaultRingtoneList();
        Tags.waitFor(() -> list.getAdapter().getItemCount() == defaults.size() + 1);
        list.scrollToPosition(1);
        Tags.pass(100);
        TestApp.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(defaults.get(1).getId(), BLEManager.getInstance().getDevice(keys).getController()
                .getObjectProfile().getExtendedAttributes().getSelectedRingtoneId());
    }

    @Test
    public void aPlaceFoundByTheSearchOpensItsSheet() {
        PlaceFinder.PLACES.add(bridgeRoad());
        MainTests.signIn("main-m2-search");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        MapFragment mapTab = mapTab(main);
        // the search waits for the app's start-up check that Google is reachable
        Tags.waitFor(() -> PreferenceHelper.getInstance(main).getBoolean("google_accessibility", false));

        TestApp.tap(main.findViewById(R.id.iv_search));
        ((EditText) main.findViewById(R.id.et_search)).setText("Westminster Bridge");
        TestApp.tap(main.findViewById(R.id.tv_search));
        RecyclerView found = main.findViewById(R.id.rv_place);
        Tags.waitFor(() -> found.getChildCount() == 1);
        TestApp.tap(found.getChildAt(0));

        // the fetched place is marked on the map and its sheet opens
        LatLng there = new LatLng(51.5008, -0.1177);
        Tags.waitFor(() -> markerAt(there) != null);
        assertTrue(mapTab.getChildFragmentManager().findFragmentByTag("PlaceDetailFragment") instanceof PlaceDetailFragment);
        assertEquals("London", ((TextView) mapTab.requireView().findViewById(R.id.tv_place_name)).getText().toString());
    }

    @Test
    public void theTagsSheetAnswersItsSettingsPageWithTheTagsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        FakeTag tag = MainTests.newTag();
        String keys = signedInWithKeys("map-sheet-settings", tag);
        LatLng seen = seenAt(keys, 51.5033, -0.1195);
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();

        // the sheet's settings page is drawn by its Dart side (no views here): the call it makes for the address
        assertEquals(tag.address, sheetCalls(tagSheet(main, seen), "getDeviceMac"));
    }

    @Test
    public void aCountrySetOnAPlaceSheetBringsThatCountrysEmergencyNumbers() {
        PlaceFinder.PLACES.add(bridgeRoad());
        MainTests.signIn("map-set-country");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        MapFragment mapTab = mapTab(main);
        Tags.waitFor(() -> MapsHost.maps().size() == 1);
        // a long press on a place in Britain opens its sheet
        MapsHost.maps().get(0).longPress(new LatLng(51.5008, -0.1177));
        Tags.pass(300);
        PlaceDetailFragment sheet = (PlaceDetailFragment)
                mapTab.getChildFragmentManager().findFragmentByTag("PlaceDetailFragment");

        // the sheet's country choice is drawn by its Dart side (no views here): the call it makes for Japan
        String[] numbers = new String[1];
        sheet.getFlutterEngine().getDartExecutor().handleMethodCall(DeviceRegistry.channelName(),
                new MethodCall("setCountry", "JP"), new MethodChannel.Result() {
                    public void success(Object result) { numbers[0] = String.valueOf(result); }
                    public void error(String code, String message, Object details) { numbers[0] = code; }
                    public void notImplemented() { numbers[0] = "notImplemented"; }
                });
        Tags.waitFor(() -> numbers[0] != null);
        assertTrue(numbers[0], numbers[0].contains("\"country\":\"JP\""));
    }

    /**
     * The safety-data layer (ClusterMapPresenter): the incidents that the start-up requests bring
     * become markers, through android-maps-utils' ClusterManager and the app's item renderer, each
     * drawn with the incident picture.
     */
    @Test
    public void safetyDataShowsTheIncidentsAsMarkers() {
        MainTests.signIn("map-incidents");
        MainSwiftFinderActivity main = MainTests.mainScreen();

        // the start-up requests bring the server's incidents of the last day, which the app keeps
        Tags.waitFor(() -> SFApplication.getInstance().getShootingModels().size() == 2 && MapsHost.maps().size() == 1);
        List<ShootingModel> incidents = SFApplication.getInstance().getShootingModels();

        // the map-type panel's safety-data row switches the layer on
        TestApp.tap(main.findViewById(R.id.iv_show_map_detail));
        Tags.pass(500);
        TestApp.tap(main.findViewById(R.id.ll_safety_data));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_safety_data_chooser).getVisibility());
        MapsHost.HostMap map = MapsHost.maps().get(0);
        Tags.waitFor(() -> map.markers().size() == 2);

        Set<LatLng> shown = new HashSet<>();
        for (MapsHost.HostMarker marker : map.markers()) {
            shown.add(marker.position);
            assertTrue("each marker is drawn with the incident bitmap", marker.icon instanceof Bitmap);
        }
        Set<LatLng> expected = new HashSet<>();
        for (ShootingModel model : incidents) {
            expected.add(new LatLng(model.getLatitude(), model.getLongitude()));
        }
        assertEquals(expected, shown);
    }

    /**
     * With the safety-data layer on and no incident card shown, back is not held by the layer: the
     * first press closes the map-type panel, the next one reaches the main screen's exit prompt.
     */
    @Test
    public void backLeavesTheMapWhileTheSafetyDataLayerIsOn() {
        MainTests.signIn("map-incidents-back");
        MainSwiftFinderActivity main = MainTests.mainScreen();
        Tags.waitFor(() -> SFApplication.getInstance().getShootingModels().size() == 2 && MapsHost.maps().size() == 1);

        TestApp.tap(main.findViewById(R.id.iv_show_map_detail));
        Tags.pass(500);
        TestApp.tap(main.findViewById(R.id.ll_safety_data));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_safety_data_chooser).getVisibility());
        Tags.waitFor(() -> MapsHost.maps().get(0).markers().size() == 2);

        main.getOnBackPressedDispatcher().onBackPressed();
        Tags.pass(500);
        main.getOnBackPressedDispatcher().onBackPressed();
        Tags.pass(100);
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The standard/satellite switch shows its thumb under the chosen half: the first at the start,
     * the second once that is tapped. No screen in this build holds the switch: on a plain activity.
     */
    @Test
    public void theMapTypeSwitchShowsItsThumbUnderTheChosenHalf() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapTypeButton button = new MapTypeButton(activity);
        activity.setContentView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        Tags.pass(100);
        View thumb = button.getChildAt(0);
        assertTrue(thumb instanceof ImageView && thumb.isShown() && thumb.getWidth() == button.getWidth() / 2);

        TestApp.tap(((ViewGroup) button.getChildAt(1)).getChildAt(1));
        Tags.pass(1100);
        assertEquals(button.getWidth() / 2, thumb.getTranslationX(), 0);
    }

    /**
     * Sharing a place with no location after one with a location sends no location, not the
     * earlier one's. The locator pages of cars and tags open this sheet; here on a plain activity.
     */
    @Test
    public void sharingAPlaceWithNoLocationAfterAnotherSendsNotTheOthersLocation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareLocationUtil.showShareDialog(activity, "Blue van", 48.8584, 2.2945);
        ShadowDialog.getLatestDialog().dismiss();
        ShareLocationUtil.showShareDialog(activity, "Red car", 0, 0);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_items);
        items.performItemClick(null, 1, 1); // host limit: Robolectric puts this sheet's window below the display, so its rows are 0 wide
        Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertNull(sms.getStringExtra("sms_body"));
    }
}
