/*
 * Builds request envelopes for places, neighbourhoods, relieved-area and message-list calls in the
 * same way as the people builders. Each static method makes a fresh envelope and attaches the
 * current user's auth token only when it is non-empty and not the anonymous marker. It then sets a
 * typed payload and an action path and returns the envelope for the caller to send. getListPlace
 * differs by returning a bare BaseRequestParam with no payload. The methods keep no state, so each
 * call is independent.
 */
package com.zenmebex.base_model.util;

import android.location.Location;
import android.text.TextUtils;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.request.BaseRequestParam;
import com.zenmebex.base_model.request.EmergencyQueryParam;
import com.zenmebex.base_model.request.GreenZoneParam;
import com.zenmebex.base_model.request.MsgParam;
import com.zenmebex.base_model.request.NeighbourhoodByCodeParam;
import com.zenmebex.base_model.request.NhByNhIdParam;
import com.zenmebex.base_model.request.PlaceAddParam;
import com.zenmebex.base_model.request.PlaceDeleteParam;
import com.zenmebex.base_model.request.ReqParam;

import java.util.List;

public class PlaceReqParamUtil {
    /**
     * Same marker value as in the people builders, but held as a separate private constant, so
     * changing one does not change the other.
     */
    private static final String ANONYMOUS = "anonymous";

    /**
     * Replaces the relieved-area list for the owner account passed as childId; the list of
     * PlacesModel objects is set on the payload without filtering, and nothing here checks it for
     * null or emptiness.
     */
    public static ReqParam<GreenZoneParam> getGreenZoneParam(String childId, List<PlacesModel> placesModels) {
        ReqParam<GreenZoneParam> reqParam = new ReqParam<>();
        GreenZoneParam param = new GreenZoneParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setRelievedAreaList(placesModels);
        param.setOwnerAccountId(childId);
        reqParam.setAction("sf_relieved_area/update");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Returns a BaseRequestParam instead of a ReqParam because this call has no payload; the token
     * fields and the familysafe/listplace action are set directly on it.
     */
    public static BaseRequestParam getListPlace() {
        BaseRequestParam reqParam = new BaseRequestParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        reqParam.setAction("familysafe/listplace");
        return reqParam;
    }

    /**
     * msgCreateTime is copied unchanged into the payload for sf_message/list.
     */
    public static ReqParam<MsgParam> getMsgParam(long msgCreateTime) {
        ReqParam<MsgParam> reqParam = new ReqParam<>();
        MsgParam param = new MsgParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setMsgCreateTime(msgCreateTime);
        reqParam.setAction("sf_message/list");
        reqParam.setReqParam(param);
        return reqParam;
    }

    public static ReqParam<NhByNhIdParam> getNhByNhIdParam(String neighbourhoodId) {
        ReqParam<NhByNhIdParam> reqParam = new ReqParam<>();
        NhByNhIdParam param = new NhByNhIdParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setNhId(neighbourhoodId);
        reqParam.setAction("familysafe/getneighbourhood");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * location must not be null: its latitude and longitude are read into a new SFLocationBean,
     * and a null location throws a NullPointerException before anything is returned. The postal
     * code is stored as given.
     */
    public static ReqParam<NeighbourhoodByCodeParam> getNhParam(String postalCode, Location location) {
        ReqParam<NeighbourhoodByCodeParam> reqParam = new ReqParam<>();
        NeighbourhoodByCodeParam param = new NeighbourhoodByCodeParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setPostalCode(postalCode);
        SFLocationBean sfLocationBean = new SFLocationBean();
        sfLocationBean.setLa(location.getLatitude());
        sfLocationBean.setLo(location.getLongitude());
        // The source field is fixed at 4 for every neighbourhood lookup built here, whatever
        // provider produced the Location.
        sfLocationBean.setSource(4);
        param.setLocation(sfLocationBean);
        reqParam.setAction("familysafe/getlocationneighbourhood");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Queries relieved areas for one owner account; the payload type is EmergencyQueryParam, and
     * its owner account id is the only field set here.
     */
    public static ReqParam<EmergencyQueryParam> getQueryGreenZoneParam(String accountId) {
        ReqParam<EmergencyQueryParam> reqParam = new ReqParam<>();
        EmergencyQueryParam param = new EmergencyQueryParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setOwnerAccountId(accountId);
        reqParam.setAction("sf_relieved_area/query");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * placeAdd and placeUpdate build identical PlaceAddParam payloads and differ only in the
     * action string, so the place object alone decides what is created.
     */
    public static ReqParam<PlaceAddParam> placeAdd(PlacesModel place) {
        ReqParam<PlaceAddParam> reqParam = new ReqParam<>();
        PlaceAddParam param = new PlaceAddParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setPlace(place);
        reqParam.setAction("familysafe/placeadd");
        reqParam.setReqParam(param);
        return reqParam;

    }

    /**
     * Deletes one place by its id under familysafe/placedelete.
     */
    public static ReqParam<PlaceDeleteParam> placeDelete(String sfPlaceId) {
        ReqParam<PlaceDeleteParam> reqParam = new ReqParam<>();
        PlaceDeleteParam param = new PlaceDeleteParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setSfPlaceId(sfPlaceId);
        reqParam.setAction("familysafe/placedelete");
        reqParam.setReqParam(param);
        return reqParam;

    }

    /**
     * Reuses the PlaceAddParam payload of placeAdd; only the familysafe/placeupdate action tells
     * the server to change an existing place instead of adding one.
     */
    public static ReqParam<PlaceAddParam> placeUpdate(PlacesModel place) {
        ReqParam<PlaceAddParam> reqParam = new ReqParam<>();
        PlaceAddParam param = new PlaceAddParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setPlace(place);
        reqParam.setAction("familysafe/placeupdate");
        reqParam.setReqParam(param);
        return reqParam;

    }
}
