/*
 * Process-wide singleton holding settings read from bundled JSON assets. init must run first: it
 * stores the context, then parses configuration.json with type adapters, the emergency country
 * numbers, the region geo mappings, and the localized region names. The list getters return the
 * parsed list or a new empty list when the configuration or field is missing. The emergency, geo
 * and country getters return what was loaded, which is null before init. The country_language
 * string resource picks both the region-name file and the state-name table.
 */
package com.zenmebex.swiftfinder.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.model.DefaultPeopleModel;
import com.zenmebex.swiftfinder.component.family.model.DefaultPlacesModel;
import com.zenmebex.swiftfinder.component.family.model.PeopleTypeAdapter;
import com.zenmebex.swiftfinder.component.family.model.PlacesTypeAdapter;
import com.zenmebex.swiftfinder.component.family.model.RelationshipAdapter;
import com.zenmebex.swiftfinder.component.family.model.RelationshipModel;
import com.zenmebex.swiftfinder.component.ncov.CountryAdapter;
import com.zenmebex.swiftfinder.component.ncov.CountryConfigModel;
import com.zenmebex.swiftfinder.component.ncov.GeoMappingModel;
import com.zenmebex.swiftfinder.component.partner.model.ConfigurationModel;
import com.zenmebex.swiftfinder.component.partner.model.EditNameModel;
import com.zenmebex.swiftfinder.component.partner.model.EditNameTypeAdapter;
import com.zenmebex.swiftfinder.component.partner.model.ScanTypeAdapter;
import com.zenmebex.swiftfinder.component.partner.model.ScanTypeModel;
import com.zenmebex.swiftfinder.component.partner.model.SubCategoryAdapter;
import com.zenmebex.swiftfinder.component.partner.model.SubCategoryModel;
import com.zenmebex.swiftfinder.model.EmergencyCountryModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppConfig {
    /**
     * If parsing fails partway, this holds either the fresh default model or the already parsed
     * model with its rate map left unset.
     */
    private ConfigurationModel configuration;
    private CountryConfigModel countryConfig;
    private List<EmergencyCountryModel> emergencyCountries;
    private List<GeoMappingModel> geoMappings;
    /**
     * Created eagerly when the class loads, with every field null until init runs.
     */
    private static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Read by the emergency, geo and country loaders and by getStateName, so those fail if used
     * before init.
     */
    private Context context;

    public void init(Context con) {
        // The context must be assigned before the loaders that read the field. loadConfiguration
        // receives it as a parameter instead.
        context = con;
        configuration = loadConfiguration(con);
        emergencyCountries = loadEmergencyCountries();
        geoMappings = loadGeoMappings();
        countryConfig = loadCountryConfig();
    }

    private ConfigurationModel loadConfiguration(Context context) {
        ConfigurationModel model = new ConfigurationModel();
        // try-with-resources closes the reader and the stream even when parsing throws.
        try (InputStream inputStream = context.getResources().getAssets().open("configuration.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            // Each registered adapter takes over deserialization of its model type wherever that
            // type appears in the configuration tree.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(EditNameModel.class, new EditNameTypeAdapter(context))
                    .registerTypeAdapter(ScanTypeModel.class, new ScanTypeAdapter(context))
                    .registerTypeAdapter(DefaultPlacesModel.class, new PlacesTypeAdapter(context))
                    .registerTypeAdapter(DefaultPeopleModel.class, new PeopleTypeAdapter(context))
                    .registerTypeAdapter(SubCategoryModel.class, new SubCategoryAdapter(context))
                    .registerTypeAdapter(RelationshipModel.class, new RelationshipAdapter(context))
                    .create();
            model = gson.fromJson(reader, ConfigurationModel.class);
            // a stored rate string takes precedence over the bundled sub_category_rate_string
            String sub_category_rate = PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                    .getString("drive_sub_category_rate", "");
            String rate_source = TextUtils.isEmpty(sub_category_rate) ? model.sub_category_rate_string : sub_category_rate;
            // Example: a rate_source of {"a":0.5} becomes a map of a to 0.5. A null rate_source
            // makes Gson return null, so the map stays unset.
            model.sub_category_rate = new Gson().fromJson(rate_source, new TypeToken<Map<String, Double>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    private List<EmergencyCountryModel> loadEmergencyCountries() {
        List<EmergencyCountryModel> list = new ArrayList<>();
        // Only IOException is caught, so a file that does not parse, or is not a JSON array,
        // throws out of init.
        try (InputStream inputStream = context.getResources().getAssets().open("emergency_country_num.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            Gson gson = new Gson();
            JsonElement jsonElement = new JsonParser().parse(reader);
            // Each array element is converted on its own into one model.
            for (JsonElement json : jsonElement.getAsJsonArray()) {
                list.add(gson.fromJson(json, EmergencyCountryModel.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<GeoMappingModel> loadGeoMappings() {
        List<GeoMappingModel> list = new ArrayList<>();
        // Follows the same steps and failure handling as the emergency loader, using the geo
        // mapping asset.
        try (InputStream inputStream = context.getResources().getAssets().open("region_geo_mapping.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            Gson gson = new Gson();
            JsonElement jsonElement = new JsonParser().parse(reader);
            for (JsonElement json : jsonElement.getAsJsonArray()) {
                list.add(gson.fromJson(json, GeoMappingModel.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns the configuration's own list, not a copy, so a caller's changes show up for every
     * other caller.
     */
    public List<SubCategoryModel> getBSubCategoryList() {
        if (configuration != null && configuration.b_sub_category_list != null) {
            return configuration.b_sub_category_list;
        }
        return new ArrayList<>();
    }

    public CountryConfigModel getCountryConfig() {
        return countryConfig;
    }

    public List<DefaultPeopleModel> getDefaultPeopleCaresForMe() {
        if (configuration != null && configuration.default_people_cares_for_me != null) {
            return configuration.default_people_cares_for_me;
        }
        return new ArrayList<>();
    }

    public List<DefaultPeopleModel> getDefaultPeopleTypes() {
        if (configuration != null && configuration.default_people_type != null) {
            return configuration.default_people_type;
        }
        return new ArrayList<>();
    }

    public List<DefaultPlacesModel> getDefaultPlacesTypes() {
        if (configuration != null && configuration.default_places_type != null) {
            return configuration.default_places_type;
        }
        return new ArrayList<>();
    }

    public List<EditNameModel> getEditNameTypes() {
        if (configuration != null && configuration.edit_type_list != null) {
            return configuration.edit_type_list;
        }
        return new ArrayList<>();
    }

    public List<EmergencyCountryModel> getEmergencyCountries() {
        return emergencyCountries;
    }

    public List<GeoMappingModel> getGeoMappings() {
        return geoMappings;
    }

    public List<SubCategoryModel> getPSubCategoryList() {
        if (configuration != null && configuration.p_sub_category_list != null) {
            return configuration.p_sub_category_list;
        }
        return new ArrayList<>();
    }

    /**
     * A missing map yields 0.0, but a key absent from a loaded map yields null. For example, with
     * {a:0.5}, key b gives null, and unboxing that would throw.
     */
    public Double getSubCategoryRate(String key) {
        if (configuration != null && configuration.sub_category_rate != null) {
            return configuration.sub_category_rate.get(key);
        }
        return 0.0;
    }

    public List<RelationshipModel> getRelationships() {
        if (configuration != null && configuration.relationship != null) {
            return configuration.relationship;
        }
        return new ArrayList<>();
    }

    public List<ScanTypeModel> getScanElseTypes() {
        if (configuration != null && configuration.scan_else_type != null) {
            return configuration.scan_else_type;
        }
        return new ArrayList<>();
    }

    public List<ScanTypeModel> getScanTypes() {
        if (configuration != null && configuration.scan_type != null) {
            return configuration.scan_type;
        }
        return new ArrayList<>();
    }

    /**
     * Uses states_hash_cn when country_language is cn and states_hash_default otherwise, falling
     * back to the key itself. For example, an unknown "XY" returns "XY". Unlike the list getters,
     * it reads the configuration and both tables without null checks.
     */
    public String getStateName(String stateKey) {
        String result = null;
        if (TextUtils.equals(context.getString(R.string.country_language), "cn")) {
            JsonElement element = configuration.states_hash_cn.get(stateKey);
            if (element != null) {
                result = element.getAsString();
            }
        } else {
            JsonElement element = configuration.states_hash_default.get(stateKey);
            if (element != null) {
                result = element.getAsString();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return stateKey;
        }
        return result;
    }

    public CountryConfigModel loadCountryConfig() {
        CountryConfigModel model = new CountryConfigModel();
        String fileName = "";
        // The file name chosen here matches the language test in getStateName, so region names and
        // state names stay in the same language.
        if (TextUtils.equals(context.getString(R.string.country_language), "cn")) {
            fileName = "region_name_cn.json";
        } else {
            fileName = "region_name_en.json";
        }
        try (InputStream inputStream = context.getResources().getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(CountryConfigModel.class, new CountryAdapter())
                    .create();
            model = gson.fromJson(reader, CountryConfigModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return model;
    }
}
