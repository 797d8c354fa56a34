/*
 * Models an aerobar API payload, with an optional display cap and item list, plus nested
 * impression/tap parameters and CTA flags.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Callers must pass aerobarType, while maxToShow and aerobarItems default to null.
 */
data class AeroBarApiDataV2(
    @Expose
    @SerializedName("aerobar_type") val aerobarType: String?,
    @Expose
    @SerializedName("max_to_show") val maxToShow: Int? = null,
    @Expose
    @SerializedName("items") val aerobarItems: ArrayList<AerobarItem>? = null
) : Serializable {
    data class Parameters(
        @Expose
        @SerializedName("impression") val impression: Long? = null,
        @Expose
        @SerializedName("tap") val tap: Long? = null
    ) : Serializable

    /**
     * Each flag is a nullable Boolean, so a missing key reads as null, not false.
     */
    data class CTAFlagData(
        @Expose
        @SerializedName("persist_on_tap") val persistOnTap: Boolean? = null,
        @Expose
        @SerializedName("ignore_cooldown") val ignoreOnCoolDown: Boolean? = null,
        @Expose
        @SerializedName("ignore_max_count") val ignoreMaxCount: Boolean? = null
    ) : Serializable
}
