/*
 * Wraps the available_filters section of a response; Gson fills it by reflection despite the
 * private setter.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.FilterResponse

open class FilterResponseContainer {
    @SerializedName("available_filters")
    @Expose
    var availableFilters: FilterResponse? = null
        private set
}
