/*
 * Gson adapter that reads a SubCategoryModel from one JSON object. The key value is a string
 * resource name, resolved to its id in the app package, and name is stored as plain text.
 */
package com.zenmebex.swiftfinder.component.partner.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SubCategoryAdapter extends TypeAdapter<SubCategoryModel> {

    private Resources resource;
    private Context context;

    public SubCategoryAdapter(Context context) {
        this.context = context;
        resource = context.getResources();
    }

    @Override
    public void write(JsonWriter jsonWriter, SubCategoryModel person) throws IOException {

    }

    @Override
    public SubCategoryModel read(JsonReader jsonReader) throws IOException {
        SubCategoryModel subCategoryModel = new SubCategoryModel();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                // A key with no matching string resource yields id 0, the same value as when the
                // key is missing.
                case "key":
                    String key = jsonReader.nextString();
                    int resourceID = resource.getIdentifier(key, "string", context.getPackageName());
                    subCategoryModel.setKey(resourceID);
                    break;
                case "name":
                    // The name is stored exactly as sent. A JSON null in this position makes
                    // nextString throw.
                    String name = jsonReader.nextString();
                    subCategoryModel.setName(name);
                    break;
            }
        }
        jsonReader.endObject();
        return subCategoryModel;
    }
}
