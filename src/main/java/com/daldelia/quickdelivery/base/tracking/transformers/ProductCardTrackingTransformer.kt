/*
 * Builds tracking for a single product card widget. The impression event is fixed, the click
 * analytics come from the card's product, and add-to-cart and remove-from-cart events are mapped.
 * The interaction map is built first and then attached to the one BaseTrackingData returned.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.ProductCardInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType123Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class ProductCardTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // A new map is created on every call, so payloads for different models never share this
        // instance. The keys are ProductCardInteractionEnum constant names.
        val baseInteractionMap = HashMap<String, Map<String, Any?>>().apply {
            put(
                ProductCardInteractionEnum.ADD_TO_CART.name,
                hashMapOf(
                    "event_name" to AnalyticsEvent.ProductAdded.event
                )
            )
            put(
                ProductCardInteractionEnum.REMOVE_FROM_CART.name,
                hashMapOf(
                    "event_name" to AnalyticsEvent.ProductRemoved.event
                )
            )
        }
        // clickMap is the only part that depends on the model. The cast to BType123Data? gives
        // null for null data and throws ClassCastException for data of any other type. If data or
        // its product is null, clickMap is null instead of an event map.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.ProductShown.event
                ),
                clickMap = (model.data as BType123Data?)?.product?.let {
                    // The click map comes from ProductAnalyticsMaps with the fixed second argument
                    // 1, unlike the event_name-only click maps used elsewhere.
                    ProductAnalyticsMaps.getProductClickedAnalytics(it, 1)
                },
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false),
                interactionsMap = baseInteractionMap
            )
        )
    }
}
