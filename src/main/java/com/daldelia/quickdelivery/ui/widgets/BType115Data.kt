/*
 * Holds a heading and sub-heading as TextData, plus an address call-to-action text and an icon
 * string, parsed from JSON through Gson key names.
 */
package com.daldelia.quickdelivery.ui.widgets

import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Each field is optional with a null default, so a payload with none of these keys still yields an
 * instance.
 */
@Keep
data class BType115Data(

    @SerializedName("heading")
    @Expose
    val heading: TextData? = null,

    @SerializedName("sub_heading")
    @Expose
    val subHeading: TextData? = null,

    @SerializedName("address_cta_text")
    @Expose
    val addressCtaText: String? = null,

    @SerializedName("address_icon")
    @Expose
    val addressIcon: String? = null,
) : BaseWidgetData()
