/*
 * Carries cache settings read by Gson, each null when absent; only maxCount is a var that callers
 * can reassign.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartCacheConfig(
    @SerializedName("debounce_time") @Expose val debounceTime: Long? = null,
    @SerializedName("ttl") @Expose val ttl: Long? = null,
    @SerializedName("max_count") @Expose var maxCount: Int? = null
) : Serializable {

    /**
     * Matches the default data-class format, listing all three fields.
     */
    override fun toString(): String {
        return "CartCacheConfig(debounceTime=$debounceTime, ttl=$ttl, maxCount=$maxCount)"
    }
}
