package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.zenmebex.base_model.bean.DriveLocationModel;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a DriveLocationModel as one JSON text column.
 */
public class DriveLocationModelConverter implements PropertyConverter<DriveLocationModel, String> {
    private final Gson gson = new Gson();

    @Override
    public DriveLocationModel convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, DriveLocationModel.class);
    }

    @Override
    public String convertToDatabaseValue(DriveLocationModel entityProperty) {
        return gson.toJson(entityProperty);
    }
}
