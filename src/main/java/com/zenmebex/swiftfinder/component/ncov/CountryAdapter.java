/*
 * Reads a nested JSON object of countries, provinces and cities into a CountryConfigModel by hand,
 * using Gson's streaming reader. The top level maps country codes to objects. Inside each country,
 * the "_name" key gives its display name and every other key is a province code mapping to an
 * object, which holds its own "_name" and city codes. Each city object adds only its "_name". For
 * example {"US":{"_name":"United States","CA":{"_name":"California","LA":{"_name":"Los
 * Angeles"}}}} gives country US named United States, province CA named California, and city LA
 * mapped to Los Angeles.
 */
package com.zenmebex.swiftfinder.component.ncov;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CountryAdapter extends TypeAdapter<CountryConfigModel> {

    @Override
    public void write(JsonWriter out, CountryConfigModel value) throws IOException {

    }

    @Override
    public CountryConfigModel read(JsonReader in) throws IOException {
        CountryConfigModel configModel = new CountryConfigModel();
        // Each read gets a fresh map, so an empty top-level object {} gives an empty map, not
        // null.
        configModel.countries = new HashMap<>();
        in.beginObject();
        while (in.hasNext()) {
            CountryModel countryModel = new CountryModel();
            String countryCode = in.nextName();
            Map<String, ProvinceModel> provinces = new HashMap<>();
            in.beginObject();
            while (in.hasNext()) {
                String provinceCode = in.nextName();
                switch (provinceCode) {
                    case "_name":
                        // A null country name becomes "". A null province name below is consumed
                        // and left null, and a null city name leaves the city mapped to "".
                        if (in.peek().equals(JsonToken.NULL)) {
                            in.nextNull();
                            countryModel.name = "";
                        } else {
                            countryModel.name = in.nextString();
                        }
                        break;
                    // Any key other than "_name" must hold an object here; a string or number
                    // value makes beginObject throw.
                    default:
                        in.beginObject();
                        ProvinceModel provinceModel = new ProvinceModel();
                        Map<String, String> cities = new HashMap<>();
                        while (in.hasNext()) {
                            String cityCode = in.nextName();
                            switch (cityCode) {
                                case "_name":
                                    if (!in.peek().equals(JsonToken.NULL)) {
                                        provinceModel.name = in.nextString();
                                    } else {
                                        in.nextNull();
                                    }
                                    break;
                                default:
                                    in.beginObject();
                                    // A city with no "_name", or a null one, is stored with the
                                    // empty string.
                                    String cityName="";
                                    while (in.hasNext()) {
                                        String name = in.nextName();
                                        switch (name) {
                                            case "_name":
                                                if (!in.peek().equals(JsonToken.NULL)) {
                                                   cityName = in.nextString();
                                                } else {
                                                    in.nextNull();
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    // The city is stored under its code, so a repeated code
                                    // overwrites the earlier entry.
                                    cities.put(cityCode, cityName);
                                    in.endObject();
                                    break;
                            }
                        }
                        provinceModel.cities = cities;
                        provinces.put(provinceCode, provinceModel);
                        // Each beginObject is matched by an endObject at the same depth, which
                        // keeps the reader aligned for the next key.
                        in.endObject();
                        break;
                }
            }
            countryModel.provinces = provinces;
            in.endObject();
            configModel.countries.put(countryCode, countryModel);
        }
        in.endObject();
        return configModel;
    }
}
