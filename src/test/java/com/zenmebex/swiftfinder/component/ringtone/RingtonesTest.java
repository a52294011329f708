package com.zenmebex.swiftfinder.component.ringtone;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.openRow;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.row;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tagPage;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.RingtoneBean;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.phoneringtone.PhoneRingtoneActivity;
import com.zenmebex.swiftfinder.model.PhoneRingtoneModel;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** A tag's ringtones (ringtoneQuery, ringtoneSet, the tone written to the tag) and the phone's alarm sound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class RingtonesTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    @Test
    public void composedToneIsSavedChosenAndSentToTheTag() {
        // the user's tag Keys is connected (its ringtone row shows for a tag that has connected)
        FakeTag keys = MainTests.keysInRange("settings-g4");
        BleDevice tag = BLEManager.getInstance().getDevice("be_ble-" + keys.address);

        // the tag's settings page opens the list with the tag's object id
        ThingDetailActivity detail = tagPage("Keys", 1);
        tap(detail.findViewById(R.id.siv_ringtone));
        Intent open = started(detail);
        RingtoneChooseActivity choose = Robolectric.buildActivity(RingtoneChooseActivity.class, open).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_choose_ringtone);
        int defaults = DataModel.getInstance().getExternalUtils().getDefaultRingtoneList().size();
        waitFor(() -> list.getAdapter().getItemCount() == defaults + 1);

        // a new tone from the "add custom" row: three notes, first saved without a name (not saved)
        tap(row(list, defaults).itemView);
        RingtoneEditActivity edit = Robolectric.buildActivity(RingtoneEditActivity.class, started(choose)).setup().get();
        for (int note : new int[]{R.id.one, R.id.three, R.id.five}) {
            tap(edit.findViewById(note));
        }
        tap(edit.findViewById(R.id.bar_right_text));
        Dialog naming = ShadowDialog.getLatestDialog();
        tap(naming.findViewById(R.id.tv_save));
        assertFalse(edit.isFinishing());
        tap(edit.findViewById(R.id.bar_right_text));
        naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.edit_rt_name)).setText("Chime");
        tap(naming.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        RingtoneBean kept = JsonUtils.fromJson(HttpHelper.getApiService().ringtoneQuery(ReqParamUtil.getRingtoneQueryParam())
                .toBlocking().first().getRingtone(), RingtoneBean.class);
        assertEquals("Chime", kept.getRingtones().get(0).getName());
        assertEquals(Arrays.asList(1, 3, 5, 15), kept.getRingtones().get(0).getTone());

        // back on the list the new tone is there; choosing it sends it to the tag and keeps the choice
        choose = Robolectric.buildActivity(RingtoneChooseActivity.class, open).setup().get();
        RecyclerView again = choose.findViewById(R.id.rv_choose_ringtone);
        waitFor(() -> again.getAdapter().getItemCount() == defaults + 2);
        tap(row(again, defaults).itemView.findViewById(R.id.ringtone_content_layout));
        List<byte[]> tones = keys.written(FakeTag.TAG_SERVICE, FakeTag.uuid("FFE5"));
        assertArrayEquals(BleHexUtils.toBytes(Arrays.asList(1, 3, 5, 15)), tones.get(tones.size() - 1));
        assertEquals(0x10000000, tag.getController().getObjectProfile().getExtendedAttributes().getSelectedRingtoneId());
    }

    @Test
    public void phoneAlarmSoundIsKept() {
        // the sounds play here as short clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        signIn("settings-g4-alarm");
        PhoneRingtoneActivity sounds = openRow(R.id.ll_custom_ringtone, PhoneRingtoneActivity.class).get();
        RecyclerView list = sounds.findViewById(R.id.rv_phone_ringtones);
        tap(row(list, 4).itemView.findViewById(R.id.rl_root));
        List<PhoneRingtoneModel> kept = JsonUtils.fromJsonList(
                PreferenceHelper.getInstance(sounds).getString("phone_ringtones", ""), PhoneRingtoneModel.class);
        for (int i = 0; i < kept.size(); i++) {
            assertEquals(i == 4, kept.get(i).isChoose());
        }
        assertTrue(kept.get(4).getPhoneRingtoneName().length() > 0);
    }
}
