/*
 * Two presentation modes, each bound by Gson to a JSON string; any other string deserializes to
 * null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class RecommendedPresentationMode() {

    @SerializedName("individual_rail")
    @Expose
    INDIVIDUAL_RAIL,

    @SerializedName("bottom_sheet")
    @Expose
    BOTTOM_SHEET
}
