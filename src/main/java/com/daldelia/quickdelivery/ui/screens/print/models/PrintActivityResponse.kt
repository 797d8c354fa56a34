/*
 * Maps a print screen response from JSON with Gson: an optional layout name, a list of widget
 * models typed on BaseWidgetData, and a nested ProductConfig.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

/**
 * Every field is nullable, so a body missing any key still parses, and callers must null-check
 * before use.
 */
data class PrintActivityResponse(
    @SerializedName("layout_name")
    @Expose
    val layoutName: String?,
    @SerializedName("objects")
    @Expose
    val objects: List<WidgetModel<BaseWidgetData>>?,
    @SerializedName("product_config")
    @Expose
    val productConfig: ProductConfig?,
) : Serializable
