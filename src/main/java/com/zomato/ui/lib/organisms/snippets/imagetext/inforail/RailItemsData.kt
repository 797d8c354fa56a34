/*
 * Gson model of one rail item: its media, its click action and a mutable played-once flag. It is
 * Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * position is declared in the body, so equals, hashCode, copy and toString ignore it.
 * Int.MIN_VALUE marks an item whose index has not been set.
 */
data class RailItemsData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_played_once") @Expose var isPlayedOnce: Boolean = false,
    @SerializedName("media") @Expose val media: Media? = null
) : UniversalRvData, Serializable {
    // The item's index in its rail, set by the curator.
    var position: Int = Int.MIN_VALUE
}
