package com.zenmebex.base_model;

import com.zenmebex.base_model.config.AppConfigNetModel;
import com.zenmebex.base_model.config.AppNewVersionModel;
import com.zenmebex.base_model.request.AcceptInviteParam;
import com.zenmebex.base_model.request.AccountSetLocationParam;
import com.zenmebex.base_model.request.AddDriveRecordParam;
import com.zenmebex.base_model.request.AddDriveRecordReqParam;
import com.zenmebex.base_model.request.AddParam;
import com.zenmebex.base_model.request.AppConfigParam;
import com.zenmebex.base_model.request.ApplyAddParam;
import com.zenmebex.base_model.request.BaseRequestParam;
import com.zenmebex.base_model.request.BatchUpdateLocationParam;
import com.zenmebex.base_model.request.BleAffiliationParam;
import com.zenmebex.base_model.request.CreateCareinviteCodeParam;
import com.zenmebex.base_model.request.CrossBaseParam;
import com.zenmebex.base_model.request.CrossCreateParam;
import com.zenmebex.base_model.request.CrossDeleteParam;
import com.zenmebex.base_model.request.DelCaredforParam;
import com.zenmebex.base_model.request.DelGuardianParam;
import com.zenmebex.base_model.request.DeleteDriveParam;
import com.zenmebex.base_model.request.DeleteHistoryParam;
import com.zenmebex.base_model.request.DeleteParam;
import com.zenmebex.base_model.request.DriveHistoryParam;
import com.zenmebex.base_model.request.DriveSettingsReqParam;
import com.zenmebex.base_model.request.EmergencyListReqParam;
import com.zenmebex.base_model.request.EmergencyQueryParam;
import com.zenmebex.base_model.request.EmergencyUpdateParam;
import com.zenmebex.base_model.request.FakeCallUpdateParam;
import com.zenmebex.base_model.request.GetGuardianPermissionParam;
import com.zenmebex.base_model.request.GetUserInfoParam;
import com.zenmebex.base_model.request.GreenZoneParam;
import com.zenmebex.base_model.request.HistoryLocationParam;
import com.zenmebex.base_model.request.LoginParam;
import com.zenmebex.base_model.request.MsgMarkParam;
import com.zenmebex.base_model.request.MsgParam;
import com.zenmebex.base_model.request.NeighbourhoodByCodeParam;
import com.zenmebex.base_model.request.NewUpgradeParam;
import com.zenmebex.base_model.request.NewVersionParam;
import com.zenmebex.base_model.request.NhByNhIdParam;
import com.zenmebex.base_model.request.ObjectTransferParam;
import com.zenmebex.base_model.request.PeacefulGreetingParam;
import com.zenmebex.base_model.request.PeopleHistoryLocationParam;
import com.zenmebex.base_model.request.PlaceAddParam;
import com.zenmebex.base_model.request.PlaceDeleteParam;
import com.zenmebex.base_model.request.QueryDriveRecordParam;
import com.zenmebex.base_model.request.QueryObjectParam;
import com.zenmebex.base_model.request.RegisterAlexaParam;
import com.zenmebex.base_model.request.ReportIssueParam;
import com.zenmebex.base_model.request.ReqParam;
import com.zenmebex.base_model.request.RingtoneSetParam;
import com.zenmebex.base_model.request.SayHiAllParam;
import com.zenmebex.base_model.request.SendDriveReportParam;
import com.zenmebex.base_model.request.SendSosParam;
import com.zenmebex.base_model.request.SetLocationParam;
import com.zenmebex.base_model.request.SettingsParam;
import com.zenmebex.base_model.request.ShootEventParam;
import com.zenmebex.base_model.request.SyncParam;
import com.zenmebex.base_model.request.UpdateAccountParam;
import com.zenmebex.base_model.request.UpdateCarParam;
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam;
import com.zenmebex.base_model.request.UpdateGuardianPermissionParam;
import com.zenmebex.base_model.request.UpdateParam;
import com.zenmebex.base_model.request.UpdatePeopleHistoryParam;
import com.zenmebex.base_model.request.UserGraphParam;
import com.zenmebex.base_model.request.VipReqParam;
import com.zenmebex.base_model.response.AcceptInviteResponse;
import com.zenmebex.base_model.response.AccountResponse;
import com.zenmebex.base_model.response.AddDriveRecordResponse;
import com.zenmebex.base_model.response.AddObjectResponse;
import com.zenmebex.base_model.response.AppNewUpgradeModel;
import com.zenmebex.base_model.response.BaseResponse;
import com.zenmebex.base_model.response.BleAffiliationResponse;
import com.zenmebex.base_model.response.CreateCareinviteCodeResponse;
import com.zenmebex.base_model.response.CrossCreateResponse;
import com.zenmebex.base_model.response.CrossDeleteResponse;
import com.zenmebex.base_model.response.CrossQueryResponse;
import com.zenmebex.base_model.response.DelCaredforResponse;
import com.zenmebex.base_model.response.DelGuardianResponse;
import com.zenmebex.base_model.response.DeleteDriveResponse;
import com.zenmebex.base_model.response.DeleteParkingImageResponse;
import com.zenmebex.base_model.response.DeleteResponse;
import com.zenmebex.base_model.response.DriveHistoryResponse;
import com.zenmebex.base_model.response.DriveSettingResponse;
import com.zenmebex.base_model.response.EmergencyGetResponse;
import com.zenmebex.base_model.response.EmergencyQueryResponse;
import com.zenmebex.base_model.response.FakeCallUpdateResponse;
import com.zenmebex.base_model.response.GetGuardianPermissionResponse;
import com.zenmebex.base_model.response.GetLocationResponse;
import com.zenmebex.base_model.response.GetUserInfoResponse;
import com.zenmebex.base_model.response.GreenZoneResponse;
import com.zenmebex.base_model.response.HistoryLocationResponse;
import com.zenmebex.base_model.response.LastDriveResponse;
import com.zenmebex.base_model.response.ListPeoplesResponse;
import com.zenmebex.base_model.response.ListPlaceResponse;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.response.MsgResponse;
import com.zenmebex.base_model.response.NcovResponse;
import com.zenmebex.base_model.response.NeighbourhoodResponse;
import com.zenmebex.base_model.response.PeacefulGreetingResponse;
import com.zenmebex.base_model.response.PeopleHistoryLocationResponse;
import com.zenmebex.base_model.response.PlaceAddResponse;
import com.zenmebex.base_model.response.QueryDriveRecordCountResponse;
import com.zenmebex.base_model.response.QueryDriveRecordResponse;
import com.zenmebex.base_model.response.QueryObjectResponse;
import com.zenmebex.base_model.response.RingtoneQueryResponse;
import com.zenmebex.base_model.response.SetLocationResponse;
import com.zenmebex.base_model.response.ShootingEventResponse;
import com.zenmebex.base_model.response.SosResponse;
import com.zenmebex.base_model.response.SyncResponse;
import com.zenmebex.base_model.response.UnReadMsgResponse;
import com.zenmebex.base_model.response.UpdateCarResponse;
import com.zenmebex.base_model.response.UpdateObjectResponse;
import com.zenmebex.base_model.response.UpdateParkingImageResponse;
import com.zenmebex.base_model.response.UserGraphResponse;
import com.zenmebex.base_model.response.VipResponse;

