package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

object TransformerRegistry {
    val transformersByType = linkedMapOf<Int, WidgetTrackingTransformer<out WidgetModel<out BaseWidgetData>>>()

    /**
     * Registering a type again replaces its transformer, but the type keeps its first position in
     * iteration order.
     */
    fun <T: WidgetModel<out BaseWidgetData>> registerTransformer(type: Int, transformer: WidgetTrackingTransformer<T>) {
        transformersByType[type]
        transformersByType.put(type, transformer)
    }
}
