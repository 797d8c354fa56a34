/*
 * Gson-mapped list item for the promo input row, holding an optional hint text and an optional
 * character limit.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class PromoInputData(
    @SerializedName("placeHolderText")
    @Expose
    val placeHolderText: String? = null,
    @SerializedName("maxCharLimit")
    @Expose
    val maxCharLimit: Int? = null
) : UniversalRvData
