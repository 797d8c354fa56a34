package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * What a plan widget does in one state: the entry of state_config for that state.
 */
data class PlanSnippetDataType3(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
