package com.zenmebex.swiftfinder.component.ringtone;

import static com.zenmebex.swiftfinder.component.settings.SettingsTests.addTag;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.row;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.signIn;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.started;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.tap;
import static com.zenmebex.swiftfinder.component.settings.SettingsTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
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
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.phoneringtone.PhoneRingtoneActivity;
import com.zenmebex.swiftfinder.model.PhoneRingtoneModel;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** G4: a tag's ringtones (ringtoneQuery, ringtoneSet, the tone written to the tag) and the phone's alarm sound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE)
public class RingtonesTest {

    @BeforeClass
    public static void startServer() {
        // before the test's application starts, so the app's requests go to the stand-in
        TestServer.start();
    }

    /** The tag's side of a Bluetooth connection: what the app writes to it. */
    static class TagLink implements BleGattOperations {
        final List<Object[]> writes = new ArrayList<>();

        @Override
        public void writeCharacteristic(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
            writes.add(new Object[]{characteristicUUID, value});
        }

        @Override
        public void enableNotify(UUID serviceUUID, UUID characteristicUUID) {
        }

        @Override
        public void readCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        }

        @Override
        public void writeDescriptor(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
        }

        @Override
        public void disconnect() {
        }

        byte[] lastWriteTo(UUID characteristic) {
            byte[] last = null;
            for (Object[] w : writes) {
                if (characteristic.equals(w[0])) {
                    last = (byte[]) w[1];
                }
            }
            return last;
        }
    }

    @Test
    public void composedToneIsSavedChosenAndSentToTheTag() {
        signIn("settings-g4");
        String keys = addTag("Keys", "C0:FF:EE:00:00:04");
        BleDevice tag = BLEManager.getInstance().getDevice(keys);

        // the tag's settings open the list with the tag's object id
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RingtoneChooseActivity.class)
                .putExtra(RingtoneChooseActivity.EXTRA_SFOBJECT_ID, keys);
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
        // the phone's Bluetooth is on and the tag is connected
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TagLink link = new TagLink();
        tag.onConnected(link);
        tap(row(again, defaults).itemView.findViewById(R.id.ringtone_content_layout));
        assertArrayEquals(BleHexUtils.toBytes(Arrays.asList(1, 3, 5, 15)), link.lastWriteTo(BleDevice.fromShortUuid("FFE5")));
        assertEquals(0x10000000, tag.getController().getObject2().getExtendedAttributes().getSelectedRingtoneId());
    }

    @Test
    public void phoneAlarmSoundIsKept() {
        // the sounds play here as short clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        tap(settings.findViewById(R.id.ll_custom_ringtone));
        PhoneRingtoneActivity sounds = Robolectric.buildActivity(PhoneRingtoneActivity.class, started(settings)).setup().get();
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
