/*
 * Bottom bar of a story, holding a title, an alternate title, an icon and a click action. All are
 * nullable and read by Gson from the keys named below.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ZStoryBottomContainer(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("alt_title")
    val altTitle: TextData? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
) : BaseTrackingData(),
    ClickActionProvider {
    /**
     * The hand-written toString omits the tracking data inherited from BaseTrackingData.
     */
    override fun toString(): String =
        "ZStoryBottomContainer(title=$title, altTitle=$altTitle, icon=$icon, clickAction=$clickAction)"
}
