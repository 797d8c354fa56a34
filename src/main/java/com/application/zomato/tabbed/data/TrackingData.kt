/*
 * Passes a trigger identifier, a trigger page and an optional count between Android components as
 * a Parcelable.
 */
package com.application.zomato.tabbed.data

import android.os.Parcel
import android.os.Parcelable

class TrackingData(
    @JvmField val triggerIdentifier: String,
    @JvmField val triggerPage: String,
    @JvmField val triggerCount: Int? = null,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; writeValue keeps a null count as
     * null, which the as? Int cast passes through.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(triggerIdentifier)
        parcel.writeString(triggerPage)
        parcel.writeValue(triggerCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static field it uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TrackingData> {
        override fun createFromParcel(parcel: Parcel): TrackingData {
            return TrackingData(parcel)
        }

        override fun newArray(size: Int): Array<TrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
