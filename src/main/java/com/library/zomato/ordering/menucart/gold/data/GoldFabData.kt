/*
 * Carries a tag, a click action and a linear progress bar, each read from a JSON key, plus an
 * integer source.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

/**
 * source has no default and no Gson annotations, so every caller must supply it.
 */
data class GoldFabData(
    @Expose @SerializedName("tag") val titleData: TagData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("progress_bar_linear") val progressBarData: ProgressBarData? = null,
    var source: Int
)
