package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Turns auto-scroll on or off for the carousel whose id equals snippetId.
 */
data class ToggleCarouselAutoScrollData(
    @SerializedName("snippet_id") @Expose val snippetId: String? = null,
    @SerializedName("auto_scroll") @Expose val autoScroll: Boolean? = null
) : ActionData
