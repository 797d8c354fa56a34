/*
 * Maps a cart cancellation policy widget model to a single parent BaseTrackingData. Its impression
 * and click maps name the cancellation-policy shown and clicked events.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CartCancellationPolicyTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // model.data is never read, so the payload changes only with model.tracking?.widgetMeta.
        // The ?. passes null to both helpers when the model has no tracking block, and false marks
        // the widget as top-level rather than a child.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to
                        AnalyticsEvent.CartPageCancellationPolicyShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to
                        AnalyticsEvent.CartPageCancellationPolicyClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            )
        )
    }
}
