package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Action data of "update_snippet_state_status": the new state of one interactive item inside a
 * snippet, and the action to run once it is applied.
 */
data class SnippetStateStatusData(
    @SerializedName("snippet_id") @Expose val snippetId: String? = null,
    @SerializedName("interactive_item_id") @Expose val interactiveItemId: String? = null,
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : Serializable
