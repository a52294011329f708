/*
 * Runs an in-page ringtone editor: a custom keyboard builds a list of tone values, the text field
 * shows them in an icon font, and a progress bar tracks the length against a cap of 39. The tone
 * samples load into a SoundPool on a background thread. play() then steps through the tones on its
 * own thread every 250 ms and passes each step to the UI through the handler via postPlayState,
 * while stop() interrupts that thread and halts its streams under a shared lock. Saving stops
 * playback, asks for a name, then uploads the user's whole custom ringtone list; on success it
 * stores the list locally and marks the ringtone selected on a connected device.
 */
package com.zenmebex.swiftfinder.dialog

import android.app.Activity
import android.bluetooth.BluetoothProfile
import android.graphics.Typeface
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenmebex.ble.device.BleDevice
import com.zenmebex.ble.BLEManager
import com.zenmebex.base_core.base.BaseCoreActivity
import com.zenmebex.base_core.dialog.CustomDialog
import com.zenmebex.base_core.utils.JsonUtils
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.ExtendedAttributesModel
import com.zenmebex.base_model.bean.RingtoneBean
import com.zenmebex.base_model.config.RingtoneModel
import com.zenmebex.base_model.response.BaseResponse
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseActivity
import com.zenmebex.swiftfinder.util.Analytics
import com.zenmebex.swiftfinder.util.StringListUtil
import com.zenmebex.swiftfinder.view.RingtoneEditKeyboard
import com.zenmebex.swiftfinder.view.RingtoneProgressBar
import com.zenmebex.swiftfinder.view.SeletionChangedEditText
import event.NamedActionEvent
import java.lang.reflect.Method
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * objectId is used to look up the BLE device, and a non-null initialRingtone puts the editor in
 * edit mode, where saving overwrites that entry instead of appending a new one.
 */
