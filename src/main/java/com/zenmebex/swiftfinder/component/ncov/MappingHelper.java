/*
 * Turns region codes in case records into display names, using per-language name tables that init
 * downloads into the app's external cache directory. init starts two background downloads, one
 * table in Chinese and one in English. Each lookup then reads and parses, through CountryAdapter,
 * the cached file that matches the app_language string, or uses AppConfig's country config when
 * that file is missing or malformed. getMappingName and getName walk from country to province to
 * city and return the most specific name found, or the record's own name when a code has no entry.
 * No parsed table is kept between calls, so every lookup reads the file again.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.model.NcovModel;
import com.zenmebex.base_model.response.CovidResponse;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.config.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import log.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class MappingHelper {
    private static final String TAG = "MappingHelper";
    /**
     * getInstance creates this lazily under the class lock.
     */
    private static MappingHelper instance;
    private static final String MAPPING_BASE_URL = DataModel.serverUrl("https://settings-bucket.example/");

    private MappingHelper() {
    }

    /**
     * Fetches region_name_cn.json in the background and stores it under the same name in the
     * cache, overwriting any older copy.
     */
    private void downloadMappingCn(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okhttp3.Request request = new okhttp3.Request
                .Builder()
                .url(MAPPING_BASE_URL + "region_name_cn.json")
                .get().build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error(TAG, "download geo mapping file failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a failed or empty response this releases the connection, and nothing is
                // logged.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    return;
                }
                File file = new File(context.getApplicationContext().getExternalCacheDir(), "region_name_cn.json");
                // Binding the response in the try closes it once the copy ends or throws.
                try (Response answer = response;
                     InputStream is = answer.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                }
            }
        });
    }

    /**
     * Works the same way as downloadMappingCn, but for the English table, region_name_en.json.
     */
    private void downloadMappingEn(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okhttp3.Request request = new okhttp3.Request
                .Builder()
                .url(MAPPING_BASE_URL + "region_name_en.json")
                .get().build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error(TAG, "download geo mapping file failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    return;
                }
                File file = new File(context.getApplicationContext().getExternalCacheDir(), "region_name_en.json");
                try (Response answer = response;
                     InputStream is = answer.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                }
            }
        });
    }

    /**
     * If the app_language string is "cn", the Chinese table is used; any other value selects the
     * English one.
     */
    private CountryConfigModel getCountryConfigModel(Context context) {
        CountryConfigModel configModel = new CountryConfigModel();
        String fileName;
        if (TextUtils.equals(context.getString(R.string.app_language), "cn")) {
            fileName = "region_name_cn.json";
        } else {
            fileName = "region_name_en.json";
        }
        File file = new File(context.getApplicationContext().getExternalCacheDir(), fileName);
        if (!file.exists()) {
            return AppConfig.getInstance().getCountryConfig();
        }
        BufferedReader br = null;
        // For an empty file Gson.fromJson returns null, which the lookup methods treat as having
        // no table.
        try {
            //打开缓存目录下对应json文件的输入流
            InputStream inputStream = new FileInputStream(file);
            //创建缓冲字符流对象
            br = new BufferedReader(new InputStreamReader(inputStream));
            //创建自定义的TypeAdapter对象
            TypeAdapter<CountryConfigModel> typeAdapter = new CountryAdapter();
            //通过GsonBuilder对象为CountryConfigModel类注册TypeAdapter
            Gson gson = new GsonBuilder().registerTypeAdapter(CountryConfigModel.class, typeAdapter).create();
            //从缓冲字符流中解析出CountryConfigModel对象
            configModel = gson.fromJson(br, CountryConfigModel.class);
        } catch (JsonParseException e) {
            // A cached file cut short or not in the expected form falls back like a missing one.
            return AppConfig.getInstance().getCountryConfig();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return configModel;
    }

    /**
     * Reads and falls back the same way as getCountryConfigModel, but always from the English
     * file, whatever the app language.
     */
    private CountryConfigModel getEnglishCountryConfigModel(Context context) {
        CountryConfigModel configModel = new CountryConfigModel();
        String fileName = "region_name_en.json";
        File file = new File(context.getApplicationContext().getExternalCacheDir(), fileName);
        if (!file.exists()) {
            return AppConfig.getInstance().getCountryConfig();
        }
        BufferedReader br = null;
        try {
            //打开缓存目录下对应json文件的输入流
            InputStream inputStream = new FileInputStream(file);
            //创建缓冲字符流对象
            br = new BufferedReader(new InputStreamReader(inputStream));
            //创建自定义的TypeAdapter对象
            TypeAdapter<CountryConfigModel> typeAdapter = new CountryAdapter();
            //通过GsonBuilder对象为CountryConfigModel类注册TypeAdapter
            Gson gson = new GsonBuilder().registerTypeAdapter(CountryConfigModel.class, typeAdapter).create();
            //从缓冲字符流中解析出CountryConfigModel对象
            configModel = gson.fromJson(br, CountryConfigModel.class);
        } catch (JsonParseException e) {
            // A cached file cut short or not in the expected form falls back like a missing one.
            return AppConfig.getInstance().getCountryConfig();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return configModel;
    }

    public static MappingHelper getInstance() {
        synchronized (MappingHelper.class) {
            if (instance == null) {
                instance = new MappingHelper();
            }
        }
        return instance;
    }

    /**
     * Example: for country "US", state "CA" and city "LA" in a table that maps all three, the
     * result is the city's name. With an empty state it is the country's name; with an empty city,
     * the province's name.
     */
    public String getMappingName(CovidResponse.NcovListDTO ncovModel, Context context) {
        CountryConfigModel model = getCountryConfigModel(context);
        if (model == null) {
            return ncovModel.name;
        }
        CountryModel countryModel = model.countries.get(ncovModel.country);
        // Any code missing from the table returns the record's own name rather than null.
        if (countryModel == null) {
            return ncovModel.name;
        }
        if (TextUtils.isEmpty(ncovModel.state)) {
            return countryModel.name;
        }
        ProvinceModel provinceModel = countryModel.provinces.get(ncovModel.state);
        if (provinceModel == null) {
            return ncovModel.name;
        }
        if (TextUtils.isEmpty(ncovModel.city)) {
            // This can be null when the province's "_name" was JSON null, since CountryAdapter
            // leaves it unset in that case.
            return provinceModel.name;
        }
        // A city absent from the province, or mapped to "" because its JSON had no name, also
        // falls back to the record's name.
        if (TextUtils.isEmpty(provinceModel.cities.get(ncovModel.city))) {
            return ncovModel.name;
        } else {
            return provinceModel.cities.get(ncovModel.city);
        }
    }

    /**
     * Walks the table the same way as getMappingName, for NcovModel records read through getters.
     */
    public String getName(NcovModel ncovModel, Context context) {
        CountryConfigModel model = getCountryConfigModel(context);
        if (model == null) {
            return ncovModel.getName();
        }
        // Isolation and medical records keep their own name and skip the table lookup.
        if (ncovModel.isIsolation() || ncovModel.isMedical()) {
            return ncovModel.getName();
        } else {
            CountryModel countryModel = model.countries.get(ncovModel.getCountry());
            if (countryModel == null) {
                return ncovModel.getName();
            }
            if (TextUtils.isEmpty(ncovModel.getState())) {
                return countryModel.name;
            }
            ProvinceModel provinceModel = countryModel.provinces.get(ncovModel.getState());
            if (provinceModel == null) {
                return ncovModel.getName();
            }
            if (TextUtils.isEmpty(ncovModel.getCity())) {
                return provinceModel.name;
            }
            if (TextUtils.isEmpty(provinceModel.cities.get(ncovModel.getCity()))) {
                return ncovModel.getName();
            } else {
                return provinceModel.cities.get(ncovModel.getCity());
            }
        }
    }

    /**
     * Every miss returns "" rather than the record's name. When the state is present and found,
     * the result is the province name from the English table.
     */
    public String getStateMappingName(CovidResponse.NcovListDTO ncovModel, Context context) {
        CountryConfigModel model = getEnglishCountryConfigModel(context);
        if (model == null) {
            return "";
        }
        CountryModel countryModel = model.countries.get(ncovModel.country);
        if (countryModel == null) {
            return "";
        }
        if (TextUtils.isEmpty(ncovModel.state)) {
            return "";
        }
        ProvinceModel provinceModel = countryModel.provinces.get(ncovModel.state);
        if (provinceModel == null) {
            return "";
        }
        return provinceModel.name;
    }

    /**
     * Both downloads start at once and the call returns immediately. Lookups made before they
     * finish read whatever cache files already exist, or fall back to AppConfig.
     */
    public void init(Context context) {
        downloadMappingCn(context);
        downloadMappingEn(context);
    }
}
