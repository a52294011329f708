/*
 * Stand-in for Google Places (com.google.android.libraries.places; the served versions lack this
 * API): autocomplete and fetch-place, both answered by android.location.Geocoder on a worker
 * thread. A prediction's place id is "<lat>,<lng>" of the geocoded address, so fetchPlace needs no
 * second look-up for it; any other id is geocoded as a name.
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
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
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
                    predictions.add(new AutocompletePrediction(idOf(address), primaryText(address),
                            secondaryText(address)));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        return Tasks.call(WORKER, () -> {
            LatLng latLng = parseId(request.getPlaceId());
            if (latLng == null) {
                List<Address> found = geocoder.getFromLocationName(request.getPlaceId(), 1);
                if (found.isEmpty() || !found.get(0).hasLatitude()) {
                    throw new IOException("place not found: " + request.getPlaceId());
                }
                latLng = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
            }
            boolean withLatLng = request.getPlaceFields().contains(Place.Field.LAT_LNG);
            return new FetchPlaceResponse(new Place(withLatLng ? latLng : null));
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
