/*
 * Tracks an out-of-stock widget with one shown event and two button interactions. The close and
 * view-similar interactions, keyed by ImageWithTextInteractionEnum names, both log the same
 * clicked event. A localized string resolved through ResourceHelper sets them apart. The widget
 * map and entry source map come from the model's widget meta. The clicked-event slot stays null,
 * so clicks are tracked only through the sub-interaction map.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.ImageWithTextInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper

class OutOfStockTracking : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Values here are String? because every entry is either an event name or a resolved
        // resource string.
        val subInteractionTrackingMap = HashMap<String, Map<String, String?>?>()
        subInteractionTrackingMap[ImageWithTextInteractionEnum.CLOSE_BUTTON.name] = hashMapOf(
            "event_name" to AnalyticsEvent.OutOfStockWidgetClicked.event,
            "event_source_identifier" to ResourceHelper.getString(R.string.qd_oos_close_event),
        )

        // This uses the same event name as the close button, so downstream only
        // event_source_identifier tells these two interactions apart.
        subInteractionTrackingMap[ImageWithTextInteractionEnum.VIEW_SIMILAR.name] = hashMapOf(
            "event_name" to AnalyticsEvent.OutOfStockWidgetClicked.event,
            "event_source_identifier" to ResourceHelper.getString(R.string.qd_oos_view_similar_event),
        )

        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        // The shown event uses OutOfStockWidget rather than a separate shown constant.
        val widgetShownEvent = hashMapOf("event_name" to AnalyticsEvent.OutOfStockWidget.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        // Unlike CouponTracking, the entry source map is passed in the fourth slot here, and the
        // fifth slot is null before the sub-interaction map.
        val baseTrackingData = BaseTrackingData(
            widgetMap,
            widgetShownEvent,
            null,
            eventSourceMap,
            null,
            subInteractionTrackingMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
