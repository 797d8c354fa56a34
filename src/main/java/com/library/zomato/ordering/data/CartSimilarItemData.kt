/*
 * Gson model for one cart item together with a list of suggested alternative items.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * itemDetails and suggestions both reuse OutOfStockItemData.OosItem, and suggestions is read from
 * "recommended_items"; isSelected stays null when absent.
 */
data class CartSimilarItemData(
    @Expose @SerializedName("is_selected") val isSelected : Boolean? = null,
    @Expose @SerializedName("item_details") val itemDetails : OutOfStockItemData.OosItem? = null,
    @Expose @SerializedName("recommended_items") val suggestions : List<OutOfStockItemData.OosItem>? = null,
    @Expose @SerializedName("error_data") val errorData : RecommendationErrorData? = null,
) : Serializable
