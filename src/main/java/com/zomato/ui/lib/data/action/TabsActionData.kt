package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Per-tab actions: the page runs the clickAction of the first entry whose tabIds hold the selected
 * tab's id.
 */
data class TabsActionData(
    @SerializedName("tabs") @Expose val tabs: List<TabAction>? = null
) : ActionData {

    data class TabAction(
        @SerializedName("tab_ids") @Expose val tabIds: List<String>? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : java.io.Serializable
}
