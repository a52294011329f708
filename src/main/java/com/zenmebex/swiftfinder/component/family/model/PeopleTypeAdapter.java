/*
 * Deserializes a DefaultPeopleModel from a JSON object for Gson, reading keys one at a time and
 * turning the name and image strings into resource identifiers of the app package. Keys absent
 * from the JSON leave their fields at the no-arg constructor defaults, 0 or false.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PeopleTypeAdapter extends TypeAdapter<DefaultPeopleModel> {
    private Context context;
    private Resources resource;

    public PeopleTypeAdapter(Context context) {
        this.context = context;
        resource = context.getResources();
    }

    @Override
    public void write(JsonWriter out, DefaultPeopleModel value) throws IOException {

    }

    @Override
    public DefaultPeopleModel read(JsonReader in) throws IOException {
        DefaultPeopleModel defaultPeopleModel = new DefaultPeopleModel();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "defaultType":
                    defaultPeopleModel.setDefaultType(in.nextInt());
                    break;
                case "defaultName":
                    // Resources.getIdentifier looks the text up as a string resource name in this
                    // package, so "x" becomes the id of R.string.x, and a name that does not exist
                    // gives 0.
                    defaultPeopleModel.setDefaultName(resource.getIdentifier(in.nextString(), "string",
                            context.getPackageName()));
                    break;
                case "defaultImage":
                    // The image text is resolved the same way but among drawable resources.
                    defaultPeopleModel.setDefaultImage(resource.getIdentifier(in.nextString(), "drawable",
                            context.getPackageName()));
                    break;
                case "isDelete":
                    defaultPeopleModel.setDelete(in.nextBoolean());
                    break;
                case "isReplace":
                    defaultPeopleModel.setReplace(in.nextBoolean());
                    break;

            }
        }
        in.endObject();
        return defaultPeopleModel;
    }
}
