package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

object TransformerRegistry {
    val transformersByType = linkedMapOf<Int, WidgetTrackingTransformer<WidgetModel<*>>>()

    /**
     * Registering a type again replaces its transformer, but the type keeps its first position in
     * iteration order.
     */
    fun <T: WidgetModel<out BaseWidgetData>> registerTransformer(type: Int, transformer: WidgetTrackingTransformer<T>) {
        transformersByType[type]
        // Stored unchecked: the factory looks a transformer up by the widget's own type, so it is
        // only ever given the widget models it was registered for.
        @Suppress("UNCHECKED_CAST")
        transformersByType.put(type, transformer as WidgetTrackingTransformer<WidgetModel<*>>)
    }
}
