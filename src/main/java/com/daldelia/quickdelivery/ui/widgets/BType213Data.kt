/*
 * Holds a widget payload of three optional strings, title, subtitle and value, each read from the
 * JSON key of the same name.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null.
 */
data class BType213Data(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("value") val value: String? = null
) : BaseWidgetData()
