package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Action that opens the save-to-collection sheet for a restaurant: the sheet loads its page for
 * resId (sent with source), and successAction runs once the restaurant is saved.
 */
data class SaveBookmarkCollectionModalData(
    @SerializedName("res_id") @Expose val resId: String? = null,
    @SerializedName("source") @Expose val source: String? = null,
    @SerializedName("size") @Expose val size: String? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : ActionData, Serializable
