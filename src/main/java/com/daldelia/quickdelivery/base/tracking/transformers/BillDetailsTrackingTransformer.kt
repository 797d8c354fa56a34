/*
 * Builds the tracking payload for the bill details widget. It returns one BaseTrackingData that
 * holds the widget map, fixed shown and clicked event names, and an entry-source map, and no child
 * list is passed.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BillDetailsTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Both helper maps read model.tracking?.widgetMeta with isChild false, so the widget is
        // described as a top-level entry. The event maps hold only event_name, so model.data never
        // affects the output.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to
                        AnalyticsEvent.BillDetailsWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to
                        AnalyticsEvent.BillDetailsWidgetClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
    }
}
