/*
 * Holds a signup response read by Gson, where the JSON keys "section-data" and "status" fill
 * section and status, and each stays null when its key is absent.
 */
package com.application.zomato.red.planpage.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldSignupData(
        @SerializedName("section-data")
        @Expose
        var section: Sections? = null,
        @SerializedName("status")
        @Expose
        var status: String? = null): Serializable
