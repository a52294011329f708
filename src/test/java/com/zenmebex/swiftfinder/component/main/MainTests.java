package com.zenmebex.swiftfinder.component.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.AddObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.SFObjectActionManager;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.things.ThingListFragment;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * What the main-screen tests share: the app signed in as the test's own user (the token, then
 * account/login applied, as the sign-in screen does), and the user's tags: a tag in the room
 * (Robolectric's Bluetooth shadows) whose object the user added on the server, as the add-device
 * screens do (sf_object/add); the main screen as the app starts it (without Play services
 * it opens on the tags tab) and a row of its shown list, for the screens that the lists open.
 */
public final class MainTests {

    private MainTests() {
    }

    public static void signIn(String name) {
        TestServer.start();
        TestApp.signIn(name);
    }

    /** On a ready phone, user signs in with a tag named Keys that is in range and connected. */
    public static FakeTag keysInRange(String user) {
        Tags.phoneReady();
        signIn(user);
        FakeTag tag = newTag();
        String keys = addTag(tag, "Keys", true);
        BLEManager.getInstance().syncOwnerDevices();
        BLEManager.getInstance().startScan();
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());
        return tag;
    }

    /** A tag as the app's configuration knows it, with an address of its own. */
    public static FakeTag newTag() {
        Random r = new Random();
        String address = String.format("C4:7C:8D:%02X:%02X:%02X", r.nextInt(256), r.nextInt(256), r.nextInt(256));
        return new FakeTag(address, "SF_Tag", new byte[]{0x59, 0x00, 0x12, 0x34, 0x56});
    }

    /**
     * The signed-in user adds tag under name on the server. With keepLocal the reply is applied
     * here, as on the phone that added it; without, the object is only on the server (added from
     * another phone) until this phone syncs. Returns the tag's object id.
     */
    public static String addTag(FakeTag tag, String name, boolean keepLocal) {
        String objectId = "be_ble-" + tag.address;
        SFObjectProfile profile = new SFObjectProfile();
        profile.setObjectId(objectId);
        profile.setObjectName(name);
        profile.setAddress(tag.address);
        profile.setExtendedAttributes(new ExtendedAttributesModel());
        List<DeviceModel> devices = new ArrayList<>();
        devices.add(new DeviceModel(tag.name, tag.address));
        profile.setDeviceInfoList(devices);
        AddObjectResponse response = HttpHelper.getApiService().addObject(ReqParamUtil.getAddObjectParam(profile))
                .toBlocking().first();
        assertEquals(0, response.getStatusCode());
        if (keepLocal) {
            // what the add screens do with the reply (CreateCarActivity, EditPhotoPresenter)
            SFObjectActionManager.getInstance().actionAdd(response.getSfObjList().get(0));
        }
        return objectId;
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

    /**
     * The row named name on the shown tab, once the list holds it and the app's start-up calls are
     * answered (each answer may build the list again), scrolled on screen.
     */
    public static View row(MainSwiftFinderActivity main, String name) {
        Tags.waitFor(() -> rowNamed(list(main), name) != null);
        TestApp.settle();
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
