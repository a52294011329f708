/*
 * Stand-in for Google Places' search screen (com.google.android.libraries.places.widget; the
 * served versions lack this API): a text field and a list of the PlacesClient's predictions; the
 * chosen one is fetched and returned with RESULT_OK, a failed fetch with RESULT_ERROR. Needs
 * Places.initialize first, like the real screen.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private PlacesClient placesClient;
    private ArrayAdapter<String> adapter;
    private List<Place.Field> fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placesClient = Places.createClient(this);
        fields = new ArrayList<>();
        List<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) {
            for (String name : names) {
                fields.add(Place.Field.valueOf(name));
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(query);
        root.addView(list);
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> choose(predictions.get(position)));
    }

    private void search(String text) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(AutocompleteSessionToken.newInstance()).setQuery(text).build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(this, response -> {
            predictions.clear();
            predictions.addAll(response.getAutocompletePredictions());
            adapter.clear();
            for (AutocompletePrediction prediction : predictions) {
                adapter.add(prediction.getFullText(null).toString());
            }
        });
    }

    private void choose(AutocompletePrediction prediction) {
        placesClient.fetchPlace(FetchPlaceRequest.builder(prediction.getPlaceId(), fields).build())
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        Place place = task.getResult().getPlace();
                        Intent data = new Intent()
                                .putExtra(Autocomplete.EXTRA_NAME, place.getName())
                                .putExtra(Autocomplete.EXTRA_ADDRESS, place.getAddress())
                                .putExtra(Autocomplete.EXTRA_LAT_LNG, place.getLatLng());
                        setResult(RESULT_OK, data);
                    } else {
                        String message = task.getException() == null ? null : task.getException().getMessage();
                        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                                new Status(CommonStatusCodes.ERROR, message)));
                    }
                    finish();
                });
    }
}
