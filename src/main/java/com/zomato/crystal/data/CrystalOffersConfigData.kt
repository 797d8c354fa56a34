/*
 * Gson-mapped config for the offers section that holds one optional shimmer count.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * shimmerMaxCount stays null when "shimmer_max_count" is absent. No fallback number is set here.
 */
data class CrystalOffersConfigData(
    @SerializedName("shimmer_max_count")
    @Expose
    val shimmerMaxCount: Int? = null
) : Serializable
