/*
 * Holds a latitude and longitude pair that Gson fills from JSON and that Android can pass between
 * components as a Parcelable.
 */
package com.zomato.crystal.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location implements Parcelable {

    /**
     * Android looks up CREATOR to rebuild a Location from a Parcel, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<Location> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Location(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Location[size];
        }
    };
    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    /**
     * The doubles are read in the same order that writeToParcel writes them, latitude first and
     * then longitude, and swapping either side would swap the coordinates.
     */
    public Location(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
