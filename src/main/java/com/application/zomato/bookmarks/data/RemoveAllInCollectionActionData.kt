package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action "delete_all_in_collection": empties the collection with collectionId.
 */
class RemoveAllInCollectionActionData(
    @SerializedName("collection_id") @Expose val collectionId: String? = null
) : ActionData, Serializable
