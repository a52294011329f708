/*
 * Backs a Flutter place-detail screen from the native side. It reads the place's address, city,
 * location and country code from its arguments, answers the Flutter channel's method calls in
 * onMethodCall, and pushes data back with invokeFlutterMethod. Flutter's navigation requests
 * become EventBus posts, and EventBus events with isBack set become calls back into Flutter.
 * Server work takes two routes: Rx requests through HttpHelper for neighbourhood safety and
 * emergency numbers, and JSON posts through OkHttpRequestManager to set the country and to save or
 * delete an emergency number. The country and emergency-number calls reply on their
 * MethodChannel.Result from a network callback, not inside onMethodCall, and all of it reads the
 * lateinit fields that onCreate fills first.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.place

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenmebex.base_core.base.BaseCoreActivity
import com.zenmebex.base_core.dialog.CustomDialog
import com.zenmebex.base_core.utils.JsonUtils
import com.zenmebex.base_model.Constants
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.net.okhttputils.OkHttpRequestManager
import com.zenmebex.base_model.response.EmergencyGetResponse
import com.zenmebex.base_model.response.NeighbourhoodResponse
import com.zenmebex.base_model.util.CoordinateTransformUtil
import com.zenmebex.base_model.util.PlaceReqParamUtil
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity
import com.zenmebex.swiftfinder.component.map.presenter.MapPresenter
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.util.DeviceIdUtil
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.RxTransformers
import com.zenmebex.swiftfinder.util.ToastUtil
import com.zhy.http.okhttp.callback.StringCallback
import event.AddEmergencyNumberEvent
import event.EmergencyNumberEvent
import event.PlaceDetailFullScreenEvent
import events.MajorCrimeEvent
import event.PositionEvent
import event.SecurityEvent
import event.SetCountryEvent
import event.PlaceSkipToEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.LinkedHashMap

class PlaceDetailFragment : BaseFlutterFragment() {
    /**
     * Filled in initData from the "Address" argument; it is sent to Flutter as the first item of
     * the "localAddress" list and used as the map label in "showDirections".
     */
    private lateinit var formattedAddress:String
    /**
     * From the "city" argument; used as the map label in the "goDirection" dialog.
     */
    private lateinit var city:String
    /**
     * Place coordinates from the "Location" argument; used for the neighbourhood request, the
     * shooting-data sort, the map URIs and the position, security and crime events.
     */
    private lateinit var location:Location
    /**
     * Set by initData, possibly later from the requestShootData callback; reqSaftyData reads it
     * when its response arrives to pick the icon name.
     */
    private var hasShootData = false;

    /**
     * Null or empty makes loadEmergencyNumbers reply at once without a request; saveCountry
     * replaces it only after the server accepts the new value.
     */
    private var countryCode:String? = null
    /**
     * Set in onCreate by a cast, so the fragment must be attached to a MainSwiftFinderActivity or
     * onCreate throws ClassCastException.
     */
    private lateinit var hostActivity: MainSwiftFinderActivity
    private var pendingCountry: String? = null
    val mapPresenter = MapPresenter()
    override fun getRouteName(): String {
        return "SFPlaceRoute"
    }

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity as MainSwiftFinderActivity
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers get events for
        // the fragment's whole created lifetime, including events this fragment posts itself.
        EventBus.getDefault().register(this)
        initData()
    }

    /**
     * "Location" and "city" must be in the arguments, or the !! throws during onCreate. A missing
     * "Address" becomes an empty string. A missing "Country_Code" leaves countryCode null, and
     * loadEmergencyNumbers then sends no request.
     */
    private fun initData(){
        formattedAddress = requireArguments().getString("Address", "")
        location = requireArguments().getParcelable("Location")!!
        countryCode = requireArguments().getString("Country_Code")
        city =requireArguments().getString("city")!!
        // With no cached shooting models, fetch them and compute hasShootData in the callback;
        // otherwise compute it at once from the cache. Either way hasShootData ends true only when
        // sortShootingDataByLocation returns a non-empty list for this location.
        if (SFApplication.getInstance().shootingModels == null  || SFApplication.getInstance().shootingModels.size == 0){
            mapPresenter.requestShootData { result ->
                if(result == 0){
                    // Reached only when the callback reports 0; any other value leaves
                    // hasShootData at false.
                    val shootingModels = SFApplication.getInstance().shootingModels
                    val data = mapPresenter.sortShootingDataByLocation(shootingModels,location,15)
                    hasShootData = !(data == null || data.isEmpty())
                }
            }
        }else{
            val shootingModels = SFApplication.getInstance().shootingModels
            val data = mapPresenter.sortShootingDataByLocation(shootingModels,location,15)
            hasShootData = !(data == null || data.isEmpty())
        }
    }

    /**
     * Fetches the neighbourhood for code and location. When the response reports success, it calls
     * the Flutter method "localAddress" with three items: the address, the letter from
     * getSafetyLevelCode, and "ic_shoot_data" or "ic_shoot_nodata". Errors go to ignoreError, so
     * Flutter hears nothing on failure.
     */
    @SuppressLint("CheckResult")
    private fun reqSaftyData(code:String){
        HttpHelper.getApiService()
            .getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(code,location))
            .compose(RxTransformers.applySchedulers())
            .subscribe({ response: NeighbourhoodResponse ->
                if (response.success()) {
                    val neighbourhoodModel = response.neighbourhood
                    val data = mutableListOf<Any?>()
                    data.add(formattedAddress)
                    data.add(getSafetyLevelCode(neighbourhoodModel.safetyLevel))
                    // Read at response time: if the shooting-data fetch started in initData has
                    // not finished yet, the no-data icon is chosen.
                    if(hasShootData){
                        data.add("ic_shoot_data")
                    }else{
                        data.add("ic_shoot_nodata")
                    }
                    invokeFlutterMethod("localAddress", data)
                }
            })
            { throwable: Throwable -> ignoreError(throwable) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Re-sends the address and safety data, then reloads emergency numbers with no channel result,
     * so that load only hides the loading indicator and its reply goes nowhere.
     */
    override fun refreshData() {
        super.refreshData()
        reqSaftyData("")
        loadEmergencyNumbers(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEvent(mapEvent: MapEvent){
    }

    /**
     * Only events with isBack true reach Flutter, as "backEmergencyPhone". The
     * EmergencyNumberEvent(false) that this fragment posts for "goEmergencyPhoneNumbers" is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goEmergencyEvent(goEmergencyNumberEvent: EmergencyNumberEvent){
        if (goEmergencyNumberEvent.isBack){
            invokeFlutterMethod("backEmergencyPhone", null)
        }
    }

    /**
     * Also receives the AddEmergencyNumberEvent(true) that onMethodCall posts for
     * "backAddEmergencyNumberRoute". That channel call therefore turns into a
     * "backAddEmergencyNumber" call back into Flutter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goAddEmergencyNumberEvent(goAddEmergencyNumberEvent: AddEmergencyNumberEvent){
        if (goAddEmergencyNumberEvent.isBack){
            invokeFlutterMethod("backAddEmergencyNumber", null)
        }
    }



    /**
     * Posts the nationality to SET_COUNTRY_URL in the same envelope the save and delete requests
     * use. Only a non-empty body with status_code 0 stores the new countryCode and chains into
     * loadEmergencyNumbers, which then answers result1 with the list for that country; every other
     * outcome answers with JsonUtils.toJson("").
     */
    @SuppressLint("CheckResult")
    fun saveCountry(countryCode: String, result1: MethodChannel.Result?){
        Log.e("setCountry===", countryCode)
        try {
            val requestManager = OkHttpRequestManager.getInstance(hostActivity)//okhttp请求
            val params = JSONObject()
            params.put("OEMID", SFApplication.getInstance().packageName)
            params.put("AuthToken", DataModel.getInstance().userHelper.getUserInfo().userAuthToken)
            params.put("OSType", "android")
            params.put("PrevAuthToken", "anonymous")
            params.put("ClientID", DeviceIdUtil.deviceId)
            params.put("AppVersion", FinderUtils.getVersionName(hostActivity))
            val reqParam = JSONObject()
            reqParam.put("nationality",countryCode)
            params.put("ReqParam",reqParam)
            requestManager.postJsonString(Constants.SET_COUNTRY_URL, params.toString(), LinkedHashMap(),
                object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        e?.printStackTrace()
                        Log.e("setCountry===", e.toString())
                        // A network failure shows a toast and still replies, so the Flutter call
                        // completes.
                        ToastUtil.show(hostActivity, R.string.error)
                        result1?.success(JsonUtils.toJson(""))
                    }

                    override fun onResponse(response: String, id: Int) {
                        val jsonObj: JSONObject
                        if (response.length > 0) {
                            jsonObj = JSONObject(response)
                            // optInt gives 0 for a missing or non-numeric status_code, so such a
                            // body is also taken as success here.
                            if (jsonObj.optInt("status_code") == 0) {
                                // Qualified with the fragment name because the parameter
                                // countryCode shadows the field inside this callback.
                                this@PlaceDetailFragment.countryCode = countryCode
                                loadEmergencyNumbers(result1)
                            } else {
                                result1?.success(JsonUtils.toJson(""))
                            }
                        } else {
                            result1?.success(JsonUtils.toJson(""))
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the emergency list for the owner user and countryCode, and answers result1 at most
     * once. The reply is the JSON of the response on success, or the JSON of "" on error or when
     * countryCode is null or empty. Both Rx callbacks also hide the host's loading indicator if
     * the fragment is still attached. result1 may be null, as it is from refreshData, and then
     * nothing is replied.
     */
    @SuppressLint("CheckResult")
    fun loadEmergencyNumbers(result1: MethodChannel.Result?){
        // Local copy that each Rx callback clears after replying, so this subscription never uses
        // the channel result a second time.
        var result: MethodChannel.Result? = result1
        if (!countryCode.isNullOrEmpty()) {
            HttpHelper.getPythonApiService()
                .getEmergencyCall(
                    ReqParamUtil.getEmergencyListParam(
                        DataModel.getInstance().userHelper.ownerUserId,
                        countryCode
                    )
                )
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                    { response: EmergencyGetResponse ->
                        if (activity != null) {
                            (activity as BaseCoreActivity).hideLoading()
                        }
                        response.success()
                        // A second reply to the channel result is only logged
                        result?.let {
                            try {
                                it.success(JsonUtils.toJson(response))
                            } catch (e: IllegalStateException) {
                                Log.e("PlaceDetailFragment", "Result already submitted: ${e.message}")
                            }
                        }
                        result = null
                    },
                    { throwable ->
                        result?.let {
                            try {
                                it.success(JsonUtils.toJson(""))
                            } catch (e: IllegalStateException) {
                                Log.e("PlaceDetailFragment", "Result already submitted: ${e.message}")
                            }
                        }
                        result = null
                        if (activity != null) {
                            (activity as BaseCoreActivity).hideLoading()
                        }
                    }
                )
        } else {
            // No country yet: reply at once without a request; the loading indicator is not
            // touched on this path.
            result?.success(JsonUtils.toJson(""))
        }
    }

    /**
     * Sends one emergency contact to SET_EMERGENCY_URL and hands the reply to
     * SaveEmergencyCallback, which answers result with true or false. The loading indicator is
     * shown here and hidden by the callback.
     */
    private fun saveEmergencyNumber(call: MethodCall, result: MethodChannel.Result){
        try {
            hostActivity.showLoading()
            val param = call.arguments as Map<String, Any?>
            // name is required: the !! throws NullPointerException when it is absent, and the
            // catch below prints it. number and areaCode may be null.
            val nameStr = param["name"]!!
            val phoneStr = param["number"]
            val areaCodeStr = param["areaCode"]
            val createId = param["createId"]
            val requestManager = OkHttpRequestManager.getInstance(hostActivity)//okhttp请求
            val params = JSONObject()
            params.put("OEMID", SFApplication.getInstance().packageName)
            params.put("AuthToken", DataModel.getInstance().userHelper.getUserInfo().userAuthToken)
            params.put("OSType", "android")
            params.put("PrevAuthToken", "anonymous")
            params.put("ClientID", DeviceIdUtil.deviceId)
            params.put("AppVersion", FinderUtils.getVersionName(hostActivity))
            val reqParam = JSONObject()
            if (createId != null) {
                reqParam.put("create_id",createId.toString().toDouble().toInt())
            }else{
                reqParam.put("create_id",System.currentTimeMillis()/1000)
            }
            reqParam.put("emergency_name",nameStr)
            // org.json's put removes a key whose value is null, so a missing number or areaCode is
            // simply left out of ReqParam.
            reqParam.put("emergency_phone",phoneStr)
            reqParam.put("emergency_area_code",areaCodeStr)
            params.put("ReqParam",reqParam)
            requestManager.postJsonString(Constants.SET_EMERGENCY_URL, params.toString(), LinkedHashMap(),
                SaveEmergencyCallback(result, this)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps neighbourhood safety levels to the letter codes Flutter receives: 0 to 3 become "a" to
     * "d", and 5 and 6 become "e" and "f". Any other value, including 4 and negative numbers,
     * gives "init".
     */
    fun getSafetyLevelCode(level:Int):String{
        return when (level) {
            0 -> "a"
            1 -> "b"
            2 -> "c"
            3 -> "d"
            5 -> "e"
            6 -> "f"
            else -> "init"
        }
    }

    /**
     * Shows the bottom sheet of map apps and launches the chosen one with a VIEW intent. The
     * intent carries a URI built from R.string.map_url and labelled with city. Rows for packages
     * that are not installed are hidden, and the tv_google row follows its own rule below.
     */
    private fun showDirectionsDialog(){
        val dialog =
            CustomDialog.DialogBuilder(context).setContentLayout(R.layout.dialog_directions)
                .fromBottom(true).fullWidth().show()
        val isAutonaviInstalled = NetworkUtil.isPackageInstalled("com.autonavi.minimap")//高德地图
        val isBaiduMapInstalled = NetworkUtil.isPackageInstalled("com.baidu.BaiduMap")//百度地图
        val isQQMapInstalled = NetworkUtil.isPackageInstalled("com.tencent.map")//腾讯地图
        val isGoogleMapInstalled =
            NetworkUtil.isPackageInstalled("com.google.android.apps.maps")//谷歌地图
        if (!isAutonaviInstalled) {
            dialog.hide(R.id.tv_gaode)
        }
        if (!isBaiduMapInstalled) {
            dialog.hide(R.id.tv_baidu)
        }
        if (!isQQMapInstalled) {
            dialog.hide(R.id.tv_tencent)
        }
        // tv_google is hidden only when some other listed package is installed and its own package
        // is not. With none of the four installed, it stays as the only row and tapping it opens
        // the store listing. For example, with only the first package installed tv_google is
        // hidden; with nothing installed it is shown.
        if (isAutonaviInstalled || isBaiduMapInstalled || isQQMapInstalled || isGoogleMapInstalled) {
            if (!isGoogleMapInstalled) {
                dialog.hide(R.id.tv_google)
            }
        }

        val uri: Uri
        // When isHiddenFeature is true, the WGS-84 location is converted to GCJ-02 first.
        // wgs84togcj02 takes longitude then latitude, and index 1 of its result fills the latitude
        // slot while index 0 fills the longitude slot.
        if (FinderUtils.isHiddenFeature()) {
            val geoPoint = CoordinateTransformUtil.wgs84togcj02(
                location.longitude,
                location.latitude
            )

            uri = Uri.parse(
                getString(
                    R.string.map_url,
                    geoPoint[1].toString(),
                    geoPoint[0].toString(),
                    city
                )
            )
        } else {
            uri = Uri.parse(
                getString(
                    R.string.map_url,
                    location.latitude.toString(),
                    location.longitude.toString(),
                    city
                )
            )
        }
        dialog.setOnClickListener(R.id.tv_cancel) {
            dialog.dismiss()
        }
        dialog.setOnClickListener(R.id.tv_google) {
            // Only reachable when none of the map packages is installed, by the hide rule above;
            // it sends the user to the store page through a market: URI.
            if (!isGoogleMapInstalled) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW", Uri.parse(
                            "market://details?id=com.google.android.apps.maps"
                        )
                    )
                )
            } else {
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
            dialog.dismiss()
        }
        dialog.setOnClickListener(R.id.tv_gaode) {
            // setPackage pins the intent to that one app; its row is hidden whenever the package
            // is absent, so the tap only happens when it is installed.
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.autonavi.minimap")
            startActivity(intent)
            dialog.dismiss()
        }
        dialog.setOnClickListener(R.id.tv_baidu) {
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.baidu.BaiduMap")
            startActivity(intent)
            dialog.dismiss()
        }
        dialog.setOnClickListener(R.id.tv_tencent) {
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.tencent.map")
            startActivity(intent)
            dialog.dismiss()
        }
    }

    /**
     * Dispatches calls from Flutter by method name. Most branches post an EventBus event or start
     * an activity and reply null at once. "saveEmergencyNumber", "getEmergencyCall", "setCountry"
     * and "showTabEditDialog" reply later, from a network callback or a dialog tap. Unrecognized
     * names get no reply.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "goDirection" -> {
                showDirectionsDialog()
                result.success(null)
            }
            "showDirections" -> {
                // Same dialog and hide rules as showDirectionsDialog, but the URI is labelled with
                // formattedAddress instead of city.
                val dialog =
                    CustomDialog.DialogBuilder(context).setContentLayout(R.layout.dialog_directions)
                        .fromBottom(true).fullWidth().show()
                val isAutonaviInstalled = NetworkUtil.isPackageInstalled("com.autonavi.minimap")
                val isBaiduMapInstalled = NetworkUtil.isPackageInstalled("com.baidu.BaiduMap")
                val isQQMapInstalled = NetworkUtil.isPackageInstalled("com.tencent.map")
                val isGoogleMapInstalled =
                    NetworkUtil.isPackageInstalled("com.google.android.apps.maps")
                if (!isAutonaviInstalled) {
                    dialog.hide(R.id.tv_gaode)
                }
                if (!isBaiduMapInstalled) {
                    dialog.hide(R.id.tv_baidu)
                }
                if (!isQQMapInstalled) {
                    dialog.hide(R.id.tv_tencent)
                }
                if (isAutonaviInstalled || isBaiduMapInstalled || isQQMapInstalled || isGoogleMapInstalled) {
                    if (!isGoogleMapInstalled) {
                        dialog.hide(R.id.tv_google)
                    }
                }

                val uri: Uri
                if (FinderUtils.isHiddenFeature()) {
                    val geoPoint = CoordinateTransformUtil.wgs84togcj02(
                        location.longitude,
                        location.latitude
                    )

                    uri = Uri.parse(
                        getString(
                            R.string.map_url,
                            geoPoint[1].toString(),
                            geoPoint[0].toString(),
                            formattedAddress
                        )
                    )
                } else {
                    uri = Uri.parse(
                        getString(
                            R.string.map_url,
                            location.latitude.toString(),
                            location.longitude.toString(),
                            formattedAddress
                        )
                    )
                }
                dialog.setOnClickListener(R.id.tv_cancel) {
                    dialog.dismiss()
                }
                dialog.setOnClickListener(R.id.tv_google) {
                    if (!isGoogleMapInstalled) {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW", Uri.parse(
                                    "market://details?id=com.google.android.apps.maps"
                                )
                            )
                        )
                    } else {
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.setPackage("com.google.android.apps.maps")
                        startActivity(intent)
                    }
                    dialog.dismiss()
                }
                dialog.setOnClickListener(R.id.tv_gaode) {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage("com.autonavi.minimap")
                    startActivity(intent)
                    dialog.dismiss()
                }
                dialog.setOnClickListener(R.id.tv_baidu) {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage("com.baidu.BaiduMap")
                    startActivity(intent)
                    dialog.dismiss()
                }
                dialog.setOnClickListener(R.id.tv_tencent) {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.setPackage("com.tencent.map")
                    startActivity(intent)
                    dialog.dismiss()
                }
                result.success(null)
            }
            "backSetEmbassy" -> {
                // Same event as "goAddEmergencyPhoneNumber"; with isBack false, this fragment's
                // own subscriber does not call back into Flutter.
                EventBus.getDefault().post(AddEmergencyNumberEvent(false))

                result.success(null)

            }
            "backAddEmergencyNumberRoute" -> {
                // isBack true: goAddEmergencyNumberEvent in this fragment receives it and calls
                // "backAddEmergencyNumber" in Flutter.
                EventBus.getDefault().post(AddEmergencyNumberEvent(true))
                result.success(null)
            }
            "showSecurityInfo" -> {
                val title = hostActivity.resources.getString(R.string.police_off_by_nh)
                val event = MapEvent.EventType.PLACE_SECURITY_INFO
                EventBus.getDefault().post(MapEvent(title, event))

                result.success(null)

            }
            "zoomCurLocationAndObject" -> {
                EventBus.getDefault().post(PositionEvent(location!!.latitude, location!!.longitude))
                result.success(null)
            }

            "callPhoneNumber" -> {
                val intent = Intent()
                // The arguments must be the bare phone number as a String; ACTION_DIAL opens the
                // dialer with the number filled in and does not place the call.
                val phone = call.arguments as String
                intent.data = Uri.parse("tel:$phone")
                intent.action = Intent.ACTION_DIAL
                startActivity(intent)
                result.success(null)

            }
            "showSafetyData" -> {
                // "showSafetyData" and "goSecurity" post the same SecurityEvent for this location.
                EventBus.getDefault().post(SecurityEvent(location!!))
                result.success(null)

            }
            "goSecurity" -> {
                EventBus.getDefault().post(SecurityEvent(location!!))
                result.success(null)
            }
            "goEmergencyPhoneNumbers" -> {
                EventBus.getDefault().post(EmergencyNumberEvent(false))
                result.success(null)
            }
            "goMajorCrime" -> {
                EventBus.getDefault().post(MajorCrimeEvent(location!!))
                result.success(null)
            }
            "showSkipToDialog" -> {
                val url = call.arguments as String
                EventBus.getDefault().post(PlaceSkipToEvent(url))
                result.success(null)
            }
            "setLayoutFullScreen" -> {
                EventBus.getDefault().post(PlaceDetailFullScreenEvent())
                result.success(null)
            }
            "goAddEmergencyPhoneNumber" -> {
                EventBus.getDefault().post(AddEmergencyNumberEvent(false))

                result.success(null)

            }
            "saveEmergencyNumber" -> {
                // Returns without replying; SaveEmergencyCallback answers result once the request
                // completes.
                saveEmergencyNumber(call, result)
                return
            }

            "getEmergencyCall" -> {
                // The reply comes from loadEmergencyNumbers: at once when countryCode is null or
                // empty, otherwise after the request.
                loadEmergencyNumbers(result)
                return
            }

            "setCountry" -> {
                val country = call.arguments as String
                // saveCountry answers result after its request completes, so this branch does not
                // reply itself.
                saveCountry(country,result)
            }
            "goSetCountry" -> {
                EventBus.getDefault().post(SetCountryEvent(false))
                result.success(null)
            }
            "goPosition" -> {
                EventBus.getDefault().post(PositionEvent(location!!.latitude, location!!.longitude))
                result.success(null)
            }

            "showTabEditDialog" -> {
                // The reply waits for the user's choice: "Cancel" or "Edit" directly, or "Delete"
                // or "Failed" from deleteEmergencyNumber.
                val dialog =
                    CustomDialog.DialogBuilder(context).setContentLayout(R.layout.dialog_edit_delete)
                        .fromBottom(true).fullWidth().show()
                dialog.setOnClickListener(R.id.tv_cancel) {
                    result.success("Cancel")
                    dialog.dismiss()
                }
                dialog.setOnClickListener(R.id.tv_edit) {
                    result.success("Edit")
                    dialog.dismiss()
                }
                dialog.setOnClickListener(R.id.tv_delete) {
                    deleteEmergencyNumber(call,result)
                    dialog.dismiss()
                }
            }

            "backToPlaceDetail" -> {
                val title = hostActivity.resources.getString(R.string.action_flight_control_text)
                val event = MapEvent.EventType.PLACE_DETAIL
                EventBus.getDefault().post(MapEvent(title, event))
                result.success(null)
            }
            else -> {}
        }
    }

    /**
     * Swallows the Rx errors from reqSaftyData; nothing is logged or sent to Flutter.
     */
    private fun ignoreError(throwable: Throwable){
    }



    /**
     * Deletes the entry named by the required createId at DEL_EMERGENCY_URL. createId is converted
     * as in saveEmergencyNumber, so 7.0 becomes 7. It answers result with "Delete" when
     * status_code is 0, or with "Failed" and an error toast otherwise. It is called from the edit
     * sheet and so completes the "showTabEditDialog" call.
     */
    private fun deleteEmergencyNumber(call: MethodCall, result: MethodChannel.Result){
        try {
            hostActivity.showLoading()
            val param = call.arguments as Map<String, Any?>
            val createId = param["createId"]!!
            val requestManager = OkHttpRequestManager.getInstance(hostActivity)//okhttp请求
            val params = JSONObject()
            params.put("OEMID", SFApplication.getInstance().packageName)
            params.put("AuthToken", DataModel.getInstance().userHelper.getUserInfo().userAuthToken)
            params.put("OSType", "android")
            params.put("PrevAuthToken", "anonymous")
            params.put("ClientID", DeviceIdUtil.deviceId)
            params.put("AppVersion", FinderUtils.getVersionName(hostActivity))
            val reqParam = JSONObject()
            reqParam.put("create_id",createId.toString().toDouble().toInt())
            params.put("ReqParam",reqParam)
            requestManager.postJsonString(Constants.DEL_EMERGENCY_URL, params.toString(), LinkedHashMap(),object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e?.printStackTrace()
                    // Every outcome hides the loading indicator shown above before it replies.
                    hostActivity.hideLoading()
                    ToastUtil.show(SFApplication.getInstance().applicationContext, hostActivity.resources.getString(R.string.error))
                    result.success("Failed")
                }

                override fun onResponse(response: String, id: Int) {
                    hostActivity.hideLoading()
                    val jsonObj: JSONObject
                    if (response.isNotEmpty()) {
                        jsonObj = JSONObject(response)
                        val status_code = jsonObj.optInt("status_code")
                        if (status_code == 0) {
                            result.success("Delete")
                        } else {
                            result.success("Failed")
                            ToastUtil.show(SFApplication.getInstance().applicationContext, hostActivity.resources.getString(R.string.error))
                        }
                    } else {
                        result.success("Failed")
                        ToastUtil.show(SFApplication.getInstance().applicationContext, hostActivity.resources.getString(R.string.error))
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Completes a "saveEmergencyNumber" call. It replies true only for a non-empty body whose
     * status_code is 0 (a missing status_code reads as 0). An error, a non-zero status or an empty
     * body gets false plus a toast. It is a nested class holding the fragment explicitly, and it
     * can still read the private hostActivity because Kotlin allows that from a nested class.
     */
    class SaveEmergencyCallback(private val result: MethodChannel.Result, private val fragment: PlaceDetailFragment) : StringCallback() {
        override fun onError(call: Call?, e: Exception?, id: Int) {
            e?.printStackTrace()
            result.success(false)
            val hostActivity = fragment.hostActivity
            hostActivity.hideLoading()
            ToastUtil.show(SFApplication.getInstance().applicationContext, hostActivity.resources.getString(R.string.error))
        }

        override fun onResponse(response: String, id: Int) {
            val jsonObj: JSONObject
            val hostActivity = fragment.hostActivity
            hostActivity.hideLoading()
            if (response.isNotEmpty()) {
                jsonObj = JSONObject(response)
                val status_code = jsonObj.optInt("status_code")
                if (status_code == 0) {
                    result.success(true)
                } else {
                    result.success(false)
                    ToastUtil.show(SFApplication.getInstance().applicationContext, hostActivity.resources.getString(R.string.error))
                }
            } else {
                result.success(false)
                ToastUtil.show(SFApplication.getInstance().applicationContext, hostActivity.resources.getString(R.string.error))
            }
        }
    }
}
