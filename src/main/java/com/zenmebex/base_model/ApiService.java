/*
 * Declares the remote API as a Retrofit interface, with one HTTP POST per method. Retrofit.create
 * generates the implementation, and the @Body argument is serialized by the converter configured
 * on the Retrofit instance. Most methods use the relative URL ".", so they all post to the base
 * URL itself and differ only in the body they send; four methods post to named sub-paths instead.
 * Most methods return an RxJava 1 Observable, which needs an RxJava call adapter on the Retrofit
 * builder and sends nothing until it is subscribed. A few return Retrofit's Call, which the caller
 * runs itself with execute or enqueue.
 */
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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

import rx.Observable;

public interface ApiService {

    /**
     * "." resolves against the base URL, so a base path of /api/ makes this post to /api/ exactly.
     * Retrofit rejects a base URL without a trailing slash, and every "." method here depends on
     * that rule.
     */
    @POST(".")
    Observable<BaseResponse> batchUpdateLocation(@Body BatchUpdateLocationParam param);

    @POST(".")
    Observable<BleAffiliationResponse> bleAffiliation(@Body BleAffiliationParam param);

    /**
     * Sends a bare AddDriveRecordParam, while updateDriveRecord wraps AddDriveRecordReqParam in
     * ReqParam, so the add and update bodies are built from different types even though both go to
     * the same URL.
     */
    @POST(".")
    Observable<AddDriveRecordResponse> addDriveRecord(@Body AddDriveRecordParam param);

    /**
     * Retrofit hands the full parameterized type, here ReqParam<AddDriveRecordReqParam>, to the
     * converter, so the wrapped object is serialized by its declared type rather than as an erased
     * generic.
     */
    @POST(".")
    Observable<BaseResponse> updateDriveRecord(@Body ReqParam<AddDriveRecordReqParam> param);

    @POST(".")
    Observable<BaseResponse> updateSettings(@Body SettingsParam param);

    @Headers("cache:true")
    @POST(".")
    Observable<QueryDriveRecordResponse> queryDriveRecordList(@Body QueryDriveRecordParam param);

    /**
     * Uses the same body type, URL and header as queryDriveRecordList, so the two HTTP requests
     * can differ only in the contents of the QueryDriveRecordParam passed in.
     */
    @Headers("cache:true")
    @POST(".")
    Observable<QueryDriveRecordCountResponse> queryDriveRecordCount(@Body QueryDriveRecordParam param);

    @POST(".")
    Observable<BaseResponse> updateGuardianPermission(@Body ReqParam<UpdateGuardianPermissionParam> param);

    @POST(".")
    Observable<GetGuardianPermissionResponse> getGuardianPermission(@Body ReqParam<GetGuardianPermissionParam> param);

    @POST(".")
    Observable<DelCaredforResponse> delCaredfor(@Body ReqParam<DelCaredforParam> param);

    @POST(".")
    Observable<DelGuardianResponse> delGuardian(@Body ReqParam<DelGuardianParam> param);

    /**
     * Returns ListPlaceResponse, the same type as getListPlace, so callers read the result of a
     * location send through the place-list model.
     */
    @POST(".")
    Observable<ListPlaceResponse> sendAccountLocation(@Body ReqParam<AccountSetLocationParam> param);

    @POST(".")
    Observable<SosResponse> sosUpdate(@Body ReqParam<SendSosParam> param);

    @POST(".")
    Observable<EmergencyQueryResponse> emergencyQuery(@Body ReqParam<EmergencyQueryParam> param);

    /**
     * Returns EmergencyQueryResponse, the same type as emergencyQuery, so query and update results
     * are parsed by one model, and changing that class affects both.
     */
    @POST(".")
    Observable<EmergencyQueryResponse> emergencyUpdate(@Body ReqParam<EmergencyUpdateParam> param);

    /**
     * Takes EmergencyQueryParam, the body type of emergencyQuery, and posts it to the same URL, so
     * the green-zone request and the emergency request are told apart only by field values.
     */
    @POST(".")
    Observable<GreenZoneResponse> greenZoneQuery(@Body ReqParam<EmergencyQueryParam> param);

