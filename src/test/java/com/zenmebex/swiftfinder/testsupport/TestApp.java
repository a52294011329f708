package com.zenmebex.swiftfinder.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** What the job tests of every part share: signing the app in, and waiting for its threads. */
public final class TestApp {

    private TestApp() {
    }

    /** The app signs in as a new user whose token starts with name, as the sign-in screen does. */
    public static void signIn(String name) {
        TestServer.start();
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken(name + "-" + UUID.randomUUID());
        LoginResponse response = HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()).toBlocking().first();
        assertEquals(0, response.getStatusCode());
        response.doNext();
    }

    /**
     * Runs the main looper in steps of 50 ms until condition holds (the app's requests run on Rx's
     * io threads meanwhile and post their results there); fails after timeoutMillis.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
