package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Image-text snippet v2 type 43: a tappable card whose tap runs [clickAction].
 */
data class V2ImageTextSnippetDataType43(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData
