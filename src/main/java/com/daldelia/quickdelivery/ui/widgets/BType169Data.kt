/*
 * Carries a widget payload of placeholder text and a character limit, read from camelCase keys
 * rather than snake_case.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * maxCharLimit is nullable, so a payload without it yields null, not zero.
 */
data class BType169Data(
    @SerializedName("placeHolderText")
    @Expose
    val placeHolderText: String? = null,
    @SerializedName("maxCharLimit")
    @Expose
    val maxCharLimit: Int? = null
) : BaseWidgetData()
