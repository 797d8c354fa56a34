/*
 * Carries SearchData filter info and a FilterObject button state as an ActionData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The modal_config key fills filterButtonState; isTracked has no JSON annotations, starts false
 * and can be changed later.
 */
data class FilterActionData(
    @SerializedName("filter_info")
    @Expose
    val filterInfo : SearchData.FilterInfo? = null,
    @SerializedName("modal_config")
    @Expose
    val filterButtonState: FilterObject.FilterButtonState? = null,
    var isTracked : Boolean = false
) : ActionData
