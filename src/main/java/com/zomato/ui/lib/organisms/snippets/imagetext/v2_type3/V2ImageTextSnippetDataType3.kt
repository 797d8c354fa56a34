package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType3(
    @SerializedName("click_action") @Expose var actionitemData: ActionItemData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null
) : BaseSnippetData(), UniversalRvData
