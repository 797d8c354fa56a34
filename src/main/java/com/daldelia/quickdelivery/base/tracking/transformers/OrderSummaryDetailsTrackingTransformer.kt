/*
 * Turns an order summary details widget model into one parent BaseTrackingData. That entry pairs
 * the order-summary shown and clicked events with widget and entry-source maps built from the
 * model's tracking meta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class OrderSummaryDetailsTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Only model.tracking?.widgetMeta feeds the output, with isChild false, and model.data is
        // ignored. Two models with equal tracking meta therefore produce equal payloads.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to
                        AnalyticsEvent.OrderSummaryDetailsShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to
                        AnalyticsEvent.OrderSummaryDetailsClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
    }
}
