/*
 * Drives an already-inflated silent-mode settings view for one object: a choice between muting on
 * any Wi‑Fi or only on listed Wi‑Fi zones, a list of silent time periods, and a smart-mute
 * duration. Stored settings are read and written through DataModel.getInstance().userHelper, and
 * after each change the code calls SepAlertManager (checkAndSetGlobalQuiet or
 * updateAllOwnerDeviceLeashed) and, in some paths, UpdateAndSyncApiUtil.updateSettings.
 * Construction binds every view first and then wires listeners and adapters. Adding a Wi‑Fi zone
 * or a time period opens a LayoutDialog whose save button validates the input, stores it, and then
 * refreshes the matching adapter. The back icon does not close anything here; it posts a sticky
 * SilentModeEvent carrying objectId.
 */
package com.zenmebex.swiftfinder.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.bean.WifiZoneBean
import com.zenmebex.base_model.config.SilentTimePeriod
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.slientmode.SilentTimeSettingActivity
import com.zenmebex.swiftfinder.component.view.CustomFontTextView
import com.zenmebex.swiftfinder.manager.SepAlertManager
import com.zenmebex.swiftfinder.util.Analytics
import com.zenmebex.swiftfinder.util.DensityUtil
import com.zenmebex.swiftfinder.util.LayoutDialog
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration
import com.zenmebex.swiftfinder.util.ToastUtil
import event.SilentModeEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import com.bigkoo.pickerview.builder.TimePickerBuilder
import org.greenrobot.eventbus.EventBus

/**
 * contentView must already contain every id looked up in bindViews, because each lateinit view
 * field below is assigned from it; objectId is only read when the back icon posts its event.
 */
class SilentModeDialog(private val activity: Activity, private val contentView:View,var objectId:String) {
    /**
     * Both dialog fields are read inside their own cancel and save lambdas, so they hold the
     * dialog currently on screen; opening an add dialog again replaces the reference.
     */
    private var timePeriodDialog: LayoutDialog? = null
    private var wifiZoneDialog: LayoutDialog? = null
    private lateinit var ivSilentModeBack: ImageView
    private lateinit var tvTitle: CustomFontTextView
    private lateinit var rgWifi: RadioGroup
    private lateinit var rbAnyWifi: RadioButton
    private lateinit var rbSpecifiedWifi: RadioButton
    private lateinit var tvWifiTitle: CustomFontTextView
    private lateinit var rvSilentTimePeriod: RecyclerView
    private lateinit var rvSilentWifi: RecyclerView
    private lateinit var tvHint: CustomFontTextView
    private lateinit var rlMuteFor: RelativeLayout
    private lateinit var tvMuteForTime: CustomFontTextView
    /**
     * Both adapters are created in the init path, before any click can reach the code that
     * refreshes them.
     */
    private lateinit var silentWifiZoneAdapter: NewSilentZoneAdapter
    private lateinit var silentTimePeriodAdapter: NewSilentTimePeriodAdapter

    private lateinit var ivAddSilentWifiZone: ImageView
    private lateinit var ivAddSilentTimePeriod: ImageView

