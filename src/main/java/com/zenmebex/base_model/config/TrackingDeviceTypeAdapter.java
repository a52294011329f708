/*
 * Gson TypeAdapter that streams one JSON object into a TrackingDeviceType. It reads keys one by
 * one, maps the known keys to the matching setters and skips the rest. Along the way it normalizes
 * pictureName into a bare file name ending in .png. features is read from a JSON array of strings
 * into a new list.
 */
package com.zenmebex.base_model.config;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TrackingDeviceTypeAdapter extends TypeAdapter<TrackingDeviceType> {
    /**
     * Prefixes that mark a pictureName as a full URL rather than a bare name.
     */
    private static final String PIC_WITH_HTTP = "http://";
    private static final String PIC_WITH_HTTPS = "https://";

    @Override
    public void write(JsonWriter out, TrackingDeviceType trackingDeviceType) throws IOException {

    }

    @Override
    public TrackingDeviceType read(JsonReader in) throws IOException {
        TrackingDeviceType typeModel = new TrackingDeviceType();
        // Requires the next token to be an object start; JsonReader throws otherwise, and
        // endObject at the end must pair with this call.
        in.beginObject();
        while (in.hasNext()) {
            String keyName = in.nextName();
            switch (keyName) {
                case "pictureName":
                    // nextString throws if the JSON value is null, so every string key expects a
                    // real string.
                    String pictureName = in.nextString();
                    if (pictureName.startsWith(PIC_WITH_HTTP) ||
                            pictureName.startsWith(PIC_WITH_HTTPS)) {
                        pictureName = pictureName.substring(pictureName.lastIndexOf('/') + 1);
                    } else if (!pictureName.endsWith(".png")) {
                        pictureName += ".png";
                    }
                    typeModel.setPictureName(pictureName);
                    break;
                case "name":
                    typeModel.setName(in.nextString());
                    break;
                case "factoryId":
                    typeModel.setFactoryId(in.nextString());
                    break;
                case "localNames":
                    typeModel.setLocalNames(in.nextString());
                    break;
                case "advServiceUUIDs":
                    typeModel.setAdvServiceUUIDs(in.nextString());
                    break;
                case "instruction":
                    typeModel.setInstruction(in.nextString());
                    break;
                case "buyLink":
                    typeModel.setBuyLink(in.nextString());
                    break;
                case "features":
                    // The whole array is consumed before endArray. An empty array gives an empty
                    // list, not null.
                    in.beginArray();
                    List<String> features = new ArrayList<>();
                    while (in.hasNext()) {
                        features.add(in.nextString());
                    }
                    typeModel.setFeatures(features);
                    in.endArray();
                    break;
                case "typeId":
                    typeModel.setTypeId(in.nextString());
                    break;
                case "visible":
                    // nextBoolean expects a JSON boolean; a quoted "true" makes JsonReader throw.
                    typeModel.setVisible(in.nextBoolean());
                    break;
                default:
                    // Unknown keys are skipped as whole values, nested ones included, so extra
                    // fields do not break parsing or shift the reader.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return typeModel;
    }
}
