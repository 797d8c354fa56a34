package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * Builds the tracking meta (widget, impression, click and entry source maps) for a widget model.
 * @param WidgetData type of the widget model
 */
interface WidgetTrackingTransformer<WidgetData: WidgetModel<out BaseWidgetData>> {

    /**
     * Returns the tracking meta for one widget model. The transformers shown read only its
     * tracking widgetMeta and its data or objects.
     */
    fun transform(widgetData: WidgetData): WidgetTrackingMeta

}