import f3.a_2;
import f3.k_2;
import f3.o_2;

import retrofit2.b_2;

import rx.e;

/**
 * Most methods here share the path value "." and differ only in their parameter and return types,
 * so the path alone never tells two calls apart. Only getEmergencyCall, registerAlexa,
 * getAppConfig and unbindAlexa give their own path. Keep each method's parameter type as it is
 * when moving or renaming one.
 */
public interface ApiService {

    @o_2(".")
    e<BaseResponse> batchUpdateLocation(@a_2 BatchUpdateLocationParam param);

    @o_2(".")
    e<BleAffiliationResponse> bleAffiliation(@a_2 BleAffiliationParam param);

    @o_2(".")
    e<AddDriveRecordResponse> addDriveRecord(@a_2 AddDriveRecordParam param);

    @o_2(".")
    e<BaseResponse> updateDriveRecord(@a_2 ReqParam<AddDriveRecordReqParam> param);

    @o_2(".")
    e<BaseResponse> updateSettings(@a_2 SettingsParam param);

    /**
     * Only this method and queryDriveRecordCount carry the "cache:true" value. Both take the same
     * QueryDriveRecordParam, so a list and its count can be asked for with one parameter object.
     */
    @k_2("cache:true")
    @o_2(".")
    e<QueryDriveRecordResponse> queryDriveRecordList(@a_2 QueryDriveRecordParam param);