    @POST(".")
    Observable<GreenZoneResponse> updateGreenZone(@Body ReqParam<GreenZoneParam> param);

    /**
     * One of the four methods with its own path. With no leading slash it is appended to the base
     * path, e.g. /api/ gives /api/sos/get_emergency_call/, whereas a leading slash would resolve
     * from the host root and drop /api/.
     */
    @POST("sos/get_emergency_call/")
    Observable<EmergencyGetResponse> getEmergencyCall(@Body ReqParam<EmergencyListReqParam> param);

    @POST(".")
    Observable<PeacefulGreetingResponse> sayHiByGuardian(@Body ReqParam<PeacefulGreetingParam> param);

    /**
     * Returns PeacefulGreetingResponse like sayHiByGuardian, but takes SayHiAllParam instead of
     * PeacefulGreetingParam.
     */
    @POST(".")
    Observable<PeacefulGreetingResponse> sayHiAll(@Body ReqParam<SayHiAllParam> param);

    /**
     * This returns Call rather than Observable. So do updateCarByInit, syncUpdateObject and
     * deleteApplyRecord. Callers of these four get a different result type from every other
     * method, and changing one of them to Observable changes how its callers must consume it.
     */
    @POST(".")
    Call<SetLocationResponse> setLocation(@Body SetLocationParam param);

    @POST(".")
    Observable<QueryObjectResponse> queryObject(@Body QueryObjectParam param);

    /**
     * Posts to alexa/reg_alexa/ with a RegisterAlexaParam. Its counterpart unbindAlexa posts to a
     * sibling path with only a BaseRequestParam.
     */
    @POST("alexa/reg_alexa/")
    Observable<BaseResponse> registerAlexa(@Body RegisterAlexaParam param);

    @POST(".")
    Observable<UpdateCarResponse> updateCar(@Body ReqParam<UpdateCarParam> param);

    /**
     * Same body and response as updateCar. A Call can be executed once, so a retry needs clone().
     * execute() blocks its thread, which Android refuses on the main thread, and it returns a
     * Response for any status, so body() must only be read after isSuccessful().
     */
    @POST(".")
    Call<UpdateCarResponse> updateCarByInit(@Body ReqParam<UpdateCarParam> param);

    @POST(".")
    Observable<AddObjectResponse> addObject(@Body AddParam param);

    @POST(".")
    Observable<DeleteResponse> deleteObject(@Body DeleteParam param);

    /**
     * Reuses DeleteParam as the body of a location request, so any change to DeleteParam's fields
     * changes both this request and deleteObject.
     */
    @POST(".")
    Observable<GetLocationResponse> getLocation(@Body DeleteParam param);

    @POST(".")
    Observable<UpdateObjectResponse> updateObject(@Body UpdateParam param);

    /**
     * Shares DriveHistoryParam with getLastDrive. The two differ in response type,
     * DriveHistoryResponse here and LastDriveResponse there.
     */
    @POST(".")
    Observable<DriveHistoryResponse> getDriveHistory(@Body ReqParam<DriveHistoryParam> param);

    @POST(".")
    Observable<UserGraphResponse> getUserGraph(@Body ReqParam<UserGraphParam> userGraphRequest);

    @POST(".")
    Observable<AccountResponse> updateAccount(@Body ReqParam<UpdateAccountParam> param);

    @POST(".")
    Observable<GetUserInfoResponse> getUserInfo(@Body ReqParam<GetUserInfoParam> param);

    @POST(".")
    Observable<VipResponse> getVipInfo(@Body ReqParam<VipReqParam> param);

    /**
     * LoginParam is sent bare rather than wrapped in ReqParam, like the other pre-wrapper bodies
     * such as AddParam and SyncParam.
     */
    @POST(".")
    Observable<LoginResponse> login(@Body LoginParam param);

    @POST(".")
    Observable<BaseResponse> logout(@Body BaseRequestParam param);

    /**
     * Same body and response types as logout. The HTTP request can only differ from a logout by
     * what the BaseRequestParam holds.
     */
    @POST(".")
    Observable<BaseResponse> startHeartbeat(@Body BaseRequestParam param);

