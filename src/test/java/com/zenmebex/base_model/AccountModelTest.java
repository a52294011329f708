package com.zenmebex.base_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.base_model.database.DataBaseManager;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.google.gson.JsonObject;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The data model against the server stand-in: sign-in with LoginResponse.doNext, the user profile
 * in the database, and BaseResponse's answer to -12 (client out of sync).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountModelTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    @Test
    public void signInTakesTheAccountAndItsObjects() throws Exception {
        // the user added a car on another phone before signing in on this one
        addOnAnotherPhone("wechat:modeltest-login name:Login Tester", "pk_modeltest_login", "Blue car");

        LoginResponse response = TestApp.signInAs("wechat:modeltest-login name:Login Tester");

        UserHelper users = DataModel.getInstance().getUserHelper();
        String accountId = response.getCurrentAccount().getId();
        assertFalse(accountId.isEmpty());
        assertEquals(accountId, users.getOwnerUserId());
        assertEquals("Login Tester", users.getUserExtendedAttributesModel().getUserEmail());
        assertEquals(response.getSf_obj_list_timestamp(),
                PreferenceHelper.getInstance(DataModel.getInstance().getContext()).getLong("sf_obj_list_timestamp", 0));
        SFObjectProfile car = DataModel.getInstance().getSfObjectHelper().getSFObjectById("pk_modeltest_login");
        assertNotNull(car);
        assertEquals("Blue car", car.getObjectName());
        assertEquals(52.5, car.getLastSeenLat(), 1e-9);
        assertFalse(car.getIsDirty());
        // stored, not only cached
        assertNotNull(DataBaseManager.getInstance().getSFObjectProfileDao().load("pk_modeltest_login"));
    }

    @Test
    public void keepsTheUserProfileInTheDatabase() throws Exception {
        TestApp.signIn("wechat:modeltest-profile name:Profile Tester");
        UserHelper users = DataModel.getInstance().getUserHelper();
        String token = users.getUserInfo().getUserAuthToken();
        // what the sign-in screen keeps after the login, and later settings of the user
        UserProfile info = users.getUserInfo();
        info.setUserName("Profile Tester");
        info.setUserIconUrl("http://127.0.0.1/icon.png");
        info.setCustomRingtone(Collections.singletonList(new RingtoneModel().setId(7).setName("Chime").setTone(Arrays.asList(1, 2, 3))));
        users.save(info);
        SilentTimePeriod lunch = new SilentTimePeriod();
        lunch.setBegin("12:30");
        lunch.setEnd("14:00");
        users.setMuteList(lunch, -1);
        WifiZoneBean home = new WifiZoneBean();
        home.setZoneName("Home");
        home.setSsid("home-net");
        users.setWifiZone(home);
        users.setDistanceUnit(1);
        users.setSmartMuteDuration(900);

        // the next start of the app reads the row back from the database
        DataBaseManager.getInstance().getUserProfileDao().detachAll();
        UserHelper restarted = new UserHelper();
        UserProfile read = restarted.getUserInfo();
        assertEquals(token, read.getUserAuthToken());
        assertEquals("Profile Tester", read.getUserName());
        assertEquals("http://127.0.0.1/icon.png", read.getUserIconUrl());
        assertEquals("Chime", read.getCustomRingtone().get(0).getName());
        assertEquals(Arrays.asList(1, 2, 3), read.getCustomRingtone().get(0).getTone());
        assertEquals(users.getOwnerUserId(), restarted.getOwnerUserId());
        assertEquals("12:30", restarted.getMuteList().get(restarted.getMuteList().size() - 1).getBegin());
        assertEquals(Collections.singletonList(home), restarted.getWifiZoneList());
        assertEquals(1, restarted.getDistanceUnit());
        assertEquals(900, restarted.getSmartMuteDuration());
    }

    @Test
    public void theQuietOnAnyWifiChoiceIsKept() throws Exception {
        TestApp.signIn("wechat:modeltest-wifi name:Wifi Tester");
        UserHelper users = DataModel.getInstance().getUserHelper();
        WifiZoneBean home = new WifiZoneBean();
        home.setZoneName("Home");
        home.setSsid("home-net");
        users.setWifiZone(home);

        // the quiet mode page's choice: only on the listed Wi-Fi networks, then on any again;
        // the next start of the app reads each back from the database
        users.setMuteInAnyWifi(false);
        DataBaseManager.getInstance().getUserProfileDao().detachAll();
        assertFalse(new UserHelper().isMuteInAnyWifi());
        users.setMuteInAnyWifi(true);
        DataBaseManager.getInstance().getUserProfileDao().detachAll();
        assertTrue(new UserHelper().isMuteInAnyWifi());
    }

    @Test
    public void outOfSyncClientSyncsAgain() throws Exception {
        addOnAnotherPhone("wechat:modeltest-resync name:Resync Tester", "pk_modeltest_resync", "Bike");
        TestApp.signIn("wechat:modeltest-resync name:Resync Tester");
        // the main screen's start-up sync gives the app the list version
        PreferenceHelper prefs = PreferenceHelper.getInstance(DataModel.getInstance().getContext());
        // the sign-in stored a version already: the wait below is for this sync's own answer
        prefs.putLong("sf_obj_list_timestamp", 0);
        UpdateAndSyncApiUtil.getInstance().syncObject();
        TestApp.waitFor(() -> prefs.getLong("sf_obj_list_timestamp", 0) > 0, 20000);
        long issued = prefs.getLong("sf_obj_list_timestamp", 0);
        // meanwhile another device of the user adds a second object, and this phone holds a list
        // version the server never issued
        anotherPhone("sf_object/add", "wechat:modeltest-resync name:Resync Tester",
                "{\"sf_obj_list_timestamp\":0,\"sf_obj_list\":[" + object("pk_modeltest_resync_2", "Scooter") + "]}",
                "modeltest-tablet");
        long wrong = issued + 3_600_000L;
        PreferenceHelper.getInstance(DataModel.getInstance().getContext()).putLong("sf_obj_list_timestamp", wrong);

        // the app updates its object; the server answers -12 and the app syncs again
        UpdateAndSyncApiUtil.getInstance().actionUploadBesidesImage("pk_modeltest_resync");

        TestApp.waitFor(() -> DataModel.getInstance().getSfObjectHelper().getSFObjectById("pk_modeltest_resync_2") != null, 20000);
        assertEquals("Scooter", DataModel.getInstance().getSfObjectHelper().getSFObjectById("pk_modeltest_resync_2").getObjectName());
        long stored = PreferenceHelper.getInstance(DataModel.getInstance().getContext()).getLong("sf_obj_list_timestamp", 0);
        assertTrue(stored > issued && stored < wrong);
    }

    /** The user signs in on another phone and adds an object there. */
    private static void addOnAnotherPhone(String token, String id, String name) throws Exception {
        anotherPhone("account/login", token, "{}");
        anotherPhone("sf_object/add", token,
                "{\"sf_obj_list_timestamp\":0,\"sf_obj_list\":[" + object(id, name) + "]}");
    }

    private static String object(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":3,\"battery_level\":80,"
                + "\"last_location\":{\"la\":52.5,\"lo\":13.4,\"status\":0}}";
    }

    private static void anotherPhone(String action, String token, String reqParam) throws Exception {
        anotherPhone(action, token, reqParam, "android-modeltest-other-phone");
    }

    /** A request of another client of the same user. */
    private static void anotherPhone(String action, String token, String reqParam, String clientId) {
        JsonObject answer = TestServer.post(token, clientId, action, reqParam);
        assertEquals(answer.toString(), 0, answer.get("status_code").getAsInt());
    }
}
