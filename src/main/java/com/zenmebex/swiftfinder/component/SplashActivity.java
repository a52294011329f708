/*
 * Startup screen. It prepares the pictures folder and the asset images, then after a one-second
 * delay opens exactly one next screen and finishes. The target is chosen in order: the tutorial
 * flag in legacy mode, then anonymous sign-in, then VIP status in offline mode. Separately,
 * initData checks whether the launch came through a share link and, if so, sends the link's
 * eight-character code to the server.
 */
package com.zenmebex.swiftfinder.component;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_core.utils.StatusBarUtil;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.tutorials.TutorialActivity;
import com.zenmebex.swiftfinder.component.vip.LoadingImportantDataActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.schedulers.Schedulers;

public class SplashActivity extends MyBaseActivity {
    public static final int ONGOING_NOTIFICATION_ID = 100;
    public static final String ONGOING_NOTIFICATION_TAG = "ongoing_notification_tag";
    public static final int NOTIFICATION_REQUEST_CODE = 101;

    private static final int SPLASH_DISPLAY_LENGTH = 1000; // 延迟1秒

    /**
     * Records in preferences whether google.com is reachable: true only for HTTP 200, and false
     * for any other status or a network failure, including the 5-second connect timeout. The
     * callbacks run off the main thread, after this method has returned.
     */
    private void checkGoogleAccessibility() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        okHttpClient.newCall(new Request.Builder().url("https://www.google.com/").build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        PreferenceHelper.getInstance(SplashActivity.this).putBoolean("google_accessibility", false);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                        if (response.code() == 200) {
                            PreferenceHelper.getInstance(SplashActivity.this).putBoolean("google_accessibility", true);
                        } else {
                            PreferenceHelper.getInstance(SplashActivity.this).putBoolean("google_accessibility", false);
                        }
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void initView() {
        File picturesDir = new File(ImageFileHandler2.getPicturesDir(this));
        // The result of mkdirs is ignored, so an already existing folder is fine and the copy
        // below runs either way.
        picturesDir.mkdirs();
        ImageFileHandler2.copyAllAssetImages(this);

        // Posting to the main looper keeps the splash up for SPLASH_DISPLAY_LENGTH before routing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The tutorial shows only in legacy mode, and there only while "new_feature_view" is
            // not stored as false. It defaults to true, so the first legacy launch shows it.
            boolean showTutorial = FinderUtils.isLegacyMode() ? PreferenceHelper.getInstance(SplashActivity.this).getBoolean(
                    "new_feature_view", true) : false;

            long now = System.currentTimeMillis();
            if (showTutorial) {
                TutorialActivity.open(this);
            } else if (FinderUtils.isAnonymousUser()) {
                WxLoginActivity.open(this); // Activity Jump
            } else {
                // In offline mode a non-VIP user goes to the data loading screen instead; online
                // users always go to MainActivity.
                if (FinderUtils.isOfflineMode()) {
                    if (PeopleHelper.getInstance().isVip()) {
                        MainActivity.open(this);
                    } else {

                        LoadingImportantDataActivity.open(this);
                    }

                } else {
                    MainActivity.open(this);
                }
            }
            // Finishing removes the splash from the back stack, whichever screen was opened.
            finish();
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    public boolean isSetFullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        addShareObject();
    }

    private void addShareObject() {
        // Launches without a scheme, such as from the launcher, skip the share handling.
        String scheme = getIntent().getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        if (scheme.equals("snappwishswiftfinder")
                || scheme.equals("swiftfindernetwork")
                || scheme.equals("snappwishseek")) {
            String dataString = getIntent().getDataString();
            if (TextUtils.isEmpty(dataString)) {
                return;
            }

            if (!dataString.contains("addshareobject")) {
                return;
            }

            // The code is the text after the last slash. A ten-character code is cut to its first
            // eight characters, so "ABCDEFGH12" becomes "ABCDEFGH", and any other length than
            // eight is ignored.
            String encryptString = dataString.substring(dataString.lastIndexOf("/") + 1);
            if (TextUtils.isEmpty(encryptString)) {
                return;
            }

            if (encryptString.length() == 10) {
                encryptString = encryptString.substring(0, 8);
            }

            if (encryptString.length() != 8) {
                return;
            }

            // The request runs on the io scheduler and its result is handled on the main thread; a
            // response that is not a success is ignored.
            HttpHelper.getApiService()
                    .crossExecute(ReqParamUtil.getCrossExecuteParam(encryptString))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(crossQueryResponse -> {
                        if (crossQueryResponse.success()) {
                            crossQueryResponse.doNext();
                        }
                    }, Throwable::printStackTrace);
        }
    }
}
