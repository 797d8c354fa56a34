/*
 * Builds parent-plus-children tracking for the SuperKvi widget. Each product in KVIPdpData, in
 * list order, becomes a child BaseTrackingData with per-product meta, mrp and price, click
 * analytics, and add, remove and notify-me interaction events. The widget itself forms the parent
 * with the SuperKvi shown and clicked events. The children are collected first and then passed to
 * WidgetTrackingMeta together with the parent.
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
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData

class SuperKviTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Children are appended here in product order. A null or empty product list leaves this
        // list empty, and the parent is still returned with it. A non-null data value that is not
        // KVIPdpData makes the cast throw ClassCastException.
        val childTrackingDataList = ArrayList<BaseTrackingData>()
        (model.data as KVIPdpData?)?.products
            ?.nonEmptyOrNull()
            ?.forEachIndexed { index, product ->
                val widgetTrackingMeta = WidgetMeta(
                    id = product.productId.toString(),
                    name = product.name,
                    title = product.brand,
                    position = index + 1
                )
                // The child's meta comes from the product: id is productId as text, name is the
                // name, title is the brand, and position is index + 1. So the first product is at
                // position 1. Both helper maps get isChild true, passed positionally for the
                // entry-source map.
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
                            .buildEntrySourceMap(widgetTrackingMeta, true),
                        interactionsMap = HashMap<String, Map<String, Any?>>().apply {
                            // Each product gets its own new interactions map. It has three entries
                            // keyed by ProductCardInteractionEnum names, each carrying only an
                            // event_name.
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
                            // NOTIFY_ME is mapped for KVI children, as it is for shelf children,
                            // but the single product card does not map it.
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
        // The parent is built from the widget's own model.tracking?.widgetMeta with isChild false
        // and has no interactionsMap. Product-level events therefore appear only in the children.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SuperKviWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.SuperKviWidgetClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)
            ),
            childWidgetsTrackingMeta = childTrackingDataList
        )
    }
}
