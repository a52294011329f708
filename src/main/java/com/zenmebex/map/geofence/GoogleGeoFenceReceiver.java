/*
 * Receives geofence broadcasts from Google Play services and turns each enter or exit transition
 * into GeoReceiverEvent posts on the default EventBus, keyed by the fence's request id. Error
 * events and any other transition type are only logged, so subscribers see just enter and exit
 * codes.
 */
package com.zenmebex.map.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.zenmebex.base_model.event.GeoReceiverEvent;

import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class GoogleGeoFenceReceiver extends BroadcastReceiver {
    private static final String logTag = "GeoFenceManagerImpl";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error(logTag, "receiver geofence");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An error event carries no usable transition or fences, so it is logged with its code and
        // processing stops here.
        if (geofencingEvent.hasError()) {
            String errorMsg = "geofencingEvent, errorCode = " + geofencingEvent.getErrorCode();
            Logger.error(logTag, errorMsg);
            return;
        }
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            String errMsg = "geofenceTransitionDetails === type = " + geofenceTransition;
            Logger.error(logTag, errMsg + " triggeringGeofences size = " + triggeringGeofences.size());
            // One event is posted per triggering fence, carrying its request id and whether it
            // was an enter or an exit.
            for (Geofence geofence : triggeringGeofences) {
                // The transition passes through normalizeTransition, which inside this branch
                // returns it unchanged.
                EventBus.getDefault().post(new GeoReceiverEvent(geofence.getRequestId(), normalizeTransition(geofenceTransition)));
            }
        } else {
            Logger.error(logTag, "geofenceTransition error, code = " + geofenceTransition);
        }
    }

    /**
     * Maps ENTER and EXIT to themselves and any other value to 0; onReceive calls it only inside
     * its enter/exit branch, so 0 is never produced from there.
     */
    private int normalizeTransition(int transition) {
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            return Geofence.GEOFENCE_TRANSITION_ENTER;
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            return Geofence.GEOFENCE_TRANSITION_EXIT;
        }
        return 0;
    }
}
