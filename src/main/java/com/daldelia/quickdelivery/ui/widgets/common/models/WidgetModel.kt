/*
 * Describes one widget node parsed from JSON: a numeric type, a typed payload, optional child
 * widgets, and layout, tracking and action settings. Parsing goes through the custom deserializer
 * named on the class, and the companion keys name each JSON field. Because DATA is declared out, a
 * model of any BaseWidgetData subtype can sit in a list of WidgetModel<BaseWidgetData>, which is
 * how objects holds children.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.WidgetModelJsonDeserializer

/**
 * Gson hands this type to the named deserializer instead of building it by reflection.
 */
@JsonAdapter(WidgetModelJsonDeserializer::class)
data class WidgetModel<out DATA : BaseWidgetData>(
    @Expose
    @SerializedName(TYPE)
    val type: Int? = null,

    @Expose
    @SerializedName(DATA)
    val data: DATA? = null,

    @Expose
    @SerializedName(OBJECTS)
    val objects: List<WidgetModel<BaseWidgetData>>? = null,

    @Expose
    @SerializedName(GRID_SPAN)
    val gridSpan: Int? = 12,

    @Expose
    @SerializedName(HEADER_CONFIG)
    val headerConfig: HeaderConfig? = null,

    @Expose
    @SerializedName(LAYOUT_CONFIG)
    val layoutConfig: LayoutConfig? = null,

    @Expose
    @SerializedName(TRACKING)
    val tracking: Tracking? = null,

    @Expose
    @SerializedName(ACTION)
    val action: Action? = null,

    @Expose
    @SerializedName(META)
    val meta: BaseWidgetMeta? = null,

    @Expose
    @SerializedName(ACTIONS)
    val actions: List<CalvizoGenericActionData>? = null,

    @Expose
    @SerializedName(TRIGGER_ACTIONS)
    val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null
) : BaseWidgetModel() {
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
        const val OBJECTS = "objects"
        const val GRID_SPAN = "grid_span"
        const val HEADER_CONFIG = "header_config"
        const val LAYOUT_CONFIG = "layout_config"
        const val TRACKING = "tracking"
        const val ACTION = "action"
        const val META = "meta"
        const val ACTIONS = "actions"
        const val TRIGGER_ACTIONS = "trigger_actions"
    }
}
