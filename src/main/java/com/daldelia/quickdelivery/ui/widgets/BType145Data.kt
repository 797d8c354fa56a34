/*
 * Maps a widget's title, subtitle and WidgetConfig from JSON, and the result serves as both
 * BaseWidgetData and UniversalRvData.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BType145Data(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("widget_config") val widgetConfig: WidgetConfig?
) : BaseWidgetData(), UniversalRvData
