/*
 * An action payload for timeline states. The JSON key "states" maps to timelineStatesData and "id"
 * maps to snippetId, so the Kotlin names differ from the wire keys. Each field stays null when its
 * key is missing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class UpdateExplorerTimelineStatesActionData(
    @Expose @SerializedName("should_hide_timer") val shouldHideTimer: Boolean? = null,
    @Expose @SerializedName("states") val timelineStatesData: List<TimelineStatesData>? = null,
    @Expose @SerializedName("id") val snippetId: String? = null
) : ActionData
