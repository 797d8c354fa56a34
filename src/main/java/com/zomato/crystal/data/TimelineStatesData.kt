/*
 * Pairs an identifier with its TimelineStateData, forming one entry of the states list in
 * TimelineDataV2.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * id implements Identifiable, so entries can be matched by identifier. Both fields may be null.
 */
data class TimelineStatesData(
    @Expose
    @SerializedName("identifier")
    override val id: String? = null,
    @Expose
    @SerializedName("data")
    val stateData: TimelineStateData? = null
) : Serializable, Identifiable
