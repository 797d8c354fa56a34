/*
 * Parses a status string and its aod_data payload.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CrystalStatusData(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("aod_data")
    @Expose
    val aodData: AodData?
) : Serializable {

    /**
     * Wraps the status in a "response" JSON object, so the payload is parsed one level down.
     */
    class Container(
        @SerializedName("response")
        @Expose
        val response: CrystalStatusData?
    ) : Serializable
}
