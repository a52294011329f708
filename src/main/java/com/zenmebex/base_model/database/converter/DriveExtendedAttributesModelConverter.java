package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.zenmebex.base_model.bean.DriveExtendedAttributesModel;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a DriveExtendedAttributesModel as one JSON text column.
 */
public class DriveExtendedAttributesModelConverter implements PropertyConverter<DriveExtendedAttributesModel, String> {
    private final Gson gson = new Gson();

    @Override
    public DriveExtendedAttributesModel convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, DriveExtendedAttributesModel.class);
    }

    @Override
    public String convertToDatabaseValue(DriveExtendedAttributesModel entityProperty) {
        return gson.toJson(entityProperty);
    }
}
