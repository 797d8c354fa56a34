/*
 * Turns a product-card widget model into tracking metadata: one parent BaseTrackingData describing
 * the widget and one child per product in the BType148Data items. Each child builds its own
 * WidgetMeta from the product and hands it to WidgetTrackingHelper with the flag true. The parent
 * hands over model.tracking?.widgetMeta with false. Every event name comes from AnalyticsEvent,
 * and each call allocates fresh maps, so nothing is shared between calls.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.ProductCardInteractionEnum
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType148Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class AspiringProductCardsTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // A model whose data is not BType148Data, or whose items are null or empty, ends at
        // orEmpty() with no children. mapIndexedNotNull keeps the original index, so null items or
        // items without a product leave gaps in the numbering: for items [A, null, B] the children
        // get positions 1 and 3.
        val itemsList = (model.data as? BType148Data)?.items?.nonEmptyOrNull()?.mapIndexedNotNull { index, item ->
            item?.product?.let {
                // The same widgetMeta feeds both the widget map and the entry source map, so the
                // two describe the card identically; position is one-based, so index 0 becomes 1.
                val widgetMeta = WidgetMeta(
                    id = it.productId.toString(),
                    name = it.name,
                    title = it.brand,
                    position = index +1
                )
                // The click map gets the literal 1 for every card, whatever its position.
                // Interaction keys are ProductCardInteractionEnum constant names, so renaming a
                // constant changes the key stored in this map.
                BaseTrackingData(
                    widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                        widgetMeta = widgetMeta,
                        true
                    ),
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.ProductShown.event,
                        "mrp" to it.mrp,
                        "price" to it.price
                    ),
                    clickMap = ProductAnalyticsMaps.getProductClickedAnalytics(
                        product = it,
                        1
                    ),
                    entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                        widgetMeta = widgetMeta,
                        true
                    ),
                    interactionsMap = hashMapOf(
                        ProductCardInteractionEnum.ADD_TO_CART.name to hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event),
                        ProductCardInteractionEnum.REMOVE_FROM_CART.name to hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event),
                        ProductCardInteractionEnum.NOTIFY_ME.name to hashMapOf("event_name" to AnalyticsEvent.NotifyMeClicked.event)
                    )
                )
            }
        }.orEmpty()
        // The parent carries only the widget-level shown and clicked events; per-product events
        // live in the child list built above.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                ),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.AspiringProductCardsShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.AspiringProductCardsClicked.event
                )
            ),
            childWidgetsTrackingMeta = itemsList
        )
    }
}
