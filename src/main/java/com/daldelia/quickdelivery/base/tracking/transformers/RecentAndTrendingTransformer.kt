/*
 * Converts a tabbed product widget into tracking metadata: a parent entry for the widget and a
 * flat list of child entries, one per product across every tab of BType221Data. Each child derives
 * a WidgetMeta from its product and passes it to WidgetTrackingHelper with true. The parent passes
 * model.tracking?.widgetMeta with false. Event names come from AnalyticsEvent, and new maps are
 * built on each call.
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
import com.daldelia.quickdelivery.ui.widgets.BType221Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class RecentAndTrendingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // flatMap concatenates tabs in order while mapIndexed restarts the index per tab, so
        // positions repeat: tabs of 3 and 2 products give positions 1, 2, 3, 1, 2. A tab with null
        // productData or no products adds nothing. Data that is not BType221Data, or null tabs,
        // yields an empty list.
        val itemsList = (model.data as? BType221Data)?.tabs?.flatMap { tab ->
            tab.productData?.products?.nonEmptyOrNull()?.mapIndexed { index, product ->
                val widgetMeta = WidgetMeta(
                    id = product.productId.toString(),
                    name = product.name,
                    title = product.brand,
                    position = index + 1
                )
                // The click map gets the literal 1 for every product. The interaction map carries
                // only add and remove events, keyed by ProductCardInteractionEnum constant names.
                BaseTrackingData(
                    widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                        widgetMeta = widgetMeta,
                        true
                    ),
                    impressionMap = hashMapOf(
                        "event_name" to AnalyticsEvent.ProductShown.event,
                        "mrp" to product.mrp,
                        "price" to product.price
                    ),
                    clickMap = ProductAnalyticsMaps.getProductClickedAnalytics(
                        product = product,
                        1
                    ),
                    entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                        widgetMeta = widgetMeta,
                        true
                    ),
                    interactionsMap = hashMapOf(
                        ProductCardInteractionEnum.ADD_TO_CART.name to hashMapOf("event_name" to AnalyticsEvent.ProductAdded.event),
                        ProductCardInteractionEnum.REMOVE_FROM_CART.name to hashMapOf("event_name" to AnalyticsEvent.ProductRemoved.event)
                    )
                )
            }.orEmpty()
        }.orEmpty()
        // The parent holds the widget-level shown and clicked events, while the child list holds
        // the per-product entries from every tab.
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
                    "event_name" to AnalyticsEvent.RecentAndTrendingWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.RecentAndTrendingWidgetClicked.event
                )
            ),
            childWidgetsTrackingMeta = itemsList
        )
    }
}