    @POST(".")
    Observable<SyncResponse> syncObject(@Body SyncParam param);

    /**
     * The Call-returning twin of updateObject, with the same UpdateParam body and
     * UpdateObjectResponse.
     */
    @POST(".")
    Call<UpdateObjectResponse> syncUpdateObject(@Body UpdateParam param);

    @POST(".")
    Observable<NeighbourhoodResponse> getNeighbourhoodById(@Body ReqParam<NhByNhIdParam> param);

    @POST(".")
    Observable<NeighbourhoodResponse> getNeighbourhoodByCode(@Body ReqParam<NeighbourhoodByCodeParam> param);

    /**
     * placeUpdate and placeAdd take the same ReqParam<PlaceAddParam> and return PlaceAddResponse,
     * so whether a place is added or updated is carried only in the body's contents.
     */
    @POST(".")
    Observable<PlaceAddResponse> placeUpdate(@Body ReqParam<PlaceAddParam> param);

    @POST(".")
    Observable<PlaceAddResponse> placeAdd(@Body ReqParam<PlaceAddParam> param);

    @POST(".")
    Observable<BaseResponse> placeDelete(@Body ReqParam<PlaceDeleteParam> param);

    /**
     * Wraps BaseRequestParam in ReqParam, while getListPlace sends a bare BaseRequestParam, so the
     * two bodies are different types and one request object can't serve both.
     */
    @POST(".")
    Observable<ListPeoplesResponse> getListPeoples(@Body ReqParam<BaseRequestParam> request);

    @POST(".")
    Observable<ListPlaceResponse> getListPlace(@Body BaseRequestParam request);

    /**
     * Posts to app_config/ under the base path. It returns AppConfigNetModel, which is parsed by
     * the converter like any other response type.
     */
    @POST("app_config/")
    Observable<AppConfigNetModel> getAppConfig(@Body AppConfigParam param);

    @POST(".")
    Observable<RingtoneQueryResponse> ringtoneQuery(@Body BaseRequestParam request);

    @POST(".")
    Observable<BaseResponse> ringtoneSet(@Body RingtoneSetParam param);

    @POST(".")
    Observable<BaseResponse> reportIssue(@Body ReqParam<ReportIssueParam> param);

    @POST(".")
    Observable<BaseResponse> updateDeviceHistory(@Body ReqParam<UpdateDeviceHistoryParam> param);

    @POST(".")
    Observable<PeopleHistoryLocationResponse> getMeLocationHistory(@Body ReqParam<PeopleHistoryLocationParam> param);

    /**
     * Identical signature to getMeLocationHistory, so a person's history and one's own history are
     * distinguished only by the PeopleHistoryLocationParam contents.
     */
    @POST(".")
    Observable<PeopleHistoryLocationResponse> getPeopleLocationHistory(@Body ReqParam<PeopleHistoryLocationParam> param);

    @POST(".")
    Observable<CrossCreateResponse> crossCreate(@Body CrossCreateParam param);

    @POST(".")
    Observable<CrossDeleteResponse> crossDelete(@Body CrossDeleteParam param);

    @POST(".")
    Observable<CrossQueryResponse> crossQuery(@Body CrossBaseParam param);

    /**
     * Shares CrossBaseParam and CrossQueryResponse with crossQuery. crossCancel takes the same
     * body but returns only a BaseResponse.
     */
    @POST(".")
    Observable<CrossQueryResponse> crossExecute(@Body CrossBaseParam param);

    @POST(".")
    Observable<BaseResponse> crossCancel(@Body CrossBaseParam param);

    @POST(".")
    Observable<AppNewVersionModel> getAppNewVersion(@Body NewVersionParam param);

    /**
     * Parallel to getAppNewVersion but with different request and response types,
     * AppNewUpgradeModel and NewUpgradeParam, so the two results are not interchangeable.
     */
    @POST(".")
    Observable<AppNewUpgradeModel> getAppNewUpgrade(@Body NewUpgradeParam param);

