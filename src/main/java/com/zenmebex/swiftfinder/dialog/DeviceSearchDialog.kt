/*
 * Runs a bottom-sheet flow that finds a nearby BLE device, connects to it and registers it with
 * the server. showDeviceTypeDialog builds the dialog, binds its views and lists device types.
 * Choosing type 0 swaps in the searching panel, wires the nearby list and starts a scan whose
 * discoveries fill the list, ask the server which devices are already bound and, after five
 * seconds, may pick a lone device automatically. A connection listener and a main-looper handler
 * then move the UI through the connecting, connected, timeout and retry states, and a connected
 * device is posted to the server, persisted and announced with an AddDeviceEvent. Shared flags
 * decide which panel a late scan callback may show, and curConnectBLEDevice must be assigned
 * before any state method that reads it runs.
 */
package com.zenmebex.swiftfinder.dialog

import event.AddDeviceEvent
import event.TutorialEvent

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmebex.base_model.AppConfigManager
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.AccountListBean
import com.zenmebex.base_model.bean.SfObjectListBean
import com.zenmebex.base_model.config.SwiftFinderLinksModel
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.response.AddObjectResponse
import com.zenmebex.base_model.response.BaseResponse
import com.zenmebex.base_model.response.BleAffiliationResponse
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil
import com.zenmebex.ble.BLEManager
import com.zenmebex.ble.device.WirelessChargerDevice
import com.zenmebex.ble.device.BleDevice
import com.zenmebex.ble.discovery.NearbyBluetoothModel
import com.zenmebex.ble.factory.DeviceFactory
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.base.MyBaseActivity
import com.zenmebex.swiftfinder.component.WxLoginActivity
import com.zenmebex.swiftfinder.component.deviceadd.NearbyDeviceListAdapter
import com.zenmebex.swiftfinder.component.newdiscovery.adapter.DeviceTypeListAdapter
import com.zenmebex.swiftfinder.component.partner.model.ScanTypeModel
import com.zenmebex.swiftfinder.component.view.CustomFontButton
import com.zenmebex.swiftfinder.component.view.CustomFontTextView
import com.zenmebex.swiftfinder.config.AppConfig
import com.zenmebex.swiftfinder.util.ProfileImageLoader
import com.zenmebex.swiftfinder.util.MultiLanguageUtil
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.DensityUtil
import com.zenmebex.swiftfinder.util.Analytics
import com.zenmebex.swiftfinder.util.LayoutDialog

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import app.ble.NearbyDeviceFilter

import org.greenrobot.eventbus.EventBus

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Holds the dialog, its bound views and the search and connect state for one showDeviceTypeDialog
 * call. Every lateinit view is usable only after bindViews has run, and that needs the dialog to
 * be built and shown first.
 */
class DeviceSearchDialog {
    /**
     * Built in showDeviceTypeDialog and dismissed on close, on a successful add and when the
     * bound-account help opens. bindViews and showSearchingStep dereference it with !!, so they
     * throw if it was never built.
     */
    var dialog: LayoutDialog? = null
    /**
     * Reused by every step: some steps set it by translation key, others by resource text or
     * device name, so its text always reflects the last step shown.
     */
    lateinit var title: CustomFontTextView
    lateinit var tvNABind: CustomFontTextView

    /**
     * The first list the user sees; animateViewSwap replaces it with rlSearching once type 0 is
     * chosen.
     */
    lateinit var rvDeviceType: RecyclerView

    /**
     * Searching panel: the activation GIF, two numbered instructions whose colours cycle, and the
     * 15 s and 30 s help texts.
     */
    lateinit var rlSearching: RelativeLayout
    lateinit var ivGif: GifImageView
    lateinit var ivDeviceTag: ImageView
    lateinit var tvFirst: TextView
    lateinit var tvSecond: TextView
    lateinit var tvThird: TextView
    lateinit var tvConnTip: CustomFontTextView
    lateinit var tvDeviceId: CustomFontTextView
    /**
     * Made visible only by the 15 s handler message and hidden again by the 30 s one.
     */
    lateinit var tvSearch15s: TextView
    lateinit var tvConnectDeviceTip: CustomFontTextView

    /**
     * Holds the nearby device list; showSearchingStep reveals it once the filtered scan results
     * are not empty.
     */
    lateinit var rlSearchResult: RelativeLayout
    lateinit var rvSearchDevice: RecyclerView
    lateinit var nearbyDeviceListAdapter: NearbyDeviceListAdapter
    /**
     * Time in ms of the last affiliation request; requestBleAffiliation sends at most one request
     * per 3000 ms window measured from this value.
     */
    private var lastScanTime: Long = 0

    /**
     * Manual activation panel, reached only through the help link shown after a search timeout.
     */
    lateinit var rlActivate: RelativeLayout
    lateinit var ivDevice: ImageView
    lateinit var ivDeviceOne: ImageView
    lateinit var ivState: ImageView
    /**
     * Shared by the connect-failure and add-failure paths; each path replaces the click listener,
     * so a retry always repeats whichever step failed last.
     */
    lateinit var btnTry: Button

    /**
     * Panel shown when the server reports the device as bound to another account.
     */
    lateinit var rlDeviceHasBind: RelativeLayout
    lateinit var ivDeviceBind: ImageView
    lateinit var tvBindTip: TextView
    lateinit var tvHelpBind: TextView

    /**
     * Connecting panel; it stays in place through connected, timeout and add states, with only
     * tvConnTip and tvDeviceId changing.
     */
    lateinit var rlDeviceConnect: RelativeLayout
    lateinit var tvHelpSearch: TextView

