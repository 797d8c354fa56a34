/*
 * Holds one menu item's tracking fields, each a String that Gson reads from and writes to the
 * snake_case keys shown.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FowRailTrackItem(
        @SerializedName("catalogue_id") @Expose val catalogueId: String,
        @SerializedName("item_price") @Expose val itemPrice: String,
        @SerializedName("item_name") @Expose val itemName: String,
        @SerializedName("item_primary_category") @Expose val itemCategory: String,
        @SerializedName("item_ratings") @Expose val rating: String,
        @SerializedName("with_image") @Expose val withImage: String
) : Serializable
