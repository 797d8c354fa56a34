/*
 * Carries a status string, a message and a ZomatoLocation read from JSON; all three fields are
 * mutable and start null.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

class SaveLocationResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Filled from the "location_data" key, not "location".
     */
    @SerializedName("location_data")
    @Expose
    var location: ZomatoLocation? = null
}
