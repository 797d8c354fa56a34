/*
 * Produces parent-only tracking metadata for the promise time widget: an impression event, a click
 * event, and widget and entry source maps built from the model's tracking widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class PromiseTimeTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // model.data is not read, so a model with null tracking still yields impression and click
        // maps; in that case the helpers receive a null widgetMeta, and the same value is passed
        // to both helpers.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                ),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.PromiseTimeShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.PromiseTimeClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                )
            )
        )
    }
}
