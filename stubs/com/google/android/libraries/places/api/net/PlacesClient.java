/*
 * Stand-in for Google Places (com.google.android.libraries.places; the served versions lack this
 * API): autocomplete and fetch-place, both answered by android.location.Geocoder on a worker
 * thread. A prediction's place id is "<lat>,<lng>" of the geocoded address; as the service knows
 * the places it listed, fetchPlace answers such an id with that address (an id it did not list is
 * looked up again at its position, for a name or an address); any other id is geocoded as a name.
 * The fetched place has the fields that the request names: its name is the prediction's primary
 * text, its address the address line (the prediction's full text where the address has none).
 */
package com.google.android.libraries.places.api.net;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private static final Map<String, Address> LISTED = new ConcurrentHashMap<>();
    private final Geocoder geocoder;

    public PlacesClient(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            final FindAutocompletePredictionsRequest request) {
        return Tasks.call(WORKER, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            String query = request.getQuery();
            if (query != null && !query.trim().isEmpty()) {
                for (Address address : geocoder.getFromLocationName(query, MAX_PREDICTIONS)) {
                    if (!address.hasLatitude() || !address.hasLongitude()) {
                        continue;
                    }
                    LISTED.put(idOf(address), address);
                    predictions.add(new AutocompletePrediction(idOf(address), primaryText(address),
                            secondaryText(address)));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        return Tasks.call(WORKER, () -> {
            List<Place.Field> fields = request.getPlaceFields();
            LatLng latLng = parseId(request.getPlaceId());
            Address address = LISTED.get(request.getPlaceId());
            if (latLng == null) {
                List<Address> found = geocoder.getFromLocationName(request.getPlaceId(), 1);
                if (found.isEmpty() || !found.get(0).hasLatitude()) {
                    throw new IOException("place not found: " + request.getPlaceId());
                }
                address = found.get(0);
                latLng = new LatLng(address.getLatitude(), address.getLongitude());
            } else if (address == null && (fields.contains(Place.Field.NAME) || fields.contains(Place.Field.ADDRESS))) {
                List<Address> found = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            }
            AutocompletePrediction listed = address == null ? null
                    : new AutocompletePrediction(request.getPlaceId(), primaryText(address), secondaryText(address));
            return new FetchPlaceResponse(new Place(
                    listed != null && fields.contains(Place.Field.NAME) ? listed.getPrimaryText(null).toString() : null,
                    listed != null && fields.contains(Place.Field.ADDRESS) ? (address.getMaxAddressLineIndex() >= 0
                            ? address.getAddressLine(0) : listed.getFullText(null).toString()) : null,
                    fields.contains(Place.Field.LAT_LNG) ? latLng : null));
        });
    }

    private static String idOf(Address address) {
        return String.format(Locale.US, "%.7f,%.7f", address.getLatitude(), address.getLongitude());
    }

    private static LatLng parseId(String placeId) {
        if (placeId == null) {
            return null;
        }
        String[] parts = placeId.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String primaryText(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        return idOf(address);
    }

    private static String secondaryText(Address address) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
