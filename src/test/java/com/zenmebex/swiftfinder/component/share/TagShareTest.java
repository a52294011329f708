package com.zenmebex.swiftfinder.component.share;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.addTag;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tagPage;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.CrossQueryResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.AddDevices;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gmshost.PlayServices;

/** Sharing a tag: a share code from the server (crossCreate), then copied, e-mailed or sent by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class TagShareTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void shareCodeIsFetchedAndHandedOn() {
        signIn("settings-g7");
        addTag("Keys", "C0:FF:EE:00:00:07");
        // the tag's sharing page (its row on the main screen opens its detail) opens the screen
        ThingDetailActivity detail = tagPage("Keys", 2);
        tap(detail.findViewById(R.id.tv_share_object));
        TagShareActivity screen = AddDevices.started(detail, TagShareActivity.class).get();

        tap(screen.findViewById(R.id.tv_get_code));
        TextView code = screen.findViewById(R.id.tv_vcode);
        waitFor(() -> code.getText().length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_copy_code).getVisibility());
        // the code is live on the server, for this tag
        CrossQueryResponse query = HttpHelper.getApiService()
                .crossQuery(ReqParamUtil.getCrossQueryParam(code.getText().toString())).toBlocking().first();
        assertTrue(query.success());

        tap(screen.findViewById(R.id.tv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(screen.findViewById(R.id.item_share_with_email));
        Intent mail = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(code.getText().toString()));

        tap(screen.findViewById(R.id.item_share_with_contact));
        Intent sms = started(screen);
        assertEquals(Uri.parse("smsto:"), sms.getData());
        assertTrue(sms.getStringExtra("sms_body").contains(code.getText().toString()));
        assertFalse(screen.isFinishing());
    }
}
