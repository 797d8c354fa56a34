package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.IReviewSectionItem

/**
 * Generics implementation for multiple view types of section items
 *
 */
class ReviewSectionMultipleItemData<TYPE : IReviewSectionItem?> : BaseReviewSectionItemData() {
    // UI Data for each section item
    @Expose
    @SerializedName("data")
    private var data: List<TYPE>? = null

    /**
     * Null when the JSON has no "data" key, because Gson sets the private field directly.
     */
    fun getData(): List<out TYPE>? {
        return data
    }

    fun setData(data: List<TYPE>?) {
        this.data = data
    }
}