class RingToneEditDialog(
    private var activity: Activity,
    private var contentView: View,
    var objectId: String,
    var initialRingtone: RingtoneModel?
) {

    /**
     * May stay null when BLEManager has no device for objectId; saving then skips the device
     * update.
     */
    private var device: BleDevice? = null

    /**
     * Set from initialRingtone; it decides between editing and creating in both saveRingtone and
     * showRenameDialog.
     */
    private var editingRingtone: RingtoneModel? = null
    /**
     * The user's full custom ringtone list; every save uploads the whole list, not only the edited
     * entry.
     */
    private var ringtones: MutableList<RingtoneModel>? = null

    var ringtoneKeyboard: RingtoneEditKeyboard? = null
    private var soundPool: SoundPool? = null
    /**
     * Maps a tone value (keys 0 to 14) to the sample id that SoundPool.load returned; play() looks
     * up each tone here.
     */
    private var soundIds: HashMap<Int, Int>? = null
    private var playThread: Thread? = null
    /**
     * Stays false until the load listener has counted all 15 completions; play() does nothing
     * before then.
     */
    private var soundsLoaded: Boolean = false
    private val sfObjectIdKey: String

    private val ringtoneModelKey: String
    /**
     * Stream ids returned by SoundPool.play for the current run, kept so stop() can halt any that
     * are still sounding.
     */
    private var playingStreamIds: ArrayList<Int>
    private val pageName: String

    val playButton: TextView? = contentView.findViewById(R.id.play_text)
    val stopButton: TextView? = contentView.findViewById(R.id.stop_text)
    val saveButton: TextView? = contentView.findViewById(R.id.save_text)
    var editText: SeletionChangedEditText? = contentView.findViewById(R.id.ringtone_edit)
    var progressBar: RingtoneProgressBar? = contentView.findViewById(R.id.progressbar)
    var handler: Handler
    private val maxToneCount: Int = 39
    init {
        sfObjectIdKey = RingtoneChooseActivity::class.java.name + ".extra_sfobject_id"
        ringtoneModelKey = RingtoneChooseActivity::class.java.name + ".extra_ringtone_model"
        playingStreamIds = ArrayList<Int>()
        pageName = "RingtoneEditActivity"
        // The no-argument Handler binds to the looper of the constructing thread, so the dialog
        // must be built on the UI thread for postPlayState to touch views there.
        handler = Handler()
        // bindViews must run first, because initialize() dereferences ringtoneKeyboard and the
        // buttons that it sets up.
        bindViews()
        initialize()

    }

    private fun bindViews() {
        ringtoneKeyboard = contentView.findViewById(R.id.ringtone_keyboard)
        disableSoftInput()
        editText!!.setTypeface(Typeface.createFromAsset(activity.applicationContext.getAssets(), "iconfont.ttf"))
        ringtoneKeyboard!!.setEditText(editText)
        // Runs after every keyboard change and branches on the tone count: empty greys out play
        // and save and clears the text; above 39 only shows a toast and leaves the UI as it was;
        // otherwise enables save and redraws the symbols.
        ringtoneKeyboard!!.setListener {
        if (ringtoneKeyboard!!.getTempRingtoneType().size == 0) {
            playButton!!.setTextColor(ContextCompat.getColor(activity, R.color.stop_text_color_nor))
            stopButton!!.setTextColor(ContextCompat.getColor(activity, R.color.stop_text_color_nor))
            saveButton!!.setClickable(false)
            saveButton!!.setTextColor(contentView.context.getColor(R.color.rename_grey))
            editText!!.setText("")
            progressBar!!.setProgress(0)
        } else if (ringtoneKeyboard!!.getTempRingtoneType().size > maxToneCount) {
            (activity as BaseCoreActivity).showToast(contentView.context.getString(R.string.ringtone_count_to_much))
        } else {
            playButton!!.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            stopButton!!.setTextColor(ContextCompat.getColor(activity, R.color.stop_text_color_nor))
            saveButton!!.setClickable(true)
            saveButton!!.setTextColor(contentView.context.getColor(R.color.share_wechat))
            editText!!.setText(Html.fromHtml(StringListUtil.join(ringtoneKeyboard!!.getTempRingtoneType())))
            editText!!.setSelection(ringtoneKeyboard!!.getCurrentPosition())
            // Progress is (count + 1) * 100 / 39 in integer math; for 3 tones that is 400 / 39 =
            // 10.
            progressBar!!.setProgress((ringtoneKeyboard!!.getTempRingtoneType().size + 1) * 100 / maxToneCount)
        }
        }
        playButton?.setOnClickListener{ play() }
        stopButton?.setOnClickListener{ stop() }
        saveButton?.setOnClickListener{ showRenameDialog() }
    }


    fun play() {
        // Each guard turns play() into a no-op: samples are not loaded yet, there is nothing to
        // play, or a previous run is still alive.
        if (!soundsLoaded) {
            return
        }
        if (ringtoneKeyboard!!.getTempRingtone().size == 0) {
            return
        }
        if (playThread != null && playThread!!.isAlive) {
            return
        }
        val thread = Thread(Runnable {
            if (!Thread.currentThread().isInterrupted) {
                try {
                    // Loops one more time than there are tones. Each pass sleeps 250 ms first, and
                    // the extra last pass posts STOP, so 3 tones take about 1 s and end with a
                    // reset UI.
                    for (i in 0 until ringtoneKeyboard!!.getTempRingtone().size + 1) {
                        Thread.sleep(250)
                        if (i != ringtoneKeyboard!!.getTempRingtone().size) {
                            // Shares the lock with stop(), and the interrupt check inside it means
                            // no new stream id can be added after stop() has interrupted the
                            // thread and cleared the list.
                            synchronized(this@RingToneEditDialog) {
                                if (!Thread.currentThread().isInterrupted) {
                                    playingStreamIds.add(
                                        soundPool!!.play(
                                            soundIds!!.get(ringtoneKeyboard!!.getTempRingtone().get(i))!!,
                                            1f,
                                            1f,
                                            1,
                                            0,
                                            1f
                                        )
                                    )
                                }
                            }
                            postPlayState(PlayState.PLAYING, ringtoneKeyboard!!.getTempRingtone().size, i)
                        } else {
                            postPlayState(PlayState.STOP, 0, 0)
                        }
                    }
                } catch (e: InterruptedException) {
                    // stop() interrupts the sleeping thread, which lands here, so the UI is reset
                    // by the same STOP path as a normal finish.
                    postPlayState(PlayState.STOP, 0, 0)
                    e.printStackTrace()
                }

            }
        })
        playThread = thread
        thread.start()
    }

    /**
     * Called from the play thread; all view work is posted to the handler. length is the tone
     * count and index the tone just played.
     */
    private fun postPlayState(state: PlayState, length: Int, index: Int) {
        handler.post {
            if (state === PlayState.STOP) {
                ringtoneKeyboard!!.setPlayState(false)
                progressBar!!.setProgress(0)
                playButton!!.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                stopButton!!.setTextColor(ContextCompat.getColor(activity, R.color.stop_text_color_nor))
                editText!!.setText(Html.fromHtml(StringListUtil.join(ringtoneKeyboard!!.getTempRingtoneType())))
            } else {
                ringtoneKeyboard!!.setPlayState(true)
                progressBar!!.setProgress((index + 1) * 100 / maxToneCount)
                playButton!!.setTextColor(ContextCompat.getColor(activity, R.color.stop_text_color_nor))
                stopButton!!.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                // Colours the first index + 1 symbols with colorPrimary and appends the rest
                // plain. For length 4 and index 1, symbols 0 and 1 are highlighted, subList(2, 4)
                // follows uncoloured, and progress is 2 * 100 / 39 = 5.
                val strPreRingtone = StringListUtil.join(ringtoneKeyboard!!.getTempRingtoneType().subList(0, index + 1))
                var strExtraTones = "<font color='${ContextCompat.getColor(activity, R.color.colorPrimary)}'>$strPreRingtone</font>"
                if (index < length - 1) {
                    strExtraTones = strExtraTones + StringListUtil.join(ringtoneKeyboard!!.getTempRingtoneType().subList(index + 1, length))
                }

                editText!!.setText(Html.fromHtml(strExtraTones))
            }
        }
    }

    private fun saveRingtone(name: String) {
        // An empty name aborts the save with no feedback, although the rename dialog still closes.
        if (TextUtils.isEmpty(name)) return
        val csRingtone = ringtoneKeyboard!!.getTempRingtone()
        // append the end tone and pad to an even count
        csRingtone.add(15)
        // With 4 tones the end tone makes 5, which is odd, so a second 15 brings it to 6; with 3
        // tones the end tone already gives an even 4.
        if (csRingtone.size % 2 != 0) {
            csRingtone.add(15)
        }

        val ringtoneId: Int
        if (editingRingtone != null) {
            // Finds the entry by equality with editingRingtone. If none matches, ringtoneId falls
            // back to 0, nothing is renamed, and the unchanged list is still uploaded.
            val editRing = ringtones!!.firstOrNull { editingRingtone == it }
            if (editRing == null) {
                ringtoneId = 0
            } else {
                editRing.setName(name)
                editRing.setTone(csRingtone)
                ringtoneId = editRing.getId()
            }
        } else {
            val newRing = RingtoneModel()
            // custom ringtone ids start at 0x10000000
            newRing.id =
                if (ringtones!!.size == 0) 268435456 else ringtones!!.get(ringtones!!.size - 1).getId() + 1
            newRing.name = name
            newRing.tone = csRingtone
            ringtoneId = newRing.getId()
            ringtones!!.add(newRing)
        }

        val bean = RingtoneBean()
        bean.setRingtones(ringtones)
        (activity as BaseCoreActivity).showLoading()
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the loading indicator and toasts are shown from there.
        HttpHelper.getApiService()
            .ringtoneSet(ReqParamUtil.getRingtoneSetParam(JsonUtils.toJson(bean)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<BaseResponse>{ response ->
                (activity as BaseCoreActivity).hideLoading()
                if (response.success()) {
                    // The local copy of the user info is updated only after the server accepts the
                    // list, so a failed upload leaves the stored list untouched.
                    val userInfo = DataModel.getInstance().getUserHelper().userInfo
                    userInfo.setCustomRingtone(ringtones)
                    DataModel.getInstance().getUserHelper().save(userInfo)
                    device?.apply {
                        // The new id is applied only while the device is connected; extended
                        // attributes are created first if the profile has none.
                        if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                            if (getController().getObjectProfile().getExtendedAttributes() == null) {
                                getController().getObjectProfile().setExtendedAttributes(ExtendedAttributesModel())
                            }
                            val extendedAttributes = getController().getObjectProfile().getExtendedAttributes()
                            extendedAttributes.setSelectedRingtoneId(ringtoneId)
                            onRssiListUpdated(csRingtone)
                        }
                    }
                    // Sticky, so a subscriber that registers after this event is posted still
                    // receives the "editback" action.
                    EventBus.getDefault().postSticky(NamedActionEvent("editback", null))

                    (activity as BaseCoreActivity).showToast(contentView.context.getString(R.string.ringtone_save_success))
                } else {
                    (activity as BaseCoreActivity).showToast(contentView.context.getString(R.string.ringtone_save_failed))
                }
            }, Action1<Throwable>{ throwable: Throwable ->
                (activity as BaseCoreActivity).hideLoading()
                (activity as BaseCoreActivity).showToast(contentView.context.getString(R.string.ringtone_save_failed))
            })
    }

    private fun showRenameDialog() {
        Analytics.trackEventWithSuffix("click_status", pageName, "save")
        // Playback is stopped before the name dialog opens, so no play thread keeps running under
        // it.
        stop()
        val dialog =
            CustomDialog.DialogBuilder(activity!!).setContentLayout(R.layout.layout_rename_ringtone_dialog).show()
        val nameEditText = dialog.findViewById(R.id.edit_text) as EditText
        val createTextView = dialog.findViewById(R.id.create_text) as TextView
        // In edit mode the name field is prefilled with the cursor at its end, and the create
        // label starts in the active colour, because the name is not empty.
        if (editingRingtone != null) {
            nameEditText.setText(editingRingtone!!.name)
            nameEditText.setSelection(editingRingtone!!.name.length)
            createTextView.setTextColor(activity!!.getResources().getColor(R.color.colorPrimary))
        }
        // The watcher only recolours the create label; it does not disable it, so an empty name is
        // handled in saveRingtone.
        nameEditText.addTextChangedListener(RingtoneNameWatcher(createTextView, this))
        createTextView.setOnClickListener { v ->
            saveRingtone(nameEditText.getText().toString())
            dialog.dismiss()
        }
        dialog.setOnClickListener(R.id.cancel_text, View.OnClickListener { v ->
            dialog.dismiss()
        })
    }

    private fun initialize() {
        // Looks up the device for objectId; the result can be null.
        device = BLEManager.getInstance().getDevice(objectId)

        editingRingtone = initialRingtone
        if (editingRingtone != null) {
            // Loads the edited ringtone's tones into the keyboard and draws them. Progress here
            // uses count * 100 / 39 without the + 1 used by the keyboard listener.
            ringtoneKeyboard!!.setRingtoneText(editingRingtone!!.getTone())
            ringtoneKeyboard!!.setPlayState(false)
            progressBar!!.setProgress(ringtoneKeyboard!!.getTempRingtone().size * 100 / maxToneCount)
            playButton!!.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            stopButton!!.setTextColor(ContextCompat.getColor(activity, R.color.stop_text_color_nor))
            editText!!.setText(Html.fromHtml(StringListUtil.join(ringtoneKeyboard!!.getTempRingtoneType())))
            editText!!.setSelection(ringtoneKeyboard!!.getTempRingtoneType().size)
        }
        ringtones = DataModel.getInstance().getUserHelper().userInfo.getCustomRingtone()
        // With no stored custom ringtones, an empty list lets saveRingtone use its first-id
        // branch.
        if (ringtones == null) ringtones = ArrayList<RingtoneModel>()

        // Loading runs off the calling thread. soundsLoaded is set once every sample has
        // finished loading.
        Thread(Runnable {
            // The pool allows at most two streams at once, so when tones overlap the oldest stream
            // can be cut off.
            soundPool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
            var loadedCount = 0
            // Counts load completions and flips soundsLoaded at 15, the number of samples loaded
            // below.
            soundPool!!.setOnLoadCompleteListener { _, _, _ ->
                loadedCount++
                if (loadedCount == 15) {
                    soundsLoaded = true
                }
            }
            soundIds = HashMap<Int, Int>()
            soundIds!![0] = soundPool!!.load(activity.applicationContext, R.raw.silence, 1)
            soundIds!![1] = soundPool!!.load(activity.applicationContext, R.raw.str1, 1)
            soundIds!![2] = soundPool!!.load(activity.applicationContext, R.raw.str2, 1)
            soundIds!![3] = soundPool!!.load(activity.applicationContext, R.raw.str3, 1)
            soundIds!![4] = soundPool!!.load(activity.applicationContext, R.raw.str4, 1)
            soundIds!![5] = soundPool!!.load(activity.applicationContext, R.raw.str5, 1)
            soundIds!![6] = soundPool!!.load(activity.applicationContext, R.raw.str6, 1)
            soundIds!![7] = soundPool!!.load(activity.applicationContext, R.raw.str7, 1)
            soundIds!![8] = soundPool!!.load(activity.applicationContext, R.raw.str8, 1)
            soundIds!![9] = soundPool!!.load(activity.applicationContext, R.raw.str9, 1)
            soundIds!![10] = soundPool!!.load(activity.applicationContext, R.raw.str10, 1)
            soundIds!![11] = soundPool!!.load(activity.applicationContext, R.raw.str11, 1)
            soundIds!![12] = soundPool!!.load(activity.applicationContext, R.raw.str12, 1)
            soundIds!![13] = soundPool!!.load(activity.applicationContext, R.raw.str13, 1)
            soundIds!![14] = soundPool!!.load(activity.applicationContext, R.raw.str14, 1)
            // Replaces the stream-id list that the constructor created, so any ids added to the
            // old list before this point are dropped.
            playingStreamIds = ArrayList<Int>()
        }).start()

    }

    fun stop() {
        // Interrupting and stopping streams under the same lock as the play loop keeps a stream
        // from starting between the interrupt and the clear.
        synchronized(this) {
            if (playThread != null) {
                playThread!!.interrupt()
                for (stream in playingStreamIds) {
                    soundPool!!.stop(stream)
                }
            }
            playingStreamIds.clear()
        }
        // Clearing the reference lets the next play() start a new thread without waiting on the
        // liveness check.
        playThread = null
    }

    private enum class PlayState {
        STOP, PLAYING
    }

    // keeps the soft keyboard from showing when the edit text gets focus
    fun disableSoftInput() {
        val cls = EditText::class.java
        var setShowSoftInputOnFocus: Method
        try {
            // Each method name is tried by reflection and any exception is ignored, so whichever
            // name the EditText provides takes effect and a missing one changes nothing.
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", java.lang.Boolean.TYPE)
            setShowSoftInputOnFocus.isAccessible = true
            setShowSoftInputOnFocus.invoke(editText, java.lang.Boolean.FALSE)
        } catch (e: Exception) {
        }

        try {
            setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", java.lang.Boolean.TYPE)
            setShowSoftInputOnFocus.isAccessible = true
            setShowSoftInputOnFocus.invoke(editText, java.lang.Boolean.FALSE)
        } catch (e: Exception) {
        }
    }

    /**
     * Switches the create label between cancel_color for an empty name and colorPrimary otherwise,
     * after each edit.
     */
    private class RingtoneNameWatcher(
        private val view: TextView,
        private val dialog: RingToneEditDialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (TextUtils.isEmpty(s.toString())) {
                view.setTextColor(dialog.activity.getResources().getColor(R.color.cancel_color))
            } else {
                view.setTextColor(dialog.activity.getResources().getColor(R.color.colorPrimary))
            }
        }
    }

}
