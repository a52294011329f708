/*
 * Fetches region GeoJSON and a region mapping list from a remote settings bucket, and caches each
 * as a file in the app's external cache directory. addGeoLayer gives a cached file straight to the
 * map; otherwise it downloads the file on an OkHttp background thread and then adds the layer on
 * the activity's UI thread. downloadGeoMappingFile refreshes the mapping cache without telling any
 * caller. getGeoMappingModels reads that cache and falls back to AppConfig's mappings when the
 * file is absent or is not a valid JSON array. The single instance holds no state of its own, so
 * the methods can be called in any order.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.map.NcovMap;
import com.zenmebex.swiftfinder.config.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class GeoJsonHelper {
    private static final String TAG = "GeoJsonHelper";
    /**
     * getInstance creates this lazily under the class lock.
     */
    private static GeoJsonHelper instance;
    /**
     * Both the GeoJSON files and the mapping file are fetched by appending a file name to this
     * base.
     */
    private static final String GEO_BASE_URL = DataModel.serverUrl("https://settings-bucket.example/region_geo/");

    private GeoJsonHelper() {
    }

    public static GeoJsonHelper getInstance() {
        synchronized (GeoJsonHelper.class) {
            if (instance == null) {
                instance = new GeoJsonHelper();
            }
        }
        return instance;
    }

    /**
     * The url argument is a relative name used twice: as the cache file name and as the suffix of
     * the download address.
     */
    public void addGeoLayer(NcovMap map, String url, AppCompatActivity activity) {
        File file = new File(activity.getApplicationContext().getExternalCacheDir(), url);
        // A cached file is used as is; removing it is the only way to make this method download it
        // again.
        if (file.exists()) {
            map.addGeoLayer(file);
        } else {
            OkHttpClient okHttpClient = new OkHttpClient();
            okhttp3.Request request = new okhttp3.Request
                    .Builder()
                    .url(GEO_BASE_URL + url)
                    .build();
            // enqueue returns at once, and both callbacks run on an OkHttp worker thread, not the
            // UI thread.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    Logger.error(TAG, "download geo json file failed ");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Returns without logging anything or adding a layer.
                    if (response.body() == null) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        // Closing releases the connection, since the body is never read on this
                        // path.
                        response.close();
                        Logger.error(TAG, "download geo json file failed ");
                        return;
                    }
                    // Copies 1024 bytes at a time; the try closes both streams, and the body with
                    // them.
                    try (InputStream is = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[1024];
                        int len = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    } catch (IOException e) {
                        // Deletes the part written so far, so the next call cannot take a
                        // truncated file for a cached one, then rethrows for OkHttp to handle.
                        file.delete();
                        throw e;
                    }
                    // The map is touched only on the UI thread, and by this point the file is
                    // fully written and closed.
                    activity.runOnUiThread(() -> {
                        map.addGeoLayer(file);
                    });
                }
            });
        }
    }

    /**
     * Overwrites the mapping cache in the background. Callers get no signal when it finishes, so
     * until then getGeoMappingModels returns the earlier file or the AppConfig fallback.
     */
    public void downloadGeoMappingFile(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okhttp3.Request request = new okhttp3.Request
                .Builder()
                .url(GEO_BASE_URL + "region_geo_mapping.json")
                .get().build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error(TAG, "download geo mapping file failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    Logger.error(TAG, "download geo mapping file failed");
                    return;
                }
                File file = new File(context.getApplicationContext().getExternalCacheDir(), "region_geo_mapping.json");
                try (InputStream is = response.body().byteStream();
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
     * Reads each element of the cached array into a GeoMappingModel through Gson's field mapping.
     */
    public List<GeoMappingModel> getGeoMappingModels(Context context) {
        List<GeoMappingModel> models = new ArrayList<>();
        File file = new File(context.getApplicationContext().getExternalCacheDir(), "region_geo_mapping.json");
        if (!file.exists()) {
            return AppConfig.getInstance().getGeoMappings();
        } else {
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {
                Gson gson = new Gson();
                // If the top-level value is not an array, getAsJsonArray throws
                // IllegalStateException, which is handled below like malformed JSON.
                JsonArray array = new JsonParser().parse(bufferedReader).getAsJsonArray();
                for (JsonElement jsonElement : array) {
                    GeoMappingModel model = gson.fromJson(jsonElement, GeoMappingModel.class);
                    models.add(model);
                }
            } catch (FileNotFoundException e) {
                // A missing or unreadable file yields an empty list.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException | IllegalStateException e) {
                Logger.error(TAG, "parse geo mapping file failed");
                // A parse failure falls back to AppConfig's mappings, the same list used when the
                // file does not exist.
                return AppConfig.getInstance().getGeoMappings();
            }
        }
        return models;
    }
}
