package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class V2ImageTextSnippetDataType34BottomContainer(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
