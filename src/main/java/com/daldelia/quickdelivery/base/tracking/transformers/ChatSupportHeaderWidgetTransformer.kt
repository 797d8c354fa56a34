/*
 * Builds the tracking meta for the chat support header widget. Its widget and entry-source maps
 * come from the model's tracking widgetMeta, treated as a top-level widget. The impression and
 * click maps hold only their fixed event names, and no child tracking is added.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * The generic bound limits this transformer to models whose data is a CrystalSnippetItemsData,
 * although transform reads only the model's tracking meta.
 */
class ChatSupportHeaderWidgetTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(widgetData: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // Both helpers are given the same possibly-null widgetMeta with isChild = false.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            ),
            impressionMap = hashMapOf(
                "event_name" to AnalyticsEvent.ChatSupportHeaderWidgetShown.event
            ),
            clickMap = hashMapOf(
                "event_name" to AnalyticsEvent.ChatSupportHeaderWidgetClicked.event
            ),
            entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            )
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