    @k_2("cache:true")
    @o_2(".")
    e<QueryDriveRecordCountResponse> queryDriveRecordCount(@a_2 QueryDriveRecordParam param);

    @o_2(".")
    e<BaseResponse> updateGuardianPermission(@a_2 ReqParam<UpdateGuardianPermissionParam> param);

    @o_2(".")
    e<GetGuardianPermissionResponse> getGuardianPermission(@a_2 ReqParam<GetGuardianPermissionParam> param);

    @o_2(".")
    e<DelCaredforResponse> delCaredfor(@a_2 ReqParam<DelCaredforParam> param);

    @o_2(".")
    e<DelGuardianResponse> delGuardian(@a_2 ReqParam<DelGuardianParam> param);

    /**
     * This returns ListPlaceResponse, the same type getListPlace returns.
     */
    @o_2(".")
    e<ListPlaceResponse> sendAccountLocation(@a_2 ReqParam<AccountSetLocationParam> param);

    @o_2(".")
    e<SosResponse> sosUpdate(@a_2 ReqParam<SendSosParam> param);

    @o_2(".")
    e<EmergencyQueryResponse> emergencyQuery(@a_2 ReqParam<EmergencyQueryParam> param);

    /**
     * This returns EmergencyQueryResponse, the same type as emergencyQuery, so callers can read
     * both results the same way.
     */
    @o_2(".")
    e<EmergencyQueryResponse> emergencyUpdate(@a_2 ReqParam<EmergencyUpdateParam> param);

    /**
     * This takes the same EmergencyQueryParam as emergencyQuery but returns GreenZoneResponse. A
     * change to that parameter type affects both queries.
     */
    @o_2(".")
    e<GreenZoneResponse> greenZoneQuery(@a_2 ReqParam<EmergencyQueryParam> param);

    @o_2(".")
    e<GreenZoneResponse> updateGreenZone(@a_2 ReqParam<GreenZoneParam> param);

    /**
     * This is one of the few calls with its own path, so editing the "." calls does not touch it.
     */
    @o_2("sos/get_emergency_call/")
    e<EmergencyGetResponse> getEmergencyCall(@a_2 ReqParam<EmergencyListReqParam> param);

    @o_2(".")
    e<PeacefulGreetingResponse> sayHiByGuardian(@a_2 ReqParam<PeacefulGreetingParam> param);

    @o_2(".")
    e<PeacefulGreetingResponse> sayHiAll(@a_2 ReqParam<SayHiAllParam> param);

    /**
     * This returns b_2 rather than e. So do updateCarByInit, syncUpdateObject and
     * deleteApplyRecord. Callers of these four get a different result type from every other
     * method, and changing one of them to e changes how its callers must consume it.
     */
    @o_2(".")
    b_2<SetLocationResponse> setLocation(@a_2 SetLocationParam param);

    @o_2(".")
    e<QueryObjectResponse> queryObject(@a_2 QueryObjectParam param);

    @o_2("alexa/reg_alexa/")
    e<BaseResponse> registerAlexa(@a_2 RegisterAlexaParam param);

    @o_2(".")
    e<UpdateCarResponse> updateCar(@a_2 ReqParam<UpdateCarParam> param);

    /**
     * This has the same parameter as updateCar and differs only in the returned type.
     */
    @o_2(".")
    b_2<UpdateCarResponse> updateCarByInit(@a_2 ReqParam<UpdateCarParam> param);

    @o_2(".")
    e<AddObjectResponse> addObject(@a_2 AddParam param);

    @o_2(".")
    e<DeleteResponse> deleteObject(@a_2 DeleteParam param);

    /**
     * This takes DeleteParam, the same type deleteObject takes, even though it returns a location.
     */
    @o_2(".")
    e<GetLocationResponse> getLocation(@a_2 DeleteParam param);

