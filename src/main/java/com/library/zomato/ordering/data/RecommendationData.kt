/*
 * Serializable Gson model for one recommendation: the item id, its menu groups and its pill tag
 * slugs.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecommendationData : Serializable {
    @SerializedName("id")
    @Expose
    var itemId: String? = null

    @SerializedName("groups")
    @Expose
    var groups: List<ZMenuGroup>? = null
        /**
         * The setter is private, so only deserialization or this class fills the groups.
         */
        private set

    @SerializedName("pill_tags")
    @Expose
    var tagSlugs: List<String>? = null
        private set
}
