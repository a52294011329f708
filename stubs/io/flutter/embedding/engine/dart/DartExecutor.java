/*
 * Stand-in for the Flutter embedding (io.flutter; not served here, and no Dart side exists): the engine's messenger. It
 * keeps the handler set on each channel and the calls sent to the Dart side. Since no Dart code
 * runs, the host side (or a test) plays the Dart side: handleMethodCall delivers a call to the
 * handler of a channel, getSentMethodCalls lists what the host sent on it.
 */
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, List<MethodCall>> sent = new ConcurrentHashMap<>();
    private volatile boolean executingDart;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (executingDart) {
            Log.w(TAG, "Attempted to run a DartExecutor that is already running.");
            return;
        }
        executingDart = true;
    }

    /** The engine was destroyed: nothing runs and no handler is reached any more. */
    public void onDetachedFromJNI() {
        executingDart = false;
        handlers.clear();
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall message) {
        sent.computeIfAbsent(channel, k -> Collections.synchronizedList(new ArrayList<>())).add(message);
    }

    /**
     * Delivers a call from the Dart side to the handler set on the channel. With no handler the
     * result gets notImplemented; an exception thrown by the handler becomes an error result. As
     * in the engine, a call takes one reply: a second one throws "Reply already submitted".
     */
    public void handleMethodCall(String channel, MethodCall call, MethodChannel.Result dartSide) {
        AtomicBoolean done = new AtomicBoolean(false);
        MethodChannel.Result result = new MethodChannel.Result() {
            private void reply() {
                if (done.getAndSet(true)) {
                    throw new IllegalStateException("Reply already submitted");
                }
            }

            @Override
            public void success(Object value) {
                reply();
                dartSide.success(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply();
                dartSide.error(errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                reply();
                dartSide.notImplemented();
            }
        };
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            Log.e(TAG, "Failed to handle method call " + call.method + " on " + channel, e);
            result.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** The calls the host sent to the Dart side on the channel, oldest first. */
    public List<MethodCall> getSentMethodCalls(String channel) {
        List<MethodCall> calls = sent.get(channel);
        if (calls == null) {
            return Collections.emptyList();
        }
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
