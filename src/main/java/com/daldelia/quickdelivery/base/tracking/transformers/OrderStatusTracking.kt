/*
 * Produces tracking metadata for an order status widget. It builds a widget map and an entry
 * source map from the model's tracking meta, plus two single-key maps naming the shown and clicked
 * events. These go to BaseTrackingData in the same order as the other single-widget transformers
 * here.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class OrderStatusTracking : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // A null tracking field gives a null widget meta to both helpers.
        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val orderStatusShownEvent = hashMapOf("event_name" to AnalyticsEvent.OrderStatusShown.event)
        val orderStatusClickedEvent = hashMapOf("event_name" to AnalyticsEvent.OrderStatusClicked.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        val baseTrackingData = BaseTrackingData(
            widgetMap,
            orderStatusShownEvent,
            orderStatusClickedEvent,
            eventSourceMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
