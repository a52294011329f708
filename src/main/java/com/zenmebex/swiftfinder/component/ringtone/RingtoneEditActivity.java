/*
 * Lets the user compose a custom ringtone as a list of note values on a custom keyboard, play it
 * back through a SoundPool, and save it to the server and the user profile. initData reads the
 * target device and an optional existing ringtone from the Intent, then loads fifteen samples on a
 * worker thread, and playback waits until all of them report loaded. Playback runs on its own
 * thread and posts UI updates through the handler; stopping interrupts that thread and stops every
 * stream it recorded. Saving edits or appends a model in ringtoneModels, removes an appended model
 * if the request fails, and on success updates the profile and, when connected, the device.
 */
package com.zenmebex.swiftfinder.component.ringtone;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.bean.RingtoneBean;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.StringListUtil;
import com.zenmebex.swiftfinder.view.RingtoneEditKeyboard;
import com.zenmebex.swiftfinder.view.RingtoneProgressBar;
import com.zenmebex.swiftfinder.view.SeletionChangedEditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RingtoneEditActivity extends BaseTutorialsActivity {
    private static final String TAG = "RingtoneEditActivity";
    /**
     * Intent keys written by open and openForUpdate and read back in initData.
     */
    private static final String EXTRA_SFOBJECT_ID = RingtoneChooseActivity.class.getName() + ".extra_sfobject_id";
    private static final String EXTRA_RINGTONE_MODEL = RingtoneChooseActivity.class.getName() + ".extra_ringtone_model";
    /**
     * Largest entry count the keyboard listener accepts before it shows the full warning. Every
     * progress percentage also divides by it, so 39 entries give 100.
     */
    private static final int RINGTONE_SIZE = 39;


    /**
     * Chooses which branch refreshPlayingUI takes.
     */
    private enum PlayState {
        STOP,
        PLAYING,
    }

    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_stop)
    TextView tvStop;

    @BindView(R.id.et_ringtone)
    SeletionChangedEditText tvRingtone;

    @BindView(R.id.ringtone_keyboard)
    RingtoneEditKeyboard ringtoneKeyboard;
    @BindView(R.id.rt_progress_bar)
    RingtoneProgressBar rtProgressBar;

    private DefaultNavigationBar builder;
    /**
     * Maps each keyboard note value 0 to 14 to the SoundPool sample id loaded for it. It is built
     * on the loader thread in initData.
     */
    private HashMap<Integer, Integer> soundMap;
    private SoundPool soundPool;

    /**
     * Set by the load listener once fifteen samples have reported. onPlayClick does nothing until
     * then.
     */
    private boolean isReady = false;
    private Thread playThread;
    /**
     * Holds the stream ids returned by soundPool.play. The play thread adds to it while
     * onStopClick iterates and clears it on the main thread, and the copy-on-write list allows
     * both without locking.
     */
    private List<Integer> playIds = new CopyOnWriteArrayList<>();

    /**
     * Non-null only when the activity is opened through openForUpdate. It switches saveRingtone
     * between editing and appending, and decides whether a failed save removes the last model.
     */
    private RingtoneModel oldRingtone;
    private List<RingtoneModel> ringtoneModels;
    private BleDevice bleDevice;

    /**
     * Created with the activity on the main thread, so runnables posted from the play thread run
     * there.
     */
    Handler handler = new Handler();

    public static void open(Context context, String device_id) {
        Intent intent = new Intent(context, RingtoneEditActivity.class);
        intent.putExtra(EXTRA_SFOBJECT_ID, device_id);
        context.startActivity(intent);
    }

    public static void openForUpdate(Context context, String device_id, RingtoneModel model) {
        Intent intent = new Intent(context, RingtoneEditActivity.class);
        intent.putExtra(EXTRA_SFOBJECT_ID, device_id);
        intent.putExtra(EXTRA_RINGTONE_MODEL, model);
        context.startActivity(intent);
    }

    /**
     * The play thread calls this, so all view work is posted to the handler. size is the tone
     * length and cur is the index just played; the STOP branch ignores both.
     */
    private void refreshPlayingUI(PlayState state, int size, int cur) {
        handler.post(() -> {
            if (state == PlayState.STOP) {
                ringtoneKeyboard.setPlayState(false);
                rtProgressBar.setProgress(0);
                tvPlay.setTextColor(ContextCompat.getColor(this, R.color.protection_blue_color));
                tvStop.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
                tvRingtone.setText(Html.fromHtml(StringListUtil.join(ringtoneKeyboard.getTempRingtoneType())));
            } else {
                ringtoneKeyboard.setPlayState(true);
                // Example: after the tenth note (cur 9) the bar shows 10 * 100 / 39 = 25 percent.
                rtProgressBar.setProgress((cur + 1) * 100 / RINGTONE_SIZE);
                tvPlay.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
                tvStop.setTextColor(ContextCompat.getColor(this, R.color.protection_blue_color));
                //播放中高亮显示已播放的部分
                String playedStr = StringListUtil.join(ringtoneKeyboard.getTempRingtoneType().subList(0, cur + 1));
                String highLightText = "<font color='" +
                        ContextCompat.getColor(this, R.color.protection_blue_color) + "'>" +
                        playedStr +
                        "</font>";
                String notPlayString = "";
                //还未播放需要补上颜色是灰色的部分
                if (cur < (size - 1)) {
                    notPlayString = StringListUtil.join(ringtoneKeyboard.getTempRingtoneType().subList((cur + 1), size));
                    highLightText += notPlayString;
                }

                tvRingtone.setText(Html.fromHtml(highLightText));

            }
        });

    }

    /**
     * An empty name returns without saving. The dialog's Save button still calls this when the
     * field is empty, and this check is what stops it.
     */
    private void saveRingtone(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        List<Integer> newRingtone = new ArrayList<>(ringtoneKeyboard.getTempRingtone());
        // The value 15 is appended, then a second 15 if the count is odd, so the stored tone
        // always has an even length. Example: four notes become 5, then are padded to 6; five
        // notes become 6 and get no padding.
        newRingtone.add(15);
        if (newRingtone.size() % 2 != 0) {
            newRingtone.add(15);
        }
        int id = 0;
        if (oldRingtone != null) {
            // Finds the model passed through openForUpdate by equals and rewrites its name and
            // tone in place. If nothing matches, id stays 0.
            for (RingtoneModel model : ringtoneModels) {
                if (oldRingtone.equals(model)) {
                    model.setName(name);
                    model.setTone(newRingtone);
                    id = model.getId();
                    break;
                }
            }
        } else {
            //新建
            RingtoneModel model = new RingtoneModel();
            // New ids start at 0x10000000; after that, each new id is the last list entry's id
            // plus one.
            if (ringtoneModels.size() == 0) {
                model.setId(0x10000000);
            } else {
                model.setId(ringtoneModels.get(ringtoneModels.size() - 1).getId() + 1);
            }
            model.setName(name);
            model.setTone(newRingtone);
            id = model.getId();
            ringtoneModels.add(model);
        }

        // The whole list is sent, not only the changed model.
        RingtoneBean ringtoneBean = new RingtoneBean();
        ringtoneBean.setRingtones(ringtoneModels);
        showLoading();
        // Copied to an effectively final local so the lambda can capture it.
        int finalId = id;
        HttpHelper.getApiService().ringtoneSet(ReqParamUtil.getRingtoneSetParam(JsonUtils.toJson(ringtoneBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                        userInfo.setCustomRingtone(ringtoneModels);
                        DataModel.getInstance().getUserHelper().save(userInfo);
                        // Only a connected device gets the new selection. Its extended attributes
                        // are created if absent, the saved id is set as selected, and the new tone
                        // list is passed to the device object.
                        if (bleDevice != null && bleDevice.getConnectionState() == BluetoothAdapter.STATE_CONNECTED) {
                            if (bleDevice.getController().getObjectProfile().getExtendedAttributes() == null) {
                                bleDevice.getController().getObjectProfile().setExtendedAttributes(new ExtendedAttributesModel());
                            }
                            bleDevice.getController().getObjectProfile().getExtendedAttributes().setSelectedRingtoneId(finalId);
                            bleDevice.onRssiListUpdated(newRingtone);
                        }
                        finish();
                        showToast(getString(R.string.save_success));
                        return;
                    }
                    // A failed append is rolled back by removing the model added last.
                    if (oldRingtone == null) {
                        ringtoneModels.remove(ringtoneModels.size() - 1);
                    }
                    showToast(getString(R.string.save_fail));
                }, throwable -> {
                    hideLoading();
                    if (oldRingtone == null) {
                        ringtoneModels.remove(ringtoneModels.size() - 1);
                    }
                    showToast(getString(R.string.save_fail));
                });


    }

    /**
     * Playback is stopped before the naming dialog opens.
     */
    private void showSaveRingtoneDialog() {
        Analytics.trackEventWithSuffix("click_status", "RingtoneEditActivity", "save");
        onStopClick();
        CustomDialog dialog = new CustomDialog.DialogBuilder(this)
                .setContentLayout(R.layout.rt_name_edit_dialog)
                .show();

        EditText etname = (EditText) dialog.findViewById(R.id.edit_rt_name);
        TextView tvSave = (TextView) dialog.findViewById(R.id.tv_save);

        // When editing, the name field is prefilled with the cursor placed at its end, and Save
        // starts blue.
        if (oldRingtone != null) {
            etname.setText(oldRingtone.getName());
            etname.setSelection(oldRingtone.getName().length());
            tvSave.setTextColor(getResources().getColor(R.color.protection_blue_color));
        }
        // Only recolours Save; it does not block the click.
        etname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    tvSave.setTextColor(getResources().getColor(R.color.protection_disable_color));
                } else {
                    tvSave.setTextColor(getResources().getColor(R.color.protection_blue_color));
                }
            }
        });

        tvSave.setOnClickListener(view -> {
            saveRingtone(etname.getText().toString());
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
    }

    /**
     * Stops the system keyboard from opening when the ringtone field gains focus; input comes from
     * the custom keyboard instead. Each of the two method names is looked up by reflection and
     * invoked with false. If a method is absent, the lookup throws and the exception is swallowed,
     * so whichever method exists on the running platform takes effect.
     */
    public void disableShowSoftInput() {
        Class<EditText> cls = EditText.class;
        Method method;
        try {
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(tvRingtone, false);
        } catch (Exception e) {
        }

        try {
            method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(tvRingtone, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        String deviceId = getIntent().getStringExtra(EXTRA_SFOBJECT_ID);
        bleDevice = BLEManager.Companion.getInstance().getDevice(deviceId);
        // Null when the activity is opened through open, which means a new ringtone is being
        // created.
        oldRingtone = (RingtoneModel) getIntent().getSerializableExtra(EXTRA_RINGTONE_MODEL);
        if (oldRingtone != null) {
            ringtoneKeyboard.setRingtoneText(oldRingtone.getTone());
            builder.setTitle(oldRingtone.getName());
            ringtoneKeyboard.setPlayState(false);
            // Example: a loaded tone of 13 entries shows 13 * 100 / 39 = 33 percent.
            rtProgressBar.setProgress(ringtoneKeyboard.getTempRingtone().size() * 100 / RINGTONE_SIZE);
            tvPlay.setTextColor(ContextCompat.getColor(this, R.color.protection_blue_color));
            tvStop.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
            tvRingtone.setText(Html.fromHtml(StringListUtil.join(ringtoneKeyboard.getTempRingtoneType())));
            tvRingtone.setSelection(ringtoneKeyboard.getTempRingtoneType().size());
        }

        // A null list from the profile becomes an empty one, so saveRingtone can always append to
        // it.
        ringtoneModels = DataModel.getInstance().getUserHelper().getUserInfo().getCustomRingtone();
        if (ringtoneModels == null) {
            ringtoneModels = new ArrayList<>();
        }

        //非主线程
        new Thread(() -> {
            // The SoundPool is created and loaded off the main thread. The listener counts
            // completions whatever their status and sets isReady at the fifteenth.
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            int[] loadedCount = {0};
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                loadedCount[0]++;
                if (loadedCount[0] == 15) {
                    isReady = true;
                }
            });
            soundMap = new HashMap<>();
            // Keys match the note values the keyboard stores, so playback can map each tone entry
            // through this map.
            soundMap.put(0, soundPool.load(getApplicationContext(), R.raw.c, 1));
            soundMap.put(1, soundPool.load(getApplicationContext(), R.raw.cu, 1));
            soundMap.put(2, soundPool.load(getApplicationContext(), R.raw.d, 1));
            soundMap.put(3, soundPool.load(getApplicationContext(), R.raw.du, 1));
            soundMap.put(4, soundPool.load(getApplicationContext(), R.raw.e, 1));
            soundMap.put(5, soundPool.load(getApplicationContext(), R.raw.f, 1));
            soundMap.put(6, soundPool.load(getApplicationContext(), R.raw.fu, 1));
            soundMap.put(7, soundPool.load(getApplicationContext(), R.raw.g, 1));
            soundMap.put(8, soundPool.load(getApplicationContext(), R.raw.gu, 1));
            soundMap.put(9, soundPool.load(getApplicationContext(), R.raw.a, 1));
            soundMap.put(10, soundPool.load(getApplicationContext(), R.raw.au, 1));
            soundMap.put(11, soundPool.load(getApplicationContext(), R.raw.b, 1));
            soundMap.put(12, soundPool.load(getApplicationContext(), R.raw.bd, 1));
            soundMap.put(13, soundPool.load(getApplicationContext(), R.raw.bu, 1));
            soundMap.put(14, soundPool.load(getApplicationContext(), R.raw.cd, 1));

            // Replaces the list created at field initialisation.
            playIds = new CopyOnWriteArrayList<>();
        }).start();
    }

    @Override
    protected void initTitle() {
        // Save starts unclickable, and the keyboard listener enables it once the tone is
        // non-empty. In edit mode it therefore stays disabled until the first key change.
        builder = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.edit_ringtone_title))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(view -> {
                    finish();
                })
                .setRightText(getString(R.string.save))
                .setRightColors(ContextCompat.getColor(this, R.color.gray_title), ContextCompat.getColor(this, R.color.text_gray_color))
                .setRightClickable(false)
                .setRightClickListener(view -> {
                    showSaveRingtoneDialog();

                })
                .create();
    }

    @Override
    protected void initView() {
        disableShowSoftInput();
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "iconfont.ttf");
        tvRingtone.setTypeface(typeface);
        ringtoneKeyboard.setEditText(tvRingtone);
        // An empty list disables Save and clears the display. Above RINGTONE_SIZE (39) entries only
        // a toast is shown and the display is not refreshed.
        ringtoneKeyboard.setListener(() -> {
            if (ringtoneKeyboard.getTempRingtoneType().size() == 0) {
                tvPlay.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
                tvStop.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
                builder.setRightClickable(false);
                tvRingtone.setText("");
                rtProgressBar.setProgress(0);
            } else if (ringtoneKeyboard.getTempRingtoneType().size() > RINGTONE_SIZE) {
                showToast(getString(R.string.rt_edit_full));
            } else {
                tvPlay.setTextColor(ContextCompat.getColor(this, R.color.protection_blue_color));
                tvStop.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
                builder.setRightClickable(true);
                tvRingtone.setText(Html.fromHtml(StringListUtil.join(ringtoneKeyboard.getTempRingtoneType())));
                tvRingtone.setSelection(ringtoneKeyboard.getCurrentPosition());
                // Uses size + 1, so ten entries give 11 * 100 / 39 = 28 percent.
                rtProgressBar.setProgress((ringtoneKeyboard.getTempRingtoneType().size() + 1) * 100 / RINGTONE_SIZE);
            }
            ;
        });
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the pool is released. The pool can still be null if the
        // loader thread has not created it yet.
        onStopClick();
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.c_edit_ringtone;
    }

    @OnClick(R.id.tv_play)
    void onPlayClick() {
        // Returns without doing anything until samples are loaded, when the tone is empty, or
        // while an earlier play thread is alive, so only one playback runs at a time.
        if (!isReady) {
            return;
        }
        if (ringtoneKeyboard.getTempRingtone().size() == 0) {
            return;
        }

        if (playThread != null && playThread.isAlive()) {
            return;
        }

        playThread = new Thread(() -> {
            if (!Thread.currentThread().isInterrupted()) {
                try {
                    // Runs size + 1 rounds, each starting with a 250 ms sleep; the extra round
                    // resets the UI. Example: three notes play at about 250, 500 and 750 ms, and
                    // the reset comes at 1000 ms. The size is read again each round.
                    for (int i = 0; i < ringtoneKeyboard.getTempRingtone().size() + 1; i++) {
                        Thread.sleep(250);
                        if (i != ringtoneKeyboard.getTempRingtone().size()) {
                            playIds.add(soundPool.play(soundMap.get(ringtoneKeyboard.getTempRingtone().get(i)), 1, 1, 1, 0, 1f));
                            refreshPlayingUI(PlayState.PLAYING, ringtoneKeyboard.getTempRingtone().size(), i);

                        } else {
                            refreshPlayingUI(PlayState.STOP, 0, 0);
                        }

                    }
                } catch (InterruptedException e) {
                    // Reached when onStopClick interrupts the sleep; the display goes back to the
                    // stopped state.
                    refreshPlayingUI(PlayState.STOP, 0, 0);
                    e.printStackTrace();
                }
            }
        });
        playThread.start();
    }

    @OnClick(R.id.tv_stop)
    void onStopClick() {
        // Streams are stopped only when a thread exists. The id list and the thread reference are
        // cleared in every case, so the next play click starts a fresh thread.
        if (playThread != null) {
            playThread.interrupt();
            for (Integer id : playIds) {
                soundPool.stop(id);
            }
        }
        playIds.clear();
        playThread = null;
    }


}
