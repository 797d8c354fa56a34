/*
 * Gson maps a list of story collection ids to and from the JSON key "collection_ids". The list may
 * be null.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ZStoryCollectionIdParams(
    @SerializedName("collection_ids")
    @Expose
    val collectionIds: ArrayList<String>?,
) {
    override fun toString(): String = "ZStoryCollectionIdParams(collectionIds=$collectionIds)"
}
