package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmebex.base_model.bean.DeviceModel;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of DeviceModel as one JSON text column.
 */
public class DeviceModelConverter implements PropertyConverter<List<DeviceModel>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<DeviceModel> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<DeviceModel>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DeviceModel> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
