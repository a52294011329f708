/*
 * Implements that contract with Gson, parsing the response text as JSON into the requested class.
 */
package com.zenmebex.base_model.net.serializator;

import com.google.gson.Gson;

public class JsonGenericsSerializator implements IGenericsSerializator {
    Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
