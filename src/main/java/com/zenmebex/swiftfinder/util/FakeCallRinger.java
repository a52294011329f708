/*
 * Plays a looping ringtone on the alarm stream at full volume for a simulated call or message,
 * with optional vibration and a short screen wake. A single instance is built from the application
 * context and holds the player, the saved volume and the ringing flag. startRing wakes the screen,
 * builds and prepares a player, saves the alarm volume and raises it. stopRing releases the player
 * and puts the saved volume back. Vibration is started and stopped separately through vibrate and
 * cancelVibrate.
 */
package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;

import com.zenmebex.swiftfinder.R;

import log.Logger;

public class FakeCallRinger {
    private static String TAG = "FakeCallRingManager";
    private static FakeCallRinger instance = null;
    private final Context context;
    private int savedVolume;
    private AudioManager audioManager;
    private Vibrator vibrator;
    private boolean ringing = false;
    private MediaPlayer mediaPlayer;
    private PowerManager.WakeLock wakeLock;

    private FakeCallRinger(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static FakeCallRinger getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the long-lived instance does not hold on to a
            // caller's activity.
            instance = new FakeCallRinger(context.getApplicationContext());
        }
        return instance;
    }


    private void maximizeStreamVolume(int stream) {
        // savedVolume is overwritten on every call, so only the level read just before the latest
        // maximize can be restored.
        savedVolume = audioManager.getStreamVolume(stream);
        audioManager.setStreamVolume(stream, audioManager.getStreamMaxVolume(stream), 0);
    }

    private void restoreStreamVolume() {
        // This restores the alarm stream only, which is the stream startRing raises.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
    }

    /**
     * Returns a prepared player, or null on any failure. On the error path the player is released
     * and the descriptor is closed.
     */
    private MediaPlayer createPlayer(Context ctx, int resId, int streamType) {
        MediaPlayer player = null;
        AssetFileDescriptor afd = null;
        try {
            afd = ctx.getResources().openRawResourceFd(resId);
            player = new MediaPlayer();

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setAudioStreamType(streamType);
            afd.close();
            // The descriptor is closed once the player has its data source, then set to null so
            // the catch block does not close it a second time.
            afd = null;
            player.prepare();
        } catch (Exception exception) {
            exception.printStackTrace();
            if (player != null) {
                player.release();
            }
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return player;
    }


    public boolean hasVibrator() {
        return vibrator != null && vibrator.hasVibrator();
    }


    public synchronized boolean isRinging() {
        return ringing;
    }


    public void startRing(int resourceId) {
        // The screen is woken before the ringing check, so a repeated start still lights the
        // display.
        wakeScreen();
        if (ringing) {
            return;
        }

        // A player left over from an earlier ring is reset and released before a new one is
        // created.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // A value of 0 picks the call tone. Any other value picks the SMS tone; the argument is
        // not used as a resource id.
        int fakeCallRinger = (resourceId == 0) ? R.raw.fake_call_ringing
                : R.raw.fake_sms_ringing;
        mediaPlayer = createPlayer(context, fakeCallRinger, AudioManager.STREAM_ALARM);
        if (mediaPlayer == null) {
            Logger.error(TAG, "startRing lose, mediaPlayer = null!");
            return;
        }
        // The current level is saved before it is raised, so stopRing can put it back.
        maximizeStreamVolume(AudioManager.STREAM_ALARM);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        ringing = true;
    }


    public void vibrate() {
        if (vibrator != null) {
            // Android reads the pattern as alternating wait and vibrate durations in milliseconds.
            // Repeat index 0 loops it from the start until cancelVibrate.
            long[] pattern = {1000, 1000, 1000, 1000};
            vibrator.vibrate(pattern, 0);
        }
    }

    public void stopRing() {
        try {
            // The event is tracked before the ringing check, so a stop while idle is still logged.
            Analytics.trackEventWithSuffix("click_status", TAG, "stopRingPhone");
            if (!ringing) {
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Volume is restored only when a ring was active, because savedVolume is set only by
            // startRing.
            restoreStreamVolume();
            ringing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }


    // Waking the device
    public void wakeScreen() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A wake lock is taken only while the screen is off. Any lock still held from an earlier
        // call is released first, so at most one is kept. The 10000 ms timeout lets the lock
        // release itself.
        if (!pm.isScreenOn()) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wakeLock.acquire(10000);
        }
    }


}
