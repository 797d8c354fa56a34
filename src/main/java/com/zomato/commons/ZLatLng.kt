/*
 * Holds a latitude/longitude pair that is normalised once, when constructed, and can be sent
 * through a Parcel or turned into a Maps LatLng.
 */
package com.zomato.commons

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlin.math.max
import kotlin.math.min

class ZLatLng(latitude: Double, longitude: Double) : Parcelable {
    var latitude = 0.0
    var longitude = 0.0

    init {
        // Latitude is clamped, not wrapped: 95.0 becomes 90.0 and -100.0 becomes -90.0.
        this.latitude = max(-90.0, min(90.0, latitude))
        // Longitudes outside [-180, 180) are wrapped into that range: 190 gives ((10 % 360 + 360)
        // % 360) - 180 = -170, and -190 gives 170.
        this.longitude = if (longitude >= -180 && longitude < 180) {
            longitude
        } else {
            ((longitude - 180) % 360 + 360) % 360 - 180
        }
    }

    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    class ParcelCreator : Parcelable.Creator<ZLatLng> {
        override fun createFromParcel(parcel: Parcel): ZLatLng {
            // Kotlin evaluates arguments left to right, so the first double read is the latitude,
            // matching the order writeToParcel writes them in.
            return ZLatLng(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ZLatLng?> {
            return arrayOfNulls(size)
        }
    }

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZLatLng> = ParcelCreator()
    }
}
