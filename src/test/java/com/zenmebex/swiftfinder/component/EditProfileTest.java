package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.row;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.request.EmergencyUpdateParam;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My name and emergency contacts, edited from the settings screen (emergencyUpdate, updateAccount). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class EditProfileTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void nameAndContactsAreSavedOnceEveryContactHasAName() {
        signIn("settings-g2");
        // the sign-in screen keeps the account photo's address
        DataModel.getInstance().getUserHelper().getUserInfo().setUserIconUrl(TestServer.start() + "/images/settings-g2");
        EditProfileActivity screen = openRow(R.id.ivAvatar, EditProfileActivity.class).get();
        RecyclerView contacts = screen.findViewById(R.id.rv_family);
        // the contacts query is done when its loading dialog goes away
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) screen.findViewById(R.id.et_name)).setText("Robin");

        // a new contact without a name keeps Save off
        TestApp.tap(screen.findViewById(R.id.tv_add));
        RecyclerView.ViewHolder contact = row(contacts, 0);
        assertFalse(screen.findViewById(R.id.bar_right_text).isClickable());
        ((EditText) contact.itemView.findViewById(R.id.et_name)).setText("Sam");
        ((EditText) contact.itemView.findViewById(R.id.et_phone)).setText("5550100");
        assertTrue(screen.findViewById(R.id.bar_right_text).isClickable());

        TestApp.tap(screen.findViewById(R.id.bar_right_text));
        waitFor(screen::isFinishing);
        assertEquals("Robin", DataModel.getInstance().getUserHelper().getUserInfo().getAlias());
        List<EmergencyUpdateParam.EmergencyContactListBean> saved = HttpHelper.getApiService()
                .emergencyQuery(SosReqParamUtil.emergencyQuery(DataModel.getInstance().getUserHelper().getOwnerUserId()))
                .toBlocking().first().getEmergencyContactList();
        assertEquals(1, saved.size());
        assertEquals("Sam", saved.get(0).getName());
        assertEquals("5550100", saved.get(0).getPhone());
    }
}
