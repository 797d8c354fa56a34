/*
 * Gson model, also Serializable, for a status and an entity's latitude and longitude; a coordinate
 * the JSON omits keeps its initial 0.0.
 */
package com.library.zomato.ordering.location.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntityLatLng : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double? = 0.0

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double? = 0.0

}
