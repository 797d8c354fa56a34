/*
 * Serializable Gson model of a tip response: status and message strings plus nested runnr_tip and
 * rider_details objects, each null when absent.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr.RiderDetails
import java.io.Serializable

/**
 * status and message are var, so callers can overwrite them after parsing; the nested objects are
 * read-only.
 */
data class TipsCartResponse(
        @SerializedName("status")
        @Expose
        var status: String? = null,
        @SerializedName("message")
        @Expose
        var message: String? = null,

        @SerializedName("runnr_tip")
        @Expose
        val runnerTip: RunnerTip? = null,

        @SerializedName("rider_details")
        @Expose
        val riderDetails: RiderDetails? = null
) : Serializable
