package com.zomato.ui.lib.organisms.snippets.promo.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.AutoScrollable

/**
 * Rail settings of the type 4 promo carousel: whether it scrolls by itself and how long each
 * page stays.
 */
data class PromoRailType4Data(
    @Expose @SerializedName("scroll_duration") val autoScrollDuration: Double? = null,
    @Expose @SerializedName("should_auto_scroll") override val shouldAutoScroll: Boolean? = null
) : AutoScrollable
