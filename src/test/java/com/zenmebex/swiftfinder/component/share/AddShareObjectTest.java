package com.zenmebex.swiftfinder.component.share;

import static com.zenmebex.swiftfinder.component.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A thing shared by its owner on another phone reaches this app's list, by the share link
 * (which opens the splash screen) and by the code typed into AddShareObjectActivity; both go
 * through sf_object/cross_action_execute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class AddShareObjectTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aShareLinkAddsTheSharedThing() {
        String code = ownerShares("s5-link-owner", "s5-link-keys", "Link keys");
        TestApp.signIn("s5-link-sharee");

        // a link without a code is ignored
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("swiftfindernetwork://share/addshareobject/"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(thing("s5-link-keys"));

        // links carry the 8-character code, sometimes with two more characters
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("snappwishswiftfinder://share/addshareobject/" + code + "zz"))).setup();
        waitFor(() -> thing("s5-link-keys") != null);
        assertEquals("Link keys", thing("s5-link-keys").getObjectName());
    }

    @Test
    public void aTypedCodeAddsTheSharedThing() {
        String code = ownerShares("s5-typed-owner", "s5-typed-wallet", "Typed wallet");
        TestApp.signIn("s5-typed-sharee");
        // no screen of the app opens it (AddShareObjectActivity.open has no caller), so the test
        // builds it as open() does: no extras
        ActivityController<AddShareObjectActivity> screen = Robolectric.buildActivity(AddShareObjectActivity.class).setup();
        AddShareObjectActivity activity = screen.get();
        TextView done = activity.findViewById(R.id.tv_done);
        assertFalse(done.isEnabled());

        // a code nobody issued: the server does not know it
        type(activity, "ZZZZZZZZ".substring(0, boxes(activity).getChildCount()));
        assertTrue(done.isEnabled());
        TestApp.tap(done);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.owner_transfer_tip_invalid),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.dismiss();
        assertNull(thing("s5-typed-wallet"));

        type(activity, code);
        TestApp.tap(done);
        waitFor(() -> thing("s5-typed-wallet") != null);
        waitFor(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog added = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tag_share_to_you_success, "Typed wallet"),
                ((TextView) added.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aCodeTypedAgainIsAnswered() {
        String code = ownerShares("s5-again-owner", "s5-again-bag", "Again bag");
        TestApp.signIn("s5-again-sharee");
        // built as open() does (see aTypedCodeAddsTheSharedThing)
        AddShareObjectActivity activity = Robolectric.buildActivity(AddShareObjectActivity.class).setup().get();
        type(activity, code);
        TestApp.tap(activity.findViewById(R.id.tv_done));
        waitFor(() -> thing("s5-again-bag") != null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog added = (AlertDialog) ShadowDialog.getLatestDialog();
        added.dismiss();

        // the same code again: the server refuses it, and the user is told
        type(activity, code);
        TestApp.tap(activity.findViewById(R.id.tv_done));
        waitFor(() -> ShadowDialog.getLatestDialog() != added && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_api_normal),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
    }

    private static ViewGroup boxes(AddShareObjectActivity activity) {
        return activity.findViewById(R.id.vcv_verification_code);
    }

    /** Types code into the code boxes, one character a box, as the keyboard does. */
    private static void type(AddShareObjectActivity activity, String code) {
        ViewGroup boxes = boxes(activity);
        for (int i = boxes.getChildCount() - 1; i >= 0; i--) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private static SFObjectProfile thing(String id) {
        for (SFObjectProfile o : DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
            if (id.equals(o.getObjectId())) {
                return o;
            }
        }
        return null;
    }

    /** The owner, on another phone, adds a tag and creates a share code for it. */
    private static String ownerShares(String owner, String thingId, String thingName) {
        post(owner, "account/login", "{}");
        post(owner, "sf_object/add", "{\"sf_obj_list\":[{\"id\":\"" + thingId + "\",\"type\":1,\"name\":\"" + thingName + "\"}]}");
        JsonObject created = post(owner, "sf_object/cross_action_create",
                "{\"cross_action\":1,\"sf_obj_id_list\":[\"" + thingId + "\"]}");
        assertEquals(0, created.get("status_code").getAsInt());
        String code = created.get("verification_code").getAsString();
        assertNotNull(code);
        return code;
    }

    private static JsonObject post(String token, String action, String reqParam) {
        return TestServer.post(token, "phone-" + token, action, reqParam);
    }

    @Test
    public void aCodeAnsweredAfterTheScreenIsGoneShowsNoDialog() {
        String code = ownerShares("s5-gone-owner", "s5-gone-pen", "Gone pen");
        TestApp.signIn("s5-gone-sharee");
        // built as open() does (see aTypedCodeAddsTheSharedThing)
        ActivityController<AddShareObjectActivity> screen = Robolectric.buildActivity(AddShareObjectActivity.class).setup();
        type(screen.get(), code);
        // the request is still pending when the screen is gone
        TestApp.answerAfter(() -> {
            TestApp.tap(screen.get().findViewById(R.id.tv_done));
            screen.pause().stop().destroy();
        });
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
