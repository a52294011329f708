/*
 * Builds request objects for the emergency-contact, fake-call and SOS endpoints. Each builder
 * reads the current user's auth token from DataModel's user helper, attaches it with a previous
 * token of "anonymous" only when it is a real token, then sets an action path and the
 * endpoint-specific payload. ReqParam wraps a typed payload, while the fake-call query uses a bare
 * BaseRequestParam carrying only the token fields and the action. Nothing is sent here; callers
 * pass the returned object on to the API layer.
 */
package com.zenmebex.base_model.util;

import android.location.Location;
import android.text.TextUtils;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.request.BaseRequestParam;
import com.zenmebex.base_model.request.EmergencyQueryParam;
import com.zenmebex.base_model.request.EmergencyUpdateParam;
import com.zenmebex.base_model.request.FakeCallUpdateParam;
import com.zenmebex.base_model.request.ReqParam;
import com.zenmebex.base_model.request.SendSosParam;

import java.util.List;

public class SosReqParamUtil {

    /**
     * Placeholder token value: a stored token equal to this counts as no login, and it is also
     * sent as the previous token whenever a real one is attached.
     */
    private static final String ANONYMOUS = "anonymous";

    public static ReqParam<FakeCallUpdateParam> updateFakeCall(FakeCallUpdateParam.FakecallBean fakecallBean) {
        ReqParam<FakeCallUpdateParam> reqParam = new ReqParam<>();
        FakeCallUpdateParam updateParam = new FakeCallUpdateParam();
        String token = (DataModel.getInstance().getUserHelper()).getUserInfo().getUserAuthToken();
        // TextUtils.isEmpty is true for null too, so a missing, empty or "anonymous" token leaves
        // both auth fields unset; for example a token of "abc" sets auth "abc" and previous
        // "anonymous". The same check repeats in every builder below.
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            reqParam.setAuthToken(token);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        updateParam.setFakecall(fakecallBean);
        reqParam.setAction("fakecall/update");
        reqParam.setReqParam(updateParam);
        return reqParam;
    }

    /**
     * Queries the emergency contacts of the given account; unlike the update builder, the payload
     * holds only the owner id.
     */
    public static ReqParam<EmergencyQueryParam> emergencyQuery(String accountId) {
        ReqParam<EmergencyQueryParam> reqParam = new ReqParam<>();
        String token = (DataModel.getInstance().getUserHelper()).getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            reqParam.setAuthToken(token);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        reqParam.setAction("emergencycontact/query");
        EmergencyQueryParam emergencyQueryParam = new EmergencyQueryParam();
        emergencyQueryParam.setOwnerAccountId(accountId);
        reqParam.setReqParam(emergencyQueryParam);
        return reqParam;
    }

    public static ReqParam<EmergencyUpdateParam> emergencyUpdate(List<EmergencyUpdateParam.EmergencyContactListBean> bean,
                                                                 String ownerAccountId) {
        ReqParam<EmergencyUpdateParam> paramReqParam = new ReqParam<>();
        EmergencyUpdateParam emergencyUpdateParam = new EmergencyUpdateParam();
        String token = (DataModel.getInstance().getUserHelper()).getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            paramReqParam.setAuthToken(token);
            paramReqParam.setPrevAuthToken(ANONYMOUS);
        }
        emergencyUpdateParam.setOwnerAccountId(ownerAccountId);
        emergencyUpdateParam.setEmergencyContactList(bean);
        paramReqParam.setAction("emergencycontact/update");
        paramReqParam.setReqParam(emergencyUpdateParam);
        return paramReqParam;
    }

    public static ReqParam<SendSosParam> sendSosParam(int type, Location location) {
        ReqParam<SendSosParam> reqParam = new ReqParam<>();
        SendSosParam sendSosParam = new SendSosParam();
        String token = (DataModel.getInstance().getUserHelper()).getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            reqParam.setAuthToken(token);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        // Without a location fix the SOS request carries only its type; otherwise the readings
        // come from the Android Location, with bearing sent as course, accuracy as horizontal
        // accuracy and the fix time in milliseconds since the epoch.
        if (null != location) {
            SFLocationBean sfLocationBean = new SFLocationBean();
            sfLocationBean.setAlt(location.getAltitude());
            sfLocationBean.setLo(location.getLongitude());
            sfLocationBean.setLa(location.getLatitude());
            sfLocationBean.setCourse(location.getBearing());
            sfLocationBean.setSpeed(location.getSpeed());
            sfLocationBean.setH_accuracy(location.getAccuracy());
            sfLocationBean.setSource(4);
            sfLocationBean.setTimestamp(location.getTime());
            sendSosParam.setLocation(sfLocationBean);
        }
        sendSosParam.setType(type);
        reqParam.setAction("sos/update");
        reqParam.setReqParam(sendSosParam);
        return reqParam;
    }

    /**
     * Returns a plain BaseRequestParam with no payload: the fake-call query carries only the token
     * fields and the action.
     */
    public static BaseRequestParam getFakeCallQueryParam() {
        BaseRequestParam param = new BaseRequestParam();
        String token = (DataModel.getInstance().getUserHelper()).getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("fakecall/query");
        return param;
    }
}
