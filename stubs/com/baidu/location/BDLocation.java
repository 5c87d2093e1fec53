/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves:
 * a located position (coordinates and address) that travels in an Intent as a Parcelable.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    private double mLatitude;
    private double mLongitude;
    private Address mAddress = new Address(null, null, null);

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mAddress = new Address(in.readString(), in.readString(), in.readString());
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /**
     * 不为 null；未设置时各字段为 null
     */
    public Address getAddress() {
        return mAddress;
    }

    public void setAddr(Address address) {
        mAddress = address;
    }

    /**
     * Only the coordinates and the three address parts are written, and the Parcel constructor
     * reads them back in this same order. The SDK's BDLocation carries more, such as the location
     * type and radius, which this stub does not have at all.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mAddress.province);
        dest.writeString(mAddress.city);
        dest.writeString(mAddress.district);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
