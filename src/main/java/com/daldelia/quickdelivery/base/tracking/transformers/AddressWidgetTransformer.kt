/*
 * Builds the tracking meta for the address widget as a top-level widget with no child tracking.
 * The widget and entry-source maps come from the model's tracking widgetMeta. The impression and
 * click maps each carry a single fixed event name.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class AddressWidgetTransformer: WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(widgetData: WidgetModel<*>): WidgetTrackingMeta {
        // Both helpers receive the same widgetMeta, which is null when the model has no tracking.
        // isChild = false marks the widget as top-level.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            ),
            impressionMap = hashMapOf(
                "event_name" to AnalyticsEvent.CartAddressCheckoutWidgetShown.event
            ),
            clickMap = hashMapOf(
                "event_name" to AnalyticsEvent.AddressWidget.event
            ),
            entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            )
        )
        return WidgetTrackingMeta(baseTrackingData)
    }

}
