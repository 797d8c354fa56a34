/*
 * Describes one snippet made of two nested payloads: a top container parsed as type-14 image-text
 * data and a bottom container parsed as type-38 data, along with its primary and secondary click
 * actions. Gson fills the four annotated properties. The last three vars have no JSON key and can
 * be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. The generated
 * equals and copy include the three state vars, so two instances that differ only in
 * shouldShowRatingView compare unequal.
 */
data class ImageTextSnippetDataType36(
    @SerializedName("top_container")
    @Expose
    val topContainer: ImageTextSnippetDataType14? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ImageTextSnippetDataType38? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var subTitle4Visibility: Int? = null,
    var shouldShowRatingView: Boolean = false,
    var longestTitleText: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker
