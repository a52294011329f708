/*
 * Holds a status code and a list of case records for places, each with coordinates, location
 * names, confirmed, death and recovered counts, an update time, a mapping name and a distance. The
 * outer class does not extend BaseResponse and exposes public fields, so none of success()'s
 * handling applies. Each record implements Parcelable so it can be written to and read from an
 * Android Parcel.
 */
package com.zenmebex.base_model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CovidResponse {


    public int status_code;
    public List<NcovListDTO> ncov_list;

    public static class NcovListDTO implements Parcelable {

        public double latitude;
        public double longitude;
        public int id;
        public String type;
        public String name;
        public String country;
        public String state;
        public String city;
        public int confirmed;
        public int deaths;
        public int recovered;
        public String last_updated;
        public String mappingName;
        public double distance;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: two doubles, an int,
         * five strings, three ints, two strings, a double; adding or moving a field here without
         * the same change there misreads every later value.
         */
        protected NcovListDTO(Parcel in) {
            latitude = in.readDouble();
            longitude = in.readDouble();
            id = in.readInt();
            type = in.readString();
            name = in.readString();
            country = in.readString();
            state = in.readString();
            city = in.readString();
            confirmed = in.readInt();
            deaths = in.readInt();
            recovered = in.readInt();
            last_updated = in.readString();
            mappingName = in.readString();
            distance = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeInt(id);
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(country);
            dest.writeString(state);
            dest.writeString(city);
            dest.writeInt(confirmed);
            dest.writeInt(deaths);
            dest.writeInt(recovered);
            dest.writeString(last_updated);
            dest.writeString(mappingName);
            dest.writeDouble(distance);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NcovListDTO> CREATOR = new Creator<NcovListDTO>() {
            @Override
            public NcovListDTO createFromParcel(Parcel in) {
                return new NcovListDTO(in);
            }

            @Override
            public NcovListDTO[] newArray(int size) {
                return new NcovListDTO[size];
            }
        };
    }
}
