package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.appInvites;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.shownTab;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.started;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.abroad.PeacefulGreetingActivity;
import com.zenmebex.swiftfinder.component.family.adapter.PeopleAdapter;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.family.fragment.PeopleFragment;
import com.zenmebex.swiftfinder.component.family.model.PeopleMultiItemModel;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import gmshost.PlayServices;

/**
 * F1: the people tab of the main screen lists whom the user cares for (familysafe/listpeoples); a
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

    private static PeopleMultiItemModel rowOf(PeopleAdapter adapter, String id) {
        for (PeopleMultiItemModel m : adapter.getData()) {
            if (m.getItemType() == 1 && m.getPeople() != null && id.equals(m.getPeople().getId())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void theListShowsWhomICareForAndARowOpensTheirDetail() {
        String parentId = signIn("parent-f1");
        FamilyTests.Phone child = new FamilyTests.Phone("child-f1");
        child.accept(appInvites(2));
        // the child's phone reports itself, and an earlier check-in request of the parent's waits
        JsonObject phone = new JsonObject();
        phone.addProperty("phone", "{\"timezone\":" + TimeZone.getDefault().getRawOffset() + ",\"batteryLevel\":80}");
        assertEquals(0, child.call("account/set_location", phone).get("status_code").getAsInt());
        JsonObject greeting = new JsonObject();
        greeting.addProperty("guardian_account_id", parentId);
        greeting.addProperty("cared_for_account_id", child.id);
        JsonObject request = new JsonObject();
        request.addProperty("type", 0);
        request.add("sf_peaceful_greeting", greeting);
        assertEquals(0, FamilyTests.Phone.app().call("sf_peaceful_greeting/update", request).get("status_code").getAsInt());

        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        RecyclerView list = shownTab(main.get(), PeopleFragment.class).getView().findViewById(R.id.recyclerview);
        PeopleAdapter adapter = (PeopleAdapter) list.getAdapter();
        waitFor(() -> rowOf(adapter, child.id) != null);
        int position = adapter.getData().indexOf(rowOf(adapter, child.id));

        // the row opens the person, with the model the list holds
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.motification));
        Intent detail = started(main.get());
        assertEquals(PeopleDetailActivity.class.getName(), detail.getComponent().getClassName());
        PeopleModel shown = detail.getParcelableExtra("people_model");
        assertEquals(child.id, shown.getId());
        ActivityController<PeopleDetailActivity> screen = Robolectric.buildActivity(PeopleDetailActivity.class, detail).setup();
        assertEquals(shown.getName(), ((TextView) screen.get().findViewById(R.id.tv_title)).getText().toString());

        // asked again, with no quiet hours picked: the request goes and the screen closes
        TextView sendAgain = screen.get().findViewById(R.id.tv_send);
        waitFor(() -> sendAgain.getText().length() > 0);
        tap(onScreen(sendAgain));
        Intent greetingIntent = started(screen.get());
        assertEquals(PeacefulGreetingActivity.class.getName(), greetingIntent.getComponent().getClassName());
        ActivityController<PeacefulGreetingActivity> greetingScreen = Robolectric.buildActivity(PeacefulGreetingActivity.class, greetingIntent).setup();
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
        assertTrue(rowOf(adapter, child.id) != null);

        // a push asks for the list again: the row goes
        EventBus.getDefault().post(new RefreshPeopleList());
        waitFor(() -> rowOf(adapter, child.id) == null);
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
        RecyclerView list = shownTab(main.get(), PeopleFragment.class).getView().findViewById(R.id.recyclerview);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        waitFor(() -> list.findViewHolderForAdapterPosition(last) != null);
        tap(onScreen(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.motification)));
        Intent opened = started(main.get());
        assertEquals(UpdatePermissionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(parent.id, ((PeopleModel) opened.getParcelableExtra("people_model")).getId());
        main.pause().stop().destroy();
    }
}