    @o_2(".")
    e<UpdateObjectResponse> updateObject(@a_2 UpdateParam param);

    @o_2(".")
    e<DriveHistoryResponse> getDriveHistory(@a_2 ReqParam<DriveHistoryParam> param);

    @o_2(".")
    e<UserGraphResponse> getUserGraph(@a_2 ReqParam<UserGraphParam> userGraphRequest);

    @o_2(".")
    e<AccountResponse> updateAccount(@a_2 ReqParam<UpdateAccountParam> param);

    @o_2(".")
    e<GetUserInfoResponse> getUserInfo(@a_2 ReqParam<GetUserInfoParam> param);

    @o_2(".")
    e<VipResponse> getVipInfo(@a_2 ReqParam<VipReqParam> param);

    @o_2(".")
    e<LoginResponse> login(@a_2 LoginParam param);

    @o_2(".")
    e<BaseResponse> logout(@a_2 BaseRequestParam param);

    @o_2(".")
    e<BaseResponse> startHeartbeat(@a_2 BaseRequestParam param);

    @o_2(".")
    e<SyncResponse> syncObject(@a_2 SyncParam param);

    /**
     * This has the same parameter as updateObject and differs only in the returned type.
     */
    @o_2(".")
    b_2<UpdateObjectResponse> syncUpdateObject(@a_2 UpdateParam param);

    @o_2(".")
    e<NeighbourhoodResponse> getNeighbourhoodById(@a_2 ReqParam<NhByNhIdParam> param);

    @o_2(".")
    e<NeighbourhoodResponse> getNeighbourhoodByCode(@a_2 ReqParam<NeighbourhoodByCodeParam> param);

    /**
     * placeUpdate and placeAdd take and return the same types and are told apart only by method.
     */
    @o_2(".")
    e<PlaceAddResponse> placeUpdate(@a_2 ReqParam<PlaceAddParam> param);

    @o_2(".")
    e<PlaceAddResponse> placeAdd(@a_2 ReqParam<PlaceAddParam> param);

    @o_2(".")
    e<BaseResponse> placeDelete(@a_2 ReqParam<PlaceDeleteParam> param);

    /**
     * BaseRequestParam is wrapped in ReqParam here, but getListPlace, ringtoneQuery,
     * fakeCallQuery, getNcovList, logout, startHeartbeat and unbindAlexa pass it bare. The two
     * forms are not interchangeable in these signatures.
     */
    @o_2(".")
    e<ListPeoplesResponse> getListPeoples(@a_2 ReqParam<BaseRequestParam> request);

    @o_2(".")
    e<ListPlaceResponse> getListPlace(@a_2 BaseRequestParam request);

    @o_2("app_config/")
    e<AppConfigNetModel> getAppConfig(@a_2 AppConfigParam param);

    @o_2(".")
    e<RingtoneQueryResponse> ringtoneQuery(@a_2 BaseRequestParam request);

    @o_2(".")
    e<BaseResponse> ringtoneSet(@a_2 RingtoneSetParam param);

    @o_2(".")
    e<BaseResponse> reportIssue(@a_2 ReqParam<ReportIssueParam> param);

    @o_2(".")
    e<BaseResponse> updateDeviceHistory(@a_2 ReqParam<UpdateDeviceHistoryParam> param);

    /**
     * getMeLocationHistory and getPeopleLocationHistory share both parameter and response types.
     */
    @o_2(".")
    e<PeopleHistoryLocationResponse> getMeLocationHistory(@a_2 ReqParam<PeopleHistoryLocationParam> param);

    @o_2(".")
    e<PeopleHistoryLocationResponse> getPeopleLocationHistory(@a_2 ReqParam<PeopleHistoryLocationParam> param);

    @o_2(".")
    e<CrossCreateResponse> crossCreate(@a_2 CrossCreateParam param);

    @o_2(".")
    e<CrossDeleteResponse> crossDelete(@a_2 CrossDeleteParam param);

    @o_2(".")
    e<CrossQueryResponse> crossQuery(@a_2 CrossBaseParam param);

    /**
     * crossExecute takes and returns the same types as crossQuery, and crossCancel takes the same
     * CrossBaseParam.
     */
    @o_2(".")
    e<CrossQueryResponse> crossExecute(@a_2 CrossBaseParam param);

