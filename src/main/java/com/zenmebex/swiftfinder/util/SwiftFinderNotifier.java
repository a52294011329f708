/*
 * Sends the app's alerts either to the system tray or to an in-app dialog, depending on whether a
 * usable foreground activity exists. Many show methods first call shouldNotifyInSystemTray. When
 * it returns true they build an intent for the target screen and pass it to a notify helper, which
 * wraps it in a PendingIntent on a notification channel and posts it; otherwise they post a dialog
 * onto the current activity's UI thread. Other methods post to the tray whatever the foreground
 * state, and two schedule or clear exact alarms instead. The deviceId field is state shared by the
 * mute and voltage dialogs, the preference key they write and the contact info screen.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.event.AddActionSuccessAction;
import com.zenmebex.base_model.manager.INotification;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallPhoneActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallWeChatActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.family.MsgDialog;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.newdiscovery.HelpActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.charger.AddCarChargerActivity;
import com.zenmebex.swiftfinder.dialog.RingingPhoneDialog;
import com.zenmebex.swiftfinder.dialog.VoltageWarningDialog;
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.SmartChargerDetailActivity;
import com.zenmebex.swiftfinder.receiver.ExpiryTimeNotificationReceiver;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SwiftFinderNotifier implements INotification {
    /**
     * Single instance shared by every getInstance caller, created on the first call.
     */
    private static SwiftFinderNotifier instance;
    /**
     * Always the application context passed in by getInstance, so the singleton never keeps an
     * Activity alive.
     */
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Mute spans in milliseconds, which setObjectMuteTime adds to the current time;
     * MUTE_THIRTY_MINUTES is 30*60*1000 = 1,800,000 ms. Each product fits in int, the largest
     * being 10,800,000, before it widens to long.
     */
    public static final long MUTE_TEN_MINUTES = 10 * 60 * 1000;
    public static final long MUTE_THIRTY_MINUTES = 30 * 60 * 1000;
    public static final long MUTE_ONE_HOUR = 60 * 60 * 1000;
    public static final long MUTE_THREE_HOURS = 3 * 60 * 60 * 1000;
    /**
     * A zero span makes setObjectMuteTime store the current time, so the mute ends at once.
     */
    public static final long MUTE_NONE = 0;

    private SwiftFinderNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The lock ensures that concurrent first calls create only one instance. Only the application
     * context of the first caller's context is kept, so later context arguments have no effect.
     */
    public static SwiftFinderNotifier getInstance(Context context) {
        synchronized (SwiftFinderNotifier.class) {
            if (instance == null) {
                instance = new SwiftFinderNotifier(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Builds, without posting, a notification on the default-importance channel whose tap launches
     * intent; a null intent leaves it with no tap action. requestCode keeps PendingIntents apart:
     * FLAG_CANCEL_CURRENT replaces an earlier one with the same code and a matching intent (extras
     * are not compared), so callers pass distinct codes to keep older tray entries pointing at
     * their own extras.
     */
    @NonNull
    private NotificationCompat.Builder createActivityNotification(final Context context, Intent intent, int requestCode, String title, String message) {
        // Channels exist only from API 26, and recreating an existing channel id keeps the
        // importance it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("swiftFinder", "swiftFinder", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "swiftFinder");
        PendingIntent pendingIntent =null;
        if (intent!=null) {
            // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent=PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                pendingIntent=PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
        }

        // DEFAULT_ALL applies the default sound, vibration and lights, and auto-cancel removes the
        // entry once it is tapped.
        builder
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        return builder;
    }

    /**
     * Like createActivityNotification, but getActivities launches the whole array as a stack: the
     * last intent ends on top and the earlier ones sit behind it for Back. The request code is
     * fixed at 0, so a new stack notification cancels the PendingIntent of an earlier one with
     * matching intents.
     */
    @NonNull
    private NotificationCompat.Builder createMultiActivityNotification(final Context context, Intent[] intent, String title, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("swiftFinder", "swiftFinder", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "swiftFinder");
        PendingIntent pendingIntent =null;
        if (intent!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivities(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivities(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
        }
        builder
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        return builder;
    }

    /**
     * Same shape as createActivityNotification, but asks for IMPORTANCE_HIGH on a separate channel
     * id.
     */
    @NonNull
    private NotificationCompat.Builder createHighPriorityNotification(final Context context, Intent intent, String title, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("swiftFinder_high", "swiftFinder", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "swiftFinder_high");
        PendingIntent pendingIntent =null;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses an earlier PendingIntent from this method
        // with a matching intent and only replaces its extras, so older high-priority entries also
        // open with the newest extras.
        if (intent!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        builder
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setTicker(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        return builder;
    }

    /**
     * Needs no setup and always reports success.
     */
    @Override
    public boolean start() {
        return true;
    }

    /**
     * Removes only an untagged notification; entries posted through notifyTagged or
     * notifyTaggedHighPriority need cancel(tag, id).
     */
    @Override
    public void cancel(int id) {
        notificationManager.cancel(id);
    }

    @Override
    public void cancelAll() {
        notificationManager.cancelAll();
    }

    /**
     * Reuses the tray decision, so a locked screen or a missing, finishing or destroyed activity
     * also counts as background here.
     */
    @Override
    public boolean isAppInBackground() {
        return shouldNotifyInSystemTray();
    }





    /**
     * Schedules an exact wall-clock alarm that fires ExpiryTimeNotificationReceiver with the
     * device id, title and message as extras, or clears it when time is negative. Request code 175
     * identifies this alarm. FLAG_UPDATE_CURRENT makes a second call replace the extras of the
     * pending one, and setExact with that same PendingIntent replaces its trigger time, so at most
     * one such alarm is pending at a time.
     */
    @Override
    public void showExpiredNotification(String title,String msg,String deviceId, long time) {
        SFApplication.applicationState.getCurrentActivity();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(SFApplication.getInstance(), ExpiryTimeNotificationReceiver.class);
        alarmIntent.putExtra("objectId", deviceId);
        alarmIntent.putExtra("title", title);
        alarmIntent.putExtra("message", msg);
        PendingIntent alarmPi =null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmPi= PendingIntent.getBroadcast(SFApplication.getInstance(), 175, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            alarmPi= PendingIntent.getBroadcast(SFApplication.getInstance(), 175, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if(time>=0){
            // RTC_WAKEUP reads time as epoch milliseconds and wakes the device when the alarm
            // fires.
            am.setExact(AlarmManager.RTC_WAKEUP, time, alarmPi);
        }
        // A negative time is a clear request: any pending alarm is removed and its PendingIntent
        // is cancelled.
        if(time<0){
            alarmPi.cancel();
            (am).cancel(alarmPi);
        }

    }


    /**
     * Schedules the same way as showExpiredNotification, but request code 222 keeps this alarm
     * separate, so setting or clearing one leaves the other untouched.
     */
    @Override
    public void showAboutExpiredNotification(String title,String msg,String deviceId, long time) {
        SFApplication.applicationState.getCurrentActivity();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(SFApplication.getInstance(), ExpiryTimeNotificationReceiver.class);
        alarmIntent.putExtra("objectId", deviceId);
        alarmIntent.putExtra("title", title);
        alarmIntent.putExtra("message", msg);
        PendingIntent alarmPi =null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmPi= PendingIntent.getBroadcast(SFApplication.getInstance(), 222, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            alarmPi= PendingIntent.getBroadcast(SFApplication.getInstance(), 222, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if(time>=0){
            am.setExact(AlarmManager.RTC_WAKEUP, time, alarmPi);
        }
        if(time<0){
            alarmPi.cancel();
            (am).cancel(alarmPi);
        }

    }
    /**
     * The tray path opens the thing detail screen for the device, and the foreground path shows
     * the mute-span list. Both paths first store deviceId in the shared field, which
     * openAddContactInfo reads later.
     */
    @Override
    public void showTagMuteNotification(final int notificationId, final String title, final String message,final String deviceId) {

        final Activity activity = SFApplication.applicationState.getCurrentActivity();
        this.deviceId=deviceId;
        // The else branch runs only when shouldNotifyInSystemTray has just seen a non-null, live
        // activity in the foreground with the screen unlocked.
        if (shouldNotifyInSystemTray()) {
            Intent intent = new Intent(SFApplication.getInstance(), ThingDetailActivity.class);
            intent.putExtra("is_from_notification",true);
            intent.putExtra("objectId",deviceId);
            notifyWithIntent(SFApplication.getInstance(),intent,notificationId,title,message);
        } else {
            // Dialogs must be created on the UI thread; runOnUiThread runs the lambda at once if
            // already on it and otherwise queues it.
            activity.runOnUiThread(()->{
                showTagMuteDialog(activity, title, message,deviceId);
            });
        }
    }

    /**
     * Uses fixed id 321, which showAddContactFromQR also uses, so either notification replaces the
     * other in the tray.
     */
    @Override
    public void showNotificationFromAlexa(String title) {
        Activity activity = SFApplication.applicationState.getCurrentActivity();
        if (shouldNotifyInSystemTray()) {
            Intent intent = MainActivity.getIntent(SFApplication.getInstance());
            intent.putExtra("alexa_background_notification",true);
            notifyWithIntent(SFApplication.getInstance(),intent,321, SFApplication.getInstance().getString(R.string.notification_title),"Alexa is ringing your phone");
        } else {
            activity.runOnUiThread(()->{
                RingingPhoneDialog dialog = new RingingPhoneDialog(activity,"Alexa");
                dialog.show();
            });
        }
    }

    /**
     * The tray path opens ParkingDetailsActivity with the device under the
     * parking_details_activity_ble_object key. The foreground path posts a ParkingDialogTask whose
     * positive button opens the same screen.
     */
    @Override
    public void showAndOpenEditParking(int notificationId, String title, String message, String deviceId) {
        Activity activity = SFApplication.applicationState.getCurrentActivity();
        if (shouldNotifyInSystemTray()) {
            Intent intent = new Intent(SFApplication.getInstance(), ParkingDetailsActivity.class);
            intent.putExtra("parking_details_activity_ble_object", deviceId);
            intent.putExtra("is_from_notification",true);
            notifyWithIntent(SFApplication.getInstance(),intent,notificationId,title,message);
        } else {
            activity.runOnUiThread(new ParkingDialogTask(this, activity, title, message, deviceId));
        }
    }


    /**
     * The tray entry is tagged with the title, so messages with different titles stack and one
     * with the same title replaces the earlier entry. Through notifyTagged, id 333 also feeds the
     * PendingIntent request code.
     */
    @Override
    public void showPlaceMsg(String title, String msg,MsgModel model) {
        Context context=SFApplication.applicationState.getCurrentActivity();
        if(shouldNotifyInSystemTray()){
            Intent intent = MainActivity.getIntent(SFApplication.getInstance());
            intent.putExtra("msg_model", model);
            notifyTagged(SFApplication.getInstance(),intent,title,333,SFApplication.getInstance().getString(R.string.notification_title),msg);
        }else{
            // MsgDialog needs a support fragment manager, so on any other kind of activity the
            // message is not shown.
            if(context instanceof AppCompatActivity){
                MsgDialog dialog=MsgDialog.newInstance(model);
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
            }

        }
    }
    /**
     * An empty title or message falls back to string resources filled with objectName, and the
     * tray text and the dialog text come from different resources. Fixed id 111 means a newer
     * found notice replaces an older one.
     */
    @Override
    public void showObjectFoundMessage(final String objectId, final String objectName, final String title, final String message) {
        final Activity activity = SFApplication.applicationState.getCurrentActivity();
        if (shouldNotifyInSystemTray()) {
            String title2 = !TextUtils.isEmpty(title) ? title : SFApplication.getInstance().getString(R.string.notification_title);
            String message2 = !TextUtils.isEmpty(message) ? message : SFApplication.getInstance().getString(R.string.object_found_notification_message,objectName);
            Intent intent = new Intent(SFApplication.getInstance(), ThingDetailActivity.class);
            intent.putExtra("objectId",objectId);
            // Passed as the string "true", not as the boolean used for is_from_notification
            // elsewhere in this class.
            intent.putExtra("fromNotification","true");
            notifyWithIntent(SFApplication.getInstance(),intent,111,title2,message2);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String title2 = !TextUtils.isEmpty(title) ? title : SFApplication.getInstance().getString(R.string.notification_title);
                    String message2 = !TextUtils.isEmpty(message) ? message : SFApplication.getInstance().getString(R.string.object_found_dialog_message,objectName);
                    // Not cancelable, so the user must pick View details or Close.
                    builder.setTitle(title2).setCancelable(false)
                            .setMessage(message2).setPositiveButton(R.string.view_details, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When already on the detail screen, the code refreshes share data and
                            // closes the dialog rather than stacking another copy of the screen.
                            if (activity instanceof ThingDetailActivity) {
                                UpdateAndSyncApiUtil.getInstance().queryObjectShare(objectId);
                                dialog.dismiss();
                            } else {
                                Intent intent = new Intent(activity, ThingDetailActivity.class);
                                intent.putExtra("objectId", objectId);
                                activity.startActivity(intent);
                            }
                        }
                    }).setNegativeButton(R.string.close,null).show();
                }
            });
        }
    }


    /**
     * The second argument is a span in milliseconds, or -1, despite its parameter name. The
     * preference key comes from the notifier's deviceId field, which the caller must set first.
     */
    static void applyMuteUntil(SwiftFinderNotifier notifier,long now) {
        notifier.saveMuteUntilDate(now);

    }


    /**
     * Stores an absolute end time, span plus now, and then uploads the change. For example,
     * MUTE_TEN_MINUTES at now = 1,000,000 stores 1,600,000.
     */
    private void setObjectMuteTime(String deviceId, long now) {

        DataModel.getInstance().getSfObjectHelper().setMuteTime(deviceId,now+System.currentTimeMillis());
        UpdateAndSyncApiUtil.getInstance().actionUpload(deviceId);
    }

    /**
     * The last device passed to showTagMuteNotification, showVoltageWarningDialog or the voltage
     * dialog's choice handler. saveMuteUntilDate reads it for its preference key and
     * openAddContactInfo reads it as the objectId extra; it is null until one of those runs.
     */
    private String deviceId;

    // A duration of -1 keeps the voltage warning muted indefinitely.
    private void   saveMuteUntilDate(final long muteUntilDate) {
        // Preferences are reached through the current activity; in this class the method runs only
        // from the voltage dialog's choice handler, while an activity is on screen.
        final Activity activity = SFApplication.applicationState.getCurrentActivity();
        PreferenceHelper pre=PreferenceHelper.getInstance(activity);
        // Example: a one-day mute at currentTimeMillis 5,000 stores 5,000 + 86,400,000 =
        // 86,405,000 under the key ending in the current deviceId.
        pre.putLong("mute_voltage_unhealthy_notification_until_date_" + deviceId,
                muteUntilDate == -1 ? -1 : (System.currentTimeMillis() + muteUntilDate));
    }


    /**
     * The tray path uses fixed id 121 and opens the main screen. In the dialog, type "1" or "2"
     * refreshes the shared object and resyncs. Any other type with a non-empty objectId syncs,
     * deletes the object and its external data locally, and closes a detail screen if one is open.
     * Any other type with an empty objectId does nothing.
     */
    @Override
    public void showShareNotification(String objectId, String title, final String msg, final String type) {
        final   Activity activity=SFApplication.applicationState.getCurrentActivity();

        if(shouldNotifyInSystemTray()){
            Intent intent = MainActivity.getIntent(SFApplication.getInstance());
            intent.putExtra("fromNotification","true");
            notifyWithIntent(SFApplication.getInstance(),intent,121,title,msg);
        }else {
            activity.runOnUiThread(()-> {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title).setMessage(msg).setCancelable(false).
                        setPositiveButton(R.string.ok, (dialog, which) -> {
                            if(TextUtils.equals(type, "1")||TextUtils.equals(type, "2")) {
                                UpdateAndSyncApiUtil.getInstance().queryObjectShare(objectId);
                                // Tells EventBus subscribers that the object set changed.
                                EventBus.getDefault().post(new AddActionSuccessAction());
                                UpdateAndSyncApiUtil.getInstance().syncObject();
                            }else{
                                if(!TextUtils.isEmpty(objectId)){
                                    UpdateAndSyncApiUtil.getInstance().syncObject();
                                    DataModel.getInstance().getSfObjectHelper().deleteObject(objectId);
                                    DataModel.getInstance().getExternalUtils().cleanUpById(objectId);
                                    EventBus.getDefault().post(new AddActionSuccessAction());
                                    // Detail screens are closed once their object has been deleted
                                    // locally.
                                    if(activity instanceof ThingDetailActivity||activity instanceof ParkingDetailsActivity){
                                        activity.finish();
                                    }
                                }
                            }

                        }).show();
            });
        }
    }



    /**
     * Posts only while the app is in the background, so in the foreground, even with the screen
     * locked, nothing is shown. Fixed id 10 makes each ring replace the previous notice.
     * PRIORITY_MAX matters only below API 26, where channel importance does not apply.
     */
    @Override
    public void showRingingNotification(final String objectName) {
        if (SFApplication.applicationState.isInBackground()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("swiftFinder", "swiftFinder", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(SFApplication.getInstance(), "swiftFinder");
            // Tapping reopens the class of whatever activity is current, not a fixed screen; the
            // launcher screen when none has been (the system started the process for a service).
            Intent intent = new Intent(SFApplication.getInstance(), SFApplication.applicationState.getCurrentActivity() != null ? SFApplication.applicationState.getCurrentActivity().getClass() : SplashActivity.class);
            // setPackage keeps the launch inside this app.
            intent.setPackage(SFApplication.getInstance().getPackageName());

            PendingIntent pendingIntent =null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 101 keeps this PendingIntent apart from those built by the helpers.
                pendingIntent=PendingIntent.getActivity(SFApplication.getInstance(), 101, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent=PendingIntent.getActivity(SFApplication.getInstance(), 101, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }


            builder
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle(SFApplication.getInstance().getString(R.string.notification_title))
                    .setContentText(objectName + " " + SFApplication.getInstance().getString(R.string.is_ringing))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setTicker(objectName + SFApplication.getInstance().getString(R.string.is_ringing))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            notificationManager.notify(10, builder.build());
        }
    }

    /**
     * The tray path launches a two-screen stack, with the main screen under
     * AddContactInfoActivity, both carrying the QR info, and the notification title is empty. The
     * dialog path opens AddContactInfoActivity with the deviceId field as objectId rather than
     * with the QR info.
     */
    @Override
    public void showAddContactFromQR(String info) {
        final Activity activity=SFApplication.applicationState.getCurrentActivity();
        if (shouldNotifyInSystemTray()) {
            Intent[] intents = new Intent[2];
            intents[0] = MainActivity.getIntent(SFApplication.getInstance());
            intents[0].putExtra("qr_add_contant_notification", info);
            intents[1] = new Intent(SFApplication.getInstance(),AddContactInfoActivity.class);
            intents[1].putExtra("qr_add_contant_notification", info);
            notifyMultiple(SFApplication.getInstance(),intents,321, "", SFApplication.getInstance().getString(R.string.add_contact_info_message));
        } else {
            activity.runOnUiThread(()-> showAddContactDialog(activity));
        }
    }

    /**
     * Posts to the high-priority tray channel whatever the foreground state. callMethod 0 picks
     * the phone-style screen and any other value picks the other fake-call screen. Tagging with
     * msg_id under id 135 lets calls with different message ids coexist.
     */
    @Override
    public void showFakeCall(String msg_id, String call_msg, FakeCallShowModel model) {
        final Context context = SFApplication.getInstance();
        Intent intent = new Intent();
        if (model.getCallMethod() == 0) {
            intent.setClass(SFApplication.getInstance(),FakeCallPhoneActivity.class);
        }else {
            intent.setClass(SFApplication.getInstance(), FakeCallWeChatActivity.class);
        }
        notifyTaggedHighPriority(SFApplication.getInstance(),intent,msg_id,135,context.getString(R.string.notification_title), call_msg);
    }

    /**
     * Posts to the tray whatever the foreground state, with fixed id 922, and opens the main
     * screen.
     */
    @Override
    public void showNaMessage(String title, String message) {
        Intent intent = MainActivity.getIntent(SFApplication.getInstance());
        intent.putExtra("fromNotification","true");
        notifyWithIntent(SFApplication.getInstance(),intent,922,title,message);
    }


    /**
     * The tray path opens the parking details screen. The foreground path lists voltage-warning
     * mute spans, which are stored per device through saveMuteUntilDate.
     */
    @Override
    public void showVoltageWarningDialog(int notificationId,final String title, final String message,String deviceId) {
        final Activity activity = SFApplication.applicationState.getCurrentActivity();
        this.deviceId=deviceId;
        final String objectId=deviceId;
        if (shouldNotifyInSystemTray()) {
            Intent intent = new Intent(SFApplication.getInstance(), ParkingDetailsActivity.class);
            intent.putExtra("is_from_notification",true);
            intent.putExtra("parking_details_activity_ble_object", deviceId);
            notifyWithIntent(SFApplication.getInstance(),intent,notificationId,title,message);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Item order matters because handleChoice maps positions to actions. The first
                    // item exists only outside AddCarChargerActivity, so there the rest shift by
                    // one. Cancel is last and matches no branch, so it does nothing.
                    List<String> list = new ArrayList<>();
                    if(!(activity instanceof AddCarChargerActivity)){
                        list.add(activity.getString(R.string.open_details));
                    }
                    list.add(activity.getString(R.string.mute_for_one_day));
                    list.add(activity.getString(R.string.mute_for_thirty_days));
                    list.add(activity.getString(R.string.mute_for_one_year));
                    list.add(activity.getString(R.string.mute_for_ever));
                    list.add(activity.getString(R.string.cancel));
                    VoltageWarningDialog dialog = new VoltageWarningDialog(activity, list, title, message);
                    dialog.setItemClickListener((parent, view, position, id) -> {
                        handleChoice(activity, dialog, objectId, parent, view, position, id);

                    });
                    dialog.show();
                }

                // Sets the shared field again from the captured id, because another warning may
                // have overwritten it while this dialog was open, and the preference key must
                // match this dialog's device.
                private void handleChoice(Activity activity, VoltageWarningDialog dialog, String deviceId, AdapterView parent, View view, int position, long id) {
                    SwiftFinderNotifier.this.deviceId = deviceId;
                    if(!(activity instanceof AddCarChargerActivity)){
                        // Example: outside the charger screen, position 2 is Mute for thirty days,
                        // 30*24*3600*1000L = 2,592,000,000 ms. The L keeps the final product in
                        // long, since it exceeds the int maximum of 2,147,483,647.
                        if (position == 0) {
                            if (activity instanceof ParkingDetailsActivity) {
                                dialog.dismiss();
                            } else {
                                ParkingDetailsActivity.open(activity,deviceId);
                            }
                            // Opening details writes no mute.
                            return;
                        } else if (position == 1) {
                            applyMuteUntil(SwiftFinderNotifier.this,24*3600*1000L);
                        } else if (position == 2) {
                            applyMuteUntil(SwiftFinderNotifier.this,30*24*3600*1000L);
                        } else if (position == 3) {
                            applyMuteUntil(SwiftFinderNotifier.this,365*24*3600*1000L);
                        } else if (position == 4) {
                            applyMuteUntil(SwiftFinderNotifier.this,-1);
                        }
                    }else{
                        // The same spans sit one position earlier here, because Open details is
                        // absent.
                        if (position == 0) {
                            applyMuteUntil(SwiftFinderNotifier.this,24*3600*1000L);
                        } else if (position == 1) {

                            applyMuteUntil(SwiftFinderNotifier.this,30*24*3600*1000L);
                        } else if (position == 2) {
                            applyMuteUntil(SwiftFinderNotifier.this,365*24*3600*1000L);
                        } else if (position == 3) {
                            applyMuteUntil(SwiftFinderNotifier.this,-1);
                        }
                    }

                }
            });
        }
    }

    /**
     * Ids containing charger_ble go to the smart charger screen, which takes the id under
     * "ObjectId"; other ids go to the thing detail screen under "objectId". The tray entry is
     * tagged with the device id, so for a given notification id each device keeps its own entry.
     */
    @Override
    public void showAndOpenDetail(int notificationId, final String title,final String message,String deviceId) {
        final String objectId=deviceId;
        final Activity activity=SFApplication.applicationState.getCurrentActivity();
        if (shouldNotifyInSystemTray()) {
            if (deviceId.contains("charger_ble")) {
                Intent intent = new Intent(SFApplication.getInstance(), SmartChargerDetailActivity.class);
                intent.putExtra("ObjectId", deviceId);
                notifyTagged(SFApplication.getInstance(),intent,deviceId, notificationId,title,message);
            } else {
                Intent intent = new Intent(SFApplication.getInstance(), ThingDetailActivity.class);
                intent.putExtra("objectId",deviceId);
                intent.putExtra("is_from_notification",true);
                notifyTagged(SFApplication.getInstance(),intent,deviceId, notificationId,title,message);
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title).setMessage(message)
                            .setPositiveButton(R.string.view_details, (dialog, which) -> {
                                if (objectId.contains("charger_ble")) {
                                    Intent intent = new Intent(activity, SmartChargerDetailActivity.class);
                                    intent.putExtra("ObjectId", objectId);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, ThingDetailActivity.class);
                                    // SINGLE_TOP reuses the detail screen if it is already on top
                                    // rather than stacking a second one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("objectId",objectId);
                                    intent.putExtra("is_from_notification",true);
                                    activity.startActivity(intent);
                                }

                            })
                            .setNegativeButton(R.string.cancel,null).show();
                }
            });
        }
    }

    /**
     * When FinderUtils.isSeekNetwork() is true, the caller's message is replaced by a fixed resume
     * text. A foreground HelpActivity suppresses the dialog, and in that case no tray entry is
     * posted either.
     */
    @Override
    public void showAndResume(int notificationId, String title,String msg) {

        final Activity activity=SFApplication.applicationState.getCurrentActivity();
        if(FinderUtils.isSeekNetwork()){
            msg=SFApplication.getInstance().getString(R.string.seek_network_resume_message);
        }

        final String message=msg;
        if (shouldNotifyInSystemTray()) {
            Intent intent = MainActivity.getIntent(SFApplication.getInstance());
            notifyWithIntent(SFApplication.getInstance(),intent,notificationId,title,message);
        } else {
            if(activity instanceof HelpActivity){
                return;
            }else{
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(title).setMessage(message)
                                .setPositiveButton(R.string.ok, null).show();
                    }
                });
            }
        }
    }

    /**
     * Posts to the tray whatever the foreground state, with fixed id 120, and the body text comes
     * from translate with a lookup key rather than from a string resource.
     */
    @Override
    public void showTrackiTagFoundedNotification() {
        Intent intent = new Intent(SFApplication.getInstance(), AddContactInfoActivity.class);
        notifyWithIntent(SFApplication.getInstance(),intent,120,(SFApplication.getInstance().getString(R.string.add_contact_info_title)),SFApplication.getInstance().translate("aci-add-your-contact-info-notification"));
    }
    /**
     * True while the keyguard restricts input, which also sends alerts to the tray.
     */
    private boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * Not cancelable; Later only closes the dialog.
     */
    private void showAddContactDialog(final Activity activity){
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notification_title)
                .setMessage(activity.getString(R.string.add_contact_info_message))
                .setCancelable(false)
                .setPositiveButton(R.string.add_now, (d, i) -> openAddContactInfo(activity, d, i))
                .setNegativeButton(R.string.later, (dialog, i) -> {

                }).show();
    }
    /**
     * The objectId extra is the shared deviceId field, which is null if no mute or voltage call
     * has run yet.
     */
    private void openAddContactInfo(Activity activity,DialogInterface d, int i) {
        Intent intent = new Intent(activity.getApplication(), AddContactInfoActivity.class);

        intent.putExtra("objectId",deviceId);
        activity.startActivity(intent);
    }

    /**
     * The tray is used when any one holds: the screen is locked, the app is in the background,
     * there is no current activity, or it is finishing or destroyed. Only when all are false do
     * callers go on to build a dialog on the activity.
     */
    private boolean shouldNotifyInSystemTray() {
        final Activity activity = SFApplication.applicationState.getCurrentActivity();
        boolean isInBackground = SFApplication.applicationState.isInBackground();
        if (isKeyguardLocked() || isInBackground || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posted with a tag, so it replaces only an earlier entry with the same tag and id.
     */
    private void notifyTaggedHighPriority(Context context, Intent intent, String tag, int notificationId, String title, String message) {
        NotificationCompat.Builder builder = createHighPriorityNotification(context,intent,title, message);
        notificationManager.notify(tag, notificationId, builder.build());
    }

    /**
     * Untagged, so any earlier untagged entry with the same id is replaced.
     */
    private void notifyMultiple(Context context, Intent[] intent, int notificationId, String title, String message) {
        NotificationCompat.Builder builder = createMultiActivityNotification(context,intent,title, message);
        notificationManager.notify(notificationId, builder.build());
    }
    /**
     * notificationId also serves as the PendingIntent request code, so entries with different ids
     * keep distinct tap targets.
     */
    private void notifyWithIntent(Context context, Intent intent, int notificationId, String title, String message) {
        NotificationCompat.Builder builder = createActivityNotification(context,intent,notificationId,title, message);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * The request code is hashed from tag and id, so two tags sharing an id still get separate
     * PendingIntents and keep their own extras under FLAG_CANCEL_CURRENT. For example,
     * Objects.hash("a", 5) = 31*(31*1 + 97) + 5 = 3973.
     */
    private void notifyTagged(Context context, Intent intent, String tag, int notificationId, String title, String message) {
        NotificationCompat.Builder builder = createActivityNotification(context,intent,Objects.hash(tag, notificationId),title, message);
        notificationManager.notify(tag, notificationId, builder.build());
    }

    /**
     * Uses the same dialog type as the voltage warning, but with minute-to-hour mute spans. Open
     * details appears only outside EditTagActivity, which shifts the positions handleMuteChoice
     * sees.
     */
    private void showTagMuteDialog(final Activity activity, String title, String message, String deviceId) {
        List<String> list = new ArrayList<>();
        if(!(activity instanceof EditTagActivity)){
            list.add(activity.getString(R.string.open_details));
        }
        list.add(activity.getString(R.string.mute_for_ten_minutes));
        list.add(activity.getString(R.string.mute_for_thirty_minutes));
        list.add(activity.getString(R.string.mute_for_one_hour));
        list.add(activity.getString(R.string.mute_for_three_hours));
        list.add(activity.getString(R.string.cancel));
        VoltageWarningDialog dialog = new VoltageWarningDialog(activity, list, title, message);
        dialog.setItemClickListener((parent, view, position, id) -> {
            handleMuteChoice(activity, dialog, deviceId, parent, view, position, id);

        });
        dialog.show();
    }


    /**
     * Maps list positions to setObjectMuteTime spans. Positions count from the first item shown,
     * so the two branches are offset by one.
     */
    private void handleMuteChoice(Activity activity, VoltageWarningDialog dialog, String deviceId, AdapterView parent, View view, int position, long id) {
        if(!(activity instanceof EditTagActivity)){
            if (position == 0) {
                if (activity instanceof ThingDetailActivity) {
                    dialog.dismiss();
                } else {
                    ThingDetailActivity.open(activity,deviceId);
                }
                // Opening details also writes MUTE_NONE, which ends any current mute on this
                // device.
                setObjectMuteTime(deviceId,MUTE_NONE);
                return;
            } else if (position == 1) {
                setObjectMuteTime(deviceId,MUTE_TEN_MINUTES);
            } else if (position == 2) {
                setObjectMuteTime(deviceId,MUTE_THIRTY_MINUTES);

            } else if (position == 3) {
                setObjectMuteTime(deviceId,MUTE_ONE_HOUR);
            } else if (position == 4) {
                // Position 5, Cancel, matches no branch and changes nothing.
                setObjectMuteTime(deviceId,MUTE_THREE_HOURS);

            }
        }else{
            if (position == 0) {
                setObjectMuteTime(deviceId,MUTE_TEN_MINUTES);
            } else if (position == 1) {

                setObjectMuteTime(deviceId,MUTE_THIRTY_MINUTES);
            } else if (position == 2) {
                setObjectMuteTime(deviceId,MUTE_ONE_HOUR);
            } else if (position == 3) {
                setObjectMuteTime(deviceId,MUTE_THREE_HOURS);
            } else if (position == 4) {
                // In this list position 4 is Cancel, and it writes MUTE_NONE, which sets the mute
                // end to now.
                setObjectMuteTime(deviceId,MUTE_NONE);
            }
        }

    }

    /**
     * Posts to the tray whatever the foreground state, with fixed id 987, opening the splash
     * screen and showing orderId as the body text.
     */
    @Override
    public void showVipActiveMsg(String orderId){
        Context context=SFApplication.getInstance();
        Intent intent=new Intent(context, SplashActivity.class);
        notifyWithIntent(SFApplication.getInstance(),intent,987,context.getString(R.string.notification_title),orderId);
    }

    /**
     * Posts a high-priority tray entry tagged by title under id 134, and the MsgModel goes to the
     * main screen as the msg_model extra.
     */
    @Override
    public void showSayHiMsg(String title, String msg, MsgModel model) {
        Context context=SFApplication.getInstance();
        Intent intent=MainActivity.getIntent(SFApplication.getInstance());
        intent.putExtra("msg_model", model);
        notifyTaggedHighPriority(SFApplication.getInstance(),intent,title,134,context.getString(R.string.notification_title),msg);
    }



    /**
     * Posts a tray entry tagged by title under id 444, so a message whose title is already shown
     * replaces that entry.
     */
    @Override
    public void showUmengMsg(String title, String msg) {
        Context context=SFApplication.getInstance();
        Intent intent=MainActivity.getIntent(SFApplication.getInstance());
        notifyTagged(SFApplication.getInstance(),intent,title,444,context.getString(R.string.notification_title),msg);
    }


    /**
     * Pass the tag and id used when posting. Depending on the method, tags are titles, message ids
     * or device ids.
     */
    @Override
    public void cancel(String tag,int id) {
        notificationManager.cancel(tag,id);
    }
}
