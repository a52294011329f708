package com.zenmebex.swiftfinder.component.abroad;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.caredFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.detailOf;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.FamilyTests;
import com.zenmebex.swiftfinder.component.family.PeopleDetailActivity;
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

import gmshost.PlayServices;

/**
 * A guardian opens the permissions of someone they care for (PermissionConfigurationActivity,
 * emergencycontact/query) and adds an emergency contact (PeopleEmergencyEditActivity,
 * emergencycontact/update); saving waits until the new contact has a name. A contact's country code
 * row opens the country picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class EmergencyContactsTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    @Test
    public void aContactIsSavedOnlyOnceItHasANameAndShowsOnThePermissionScreen() {
        signIn("parent-f3");
        FamilyTests.Phone child = caredFor("child-f3", 370);

        // the person's detail opens it from its title bar
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<PeopleDetailActivity> detail = detailOf(main.get(), child.id);
        tap(detail.get().findViewById(R.id.tv_nav_secondary));
        ActivityController<PermissionConfigurationActivity> permissions = startWhenStarted(PermissionConfigurationActivity.class);
        RecyclerView contacts = permissions.get().findViewById(R.id.rvEmergency);
        assertFalse(((TextView) permissions.get().findViewById(R.id.tvName)).getText().toString().isEmpty());
        tap(onScreen(permissions.get().findViewById(R.id.llEmergencyConfiguration)));
        ActivityController<PeopleEmergencyEditActivity> editor = startWhenStarted(PeopleEmergencyEditActivity.class);
        View save = editor.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text);
        tap(editor.get().findViewById(R.id.ivAdd));
        RecyclerView rows = editor.get().findViewById(R.id.rvPeople);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // a new row without a name: saving is off
        assertFalse(save.isClickable());

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row.findViewById(R.id.ll_country));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotSame(before, picker);
        assertTrue(picker.isShowing());
        picker.dismiss();
        ((TextView) row.findViewById(R.id.et_name)).setText("Grandpa");
        ((TextView) row.findViewById(R.id.et_phone)).setText("5550100");
        assertTrue(save.isClickable());
        tap(save);
        waitFor(() -> editor.get().isFinishing());

        // the permission screen took the saved list
        waitFor(() -> contacts.getAdapter().getItemCount() == 1);
        JsonObject rp = new JsonObject();
        rp.addProperty("ownerAccountId", child.id);
        JsonArray stored = child.call("emergencycontact/query", rp).getAsJsonArray("emergencyContactList");
        assertEquals(1, stored.size());
        assertEquals("Grandpa", stored.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("5550100", stored.get(0).getAsJsonObject().get("phone").getAsString());
        editor.pause().stop().destroy();
        permissions.pause().stop().destroy();
        detail.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
