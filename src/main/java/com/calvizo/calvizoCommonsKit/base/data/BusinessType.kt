/*
 * Maps the JSON value o2 to DELIVERY and takeaway to TAKEAWAY, and Gson reads any other string as
 * null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
enum class BusinessType {
    @SerializedName("o2")
    @Expose
    DELIVERY,

    @SerializedName("takeaway")
    @Expose
    TAKEAWAY
}
