package com.zenmebex.swiftfinder.testsupport;

import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.service.FakeCallManager;
import com.zenmebex.swiftfinder.util.FakeCallRinger;
import com.zenmebex.swiftfinder.util.ForegroundDetector;
import com.zenmebex.swiftfinder.util.PhoneRingingManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import gmshost.LocationHost;
import gmshost.MapsHost;

/**
 * Every test starts its app as a new process would: Robolectric runs all tests in one JVM and keeps
 * the classes (and so every static) of the tests before, while it gives each test a new Application
 * with its own data directory and resets the clock and the main looper. What the app keeps in
 * statics for the life of its process is set back here, before each test's Application is created
 * (Robolectric calls this plugin first; it is listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin):
 * <ul>
 * <li>the preference singletons, which would keep the first test's preferences file (a fake call,
 * leash delay or login origin of one test would be read by the next; a stored time of an earlier
 * test lies in the future of the next test's clock);</li>
 * <li>the fake call manager and the two ringers (a pending call, a ring, the first test's context);</li>
 * <li>SpUtils' preferences, opened once on the first test's app: emptied, as a new app's are (an
 * alert sound switched on by one test would sound in the next);</li>
 * <li>the main screen's choice of layout, which a start without Play services switches to the older
 * one for the rest of the process;</li>
 * <li>the foreground detector, registered on the first test's Application only: the later tests'
 * screens would not reach it, and coming back to the foreground would send no sync;</li>
 * <li>the default EventBus, whose subscribers would be the earlier tests' apps and screens, each
 * answering the events of this test;</li>
 * <li>butterknife's click debounce, switched on again by a message that the looper reset drops;</li>
 * <li>FileProvider's roots, read from the files dir of the first test that used an authority;</li>
 * <li>WorkManager, made once per process on the first test's app and database: work an earlier
 * test's app enqueued, or started without the main-looper message that ends it, would stay
 * "running" there and the same work of a later test would not start; and androidx.startup's
 * initializer, which would count WorkManager as made and not make it for the next test's app;</li>
 * <li>the default FirebaseApp (and so Firebase Messaging), made on the first test's app;</li>
 * <li>Places, initialised by an earlier test's search (a search that doesn't initialise it would pass);</li>
 * <li>the Play services hosts: a phone's last fix, and the location callbacks, geofences and maps
 * the earlier tests' apps left with them;</li>
 * <li>the JVM's handler of uncaught exceptions: the crash reporter each app starts wraps the handler
 * it finds, and with none (a JVM has none, a phone always has one) it ends the process, the test
 * JVM included; here it finds one that fails the test with a crash of the main thread and reports
 * that of another thread as the JVM does.</li>
 * </ul>
 * And as Android does when it starts the app's process, the content providers that the app's
 * manifest declares are created before Application.onCreate (androidx.startup's, which makes
 * WorkManager, among them): Robolectric does it when its test environment is asked to.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    private static final Thread.UncaughtExceptionHandler JVM_DEFAULT = (thread, e) -> {
        Looper main = Looper.getMainLooper();
        if (main != null && thread == main.getThread()) {
            // as on a phone, a crash on the main thread ends what runs there: the test fails with it
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new IllegalStateException(e);
        }
        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
        e.printStackTrace();
    };

    /** Whether a test of this sandbox (this class is loaded once per Robolectric sandbox) has run. */
    private static boolean started;

    /** The sandbox's injector, which made this plugin and the test environment. */
    private final Injector injector;

    public FreshProcess(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_DEFAULT);
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
        if (!started) {
            // the sandbox's first test: its statics are a new process's (and classes such as
            // butterknife's, which want the main looper, must not be loaded before the app is)
            started = true;
            return;
        }
        set(EventBus.class, "defaultInstance", null);
        set(PreferenceHelper.class, "instance", null);
        set(UserPreferenceManagerImpl.class, "instance", null);
        set(FakeCallManager.class, "instance", newInstance(FakeCallManager.class));
        set(FakeCallRinger.class, "instance", null);
        set(PhoneRingingManager.class, "INSTANCE", null);
        SpUtils.clearAllData();
        set(ForegroundDetector.class, "instance", null);
        set(MainActivity.class, "useNewVersion", true);
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        forgetFileProviderRoots();
        set(WorkManagerImpl.class, "sDelegatedInstance", null);
        set(WorkManagerImpl.class, "sDefaultInstance", null);
        set(AppInitializer.class, "sInstance", null);
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        set(com.google.android.libraries.places.api.Places.class, "apiKey", null);
        LocationHost.reset();
        MapsHost.reset();
    }

    private static void forgetFileProviderRoots() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            Map<?, ?> roots = (Map<?, ?>) cache.get(null);
            synchronized (roots) {
                roots.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
