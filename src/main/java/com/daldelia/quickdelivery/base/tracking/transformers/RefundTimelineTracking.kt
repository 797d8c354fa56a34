/*
 * Creates tracking metadata for the refund timeline widget. Both helper maps come from the model's
 * tracking meta with the flag set to false. Single-key maps name the shown and clicked events. The
 * model's data is not read, so any widget model type is accepted.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class RefundTimelineTracking : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Same false flag as the entry source call below. Child entries in ImageListTracking use
        // true instead.
        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val refundTimelineWidgetShownEvent = hashMapOf("event_name" to AnalyticsEvent.RefundTimelineWidgetShown.event)
        val refundTimelineWidgetClickedEvent = hashMapOf("event_name" to AnalyticsEvent.RefundTimelineWidgetClicked.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        val baseTrackingData = BaseTrackingData(
            widgetMap,
            refundTimelineWidgetShownEvent,
            refundTimelineWidgetClickedEvent,
            eventSourceMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
