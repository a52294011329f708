/*
 * Builds request envelopes for the family-safety people features: each static method creates a
 * ReqParam, fills a typed payload from its arguments, and tags it with a server action path. Every
 * method first reads the current user's auth token from the DataModel singleton. It copies that
 * token onto the envelope only when the token is non-empty and not the anonymous marker, and in
 * that case also records the anonymous marker as the previous token; otherwise both token fields
 * keep the envelope's defaults. Nothing is sent here, so the caller owns the returned object and
 * decides how it is dispatched. The methods share no state beyond the one constant, so they can be
 * called in any order.
 */
package com.zenmebex.base_model.util;

import android.text.TextUtils;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.request.AcceptInviteParam;
import com.zenmebex.base_model.request.BaseRequestParam;
import com.zenmebex.base_model.request.CreateCareinviteCodeParam;
import com.zenmebex.base_model.request.DelCaredforParam;
import com.zenmebex.base_model.request.DelGuardianParam;
import com.zenmebex.base_model.request.GetGuardianPermissionParam;
import com.zenmebex.base_model.request.GetUserInfoParam;
import com.zenmebex.base_model.request.MsgMarkParam;
import com.zenmebex.base_model.request.PeopleHistoryLocationParam;
import com.zenmebex.base_model.request.ReqParam;
import com.zenmebex.base_model.request.UpdateGuardianPermissionParam;
import com.zenmebex.base_model.request.UserGraphParam;

import java.util.Calendar;
import java.util.Set;

public class PeopleReqParamUtil {
    /**
     * Marker for a user with no real session: a token equal to it is treated like a missing token,
     * and it is the value written as the previous token whenever a real token is attached.
     */
    private static final String ANONYMOUS = "anonymous";

