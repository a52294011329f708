package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmebex.base_model.config.RingtoneModel;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of RingtoneModel as one JSON text column.
 */
public class RingtoneModelListConverter implements PropertyConverter<List<RingtoneModel>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<RingtoneModel> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<RingtoneModel>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<RingtoneModel> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
