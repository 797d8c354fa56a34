/*
 * Builds the analytics payload for a cancel-order-timer widget. It uses only the model's tracking
 * metadata and never reads its data. The widget meta feeds two helper calls, one for the widget
 * map and one for the entry source map. Two single-key maps give the shown and clicked event
 * names. All four go into one BaseTrackingData, which is wrapped in a WidgetTrackingMeta with no
 * child entries.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CancelOrderTimerTracking : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val cancelOrderTimerShownEvent = hashMapOf("event_name" to AnalyticsEvent.CancelOrderTimerWidgetShown.event)
        val cancelOrderTimerClickedEvent = hashMapOf("event_name" to AnalyticsEvent.CancelOrderTimerWidgetClicked.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        // BaseTrackingData takes its arguments by position, so this order sets which map fills
        // which slot: widget map, shown event, clicked event, then entry source map.
        val baseTrackingData = BaseTrackingData(
            widgetMap,
            cancelOrderTimerShownEvent,
            cancelOrderTimerClickedEvent,
            eventSourceMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
