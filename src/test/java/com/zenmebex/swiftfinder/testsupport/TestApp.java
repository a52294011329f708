package com.zenmebex.swiftfinder.testsupport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.ReqParamUtil;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** What the job tests of every part share: signing the app in, waiting for its threads, tapping. */
public final class TestApp {

    /** A phone-sized screen, 1080x1920: tests that tap views run on it. */
    public static final String PHONE = "w360dp-h640dp-xxhdpi";

    private TestApp() {
    }

    /** The app signs in as a new user whose token starts with name, as the sign-in screen does. */
    public static void signIn(String name) {
        signInAs(name + "-" + UUID.randomUUID());
    }

    /** The app signs in with token, as the sign-in screen does; returns the server's answer. */
    public static LoginResponse signInAs(String token) {
        TestServer.start();
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken(token);
        LoginResponse response = HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()).toBlocking().first();
        assertTrue(response.success()); // as the sign-in screen checks it (which stores the object list's version)
        response.doNext();
        return response;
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

    /**
     * Lets the app's server calls in flight be answered, as a user sees a list stop changing before
     * tapping it: returns once the app's HTTP client has had no request running for 300 ms (the main
     * looper runs what the answers post meanwhile, the clock standing still), or after 10 s.
     */
    public static void settle() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field client = Class.forName(HttpHelper.class.getName() + "$RetrofitHolder")
                    .getDeclaredField("OK_HTTP_CLIENT");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            // the live-location web socket's call runs as long as the socket is open
            if (calls.runningCalls().stream().anyMatch(call -> call.request().header("Upgrade") == null)) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs steps while the app's server calls wait unsent (RxJava's io scheduler is held), as when
     * a user acts before an answer comes; then sends them and lets their answers be handled.
     */
    public static void answerAfter(Runnable steps) {
        TestScheduler held = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> held);
        try {
            steps.run();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        held.triggerActions();
        settle();
    }

    /**
     * Taps the centre of view's rectangle on screen as a finger does: the touch goes to the root of
     * view's window, which hands it to whatever lies there; then the main looper runs what it posted,
     * the click included (a list posts its item click after showing the press state for
     * ViewConfiguration's pressed-state duration), so callers need no idle of their own.
     */
    public static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** Scrolls view's list or page until view is on screen, as a finger does before tapping it. */
    public static View onScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }
}
