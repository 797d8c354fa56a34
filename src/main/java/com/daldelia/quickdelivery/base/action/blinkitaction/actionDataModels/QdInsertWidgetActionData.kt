/*
 * Carries an insert-widget action as Gson maps it: an insert position, a widget id and a list of
 * widget models, each left null when its JSON key is absent.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class QdInsertWidgetActionData(
    @SerializedName(INSERT_POSITION)
    @Expose
    val insertPosition: String? = null,

    @SerializedName(WIDGET_ID)
    @Expose
    var widgetId: Int? = null,

    @SerializedName(OBJECTS)
    @Expose
    val objects: List<WidgetModel<BaseWidgetData>>? = null
) : Serializable {
    companion object {
        const val INSERT_POSITION = "insert_position"
        const val WIDGET_ID = "widget_id"
        const val OBJECTS = "objects"
    }
}
