/*
 * Gson model of an aerobar's title, subtitle, state and id for tracking, plus a nested
 * right-container model; every field is nullable and defaults to null, so missing JSON keys leave
 * it unset.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class AerobarTrackingData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("state")
    val state: String? = null,
    @Expose
    @SerializedName("aerobar_id")
    val aerobarId: String? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainer? = null,
) : Serializable {
    /**
     * Unlike the outer class, this extends BaseTrackingData, so it can be passed wherever that
     * base type is expected.
     */
    data class RightContainer(
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String? = null
    ): BaseTrackingData()
}