    /**
     * Envelope for accepting an invitation: the verification code and the requested permission
     * level go into the payload unchanged, under the familysafe/acceptinvite action. The
     * permission int is passed through without range checks, so a value the server does not accept
     * fails there, not here.
     */
    public static ReqParam<AcceptInviteParam> acceptInvite(String verificationCode, int permission) {
        ReqParam<AcceptInviteParam> reqParam = new ReqParam<>();
        AcceptInviteParam param = new AcceptInviteParam();
        // The token is read through one chain of calls, so a null at any step of the chain throws
        // before an envelope is returned; the same chain opens every builder below.
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        // Both checks are needed: TextUtils.isEmpty rejects null and the empty string, and the
        // equals rejects the anonymous marker, and in either case no token field is set. For
        // example, a token "abc" sets authToken "abc" and prevAuthToken "anonymous", while a token
        // "anonymous" sets neither.
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setPermission(permission);
        param.setVerificationCode(verificationCode);
        reqParam.setAction("familysafe/acceptinvite");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Requests a new care invitation code; classify and permission are copied as given, with no
     * validation, into the payload.
     */
    public static ReqParam<CreateCareinviteCodeParam> createCareInviteCode(int classify, int permission) {
        ReqParam<CreateCareinviteCodeParam> reqParam = new ReqParam<>();
        CreateCareinviteCodeParam param = new CreateCareinviteCodeParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setPermission(permission);
        param.setClassify(classify);
        reqParam.setAction("familysafe/createcareinvitecode");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Removes a cared-for account: the argument named childAccountId is stored in the payload's
     * careForAccountId field.
     */
    public static ReqParam<DelCaredforParam> delCaredfor(String childAccountId) {
        ReqParam<DelCaredforParam> reqParam = new ReqParam<>();
        DelCaredforParam param = new DelCaredforParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setCareForAccountId(childAccountId);
        reqParam.setAction("familysafe/delcaredfor");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Removes a guardian by account id under familysafe/delguardian.
     */
    public static ReqParam<DelGuardianParam> delGuardian(String guardianId) {
        ReqParam<DelGuardianParam> reqParam = new ReqParam<>();
        DelGuardianParam param = new DelGuardianParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setGuardianAccountId(guardianId);
        reqParam.setAction("familysafe/delguardian");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Reads the permission held by one guardian; it fills the same guardianAccountId payload field
     * as delGuardian and updateGuardianPermission.
     */
    public static ReqParam<GetGuardianPermissionParam> getGuardianPermission(String guardianId) {
        ReqParam<GetGuardianPermissionParam> reqParam = new ReqParam<>();
        GetGuardianPermissionParam param = new GetGuardianPermissionParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setGuardianAccountId(guardianId);
        reqParam.setAction("familysafe/getguardianpermission");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Unlike the other builders it sets no payload, so the request carries only the action and,
     * when present, the token fields; here the action is set before the token check, which does
     * not change the result.
     */
    public static ReqParam<BaseRequestParam> getListPeoples() {
        ReqParam<BaseRequestParam> reqParam = new ReqParam<>();
        reqParam.setAction("familysafe/listpeoples");
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        return reqParam;
    }

    /**
     * Builds a location history request covering the 30 days that end at the last second of today
     * in the device's default time zone; no account id is set, unlike getPeopleHistoryParam.
     */
    public static ReqParam<PeopleHistoryLocationParam> getMeHistoryParam() {
        Calendar cal = Calendar.getInstance();
        // Moves the calendar to 23:59:59 of the current day; the millisecond field is not touched,
        // so to keeps the milliseconds of the moment the calendar was created.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        long to = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // The 1000L makes the product long: 30*24*3600 is 2,592,000 as an int, and times 1000L it
        // gives 2,592,000,000 ms, which would overflow an int. The span is fixed milliseconds
        // rather than calendar days, so a to at 23:59:59 gives a from at 23:59:59 thirty days
        // earlier only when no clock change lies between.
        long from = to - 30 * 24 * 3600 * 1000L;
        ReqParam<PeopleHistoryLocationParam> reqParam = new ReqParam<>();
        PeopleHistoryLocationParam param = new PeopleHistoryLocationParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setFrom(from);
        param.setTo(to);
        reqParam.setAction("account/get_location");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Marks the given message ids as read under sf_message/markashasread; an empty set still
     * yields a request, because nothing here checks its size.
     */
    public static ReqParam<MsgMarkParam> getMsgParam(Set<String> msgIds) {
        ReqParam<MsgMarkParam> reqParam = new ReqParam<>();
        MsgMarkParam param = new MsgMarkParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setMsgId(msgIds);
        reqParam.setAction("sf_message/markashasread");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * from and to are passed through unchanged and unchecked, so the caller must supply them in
     * the unit and order the server expects; getMeHistoryParam fills the same payload type with
     * millisecond values.
     */
    public static ReqParam<PeopleHistoryLocationParam> getPeopleHistoryParam(String childAccountId, long from, long to) {
        ReqParam<PeopleHistoryLocationParam> reqParam = new ReqParam<>();
        PeopleHistoryLocationParam param = new PeopleHistoryLocationParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setAccountId(childAccountId);
        param.setFrom(from);
        param.setTo(to);
        reqParam.setAction("familysafe/gethistory");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Looks up a user graph by verification code under familysafe/getusergraph.
     */
    public static ReqParam<UserGraphParam> getUserGraph(String verificationCode) {
        ReqParam<UserGraphParam> reqParam = new ReqParam<>();
        UserGraphParam param = new UserGraphParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setVerificationCode(verificationCode);
        reqParam.setAction("familysafe/getusergraph");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Fetches user info for the given cared-for account id under familysafe/getuserinfo.
     */
    public static ReqParam<GetUserInfoParam> getUserInfo(String careForAccountId) {
        ReqParam<GetUserInfoParam> reqParam = new ReqParam<>();
        GetUserInfoParam param = new GetUserInfoParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setCareForAccountId(careForAccountId);
        reqParam.setAction("familysafe/getuserinfo");
        reqParam.setReqParam(param);
        return reqParam;
    }

    /**
     * Sets a guardian's permission: the account id and the permission int are both stored without
     * checks, under familysafe/updateguardianspermission.
     */
    public static ReqParam<UpdateGuardianPermissionParam> updateGuardianPermission(String guardianId,int permission) {
        ReqParam<UpdateGuardianPermissionParam> reqParam = new ReqParam<>();
        UpdateGuardianPermissionParam param = new UpdateGuardianPermissionParam();
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, ANONYMOUS)) {
            reqParam.setAuthToken(authToken);
            reqParam.setPrevAuthToken(ANONYMOUS);
        }
        param.setGuardianAccountId(guardianId);
        param.setPermission(permission);
        reqParam.setAction("familysafe/updateguardianspermission");
        reqParam.setReqParam(param);
        return reqParam;
    }
}
