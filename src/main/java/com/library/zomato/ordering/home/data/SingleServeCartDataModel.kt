/*
 * Holds a single-serve cart payload read by Gson and turns it into a MenuCartInitModel for the
 * menu cart. The menuCartModel getter rebuilds the model on every access. It indexes the offers'
 * BaseOfferData by id, then resets each menu item's price and offer data and converts the items
 * into the dishes of a new Order. Finally it packs that order with fixed delivery settings and the
 * cart config mode saved in SharedPrefs.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.commons.helpers.SharedPrefs

data class SingleServeCartDataModel(
    @Expose
    @SerializedName("currency")
    val currency: String? = null,
    @Expose
    @SerializedName("affix")
    val affix: String? = null,
    @Expose
    @SerializedName("res_id")
    val resId: Int? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @Expose
    @SerializedName("items")
    val menuItems: List<ZMenuItem>? = null,
    @Expose
    @SerializedName("country_id")
    val countryId: Int? = null,
    @Expose
    @SerializedName("offers")
    val offers : ArrayList<Offer>? = null
) {
    val menuCartModel: MenuCartInitModel
        get() {
            // Preparing offers data to be used in the MenuCartInitModel
            val offerMap = offers?.filter { (it.offerData as? BaseOfferData)?.id != null }?.associateBy({
                (it.offerData as BaseOfferData).id!!
            }, {
                it.offerData as BaseOfferData
            })

            val order = Order()
            // If dishes is null, both the clear and the addAll below do nothing, so the order
            // stays without items.
            order.dishes?.clear()
            menuItems?.let { items ->
                order.dishes?.addAll(items.map {
                    // apply changes the ZMenuItem objects held in menuItems themselves, so each
                    // access rewrites them in place. An item whose offer id has no match in
                    // offerMap, or whose offerMap is null, ends up with null offerData.
                    it.apply {
                        totalPrice = price
                        offerData?.id?.let { id -> offerData = offerMap?.get(id) }
                    }
                    MenuCartHelper.toOrderItem(it)
                })
            }
            // A null resId becomes 0. currencySuffix is true unless affix equals "prefix" ignoring
            // case, so a null affix also places the currency after the amount.
            return MenuCartInitModel(
                resId = resId ?: 0,
                orderType = OrderType.DELIVERY,
                false,
                currencySuffix = !"prefix".equals(affix, true),
                deliveryFlowType = DeliveryFlowType.SINGLE_SERVE,
                cartConfigModeString = SharedPrefs.getString(
                    "cart_config_mode",
                    "full_page"
                ),
                availableOrder = order,
                postbackParams = postbackParams,
                offers = offers,
                countryId = countryId,
                currency = currency
            )
        }
}
