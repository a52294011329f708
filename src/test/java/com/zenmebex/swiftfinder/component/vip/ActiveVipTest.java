package com.zenmebex.swiftfinder.component.vip;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.caredFor;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.detailOf;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.StartTests.waitForStarted;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.abroad.PermissionConfigurationActivity;
import com.zenmebex.swiftfinder.component.family.PeopleDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gmshost.PlayServices;
import phonehost.GifDecoder;

/**
 * The loading screen loads the account's people and objects and hands over to the main screen
 * (this build counts every user as VIP). A VIP code typed into ActiveVipActivity, for someone
 * the user cares for, goes to the server, which refuses a code it never issued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class ActiveVipTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    @Test
    public void aCodeTheServerNeverIssuedIsRefusedAndTheScreenStays() {
        signIn("vip-f11");
        String kidId = caredFor("kid-f11", 370).id;
        // a person's detail, its title bar's permissions, their "VIP" for that person
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<PeopleDetailActivity> detail = detailOf(main.get(), kidId);
        TestApp.tap(detail.get().findViewById(R.id.tv_nav_secondary));
        ActivityController<PermissionConfigurationActivity> permissions = startWhenStarted(PermissionConfigurationActivity.class);
        TestApp.tap(permissions.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text));
        ActivityController<ActiveVipActivity> screen = startWhenStarted(ActiveVipActivity.class);
        ActiveVipActivity activity = screen.get();
        TextView code = activity.findViewById(R.id.et_code);
        TextView active = activity.findViewById(R.id.tv_active);

        // the code is typed in groups of four; the button comes on with the last character
        code.setText("1234 5678 9");
        assertFalse(active.isEnabled());
        code.setText("1234 5678 90");
        assertTrue(active.isEnabled());

        TestApp.tap(active);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.incorrect_vip_code),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        // no VIP: the flow does not move on to the notification screen, the screen stays
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        screen.pause().stop().destroy();
        permissions.pause().stop().destroy();
        detail.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    @Config(shadows = GifDecoder.class)
    public void theLoadingScreenLoadsTheAccountAndHandsOverToTheMainScreen() {
        signIn("vip-v1");
        // the offline build's sign-in, splash and tour open it (LoadingImportantDataActivity.open: no
        // extras) only for a user without VIP, which this build never has: built as open() builds it
        ActivityController<LoadingImportantDataActivity> screen = Robolectric.buildActivity(LoadingImportantDataActivity.class).setup();
        ImageView loading = screen.get().findViewById(R.id.iv_loading);
        assertTrue(loading.isShown() && loading.getHeight() > 0 && loading.getDrawable().getIntrinsicHeight() > 0);
        assertNotNull(waitForStarted(MainSwiftFinderActivity.class));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    @Config(shadows = GifDecoder.class)
    public void theLoadingScreenOffersARetryWhenTheServerRefusesThePeopleList() {
        signIn("vip-v1-refused");
        // the server ended this phone's session: it refuses the loading screen's requests
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        TestServer.post(token, DataModel.getInstance().getClientId(), "account/logout", "{}");
        ActivityController<LoadingImportantDataActivity> screen = Robolectric.buildActivity(LoadingImportantDataActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.get().getString(R.string.internet_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // the screen stays: no main screen and no role selection
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertFalse(screen.get().isFinishing());
    }
}