    /**
     * Cleared on the first list tap so later discoveries stop asking the server about ownership;
     * the shown code never sets it back to true.
     */
    var affiliationEnabled: Boolean = true
    /**
     * True from showConnectingState until connected(). While true, discoveries only cancel the
     * search timers and showSearchingStep returns early. A connect timeout leaves it true.
     */
    private var connecting: Boolean = false
    /**
     * True while the activation panel is up and cleared by its cancel button; it keeps
     * showSearchingStep from pulling the list over that panel.
     */
    private var activating: Boolean = false
    /**
     * Lets the five-second auto-selection be scheduled only once per instance; restartSearch does
     * not reset it.
     */
    private var autoSelectPending: Boolean = true
    /**
     * Set by any list tap, even one that creates no device; a pending auto-selection checks it and
     * does nothing once it is set.
     */
    private var deviceTapped: Boolean = false
    /**
     * The observer registered with BLEManager. startSearch removes the previous one before
     * building a new one, and close, success and the help link unregister it.
     */
    var bleScanner: NearbyDeviceFilter? = null
    /**
     * Assigned by a list tap or by the auto-selection; reading it earlier throws
     * UninitializedPropertyAccessException, which is why every state method here runs only after
     * one of those paths.
     */
    lateinit var curConnectBLEDevice: BleDevice
    /**
     * Assigned in setupDeviceList; showBoundAccount, addDevice and showConnectingState read it.
     */
    lateinit var activity: MyBaseActivity
    /**
     * Loaded once and shared by animateViewSwap; each call replaces its interpolator and listener,
     * so only the latest swap's views are toggled when it ends.
     */
    var fadeAnimation = AnimationUtils.loadAnimation(SFApplication.getInstance(), R.anim.anim_find_text)

    /**
     * Message what codes for the handler. The delays are set elsewhere: 15 s and 30 s in
     * startSearch, 10 s for the connect timeout in connecting().
     */
    val msgSearch15s = 15
    val msgSearch30s = 30
    val msgConnectTimeout = 99

    /**
     * Main-thread handler that routes each what code to a state method. Only empty messages are
     * sent to it, and removeMessages on it cancels a pending timer.
     */
    var handler: Handler =
            object : Handler(Looper.getMainLooper()) {
                override fun dispatchMessage(msg: Message) {
                    when (msg.what) {
                        msgSearch15s -> showSearchHelp()
                        msgSearch30s -> showNoConnectableDevice()
                        msgConnectTimeout -> showConnectFailedState()
                    }
                }
            }


    /**
     * One listener shared by the tap, auto-select and retry paths, so each connect attempt drives
     * the same UI states.
     */
    private var connectionListener: BleDevice.ConnectionListener =
            object : BleDevice.ConnectionListener {
                override fun connecting() {
                    // Arms a 10 s timeout on every connecting() call, including retries;
                    // connected() removes it, otherwise showConnectFailedState runs when it fires.
                    handler.sendEmptyMessageDelayed(msgConnectTimeout, 10 * 1000)
                    showConnectingState()
                }

                override fun connected() {
                    // Detaches before any state change so that later callbacks from this device no
                    // longer reach the dialog once it is connected.
                    curConnectBLEDevice.setConnectionListener(null)
                    handler.removeMessages(msgConnectTimeout)
                    showConnectedState()
                }

                override fun disConnected() {
                    println()
                }
            }

    /**
     * Stores the activity and attaches a fresh adapter. A tap on a model with ownerStatus 0 builds
     * the device through the factory for its localName and shows whom it is bound to; any other
     * ownerStatus, including one never set by the server, creates the device through BLEManager
     * and connects. A null factory or device leaves the UI unchanged.
     */
    private fun setupDeviceList(activity: MyBaseActivity) {
        this.activity = activity
        rvSearchDevice.layoutManager = LinearLayoutManager(activity)
        nearbyDeviceListAdapter = NearbyDeviceListAdapter(activity)
        rvSearchDevice.adapter = nearbyDeviceListAdapter
        nearbyDeviceListAdapter.setOnDeviceItemClickListener { model ->
            if (model != null) {
                // Set before branching, so even a tap that builds no device stops affiliation
                // requests and the pending auto-selection.
                affiliationEnabled = false
                deviceTapped = true
                if (model.ownerStatus == 0) {
                    val factory = DeviceFactory.getFactory(model.localName)
                    if (factory != null) {
                        val device = factory.createDevice(model)
                        // Copies the picture UUID from the scanned model's tracking type into the
                        // new device's profile before the bound panel is shown.
                        device.controller.getObjectProfile().setPictureNameUUID(model.trackingDeviceType.pictureName)
                        this.curConnectBLEDevice = device
                        showBoundAccount(
                                model.account,
                                curConnectBLEDevice.deviceKey
                        )
                    }
                } else {
                    val device = BLEManager.getInstance().createDevice(model)
                    if (device != null) {
                        this.curConnectBLEDevice = device
                        this.curConnectBLEDevice.connect(connectionListener)
                    }
                }
            }
        }
    }

