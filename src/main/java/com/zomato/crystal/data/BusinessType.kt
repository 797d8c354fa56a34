/*
 * Enum that Gson reads from strings: "o2" maps to DELIVERY and "takeaway" maps to TAKEAWAY.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class BusinessType {
    @SerializedName("o2")
    @Expose
    DELIVERY,
    @SerializedName("takeaway")
    @Expose
    TAKEAWAY
}
