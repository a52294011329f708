/*
 * Lets the user pick, preview, add, edit and delete ringtones for one BLE device chosen by an
 * object id in the launch intent. The adapter is built over the same defaultTones and customTones
 * lists that the activity later clears and refills, so every reload is done in place and then
 * followed by notifyDataSetChanged. Each onResume queries the server, caches the custom list in
 * the user profile, then getRingtoneResult draws from that cache. refreshTones must run before the
 * handlers, because it sets extendedAttributesModel, which syncRingtone and the delete path read.
 * Previews play a sequence of sound codes on a worker thread from a SoundPool that is loaded on
 * another thread.
 */
package com.zenmebex.swiftfinder.component.ringtone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.bean.RingtoneBean;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RingtoneChooseActivity extends BaseTutorialsActivity {
    private static final String TAG = "RingtoneChooseActivity";
    /**
     * Intent extra key; open writes the device object id under it and initData reads it back.
     */
    public static final String EXTRA_SFOBJECT_ID =
            RingtoneChooseActivity.class.getName() + ".extra_sfobject_id";
    @BindView(R.id.rv_choose_ringtone)
    RecyclerView rvChooseRingtone;

    private List<RingtoneModel> defaultTones;
    private List<RingtoneModel> customTones;
    private BleDevice bleDevice;
    private ExtendedAttributesModel extendedAttributesModel;
    private RingtoneChooseAdapter adapter;
    /**
     * Set by the loader thread only after soundMap and playIds exist; playRingtone reads it on the
     * main thread and plays nothing until then.
     */
    private volatile boolean isReady = false;
    /**
     * Maps tone codes 0 to 14 to SoundPool sample ids.
     */
    private HashMap<Integer, Integer> soundMap;
    /**
     * Stream ids returned by play, kept so stopRingtone can stop them; the play thread adds to it
     * while the main thread may iterate it.
     */
    private List<Integer> playIds;
    private Thread playThread;
    SoundPool soundPool;

    @Override
    protected int getContentView() {
        return R.layout.activity_ringtone_choose;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> finish())
                .setTitle(getString(R.string.ringtone_setting))
                .create();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String objectId = getIntent().getStringExtra(EXTRA_SFOBJECT_ID);
        bleDevice = BLEManager.Companion.getInstance().getDevice(objectId);
        defaultTones = new ArrayList<>();
        customTones = new ArrayList<>();
        // The cast holds because customTones was just created as an ArrayList.
        adapter = new RingtoneChooseAdapter(this, defaultTones, (ArrayList<RingtoneModel>) customTones);
        adapter.setOnItemRingtoneClick(new RingtoneChooseAdapter.OnItemRingtoneClickListener() {
            @Override
            public void onItemClick(RingtoneModel ringtoneModel) {
                Analytics.trackEventWithSuffix("click_status",TAG,"choose");
                // Order matters: stop the old preview, play the new one, push the tone to the
                // device, store the id, then reload defaults and set the flags on the reloaded
                // models.
                stopRingtone();
                playRingtone(ringtoneModel.getTone());
                bleDevice.onRssiListUpdated(ringtoneModel.getTone());
                syncRingtone(ringtoneModel.getId());
                refreshTones();
                refreshView(ringtoneModel.getId());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEditRingtoneClick(RingtoneModel ringtoneModel) {
                Analytics.trackEventWithSuffix("click_status",TAG,"update");
                RingtoneEditActivity.openForUpdate(RingtoneChooseActivity.this, objectId, ringtoneModel);
            }

            @Override
            public void onEditItemClick() {
                Analytics.trackEventWithSuffix("click_status",TAG,"add");
                RingtoneEditActivity.open(RingtoneChooseActivity.this, objectId);
            }

            @Override
            public void onDeleteClick(RingtoneModel ringtoneModel) {
                Analytics.trackEventWithSuffix("click_status",TAG,"delete");
                showLoading();
                // The server is sent the whole custom list minus the deleted entry; remove(Object)
                // drops the first equal element, so with no match the list goes out unchanged.
                List<RingtoneModel> newRingtones = new ArrayList<>();
                newRingtones.addAll(customTones);
                newRingtones.remove(ringtoneModel);
                RingtoneBean bean = new RingtoneBean();
                bean.setRingtones(newRingtones);
                HttpHelper.getApiService().ringtoneSet(ReqParamUtil.getRingtoneSetParam(JsonUtils.toJson(bean)))
                            .subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
                            .subscribe( response -> {
                                        if (response.success()) {
                                            deleteView(bean,ringtoneModel);
                                            refreshTones();
                                            // A stored id of 0 is shown as id 1.
                                            refreshView(extendedAttributesModel.getSelectedRingtoneId() == 0 ? 1 : extendedAttributesModel.getSelectedRingtoneId());
                                            adapter.notifyDataSetChanged();
                                            hideLoading();
                                        } else {
                                            hideLoading();
                                            showToast(getString(R.string.data_error));
                                        }
                            },
                                    error -> {
                                        hideLoading();
                                        showToast(getString(R.string.data_error));
                                    }
                            );
            }
        });
        rvChooseRingtone.setLayoutManager(new LinearLayoutManager(this));
        rvChooseRingtone.setAdapter(adapter);
        rvChooseRingtone.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));

        initSoundPool();
    }

    /**
     * If the deleted ringtone was the selected one, selection falls back to the first default
     * tone, which is also pushed to the device, so defaultTones must not be empty then. The cached
     * custom list is replaced by the list the server accepted, and syncRingtone stores the id,
     * which is the old id when another ringtone was deleted.
     */
    private void deleteView(RingtoneBean bean,RingtoneModel ringtoneModel) {
        int id = extendedAttributesModel.getSelectedRingtoneId();
        if(ringtoneModel.getId()==id){
            id = defaultTones.get(0).getId();
            bleDevice.onRssiListUpdated(defaultTones.get(0).getTone());
        }
        customTones.clear();
        customTones.addAll(bean.getRingtones());
        UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
        userProfile.setCustomRingtone(bean.getRingtones());
        DataModel.getInstance().getUserHelper().save( userProfile );
        syncRingtone(id);
    }

    /**
     * Reads the device profile's extended attributes; when they are null a standalone model is
     * used, and syncRingtone later attaches it to the profile.
     */
    private void refreshTones() {
        extendedAttributesModel = bleDevice.getController().getObjectProfile().getExtendedAttributes();
        if (extendedAttributesModel == null) {
            extendedAttributesModel = new ExtendedAttributesModel();
        }
        defaultTones.clear();
        defaultTones.addAll(DataModel.getInstance().getExternalUtils().getDefaultRingtoneList());
    }

    /**
     * Marks as current every model in either list whose id matches, and clears all others.
     * Example: id 5 held by one custom tone sets all defaults false and only that custom tone
     * true; id 0 is treated as 1.
     */
    private synchronized void refreshView(int id) {
        if(id==0){
            id =1;
        }
        for (RingtoneModel ringtoneModel : defaultTones) {
            if (ringtoneModel.getId() == id) {
                ringtoneModel.setCurrentRingtone(true);
            } else {
                ringtoneModel.setCurrentRingtone(false);
            }
        }
        for (RingtoneModel ringtoneModel : customTones) {
            if (ringtoneModel.getId() == id) {
                ringtoneModel.setCurrentRingtone(true);
            } else {
                ringtoneModel.setCurrentRingtone(false);
            }
        }
    }
    /**
     * Interrupting makes the play thread's sleep throw, which ends its loop, and the loop stops
     * streams already started. playIds can still be null before the pool loads, hence the separate
     * null check.
     */
    private void stopRingtone() {
        if (playThread != null) {
            playThread.interrupt();
            for (Integer playId : playIds) {
                soundPool.stop(playId);
            }
        }
        if (playIds != null) {
            playIds.clear();
        }
        playThread = null;
    }

    /**
     * Does nothing before the pool is ready, for an empty list, or while an earlier preview thread
     * is still alive. The codes are copied, so the caller's list is not trimmed.
     */
    private void playRingtone(List<Integer> ringtones) {
        if (!isReady) {
            return;
        }
        if (ringtones.size() == 0) {
            return;
        }
        if (playThread == null || !playThread.isAlive()) {
            List<Integer> toPlay = new CopyOnWriteArrayList<>();
            toPlay.addAll(ringtones);
            // trim trailing entries with value 15 before playback
            while(!toPlay.isEmpty() && toPlay.get(toPlay.size()-1)==15){
                toPlay.remove(toPlay.size()-1);
            }
            // Each code plays after a 250 ms pause; codes with no soundMap entry are skipped.
            // Example: [3, 0, 15, 15] trims to [3, 0], so code 3 plays at about 250 ms and code 0
            // at about 500 ms; a 15 in the middle would be skipped.
            playThread = new Thread(() -> {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                try {
                    for (int i = 0; i < toPlay.size(); i++) {
                        Thread.sleep(250);
                        Integer soundId = soundMap.get(toPlay.get(i));
                        if (soundId != null) {
                            // Full left and right volume, priority 1, no loop, normal rate; the
                            // returned stream id is kept for stopRingtone.
                            playIds.add(soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f));
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            playThread.start();
        }

    }

    /**
     * Builds the pool off the main thread; isReady is set last, so playRingtone never sees a
     * half-built soundMap.
     */
    private void initSoundPool() {
        new Thread(() -> {

            // At most two streams play at once.
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            soundMap = new HashMap<>();
            // Keys 0 to 14 are the tone codes that playRingtone looks up.
            soundMap.put(0, soundPool.load(getApplicationContext(), R.raw.one, 1));
            soundMap.put(1, soundPool.load(getApplicationContext(), R.raw.two, 1));
            soundMap.put(2, soundPool.load(getApplicationContext(), R.raw.three, 1));
            soundMap.put(3, soundPool.load(getApplicationContext(), R.raw.four, 1));
            soundMap.put(4, soundPool.load(getApplicationContext(), R.raw.five, 1));
            soundMap.put(5, soundPool.load(getApplicationContext(), R.raw.six, 1));
            soundMap.put(6, soundPool.load(getApplicationContext(), R.raw.seven, 1));
            soundMap.put(7, soundPool.load(getApplicationContext(), R.raw.eight, 1));
            soundMap.put(8, soundPool.load(getApplicationContext(), R.raw.nine, 1));
            soundMap.put(9, soundPool.load(getApplicationContext(), R.raw.tiao, 1));
            soundMap.put(10, soundPool.load(getApplicationContext(), R.raw.bo1, 1));
            soundMap.put(11, soundPool.load(getApplicationContext(), R.raw.bo2, 1));
            soundMap.put(12, soundPool.load(getApplicationContext(), R.raw.bo3, 1));
            soundMap.put(13, soundPool.load(getApplicationContext(), R.raw.bo4, 1));
            soundMap.put(14, soundPool.load(getApplicationContext(), R.raw.bo5, 1));
            playIds = new CopyOnWriteArrayList<>();
            isReady = true;
        }).start();
    }

    /**
     * Writes the id into the held model and into the device profile's attributes, then marks the
     * controller dirty and asks the upload helper to upload by the device's model name. Needs
     * extendedAttributesModel to be set by refreshTones first.
     */
    private void syncRingtone(int id) {
        extendedAttributesModel.setSelectedRingtoneId(id);
        ExtendedAttributesModel deviceAttributes = bleDevice.getController().getObjectProfile().getExtendedAttributes();
        if (deviceAttributes != null) {
            deviceAttributes.setSelectedRingtoneId(id);
        } else {
            // A device without attributes takes the model that refreshTones stood in.
            bleDevice.getController().getObjectProfile().setExtendedAttributes(extendedAttributesModel);
        }
        bleDevice.getController().setDirty(true);
        UpdateAndSyncApiUtil.getInstance().actionUpload(bleDevice.getModelName());
    }

    @Override
    protected void onDestroy() {
        // The preview is stopped before the pool is released, so the play loop starts no new
        // sounds on a released pool.
        stopRingtone();
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so changes made in RingtoneEditActivity show up on return.
        queryRingtone();
    }

    /**
     * Rebuilds the custom list from the cached profile, with null taken as empty, then reloads
     * defaults and marks the selected id.
     */
    private void getRingtoneResult(){

        customTones.clear();
        List<RingtoneModel> tempModels = DataModel.getInstance().getUserHelper().getUserInfo().getCustomRingtone();
        if (tempModels == null) {
            tempModels = new ArrayList<>();
        }
        customTones.addAll(tempModels);
        refreshTones();
        refreshView(extendedAttributesModel.getSelectedRingtoneId() == 0 ? 1 : extendedAttributesModel.getSelectedRingtoneId());
        adapter.notifyDataSetChanged();
    }

    /**
     * A successful response replaces the cached custom list, and a null bean or null list clears
     * it. An unsuccessful response keeps the cache, and on both that path and the error path the
     * list is still drawn from the cached profile.
     */
    public void queryRingtone() {
        showLoading();
        HttpHelper.getApiService().ringtoneQuery(ReqParamUtil.getRingtoneQueryParam())
                .subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
                .subscribe( response -> {
                    hideLoading();
                    if ( response.success() ) {
                        RingtoneBean bean  = JsonUtils.fromJson(response.getRingtone(),RingtoneBean.class);
                        UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
                        if ( bean == null || bean.getRingtones() == null ){
                            userProfile.setCustomRingtone(null);
                        } else {
                            userProfile.setCustomRingtone(bean.getRingtones());
                        }
                        DataModel.getInstance().getUserHelper().save( userProfile );
                    }
                    getRingtoneResult();
                }, error -> {
                    hideLoading();
                    getRingtoneResult();
                } );
    }

    /**
     * Starts the chooser for the device with the given object id; initData looks the device up by
     * this id.
     */
    public static void open(Context context, String sfObjectId) {
        Intent intent = new Intent(context, RingtoneChooseActivity.class);
        intent.putExtra(EXTRA_SFOBJECT_ID, sfObjectId);
        context.startActivity(intent);
    }

}
