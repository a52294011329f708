/*
 * Looks up the nearest place to a coordinate with the Places web service and reports it to an
 * OnPlaceFindListener. A nearby search ranked by distance is sent first, and only its first result
 * is kept. A second request then fetches that place's details, whose address components and
 * country fill the same PlaceItem. Each shown path ends in one placeFinded call whose status code
 * gives the outcome: 0 success, -1 transport error, -2 empty or non-OK search reply or empty
 * component list, -3 parse failure, -4 non-OK details reply. Both requests complete through
 * asynchronous callbacks of one request manager.
 */
package com.zenmebex.map;

import android.content.Context;
import android.text.TextUtils;

import com.zenmebex.base_model.map.model.NearPlaceSearchModel;
import com.zenmebex.base_model.map.model.bean.NearPlaceBean;
import com.zenmebex.base_model.net.manager.IRequestManager;
import com.zenmebex.base_model.net.okhttputils.OkHttpRequestManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlaceSearchModel extends NearPlaceSearchModel {

    @Override
    public void findPlaceByLocation(Context context, double latitude, double longitude, final OnPlaceFindListener findListener) {
        // The same manager serves the search and the later details request.
        final IRequestManager requestManager = OkHttpRequestManager.getInstance(context);
        // Coordinates are joined with Java's double formatting, so latitude 22.5 and longitude
        // 114.05 give location=22.5,114.05; rankby=distance orders results nearest first.
        String url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?" +
                "location=" + latitude + ","+ longitude +
                "&rankby=distance"+
                "&key=YOUR_GOOGLE_MAPS_API_KEY";
        try {
            requestManager.get(url, new HashMap<String, String>(), new HashMap<String, String>(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure is reported as -1 with the exception message and no
                    // place items.
                    NearPlaceBean placeBean = new NearPlaceBean();
                    placeBean.setStatusCode(-1);
                    placeBean.setErrorMessage(e.getMessage());
                    if (findListener != null) findListener.placeFinded(placeBean);
                }

                @Override
                public void onResponse(String response, int id) {
                    final NearPlaceBean placeBean = new NearPlaceBean();
                    // An empty body counts as no place found and is reported as -2.
                    if (TextUtils.isEmpty(response)) {
                        placeBean.setStatusCode(-2);
                        if (findListener != null) findListener.placeFinded(placeBean);
                    } else {
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("OK".equalsIgnoreCase(object.optString("status"))) {
                                JSONArray jsonArray = object.optJSONArray("results");
                                // An OK reply with no results is also reported as -2, and no
                                // details request is made.
                                if (jsonArray.length() == 0) {
                                    placeBean.setStatusCode(-2);
                                    if (findListener != null) findListener.placeFinded(placeBean);
                                    return;
                                }

                                // Code 0 is set before the details request, and the details
                                // callback may overwrite it.
                                placeBean.setStatusCode(0);
                                final List<NearPlaceBean.PlaceItem> placeItemList = new ArrayList<>();

                                // PlaceItem is an inner class, so it is created through placeBean.
                                // Only the first, nearest result is used.
                                final NearPlaceBean.PlaceItem placeItem = placeBean.new PlaceItem();
                                JSONObject item = (JSONObject)jsonArray.get(0);

                                placeItem.icon = item.optString("icon");
                                placeItem.name = item.optString("name");
                                placeItem.vicinity = item.optString("vicinity");
                                placeItem.placeId = item.optString("place_id");

                                // The details request asks only for the listed fields and is keyed
                                // by the place id from the first search result.
                                String places_detail_url = "https://maps.googleapis.com/maps/api/place/details/json?" +
                                        "place_id="+placeItem.placeId+
                                        "&fields=address_component,adr_address,formatted_address,geometry,name,rating,formatted_phone_number" +
                                        "&key=YOUR_GOOGLE_MAPS_API_KEY";
                                // placeBean and placeItem are captured here, so the details
                                // outcome completes the same bean the search began.
                                requestManager.get(places_detail_url, new HashMap<String, String>(), new HashMap<String, String>(), new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // A details transport failure is reported as -1 without
                                        // calling setPlaceItemList, so the search result's name
                                        // and vicinity are not delivered.
                                        placeBean.setStatusCode(-1);
                                        placeBean.setErrorMessage(e.getMessage());
                                        if (findListener != null) findListener.placeFinded(placeBean);
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        if (TextUtils.isEmpty(response)) {
                                            placeBean.setStatusCode(-2);
                                        } else {
                                            try {
                                                JSONObject object = new JSONObject(response);
                                                if ("OK".equalsIgnoreCase(object.optString("status"))) {
                                                    JSONObject item = object.optJSONObject("result");
                                                    JSONArray jsonArray = item.optJSONArray("address_components");
                                                    if (jsonArray.length() == 0) {
                                                        placeBean.setStatusCode(-2);
                                                    } else {
                                                        placeBean.setStatusCode(0);
                                                        List<NearPlaceBean.PlaceItem.AddressComponent> addressComponentList = new ArrayList<>();
                                                        // Each component keeps its long and short names.
                                                        // When one of its types is country, its long name
                                                        // also becomes placeItem.country, so the last such
                                                        // component wins.
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            NearPlaceBean.PlaceItem.AddressComponent addressComponent = placeItem.new AddressComponent();
                                                            try {
                                                                JSONObject component = (JSONObject) jsonArray.get(i);
                                                                addressComponent.longName = component.optString("long_name");
                                                                addressComponent.shortName = component.optString("short_name");
                                                                JSONArray types = component.optJSONArray("types");

                                                                for (int j = 0; j < types.length(); j++) {
                                                                    String type = (String) types.get(j);
                                                                    if (type.equalsIgnoreCase("country")) {
                                                                        placeItem.country = component.optString("long_name");
                                                                    }
                                                                }
                                                                addressComponentList.add(addressComponent);

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                // A component that fails to parse is left out and
                                                                // marks the whole bean -3, yet the loop goes on
                                                                // reading the remaining components.
                                                                placeBean.setStatusCode(-3);

                                                            }

                                                        }

                                                        placeItem.addressComponentList = addressComponentList;
                                                    }
                                                } else {
                                                    // A non-OK details status is reported as -4 and
                                                    // carries the service's error_message text.
                                                    placeBean.setStatusCode(-4);
                                                    placeBean.setErrorMessage(object.optString("error_message"));
                                                }
                                            }catch (Exception e){
                                                // Any other exception while reading the details
                                                // reply is reported as -3.
                                                placeBean.setStatusCode(-3);

                                            }

                                        }

                                        // On every details reply, empty, failed or OK, the place
                                        // item is attached. The listener therefore gets the
                                        // search's name, vicinity and icon even when the code is
                                        // non-zero.
                                        placeItemList.add(placeItem);
                                        placeBean.setPlaceItemList(placeItemList);
                                        if (findListener != null) findListener.placeFinded(placeBean);


                                    }
                                });
                            } else {
                                // A non-OK search status is reported as -2, the same as an empty
                                // reply.
                                placeBean.setStatusCode(-2);
                                if (findListener != null) findListener.placeFinded(placeBean);
                            }

                        } catch (JSONException e) {
                            // A search reply that is not valid JSON is reported as -3.
                            placeBean.setStatusCode(-3);
                            if (findListener != null) findListener.placeFinded(placeBean);
                        }



                    }

                }
            });
        } catch (Exception e) {
            // An exception while issuing the request is only printed, and the listener is not
            // called.
            e.printStackTrace();
        }
    }
}
