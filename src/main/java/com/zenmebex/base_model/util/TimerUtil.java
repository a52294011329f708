/*
 * Runs named one-shot timers whose listener fires on the main thread. Each key gets a unique
 * message id from a rising counter, kept in a shared map; the message is delayed on a background
 * HandlerThread, which checks the map and then hands the callback to ModelManager's main handler.
 * Removing a key only drops its map entry, and the checks turn its pending message into a no-op.
 */
package com.zenmebex.base_model.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zenmebex.base_model.ModelManager;

import java.util.HashMap;
import java.util.Map;

public class TimerUtil {

    private static TimerUtil instance;

    private HandlerThread handlerThread;
    private final Map<String, Integer> messageWhatMap = new HashMap<>();

    private int messageWhat = 1;

    private TimerUtil() {
        init();
    }

    public static TimerUtil getInstance() {
        if (instance == null) {
            synchronized (TimerUtil.class) {
                if (instance == null) {
                    instance = new TimerUtil();
                }
            }
        }

        return instance;
    }

    private void init() {
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
    }

    public synchronized void addTimer(final String key, long timeout, final OnTimeOutListener onTimeOutListener) {
        // A key still pending keeps its first timer; this call's timeout and listener are dropped.
        if (messageWhatMap.containsKey(key)) {
            return;
        }
        final int what = messageWhat;
        messageWhat++;
        messageWhatMap.put(key, what);
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                synchronized (TimerUtil.this) {
                    if (!messageWhatMap.containsValue(msg.what)) {
                        return;
                    }
                }
                ModelManager.Companion.getInstance().getMainHandler().post(() -> {
                    synchronized (TimerUtil.this) {
                        // Checked again because the key may change between threads; if "a" (id 1)
                        // is removed and re-added as id 2 after the background check, the id 1
                        // callback stops here.
                        if (!Integer.valueOf(what).equals(messageWhatMap.get(key))) {
                            return;
                        }
                    }
                    onTimeOutListener.onTimeOut(key);
                    synchronized (TimerUtil.this) {
                        // Removed only if the key still maps to this id, so a timer the listener
                        // removed and re-added survives.
                        if (Integer.valueOf(what).equals(messageWhatMap.get(key))) {
                            messageWhatMap.remove(key);
                        }
                    }
                });
            }
        };

        handler.sendEmptyMessageDelayed(what, timeout);
    }

    public synchronized void removeAllTimer() {
        messageWhatMap.clear();
    }

    public synchronized void removeTimer(String key) {
        messageWhatMap.remove(key);
    }

    public interface OnTimeOutListener {
        void onTimeOut(String key);
    }
}
