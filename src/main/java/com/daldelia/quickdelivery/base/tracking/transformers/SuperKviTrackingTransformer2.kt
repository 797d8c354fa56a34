/*
 * Flattens a widget of nested KVI children into product-level tracking. Each child object whose
 * data is KVIData contributes one child entry per product group, and all of these are gathered
 * into one list that is returned with a parent entry for the widget. Each product entry records
 * price and mrp on impression, a product-click map from the shared analytics helper, and add,
 * remove and notify-me events keyed by product-card interaction names. The parent entry carries
 * the widget's own shown and clicked events.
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
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIData

class SuperKviTrackingTransformer2 : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val p = mutableListOf<BaseTrackingData>()
        // The safe cast skips children whose data is not KVIData instead of failing. Null objects
        // or null product lists add nothing.
        model.objects?.forEach {
            // Each product group is tracked through its first product; positions restart for every child widget.
            (it.data as? KVIData)?.products?.nonEmptyOrNull()?.forEachIndexed { index, productGroup ->
                val product = productGroup[0]
                // Each group must hold at least one product, because index 0 is read without a
                // check. With two child widgets of two groups each, positions run 1, 2, 1, 2, so
                // positions repeat across the combined list. The id is interpolated, so a null
                // productId becomes the text "null".
                val childMeta = WidgetMeta(
                    id = "${product.productId}",
                    name = product.name,
                    title = product.brand,
                    position = index + 1
                )
                // The click map is always built with a fixed quantity of 1, whatever the product's
                // actual cart quantity.
                p.add(
                    BaseTrackingData(
                        widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                            childMeta,
                            isChild = true
                        ),
                        impressionMap = hashMapOf(
                            "event_name" to AnalyticsEvent.ProductShown.event,
                            "mrp" to product.mrp,
                            "price" to product.price
                        ),
                        clickMap = ProductAnalyticsMaps.getProductClickedAnalytics(
                            product = product,
                            quantity = 1
                        ),
                        entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                            childMeta,
                            isChild = true
                        ),
                        interactionsMap = hashMapOf(
                            ProductCardInteractionEnum.ADD_TO_CART.name to hashMapOf(
                                "event_name" to AnalyticsEvent.ProductAdded.event
                            ),
                            ProductCardInteractionEnum.REMOVE_FROM_CART.name to hashMapOf(
                                "event_name" to AnalyticsEvent.ProductRemoved.event
                            ),
                            ProductCardInteractionEnum.NOTIFY_ME.name to hashMapOf(
                                "event_name" to AnalyticsEvent.NotifyMeClicked.event
                            )
                        )
                    )
                )
            }
        }
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.SuperKviWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.SuperKviWidgetClicked.event),
            ),
            p
        )
    }
}
