package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.fromRow;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.fragment.AcceptInviteFragment;
import com.zenmebex.swiftfinder.component.family.model.NoPhoneActivity;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import gmshost.PlayServices;

/**
 * The user asks for an invite code (AddPeopleActivity, then GetInviteCodeActivity shows it);
 * the person invited types it into AcceptInviteActivity, first mistyped, and accepts. Someone
 * without a smartphone is the "no phone" choice, which opens NoPhoneActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class InviteAndAcceptTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    private static void type(ViewGroup codeView, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((TextView) codeView.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void anInviteCodeMadeHereIsAcceptedOnTheOtherSideAfterOneTypo() {
        String guardianId = signIn("parent-f2");
        // the "add" of the people list's title row
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<AddPeopleActivity> adding = fromRow(main.get(), 0, R.id.status_add, AddPeopleActivity.class);
        tap(adding.get().findViewById(R.id.btn_no_phone));
        assertEquals(NoPhoneActivity.class.getName(),
                shadowOf(adding.get()).getNextStartedActivity().getComponent().getClassName());
        tap(adding.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text));
        ActivityController<GetInviteCodeActivity> codeScreen = startWhenStarted(GetInviteCodeActivity.class);
        String code = codeScreen.get().getIntent().getStringExtra("invite_code");
        assertEquals(6, code.length());
        assertTrue(adding.get().isFinishing());
        assertEquals(code, ((TextView) codeScreen.get().findViewById(R.id.tv_invite_code)).getText().toString());
        codeScreen.pause().stop().destroy();
        adding.pause().stop().destroy();
        main.pause().stop().destroy();

        // the person invited, on this phone now: the people tab's "accept an invite"
        signIn("child-f2");
        main = mainScreen(R.id.tab_1);
        tap(main.get().findViewById(R.id.iv_accept_invite));
        ActivityController<AcceptInviteActivity> accepting = startWhenStarted(AcceptInviteActivity.class);
        ViewGroup codeView = accepting.get().findViewById(R.id.v_code);
        TextView next = accepting.get().findViewById(R.id.tv_next);
        String typo = code.startsWith("9") ? "1" + code.substring(1) : "9" + code.substring(1);
        type(codeView, typo);
        tap(next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(accepting.get().getString(R.string.cannot_find_user),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        type(codeView, code);
        tap(next);
        waitFor(() -> accepting.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof AcceptInviteFragment
                && accepting.get().findViewById(R.id.btn_accept) != null);
        tap(accepting.get().findViewById(R.id.btn_accept));
        waitFor(() -> accepting.get().isFinishing());

        List<PeopleModel> guardians = PeopleHelper.getInstance().getPeopleCareForMeList();
        assertEquals(1, guardians.size());
        assertEquals(guardianId, guardians.get(0).getId());
        accepting.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void leavingBeforeTheAcceptIsAnsweredCrashesNothing() {
        FamilyTests.Phone parent = new FamilyTests.Phone("parent-f2-gone");
        signIn("child-f2-gone");
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        tap(main.get().findViewById(R.id.iv_accept_invite));
        ActivityController<AcceptInviteActivity> accepting = startWhenStarted(AcceptInviteActivity.class);
        type(accepting.get().findViewById(R.id.v_code), parent.invite(2, 370));
        tap(accepting.get().findViewById(R.id.tv_next));
        waitFor(() -> accepting.get().findViewById(R.id.btn_accept) != null);
        // the request is still pending when the screen is gone
        TestApp.answerAfter(() -> {
            tap(accepting.get().findViewById(R.id.btn_accept));
            accepting.pause().stop().destroy();
        });
        main.pause().stop().destroy();
    }
}
