/*
 * Turns search queries and catalog products into flat string-keyed maps of analytics properties.
 * Missing text values are replaced with AnalyticsDefaultValue.STRING. getProductAnalytics works
 * out the category, type and badge fields and passes the other product fields through unchanged,
 * so those values may be null. getProductClickedAnalytics adds a click event name on top of that
 * map.
 */
package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchQuery
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.helpers.isNullOrEmpty

object ProductAnalyticsMaps {

    /**
     * A null query, or a null link in any chain, gives the default string for that key.
     * search_input_keyword and search_user_typed_input_keyword are both filled from userInput, so
     * they always hold the same value.
     */
    fun getSearchAnalytics(query: SearchQuery?): HashMap<String, String> =
        hashMapOf(
            "search_actual_keyword" to (query?.actualKeyword ?: AnalyticsDefaultValue.STRING.value),
            "search_input_keyword" to (query?.userInput ?: AnalyticsDefaultValue.STRING.value),
            "search_input_method" to (query?.inputMethod?.type ?: AnalyticsDefaultValue.STRING.value),
            "search_user_typed_input_keyword" to (query?.userInput ?: AnalyticsDefaultValue.STRING.value),
            "search_keyword_parent" to (query?.parent?.value ?: AnalyticsDefaultValue.STRING.value),
            "search_keyword_type" to (query?.type?.value ?: AnalyticsDefaultValue.STRING.value)
        )

    fun getProductAnalytics(product: Product, quantity: Int): HashMap<String, Any?> {
        var l0Category = AnalyticsDefaultValue.STRING.value
        var l1Category = AnalyticsDefaultValue.STRING.value
        var l2Category = AnalyticsDefaultValue.STRING.value
        var ptype = AnalyticsDefaultValue.STRING.value

        // A category with an empty name keeps the default value
        if(!product.level0Category.isNullOrEmpty()) {
            // A null element at index 0 or a null name also passes this check, because null !=
            // true, and then falls back to the default through the elvis on the next line.
            if((product.level0Category?.let { getOrNull(0, it) }?.name?.isEmpty()) != true) {
                l0Category = product.level0Category?.let { getOrNull(0, it) }?.name ?: AnalyticsDefaultValue.STRING.value
            }
        }

        if(!product.level1Category.isNullOrEmpty()) {
            if((product.level1Category?.let { getOrNull(0, it) }?.name?.isEmpty()) != true) {
                l1Category = getOrNull(0, product.level1Category)?.name ?: AnalyticsDefaultValue.STRING.value
            }
        }

        // A null leafCategory also enters this branch and ends as the default, so only a non-empty
        // leaf name ever replaces it.
        if((product.leafCategory?.name?.isEmpty()) != true) {
            l2Category = product.leafCategory?.name ?: AnalyticsDefaultValue.STRING.value
        }

        product.type?.let { ptype = it.toString() }
        // This is null when productBadges is null; badges labelled new and veg give "new,veg".
        val labelsJoined: String? = product.productBadges?.map { it.label }?.joinToString(",")

        return hashMapOf(
            "product_id" to product.productId,
            "name" to product.name,
            "brand" to product.brand,
            "price" to product.price,
            "mrp" to product.mrp,
            "quantity" to quantity,
            "inventory_limit" to product.inventory,
            "l0_category" to l0Category,
            "l1_category" to l1Category,
            "l2_category" to l2Category,
            "currency" to AnalyticsDefaultValue.CURRENCY.value,
            "ptype" to ptype,
            "type_id" to product.typeId,
            "badge" to labelsJoined
        )
    }

    fun getProductClickedAnalytics(product: Product, quantity: Int) : HashMap<String, Any?> {
        val map = HashMap<String, Any?>()

        map["event_name"] = AnalyticsEvent.ProductClicked.event
        // event_name is put before putAll. The product map has no event_name key, so nothing is
        // overwritten here, but a key with that name added to it later would win over this entry.
        map.putAll(getProductAnalytics(product, quantity))

        return map
    }

}
