/*
 * Extends the shared input text model with tip limits, a right-hand button and a length cap for a
 * custom tip field.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

/**
 * Limits arrive both as bare integers and as TipLimitData objects that pair an amount with error
 * text. Every mapped field is nullable, so a missing key leaves null. isVisible has no JSON
 * annotations and defaults to false.
 */
data class ZTipInputTextData(
    @SerializedName("right_button")
    @Expose
    val rightButton: ZCustomTipButtonData? = null,
    @SerializedName("max_tip_limit")
    @Expose
    val maxTipLimit: Int? = null,
    @SerializedName("min_tip_limit")
    @Expose
    val minTipLimit: Int? = null,
    @SerializedName("max_tip_limit_data")
    @Expose
    val maxTipLimitData: TipLimitData? = null,
    @SerializedName("min_tip_limit_data")
    @Expose
    val minTipLimitData: TipLimitData? = null,
    var isVisible: Boolean = false,
    @SerializedName("max_length")
    @Expose
    val maxLength: Int? = null
) : InputTextData()
