/*
 * Holds one menu item's id, rank, filter flag and match details as a Serializable value read
 * through Gson.
 */
package com.library.zomato.ordering.menucart.models.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor; itemId starts as
 * an empty string but may still be null, and wordName maps to the match_word key.
 */
data class MenuItemMiniModel(
        @Expose
        @SerializedName("item_id")
        val itemId: String? = "",

        @Expose
        @SerializedName("rank")
        val rank: Int = 0,

        @Expose
        @SerializedName("is_valid_for_filter")
        val isValidForFilter: Boolean = true,

        @Expose
        @SerializedName("match_type")
        val matchType: String? = null,

        @Expose
        @SerializedName("match_word")
        val wordName: String? = null

) : Serializable
