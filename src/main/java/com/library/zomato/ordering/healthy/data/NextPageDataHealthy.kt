/*
 * Holds the Gson-parsed data handed to the next healthy-food page, and is Serializable so it can
 * be passed along whole. The menuCartModel getter turns the listed items, the currency settings,
 * the restaurant id and the decoded postback parameters into a MenuCartInitModel for a delivery
 * cart. isCurrencySuffix and the currency lookup fall back to the first item in the list when the
 * top-level fields are missing or empty. createData builds an instance around a single menu item.
 */
package com.library.zomato.ordering.healthy.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils
import java.io.Serializable
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

data class NextPageDataHealthy(
        @SerializedName("res_data")
        @Expose
        val resCardData: ResCardData? = null,
        @SerializedName("currency")
        @Expose
        val currency: String? = null,
        @SerializedName("affix")
        @Expose
        val affix: String? = null,
        @SerializedName("items")
        @Expose
        val menuItems: List<ZMenuItem>? = null,
        @SerializedName("salt_discount_percentage")
        @Expose
        private val saltDiscountPercentage: Double? = null,
        @SerializedName("postback_params")
        @Expose
        val postbackParams: String? = null,
        @SerializedName("deeplink_params")
        @Expose
        val deeplinkParams: String? = null
) : Serializable {

    companion object {
        /**
         * Wraps one item in a new list and copies its currency and affix string, so the cart
         * getters work without a server response.
         */
        fun createData(menuItem: ZMenuItem): NextPageDataHealthy {
            val menuItems = ArrayList<ZMenuItem>()
            menuItems.add(menuItem)
            return NextPageDataHealthy(currency = menuItem.currency
                    , affix = menuItem.currencyAffixString, menuItems = menuItems)
        }
    }

    /**
     * Builds a fresh Order on every read, so each access returns a new model rather than a cached
     * one.
     */
    val menuCartModel: MenuCartInitModel
        get() {
            val order = Order()
            // Empties the new order's dish list first, so the only dishes it holds are the ones
            // converted below.
            order.dishes?.clear()
            // When either list is null the order is left without dishes, and the model is still
            // built.
            if (menuItems != null && order.dishes != null) {
                val dishes = ArrayList<OrderItem>(menuItems.size)
                for (orderItem in menuItems) {
                    // Sets each source item's totalPrice to its unit price; this changes the
                    // shared ZMenuItem objects themselves, not copies of them.
                    orderItem.totalPrice = orderItem.price
                    // The flag is true when the quantity is 0 or 1 and false when it is 2 or more.
                    dishes.add(MenuCartHelper.toOrderItem(orderItem, orderItem.quantity <= 1))
                }
                order.dishes!!.addAll(dishes)
            }
            var currency: String? = currency
            // An empty string counts as missing; for example, "" becomes null, and the first
            // item's currency is used instead.
            currency = if (currency?.isNotEmpty() == true) currency else null
            if (currency == null) {
                currency = menuItems?.getOrNull(0)?.currency
            }
            // With no restaurant data the cart gets id 0.
            val resId = resCardData?.id ?: 0
            return MenuCartInitModel(resId, OrderType.DELIVERY
                    , false, availableOrder = order, currency = currency
                    , currencySuffix = isCurrencySuffix
                    , deliveryFlowType = DeliveryFlowType.DEFAULT,
                    queryParamsMap = NetworkUtils.parseQueryString(URLDecoder.decode(postbackParams ?: "", StandardCharsets.UTF_8.name())),
                    cartConfigModeString = SharedPrefs.getString("cart_config_mode", "full_page"))
        }

    /**
     * Resolves the affix in order: a non-empty affix equal to "suffix" in any case gives true
     * ("SUFFIX" gives true, "prefix" gives false); an empty or null affix falls through to the
     * first item's flag; with no items, or a null flag, the result is true.
     */
    val isCurrencySuffix: Boolean
        get() {
            if (affix != null) {
                val result = if (TextUtils.isEmpty(affix)) null else affix
                if (result != null) return result.equals("suffix", ignoreCase = true)
            }
            return if (menuItems != null) menuItems.getOrNull(0)?.isCurrencySuffix ?: true else true
        }

    /**
     * Always returns a new PercentageOffer; the value is never null.
     */
    fun getSaltDiscountPercentage(): BaseOfferData? {
        val saltDiscountOffer = PercentageOffer()
        // Converts the stored fraction to a percentage, so 0.15 becomes 15.0, and a missing value
        // becomes 0.0.
        saltDiscountOffer.value = saltDiscountPercentage?.times(100) ?: 0.toDouble()
        return saltDiscountOffer
    }

}
