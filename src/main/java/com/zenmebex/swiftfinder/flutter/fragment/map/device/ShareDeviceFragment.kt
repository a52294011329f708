/*
 * Backs a Flutter page listing who a tracked object is shared with and letting a shared user be
 * removed, for the object named by the "objectId" argument. onMethodCall dispatches by name: reads
 * serialize the object's account lists from DataModel with Gson, "shareDevice" opens
 * TagShareActivity, and "deleteSharedUser" confirms in a dialog, calls the crossDelete API and on
 * success edits the cached shared list before replying. Sheet size and drag events go to EventBus
 * as MapEventPayload tagged SHARE_DEVICE. hostActivity shows and hides loading around the network
 * request.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device

import bridge.DeviceRegistry
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.AccountListBean
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.component.share.TagShareActivity
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.event.MapEventPayload
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.util.RxTransformers
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareDeviceFragment : BaseFlutterFragment() {
    override fun getPageName(): String? = "ShareDevice"
    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    /**
     * The cast in onCreate throws if the host is not MainActivity; its loading indicator wraps the
     * delete request.
     */
    private lateinit var hostActivity: MainActivity
    private lateinit var objectId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = getAttachedActivity() as MainActivity
        EventBus.getDefault().register(this)
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ask the Flutter page to reload its separation alert settings
        if (requestCode == 101) {
            DeviceRegistry.getInstance().channel.invokeMethod("reGetSepAlertSettings", null)
        }
    }

    private fun initData() {
        // The !! throws NullPointerException without a Bundle; a missing key yields an empty
        // string.
        objectId = arguments!!.getString("objectId", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        when (call.method) {
            "updateBottomDialogSize" -> {
                EventBus.getDefault().post(
                        MapEventPayload(objectId, MapEvent.EventType.SHARE_DEVICE, (call.arguments as Double).toInt())
                )
                result.success(null)
            }
            "dragBottomDialogEnd" -> {
                EventBus.getDefault().post(
                        MapEventPayload(objectId, MapEvent.EventType.SHARE_DEVICE, true)
                )
                result.success(null)
            }
            "getShareDeviceParams" -> {
                val sfObject = DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId)
                // Account lists go to Flutter as JSON strings, not maps, so the Dart side must
                // decode them; a null list becomes the string "null".
                val sharedAccout = Gson().toJson(sfObject.shared_account_list)
                val ownerAccout = Gson().toJson(sfObject.owner_account_list)
                val res = mutableMapOf<String, Any>()
                res["sharedAccoutJson"] = sharedAccout
                res["ownerAccoutJson"] = ownerAccout
                res["isSharee"] = sfObject.isSharee
                result.success(res)
            }
            "shareDevice" -> {
                val activity = getAttachedActivity()
                // Replies at once without waiting for the share screen to finish.
                TagShareActivity.open(activity, objectId)
                result.success(null)
            }
            "deleteSharedUser" -> {
                // Flutter sends a map whose "name" fills the message and whose "id" picks the
                // account; the cast is unchecked.
                val accountInfo = call.arguments as Map<String, String>
                val activity = getAttachedActivity()!!
                // The reply is deferred until a button is pressed; getAttachedActivity()!! throws
                // if the fragment is detached.
                AlertDialog.Builder(activity)
                        .setTitle(R.string.tag_user_unshared)
                        .setMessage(getString(R.string.you_are_about_to_unshare, DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId).objectName, accountInfo["name"]))
                        .setPositiveButton(R.string.tag_remove_user) { _, _ ->
                            val profile = DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId)
                            // The request carries a one-element id list; the !! below throws if
                            // Flutter sent no "id".
                            val accountIds = arrayListOf<String>()
                            accountIds.add(accountInfo["id"]!!)
                            // Every outcome branch below hides the loading indicator before
                            // replying.
                            hostActivity.showLoading()
                            HttpHelper.getApiService().crossDelete(ReqParamUtil.getCrossDeleteParam(objectId, accountIds))
                                    .compose(RxTransformers.applySchedulers())
                                    .subscribe({ response ->
                                        if (response.success()) {
                                            hostActivity.hideLoading()
                                            // iterator.remove lets entries be dropped mid-walk
                                            // without ConcurrentModificationException; each
                                            // matching id is removed, so [a, b, a] minus a leaves
                                            // [b].
                                            val iterator = profile.shared_account_list.listIterator()
                                            var item: AccountListBean
                                            while (iterator.hasNext()) {
                                                item = iterator.next()
                                                if (item.getId() == accountInfo["id"]!!) {
                                                    iterator.remove()
                                                }
                                            }
                                            // The cached list is already updated, so a later
                                            // getShareDeviceParams omits the removed user.
                                            result.success(true)
                                        } else {
                                            hostActivity.hideLoading()
                                            // Server rejection and request error both reply false
                                            // and leave the cached list unchanged.
                                            result.success(false)
                                        }
                                    }, { _ ->
                                        hostActivity.hideLoading()
                                        result.success(false)
                                    })

                        }
                        .setNegativeButton(R.string.doit_cancel) { _, _ ->
                            result.success(false)
                        }
                        .show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEvent(mapEvent: MapEvent) {
    }
}
