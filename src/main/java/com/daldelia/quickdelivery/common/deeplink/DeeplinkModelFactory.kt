/*
 * Turns a deeplink string into the screen model its destination activity takes, or null when the
 * route is unknown. The route key is the URI host, except for links whose host is grocery, where
 * the first path segment is used. Query parameters and caller-supplied extras are merged into one
 * map, and each branch reads the keys it needs from that map.
 */
package com.daldelia.quickdelivery.common.deeplink

import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.utils.extensions.copyNonNullEntries
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedActivity
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalActivityV2
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesDeeplinkModel
import com.daldelia.quickdelivery.ui.screens.cart.views.CartModel
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsActivity
import com.daldelia.quickdelivery.ui.screens.orderhistory.CalvizoOrderHistoryActivity
import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpDeeplinkModel
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryActivity
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingActivity
import com.daldelia.quickdelivery.ui.screens.promotions.views.PromotionsActivity
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views.WidgetizedLayoutActivity

object DeeplinkModelFactory {
    @JvmStatic
    fun parseDeeplinkModel(
        deeplink: String,
        extraQueryParams: Map<String, Any?>?
    ): QDBaseModel? {
        val uri = Uri.parse(deeplink)
        // When the host is grocery and the path is empty, the route is null and the result falls
        // to the else branch.
        val host = if (uri.host == "grocery") { uri.pathSegments.getOrNull(0) } else { uri.host }
        val queryParameterNames = uri.queryParameterNames
            .map { it to uri.getQueryParameter(it) }
            .toMap().copyNonNullEntries()
        // Extras are put after the URI parameters, so an extra with the same key replaces the URI
        // value. Extras can also carry non-string objects, which URI parameters cannot.
        val queryParams = LinkedHashMap(queryParameterNames as Map<String, Any?>).apply { extraQueryParams?.let { putAll(it) } }
        // Branches that read with as? get null fields when a key is missing or not a String.
        // product-alternatives reads its three keys with plain as, so a missing or non-string
        // value throws there. For search, q is preferred over query.
        return when (host) {
            "gifting-detail" -> GiftingActivity.getModel()
            "track-order" -> CrystalActivityV2.fromMap(queryParams)
            "listing" -> ProductListingActivity.fromMap(queryParams as LinkedHashMap<String, Any>)
            "collection-products" -> ProductListingActivity.fromMap(queryParams as LinkedHashMap<String, Any>)
            "thank-you" -> CrystalActivityV2.fromMap(queryParams)
            "print_landing_page" -> CalvizoPrintActivity.getModel()
            "product-alternatives" -> AlternativesDeeplinkModel(
                queryParams["cart_items"] as String,
                queryParams["merchant_id"] as String,
                queryParams["mapping_ids"] as String
            )
            "cart" -> CartModel(
                productIds = queryParams["product_ids"] as? String
            )
            "search-products" ->
                SearchListingActivity.SearchListingModel(queryParams["q"] as? String ?: (queryParams["query"] as? String))
            "promos-list" -> PromotionsActivity.PromotionsModel()
            "order_history" -> CalvizoOrderHistoryActivity.getModel()
            "order-history-detail" -> OrderDetailsActivity.OrderDetailModel(
                cartId = queryParams["cart_id"] as? String,
                orderId = queryParams["order_id"] as? String,
                navType = NavigationType.fromString(queryParams["nav_type"] as? String)
            )
            "layout" -> WidgetizedLayoutActivity.WidgetizedLayoutModel(queryParams["widget_layout_id"] as? String)
            "feed" -> FeedActivity.QuicklinkFeedModel(queryParams["layout_id"] as? String)
            "widgetized" ->
                CommonWidgetizedActivity.CommonWidgetizedModel(deeplink, NavigationType.fromString(queryParams["nav_type"] as? String))
            "pdp_gallery" -> {
                // gallery_data can only arrive through extraQueryParams. Otherwise both PdpModel
                // fields are null.
                val galleryData = queryParams["gallery_data"] as? PdpGalleryData
                PdpGalleryActivity.PdpModel(galleryData?.imageUrls, galleryData?.position)
            }
            "pdp" -> {
                // Both camelCase and snake_case spellings are accepted, and camelCase is checked
                // first.
                val productId = queryParams["productId"] as? String ?: queryParams["product_id"] as? String
                var merchantId = queryParams["merchantId"] as? String ?: queryParams["merchant_id"] as? String
                // An absent or empty merchant id falls back to the stored merchant_id preference,
                // which defaults to an empty string.
                if (merchantId.isNullOrEmpty()) {
                    merchantId = CommitPreferencesHelper.getString("merchant_id", "")
                }
                // Without variant_id, the product id is also used as the variant id; for example,
                // product_id=42 gives variant 42.
                PdpDeeplinkModel(productId, merchantId, queryParams["variant_id"] as? String ?: productId)
            }
            else -> null
        }
    }
}
