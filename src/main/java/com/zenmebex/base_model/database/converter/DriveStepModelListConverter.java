package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmebex.base_model.bean.DriveLocationModel;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of DriveLocationModel as one JSON text column.
 */
public class DriveStepModelListConverter implements PropertyConverter<List<DriveLocationModel>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<DriveLocationModel> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<DriveLocationModel>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DriveLocationModel> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
