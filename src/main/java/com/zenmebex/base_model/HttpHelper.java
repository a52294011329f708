/*
 * Hands out Retrofit ApiService instances for five base URLs that share one OkHttpClient. Two
 * nested holder classes give lazy, one-time setup: the first call to any getter initializes
 * RestServiceHolder, which builds all five services and so initializes RetrofitHolder, reading
 * every endpoint from DataModel at that moment. DataModel must therefore be able to supply its
 * context and endpoints before the first request, and endpoints changed later are not seen. Only
 * getApiService chooses per call, between the main and privacy services.
 */
package com.zenmebex.base_model;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.cache.CacheNetworkInterceptor;
import com.zenmebex.base_model.interceptor.RequestInterceptor;
import com.zenmebex.base_model.interceptor.ResponseInterceptor;
import com.zenmebex.base_model.log.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {

    public static ApiService getApiService() {
        // The preference is read on every call, so changing "google_accessibility" switches the
        // backend for later requests without a restart. True picks the service on BASE_URL, false
        // the one on BASE_URL_PRIVACY.
        if (PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getBoolean("google_accessibility", false)) {
            return HttpHelper.RestServiceHolder.getApiService4();
        } else {
            return HttpHelper.RestServiceHolder.getApiService2();
        }
    }

    /**
     * This getter and the ones below return the same instance on every call.
     */
    public static ApiService getCovidApiService() {
        return HttpHelper.RestServiceHolder.getApiService3();
    }

    /**
     * getPythonApiService reaches BASE_URL_PYTHON and getShootingApiService reaches
     * BASE_URL_SHOOTING, both through the shared client.
     */
    public static ApiService getPythonApiService() {
        return HttpHelper.RestServiceHolder.getPythonApiService2();
    }

    public static ApiService getShootingApiService() {
        return HttpHelper.RestServiceHolder.getShootingApiService2();
    }


    /**
     * The JVM initializes this class once, on first use and under its own lock, so the services
     * need no extra synchronization.
     */
    private static final class RestServiceHolder {

        private static final ApiService API_SERVICE = HttpHelper.RetrofitHolder.getRetrofit().create(ApiService.class);
        private static final ApiService API_SERVICE_PRIVACY = HttpHelper.RetrofitHolder.getPrivacyRetrofit().create(ApiService.class);
        private static final ApiService API_SERVICE3 = HttpHelper.RetrofitHolder.getRetrofit3().create(ApiService.class);


        private static final ApiService API_SERVICE_SHOOTING = HttpHelper.RetrofitHolder.getShootingRetrofit().create(ApiService.class);
        private static final ApiService API_SERVICEPYTHON = HttpHelper.RetrofitHolder.getPythonRetrofit().create(ApiService.class);

        static ApiService getApiService4() {
            return RestServiceHolder.API_SERVICE;
        }

        static ApiService getApiService2() {
            return RestServiceHolder.API_SERVICE_PRIVACY;
        }

        static ApiService getApiService3() {
            return RestServiceHolder.API_SERVICE3;
        }

        static ApiService getPythonApiService2() {
            return RestServiceHolder.API_SERVICEPYTHON;
        }

        static ApiService getShootingApiService2() {
            return RestServiceHolder.API_SERVICE_SHOOTING;
        }


    }


    private static final class RetrofitHolder {

        /**
         * Read once during class initialization. Retrofit rejects a null base URL or one whose
         * path does not end in a slash, and an exception here fails the class initialization, so
         * later uses throw NoClassDefFoundError.
         */
        private static final String BASE_URL = DataModel.getInstance().getEndPoint();
        private static final String BASE_URL_PRIVACY = DataModel.getInstance().getEndPointPrivacy();
        /**
         * Unlike the three endpoints taken from DataModel's getters, these two start from fixed
         * addresses passed through DataModel.serverUrl.
         */
        private static final String BASE_URL3 = DataModel.serverUrl("https://api-cn.example/app-api/");
        private static final String BASE_URL_SHOOTING = DataModel.serverUrl("https://incidents.example/security_incident/get_incidents/");
        private static final String BASE_URL_PYTHON = DataModel.getInstance().getEndPointPython();
        ;

        /**
         * 15,000 ms applies to each of connect, read and write separately, for every service.
         */
        private static final int DEFAULT_TIMEOUT_TIME = 15_000;
        /**
         * Application interceptors run in the order added, so the body-level logger sees each
         * request before RequestInterceptor and CacheNetworkInterceptor act on it, and each
         * response after them; the two network interceptors run nearer the wire, once per network
         * attempt, including retries and redirects.
         */
        private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor(new HttpLogger())
                        .setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new RequestInterceptor())
                .addNetworkInterceptor(new ResponseInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new CacheNetworkInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT_TIME, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_TIME, TimeUnit.MILLISECONDS)
                .build();
        /**
         * Every Retrofit here uses the Gson converter and the RxJava 1 call adapter, so ApiService
         * methods can return Observables, which DriveApiHelper subscribes to on the io scheduler.
         */
        private static final Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpHelper.RetrofitHolder.OK_HTTP_CLIENT)
                .build();
        private static final Retrofit RETROFIT_PRIVACY = new Retrofit.Builder()
                .baseUrl(BASE_URL_PRIVACY)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpHelper.RetrofitHolder.OK_HTTP_CLIENT)
                .build();
        private static final Retrofit RETROFIT3 = new Retrofit.Builder()
                .baseUrl(BASE_URL3)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpHelper.RetrofitHolder.OK_HTTP_CLIENT)
                .build();

        private static final Retrofit RETROFIT_SHOOTING = new Retrofit.Builder()
                .baseUrl(BASE_URL_SHOOTING)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpHelper.RetrofitHolder.OK_HTTP_CLIENT)
                .build();

        private static final Retrofit RETROFITPYTHON = new Retrofit.Builder()
                .baseUrl(BASE_URL_PYTHON)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpHelper.RetrofitHolder.OK_HTTP_CLIENT)
                .build();

        /**
         * These accessors only return instances already built; all five Retrofit objects are
         * created together when this class initializes.
         */
        static Retrofit getRetrofit() {
            return RetrofitHolder.RETROFIT;
        }

        static Retrofit getPrivacyRetrofit() {
            return RetrofitHolder.RETROFIT_PRIVACY;
        }

        static Retrofit getRetrofit3() {
            return RetrofitHolder.RETROFIT3;
        }

        static Retrofit getPythonRetrofit() {
            return RetrofitHolder.RETROFITPYTHON;
        }

        static Retrofit getShootingRetrofit() {
            return RetrofitHolder.RETROFIT_SHOOTING;
        }


    }


}
