/*
 * Broadcast receiver that refreshes alert state for every broadcast it receives, then, for Wi-Fi
 * network state changes, runs checkGoogleAccessibility and reports connect or disconnect through
 * EventBus.
 */
package app.receiver;

import event.ConnectionEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.util.GoogleAccessChecker;

import org.greenrobot.eventbus.EventBus;

public class WifiStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the action check, so every delivered broadcast refreshes leashed owner
        // devices, not only network state changes.
        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            GoogleAccessChecker.INSTANCE.checkGoogleAccessibility();
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

            // The extra can be absent; without network info no event is posted and no quiet-zone
            // check runs.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                State state = networkInfo.getState();
                // Both branches pass a ConnectionEvent carrying the connection flag to
                // EventBus.getDefault().post, then call checkQuietZoneLazy.
                if (state == State.CONNECTED) {
                    EventBus.getDefault().post(new ConnectionEvent(true));
                    SepAlertManager.Companion.getInstance().checkQuietZoneLazy();
                } else if (state == State.DISCONNECTED) {
                    EventBus.getDefault().post(new ConnectionEvent(false));
                    SepAlertManager.Companion.getInstance().checkQuietZoneLazy();
                }
            }
        }
    }
}
