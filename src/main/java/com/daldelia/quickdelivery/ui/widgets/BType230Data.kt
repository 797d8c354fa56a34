/*
 * Gson-mapped model for a widget whose title, subtitle and image URL may each be null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType230Data(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String?
) : BaseWidgetData()
