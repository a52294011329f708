/*
 * Builds a DefaultPlacesModel from one JSON object for Gson, walking the object key by key. The
 * name and image values arrive as resource entry names and are turned into Android resource ids
 * looked up in the app's own package. The type and the replace and delete flags are copied as they
 * are. Keys not present in the JSON leave the model's defaults untouched.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PlacesTypeAdapter extends TypeAdapter<DefaultPlacesModel> {
    private Context context;
    private Resources resource;

    /**
     * Resources are fetched once here, so each lookup in read reuses them; the context also
     * supplies the package name that is searched.
     */
    public PlacesTypeAdapter(Context context) {
        this.context = context;
        this.resource = context.getResources();
    }

    @Override
    public void write(JsonWriter out, DefaultPlacesModel value) throws IOException {

    }

    @Override
    public DefaultPlacesModel read(JsonReader in) throws IOException {
        DefaultPlacesModel placesModel = new DefaultPlacesModel();
        // The value must be a JSON object; beginObject throws an IOException-family error for
        // anything else.
        in.beginObject();
        while (in.hasNext()) {
            String nextName = in.nextName();
            switch (nextName) {
                case "defaultName":
                    // getIdentifier returns 0 when no string resource has this entry name, so an
                    // unknown name is stored as id 0 rather than failing.
                    placesModel.setDefaultName(resource.getIdentifier(in.nextString(), "string", context.getPackageName()));
                    break;
                case "defaultType":
                    placesModel.setDefaultType(in.nextInt());
                    break;
                case "defaultImage":
                    // Same lookup against drawable resources; a missing drawable name likewise
                    // stores 0.
                    placesModel.setDefaultImage(resource.getIdentifier(in.nextString(), "drawable", context.getPackageName()));
                    break;
                case "isReplace":
                    placesModel.setReplace(in.nextBoolean());
                    break;
                case "isDelete":
                    placesModel.setDelete(in.nextBoolean());
                    break;
            }

        }
        in.endObject();
        return placesModel;
    }
}
