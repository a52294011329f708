/*
 * Stand-in for the Flutter embedding (io.flutter; not served here, and no Dart side exists): an engine with its
 * DartExecutor (the channels' messenger). It can be cached, started (executeDartEntrypoint on its
 * DartExecutor) and destroyed; it renders nothing.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public void destroy() {
        dartExecutor.onDetachedFromJNI();
    }
}
