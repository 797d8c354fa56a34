/*
 * Add-on recommendation payload holding recommended item lists, a default footer button and a
 * display count; the first two have private setters, so Gson fills them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class AddOnRecommendationData : Serializable {
    @Expose
    @SerializedName("items")
    var recommendedItems: List<RecommendedItemsList>? = null
        private set
    @Expose
    @SerializedName("flat_item_footer_default_text")
    var flatItemFooterDefaultButton: ButtonData? = null
        private set
    /**
     * Starts at 0 but is nullable, so readers must still handle null.
     */
    @Expose
    @SerializedName("recommend_display_count_for_flat_item")
    val addOnRecommendDisplayCountForNonCustItem: Int? = 0
}
