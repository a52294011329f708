package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.zenmebex.base_model.bean.UserExtendedAttributesModel;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a UserExtendedAttributesModel as one JSON text column.
 */
public class UserExtendedAttributesModelConverter implements PropertyConverter<UserExtendedAttributesModel, String> {
    private final Gson gson = new Gson();

    @Override
    public UserExtendedAttributesModel convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, UserExtendedAttributesModel.class);
    }

    @Override
    public String convertToDatabaseValue(UserExtendedAttributesModel entityProperty) {
        return gson.toJson(entityProperty);
    }
}