    @POST(".")
    Observable<BaseResponse> updatePeopleHistory(@Body ReqParam<UpdatePeopleHistoryParam> param);

    @POST(".")
    Observable<BaseResponse> applyAdd(@Body ReqParam<ApplyAddParam> param);

    @POST(".")
    Observable<CreateCareinviteCodeResponse> createCareInviteCode(@Body ReqParam<CreateCareinviteCodeParam> param);

    @POST(".")
    Observable<AcceptInviteResponse> acceptInvite(@Body ReqParam<AcceptInviteParam> param);

    /**
     * Reuses UpdateParam, the body type of updateObject, for a parking-image update.
     * delParkingImage does the same with a different response type.
     */
    @POST(".")
    Observable<UpdateParkingImageResponse> updateParkingImage(@Body UpdateParam updateParam);

    @POST(".")
    Observable<DeleteParkingImageResponse> delParkingImage(@Body UpdateParam updateParam);

    @POST(".")
    Observable<LastDriveResponse> getLastDrive(@Body ReqParam<DriveHistoryParam> param);

    @POST(".")
    Observable<ShootingEventResponse> getShootingList(@Body ReqParam<ShootEventParam> param);

    @POST(".")
    Observable<NcovResponse> getNcovList(@Body BaseRequestParam param);

    @POST(".")
    Observable<BaseResponse> sendReport(@Body ReqParam<SendDriveReportParam> param);

    @POST(".")
    Observable<DriveSettingResponse> driveSettings(@Body ReqParam<DriveSettingsReqParam> param);

    @POST(".")
    Observable<FakeCallUpdateResponse> fakeCallUpdate(@Body ReqParam<FakeCallUpdateParam> param);

    /**
     * Returns the same FakeCallUpdateResponse as fakeCallUpdate, but sends only a bare
     * BaseRequestParam.
     */
    @POST(".")
    Observable<FakeCallUpdateResponse> fakeCallQuery(@Body BaseRequestParam param);

    @POST(".")
    Observable<HistoryLocationResponse> getHistoryLocation(@Body ReqParam<HistoryLocationParam> param);

    @POST(".")
    Observable<DeleteDriveResponse> deleteDrive(@Body ReqParam<DeleteDriveParam> param);

    /**
     * This shares ObjectTransferParam with transferObject but returns Call instead of Observable.
     */
    @POST(".")
    Call<BaseResponse> deleteApplyRecord(@Body ReqParam<ObjectTransferParam> param);

    /**
     * With the RxJava adapter, a non-2xx status arrives in onError as an HttpException rather than
     * in onNext. Observable callers therefore handle HTTP failures differently from Call callers,
     * whose execute() returns the error Response.
     */
    @POST(".")
    Observable<BaseResponse> transferObject(@Body ReqParam<ObjectTransferParam> param);

    /**
     * deleteDriveHistory, deleteTagHistory and deletePeopleHistory all send
     * ReqParam<DeleteHistoryParam> to the same URL, so the kind of history deleted is decided only
     * by the body.
     */
    @POST(".")
    Observable<BaseResponse> deleteDriveHistory(@Body ReqParam<DeleteHistoryParam> param);

    @POST(".")
    Observable<BaseResponse> deleteTagHistory(@Body ReqParam<DeleteHistoryParam> param);

    @POST(".")
    Observable<BaseResponse> deletePeopleHistory(@Body ReqParam<DeleteHistoryParam> param);

    @POST(".")
    Observable<MsgResponse> getMsg(@Body ReqParam<MsgParam> param);

    /**
     * Returns UnReadMsgResponse rather than a plain BaseResponse, so marking a message read yields
     * a response model of its own.
     */
    @POST(".")
    Observable<UnReadMsgResponse> markMsgRead(@Body ReqParam<MsgMarkParam> param);

    /**
     * Sends only a BaseRequestParam to alexa/unreg_alexa/, which resolves under the base path next
     * to alexa/reg_alexa/.
     */
    @POST("alexa/unreg_alexa/")
    Observable<BaseResponse> unbindAlexa(@Body BaseRequestParam param);

}
