/*
 * Runs a ringtone picker screen for one BLE object. On construction it binds the RecyclerView,
 * looks the device up by objectId, loads preview samples into a SoundPool on a background thread
 * and asks the server for the user's custom ringtones. The reply, or its failure, refreshes two
 * lists that the adapter shares: built-in defaults and custom ringtones from the stored user info.
 * Tapping an item stops any preview, plays the item's tone sequence on a worker thread, sends the
 * tone to the device and saves its id in the object profile for upload. Deleting sends the reduced
 * custom list to the server, and edits are forwarded as sticky EventBus events.
 */
package com.zenmebex.swiftfinder.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.media.AudioManager
import android.media.SoundPool
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmebex.base_core.base.BaseCoreActivity
import com.zenmebex.base_core.utils.JsonUtils
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.ExtendedAttributesModel
import com.zenmebex.base_model.bean.RingtoneBean
import com.zenmebex.base_model.config.RingtoneModel
import com.zenmebex.base_model.response.BaseResponse
import com.zenmebex.base_model.response.RingtoneQueryResponse
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil
import com.zenmebex.ble.device.BleDevice
import com.zenmebex.ble.BLEManager
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseActivity
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseAdapter
import com.zenmebex.swiftfinder.util.Analytics
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration
import event.NamedActionEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RingtoneChoosePresenter
constructor(private val activity: Activity, private val contentView: View, var objectId: String) {
    var recyclerView: RecyclerView? = null
    private var bleDevice: BleDevice? = null
    private lateinit var adapter: RingtoneChooseAdapter
    // Passed to the adapter by reference, so it and customRingtones are only cleared and refilled,
    // never reassigned, or the adapter would keep showing the old list.
    private lateinit var ringtones: ArrayList<RingtoneModel>
    private lateinit var customRingtones: ArrayList<RingtoneModel>
    // Set only in reloadRingtones, so any click that saves a selection needs a ringtone query
    // reply or error to have arrived first.
    private lateinit var extendedAttributes: ExtendedAttributesModel

    var soundPool: SoundPool? = null
    private lateinit var soundIds: HashMap<Int, Int>
    private var playThread: Thread? = null
    private lateinit var playingStreamIds: MutableList<Int>
    private var soundsLoaded = false
    val extraKey = "${RingtoneChooseActivity::class.java.name}.extra_sfobject_id"

    init {
        findViews()
        initAdapter()
    }

    // Declared after init, so it is still unset while init runs; it is only read inside click
    // callbacks, which run later.
    private val tagName = "RingtoneChooseActivity"

    private fun findViews() {
        recyclerView = contentView.findViewById(R.id.rv_ringtone_list)
    }

    private fun loadSounds() {
        // At most two streams play at once; SoundPool stops an older stream when a third one
        // starts.
        soundPool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        soundIds = HashMap()
        // Keys 0 to 14 are the values a tone list may hold, and each maps to the sample id the
        // pool returned.
        soundIds[0] = soundPool!!.load(activity.applicationContext, R.raw.m960, 1)
        soundIds[1] = soundPool!!.load(activity.applicationContext, R.raw.h960, 1)
        soundIds[2] = soundPool!!.load(activity.applicationContext, R.raw.h988, 1)
        soundIds[3] = soundPool!!.load(activity.applicationContext, R.raw.l1046, 1)
        soundIds[4] = soundPool!!.load(activity.applicationContext, R.raw.l1244, 1)
        soundIds[5] = soundPool!!.load(activity.applicationContext, R.raw.l1318, 1)
        soundIds[6] = soundPool!!.load(activity.applicationContext, R.raw.l1480, 1)
        soundIds[7] = soundPool!!.load(activity.applicationContext, R.raw.l1568, 1)
        soundIds[8] = soundPool!!.load(activity.applicationContext, R.raw.l1760, 1)
        soundIds[9] = soundPool!!.load(activity.applicationContext, R.raw.l1976, 1)
        soundIds[10] = soundPool!!.load(activity.applicationContext, R.raw.c2092, 1)
        soundIds[11] = soundPool!!.load(activity.applicationContext, R.raw.l2349, 1)
        soundIds[12] = soundPool!!.load(activity.applicationContext, R.raw.l2636, 1)
        soundIds[13] = soundPool!!.load(activity.applicationContext, R.raw.l2794, 1)
        soundIds[14] = soundPool!!.load(activity.applicationContext, R.raw.l3136, 1)
        // A concurrent list, because the play thread appends stream ids while stopPlayback
        // iterates them on the main thread.
        playingStreamIds = CopyOnWriteArrayList()
        // The load calls return at once and decoding continues inside SoundPool, so this flag only
        // means every load was requested.
        soundsLoaded = true
    }

    private fun playSequence(list: List<Int>) {
        if (!soundsLoaded || list.size == 0) {
            return
        }
        // Only a thread that is still referenced and running blocks a new sequence; stopPlayback
        // interrupts it and clears the reference first.
        if (playThread != null && (playThread as Thread).isAlive) {
            return
        }
        val toPlay = CopyOnWriteArrayList<Int>()
        toPlay.addAll(list)
        // trailing 15 entries are not played
        while (toPlay.isNotEmpty() && toPlay[toPlay.size - 1] == 15) {
            toPlay.removeAt(toPlay.size - 1)
        }
        playThread = Thread { playStreamsInOrder(toPlay) }
        playThread?.start()
    }

    // Each sound waits 250 ms before it starts, so a sequence of four plays at 250, 500, 750 and
    // 1000 ms.
    private fun playStreamsInOrder(sounds: List<Int>) {
        // This check runs only once; an interrupt that comes later makes the next sleep throw,
        // which ends the loop.
        if (!Thread.currentThread().isInterrupted) {
            try {
                for (i in sounds.indices) {
                    Thread.sleep(250)
                    // Full volume on both channels, priority 1, no looping and normal rate; the
                    // stream id is kept so stopPlayback can stop it.
                    val id = soundPool!!.play(soundIds.get(sounds[i]) as Int, 1f, 1f, 1, 0, 1f)
                    playingStreamIds.add(id)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun onRingtoneQuery(ringtoneQueryResponse: RingtoneQueryResponse) {
        (activity as BaseCoreActivity).hideLoading()
        // On failure the stored custom ringtones are left unchanged, and the lists are still
        // rebuilt from them below.
        if (ringtoneQueryResponse.success()) {
            val bean = JsonUtils.fromJson<RingtoneBean>(ringtoneQueryResponse.ringtone, RingtoneBean::class.java)
            val userInfo = DataModel.getInstance().userHelper.userInfo
            // A null bean clears the stored custom list, but a bean whose ringtones is null keeps
            // the previous one.
            if (bean != null) {
                if (bean.ringtones != null) {
                    userInfo.customRingtone = bean.ringtones
                }
            } else {
                userInfo.customRingtone = null
            }
            DataModel.getInstance().userHelper.save(userInfo)
        }
        refreshRingtoneLists()
    }

    private fun onQueryError(e: Throwable) {
        (activity as BaseCoreActivity).hideLoading()
        refreshRingtoneLists()
    }

    private fun reloadRingtones() {
        // When the profile has no extended attributes, a fresh detached model is used, and
        // saveSelectedRingtone attaches it later.
        extendedAttributes = bleDevice!!.controller.getObjectProfile().getExtendedAttributes() ?: ExtendedAttributesModel()
        ringtones.clear()
        // Only the default list is refilled here; customRingtones keeps whatever its caller last
        // loaded.
        ringtones.addAll(DataModel.getInstance().externalUtils.defaultRingtoneList)
    }

    @Synchronized
    private fun markCurrentRingtone(ringtoneId: Int) {
        var fixedRingtoneId = ringtoneId
        // Id 0 is treated as the first ringtone, so an unset selection shows ringtone 1 as
        // current.
        if (fixedRingtoneId == 0) {
            fixedRingtoneId = 1
        }
        // Both lists are scanned, so an id found in neither leaves nothing marked, and an id found
        // in both marks both.
        for (ringtone in ringtones) {
            if (ringtone.id == fixedRingtoneId) {
                ringtone.setCurrentRingtone(true)
            } else {
                ringtone.setCurrentRingtone(false)
            }
        }
        for (ringtone in customRingtones) {
            if (ringtone.id == fixedRingtoneId) {
                ringtone.setCurrentRingtone(true)
            } else {
                ringtone.setCurrentRingtone(false)
            }
        }
    }

    private fun stopPlayback() {
        // playThread is non-null only after playSequence passed its soundsLoaded check, so
        // playingStreamIds already exists here.
        if (playThread != null) {
            playThread!!.interrupt()
            for (integer in playingStreamIds) {
                soundPool!!.stop(integer)
            }
        }
        // Guards the case where the background loader has not yet initialised the list.
        if (::playingStreamIds.isInitialized) playingStreamIds.clear()
        playThread = null
    }

    private fun saveSelectedRingtone(ringtoneId: Int) {
        extendedAttributes.setSelectedRingtoneId(ringtoneId)
        // If the profile had no attributes, the local model is attached; the next line then writes
        // the id to whichever object the profile holds.
        if (bleDevice!!.controller.getObjectProfile().getExtendedAttributes() == null) {
            bleDevice!!.controller.getObjectProfile().setExtendedAttributes(extendedAttributes)
        }
        bleDevice!!.controller.getObjectProfile().getExtendedAttributes().setSelectedRingtoneId(ringtoneId)
        // Marks the controller for sync before asking for an upload keyed by the device's model
        // name.
        bleDevice!!.controller.setDirty(true)
        UpdateAndSyncApiUtil.getInstance().actionUpload(bleDevice!!.modelName)
    }

    private fun updateRingtoneSelection(bean: RingtoneBean, model: RingtoneModel) {
        var ringtoneId = extendedAttributes.getSelectedRingtoneId()
        // If the deleted ringtone was the selected one, the selection falls back to the first
        // default and its tone is sent to the device, which needs a non-empty default list.
        if (model.getId() == ringtoneId) {
            ringtoneId = ringtones[0].getId()
            bleDevice!!.onRssiListUpdated(ringtones[0].getTone())
        }
        customRingtones.clear()
        // The list the server accepted becomes both the shown custom list and the stored user
        // info.
        customRingtones.addAll(bean.ringtones)
        val userInfo = DataModel.getInstance().userHelper.userInfo
        userInfo.customRingtone = bean.ringtones
        DataModel.getInstance().userHelper.save(userInfo)
        saveSelectedRingtone(ringtoneId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshRingtoneLists() {
        customRingtones.clear()
        // Falls back to an empty list when the stored user info has no custom ringtones.
        val customList = DataModel.getInstance().userHelper.userInfo.customRingtone ?: ArrayList()
        customRingtones.addAll(customList)
        reloadRingtones()
        val selectedRingtoneId = if (extendedAttributes.getSelectedRingtoneId() == 0) 1 else extendedAttributes.getSelectedRingtoneId()
        markCurrentRingtone(selectedRingtoneId)
        adapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        Log.e("objectId==", objectId)
        // objectId must name a device known to BLEManager; the click handlers dereference
        // bleDevice with !!.
        bleDevice = BLEManager.getInstance().getDevice(objectId)
        ringtones = ArrayList()
        customRingtones = ArrayList()

        adapter = RingtoneChooseAdapter(contentView.context, ringtones, customRingtones)
        adapter.setOnItemRingtoneClick(object : RingtoneChooseAdapter.OnItemRingtoneClickListener {
            override fun onItemClick(model : RingtoneModel) {
                Analytics.trackEventWithSuffix("click_status", tagName,"choose")
                // Stopping first clears playThread, so the alive-guard in playSequence does not
                // reject the new sequence.
                stopPlayback()
                playSequence(model.getTone())
                bleDevice!!.onRssiListUpdated(model.getTone())
                saveSelectedRingtone(model.getId())
                reloadRingtones()
                markCurrentRingtone(model.getId())
                adapter.notifyDataSetChanged()
            }

            override fun onEditItemClick() {
                // Sticky, so a subscriber that registers after the post still receives it.
                EventBus.getDefault().postSticky(NamedActionEvent("goRingtoneEdit", null))
            }

            override fun onEditRingtoneClick(ringtoneModel : RingtoneModel) {
                Analytics.trackEventWithSuffix("click_status", tagName,"update")
                EventBus.getDefault().postSticky(NamedActionEvent("goRingtoneEdit", ringtoneModel))
            }

            override fun onDeleteClick(ringtone: RingtoneModel) {
                Analytics.trackEventWithSuffix("click_status", tagName,"delete")
                (activity as BaseCoreActivity).showLoading()
                val list = ArrayList<RingtoneModel>()
                list.addAll(customRingtones)
                // Works on a copy so the shown list changes only after the server accepts the
                // removal.
                list.remove(ringtone)
                val target = RingtoneBean()
                target.ringtones = list

                HttpHelper.getApiService().ringtoneSet(ReqParamUtil.getRingtoneSetParam(JsonUtils.toJson(target))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // On success the selection is repaired and the lists are re-marked before the
                    // loading indicator is hidden.
                    if ((it as BaseResponse).success()) {
                        updateRingtoneSelection(target, ringtone)
                        reloadRingtones()
                        val selectedRingtoneId = if (extendedAttributes.getSelectedRingtoneId() == 0) 1 else extendedAttributes.getSelectedRingtoneId()
                        markCurrentRingtone(selectedRingtoneId)
                        adapter.notifyDataSetChanged()
                        (activity as BaseCoreActivity).hideLoading()
                    } else {
                        (activity as BaseCoreActivity).hideLoading()
                        (activity as BaseCoreActivity).showToast(contentView.context.getString(R.string.error_something_wrong))
                    }
                }, {
                    (activity as BaseCoreActivity).hideLoading()
                    (activity as BaseCoreActivity).showToast(contentView.context.getString(R.string.error_something_wrong))
                })
            }
        })
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(SimpleDividerItemDecoration(activity.applicationContext))
        // Sound loading and the ringtone query run at the same time, so a tap may arrive before
        // previews are available; playSequence then just returns.
        loadSoundsAsync()
        fetchRingtones()
    }

    private fun loadSoundsAsync() {
        Thread { this.loadSounds() }.start()
    }

    fun fetchRingtones() {
        (activity as BaseCoreActivity).showLoading()
        val observable = HttpHelper.getApiService().ringtoneQuery(ReqParamUtil.getRingtoneQueryParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Both callbacks run on the main thread and hide the loading indicator that was shown
        // above.
        observable.subscribe({ onRingtoneQuery(it as RingtoneQueryResponse) }, { onQueryError(it) })
    }

}
