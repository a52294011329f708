/*
 * Deserializes a relationship JSON object into a RelationshipModel for Gson. The numeric key is
 * copied as is, and the name string is replaced by the id of the string resource with that entry
 * name in the app's package.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RelationshipAdapter extends TypeAdapter<RelationshipModel> {
    private Context context;
    private Resources resource;

    public RelationshipAdapter(Context context) {
        this.context = context;
        resource = context.getResources();
    }

    @Override
    public void write(JsonWriter out, RelationshipModel value) throws IOException {

    }

    @Override
    public RelationshipModel read(JsonReader in) throws IOException {
        // Keys absent from the JSON keep the constructor defaults: key 0, name id 0, not selected.
        RelationshipModel model = new RelationshipModel();
        in.beginObject();
        while (in.hasNext()) {
            String nextName = in.nextName();
            switch (nextName) {
                case "key":
                    model.setKey(in.nextInt());
                    break;
                case "name":
                    // getIdentifier yields 0 when no string resource has that name, so the model
                    // then holds 0 as its name id.
                    model.setName(resource.getIdentifier(in.nextString(), "string", context.getPackageName()));
                    break;
            }

        }
        in.endObject();
        return model;
    }
}
