/*
 * Gson adapter that reads an EditNameModel from one JSON object. It turns the string values of
 * editName and editImage into string and drawable resource ids from the app's own package.
 */
package com.zenmebex.swiftfinder.component.partner.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EditNameTypeAdapter extends TypeAdapter<EditNameModel> {
    private Resources resource;
    private Context context;

    public EditNameTypeAdapter(Context context) {
        this.context = context;
        // Resources is fetched once here and reused for every lookup in read.
        this.resource = this.context.getResources();
    }

    @Override
    public void write(JsonWriter jsonWriter, EditNameModel editNameModel) throws IOException {

    }

    @Override
    public EditNameModel read(JsonReader jsonReader) throws IOException {
        EditNameModel editNameModel = new EditNameModel();
        jsonReader.beginObject();
        // Keys may arrive in any order, and a key that never appears leaves its id at 0.
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "editName":
                    String editName = jsonReader.nextString();
                    // getIdentifier looks up a string resource by name in the app package and
                    // returns 0 when none exists, so an unknown name gives an editName of 0.
                    int id = this.resource.getIdentifier(editName, "string", context.getPackageName());
                    editNameModel.setEditName(id);
                    break;
                case "editImage":
                    // The same lookup runs against drawable resources, so the JSON carries
                    // drawable names, not ids.
                    int image = this.resource.getIdentifier(jsonReader.nextString(), "drawable", context.getPackageName());
                    editNameModel.setEditImage(image);
                    break;
            }
        }
        jsonReader.endObject();
        return editNameModel;
    }
}
