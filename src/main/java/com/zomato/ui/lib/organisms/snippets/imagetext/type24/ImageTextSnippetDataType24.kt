/*
 * Gson model for image-text snippet type 24, which carries only a click action and an id.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * id is a var and can be changed after parsing. ImageTextSnippetType24Actions makes the card
 * clickable only when clickAction is non-null.
 */
data class ImageTextSnippetDataType24(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose var id: String? = null
) : BaseSnippetData(), UniversalRvData
