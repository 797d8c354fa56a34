/*
 * Holds the Gson-mapped settings for one image snippet: corner radius, media, click action, a
 * top-right container, a tag and a right toggle button. V2ImageTextSnippetType68View reads
 * cornerRadius, mediaContent and shouldShowImageOverlay from it. The two tracking flags are
 * returned by the tracking overrides, and currentAnimationState holds mutable animation state on
 * the data object itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData

data class V2ImageTextSnippetType68Data(
    @Expose @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose @SerializedName("media_content")
    val mediaContent: Media? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_container")
    val topRightContainer: V2ImageTextTopContainer? = null,
    @Expose @SerializedName("tag")
    val tag: TagData? = null,
    @Expose @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    var shouldShowImageOverlay: Boolean? = null,
    var disableSnippetImpressionTracking: Boolean = false,
    var disableSnippetClickTracking: Boolean = false,
) : BaseSnippetData(),
    DecorationMarker, ClickActionProvider, UniversalRvData, ResCardHighlightHolder, ResCardSnippetData {
    /**
     * Returns the mutable flag, so setting it after construction changes what the next call
     * returns.
     */
    override fun disableClickTracking(): Boolean = disableSnippetClickTracking

    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking

    override var currentAnimationState: Int = 0
}
