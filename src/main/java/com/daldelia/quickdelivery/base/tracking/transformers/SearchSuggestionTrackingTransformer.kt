/*
 * Tracks a trending-search suggestion widget. It collects the title of every trending search and
 * sends that list as suggestion_value with the suggestion shown event; clicks send only the
 * clicked event.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class SearchSuggestionTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // A null title is stored as an empty string rather than skipped, so the list keeps one
        // entry per trending search. Three searches titled a, null and c give a list of three.
        // Missing data leaves the list empty, and the empty list is still sent.
        val trendingSearches = ArrayList<String>()
        (model.data as BType129Data?)?.trendingSearches?.forEach { data ->
            trendingSearches.add(data.title ?: "")
        }
        // As in SearchHistoryTrackingTransformer, no entrySourceMap is set, and the click map does
        // not include the titles.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionShown.event,
                    "suggestion_value" to trendingSearches
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SearchSuggestionClicked.event
                )
            )
        )
    }
}
