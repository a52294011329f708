package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a ExtendedAttributesModel as one JSON text column.
 */
public class ExtendedAttributesModelConverter implements PropertyConverter<ExtendedAttributesModel, String> {
    private final Gson gson = new Gson();

    @Override
    public ExtendedAttributesModel convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, ExtendedAttributesModel.class);
    }

    @Override
    public String convertToDatabaseValue(ExtendedAttributesModel entityProperty) {
        return gson.toJson(entityProperty);
    }
}
