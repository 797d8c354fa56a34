/*
 * Holds rider data that Gson fills from JSON and that can be passed between Android components as
 * a Parcelable or through Java serialization. The Parcel constructor must read the fields in
 * exactly the order that writeToParcel writes them: coordinatesValid, image, latitude, longitude,
 * name, name text, phone, phone text, status, deliveries text, rating and description. Rating is
 * the only field with a setter, and every other field is read-only after construction.
 */
package com.zomato.crystal.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rider implements Parcelable, Serializable {
    /**
     * Android uses CREATOR to rebuild a Rider from a Parcel or to allocate an array of them.
     */
    public static final Creator<Rider> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Rider(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Rider[size];
        }
    };
    @Expose
    @SerializedName("coordinates_valid")
    private long mCoordinatesValid;
    @Expose
    @SerializedName("image")
    private String mImage;
    @Expose
    @SerializedName("latitude")
    private double mLatitude;
    @Expose
    @SerializedName("longitude")
    private double mLongitude;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("name_display_text")
    private String mNameDisplayText;
    @Expose
    @SerializedName("phone")
    private String mPhone;
    @Expose
    @SerializedName("phone_display_text")
    private String mPhoneDisplayText;
    @Expose
    @SerializedName("status")
    private String mStatus;
    @Expose
    @SerializedName("deliveries_display_text")
    private String deliveriesDisplayText;
    @Expose
    @SerializedName("rating")
    private int rating;

    public long getCoordinatesValid() {
        return this.mCoordinatesValid;
    }

    public String getDeliveriesDisplayText() {
        return this.deliveriesDisplayText;
    }

    public String getImage() {
        return this.mImage;
    }

    public double getLatitude() {
        return this.mLatitude;
    }

    public double getLongitude() {
        return this.mLongitude;
    }

    public String getName() {
        return this.mName;
    }

    public String getNameDisplayText() {
        return this.mNameDisplayText;
    }

    public String getPhone() {
        return this.mPhone;
    }

    public String getPhoneDisplayText() {
        return this.mPhoneDisplayText;
    }

    public int getRating() {
        return this.rating;
    }

    public String getStatus() {
        return this.mStatus;
    }

    /**
     * The output includes neither deliveriesDisplayText, rating nor mDescription, and a string
     * field that is unset prints as null inside its quotes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Rider{mCoordinatesValid=");
        sb.append(this.mCoordinatesValid);
        sb.append(", mImage='");
        sb.append(this.mImage);
        sb.append('\'');
        sb.append(", mLatitude=");
        sb.append(this.mLatitude);
        sb.append(", mLongitude=");
        sb.append(this.mLongitude);
        sb.append(", mName='");
        sb.append(this.mName);
        sb.append('\'');
        sb.append(", mNameDisplayText='");
        sb.append(this.mNameDisplayText);
        sb.append('\'');
        sb.append(", mPhone='");
        sb.append(this.mPhone);
        sb.append('\'');
        sb.append(", mPhoneDisplayText='");
        sb.append(this.mPhoneDisplayText);
        sb.append('\'');
        sb.append(", mStatus='");
        sb.append(this.mStatus);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // The method returns 0 because no file descriptors are written.
        return 0;
    }

    public void setRating(int n) {
        this.rating = n;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // A Parcel stores values without names, so this sequence must match the Parcel constructor
        // field for field, and a new field has to go at the same position in both methods.
        parcel.writeLong(this.mCoordinatesValid);
        parcel.writeString(this.mImage);
        parcel.writeDouble(this.mLatitude);
        parcel.writeDouble(this.mLongitude);
        parcel.writeString(this.mName);
        parcel.writeString(this.mNameDisplayText);
        parcel.writeString(this.mPhone);
        parcel.writeString(this.mPhoneDisplayText);
        parcel.writeString(this.mStatus);
        parcel.writeString(this.deliveriesDisplayText);
        parcel.writeInt(this.rating);
        parcel.writeString(this.mDescription);
    }

    /**
     * Each read uses the typed call that matches its write, readLong for coordinatesValid and
     * readInt for rating, because one mismatch would shift every later value.
     */
    public Rider(Parcel parcel) {
        this.mCoordinatesValid = parcel.readLong();
        this.mImage = parcel.readString();
        this.mLatitude = parcel.readDouble();
        this.mLongitude = parcel.readDouble();
        this.mName = parcel.readString();
        this.mNameDisplayText = parcel.readString();
        this.mPhone = parcel.readString();
        this.mPhoneDisplayText = parcel.readString();
        this.mStatus = parcel.readString();
        this.deliveriesDisplayText = parcel.readString();
        this.rating = parcel.readInt();
        // The description is read last because writeToParcel writes it last, after the rating.
        this.mDescription = parcel.readString();
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * This field is declared after the methods but is mapped by Gson and parcelled like the
     * others.
     */
    @Expose
    @SerializedName("description")
    private String mDescription;

    /**
     * Every string stays null and every number zero, and latitude and longitude are set to 0
     * explicitly even though the fields already default to that value.
     */
    public Rider() {
        mLatitude = 0;
        mLongitude = 0;
    }

}
