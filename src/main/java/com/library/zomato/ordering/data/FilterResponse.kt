package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "available_filters" block of a listing response (bookmarks): the filter categories that
 * FilterData is built from. Stays an empty list when the block carries none.
 */
class FilterResponse : Serializable {
    @SerializedName("filters_data")
    @Expose
    var filtersData: ArrayList<FilterCategory> = ArrayList()
}
