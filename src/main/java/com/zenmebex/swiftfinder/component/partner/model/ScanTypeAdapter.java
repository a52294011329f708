/*
 * Gson adapter that builds a ScanTypeModel from one JSON object. The scanName and scanImage values
 * are resource names, resolved to string and drawable ids in the app package, while scanType is
 * read as a plain integer.
 */
package com.zenmebex.swiftfinder.component.partner.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ScanTypeAdapter extends TypeAdapter<ScanTypeModel> {
    private Context context;
    private Resources resource;

    public ScanTypeAdapter(Context context) {
        this.context = context;
        this.resource = context.getResources();
    }

    @Override
    public void write(JsonWriter jsonWriter, ScanTypeModel person) throws IOException {

    }

    @Override
    public ScanTypeModel read(JsonReader jsonReader) throws IOException {
        ScanTypeModel scanTypeModel = new ScanTypeModel();
        jsonReader.beginObject();
        // Keys are matched in whatever order they arrive, and a key that is absent leaves its
        // field at 0.
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "scanName":
                    String scaName = jsonReader.nextString();
                    // Resources.getIdentifier returns 0 when no string resource has this name, so
                    // a scanName of 0 means either the lookup failed or the key was absent.
                    int resourceID = resource.getIdentifier(scaName, "string", context.getPackageName());
                    scanTypeModel.setScanName(resourceID);
                    break;
                case "scanType":
                    // nextInt also accepts a numeric string such as "2", but it throws on a
                    // non-numeric value.
                    int type = jsonReader.nextInt();
                    scanTypeModel.setScanType(type);
                    break;
                case "scanImage":
                    int image = resource.getIdentifier(jsonReader.nextString(), "drawable", context.getPackageName());
                    scanTypeModel.setScanImage(image);
                    break;
            }
        }
        jsonReader.endObject();
        return scanTypeModel;
    }
}
