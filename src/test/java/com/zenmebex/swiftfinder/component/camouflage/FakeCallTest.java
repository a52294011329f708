package com.zenmebex.swiftfinder.component.camouflage;

import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.request.FakeCallUpdateParam;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gmshost.PlayServices;

/**
 * The fake call set up in FakeCallEditActivity (fakecall/update) rings through FakeCallManager's
 * timer with FakeCallPhoneActivity, where answering ends it. The only contact can't be deleted;
 * vibrate is chosen instead of the ringtone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class FakeCallTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    private static FakeCallUpdateParam.FakecallBean savedCall(android.content.Context context) {
        return JsonUtils.fromJson(PreferenceHelper.getInstance(context).getString("fake_call_string", ""),
                FakeCallUpdateParam.FakecallBean.class);
    }

    @Test
    public void aScheduledCallRingsAndIsAnswered() {
        signIn("caller-f7");
        // the fake-call editor opens from the menu of MainActivity and MainSafetyActivity, which
        // nothing in this build opens (MainActivity.open picks MainSwiftFinderActivity): it starts by its own intent
        ActivityController<MainSafetyActivity> front = Robolectric.buildActivity(MainSafetyActivity.class).setup();
        tap(((ViewGroup) front.get().findViewById(R.id.menu_view)).getChildAt(2)); // the menu's fake-call button
        front.pause();
        ActivityController<FakeCallEditActivity> edit = StartTests.startWhenStarted(FakeCallEditActivity.class);
        RecyclerView contacts = edit.get().findViewById(R.id.rv_people);
        waitFor(() -> contacts.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, contacts.getAdapter().getItemCount());
        // the only contact stays
        tap(contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        assertEquals(1, contacts.getAdapter().getItemCount());

        // phone style, vibrate, no delay (nothing stored yet: 00:00)
        tap(onScreen(edit.get().findViewById(R.id.rb_vibrator)));
        tap(onScreen(edit.get().findViewById(R.id.btn_camouflage)));
        assertTrue(edit.get().isFinishing());
        // the settings went to the server and came back into the stored JSON
        // (an earlier screen's fake-call query may have stored "null" before this answer)
        waitFor(() -> savedCall(edit.get()) != null);
        FakeCallUpdateParam.FakecallBean saved = savedCall(edit.get());
        assertEquals(1, saved.getRingWay());
        assertEquals(1, saved.getContactList().size());
        edit.pause().stop().destroy();

        // the main screen is in front again when the timer ends
        front.resume();
        waitFor(() -> FakeCallManager.getInstance().isActive());
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FakeCallPhoneActivity.class.getName(), ringing.getComponent().getClassName());

        ActivityController<FakeCallPhoneActivity> call = Robolectric.buildActivity(FakeCallPhoneActivity.class, ringing).setup();
        assertEquals(saved.getContactList().get(0).getName(),
                ((TextView) call.get().findViewById(R.id.tv_name)).getText().toString());
        tap(call.get().findViewById(R.id.tv_answer));
        assertFalse(FakeCallManager.getInstance().isActive());
        assertEquals("", PreferenceHelper.getInstance(call.get()).getString("fake_call_show", ""));
        call.pause().stop().destroy();
        front.pause().stop().destroy();
    }
}