    /**
     * Hides the five panels and tvNABind, then shows the given view, so at most one of them stays
     * visible after the call.
     */
    private fun showOnlyView(view: View) {
        rlSearching.visibility = View.GONE
        rlSearchResult.visibility = View.GONE
        rlDeviceConnect.visibility = View.GONE
        rlDeviceHasBind.visibility = View.GONE
        rlActivate.visibility = View.GONE
        tvNABind.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    /**
     * Shows the result list for a new discovery. It returns early while connecting or activating,
     * or while tvDeviceId is visible, which connected, failed and bound states all set. A late
     * scan result therefore cannot replace those screens.
     */
    private fun showSearchingStep() {
        if (connecting || activating || tvDeviceId.visibility == View.VISIBLE) return
        rlSearching.visibility = View.GONE
        rlSearchResult.visibility = View.VISIBLE
        // tvNABind is visible after a bound-account screen; the list stays hidden in that case.
        if (tvNABind.visibility != View.VISIBLE) {
            rvSearchDevice.visibility = View.VISIBLE
        }
        ivDeviceOne.visibility = View.GONE
        tvDeviceId.visibility = View.GONE
        dialog!!.findView(R.id.view_line).visibility = View.VISIBLE
        tvConnectDeviceTip.visibility = View.VISIBLE
        title.setTranslationText("add_smart_object")
    }

    /**
     * Runs when 15 s pass with no device other than a charger found. It replaces the numbered
     * instructions with the help text and makes its link open the activation step.
     */
    private fun showSearchHelp() {
        tvSearch15s.visibility = View.VISIBLE
        tvHelpSearch.visibility = View.VISIBLE
        tvFirst.visibility = View.GONE
        tvSecond.visibility = View.GONE
        tvThird.visibility = View.GONE
        tvHelpSearch.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvHelpSearch.setOnClickListener { v -> showActivateStep() }
    }

    /**
     * Sets activating so that scan results leave this panel alone. The button listeners are set
     * again on every call, replacing any earlier ones: btn_left only stops the scan, and
     * btn_cancel clears the flag and restarts the search.
     */
    private fun showActivateStep() {
        activating = true
        showOnlyView(rlActivate)
        title.text = SFApplication.getInstance().resources.getText(R.string.activate_text)
        dialog?.findView(R.id.btn_left)?.setOnClickListener { v ->
            BLEManager.getInstance().stopScan()
        }
        dialog?.findView(R.id.btn_cancel)?.setOnClickListener { v ->
            activating = false
            tvHelpSearch.visibility = View.GONE
            restartSearch()
        }
    }

    /**
     * Runs at 30 s. Unlike the 15 s step it hides tvSearch15s and changes the title, keeping only
     * the help link that opens activation.
     */
    private fun showNoConnectableDevice() {
        tvHelpSearch.visibility = View.VISIBLE
        tvSearch15s.visibility = View.GONE
        tvFirst.visibility = View.GONE
        tvSecond.visibility = View.GONE
        tvThird.visibility = View.GONE
        title.setTranslationText("noConnectableDeviceTitle")
        tvHelpSearch.setOnClickListener { v -> showActivateStep() }
    }

    /**
     * Sets connecting before any other change, then shows the connect panel with the device name
     * and its asset picture.
     */
    private fun showConnectingState() {
        rvSearchDevice.visibility = View.GONE
        connecting = true
        rlDeviceConnect.visibility = View.VISIBLE
        rlSearching.visibility = View.GONE
        rlSearchResult.visibility = View.GONE
        rlDeviceHasBind.visibility = View.GONE
        title.text = curConnectBLEDevice.deviceName

        ProfileImageLoader.loadAssetImage(
                activity.context,
                ivDeviceTag,
                curConnectBLEDevice.trackingType.pictureName
        )
        tvConnTip.setTranslationText("connecting_dot")
    }

    /**
     * Clears connecting and shows the device key. addDevice follows after 1 s on a separate
     * Handler, so handler.removeMessages cannot cancel it.
     */
    private fun showConnectedState() {
        if (btnTry.visibility == View.VISIBLE) {
            btnTry.visibility = View.GONE
        }
        connecting = false
        tvDeviceId.visibility = View.VISIBLE
        tvDeviceId.text =
                SFApplication.getInstance().translate("deviceId") + curConnectBLEDevice.deviceKey
        tvConnTip.setTranslationText("connected")
        Handler(Looper.getMainLooper())
                .postDelayed(Runnable { addDevice() }, 1000)
    }

    /**
     * Runs when the 10 s timeout fires. It detaches the listener so a late connect cannot update
     * the screen, and retry reattaches it through connect, which re-enters connecting() and arms a
     * new timeout.
     */
    private fun showConnectFailedState() {
        curConnectBLEDevice.setConnectionListener(null)
        ivState.visibility = View.GONE
        tvDeviceId.visibility = View.VISIBLE
        tvDeviceId.text =
                SFApplication.getInstance().translate("deviceId") + curConnectBLEDevice.deviceKey
        tvConnTip.setTranslationText("connectDeviceFail")
        btnTry.visibility = View.VISIBLE
        btnTry.setOnClickListener { v ->
            tvConnTip.text = ""
            btnTry.visibility = View.GONE
            curConnectBLEDevice.connect(connectionListener)
        }
    }

    /**
     * Retry calls addDevice again with the device already connected; it does not reconnect.
     */
    private fun showAddDeviceFailed() {
        tvConnTip.setTranslationText("addDeviceFail")
        btnTry.visibility = View.VISIBLE
        btnTry.setOnClickListener { v ->
            btnTry.visibility = View.GONE
            addDevice()
        }
    }

    /**
     * Needs a network and an auth token. Without a token it opens the login screen and the add is
     * not resumed here; without a network only the "adding" text is shown. Otherwise the object is
     * named after the device and sent to addObject.
     */
    private fun addDevice() {
        tvConnTip.setTranslationText("adding")
        curConnectBLEDevice
        if (NetworkUtil.isNetworkAvailable(SFApplication.getInstance())) {

            if (TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                WxLoginActivity.open(activity)
            } else {
                curConnectBLEDevice.controller.setObjectName(curConnectBLEDevice.deviceName)
                addObject(
                    curConnectBLEDevice,
                    curConnectBLEDevice.trackingType.pictureName,
                    curConnectBLEDevice.deviceName
                )
            }
        }
    }

    /**
     * Reads the tutorial flag before the 2 s delay, so showAddTutorial receives the value as it
     * was at success time even though the dialog is already dismissed.
     */
    private fun showAddSuccess() {
        tvConnTip.setTranslationText("added")
        ivState.visibility = View.VISIBLE
        BLEManager.getInstance().removeObserver(bleScanner)
        dialog?.dismiss()
        EventBus.getDefault().post(AddDeviceEvent(true, curConnectBLEDevice.deviceKey))

        val isAdd =
                SpUtils.getBooleanValue("new_add_device_tutorial", false)

        Handler(Looper.getMainLooper())
                .postDelayed(Runnable { showAddTutorial(isAdd) }, 2000)
    }


    /**
     * Fades the type list into the searching panel, fills and animates the instructions, and hides
     * any help text left from an earlier search.
     */
    private fun showDeviceSearchRoute() {
        animateViewSwap(rvDeviceType, rlSearching)
        setupInstructions(tvFirst, tvSecond, ivGif, ivDevice)
        tvSearch15s.visibility = View.GONE
        tvHelpSearch.visibility = View.GONE
    }

    /**
     * Shows who owns the device, with the contact masked. The address is used only for the device
     * ID text. tvNABind is made visible after showOnlyView, because that call hides it.
     */
    private fun showBoundAccount(bean: AccountListBean, address: String) {
        showOnlyView(rlDeviceHasBind)

        rvSearchDevice.visibility = View.GONE
        tvNABind.visibility = View.VISIBLE

        ivDeviceBind.setImageResource(R.drawable.tips_icon_notify2x)
        tvHelpBind.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvDeviceId.visibility = View.VISIBLE
        tvDeviceId.text =
                SFApplication.getInstance().translate("deviceId") + address


        // accountOrigin 1 selects the partner wording; any other value selects the different-app
        // wording.
        val isPartnerAccount = bean.accountOrigin == 1
        if (isPartnerAccount) {
            tvBindTip.text =
                    activity.getString(R.string.findnetwork_nearby_na_ble_bound, FinderUtils.maskContact(bean.name))
        } else {
            tvBindTip.text =
                    activity.getString(R.string.findnetwork_nearby_na_ble_bound_diff_app, FinderUtils.maskContact(bean.name))
        }


        // Declared outside the click handler so that the close lambdas built inside it can reach
        // the dialog after it is assigned.
        var helpDialog: LayoutDialog? = null
        tvHelpBind.setOnClickListener {
            // The search dialog and its scan observer go away first; the help dialog takes their
            // place and does not reopen the search.
            BLEManager.getInstance().removeObserver(bleScanner)
            dialog?.dismiss()

            // Width is the screen width minus 20 dp. Height is 6/14 of the screen; for example, a
            // 2400 px screen gives 2400 × 6 / 14 = 1028.57, truncated to 1028 px.
            helpDialog =
                    LayoutDialog.Builder()
                            .withCancelable(false)
                            .withLayoutAndSize(
                                    R.layout.dialog_help_bind,
                                    NetworkUtil.getScreenWidth() - DensityUtil.dpToPx(
                                            SFApplication.getInstance(),
                                            20.toFloat()
                                    ),
                                    (NetworkUtil.getScreenHeight() * (6.0 / 14.0)).toInt()
                            )
                            .withGravity(Gravity.BOTTOM)
                            .withMarginY(
                                    DensityUtil.dp2px(
                                            SFApplication.getInstance(),
                                            20.toFloat()
                                    )
                            )
                            .withClickListener(R.id.ivClose) { helpDialog?.dismiss() }
                            .build(activity)
            helpDialog?.show()
            // Each cast throws if the id is missing from dialog_help_bind or refers to a view of
            // another type.
            val ivClose = helpDialog?.findView(R.id.ivClose) as ImageView
            val tvTitle = helpDialog?.findView(R.id.title) as CustomFontTextView
            val tvContent =
                    helpDialog?.findView(R.id.tvBindDeviceContent) as CustomFontTextView
            val clDetail = helpDialog?.findView(R.id.clDetail) as RelativeLayout
            val clHaveBind = helpDialog?.findView(R.id.clHaveBind) as RelativeLayout
            val btn1 = helpDialog?.findView(R.id.btn1) as CustomFontButton
            val btn2 = helpDialog?.findView(R.id.btn2) as CustomFontButton
            val btnBl_1 =
                    helpDialog?.findView(R.id.btn_bottom_left_1) as CustomFontButton
            val btnBr_1 =
                    helpDialog?.findView(R.id.btn_bottom_right_1) as CustomFontButton

            val btnBl_2 =
                    helpDialog?.findView(R.id.btn_bottom_left_2) as CustomFontButton
            val btnBr_3 =
                    helpDialog?.findView(R.id.btn_bottom_right_3) as CustomFontButton


            // btn1 and btn2 belong to the detail view; the bottom buttons appear only after one of
            // those two is pressed.
            btn1.setText(activity.getString(R.string.findnetwork_nearby_na_ble_copy_info))
            btn2.setText(activity.getText(R.string.findnetwork_partner_own_delete_device))

            btnBl_1.setText(activity.getString(R.string.findnetwork_nearby_na_ble_copy_info))
            btnBr_1.setText(activity.getText(R.string.me_help_btn))
            btnBl_2.setText(activity.getString(R.string.app_apply_add))
            btnBr_3.setText(activity.getText(R.string.findnetwork_partner_own_delete_device))
            ivClose.setOnClickListener { v -> helpDialog?.dismiss() }
            // The dialog always opens on the detail section, with the bound-state section hidden.
            clDetail.visibility = View.VISIBLE
            clHaveBind.visibility = View.GONE

            if (isPartnerAccount) {
                tvContent.text =
                        activity.getString(
                                R.string.findnetwork_nearby_na_ble_bound_detail,
                                FinderUtils.maskContact(bean.name)
                        )
            } else {
                tvContent.text =
                        activity.getString(
                                R.string.findnetwork_nearby_na_ble_bound_diff_app_detail,
                                FinderUtils.maskContact(bean.name)
                        )
            }

            // Switches to the bound-state section and shows the copy, help and apply buttons with
            // the apply-add tips text.
            btn1.setOnClickListener { v ->
                clHaveBind.visibility = View.VISIBLE
                clDetail.visibility = View.GONE
                btnBl_1.visibility = View.VISIBLE
                btnBr_1.visibility = View.VISIBLE
                btnBl_2.visibility = View.VISIBLE
                tvContent.text =
                        activity.getString(R.string.findnetwork_apply_add_tips, FinderUtils.maskContact(bean.name))

                btnBr_1.setOnClickListener { v1 -> helpDialog?.dismiss() }

                // 复制相关
                btnBl_1.setOnClickListener { v1 ->
                    FinderUtils.copyToClipboard(
                            activity,
                            "3.9.97 " + FinderUtils.getDeviceModel() + "  " + curConnectBLEDevice.controller.getObjectProfile().address
                    )
                    helpDialog?.dismiss()
                }

                // 申请添加设备按钮
                btnBl_2.setOnClickListener { v1 ->
                    helpDialog?.dismiss()
                    val currentActivity = activity
                    val trackingDeviceType = curConnectBLEDevice.trackingType.localNames
                    val profile = curConnectBLEDevice.controller.getObjectProfile()
                    applyAdd(currentActivity, 1, trackingDeviceType, bean, profile)
                }
            }

            // 如何删除相关
            btn2.setOnClickListener { v ->
                clHaveBind.visibility = View.GONE
                clDetail.visibility = View.GONE
                btnBr_3.visibility = View.VISIBLE
                // accountOrigin 1 selects the own-account delete tips; any other value selects the
                // other-account tips.
                val isOwnAccount = bean.accountOrigin == 1
                val swiftFinderLinks: SwiftFinderLinksModel = AppConfigManager.getInstance().swiftFinderLinks
                val instructionUrl =
                        if (activity.getString(R.string.language) == "cn"
                                && !TextUtils.isEmpty(swiftFinderLinks.instructionsLinkCN)
                        ) {
                            swiftFinderLinks.instructionsLinkCN + "#Delete_device"
                        } else {
                            swiftFinderLinks.instructionsLink + "#Delete_device"
                        }
                if (isOwnAccount) {
                    tvContent.text =
                            activity.getString(R.string.findnetwork_partner_own_dialog_delete_tips, FinderUtils.maskContact(bean.name))
                } else {
                    tvContent.text =
                            activity.getString(R.string.findnetwork_partner_other_dialog_delete_tips, FinderUtils.maskContact(bean.name))
                }

                btnBr_3.setOnClickListener { v1 ->
                    helpDialog?.dismiss()
                    activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(instructionUrl))
                    )
                }
            }
        }
    }




    /**
     * Sets the picture only when one is given and falls back to "unName" for an empty name. The
     * profile read and the request both run on the io scheduler. On success a charger also syncs
     * its list and the first returned object is saved. Status -11 shows the bound-account screen
     * from naInfo, and any other status or an error leads to the add-failure retry.
     */
    private fun addObject(
            device: BleDevice,
            pictureName: String,
            trackingDeviceType: String
    ) {
        if (!TextUtils.isEmpty(pictureName)) {
            device.controller.setPictureName(pictureName)
        }
        val name =
                if (TextUtils.isEmpty(trackingDeviceType)) "unName" else trackingDeviceType
        device.controller.setObjectName(name)

        Observable.create<SFObjectProfile> { subscriber ->
            subscriber.onNext(device.controller.getObjectProfile())
        }
                .flatMap { profile: SFObjectProfile ->
                    HttpHelper.getApiService()
                            .addObject(ReqParamUtil.getAddObjectParam(profile))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: AddObjectResponse ->
                    if (response.success()) {
                        // Only WirelessChargerDevice gets syncDeviceList before the object is
                        // saved.
                        if (device is WirelessChargerDevice) {
                            device.syncDeviceList()
                        }
                        val addObjectResponseBean =
                                response.sfObjList[0] as SfObjectListBean
                        onObjectAdded(
                                device,
                                pictureName,
                                trackingDeviceType,
                                addObjectResponseBean
                        )
                    } else if (response.statusCode == -11) {
                        val accountListBean = response.naInfo.account
                        // Uses curConnectBLEDevice's key rather than the device parameter; on the
                        // addDevice path both are the same object.
                        showBoundAccount(accountListBean, curConnectBLEDevice.deviceKey)
                    } else {
                        showAddDeviceFailed()
                    }
                },
                        { throwable: Throwable ->
                            showAddDeviceFailed()
                        })
    }

    /**
     * Logs the click, shows a loading indicator and sends the request. Loading is hidden on
     * success, failure and error alike, and a long toast reports the outcome.
     */
    private fun applyAdd(
            activity: MyBaseActivity,
            userId: Int,
            trackingDeviceType: String,
            owner: AccountListBean,
            profile: SFObjectProfile
    ) {
        Analytics.trackEventWithSuffix("click_status", "NA", "applyAdd")
        activity.showLoading()
        HttpHelper.getApiService()
                .applyAdd(ReqParamUtil.getNaApplyAddParam(userId, trackingDeviceType, owner.id, profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse ->
                    activity.hideLoading()
                    if (response.success()) {
                        Toast.makeText(
                                activity,
                                R.string.findnetwork_apply_add_success,
                                Toast.LENGTH_LONG
                        )
                                .show()
                    } else {
                        Toast.makeText(
                                activity,
                                R.string.findnetwork_apply_add_failed,
                                Toast.LENGTH_LONG
                        )
                                .show()
                    }
                },
                        { throwable: Throwable ->
                            activity.hideLoading()
                            Toast.makeText(
                                    activity,
                                    R.string.findnetwork_apply_add_failed,
                                    Toast.LENGTH_LONG
                            )
                                    .show()
                        })

    }

    /**
     * Applies the picture again, marks the controller not dirty, then saves. showAddSuccess runs
     * only if saveObjectInfo returns true.
     */
    private fun onObjectAdded(
            device: BleDevice,
            indexPictureName: String,
            scanObjectName: String,
            it: SfObjectListBean
    ) {
        if (!TextUtils.isEmpty(indexPictureName)) {
            device.controller.setPictureName(indexPictureName)
        }
        device.controller.setDirty(false)
        if(saveObjectInfo(device, indexPictureName, scanObjectName,
                        it)){
            showAddSuccess()
        }

    }

    /**
     * Copies the server's created, updated and image timestamps and the image URL into the
     * controller, persists the object, then starts an upload for the device's model name.
     */
    private fun saveObjectInfo(
            device: BleDevice,
            trackingPictureName: String,
            trackingDeviceType: String,
            it: SfObjectListBean
    ): Boolean {
        device.controller.setObjectName(trackingDeviceType)
        device.controller.setCreatedTime(it.created_time)
        device.controller.setUpdatedTime(it.timestamp)
        device.controller.setPictureNameTimestamp(it.image_timestamp)
        device.controller.getObjectProfile().setPictureNameUrl(it.image_url)
        device.controller.persistObject()
        UpdateAndSyncApiUtil.getInstance()
                .actionUpload(device.modelName)
        return true
    }

    /**
     * Shows the tutorial only the first time: a false flag is saved as true and a TutorialEvent is
     * posted, and every later call does nothing.
     */
    private fun showAddTutorial(isAutoPop: Boolean) {
        if (!isAutoPop) {
            SpUtils.saveBooleanValue("new_add_device_tutorial", true)
            val model =
                    TutorialEvent(false, false)
            EventBus.getDefault().post(model)
        }
    }

    /**
     * Visibility changes only when the animation ends, so the old view stays visible while it
     * runs.
     */
    private fun animateViewSwap(
        oldView: View,
        newView: View
    ) {
        fadeAnimation.setInterpolator(LinearInterpolator())
        fadeAnimation.setAnimationListener(
                FadeSwapAnimationListener(oldView, newView)
        )
        oldView.startAnimation(fadeAnimation)
    }

    /**
     * Resets the title and panel, then startSearch arms the timers again and replaces the scanner.
     */
    private fun restartSearch() {
        title.setTranslationText("deviceSearching")
        showOnlyView(rlSearching)
        startSearch()
    }

    /**
     * AnimatorSet.setDuration overrides each child's 500 ms, so every step lasts 2000 ms. One
     * cycle waits 2 s, then runs tvFirst light→dark→light and tvSecond light→dark→light: 2 s + 4 ×
     * 2 s = 10 s before the loop listener restarts it.
     */
    private fun startInstructionAnimation(tvFirst: TextView, tvSecond: TextView) {
        val animatorSet = AnimatorSet()
        animatorSet.setStartDelay(2000)
        animatorSet.setDuration(2000)

        // Kotlin reads these hex literals as Long, so toInt() is needed to get ARGB Int values
        // with full alpha.
        val lightColor = 0xFFC4C4C4.toInt()
        val darkColor = 0xFF38384A.toInt()
        val blackFirst =
                createColorAnimator(
                        tvFirst,
                        lightColor,
                        darkColor
                )
        val greenFirst =
                createColorAnimator(
                        tvFirst,
                        darkColor,
                        lightColor
                )
        val blackSecond =
                createColorAnimator(
                        tvSecond,
                        lightColor,
                        darkColor
                )
        val greenSecond =
                createColorAnimator(
                        tvSecond,
                        darkColor,
                        lightColor
                )

        // The chained before() calls make the four animators run strictly one after another.
        animatorSet.play(blackFirst).before(greenFirst)
        animatorSet.play(greenFirst).before(blackSecond)
        animatorSet.play(blackSecond).before(greenSecond)
        animatorSet.start()
        animatorSet.addListener(LoopAnimatorListener(animatorSet))
    }

    /**
     * Unregisters any earlier scanner, arms the 15 s and 30 s messages and builds a new filter.
     * The adapter is seeded with the filter's current devices, which may be empty, and the filter
     * is registered before the scan starts, so no early result is missed.
     */
    private fun startSearch() {
        bleScanner?.let { BLEManager.getInstance().removeObserver(it) }
        handler.sendEmptyMessageDelayed(msgSearch15s, (15 * 1000).toLong())
        handler.sendEmptyMessageDelayed(msgSearch30s, (30 * 1000).toLong())
        bleScanner =
                NearbyDeviceFilter(
                        object :
                                NearbyDeviceFilter.DiscoveryListener {
                            override fun onScanStoped() {
                            }

                            override fun onScanStarted() {
                            }

                            override fun onScanCanceled() {
                            }

                            // Any discovery other than a charger cancels both search timeouts. The list is rebuilt only
                            // when the discovered address is not already in the adapter. Chargers
                            // are matched by name, ignoring case, and left out. If the filtered
                            // list is empty, the current view is kept.
                            override fun onDiscoverySucceeded(bleDevice: NearbyBluetoothModel) {
                                if (!bleDevice.localName.equals("Sfs_Wireless_Charger", true)) {
                                    handler.removeMessages(msgSearch15s)
                                    handler.removeMessages(msgSearch30s)
                                }
                                // While connecting, a discovery only cancels the timers and never
                                // rebuilds the list or changes the view.
                                if (!connecting) {
                                    for (device in nearbyDeviceListAdapter.deviceList) {
                                        if (device.address.equals(bleDevice.address)) {
                                            return
                                        }
                                    }
                                    val listDevice = ArrayList<NearbyBluetoothModel>()
                                    // The new list is built from every device the filter holds,
                                    // not just the one that was found, minus chargers.
                                    for (model in bleScanner!!.devices) {
                                        if (model.localName.equals("Sfs_Wireless_Charger", true)) {
                                            continue
                                        }
                                        listDevice.add(model)
                                    }
                                    if (listDevice.size == 0) {
                                        return
                                    } else {
                                        nearbyDeviceListAdapter.setDeviceList(listDevice)
                                        this@DeviceSearchDialog.showSearchingStep()
                                        // A request is made on each rebuild, but
                                        // requestBleAffiliation drops it if one was sent within
                                        // the last 3 s.
                                        if (affiliationEnabled) requestBleAffiliation(
                                                listDevice
                                        )
                                        if (autoSelectPending) {
                                            autoSelectPending = false
                                            // With a single nearby device, connect to it or show whom it is bound to
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                // The item count is read when the 5 s timer fires,
                                                // while model comes from the list captured at
                                                // scheduling time. The device connects only when
                                                // ownerStatus is 1, a device is created and its
                                                // uniqueId is not "bp"; any other case with a device
                                                // shows the bound-account screen.
                                                if (!deviceTapped && nearbyDeviceListAdapter.itemCount == 1) {
                                                    val model = listDevice[0]
                                                    val device =
                                                            BLEManager.getInstance()
                                                                    .createDevice(model)
                                                    if (model.ownerStatus == 1 && device != null && !TextUtils.equals(
                                                                    device.uniqueId, "bp"
                                                            )
                                                    ) {
                                                        this@DeviceSearchDialog.curConnectBLEDevice =
                                                                device
                                                        curConnectBLEDevice.connect(
                                                                connectionListener
                                                        )
                                                    } else {
                                                        if (device != null) {
                                                            this@DeviceSearchDialog.curConnectBLEDevice =
                                                                    device
                                                            showBoundAccount(
                                                                    model.account,
                                                                    model.address
                                                            )
                                                        }
                                                    }
                                                }
                                            }, 5000L)
                                        }
                                    }
                                }
                            }
                        },
                        "be"
                )
        // Seeds the list before the scan starts; discoveries replace it through setDeviceList.
        val listDevice = bleScanner!!.devices
        nearbyDeviceListAdapter.setDeviceList(listDevice)
        BLEManager.getInstance().addObserver(bleScanner!!)
        BLEManager.getInstance().startScan()
    }

    /**
     * Skips the call when less than 3000 ms have passed: a request at t=10000 blocks one at 12500
     * but allows one at 13000. On success the window restarts from the response time. Each
     * matching mac_addr copies attachable into ownerStatus, and the owner account is copied only
     * when attachable is 0. Errors are only printed.
     */
    private fun requestBleAffiliation(list: List<NearbyBluetoothModel>) {
        if (System.currentTimeMillis() - lastScanTime < 3000) return
        lastScanTime = System.currentTimeMillis()
        val addresses = list.map { it.address }
        HttpHelper.getApiService()
                .bleAffiliation(ReqParamUtil.getBleAffiliationParam(addresses))
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response: BleAffiliationResponse ->
                            if (response.success()) {
                                for (model in list) {
                                    for (device in response.sf_obj_list) {
                                        if (device.mac_addr == model.address) {
                                            model.ownerStatus = device.attachable
                                            if (device.attachable == 0) {
                                                model.account = device.account
                                            }
                                        }
                                    }
                                }
                                // Refreshes the whole list, because ownerStatus may have changed
                                // on any row.
                                nearbyDeviceListAdapter.notifyDataSetChanged()
                                lastScanTime = System.currentTimeMillis()
                            }
                        },
                        { throwable: Throwable -> throwable.printStackTrace() })
    }

    /**
     * Must run after dialog.show(), because findView looks the views up in the shown layout; each
     * cast throws if an id is missing or has another type. It also colours the two action phrases
     * in the connect tip.
     */
    private fun bindViews() {
        title = dialog!!.findView(R.id.title) as CustomFontTextView
        tvNABind = dialog!!.findView(R.id.tvNABind) as CustomFontTextView


        rvDeviceType = dialog!!.findView(R.id.rvDeviceType) as RecyclerView


        rlSearching = dialog!!.findView(R.id.rlSearching) as RelativeLayout
        ivGif = dialog!!.findView(R.id.ivGif) as GifImageView
        ivDevice = dialog!!.findView(R.id.ivDevice) as ImageView
        tvFirst = dialog!!.findView(R.id.tvFirst) as TextView
        tvSecond = dialog!!.findView(R.id.tvSecond) as TextView
        tvThird = dialog!!.findView(R.id.tvThird) as TextView
        tvSearch15s = dialog!!.findView(R.id.tvSearch15s) as CustomFontTextView
        tvHelpSearch = dialog!!.findView(R.id.tvHelpSearch) as CustomFontTextView
        rlSearchResult = dialog!!.findView(R.id.rlSearchResult) as RelativeLayout
        rvSearchDevice = dialog!!.findView(R.id.rvSearchDevice) as RecyclerView
        ivDeviceOne = dialog!!.findView(R.id.ivDeviceOne) as ImageView
        tvDeviceId = dialog!!.findView(R.id.tvDeviceId) as CustomFontTextView
        tvConnectDeviceTip = dialog!!.findView(R.id.tvConnectDeviceTip) as CustomFontTextView

        // The span lengths are the lengths of the matched literals: "Tap" is 3, "点击" is 2, "Or
        // press the button on the device" is 33 and "或按设备上的按钮" is 8. Change a phrase and its
        // length must change with it. Only the first occurrence is coloured. If neither phrase is
        // found, its start and length stay 0 and the span is empty.
        val text = tvConnectDeviceTip.text
        var tapStart = 0
        var pressStart = 0
        var tapLength = 0
        var pressLength = 0
        if (text.contains("Tap")) {
            tapStart = text.indexOf("Tap")
            tapLength = 3
        }else if(text.contains("点击")){
            tapStart = text.indexOf("点击")
            tapLength = 2
        }
        if (text.contains("Or press the button on the device")) {
            pressStart = text.indexOf("Or press the button on the device")
            pressLength = 33
        }else if(text.contains("或按设备上的按钮")){
            pressStart = text.indexOf("或按设备上的按钮")
            pressLength = 8
        }
        //SpannableString对象
        val spannableString = SpannableString(text)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#009df7"))
        // A separate span object is needed because setting the same span object again on a
        // Spannable moves it instead of adding a second one.
        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#009df7"))
        spannableString.setSpan(
            foregroundColorSpan,
            tapStart,
            tapStart + tapLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            foregroundColorSpan2,
            pressStart,
            pressStart + pressLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvConnectDeviceTip.text = spannableString

        rlDeviceConnect = dialog!!.findView(R.id.rlDeviceConnect) as RelativeLayout
        ivDeviceTag = dialog!!.findView(R.id.ivDeviceTag) as ImageView
        ivState = dialog!!.findView(R.id.ivState) as ImageView
        tvConnTip = dialog!!.findView(R.id.tvConnTip) as CustomFontTextView
        btnTry = dialog!!.findView(R.id.btnTry) as Button

        rlDeviceHasBind = dialog!!.findView(R.id.rlDeviceHasBind) as RelativeLayout
        ivDeviceBind = dialog!!.findView(R.id.ivDeviceBind) as ImageView
        tvBindTip = dialog!!.findView(R.id.tvBindTip) as CustomFontTextView
        tvHelpBind = dialog!!.findView(R.id.tvHelpBind) as CustomFontTextView

        rlActivate = dialog!!.findView(R.id.rlActivate) as RelativeLayout

    }

    /**
     * Public entry point. The dialog is the screen width minus 20 dp wide and 5/7 of the screen
     * high; a 2400 px screen gives 2400 × 5 / 7 = 1714.28, truncated to 1714 px. The close button
     * unregisters the scanner, which may still be null, and dismisses the dialog. bindViews must
     * follow show().
     */
    fun showDeviceTypeDialog(activity: MyBaseActivity) {
        dialog =
                LayoutDialog.Builder()
                        .withCancelable(false)
                        .withLayoutAndSize(
                                R.layout.dialog_add_smart_object,
                                NetworkUtil.getScreenWidth() - DensityUtil.dpToPx(
                                        SFApplication.getInstance(),
                                        20.toFloat()
                                ),
                                (NetworkUtil.getScreenHeight() * (5.0 / 7.0)).toInt()
                        )
                        .withGravity(Gravity.BOTTOM)
                        .withMarginY(
                                DensityUtil.dp2px(
                                        SFApplication.getInstance(),
                                        20.toFloat()
                                )
                        )
                        .withClickListener(R.id.ivClose) { v ->
                            BLEManager.getInstance().removeObserver(bleScanner)
                            dialog?.dismiss()
                        }
                        .build(activity)
        dialog?.show()
        bindViews()

        val scanTypes: List<ScanTypeModel> =
                AppConfig.getInstance().scanTypes
        // In restricted mode the other types and the partners are empty lists, so only the main
        // scan types are offered.
        val otherScanTypes =
                if (!FinderUtils.isRestrictedMode()) AppConfig.getInstance().scanElseTypes else ArrayList()
        val partners =
                if (!FinderUtils.isRestrictedMode()) AppConfigManager.getInstance().partnerList else ArrayList()

        rvDeviceType.layoutManager = LinearLayoutManager(activity)
        var adapter =
                DeviceTypeListAdapter(
                        activity,
                        true,
                        scanTypes,
                        otherScanTypes,
                        partners
                )
        rvDeviceType.adapter = adapter
        // Every click sets the searching title, but only model 0 starts the search route; a repeat
        // click builds a new adapter and calls startSearch again.
        adapter.setOnDialogItemClickListener { model ->
            title.setTranslationText("deviceSearching")
            if (model == 0) {
                showDeviceSearchRoute()
                setupDeviceList(activity)
                startSearch()
            }
        }
    }

    /**
     * Uses Chinese text when the saved locale's language contains "zh" or "cn" and English
     * otherwise; language!! throws if the locale has no language. An IOException from loading the
     * GIF also skips the colour animation, because both are inside the try.
     */
    private fun setupInstructions(
        tvFirst: TextView,
        tvSecond: TextView,
        ivGif: GifImageView,
        ivDeviceTag: ImageView
    ) {
        var language: String? =
                MultiLanguageUtil.getInstance().getSavedLocale().getLanguage()
        if (!(language!!.lowercase(Locale.ROOT)
                .contains("zh") || language.lowercase(Locale.ROOT).contains("cn"))) {
            tvFirst.text = "1.Activate your Smart Tag by pressing the button on it"
            tvSecond.text = "2.Place the Smart Tag next your phone"
        } else {
            tvFirst.text = "1.按下智能标签上的按钮以激活设备"
            tvSecond.text = "2.将智能标签放在手机旁边"
        }

        try {
            val gifFromResource: GifDrawable =
                    GifDrawable(
                            SFApplication.getInstance()
                                    .getResources(),
                            R.drawable.find_activate
                    )
            ivGif.setImageDrawable(gifFromResource)

            if ("SwiftFinderNetWork".equals("Tracki Item Finder", ignoreCase = true)) {
                ivGif.visibility = View.GONE
                ivDeviceTag.visibility = View.VISIBLE
                ivDeviceTag.setImageResource(R.drawable.ic_tracki_find_activate)
            }
            startInstructionAnimation(tvFirst, tvSecond)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first two colours are used. The animator calls setTextColor through the "textColor"
     * property, and ArgbEvaluator blends each channel separately; plain int interpolation would
     * blend the packed values instead. The 500 ms duration applies unless an AnimatorSet overrides
     * it.
     */
    private fun createColorAnimator(
        textView: TextView,
        vararg colors: Int
    ): ObjectAnimator {
        val colorAnimator =
                ObjectAnimator.ofInt(textView, "textColor", colors[0], colors[1]).setDuration(500)
        colorAnimator.setEvaluator(ArgbEvaluator())
        return colorAnimator
    }

    /**
     * Toggles visibility only in onAnimationEnd; the start and repeat callbacks do nothing.
     */
    class FadeSwapAnimationListener(
        private val hideView: View,
        private val showView: View
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            hideView.visibility = View.GONE
            showView.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Restarts the set every time it ends, so the colour loop keeps running while the animated
     * views are still attached to a window.
     */
    class LoopAnimatorListener(private val animatorSet: AnimatorSet) : Animator.AnimatorListener {
        /**
         * Only the first child's target is checked. If it is not an ObjectAnimator or has no View
         * target, the loop restarts without end; it stops once that view is detached.
         */
        override fun onAnimationEnd(animation: Animator) {
            val target = (animatorSet.childAnimations.firstOrNull() as? ObjectAnimator)?.target as? View
            if (target == null || target.isAttachedToWindow) {
                animatorSet.start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

}
