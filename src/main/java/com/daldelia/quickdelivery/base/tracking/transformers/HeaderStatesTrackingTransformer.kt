/*
 * Turns a widget model into tracking meta whose impression and click maps each hold one constant
 * event name, while WidgetTrackingHelper derives the widget and entry-source maps from
 * model.tracking?.widgetMeta with isChild = false.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * Tracking for the header states widget (type 205). Sends fixed shown and clicked events, like the other order page widgets; data is not
 * read.
 */
class HeaderStatesTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // hashMapOf builds fresh maps on every call; when model.tracking is null, both helpers
        // receive null instead of widget meta, while the two event names stay the same.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.HeaderStatesWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.HeaderStatesWidgetClicked.event),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
            )
        )
    }
}
