/*
 * Turns a cart gifting widget model into tracking metadata. The shown and clicked event names sit
 * in their own single-key maps, next to the widget map and entry source map that come from the
 * model's widget meta. The type parameter is a star projection, so any widget model is accepted.
 * Only the model's tracking field is read, never its data.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CartGiftingTracking : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // When model.tracking is null, the safe call passes a null widget meta to both helper
        // calls instead of failing here.
        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val cartGiftingWidgetShownEvent = hashMapOf("event_name" to AnalyticsEvent.CartGiftingWidgetShown.event)
        val cartGiftingWidgetClickedEvent = hashMapOf("event_name" to AnalyticsEvent.CartGiftingWidgetClicked.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        val baseTrackingData = BaseTrackingData(
            widgetMap,
            cartGiftingWidgetShownEvent,
            cartGiftingWidgetClickedEvent,
            eventSourceMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
