/*
 * Builds tracking metadata for the cancellation policy widget with only a parent entry: widget and
 * entry source maps from the model's tracking widgetMeta, plus an impression event.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CancellationPolicyTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // No clickMap, interactionsMap or child list is passed, so only the shown event is set
        // here. The type bound to CrystalSnippetItemsData limits which models can be passed,
        // though model.data is never read.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
            widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                widgetMeta = model.tracking?.widgetMeta,
                false
            ),
            impressionMap = hashMapOf(
                "event_name" to AnalyticsEvent.CancellationPolicyWidgetShown.event
            ),
            entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                widgetMeta = model.tracking?.widgetMeta,
                false
            )
        ))
    }
}
