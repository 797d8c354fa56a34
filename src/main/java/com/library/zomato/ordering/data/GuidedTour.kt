/*
 * Gson model with a nullable show_on_tap flag that only this class can set, plus title and
 * subtitle strings that start empty.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuidedTour {

    @Expose
    @SerializedName("show_on_tap")
    var showOnTap: Boolean? = null
        private set

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("subtitle")
    var subtitle: String = ""
}
