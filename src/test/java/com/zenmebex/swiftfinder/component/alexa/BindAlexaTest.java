package com.zenmebex.swiftfinder.component.alexa;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Linking Alexa with its pin code (alexa/reg_alexa/) and unlinking it (alexa/unreg_alexa/). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class BindAlexaTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void pinLinksAlexaAndUnbindUnlinksIt() {
        signIn("settings-g9");
        // the settings entry opens the screen with the stored state, not linked yet
        BindAlexaActivity screen = openRow(R.id.ll_alexa_setting, BindAlexaActivity.class).get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(screen);
        EditText pin = screen.findViewById(R.id.verification_code);
        View done = screen.findViewById(R.id.tv_done);

        // five digits are not a pin yet
        pin.setText("48213");
        assertFalse(done.isEnabled());
        pin.append("7");
        assertTrue(done.isEnabled());
        tap(done);
        waitFor(() -> prefs.getBoolean("alexa_is_bind", false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlRebindAlexa).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llInputPinCode).getVisibility());

        // unbind, confirmed: the server no longer knows a link
        tap(screen.findViewById(R.id.bar_right_text));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !prefs.getBoolean("alexa_is_bind", true));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llInputPinCode).getVisibility());
        assertFalse(HttpHelper.getPythonApiService().unbindAlexa(ReqParamUtil.getUnbindAlexaParam())
                .toBlocking().first().success());
    }

    @Test
    public void rebindingClearsThePinAndDoneWaitsForANewOne() {
        signIn("settings-g9-rebind");
        BindAlexaActivity screen = openRow(R.id.ll_alexa_setting, BindAlexaActivity.class).get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(screen);
        EditText pin = screen.findViewById(R.id.verification_code);
        View done = screen.findViewById(R.id.tv_done);
        pin.setText("482137");
        tap(done);
        waitFor(() -> prefs.getBoolean("alexa_is_bind", false));

        // rebind, confirmed: the old pin is cleared and Done waits for a new one
        tap(screen.findViewById(R.id.tv_rebind));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llInputPinCode).getVisibility());
        assertEquals("", pin.getText().toString());
        assertFalse(done.isEnabled());
    }
}
