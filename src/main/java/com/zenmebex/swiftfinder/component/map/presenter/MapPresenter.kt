/*
 * Fetches two kinds of map markers from the server and stores them on the SFApplication singleton.
 * It then reports the outcome to a caller-supplied callback, with 0 for success and -1 for an
 * error. requestCovidData posts a JSON body built from DataModel and device values, keeps only
 * entries with non-zero coordinates, attaches mapping names and sorts them with sortCovidList.
 * requestShootData goes through the shooting API service and sorts with
 * sortShootingMarkerWithDistance. Every sorter writes the computed distance into each model, so
 * the caller's objects are changed, not copied. sortShootingDataByLocation also drops entries
 * beyond 500000 distance units and caps the result size.
 */
package com.zenmebex.swiftfinder.component.map.presenter

import android.location.Location
import android.util.Log
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.model.ShootingModel
import com.zenmebex.base_model.net.callback.OneGenericsCallback
import com.zenmebex.base_model.net.okhttputils.OkHttpRequestManager
import com.zenmebex.base_model.net.serializator.JsonGenericsSerializator
import com.zenmebex.base_model.response.CovidResponse
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.map.LocationUtils
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.ncov.MappingHelper
import com.zenmebex.swiftfinder.util.DeviceIdUtil
import com.zenmebex.swiftfinder.util.RxTransformers
import locationservice.LocationServiceHolder
import okhttp3.Call
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class MapPresenter {

    /**
     * The callback gets 0 once SFApplication.ncovList has been replaced, or -1 on a transport
     * error or a non-zero status_code. If building the request throws, the exception is only
     * printed and the callback is never invoked.
     */
    fun requestCovidData(callback: (status: Int) -> Unit) {
        val instance = OkHttpRequestManager.getInstance(SFApplication.getInstance())
        try {

            val param = JSONObject();
            param.put("Action", "ncov/total_list/")
            param.put("AppVersion", DataModel.getInstance().currentVersion);
            param.put("OEMID", DataModel.getInstance().applicationId);
            param.put("AuthToken",
                DataModel.getInstance().userHelper.userInfo.userAuthToken);
            param.put("OSType", "android");
            param.put("PrevAuthToken", "anonymous");
            param.put("ClientID", DeviceIdUtil.deviceId);
            val paramS = param.toString();
            // Passed empty, so no extra headers are added to the request.
            val headers = HashMap<String, String>()
            val serializator =
                JsonGenericsSerializator()
            instance.postJsonString(
                DataModel.serverUrl("https://api.example/app-api/ncov/total_list/"),
                paramS,
                headers,
                object : OneGenericsCallback<CovidResponse>(serializator) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        callback(-1)
                    }

                    override fun onResponse(response: CovidResponse, id: Int) {
                        if (response.status_code == 0) {
                            // An entry is dropped when either coordinate is exactly 0.0, so (0.0,
                            // 116.4) is removed even though only its latitude is zero.
                            val ncovList = response.ncov_list.filter { return@filter it.latitude != 0.0 && it.longitude != 0.0 }
                            ncovList.forEach {
                                // Each remaining entry gets its mappingName from MappingHelper,
                                // using the application as context.
                                it.mappingName =
                                    MappingHelper.getInstance().getMappingName(it, SFApplication.getInstance())
                            }
                            // When no current location is known, the filtered list is stored in
                            // the order the server sent it.
                            var list = ncovList;
                            if (LocationServiceHolder.getAccessor().currentLocation != null) {
                                list =
                                    sortCovidList(
                                        ncovList,
                                        LocationServiceHolder.getAccessor().currentLocation?.latitude!!,
                                        LocationServiceHolder.getAccessor().currentLocation?.longitude!!
                                    )
                            }
                            // The shared list is replaced only on success, so after an error the
                            // previous list stays in place.
                            SFApplication.getInstance().ncovList = list
                            callback(0)
                        } else {
                            callback(-1)
                        }

                    }

                })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Requests the list with the parameters from ReqParamUtil.getShootParam(0, 0). The callback
     * gets 0 after shootingModels is replaced, and -1 when success() is false or the stream
     * reports an error.
     */
    fun requestShootData(callback: (status: Int) -> Unit) {
        HttpHelper.getShootingApiService().getShootingList(
            ReqParamUtil.getShootParam(
                0,
                0
            )
        ).compose(RxTransformers.applySchedulers()).subscribe({
            Log.d("requestShootData",it.shootingList.toString())
            if (it.success()) {
                // This stores null when the server returns an empty list, because
                // sortShootingMarkerWithDistance returns null for empty input.
                SFApplication.getInstance().shootingModels = sortShootingMarkerWithDistance(it.shootingList)
                callback(0)
            } else {
                callback(-1)
            }
        }, {
            Log.d("requestShootData",it.toString())
            it.printStackTrace()
            callback(-1)
        })
    }


    /**
     * Computes each entry's distance from the given point and writes it into the entry's distance
     * field. It returns a new ArrayList ordered nearest first; the input list keeps its own order.
     * Empty input gives an empty list.
     */
    fun sortCovidList(
        ncovList: List<CovidResponse.NcovListDTO>,
        selfLatitude: Double,
        selfLongitude: Double
    ): List<CovidResponse.NcovListDTO> {
        val list: ArrayList<CovidResponse.NcovListDTO> = ArrayList()
        for (bestLotBean in ncovList) {
            bestLotBean.distance =
                LocationUtils.computeDistance(
                    selfLatitude,
                    selfLongitude,
                    bestLotBean.latitude,
                    bestLotBean.longitude
                )
            list.add(bestLotBean)
        }
        // Collections.sort is stable, so entries at equal distance keep the order they had in
        // ncovList.
        Collections.sort(list, SortByDistanceComparator())
        return list
    }

    /**
     * With a location, returns up to count models within 500000 units, nearest first. Without a
     * location, returns the first count models in input order and sets no distances. Returns null
     * for empty models, and an empty list when count is 0 or less.
     */
    fun sortShootingDataByLocation(
        models: List<ShootingModel>,
        location: Location?,
        count: Int
    ): List<ShootingModel>? {
        if (models.isEmpty()) return null
        val list: ArrayList<ShootingModel> = ArrayList()
        if (location != null) {
            val listDistance =
                ArrayList<ShootingModel>()
            val listts = ArrayList<Double>()
            for (model in models) {
                val distance = LocationUtils.computeDistance(
                    location.latitude,
                    location.longitude,
                    model.latitude,
                    model.longitude
                )
                // Models beyond the limit are skipped, and their distance field keeps its old
                // value. For example, with count 3 and only two models in range, the result has
                // two elements.
                if (distance <= 500000) {
                    model.distance = distance
                    listDistance.add(model)
                    listts.add(distance)
                }
            }

            //数据排序
            Collections.sort(listDistance, SortShootingByDistanceComparator())
            // The loop runs over the whole sorted list but stops adding once count is reached, so
            // the result is the count nearest models.
            for (shootingModel in listDistance) {
                if (list.size < count) {
                    list.add(shootingModel)
                }
            }
        } else {
            for (model in models) {
                if (list.size < count) {
                    list.add(model)
                }
            }
        }
        return list
    }

    /**
     * Like sortShootingDataByLocation, but with no distance cap and no count limit. With no
     * current location it returns a copy in input order; it returns null for an empty list.
     */
    fun sortShootingMarkerWithDistance(models: List<ShootingModel>): List<ShootingModel>? {
        if (models.size == 0) return null
        val list: ArrayList<ShootingModel> = ArrayList()
        if (LocationServiceHolder.getAccessor().currentLocation != null) {
            val listDistance =
                ArrayList<ShootingModel>()
            val listts = ArrayList<Double>()
            for (model in models) {
                val distance = LocationUtils.computeDistance(
                    LocationServiceHolder.getAccessor().currentLocation!!.latitude,
                    LocationServiceHolder.getAccessor().currentLocation!!.longitude,
                    model.latitude,
                    model.longitude
                )
                model.distance = distance
                listDistance.add(model)
                listts.add(distance)
            }

            //数据排序
            Collections.sort(listDistance, SortShootingByDistanceComparator())
            // The sorted list holds the same model objects as the input, each now carrying its
            // distance.
            return listDistance
        } else {
            list.addAll(models)
            return list
        }
    }


}
