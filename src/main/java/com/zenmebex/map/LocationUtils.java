package com.zenmebex.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.maps.android.SphericalUtil;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.map.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import log.Logger;

/**
 * Distances, reverse geocoding (the platform Geocoder) and the place search screen. The geocoding
 * calls block, so callers run them off the main thread.
 */
public class LocationUtils {
    private static final String TAG = "LocationUtils";

    /**
     * Half the diagonal of the square a nearby search prefers: about 10 km to each side.
     */
    private static final double NEAR_BIAS_METERS = 10000 * Math.sqrt(2);

    private static final List<Place.Field> PLACE_FIELDS = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

    /**
     * Start and end of a drive: the stored start and destination, else the first and last steps.
     * When only one end is known it is listed twice, so callers can read entries 0 and 1; with
     * neither the list is empty.
     */
    public static List<DriveLocationModel> getDriveLocations(DriveProfile profile) {
        List<DriveLocationModel> list = new ArrayList<>();
        if (profile == null) {
            return list;
        }
        List<DriveLocationModel> steps = profile.getSteps();
        boolean hasSteps = steps != null && steps.size() > 0;
        DriveLocationModel begin = profile.getStart() != null ? profile.getStart() : (hasSteps ? steps.get(0) : null);
        DriveLocationModel end = profile.getDestination() != null ? profile.getDestination() : (hasSteps ? steps.get(steps.size() - 1) : null);
        if (begin == null && end == null) {
            return list;
        }
        list.add(begin != null ? begin : end);
        list.add(end != null ? end : begin);
        return list;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double computeDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        return SphericalUtil.computeDistanceBetween(new LatLng(latitude1, longitude1), new LatLng(latitude2, longitude2));
    }

    /**
     * Distance in metres on the WGS84 ellipsoid.
     */
    public static double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }

    /**
     * The geocoder's best address for the point; empty when none is known or the lookup fails.
     */
    public static List<Address> getAddressList(Context context, LocalLatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latLng.getLatitude(), latLng.getLongitude(), 1);
            return addresses == null ? new ArrayList<>() : addresses;
        } catch (IOException | IllegalArgumentException e) {
            Logger.error(TAG, "getAddressList " + e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * The full address line of the point, or null when none is found.
     */
    public static String getAddress(Context context, LocalLatLng latLng) {
        List<Address> addresses = getAddressList(context, latLng);
        return addresses.isEmpty() ? null : fullAddress(addresses.get(0));
    }

    public static String getAddress(Context context, double latitude, double longitude) {
        return getAddress(context, new LocalLatLng(latitude, longitude));
    }

    /**
     * The full address line of the point, or "" when none is found.
     */
    public static String getAddressFromLocation(Context context, double latitude, double longitude) {
        String address = getAddress(context, latitude, longitude);
        return address == null ? "" : address;
    }

    /**
     * Street and number, else the feature or locality name, else the full line; "" when none is
     * found.
     */
    public static String getShortAddress(Context context, double latitude, double longitude) {
        List<Address> addresses = getAddressList(context, new LocalLatLng(latitude, longitude));
        if (addresses.isEmpty()) {
            return "";
        }
        String name = shortName(addresses.get(0));
        return name == null ? "" : name;
    }

    /**
     * The postal code of the point, or null when the geocoder has none. Lookup failures are thrown.
     */
    public static String getPostCodeSync(Context context, double latitude, double longitude) throws IOException {
        List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        return addresses.get(0).getPostalCode();
    }

    /**
     * Same as getPostCodeSync with the app context, but a failed lookup gives "" instead of an
     * exception.
     */
    public static String getPostalCodeOrEmpty(double latitude, double longitude) {
        try {
            String postCode = getPostCodeSync(ModelManager.Companion.getInstance().getContext(), latitude, longitude);
            return postCode == null ? "" : postCode;
        } catch (IOException | IllegalArgumentException e) {
            Logger.error(TAG, "getPostalCodeOrEmpty " + e.toString());
            return "";
        }
    }

    /**
     * The point with the name of the place there, its full address and postal code; null when
     * the geocoder knows no address for it.
     */
    public static PoiSearchResultModel getPoiSearchResult(Context context, LocalLatLng latLng) {
        List<Address> addresses = getAddressList(context, latLng);
        if (addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        return toPoiSearchResult(latLng, address, !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName() : shortName(address));
    }

    /**
     * Like getPoiSearchResult, named by the street address rather than the place.
     */
    public static PoiSearchResultModel getGeocodingResult(Context context, LocalLatLng latLng) {
        List<Address> addresses = getAddressList(context, latLng);
        return addresses.isEmpty() ? null : toPoiSearchResult(latLng, addresses.get(0), shortName(addresses.get(0)));
    }

    /**
     * Opens the place search; the choice comes back to onActivityResult with requestCode.
     */
    public static void startAutocomplete(Activity activity, int requestCode) {
        startAutocompleteNear(activity, requestCode, null);
    }

    /**
     * The place search preferring places within about 10 km of near (anywhere when near is null).
     */
    public static void startAutocompleteNear(Activity activity, int requestCode, LocalLatLng near) {
        Places.initialize(activity, new String(Base64.decode(activity.getString(R.string.gpa_key).getBytes(), Base64.DEFAULT)));
        Autocomplete.IntentBuilder builder = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, PLACE_FIELDS);
        if (near != null) {
            LatLng center = new LatLng(near.getLatitude(), near.getLongitude());
            builder.setLocationBias(RectangularBounds.newInstance(SphericalUtil.computeOffset(center, NEAR_BIAS_METERS, 225),
                    SphericalUtil.computeOffset(center, NEAR_BIAS_METERS, 45)));
        }
        activity.startActivityForResult(builder.build(activity), requestCode);
    }

    /**
     * The place chosen in the search, or null when it was cancelled or failed (failures are logged
     * under tag).
     */
    public static PoiSearchResultModel parseAutocompleteResult(int requestCode, int resultCode, Intent data, String tag) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            if (place.getLatLng() == null) {
                return null;
            }
            PoiSearchResultModel model = new PoiSearchResultModel();
            model.setLatitude(place.getLatLng().latitude);
            model.setLongitude(place.getLatLng().longitude);
            model.setPlaceName(place.getName());
            model.setAddress(place.getAddress());
            return model;
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
            Status status = Autocomplete.getStatusFromIntent(data);
            Logger.error(tag, "place search " + requestCode + " failed: " + status.getStatusMessage());
        }
        return null;
    }

    private static PoiSearchResultModel toPoiSearchResult(LocalLatLng latLng, Address address, String placeName) {
        PoiSearchResultModel model = new PoiSearchResultModel();
        model.setLatitude(latLng.getLatitude());
        model.setLongitude(latLng.getLongitude());
        model.setPlaceName(placeName);
        model.setAddress(fullAddress(address));
        model.setPostCode(address.getPostalCode());
        return model;
    }

    private static String fullAddress(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && !TextUtils.isEmpty(address.getAddressLine(0))) {
            return address.getAddressLine(0);
        }
        return shortName(address);
    }

    private static String shortName(Address address) {
        if (!TextUtils.isEmpty(address.getThoroughfare())) {
            return TextUtils.isEmpty(address.getSubThoroughfare()) ? address.getThoroughfare()
                    : address.getSubThoroughfare() + " " + address.getThoroughfare();
        }
        if (!TextUtils.isEmpty(address.getFeatureName())) {
            return address.getFeatureName();
        }
        if (!TextUtils.isEmpty(address.getLocality())) {
            return address.getLocality();
        }
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }
}
