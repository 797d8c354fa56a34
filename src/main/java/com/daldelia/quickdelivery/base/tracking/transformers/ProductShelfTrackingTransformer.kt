/*
 * Builds a parent-plus-children tracking payload for a product shelf widget. Each product in the
 * BType217Data list becomes a child BaseTrackingData, built in list order, with its own
 * WidgetMeta, mrp and price fields, click analytics, and cart and notify-me interaction events.
 * The shelf itself becomes the parent with fixed shown and clicked events. The child list is
 * filled first and then handed, together with the parent, to WidgetTrackingMeta.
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
import com.daldelia.quickdelivery.ui.widgets.BType217Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class ProductShelfTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Children accumulate here in product order. A null or empty product list leaves the list
        // empty, and the empty list is still attached to the parent. A non-null data value of
        // another type makes the cast throw ClassCastException.
        val childTrackingDataList = ArrayList<BaseTrackingData>()
        (model.data as BType217Data?)?.products
            ?.nonEmptyOrNull()
            ?.forEachIndexed { index, product ->
                val widgetTrackingMeta = WidgetMeta(
                    id = product.productId.toString(),
                    name = product.name,
                    title = product.brand,
                    position = index + 1
                )
                // The child's widget and entry-source maps come from the WidgetMeta built from the
                // product, not from model.tracking, and isChild = true tells both helpers this is
                // a child entry. Position is 1-based: for three products, indexes 0, 1 and 2
                // become positions 1, 2 and 3. The impression map also carries that product's mrp
                // and price.
                childTrackingDataList.add(
                    BaseTrackingData(
                        widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                            widgetMeta = widgetTrackingMeta,
                            isChild = true
                        ),
                        impressionMap = hashMapOf(
                            "event_name" to
                                AnalyticsEvent.ProductShown.event,
                            "mrp" to product.mrp,
                            "price" to product.price
                        ),
                        clickMap = ProductAnalyticsMaps
                            .getProductClickedAnalytics(product, 1),
                        entrySourceMap = WidgetTrackingHelper
                            .buildEntrySourceMap(widgetMeta = widgetTrackingMeta, isChild = true),
                        interactionsMap = HashMap<String, Map<String, Any?>>().apply {
                            // Each product gets its own new interactions map with three entries
                            // keyed by ProductCardInteractionEnum names. Unlike
                            // ProductCardTrackingTransformer, NOTIFY_ME is included.
                            put(
                                ProductCardInteractionEnum.ADD_TO_CART.name,
                                hashMapOf(
                                    "event_name" to
                                        AnalyticsEvent.ProductAdded.event
                                )
                            )
                            put(
                                ProductCardInteractionEnum.REMOVE_FROM_CART.name,
                                hashMapOf(
                                    "event_name" to
                                        AnalyticsEvent.ProductRemoved.event
                                )
                            )
                            put(
                                ProductCardInteractionEnum.NOTIFY_ME.name,
                                hashMapOf(
                                    "event_name" to
                                        AnalyticsEvent.NotifyMeClicked.event
                                )
                            )
                        }
                    )
                )
            }
        // The parent uses the shelf's own model.tracking?.widgetMeta with isChild false and
        // carries no interactionsMap. Cart and notify-me events exist only on the children.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.ProductShelfWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.ProductShelfWidgetClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            ),
            childWidgetsTrackingMeta = childTrackingDataList
        )
    }
}
