package com.zenmebex.swiftfinder.sfmap.once;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.model.AccountTurnoverPlaceListBean;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.geofence.PlaceStore;
import log.Logger;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Singleton that takes one-shot location fixes and uploads them, at most one upload per 5 s.
 */
public class OnceLocationExecutor {
    public static final String EXTRA_PLACE_LIST = "extra_place_List";

    private static final String TAG = "OnceLocationExecutor";

    private static OnceLocationExecutor INSTANCE = new OnceLocationExecutor();

    private long lastUploadTime = 0;

    /**
     * Single-thread executor, so queued runs start one at a time in submission order. Each run
     * only starts a location manager and returns, so fixes can arrive after later runs begin.
     */
    private final ExecutorService executor;

    private CountDownTimer countDownTimer;

    // 3 while inside the place radius, 4 otherwise
    private static int getPlaceType(double meter, double radius) {
        return (meter < radius) ? 3 : 4;
    }

    /**
     * Only starts the location manager. The fix arrives later through the listener and is uploaded
     * with the application context.
     */
    private class OneShotLocationThread extends Thread {
        private Context context;

        public OneShotLocationThread(Context context) {
            this.context = context;
        }

        private void onLocation(Location location) {
            uploadLocation(context.getApplicationContext(), location);
        }

        @Override
        public void run() {
            GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(context);
            locationManager.setLocationListener((location) -> onLocation(location));
            locationManager.start();
        }
    }

    private OnceLocationExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static OnceLocationExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Restarts a countdown of getWifiDisconnectCofirmTime() ms. A fix is taken only if the
     * countdown runs out before another call. The 5 s tick does nothing. CountDownTimer uses a
     * Handler, so call this from a thread with a Looper.
     */
    public void scheduleLocationCheck(final Context context) {
        int duration = AppConfigManager.getInstance().getWifiDisconnectCofirmTime();
        int interval = 5 * 1000;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                OnceLocationExecutor.getInstance().runOnceLocation(context);
            }
        };
        countDownTimer.start();
    }


    public void runOnceLocation(Context context) {
        // The Thread is never started. The executor calls its run() on its own worker.
        Thread workThread = new OneShotLocationThread(context);
        executor.execute(workThread);
    }

    public void uploadLocation(Context context, Location location) {
        long now = System.currentTimeMillis();
        // Throttle: a call within 5000 ms of the last accepted one is dropped. For example,
        // accepted at t=10000, ignored at 14999, accepted at 15000. The time is stored before the
        // request, so failed uploads still count.
        if (now - lastUploadTime < 5000)
            return;

        lastUploadTime = now;
        //phone model data
        PhoneModel phoneModel = new PhoneModel();
        phoneModel.setBatteryLevel(FinderUtils.getBatteryLevel(context.getApplicationContext()));
        phoneModel.setModel("Android");//mobile system
        phoneModel.setSystemVersion("3.9.97");
        phoneModel.setSpecificModel(FinderUtils.getDeviceInfo());
        phoneModel.setTimezone(FinderUtils.getTimeZoneOffset());

        // bluetooth model data;
        List<BleDevice> devices = BLEManager.Companion.getInstance().getOrderedDevices();
        List<String> bluetoothModel = new ArrayList<>();
        // Side effect: every connected device records this fix as its last location.
        for (BleDevice device : devices) {
            if (device.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                device.getController().setLastSeenLocation(location);
                device.getController().setLastSeenTime(System.currentTimeMillis());
                bluetoothModel.add(device.getModelName());
            }
        }
        // place id list
        Set<AccountTurnoverPlaceListBean> placeBeans = new HashSet<>();
        List<PlacesModel> pendingPlaces = PlaceStore.getInstance().getPendingPlaces();
        for (PlacesModel placesModel : pendingPlaces) {
            double meter = LocationUtils.computeDistance(location.getLatitude(), location.getLongitude(), placesModel.getLocation().getLa(), placesModel.getLocation().getLo());
            Logger.error(TAG, "placeId = " + placesModel.getSfPlaceId() + ", meters = " + meter);
            AccountTurnoverPlaceListBean placeListBean = new AccountTurnoverPlaceListBean();
            placeListBean.setPlace_id(placesModel.getSfPlaceId());
            // Type 3 when strictly inside the radius, 4 at or beyond it. For example, 120 m from a
            // place with a 100 m radius gives 4.
            placeListBean.setType(getPlaceType(meter, placesModel.getRadius()));
            placeBeans.add(placeListBean);
        }
        List<AccountTurnoverPlaceListBean> placeList = new ArrayList<>(placeBeans);

        // The postal-code lookup runs on the applySchedulers threads. The upload result is
        // observed on the main thread. On success, the server's relieved-area list replaces the
        // active places. Failures are only logged, with no retry.
        Observable.<String>create(subscriber -> subscriber.onNext(LocationUtils.getPostalCodeOrEmpty(location.getLatitude(), location.getLongitude())))
                .compose(RxTransformers.applySchedulers()).subscribe(postalCode -> {
            HttpHelper.getApiService().sendAccountLocation(
                    ReqParamUtil.getAccountSetLocationParam(phoneModel, location, placeList, bluetoothModel, postalCode))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    turnoverResponse -> {
                        if (turnoverResponse.success()) {
                            PlaceStore.getInstance().setActivePlaces(turnoverResponse.getRelievedAreaList());
                        } else {
                            Logger.error(TAG, "send account location failed " + turnoverResponse.getErrorMsg());
                        }
                    },
                    throwable -> {
                        throwable.printStackTrace();
                        Logger.error(TAG, "send account location throwable " + throwable.toString());
                    });
        }, throwable -> {
            throwable.printStackTrace();
            Logger.errorWithStack(TAG, throwable);
        });


    }
}
