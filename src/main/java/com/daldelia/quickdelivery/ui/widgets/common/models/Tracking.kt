/*
 * Carries the widget_meta object for a widget; the field is a var, so it can be replaced after
 * parsing.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tracking(
    @Expose
    @SerializedName("widget_meta")
    var widgetMeta: WidgetMeta? = null
) : Serializable
