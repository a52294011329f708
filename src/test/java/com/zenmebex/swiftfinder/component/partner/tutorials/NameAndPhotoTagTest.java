package com.zenmebex.swiftfinder.component.partner.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoActivity;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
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
 * The name screen that follows a tag's connection: an empty name is refused, a suggested name
 * is taken, and saving adds the object on the server and in the app, then the photo step follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.class, GifDecoder.class}, qualifiers = TestApp.PHONE)
public class NameAndPhotoTagTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The add screen connects tag and hands it to the name screen, which starts with its intent. */
    static ActivityController<EditTagActivity> nameScreen(FakeTag tag) {
        ActivityController<EditTagActivity> controller = Robolectric.buildActivity(EditTagActivity.class,
                AddDevices.addTag(tag)).setup();
        Tags.pass(100); // drawn (AddDevices.phoneReady: frames come only as time passes)
        return controller;
    }

    /** The user taps Save on the name screen: it finishes, and the photo step it opens starts. */
    static ActivityController<EditPhotoActivity> saved(EditTagActivity screen) {
        TestApp.tap(screen.findViewById(R.id.bar_right_text));
        Tags.waitFor(screen::isFinishing);
        return AddDevices.drawn(screen, EditPhotoActivity.class);
    }

    @Test
    public void anEmptyNameIsRefusedThenASuggestedNameAddsTheTag() {
        AddDevices.signIn("d3-name");
        AddDevices.phoneReady();
        ActivityController<EditTagActivity> controller = nameScreen(AddDevices.newTag());
        EditTagActivity screen = controller.get();
        String objectId = screen.getIntent().getStringExtra(EditTagActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);
        TextView name = screen.findViewById(R.id.cet_object_name);

        // the user clears the name and saves: the screen asks for one and adds nothing
        name.setText("");
        TestApp.tap(screen.findViewById(R.id.bar_right_text));
        Tags.pass(50); // the click waits for the frame that draws the press
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof ActionDialog);
        assertTrue(asked.isShowing());
        asked.dismiss();
        assertTrue(DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId) == null);

        // a suggestion fills the empty name
        RecyclerView suggestions = screen.findViewById(R.id.rv_tag_name);
        TestApp.tap(TestApp.onScreen(suggestions.findViewHolderForAdapterPosition(0).itemView));
        Tags.pass(50);
        assertEquals(screen.getString(R.string.tag_name_keys), name.getText().toString());

        // saved: the server adds the object, the app stores it, and the photo step opens (the
        // user's second tap on Save comes frames after the first, which the tap debounce needs)
        Tags.pass(100);
        Intent photo = saved(screen).get().getIntent();
        SFObjectProfile stored = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        assertNotNull(stored);
        assertEquals(screen.getString(R.string.tag_name_keys), stored.getObjectName());
        assertTrue(stored.getCreatedTime() > 0);
        assertEquals(objectId, photo.getStringExtra(EditPhotoActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID));
        controller.pause().stop().destroy();
    }
}
