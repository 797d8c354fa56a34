/*
 * Produces a single parent tracking entry, with no children, for a coupon widget. It holds a shown
 * event on impression and a clicked event only in one data state. A coupon-removal event goes
 * through the interactions map, keyed by the promo-card interaction name.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.PromoCardInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType168Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CouponTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // clickMap is null unless data is BType168Data with a state of exactly "select". Null
        // data, or any other state including a different letter case, drops click tracking. Data
        // of another type makes the cast throw.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.CouponWidgetShown.event),
                clickMap = if((model.data as BType168Data?)?.state == "select") hashMapOf("event_name" to AnalyticsEvent.CouponWidgetClicked.event) else null,
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false),
                interactionsMap = hashMapOf(
                    PromoCardInteractionEnum.COUPON_REMOVED.name to hashMapOf("event_name" to AnalyticsEvent.CouponRemoved.event)
                )
            )
        )
    }
}