    /**
     * bindViews must run first: setupViews reads the lateinit view fields, and reading one before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    init {
        bindViews()
        setupViews()
    }

    private fun setupViews() {
        initSilentMuteWifi()
        initSilentTimePeriod()
        initMuteForClick()
    }

    /**
     * Sets the radio buttons from the stored any-Wi‑Fi flag, reacts to changes of that flag, warns
     * when specified-Wi‑Fi mode has no zones, and builds the zone list with its delete handling.
     */
    private fun initSilentMuteWifi() {
        ivAddSilentWifiZone.setOnClickListener { addWifiZoneDialog() }
        // This value is read once and is used both for the initial radio state and for the
        // empty-list warning further down; it is not re-read when the user changes the radio
        // group.
        val isSilenceInAnyWifi = DataModel.getInstance().userHelper.isMuteInAnyWifi
        if (isSilenceInAnyWifi) {
            rbAnyWifi.isChecked = true
            rvSilentWifi.visibility = View.GONE
        } else {
            rbSpecifiedWifi.isChecked = true
            ivAddSilentWifiZone.visibility = View.VISIBLE
        }
        // Called only on user changes, because the listener is attached after the initial
        // isChecked assignment above; that initial assignment therefore does not write the flag
        // back or trigger checkAndSetGlobalQuiet.
        rgWifi.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rb_any_wifi) {
                DataModel.getInstance().userHelper.setMuteInAnyWifi(true)
                SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                ivAddSilentWifiZone.visibility = View.GONE
                rvSilentWifi.visibility = View.GONE
            } else {
                ivAddSilentWifiZone.visibility = View.VISIBLE
                rvSilentWifi.visibility = View.VISIBLE
                DataModel.getInstance().userHelper.setMuteInAnyWifi(false)
                val wifiZones = DataModel.getInstance().userHelper.wifiZoneList
                SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                // With zero zones in specified mode, a non-cancelable notice asks the user to add
                // one; its confirm button does nothing beyond closing it.
                if (wifiZones.size == 0) {
                    val dialog: AlertDialog = AlertDialog.Builder(activity).setTitle(R.string.network_tips)
                        .setCancelable(false)
                        .setMessage(R.string.must_add_one_wifi)
                        .setPositiveButton(R.string.confirm) { dialog: DialogInterface?, which: Int -> }
                        .show()
                    NetworkUtil.setAppDialogButtonColors(dialog)
                }
            }
        }

        // 获取勿扰WiFi数据
        val wifiZones = DataModel.getInstance().userHelper.wifiZoneList
        // Shows the same notice when the screen opens in specified-Wi‑Fi mode with an empty zone
        // list, for example on the first visit after the stored flag is false.
        if (!isSilenceInAnyWifi && wifiZones.size == 0) {
            val dialog: AlertDialog = AlertDialog.Builder(activity).setTitle(R.string.network_tips)
                .setCancelable(false)
                .setMessage(R.string.must_add_one_wifi)
                .setPositiveButton(R.string.confirm, null)
                .show()
            NetworkUtil.setAppDialogButtonColors(dialog)
        }
        // The adapter receives the list fetched just above; later additions call updateQuietZones
        // with a freshly read list.
        silentWifiZoneAdapter = NewSilentZoneAdapter(activity, wifiZones)
        rvSilentWifi.addItemDecoration(SimpleDividerItemDecoration(activity))
        // Vertical scrolling is switched off, so this RecyclerView does not scroll its own rows.
        rvSilentWifi.layoutManager = object: LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        rvSilentWifi.adapter = silentWifiZoneAdapter
        // Although the callback is named onWifiZoneSelected, this handler removes the zone. When
        // it is the only zone and specified-Wi‑Fi mode is active, a confirmation dialog is shown
        // first; otherwise the zone is deleted at once and the quiet state is rechecked.
        silentWifiZoneAdapter.setOnSilentItemDeleteListener(object : WifiZoneListener {
            override fun onWifiZoneSelected(wifiZoneBean: WifiZoneBean) {
                val wifiZoneList = DataModel.getInstance().userHelper.wifiZoneList
                val muteInAnyWifi = DataModel.getInstance().userHelper.isMuteInAnyWifi
                // Example: one zone stored and isMuteInAnyWifi false leads to
                // showDeleteWifiZoneDialog; two zones, or any-Wi‑Fi mode, leads straight to
                // deletion.
                if (wifiZoneList.size == 1 && !muteInAnyWifi) {
                    showDeleteWifiZoneDialog(wifiZoneBean)
                } else {
                    DataModel.getInstance().userHelper.deleteSilentWifiZone(wifiZoneBean)
                    silentWifiZoneAdapter.notifyDataSetChanged()
                    SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                }
            }

        })
    }

    /**
     * Non-cancelable confirmation for removing the last zone. Only the confirm button exists, and
     * it deletes the zone, pushes the settings with updateSettings, refreshes the list and
     * rechecks the quiet state.
     */
    private fun showDeleteWifiZoneDialog(wifiZoneBean: WifiZoneBean) {
        val builder = AlertDialog.Builder(activity).setTitle(R.string.network_tips)
            .setMessage(R.string.must_add_one_wifi)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm) { dialog, which ->

                DataModel.getInstance().userHelper.deleteSilentWifiZone(wifiZoneBean)
                // Unlike the direct delete path in initSilentMuteWifi, this path also calls
                // updateSettings before the list refresh.
                UpdateAndSyncApiUtil.getInstance().updateSettings()
                silentWifiZoneAdapter.notifyDataSetChanged()
                SepAlertManager.getInstance().checkAndSetGlobalQuiet()
            }.show()
        NetworkUtil.setAppDialogButtonColors(builder)
    }

    /**
     * Fills the time-period list from the stored mute list and connects the delete callback and
     * the add icon.
     */
    private fun initSilentTimePeriod() {
        val silentTimePeriods = DataModel.getInstance().userHelper.muteList
        silentTimePeriodAdapter = NewSilentTimePeriodAdapter(activity, silentTimePeriods)
        rvSilentTimePeriod.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvSilentTimePeriod.adapter = silentTimePeriodAdapter
        silentTimePeriodAdapter.setOnItemDeleteListener(object : SilentTimePeriodSelectListener {
            // Deletes the period, then reloads the stored list and updates the devices' leash
            // state.
            override fun onPeriodDeleted(silentTimePeriod: SilentTimePeriod) {
                DataModel.getInstance().userHelper.deleteMuteTime(silentTimePeriod)
                silentTimePeriodAdapter.updateSilentTimePeriods(DataModel.getInstance().userHelper.muteList)
                SepAlertManager.getInstance().updateAllOwnerDeviceLeashed()
            }
        })
        silentTimePeriodAdapter.setOnItemClickListener(object : SilentTimePeriodListener {
            override fun onPeriodSelected(silentTimePeriod: SilentTimePeriod) {

            }
        })
        ivAddSilentTimePeriod.setOnClickListener { addTimePeriodDialog() }
    }


    /**
     * The whole row is clickable; the dialog it opens writes its result into tvMuteForTime.
     */
    private fun initMuteForClick() {
        rlMuteFor.setOnClickListener { v: View? -> showSmartMuteDialog(tvMuteForTime) }
    }

    /**
     * Opens a single-choice dialog of mute durations. The current choice is kept in a local
     * variable and is stored, displayed, synced and tracked only when OK is pressed.
     */
    private fun showSmartMuteDialog(tvMuteForTime: CustomFontTextView) {
        val smartMuteDuration = DataModel.getInstance().userHelper.smartMuteDuration
        // The durations are in milliseconds: 0, 1, 5, 10, 30 and 60 minutes. Their positions must
        // line up with the entries of R.array.periods_dialog, because the dialog reports only an
        // index.
        val durations = longArrayOf(0, (1 * 60 * 1000).toLong(), (5 * 60 * 1000).toLong(), (10 * 60 * 1000).toLong(),
            (30 * 60 * 1000).toLong(), (60 * 60 * 1000).toLong())
        // Default selection is index 2 (5 minutes), used when the stored duration matches none of
        // the six values, for example 120000 ms.
        var checkedItem = 2
        for (i in durations.indices) {
            if (smartMuteDuration == durations[i]) {
                checkedItem = i
                break
            }
        }
        // Starting from the preselected value means that pressing OK without touching the list
        // stores the highlighted duration; for an unmatched stored value this is 300000 ms.
        var newDuration = durations[checkedItem]
        val themeId = if ("SampleProduct".equals("Partner Product", true)
        ) {
            R.style.alertDialogThemePartner
        } else {
            0
        }
        val dialog = AlertDialog.Builder(activity, themeId).setTitle(R.string.mute_for)
            .setSingleChoiceItems(R.array.periods_dialog, checkedItem) { dialog: DialogInterface?, which: Int ->
                newDuration = durations[which]
            }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { dialog1: DialogInterface?, which: Int ->
                DataModel.getInstance().userHelper.setSmartMuteDuration(newDuration)
                // Converts milliseconds to whole minutes, for example 600000 / 60 / 1000 = 10.
                val durationMin = (newDuration / 60 / 1000).toInt()
                val minutes =
                    if (durationMin == 0) activity.getString(R.string.minute) else activity.resources.getQuantityString(
                        R.plurals.periods_min,
                        durationMin
                    )
                // The text joins the number directly to the unit string, for example "10" followed
                // by the plural for 10; for 0 it uses the plain R.string.minute text.
                tvMuteForTime.text = "$durationMin$minutes"
                UpdateAndSyncApiUtil.getInstance().updateSettings()
                Analytics.trackTimedEvent("click_status", "smartMuteClick", durationMin)
            }
            .show()
        NetworkUtil.setAppDialogButtonColors(dialog)
    }

    /**
     * Looks up every view from contentView and wires the back icon; this is the only place the
     * lateinit view fields are assigned.
     */
    private fun bindViews() {
        ivSilentModeBack = contentView.findViewById<ImageView>(R.id.iv_silent_mode_back)
        tvTitle = contentView.findViewById<CustomFontTextView>(R.id.tv_title)
        rgWifi = contentView.findViewById<RadioGroup>(R.id.rg_wifi)
        rbAnyWifi = contentView.findViewById<RadioButton>(R.id.rb_any_wifi)
        rbSpecifiedWifi = contentView.findViewById<RadioButton>(R.id.rb_specified_wifi)
        tvWifiTitle = contentView.findViewById<CustomFontTextView>(R.id.tv_wifi_title)
        rvSilentTimePeriod = contentView.findViewById<RecyclerView>(R.id.rv_silent_time_period)
        rvSilentWifi = contentView.findViewById<RecyclerView>(R.id.rv_silent_wifi)
        tvHint = contentView.findViewById<CustomFontTextView>(R.id.tv_hint)
        rlMuteFor = contentView.findViewById<RelativeLayout>(R.id.rl_mute_for)
        tvMuteForTime = contentView.findViewById<CustomFontTextView>(R.id.tv_mute_for_time)
        ivAddSilentWifiZone = contentView.findViewById<ImageView>(R.id.iv_add_silent_wifi_zone)
        ivAddSilentTimePeriod = contentView.findViewById<ImageView>(R.id.iv_add_silent_time_period)

        // postSticky keeps the event in EventBus, so a subscriber that registers after the click
        // still receives it.
        ivSilentModeBack.setOnClickListener {
            EventBus.getDefault().postSticky(SilentModeEvent(objectId, true))
        }
    }
    /**
     * Builds and shows the add-zone dialog at screen width minus 40 dp and 380 dp tall. The click
     * listener for btn_left_cancel reads wifiZoneDialog when it is clicked, so it still works even
     * though the field is assigned only after build returns.
     */
    private fun addWifiZoneDialog() {
        // 使用自定义dialog
        wifiZoneDialog = LayoutDialog.Builder()
            .withCancelable(false)
            .withLayoutAndSize(R.layout.layout_add_wifi_zone, NetworkUtil.getScreenWidth() - DensityUtil.dpToPx(activity, 40f), DensityUtil.dpToPx(activity, 380f))
            .withGravity(Gravity.CENTER)
            .withClickListener(R.id.btn_left_cancel) { v: View? -> wifiZoneDialog?.dismiss() }
            .build(activity)
        // The views below are looked up after show(); the non-null assertions rely on the field
        // assigned just above.
        wifiZoneDialog?.show()
        val etZoneName = wifiZoneDialog!!.findView(R.id.et_zone_name) as EditText
        val tvWifiHome = wifiZoneDialog!!.findView(R.id.tv_wifi_home) as CustomFontTextView
        val tvWifiOffice = wifiZoneDialog!!.findView(R.id.tv_wifi_office) as CustomFontTextView
        val tvWifiSchool = wifiZoneDialog!!.findView(R.id.tv_wifi_school) as CustomFontTextView
        val etWifiSSID = wifiZoneDialog!!.findView(R.id.et_wifi_ssid) as EditText
        val tvHint = wifiZoneDialog!!.findView(R.id.tv_current_wifi) as CustomFontTextView
        val btnCancel = wifiZoneDialog!!.findView(R.id.btn_cancel) as CustomFontTextView
        val btnSave = wifiZoneDialog!!.findView(R.id.btn_right_confirm) as CustomFontTextView
        // The three preset chips behave like a radio set: each one copies its own label into the
        // zone-name field and marks only itself with the selected background.
        tvWifiHome.setOnClickListener { v: View? ->
            etZoneName.setText(tvWifiHome.text)
            tvWifiHome.setBackgroundResource(R.drawable.shape_zone_background_selected)
            tvWifiOffice.setBackgroundResource(R.drawable.shape_zone_background)
            tvWifiSchool.setBackgroundResource(R.drawable.shape_zone_background)
        }
        tvWifiOffice.setOnClickListener { v: View? ->
            etZoneName.setText(tvWifiOffice.text)
            tvWifiHome.setBackgroundResource(R.drawable.shape_zone_background)
            tvWifiOffice.setBackgroundResource(R.drawable.shape_zone_background_selected)
            tvWifiSchool.setBackgroundResource(R.drawable.shape_zone_background)
        }
        tvWifiSchool.setOnClickListener { v: View? ->
            etZoneName.setText(tvWifiSchool.text)
            tvWifiHome.setBackgroundResource(R.drawable.shape_zone_background)
            tvWifiOffice.setBackgroundResource(R.drawable.shape_zone_background)
            tvWifiSchool.setBackgroundResource(R.drawable.shape_zone_background_selected)
        }
        // Prefills the SSID field with the device's current SSID, or with an empty string when
        // getCurrentSsid returns null or empty, so the user can save the network they are on
        // without typing.
        etWifiSSID.setText(if (TextUtils.isEmpty(NetworkUtil.getCurrentSsid(activity))) "" else NetworkUtil.getCurrentSsid(activity))
        tvHint.text = activity.getString(R.string.current_wifi, NetworkUtil.getCurrentSsid(activity))
        btnCancel.setOnClickListener { v: View? -> wifiZoneDialog?.dismiss() }
        //添加wifi
        btnSave.setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(etZoneName.text) || TextUtils.isEmpty(etWifiSSID.text)) {
                // Both the zone name and the SSID must be non-empty; otherwise an info dialog is
                // shown and the add dialog stays open.
                val dialog: AlertDialog = AlertDialog.Builder(activity).setTitle(R.string.info).setMessage(activity.getString(R.string.must_not_be_empty)).setPositiveButton(R.string.confirm, null).show()
                NetworkUtil.setAppDialogButtonColors(dialog)
            } else {
                // A new WifiZoneBean is filled from the two text fields and stored. The device
                // leash state is then updated, and the adapter is given the zone list re-read from
                // the store before the dialog closes.
                val silentWifiZone = WifiZoneBean()
                silentWifiZone.zoneName = etZoneName.text.toString()
                silentWifiZone.ssid = etWifiSSID.text.toString()
                DataModel.getInstance().userHelper.setWifiZone(silentWifiZone)
                SepAlertManager.getInstance().updateAllOwnerDeviceLeashed()
                val wifiZones = DataModel.getInstance().userHelper.wifiZoneList
                silentWifiZoneAdapter.updateQuietZones(wifiZones)
                wifiZoneDialog?.dismiss()
            }
        }
    }
    /**
     * Builds the add-period dialog (screen width minus 40 dp by 250 dp). Begin and end are kept as
     * "HH:mm" strings in local variables that the pickers update and the save button reads.
     */
    private fun addTimePeriodDialog() {
        // 使用自定义dialog
        timePeriodDialog = LayoutDialog.Builder()
            .withCancelable(false)
            .withLayoutAndSize(R.layout.layout_add_time_period, NetworkUtil.getScreenWidth() - DensityUtil.dpToPx(activity, 40f), DensityUtil.dpToPx(activity, 250f))
            .withGravity(Gravity.CENTER)
            .withClickListener(R.id.btn_left_cancel) { v: View? -> timePeriodDialog?.dismiss() }
            .build(activity)
        timePeriodDialog?.show()
        // These are the clickable rows that open the pickers; the text views below only display
        // the chosen times.
        val etBeginTime = timePeriodDialog!!.findView(R.id.ll_begin_time)
        val etEndTime = timePeriodDialog!!.findView(R.id.ll_end_time)
        val btnSave = timePeriodDialog!!.findView(R.id.btn_right_confirm)
        val tvBeginTime = timePeriodDialog!!.findView(R.id.tv_begin_time) as CustomFontTextView
        val tvEndTime = timePeriodDialog!!.findView(R.id.tv_end_time) as CustomFontTextView
        // 开始时间
        var mBeginTime = SimpleDateFormat("HH:mm").format(System.currentTimeMillis())
        // The default end is one hour after now, formatted in local time, so it wraps past
        // midnight: 23:30 gives 00:30.
        var mEndTime = SimpleDateFormat("HH:mm").format(System.currentTimeMillis() + 60 * 60 * 1000)
        tvBeginTime.text = mBeginTime
        tvEndTime.text = mEndTime
        // Each picker receives the current begin and end values at click time and validates its
        // new value against the other end, so only accepted values reach mBeginTime, mEndTime and
        // the labels.
        etBeginTime.setOnClickListener { v: View? ->
            showBeginTimePicker(mBeginTime, mEndTime){
                mBeginTime = it
                tvBeginTime.text = it
            }
        }
        etEndTime.setOnClickListener { v: View? ->
            showEndTimePicker(mBeginTime, mEndTime){
                mEndTime = it
                tvEndTime.text = it
            }
        }
        // Validation is repeated on save because the default now / now+1h pair never passed
        // through a picker; if it fails, a toast is shown and the dialog stays open.
        btnSave.setOnClickListener { v: View? ->
            if (!SilentTimeSettingActivity.isTimeLegal(mBeginTime, mEndTime)) {
                ToastUtil.show(DataModel.getInstance().context, activity.resources.getString(R.string.time_period_not_included))
                return@setOnClickListener
            }
            // On success the period is stored and the list is reloaded from the store. Settings
            // are then synced and the leash state updated before the dialog closes.
            val silentTimePeriod = SilentTimePeriod()
            silentTimePeriod.begin = mBeginTime
            silentTimePeriod.end = mEndTime
            DataModel.getInstance().userHelper.setMuteList(silentTimePeriod, -1)
            silentTimePeriodAdapter.updateSilentTimePeriods(DataModel.getInstance().userHelper.muteList)
            UpdateAndSyncApiUtil.getInstance().updateSettings()
            SepAlertManager.getInstance().updateAllOwnerDeviceLeashed()
            timePeriodDialog?.dismiss()
        }
    }

    /**
     * Opens an hour-and-minute picker preset to endTime. A pick that fails isTimeLegal against
     * beginTime only shows a toast and leaves the caller's values unchanged.
     */
    private fun showEndTimePicker(beginTime: String, endTime: String, callback: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("HH:mm")
        // Parsing "HH:mm" alone gives a Date with only the hour and minute taken from the string;
        // only those fields matter here, because the picker shows just hours and minutes.
        calendar.time = sdf.parse(endTime)
        // The picked date is formatted back to "HH:mm" before validation, so the comparison uses
        // the same string form as the stored periods.
        val pvTimeBuilder = TimePickerBuilder(activity) { date, v ->
            if (SilentTimeSettingActivity.isTimeLegal(beginTime, sdf.format(date))) {
                val currentEndTime = sdf.format(date)
                callback(currentEndTime)
            } else {
                ToastUtil.show(DataModel.getInstance().context, activity.resources.getString(R.string.time_period_not_included))
            }
        }
        pvTimeBuilder.setSubmitColor(ContextCompat.getColor(activity, R.color.partner_blue_base))
        pvTimeBuilder.setCancelColor(ContextCompat.getColor(activity, R.color.partner_blue_base))
        // The type flags enable only hours and minutes; isCyclic(true) lets the wheels wrap, for
        // example from 59 back to 00.
        val pvTime = pvTimeBuilder
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setDate(calendar)
            .setGravity(Gravity.BOTTOM)
            .isCyclic(true)
            .isDialog(true)
            .build()
        pvTime.show()
    }

    /**
     * Mirror of showEndTimePicker: here the picked value is the begin time and is checked against
     * the fixed endTime.
     */
    private fun showBeginTimePicker(beginTime: String, endTime: String, callback: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("HH:mm")
        // The picker starts at the current begin value, for example 22:15 when that is what
        // tvBeginTime shows.
        calendar.time = sdf.parse(beginTime)
        val pvTimeBuilder = TimePickerBuilder(activity) { date, v ->
            if (SilentTimeSettingActivity.isTimeLegal(sdf.format(date), endTime)) {
                val currentBeginTime = sdf.format(date)
                callback(currentBeginTime)

            } else {
                ToastUtil.show(DataModel.getInstance().context, activity.resources.getString(R.string.time_period_not_included))
            }
        }
        pvTimeBuilder.setSubmitColor(ContextCompat.getColor(activity, R.color.partner_blue_base))
        pvTimeBuilder.setCancelColor(ContextCompat.getColor(activity, R.color.partner_blue_base))
        val pvTime = pvTimeBuilder
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setDate(calendar)
            .setGravity(Gravity.BOTTOM)
            .isCyclic(true)
            .isDialog(true)
            .build()
        pvTime.show()
    }
}
