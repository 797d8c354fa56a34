/*
 * Maps a crystal-snippet widget to a single parent tracking entry with fixed shown and clicked
 * events and no children or interactions. The widget and entry-source maps come from the model's
 * tracking meta, which may be null, and are built with isChild set to false.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class FESanitizationTrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>>{
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        // Nothing in the data payload is read, so the result depends only on the model's tracking
        // meta.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.FESanitizationWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.FESanitizationWidgetClicked.event),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
            )
        )
    }
}
