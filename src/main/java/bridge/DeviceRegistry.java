package bridge;

import com.zenmebex.swiftfinder.SFApplication;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * The bridge to the Flutter side: one shared engine, kept in FlutterEngineCache under engineId(),
 * and the method channel channelName() on it, over which native code and Dart call each other.
 * The Flutter activities show this engine and answer its calls; the map starts it (initialize)
 * and native code sends its updates to Dart on its channel.
 */
public class DeviceRegistry {
    private static final String ENGINE_ID = "device_registry_engine";
    private static final String CHANNEL_NAME = "device_registry_channel";

    public static final DeviceRegistry instance = new DeviceRegistry();
    public static final Companion Companion = new Companion();

    private FlutterEngine flutterEngine;
    private MethodChannel methodChannel;

    public static DeviceRegistry getInstance() {
        return instance;
    }

    public static DeviceRegistry engine() {
        return instance;
    }

    public static String engineId() {
        return ENGINE_ID;
    }

    public static String channelName() {
        return CHANNEL_NAME;
    }

    public DeviceRegistry bridge() {
        return this;
    }

    public synchronized boolean isStarted() {
        return flutterEngine != null;
    }

    /**
     * Creates the engine, runs its Dart entry point, caches it under engineId() and opens the
     * channel on it. Does nothing while an engine is running.
     */
    public synchronized void start() {
        if (flutterEngine != null) {
            return;
        }
        flutterEngine = new FlutterEngine(SFApplication.getInstance());
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine);
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_NAME);
    }

    /**
     * Takes the engine out of the cache and destroys it; the next start() makes a new one. The
     * channel stays, on the destroyed engine, until then.
     */
    public synchronized void release() {
        if (flutterEngine == null) {
            return;
        }
        FlutterEngineCache.getInstance().remove(ENGINE_ID);
        flutterEngine.destroy();
        flutterEngine = null;
    }

    public boolean isInitialized() {
        return isStarted();
    }

    public void initialize() {
        start();
    }

    public boolean isReady() {
        return isStarted();
    }

    public void init() {
        start();
    }

    public synchronized MethodChannel channel() {
        return methodChannel;
    }

    public MethodChannel getChannel() {
        return channel();
    }

    public MethodChannel getMethodChannel() {
        return channel();
    }

    public static final class Companion {
        private Companion() {
        }

        public DeviceRegistry getInstance() {
            return instance;
        }
    }
}
