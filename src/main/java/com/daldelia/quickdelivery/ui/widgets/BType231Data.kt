/*
 * Gson-mapped widget model pairing a trait string with a list of ProductBuyMoreOption entries.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so BType231Data() needs no arguments.
 */
data class BType231Data(
    @SerializedName("trait")
    @Expose
    val trait: String? = null,
    @SerializedName("options")
    @Expose
    val options: List<ProductBuyMoreOption>? = null
) : BaseWidgetData()
