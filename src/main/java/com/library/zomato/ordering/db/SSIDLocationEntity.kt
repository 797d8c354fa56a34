/*
 * Room row for the location table, keyed by an SSID string, holding an optional location whose
 * coordinates and last-used time may each be null.
 */
package com.library.zomato.ordering.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "location")
data class SSIDLocationEntity(
    @PrimaryKey
    val ssid : String,
    val location : LocationData?
) {
    /**
     * lastUsedAt holds epoch milliseconds once SSIDLocationWrapper stamps it and stays null until
     * then.
     */
    data class LocationData(
        @SerializedName("latitude")
        @Expose
        val latitude : Double? ,
        @SerializedName("longitude")
        @Expose
        val longitude: Double?,
        @SerializedName("last_used_at")
        @Expose
        val lastUsedAt: Long? = null
    ) : Serializable
}