    @o_2(".")
    e<BaseResponse> crossCancel(@a_2 CrossBaseParam param);

    @o_2(".")
    e<AppNewVersionModel> getAppNewVersion(@a_2 NewVersionParam param);

    @o_2(".")
    e<AppNewUpgradeModel> getAppNewUpgrade(@a_2 NewUpgradeParam param);

    @o_2(".")
    e<BaseResponse> updatePeopleHistory(@a_2 ReqParam<UpdatePeopleHistoryParam> param);

    @o_2(".")
    e<BaseResponse> applyAdd(@a_2 ReqParam<ApplyAddParam> param);

    @o_2(".")
    e<CreateCareinviteCodeResponse> createCareInviteCode(@a_2 ReqParam<CreateCareinviteCodeParam> param);

    @o_2(".")
    e<AcceptInviteResponse> acceptInvite(@a_2 ReqParam<AcceptInviteParam> param);

    /**
     * This and delParkingImage take the same UpdateParam as updateObject. Fields added to
     * UpdateParam reach all of these calls.
     */
    @o_2(".")
    e<UpdateParkingImageResponse> updateParkingImage(@a_2 UpdateParam updateParam);

    @o_2(".")
    e<DeleteParkingImageResponse> delParkingImage(@a_2 UpdateParam updateParam);

    @o_2(".")
    e<LastDriveResponse> getLastDrive(@a_2 ReqParam<DriveHistoryParam> param);

    @o_2(".")
    e<ShootingEventResponse> getShootingList(@a_2 ReqParam<ShootEventParam> param);

    @o_2(".")
    e<NcovResponse> getNcovList(@a_2 BaseRequestParam param);

    @o_2(".")
    e<BaseResponse> sendReport(@a_2 ReqParam<SendDriveReportParam> param);

    @o_2(".")
    e<DriveSettingResponse> driveSettings(@a_2 ReqParam<DriveSettingsReqParam> param);

    @o_2(".")
    e<FakeCallUpdateResponse> fakeCallUpdate(@a_2 ReqParam<FakeCallUpdateParam> param);

    /**
     * This returns FakeCallUpdateResponse, the same type fakeCallUpdate returns, so a query and an
     * update can be read with one handler.
     */
    @o_2(".")
    e<FakeCallUpdateResponse> fakeCallQuery(@a_2 BaseRequestParam param);

    @o_2(".")
    e<HistoryLocationResponse> getHistoryLocation(@a_2 ReqParam<HistoryLocationParam> param);

    @o_2(".")
    e<DeleteDriveResponse> deleteDrive(@a_2 ReqParam<DeleteDriveParam> param);

    /**
     * This shares ObjectTransferParam with transferObject but returns b_2 instead of e.
     */
    @o_2(".")
    b_2<BaseResponse> deleteApplyRecord(@a_2 ReqParam<ObjectTransferParam> param);

    @o_2(".")
    e<BaseResponse> transferObject(@a_2 ReqParam<ObjectTransferParam> param);

    /**
     * deleteDriveHistory, deleteTagHistory and deletePeopleHistory all take
     * ReqParam<DeleteHistoryParam>. Only the method chosen tells which history is removed.
     */
    @o_2(".")
    e<BaseResponse> deleteDriveHistory(@a_2 ReqParam<DeleteHistoryParam> param);

    @o_2(".")
    e<BaseResponse> deleteTagHistory(@a_2 ReqParam<DeleteHistoryParam> param);

    @o_2(".")
    e<BaseResponse> deletePeopleHistory(@a_2 ReqParam<DeleteHistoryParam> param);

    @o_2(".")
    e<MsgResponse> getMsg(@a_2 ReqParam<MsgParam> param);

    /**
     * Marking messages read returns UnReadMsgResponse, not BaseResponse.
     */
    @o_2(".")
    e<UnReadMsgResponse> markMsgRead(@a_2 ReqParam<MsgMarkParam> param);

    /**
     * This uses a path of its own, like registerAlexa, and takes only BaseRequestParam.
     */
    @o_2("alexa/unreg_alexa/")
    e<BaseResponse> unbindAlexa(@a_2 BaseRequestParam param);

}
