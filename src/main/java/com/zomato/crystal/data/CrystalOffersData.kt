/*
 * Gson-mapped offers payload: a marker, a list of offer snippets, timeline data, a pill button and
 * a config, each under its own JSON key.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a partial JSON object still parses.
 * "timeline_data" fills timelineDataV2. As a data class, two instances are equal when all five
 * fields are equal.
 */
data class CrystalOffersData(
    @SerializedName("marker_data")
    @Expose
    val markerData: MarkerData2? = null,
    @SerializedName("offers")
    @Expose
    val offers: List<SnippetResponseData>? = null,
    @SerializedName("timeline_data")
    @Expose
    val timelineDataV2: TimelineDataV2? = null,
    @SerializedName("offer_pill_button")
    @Expose
    val offerPillButton: ButtonData? = null,
    @SerializedName("config")
    @Expose
    val config: CrystalOffersConfigData? = null
) : Serializable
