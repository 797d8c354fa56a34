package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.IReviewSectionItem

/**
 * Generics implementation for multiple view types of section items
 *
 */
open class ReviewSectionSingleItemData<TYPE : IReviewSectionItem?> : BaseReviewSectionItemData() {
    // UI Data for each section item
    @Expose
    @SerializedName("data")
    private var data: TYPE? = null

    /**
     * The runtime class of this value follows the TypeToken the deserializer chose for the
     * section's "type".
     */
    fun getData(): TYPE? {
        return data
    }

    fun setData(data: TYPE?) {
        this.data = data
    }
}
