/*
 * Builds shown and clicked tracking for a timeline widget whose model data is limited to
 * CrystalSnippetItemsData. The data itself is never read. The model's tracking meta is turned into
 * a widget map and an entry source map, and two fixed event-name maps are added. Everything goes
 * into a single BaseTrackingData without children.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class TimelineTracking : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val timelineWidgetShownEvent = hashMapOf("event_name" to AnalyticsEvent.TimelineWidgetShown.event)
        val timelineWidgetClickedEvent = hashMapOf("event_name" to AnalyticsEvent.TimelineWidgetClicked.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        // The shown map goes second and the clicked map third. The constructor matches them by
        // position, not by name.
        val baseTrackingData = BaseTrackingData(
            widgetMap,
            timelineWidgetShownEvent,
            timelineWidgetClickedEvent,
            eventSourceMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
