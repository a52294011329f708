package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.caredFor;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.detailOf;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.fromRow;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.peopleList;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.rowOf;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.abroad.PeacefulGreetingActivity;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import gmshost.PlayServices;

/**
 * The people tab of the main screen lists whom the user cares for (familysafe/listpeoples); a
 * row opens the person's detail, whose "send again" asks them to check in (PeacefulGreetingActivity,
 * sent without quiet hours picked). Deleting someone who already left on their side changes
 * nothing until the list is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class PeopleListTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    @Test
    public void theListShowsWhomICareForAndARowOpensTheirDetail() {
        String parentId = signIn("parent-f1");
        FamilyTests.Phone child = caredFor("child-f1", 370);
        // the child's phone reports itself, and an earlier check-in request of the parent's waits
        child.tells("{\"timezone\":" + TimeZone.getDefault().getRawOffset() + ",\"batteryLevel\":80}");
        JsonObject greeting = new JsonObject();
        greeting.addProperty("guardian_account_id", parentId);
        greeting.addProperty("cared_for_account_id", child.id);
        JsonObject request = new JsonObject();
        request.addProperty("type", 0);
        request.add("sf_peaceful_greeting", greeting);
        assertEquals(0, FamilyTests.Phone.app().call("sf_peaceful_greeting/update", request).get("status_code").getAsInt());

        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        RecyclerView list = peopleList(main.get());

        // the row opens the person, with the model the list holds
        ActivityController<PeopleDetailActivity> screen = detailOf(main.get(), child.id);
        int position = rowOf(list, child.id);
        PeopleModel shown = screen.get().getIntent().getParcelableExtra("people_model");
        assertEquals(child.id, shown.getId());
        assertEquals(shown.getName(), ((TextView) screen.get().findViewById(R.id.tv_title)).getText().toString());

        // asked again, with no quiet hours picked: the request goes and the screen closes
        TextView sendAgain = screen.get().findViewById(R.id.tv_send);
        waitFor(() -> sendAgain.getText().length() > 0);
        tap(onScreen(sendAgain));
        ActivityController<PeacefulGreetingActivity> greetingScreen = startWhenStarted(PeacefulGreetingActivity.class);
        tap(onScreen(greetingScreen.get().findViewById(R.id.tv_send)));
        waitFor(() -> greetingScreen.get().isFinishing());
        greetingScreen.pause().stop().destroy();
        screen.pause().stop().destroy();

        // the child ends the care on their phone; deleting the row here is refused and it stays
        JsonObject rp = new JsonObject();
        rp.addProperty("guardian_account_id", parentId);
        assertEquals(0, child.call("familysafe/delguardian", rp).get("status_code").getAsInt());
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.delete));
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(1, PeopleHelper.getInstance().getPeopleICareForList().size());
        assertTrue(rowOf(list, child.id) >= 0);

        // a push asks for the list again: the row goes
        EventBus.getDefault().post(new RefreshPeopleList());
        waitFor(() -> rowOf(list, child.id) < 0);
        assertNull(PeopleHelper.getInstance().getCareForById(child.id));
        main.pause().stop().destroy();
    }

    @Test
    public void theLastRowScrollsAboveTheMenuAndOpens() {
        signIn("child-f1-menu");
        FamilyTests.Phone parent = new FamilyTests.Phone("parent-f1-menu");
        FamilyTests.appAccepts(parent.invite(2, 370));

        // the list scrolled to its end: the last row (who cares for the user) is tapped, not the menu
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        RecyclerView list = peopleList(main.get());
        ActivityController<UpdatePermissionActivity> opened = fromRow(main.get(),
                list.getAdapter().getItemCount() - 1, R.id.motification, UpdatePermissionActivity.class);
        assertEquals(parent.id, ((PeopleModel) opened.get().getIntent().getParcelableExtra("people_model")).getId());
        opened.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
