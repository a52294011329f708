/*
 * Lets the user pick a phone ringtone from a list, previews it on loop, and stores the list with
 * its chosen flags as JSON under the "phone_ringtones" preference. initData builds the names and
 * index-to-sound map through initRingtones, restores the chosen row from the saved JSON and wires
 * the adapter. Each click releases the current player, rebuilds and saves the list with the
 * clicked row chosen, starts the new sound and redraws the rows. The row index is the key shared
 * by ringtones, soundMap and adapter positions, so all three must keep the same order.
 */
package com.zenmebex.swiftfinder.component.phoneringtone;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.model.PhoneRingtoneModel;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneRingtoneActivity extends BaseTutorialsActivity {
    private static final String TAG = "PhoneRingtoneActivity";
    /**
     * Seven names used when the ding-dong option is off; initRingtones replaces them with eight
     * when it is on.
     */
    private String[] ringtones = new String[]{"Default", "Funky Chunk", "Surf Shimmy", "Bushwick Tarantella", "Happy Bee", "Bright Wish", "District Four"};
    @BindView(R.id.rv_phone_ringtones)
    RecyclerView rvPhoneRingtones;
    private List<PhoneRingtoneModel> ringtonesList;
    private PhoneRingtoneAdapter mAdapter;
    /**
     * Maps a row index to a raw audio resource; filled by initRingtones before any click can play
     * a sound.
     */
    private Map<Integer, Integer> soundMap;
    private MediaPlayer mMediaPlayer;
    private PhoneRingtoneModel model;

    /**
     * With the option on, "Ding Dong" is inserted at row 1, every later name shifts down one, and
     * row 0 plays finding_ring. With it off, the names stay as declared and row 0 ("Default")
     * plays dingdong. Example: "Happy Bee" is row 5 with the option on and row 4 with it off, and
     * plays happy_bee either way.
     */
    private void initRingtones() {
        boolean dingDongEnabled = FinderUtils.isRingtoneV2Enabled();
        if (dingDongEnabled) {
            ringtones = new String[]{"Default", "Ding Dong", "Funky Chunk", "Surf Shimmy", "Bushwick Tarantella", "Happy Bee", "Bright Wish", "District Four"};
            soundMap = new HashMap<>(8);
            soundMap.put(0, R.raw.finding_ring);
            soundMap.put(1, R.raw.dingdong);
            soundMap.put(2, R.raw.funky_chunk);
            soundMap.put(3, R.raw.surf_shimmy);
            soundMap.put(4, R.raw.bushwick_tarantella);
            soundMap.put(5, R.raw.happy_bee);
            soundMap.put(6, R.raw.bright_wish);
            soundMap.put(7, R.raw.district_four);
        } else {
            soundMap = new HashMap<>(7);
            soundMap.put(0, R.raw.dingdong);
            soundMap.put(1, R.raw.funky_chunk);
            soundMap.put(2, R.raw.surf_shimmy);
            soundMap.put(3, R.raw.bushwick_tarantella);
            soundMap.put(4, R.raw.happy_bee);
            soundMap.put(5, R.raw.bright_wish);
            soundMap.put(6, R.raw.district_four);
        }

    }

    @Override
    protected void initView() {

    }

    /**
     * Creates a new player for the row's resource on the music stream and loops it until stopped.
     * The field is overwritten, so the caller must release the previous player first.
     */
    private void playSound(int index) {
        mMediaPlayer = MediaPlayer.create(this, soundMap.get(index));
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    /**
     * Rebuilds the rows with only the clicked one chosen, hands the new list to the adapter and
     * saves it as JSON so initData can restore the choice next time.
     */
    private void refreshList(int position) {
        ringtonesList = new ArrayList<>();
        for (int i = 0; i < ringtones.length; i++) {
            model = new PhoneRingtoneModel();
            if (i == position) {
                model.setChoose(true);
            } else {
                model.setChoose(false);
            }
            model.setPhoneRingtoneName(ringtones[i]);
            ringtonesList.add(model);
            mAdapter.setRingtoneModels(ringtonesList);
        }
        String objList = JsonUtils.toJson(ringtonesList);
        PreferenceHelper.getInstance(this).putString("phone_ringtones", objList);
    }

    @Override
    protected void initData() {
        initRingtones();
        // Row 0 starts chosen and stays chosen when nothing saved matches a current name.
        ringtonesList = new ArrayList<>(7);
        for (int i = 0; i < ringtones.length; i++) {
            model = new PhoneRingtoneModel();
            if (i == 0) {
                model.setChoose(true);
            } else {
                model.setChoose(false);
            }
            model.setPhoneRingtoneName(ringtones[i]);
            ringtonesList.add(model);
        }
        // An empty string means nothing was saved, and the restore step is skipped.
        String objList = PreferenceHelper.getInstance(this).getString("phone_ringtones", "");

        // The rows keep the order of ringtones, which soundMap follows. A saved list, which may
        // have been saved under the other ding-dong setting, only gives the chosen name, matched
        // by name as PhoneRingingManager reads it; if several are chosen, the last one wins.
        if (!TextUtils.isEmpty(objList)) {

            List<PhoneRingtoneModel> savedList = JsonUtils.fromJsonList(objList, PhoneRingtoneModel.class);
            for (PhoneRingtoneModel saved : savedList) {
                // Gives -1 for a name missing from the current list. Example: "Ding Dong" saved as
                // chosen while the option was on, read with it off, is ignored and row 0 stays
                // chosen.
                int index = Arrays.asList(ringtones).indexOf(saved.getPhoneRingtoneName());
                if (saved.isChoose() && index >= 0) {
                    for (int i = 0; i < ringtonesList.size(); i++) {
                        ringtonesList.get(i).setChoose(i == index);
                    }
                }
            }
        }
        mAdapter = new PhoneRingtoneAdapter(ringtonesList);
        rvPhoneRingtones.setLayoutManager(new LinearLayoutManager(this));
        rvPhoneRingtones.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rvPhoneRingtones.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            Analytics.trackEventWithSuffix("settings", TAG, "choose");
            // The current player is stopped and released before playSound replaces it.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            // The new list is saved before the sound starts; notifyDataSetChanged then redraws the
            // check-marks from it.
            refreshList(position);
            playSound(position);
            mAdapter.notifyDataSetChanged();

        });

    }

    /**
     * The left item is an HTML-entity glyph whose click finishes the activity.
     */
    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.phone_ringtone))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> finish())
                .create();
    }

    /**
     * A playing preview is stopped, released and nulled, so a later click does not release the
     * same player again.
     */
    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Stops the looping preview when the screen leaves the foreground; nulling the field keeps the
     * click handler from releasing it twice.
     */
    @Override
    protected void onPause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_ringtone;
    }

}
