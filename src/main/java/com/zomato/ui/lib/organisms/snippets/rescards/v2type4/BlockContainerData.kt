/*
 * Holds a card's block content as parsed from JSON: an optional top and bottom BlockElementData, a
 * tap action and accessibility text, each read from its snake_case key and left null when that key
 * is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed

data class BlockContainerData(
    @Expose
    @SerializedName("top_container")
    val topContainer: BlockElementData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BlockElementData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("accessibility_info")
    override val contentDescription: AccessibilityVoiceOverData? = null
) : BaseTrackingData(), ContentDescribed {

    /**
     * Prints only the four constructor properties, so nothing inherited from BaseTrackingData
     * appears.
     */
    override fun toString(): String {
        return "BlockContainerData(topContainer=$topContainer, bottomContainer=$bottomContainer, clickAction=$clickAction, contentDescription=$contentDescription)"
    }
}
