package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action "remove_collection": deletes the collection with collectionId.
 */
class RemoveCollectionActionData(
    @SerializedName("collection_id") @Expose val collectionId: String? = null
) : ActionData, Serializable
