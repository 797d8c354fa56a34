/*
 * Builds product card tracking in three parts. Impressions use a fixed shown event. The click map
 * is filled with the product's analytics fields through ProductAnalyticsMaps. A per-interaction
 * map gives the event name for add, remove and notify-me actions. The widget and entry-source maps
 * come from the model's tracking widgetMeta as a top-level widget.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.ProductCardInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType102Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class ProductCardTransformer: WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(widgetData: WidgetModel<*>): WidgetTrackingMeta {
        // Keys are ProductCardInteractionEnum names, so lookups must use the same name strings.
        // Each value is a one-entry map holding the event name.
        val impressionMapForActions = HashMap<String, HashMap<String, String>>()
        impressionMapForActions.put(
            ProductCardInteractionEnum.ADD_TO_CART.name,
            hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event)
        )
        impressionMapForActions.put(
            ProductCardInteractionEnum.REMOVE_FROM_CART.name,
            hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event)
        )
        impressionMapForActions.put(
            ProductCardInteractionEnum.NOTIFY_ME.name,
            hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event)
        )
        // The model's data must be a BType102Data or null. Null data or a null product leaves
        // clickMap null, and the click is always reported with quantity 1.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            ),
            impressionMap = hashMapOf(
                "event_name" to AnalyticsEvent.ProductShown.event
            ),
            clickMap = (widgetData.data as BType102Data?)?.product?.let { ProductAnalyticsMaps.getProductClickedAnalytics(it, 1) },
            entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            ),
            interactionsMap = impressionMapForActions
        )
        return WidgetTrackingMeta(baseTrackingData)
    }
}
