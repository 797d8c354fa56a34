/*
 * Builds tracking for a search history widget. It reuses the search suggestion shown and clicked
 * events and attaches the widget's search history as suggestion_value in the impression map.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType220Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class SearchHistoryTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // No entrySourceMap is passed here, unlike the cart and product transformers. If data or
        // its searchHistory is null, suggestion_value is stored as null. A non-null data value of
        // another type makes the cast throw ClassCastException.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionShown.event,
                    "suggestion_value" to
                        ((model.data) as BType220Data?)?.searchHistory
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionClicked.event
                )
            )
        )
    }
}
