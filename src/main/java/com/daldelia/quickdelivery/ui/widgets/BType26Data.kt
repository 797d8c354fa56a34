/*
 * Holds the parsed JSON for a widget with a title, a subtitle and an icon URL, where both texts
 * share the nested HeaderText type.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType26Data(

    @SerializedName("title")
    @Expose
    val title: HeaderText?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: HeaderText?,

    @SerializedName("icon_url")
    @Expose
    val iconUrl: String?

) : BaseWidgetData() {
    /**
     * Text with its color name and color variation strings, all nullable and without defaults.
     */
    data class HeaderText(
        @SerializedName("text")
        @Expose
        val text: String?,

        @SerializedName("color_name")
        @Expose
        val colorName: String?,

        @SerializedName("color_variation")
        @Expose
        val colorVariation: String?
    )
}
