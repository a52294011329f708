package com.zenmebex.swiftfinder.component.helpcenter;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tapRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The help centre page asks the app for the contact form, which reports an issue (reportIssue). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class ContactSupportTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void helpPageOpensTheFormAndTheIssueIsReported() {
        signIn("settings-g8");
        GeneralWebViewActivity help = openRow(R.id.item_instruction, GeneralWebViewActivity.class).get();

        // the page's "contact us" calls the app through its "android" interface
        help.callAndroid(); // host limit: Robolectric's WebView runs no page script, so no touch reaches the page's link
        ContactActivity form = Robolectric.buildActivity(ContactActivity.class, started(help)).setup().get();

        tap(form.findViewById(R.id.tvDevice));
        ChoiceActivity devices = Robolectric.buildActivity(ChoiceActivity.class, started(form)).setup().get();
        String tag = ((TextView) devices.findViewById(R.id.tv_smart_tag)).getText().toString();
        tap(devices.findViewById(R.id.ll_smart_tag));
        assertTrue(devices.isFinishing());
        assertEquals(tag, ((TextView) form.findViewById(R.id.tvDevice)).getText().toString());

        tap(form.findViewById(R.id.tvIssue));
        ChoiceActivity issues = Robolectric.buildActivity(ChoiceActivity.class, started(form)).setup().get();
        ListView list = issues.findViewById(R.id.list_view);
        tapRow(list, 1);
        assertEquals(form.getString(R.string.help_issue_2), ((TextView) form.findViewById(R.id.tvIssue)).getText().toString());

        ViewGroup detail = form.findViewById(R.id.etDetail);
        ((EditText) detail.getChildAt(0)).setText("It drops out in the kitchen.");

        // a reply address that is not one: warned, and the form cannot be sent
        EditText email = form.findViewById(R.id.etEmail);
        email.setText("robin@");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvNotEmail).getVisibility());
        assertFalse(form.findViewById(R.id.tvSubmit).isEnabled());
        email.setText("robin@example.com");
        assertTrue(form.findViewById(R.id.tvSubmit).isEnabled());

        tap(form.findViewById(R.id.tvSubmit));
        waitFor(form::isFinishing);
    }

    @Test
    public void anIssueWithAScreenshotNamedMePngIsSent() throws IOException {
        signIn("settings-g8-shot");
        GeneralWebViewActivity help = openRow(R.id.item_instruction, GeneralWebViewActivity.class).get();
        help.callAndroid(); // host limit: Robolectric's WebView runs no page script, so no touch reaches the page's link
        ContactActivity form = Robolectric.buildActivity(ContactActivity.class, started(help)).setup().get();

        tap(form.findViewById(R.id.tvDevice));
        ChoiceActivity devices = Robolectric.buildActivity(ChoiceActivity.class, started(form)).setup().get();
        tap(devices.findViewById(R.id.ll_smart_tag));
        tap(form.findViewById(R.id.tvIssue));
        ChoiceActivity issues = Robolectric.buildActivity(ChoiceActivity.class, started(form)).setup().get();
        tapRow(issues.findViewById(R.id.list_view), 1);
        ((EditText) form.findViewById(R.id.etEmail)).setText("robin@example.com");

        // a picture named me.png, picked from the album as the screenshot
        File picture = new File(form.getExternalFilesDir(null), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView shots = form.findViewById(R.id.recyclerView);
        tap(shots.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ablum));
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        tap(form.findViewById(R.id.tvSubmit));
        waitFor(form::isFinishing);
    }
}
