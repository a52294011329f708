package com.zenmebex.base_model.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmebex.base_model.bean.AccountListBean;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of AccountListBean as one JSON text column.
 */
public class AccountListBeanConverter implements PropertyConverter<List<AccountListBean>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<AccountListBean> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<AccountListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<AccountListBean> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
