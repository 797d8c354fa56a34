/*
 * Gson model of a snippet with only an id, a click action and a progressive image;
 * V2ImageTextSnippetType18Actions binds it, and it serves as a recycler row and a
 * ProgressiveImageProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.zomato.ui.lib.utils.ProgressiveImageProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * id and progressiveImageData override members of the supertypes.
 */
data class V2ImageTextSnippetDataType17(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("progressive_image") @Expose override val progressiveImageData: ProgressiveImageData? = null
) : BaseSnippetData(), UniversalRvData, ProgressiveImageProvider
