/*
 * Builds parent-only tracking metadata for the search bar widget, with shown and clicked events
 * and widget and entry source maps taken from model.tracking?.widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class SearchBarTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // No child entries or interaction map are passed, and model.data is never read, so only
        // model.tracking feeds into the result. The false flag matches every other parent entry in
        // these transformers.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                ),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchBarShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchBarClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                )
            )
        )
    }
}
