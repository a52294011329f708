/*
 * Builds Google Static Maps image URLs and asks the Distance Matrix API for driving distances.
 * Every coordinate except those in StaticMapTask goes from WGS-84 to GCJ-02 through
 * CoordinateTransformUtil, which takes (lng, lat). The code reads index 1 of the result as
 * latitude and index 0 as longitude. Each URL starts from BASE_URL and ends with the key from
 * LocationHolder.sourceId. requestDistance posts its result on EventBus instead of returning it.
 */
package com.zenmebex.map;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.google.maps.DistanceMatrixApi;
import com.google.maps.DistanceMatrixApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.event.SetMilesForDetailEvent;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class StaticMapUtils {

    private static final String TAG = "StaticMapUtils";

    /**
     * Eagerly created and stateless, so the single instance only gives access to buildRouteUrl and
     * requestDistance. The other builders are static.
     */
    private static StaticMapUtils mInstance = new StaticMapUtils();

    private StaticMapUtils() {

    }

    public static StaticMapUtils getInstance() {
        return mInstance;
    }

    /**
     * Uses the first two drive locations as route start and end, so it expects at least two. An
     * empty list gives an empty string.
     */
    public String buildRouteUrl(DriveProfile profile) {
        List<DriveLocationModel> mDriveLocations = LocationUtils.getDriveLocations(profile);
        if (mDriveLocations.size() == 0)
            return "";
        List<Double> coordinates = new ArrayList<>();
        DriveStepModel start = mDriveLocations.get(0).getLocation();
        DriveStepModel end = mDriveLocations.get(1).getLocation();


        // parseDouble throws NumberFormatException if a stored coordinate string is not numeric.
        double[] gcj02 = CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(start.getLongitude()), Double.parseDouble(start.getLatitude()));
        coordinates.add(gcj02[1]);
        coordinates.add(gcj02[0]);

        gcj02 = CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(end.getLongitude()), Double.parseDouble(end.getLatitude()));
        coordinates.add(gcj02[1]);
        coordinates.add(gcj02[0]);

        StringBuilder strBuffer = new StringBuilder();
        strBuffer.append(BASE_URL);
        strBuffer.append("&markers=");
        strBuffer.append("size:");
        strBuffer.append("large");
        strBuffer.append("%7C");
        strBuffer.append("color:");
        strBuffer.append("0x2BB5E2");
        strBuffer.append("%7C");
        // coordinates come in lat/lng pairs; each pair after the first gets its own marker
        for (int i = 0; i < coordinates.size(); i++) {
            strBuffer.append(coordinates.get(i));
            if (i % 2 == 0) {
                strBuffer.append(",");
            } else {
                if (i != coordinates.size() - 1) {
                    strBuffer.append("&markers=");
                    strBuffer.append("size:");
                    strBuffer.append("large");
                    strBuffer.append("%7C");
                    strBuffer.append("color:");
                    strBuffer.append("0xFA6C3F");
                    strBuffer.append("%7C");
                }

            }
        }
        strBuffer.append("&key=");
        strBuffer.append(LocationHolder.sourceId);
        String url = strBuffer.toString();
        // the API key is left out of the log
        Logger.debug(TAG, url.substring(0, url.lastIndexOf("&key=")));
        return url;
    }


    /**
     * await() blocks until the HTTP reply arrives, so call this off Android's main thread. A new
     * GeoApiContext is built and shut down on each call.
     */
    public void requestDistance(DriveStepModel start, DriveStepModel end) {
        LatLng startLatLng, endLatLng;
        double[] gcj02 = CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(start.getLongitude()), Double.parseDouble(start.getLatitude()));
        startLatLng = new LatLng(gcj02[1], gcj02[0]);

        gcj02 = CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(end.getLongitude()), Double.parseDouble(end.getLatitude()));
        endLatLng = new LatLng(gcj02[1], gcj02[0]);

        GeoApiContext context = new GeoApiContext.Builder().apiKey(LocationHolder.sourceId).build();
        DistanceMatrixApiRequest request = DistanceMatrixApi.newRequest(context);
        try {
            DistanceMatrix distanceMatrix = request.origins(startLatLng).destinations(endLatLng).mode(TravelMode.DRIVING).await();
            // One origin and one destination give a one-by-one matrix. The long meter value is
            // cast to int.
            int distance = (int) (distanceMatrix.rows[0].elements[0].distance.inMeters);
            EventBus.getDefault().post(new SetMilesForDetailEvent(distance));
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the straight-line distance
            int distance = distanceMeters(startLatLng, endLatLng);
            EventBus.getDefault().post(new SetMilesForDetailEvent(distance));
            Logger.error(TAG, "google map get distance failed " + e.toString());
        } finally {
            context.shutdown();
        }
    }

    /**
     * Returns 0 if either point is null. Location.distanceTo gives float meters, truncated here,
     * so 1234.9 m becomes 1234.
     */
    private int distanceMeters(LatLng startLatLng, LatLng endLatLng) {
        int distance = 0;
        if (startLatLng != null && endLatLng != null) {
            Location startLocation = new Location("gStart");
            startLocation.setLongitude(startLatLng.lng);
            startLocation.setLatitude(startLatLng.lat);
            Location endLocation = new Location("gEnd");
            endLocation.setLongitude(endLatLng.lng);
            endLocation.setLatitude(endLatLng.lat);
            distance = (int) startLocation.distanceTo(endLocation);
        }
        return distance;
    }


    /**
     * All URLs here start from this base, so the 750x300 image size applies to every one.
     */
    private static final String BASE_URL = DataModel.serverUrl("https://maps.googleapis.com/maps/api/staticmap?size=750x300");

    public static String buildMarkerUrl(Context context, double lat, double lon) {
        double[] gcj02 = CoordinateTransformUtil.wgs84togcj02(lon, lat);
        // A single blue marker at the converted point, written as latitude then longitude.
        return BASE_URL + "&markers=size:large%7Ccolor:0x2BB5E2%7C" + gcj02[1] + "," + gcj02[0] + "&key=" + LocationHolder.sourceId;
    }

    public static String buildShootingMarkerUrl(Context context, double lat, double lon, ShootingModel model, boolean needRedirect) {
        double[] gcj02 = CoordinateTransformUtil.wgs84togcj02(lon, lat);
        double[] deviceGcj02 = CoordinateTransformUtil.wgs84togcj02(model.getLongitude(), model.getLatitude());
        // Centers on the given point, puts a blue marker there, and adds a custom-icon marker at
        // the model's converted position.
        return BASE_URL + "&center=" + gcj02[1] + "," + gcj02[0] + "&markers=size:large%7Ccolor:0x2BB5E2%7C" + gcj02[1] + "," + gcj02[0] + "&markers=icon:https://markers.example/ic_marker_shoot_small.png%7C" + deviceGcj02[1] + "," + deviceGcj02[0] + "&key=" + LocationHolder.sourceId;
    }

    public static String buildSosMarkerUrl(Context context, double lat, double lon) {
        double[] gcj02 = CoordinateTransformUtil.wgs84togcj02(lon, lat);
        // Only an SOS icon marker is placed, with no explicit center.
        return BASE_URL + "&markers=icon:https://icons.example/ic_google_map_sos.png%7C" + gcj02[1] + "," + gcj02[0] + "&key=" + LocationHolder.sourceId;
    }

    /**
     * Builds the same two-marker route URL as buildRouteUrl on an AsyncTask worker thread. It also
     * needs two drive locations and returns an empty string when there are none.
     */
    private static class StaticMapTask extends AsyncTask<GeoApiContext, Void, String> {
        private DriveProfile profile;

        StaticMapTask(DriveProfile profile) {
            this.profile = profile;
        }

        @Override
        protected String doInBackground(GeoApiContext... geoApiContexts) {
            List<Double> coordinates = new ArrayList<>();
            List<DriveLocationModel> mDriveLocations = LocationUtils.getDriveLocations(profile);
            if (mDriveLocations.size() == 0)
                return "";
            DriveStepModel start = mDriveLocations.get(0).getLocation();
            DriveStepModel end = mDriveLocations.get(1).getLocation();
            // Unlike buildRouteUrl, the raw WGS-84 values go in with no GCJ-02 conversion, so
            // markers from the two builders can land at different spots.
            coordinates.add(Double.parseDouble(start.getLatitude()));
            coordinates.add(Double.parseDouble(start.getLongitude()));
            coordinates.add(Double.parseDouble(end.getLatitude()));
            coordinates.add(Double.parseDouble(end.getLongitude()));

            StringBuilder strBuffer = new StringBuilder();
            strBuffer.append(BASE_URL);
            strBuffer.append("&markers=");
            strBuffer.append("size:");
            strBuffer.append("large");
            strBuffer.append("%7C");
            strBuffer.append("color:");
            strBuffer.append("0x2BB5E2");
            strBuffer.append("%7C");
            for (int i = 0; i < coordinates.size(); i++) {
                strBuffer.append(coordinates.get(i));
                if (i % 2 == 0) {
                    strBuffer.append(",");
                } else {
                    if (i != coordinates.size() - 1) {
                        strBuffer.append("&markers=");
                        strBuffer.append("size:");
                        strBuffer.append("large");
                        strBuffer.append("%7C");
                        strBuffer.append("color:");
                        strBuffer.append("0xFA6C3F");
                        strBuffer.append("%7C");
                    }

                }
            }
            strBuffer.append("&key=");
            strBuffer.append(LocationHolder.sourceId);
            return strBuffer.toString();
        }
    }
}
