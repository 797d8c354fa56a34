/*
 * Lists the tour kinds a TourData id can name; Gson maps each JSON string in @SerializedName to
 * its constant, and reads an unknown string as null.
 */
package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class TourType {

    @SerializedName("ofse_tour")
    @Expose
    OFSE_TOUR,

    @SerializedName("otof_tour")
    @Expose
    OTOF_TOUR,

    @SerializedName("priority_delivery_tour")
    @Expose
    PRIORITY_DELIVERY_TOUR,

    @SerializedName("instruction_v3")
    @Expose
    DELIVERY_INSTRUCTION_TOUR
}
