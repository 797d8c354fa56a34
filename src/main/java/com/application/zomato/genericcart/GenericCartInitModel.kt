/*
 * Serializable launch parameters for the generic cart, carried in the activity intent and in the
 * fragment arguments. From the business-type string and the optional open-cart action, it derives
 * the cart, place-order and polling endpoints that GenericCartDataFetcher calls.
 */
package com.application.zomato.genericcart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.OpenGenericCartActionData
import java.io.Serializable

data class GenericCartInitModel @JvmOverloads constructor(
    val businessTypeStr: String?,
    val map: Map<String, Any?>,
    val pageType: String?,
    val cartId: String?,
    val openGenericCartModel: OpenGenericCartActionData? = null
) : Serializable {

    /**
     * The SerializedName values only matter to Gson. resolveBusinessType matches enum names
     * case-insensitively, so "Dining" gives DINING.
     */
    enum class BusinessType {
        @Expose
        @SerializedName("zomaland")
        ZOMALAND,

        @Expose
        @SerializedName("subscription")
        SUBSCRIPTION,

        @Expose
        @SerializedName("dining")
        DINING
    }

    // Unknown or missing business types fall back to ZOMALAND.
    fun resolveBusinessType(): BusinessType =
        BusinessType.values().firstOrNull { businessTypeStr.equals(it.name, ignoreCase = true) }
            ?: BusinessType.ZOMALAND

    /**
     * Evaluated once, at construction. A URL from openGenericCartModel wins; otherwise the
     * business type picks a default, with SUBSCRIPTION getting a relative path and the other types
     * full URLs.
     */
    val cartApi: String = openGenericCartModel?.cartApiActionData?.url ?: when (resolveBusinessType()) {
        BusinessType.ZOMALAND -> "https://api.service.example/gw/zomaland/cart"
        BusinessType.SUBSCRIPTION -> "/gw/subscription/cart"
        BusinessType.DINING -> "https://api.service.example/gw/dining/cart"
    }

    /**
     * Uses the same precedence as cartApi; for DINING the default is a checkout endpoint rather
     * than a purchase endpoint.
     */
    val placeOrderApi: String = openGenericCartModel?.placeOrderApiActionData?.url ?: when (resolveBusinessType()) {
        BusinessType.ZOMALAND -> "https://api.service.example/gw/zomaland/purchase"
        BusinessType.SUBSCRIPTION -> "/gw/subscription/purchase"
        BusinessType.DINING -> "https://api.service.example/gw/dining/checkout"
    }

    /**
     * This is a getter, so it is recomputed on each access. Unlike the other two endpoints, it
     * ignores openGenericCartModel.
     */
    val pollingApi: String
        get() = when (resolveBusinessType()) {
            BusinessType.SUBSCRIPTION -> "/gw/subscription/order-status"
            else -> ""
        }
}
