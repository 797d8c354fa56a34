/*
 * Gson-mapped styling for a navigation search bar: title text, background colour, border and
 * corner radius. All are nullable and null by default.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, so it carries whatever that base class declares along with these four
 * properties.
 */
data class NavSearchConfig(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_data") @Expose val border: Border? = null,
        @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null
) : BaseTrackingData() {
    /**
     * Lists only the four constructor properties. Anything inherited from BaseTrackingData is left
     * out of the string.
     */
    override fun toString(): String {
        return "NavSearchConfig(titleData=$titleData, bgColor=$bgColor, border=$border, cornerRadius=$cornerRadius)"
    }
}
