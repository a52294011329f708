/*
 * Reply that carries drive records as beans whose locations and extra attributes are JSON text,
 * and converts them into DriveProfile objects. toDriveProfiles maps each bean to one profile in
 * list order, copying plain fields and parsing the JSON fields through JsonUtils. The scope and
 * timestamp list are only stored and returned.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.bean.DriveExtendedAttributesModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.database.DriveProfile;

import java.util.ArrayList;
import java.util.List;

public class QueryDriveRecordResponse extends BaseResponse {

    private String drive_query_scope;
    private List<DriveRecordBean> sf_drive_list;
    private List<Long> driveDistributionsTimestamps;

    public List<Long> getDriveDistributionsTimestamps() {
        return driveDistributionsTimestamps;
    }

    public void setDriveDistributionsTimestamps(List<Long> driveDistributionsTimestamps) {
        this.driveDistributionsTimestamps = driveDistributionsTimestamps;
    }

    public String getDriveQueryScope() {
        return drive_query_scope;
    }

    public void setDriveQueryScope(String scope) {
        this.drive_query_scope = scope;
    }

    public List<DriveRecordBean> getDriveRecordList() {
        return sf_drive_list;
    }

    public void setDriveRecordList(List<DriveRecordBean> driveRecordList) {
        this.sf_drive_list = driveRecordList;
    }


    /**
     * Always returns a new list, which is empty when the record list is null or empty, so callers
     * never receive null.
     */
    public List<DriveProfile> toDriveProfiles() {
        List<DriveProfile> profileList = new ArrayList<>();
        if (sf_drive_list != null && sf_drive_list.size() > 0) {
            for (DriveRecordBean driveRecordBean : sf_drive_list) {
                DriveProfile driveProfile = new DriveProfile();
                driveProfile.setId(driveRecordBean.getId());
                driveProfile.setObjectId(driveRecordBean.getObjectId());
                driveProfile.setSubCategory(driveRecordBean.getSubCategory());
                driveProfile.setDetails(driveRecordBean.getDetails());
                // String.valueOf turns tolls and parking into text, so a numeric 3 becomes "3".
                driveProfile.setTolls(String.valueOf(driveRecordBean.getTolls()));
                driveProfile.setParking(String.valueOf((driveRecordBean.getParking())));
                driveProfile.setCategory(driveRecordBean.getCategory());
                driveProfile.setMileage(driveRecordBean.getMileage());
                driveProfile.setAutoCreate(driveRecordBean.getAutoCreate());
                driveProfile.setCreateTime(driveRecordBean.getCreateTime());
                // The profile's update time comes from the bean's last-update value.
                driveProfile.setUpdateTime(driveRecordBean.getLastUpdate());
                // Every profile built here gets type 1, whatever the bean holds.
                driveProfile.setType(1);
                // Start, destination and extended attributes are each parsed from JSON text into a
                // single model, while steps is parsed as a list.
                DriveLocationModel start = JsonUtils.fromJson(driveRecordBean.getStart(), DriveLocationModel.class);
                DriveLocationModel destination = JsonUtils.fromJson(driveRecordBean.getDestination(), DriveLocationModel.class);
                DriveExtendedAttributesModel extendedAttributes = JsonUtils.fromJson(driveRecordBean.getExtendedAttributes(), DriveExtendedAttributesModel.class);
                List<DriveLocationModel> steps = JsonUtils.fromJsonList(driveRecordBean.getSteps(), DriveLocationModel.class);
                driveProfile.setExtendedAttributes(extendedAttributes);
                driveProfile.setStart(start);
                driveProfile.setDestination(destination);
                driveProfile.setSteps(steps);
                profileList.add(driveProfile);

            }
        }
        return profileList;
    }
}
