/*
 * Holds the parsed JSON for the title-only image-text card of type 41, bound by
 * ImageTextType41Snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both titleMinLines and titleData are var, so they can be changed after parsing; titleMinLines is
 * 0 when the key is absent.
 */
data class ImageTextSnippetDataType41(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title_min_lines") @Expose var titleMinLines: Int = 0,
    @SerializedName("title") @Expose var titleData: TextData? = null
) : BaseSnippetData(), UniversalRvData
