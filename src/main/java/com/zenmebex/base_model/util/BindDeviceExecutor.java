/*
 * Runs device-binding and apply-record-deletion requests on one background thread. upgradeCar
 * finds objects that have no device list and whose id ends in a 12-character suffix. For each one
 * it builds a copy carrying one DeviceModel made from that suffix and queues an "sf_device/add"
 * update. deleteApplyRecord queues one request per address. Each task makes a blocking Retrofit
 * call on the pool thread, so tasks run one at a time in the order they were queued.
 */
package com.zenmebex.base_model.util;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.BaseResponse;
import com.zenmebex.base_model.response.UpdateCarResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import log.Logger;
import retrofit2.Call;
import retrofit2.Response;

public class BindDeviceExecutor {
  private final static String TAG = "BindDeviceExecutor";
  /**
   * The singleton's only worker thread, shared by both kinds of task.
   */
  private final ExecutorService pool;
  private static BindDeviceExecutor sInstance = new BindDeviceExecutor();

  private BindDeviceExecutor() {
    pool = Executors.newSingleThreadExecutor();
  }

  private void doNetToUpdateCar(SFObjectProfile object, String action, String id, String type) {
    BindThread bindThread = new BindThread(object, action, id, type);
    pool.execute(bindThread);
  }

  /**
   * Inserts ':' after every second character (indexes 1, 3, 5 and so on), then cuts at the last
   * ':' to drop the trailing one. Example: "AABBCCDDEEFF" builds "AA:BB:CC:DD:EE:FF:" and returns
   * "AA:BB:CC:DD:EE:FF". With an odd length the last lone character is dropped, so "ABC" gives
   * "AB". Input shorter than two characters has no ':', so substring throws.
   */
  public static String formatMacAddress(String old) {
    char[] chars = old.toCharArray();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < chars.length; i++) {
      sb.append(chars[i]);
      if (i > 0 && (i - 1) % 2 == 0) {
        sb.append(":");
      }
    }
    return sb.toString().substring(0, sb.toString().lastIndexOf(":"));
  }

  public static BindDeviceExecutor getInstance() {
    return sInstance;
  }

  /**
   * Each address becomes its own queued task. An empty list queues nothing.
   */
  public void deleteApplyRecord(List<String> deleteApplyRecordList) {
    for (String address : deleteApplyRecordList) {
      DeleteApplyRecordThread deleteApplyRecordThread = new DeleteApplyRecordThread(address);
      pool.execute(deleteApplyRecordThread);
    }
  }

  public void upgradeCar() {
    // Iterates a copy of the object list, so changes made to the helper's collection during the
    // loop do not affect which objects are visited.
    List<SFObjectProfile> sfObjectProfiles = new ArrayList<>(DataModel.getInstance().getSfObjectHelper().getSfObjects());
    for (SFObjectProfile sfObjectProfile : sfObjectProfiles) {
      // With no '-' in the id, lastIndexOf returns -1 and the whole id is used. Only a suffix of
      // exactly 12 characters is treated as a device address.
      String deviceId = sfObjectProfile.getObjectId()
          .substring(sfObjectProfile.getObjectId().lastIndexOf("-") + 1);
      if (sfObjectProfile.getDeviceInfoList() == null || sfObjectProfile.getDeviceInfoList()
          .size() == 0) {
        if (deviceId.length() == 12) {
          // Objects that already have devices are skipped. For the rest a new profile is built
          // rather than changing the cached one. A null extended-attributes model is replaced by
          // an empty one.
          SFObjectProfile sfObjectProfileNew = new SFObjectProfile();
          sfObjectProfileNew.setObjectId(sfObjectProfile.getObjectId());
          sfObjectProfileNew.setObjectName(sfObjectProfile.getObjectName());
          sfObjectProfileNew.setCreatedTime(sfObjectProfile.getCreatedTime());
          sfObjectProfileNew.setUpdatedTime(sfObjectProfile.getUpdatedTime());
          sfObjectProfileNew.setExpiryTime(sfObjectProfile.getExpiryTime());
          sfObjectProfileNew.setShared_account_list(sfObjectProfile.getShared_account_list());
          sfObjectProfileNew.setOwner_account_list(sfObjectProfile.getOwner_account_list());
          sfObjectProfileNew.setBatteryLevel(sfObjectProfile.getBatteryLevel());
          ExtendedAttributesModel extendedAttributes = sfObjectProfile.getExtendedAttributes();
          sfObjectProfileNew.setExtendedAttributes(
              extendedAttributes != null ? sfObjectProfile.getExtendedAttributes()
                  : new ExtendedAttributesModel());
          String objectId = sfObjectProfile.getObjectId();
          // Needs a '-' in the id and a '_' before it. Example: "p_q-AABBCCDDEEFF" gives type
          // "p_q", deviceType "q" and macAddress "AA:BB:CC:DD:EE:FF".
          String type = objectId.substring(0, objectId.lastIndexOf("-"));
          String deviceType = type.split("_")[1];
          String macAddress = formatMacAddress(deviceId);
          List<DeviceModel> deviceModelList = new ArrayList<>();
          DeviceModel deviceModel = new DeviceModel(deviceType, macAddress);
          deviceModelList.add(deviceModel);
          sfObjectProfileNew.setDeviceInfoList(deviceModelList);
          doNetToUpdateCar(sfObjectProfileNew, "sf_device/add", macAddress, deviceType);
        }
      }
    }
  }

  /**
   * Extends Thread, but it is only passed to the executor, which calls run() on its own worker.
   */
  private static class BindThread extends Thread {
    private final SFObjectProfile object;
    private final String action;
    private final String id;
    private final String type;

    @Override
    public void run() {
      Call<UpdateCarResponse> call = HttpHelper.getApiService()
          .updateCarByInit(ReqParamUtil.getUpdateCarParam(object, action, id, type));
      try {
        Response<UpdateCarResponse> retrofitResponse = call.execute();
        UpdateCarResponse response = retrofitResponse.body();
        // Retrofit leaves body() null for unsuccessful HTTP replies, and those are dropped without
        // logging.
        if (response != null) {
          if (response.success()) {
            // Local state changes only when the server lists at least one added device id. A bare
            // success does nothing.
            if (response.getSf_device_success_id_list() != null && response
                .getSf_device_success_id_list().size() > 0) {
              SFObjectActionManager.getInstance().actionUpdate(response.getSf_obj());
              DataModel.getInstance().getExternalUtils().syncOwnerDevices();
            }
          } else {
            // Only status -11 is logged. Other failures and IOExceptions end the task with no
            // retry.
            if (response.getStatusCode() == -11) {
              Logger.error(TAG, "add object failed error msg : " + response.getErrorMsg());
            }
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    private BindThread(SFObjectProfile object, String action, String id, String type) {

      this.object = object;
      this.action = action;
      this.id = id;
      this.type = type;
    }
  }

  /**
   * Same pattern as BindThread: one blocking delete call per address. Failures are only logged.
   */
  private static class DeleteApplyRecordThread extends Thread {
    private String address;

    @Override
    public void run() {
      Call<BaseResponse> call = HttpHelper.getApiService()
          .deleteApplyRecord(ReqParamUtil.getNaDeleteApplyRecordParam(address));
      try {
        Response<BaseResponse> retrofitResponse = call.execute();
        BaseResponse response = retrofitResponse.body();
        if (response != null) {
          if (!response.success()) {
            Logger.error(TAG, "delete na apply record failed" + response.getErrorMsg());
          }
        }
      } catch (IOException throwable) {
        Logger.error(TAG, "delete na apply record throwable" + throwable.toString());
        throwable.printStackTrace();
      }
    }

    private DeleteApplyRecordThread(String address) {
      this.address = address;
    }
  }
}
