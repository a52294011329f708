package com.zenmebex.base_model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of familysafe/getusergraph: who sent an invite code, as what, and with which permission
 * bits.
 */
public class UserGraphResponse extends BaseResponse {
    private UserCareGraphActionInfoBean user_care_graph_action_info;

    public UserCareGraphActionInfoBean getUserCareGraphActionInfo() {
        return user_care_graph_action_info;
    }

    /**
     * Handed to the accept-invite screen in a Bundle, so it is Parcelable.
     */
    public static class UserCareGraphActionInfoBean implements Parcelable {
        private String verification_code;
        private String guardian_account_name;
        private String avatar;
        private int classify;
        private int permission;

        public String getVerificationCode() {
            return verification_code;
        }

        public String getGuardianAccountName() {
            return guardian_account_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getClassify() {
            return classify;
        }

        public int getPermission() {
            return permission;
        }

        protected UserCareGraphActionInfoBean(Parcel in) {
            verification_code = in.readString();
            guardian_account_name = in.readString();
            avatar = in.readString();
            classify = in.readInt();
            permission = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(verification_code);
            dest.writeString(guardian_account_name);
            dest.writeString(avatar);
            dest.writeInt(classify);
            dest.writeInt(permission);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserCareGraphActionInfoBean> CREATOR = new Creator<UserCareGraphActionInfoBean>() {
            @Override
            public UserCareGraphActionInfoBean createFromParcel(Parcel source) {
                return new UserCareGraphActionInfoBean(source);
            }

            @Override
            public UserCareGraphActionInfoBean[] newArray(int size) {
                return new UserCareGraphActionInfoBean[size];
            }
        };
    }
}
