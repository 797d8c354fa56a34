package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action "remove_from_collection": takes the restaurant (resId) out of the listed collections (removedCollections).
 */
class RemoveFromCollectionActionData(
    @SerializedName("res_id") @Expose val resId: String? = null,
    @SerializedName("removed_collections") @Expose val removedCollections: String? = null
) : ActionData, Serializable
