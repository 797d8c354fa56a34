package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData

class MenuCartSharedModelImpl(
    val interactiveSnippetsDataProvider: InteractiveSnippetsDataProviderImpl
) : MenuCartSharedModel {

    var limitItemDataList: List<LimitItemData>? = null
    var orderItem: OrderItem? = null
    var orderItems: List<OrderItem>? = null
    var offers: List<Offer>? = null
    var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null
    var menuConfig: MenuConfig? = null
    var count: Int? = null
    val cartUpdateLiveData = MutableLiveData<CartUpdateItemData>()
    val menuItemPayloadLiveData = MutableLiveData<MenuItemPayload>()
    var flag: Boolean? = null

    fun applyOffers(actualItems: HashMap<String, ArrayList<OrderItem>>) {
        for (entry in MenuCartHelper.groupItemsByNonBxgyOffer(actualItems, offers).entries) {
            val orderItems = entry.value.second
            // The order set here decides which items get the discount first once itemLimit or the
            // max amount runs out.
            MenuCartHelper.sortOrderItems(orderItems)
            val offer = entry.value.first
            if (offer is FlatRateOffer) {
                if (!isOfferAllowedForCart(offer)) {
                    resetFlatRateOfferQuantities(orderItems)
                    // This return leaves applyOffers entirely, so offer groups after this one are
                    // not recalculated on this call.
                    return
                }
                //calculating savings by offer for only entitled items
                var totalQuantity = 0
                orderItems.forEach { totalQuantity += it.quantity }
                // A non-zero itemLimit replaces the summed quantity. For example, quantities 2 and
                // 3 with itemLimit 4 give discountQuantity 2 and then 2.
                if ((offer.itemLimit ?: 0) != 0)
                    totalQuantity = offer.itemLimit ?: 0

                var newQuantityCount = 0
                orderItems.forEach {

                    val data = it.offerData as? FlatRateOffer

                    // Reset before summing, so a repeated applyOffers call does not add modifier
                    // prices twice.
                    data?.nonDiscountAddOnsPrice = 0.0

                    when {

                        newQuantityCount >= totalQuantity -> {
                            // if totalQuantity is reached there won't be more offer discounted quantity
                            data?.discountQuantity = 0
                        }
                        it.quantity + newQuantityCount <= totalQuantity -> {
                            // if orderItem's quantity is less than [total - currentCount] (total = quantity of all orderItems, currentCount = currentOfferDiscountedQuantity) offer discount, discountQuantity will be its quantity
                            data?.discountQuantity =
                                when {
                                    // A null value_2 makes this comparison true, so the full
                                    // quantity is discounted. An item costing less than value_2
                                    // gets 0 and uses none of the limit.
                                    it.unit_cost >= (data?.value_2
                                        ?: it.unit_cost) -> it.quantity // when the unit cost is greater than equal to offer value total qty is set
                                    else -> 0
                                }
                        }
                        else -> {
                            // if orderItem's quantity is greater than [total - currentCount], only [total - currentCount] items get the offer discount
                            data?.discountQuantity =
                                when {
                                    it.unit_cost >= (data?.value_2
                                        ?: it.unit_cost) -> totalQuantity - newQuantityCount //when the unit cost is greater than equal to offer value, total qty - newQuantityCount is set
                                    else -> 0
                                }
                        }
                    }
                    // add the prices of modifier items beyond each modifier group's minimum when modifier groups are excluded from the offer
                    if (data != null && data.excludeModifierGroup == true && data.discountQuantity > 0) {
                        // calculate modifier group's prices
                        it.groups?.iterator()?.forEach {
                            // The cheapest `min` modifiers stay discounted and the rest are
                            // charged. For example, prices 10, 20 and 30 with min 1 add 20 + 30 =
                            // 50 to nonDiscountAddOnsPrice.
                            if (it.entityType == "modifier_group" && it.min >= 0 && it.items.size > it.min) {
                                val sortedModifierItem =
                                    it.items.sortedBy { it.price }.subList(it.min, it.items.size)

                                sortedModifierItem.forEach { modifierItem ->
                                    data.nonDiscountAddOnsPrice =
                                        modifierItem.price + data.nonDiscountAddOnsPrice
                                }
                            }
                        }
                    }

                    if (data != null)
                        // Only discounted quantity counts towards the limit, so items priced below
                        // value_2 do not use it up.
                        newQuantityCount += data.discountQuantity

                    // LiveData.setValue must run on the main thread, and one MODIFY update is
                    // posted per item.
                    cartUpdateLiveData.value =
                        CartUpdateItemData(CartUpdateState.MODIFY, it)
                }
            } else if (offer is AbsoluteOffer) {
                if (!isOfferAllowedForCart(offer)) {
                    resetAbsoluteOfferDiscounts(orderItems)
                    return
                }

                //calculating savings by absolute offer for only entitled items
                var subtotal = getSubtotal(actualItems, null)

                var totalAmount = 0.0
                orderItems.forEach { totalAmount += it.total_cost }

                // With no maxAmount, or zero, the cap is the group's total cost, so the discount
                // can never exceed what the items cost.
                val offerFlatMaxValue =
                    if (offer.maxAmount == null || offer.maxAmount == 0) {
                        totalAmount
                    } else {
                        offer.maxAmount?.toDouble() ?: 0.0
                    }

                // minOrder is checked against the whole cart's subtotal, not just this group's
                // total.
                val minOrderVal = offer.minOrder?.toDouble() ?: 0.0

                // total discount applied so far, capped at offerFlatMaxValue
                var offerDifference = 0.0

                orderItems.forEach {

                    val data = it.offerData as? AbsoluteOffer

                    // The per-unit discount never exceeds the unit cost. For example, quantity 2,
                    // unit_cost 80 and value_2 100 give 160.
                    val totalDiscountedAmount =
                        it.quantity * (minOf(it.unit_cost, data?.value_2 ?: 0.0))

                    when {
                        subtotal < minOrderVal -> {
                            data?.discountApplied = 0.0
                        }
                        offerDifference >= offerFlatMaxValue -> {
                            data?.discountApplied = 0.0
                        }
                        offerDifference + totalDiscountedAmount <= offerFlatMaxValue -> {
                            data?.discountApplied = totalDiscountedAmount
                        }
                        else -> {
                            // The item takes only what is left under the cap. For example, cap 100
                            // with 70 already applied gives 30.
                            data?.discountApplied = offerFlatMaxValue - offerDifference
                        }
                    }

                    offerDifference += data?.discountApplied ?: 0.0
                }

                // In this branch, only the distribute path posts MODIFY updates.
                if (offer.calculationType == "distribute" && subtotal >= minOrderVal) {
                    // spread the total discount over the items in proportion to their cost
                    orderItems.forEach {
                        val data = it.offerData as? AbsoluteOffer
                        data?.discountApplied =
                            if (totalAmount > 0) it.total_cost * offerDifference / totalAmount else 0.0
                        cartUpdateLiveData.value =
                            CartUpdateItemData(CartUpdateState.MODIFY, it)
                    }
                }
            } else if (offer is PercentageOffer) {
                if (!isOfferAllowedForCart(offer)) {
                    resetPercentageOfferDiscounts(orderItems)
                    return
                }

                //calculating savings by percent offer for only entitled items
                var subtotal = getSubtotal(actualItems, null)

                var totalAmount = 0.0
                orderItems.forEach { totalAmount += it.total_cost }

                var totalDiscount = 0.0

                val maxAmount = offer.maxAmount?.toDouble() ?: 0.0
                // A null or zero maxAmount makes the cap equal to the group's total cost.
                val offerFlatMaxValue =
                    if (maxAmount == 0.0)
                        totalAmount
                    else
                        offer.maxAmount?.toDouble() ?: 0.0

                val minOrder = offer.minOrder?.toDouble() ?: 0.0

                orderItems.forEach {
                    val data = it.offerData as? PercentageOffer
                    // value_2 is a percentage of the line total. For example, a total_cost of 500
                    // at 10 gives 50, which a cap of 40 cuts to 40.
                    val calculatedDiscount = (it.total_cost) * (data?.value_2 ?: 0.0) / 100

                    when {
                        subtotal < minOrder -> {
                            data?.discountApplied = 0.0
                        }
                        totalDiscount >= offerFlatMaxValue -> {
                            data?.discountApplied = 0.0
                        }
                        totalDiscount + calculatedDiscount <= offerFlatMaxValue -> {
                            data?.discountApplied = calculatedDiscount
                        }
                        else -> {
                            data?.discountApplied = offerFlatMaxValue - totalDiscount
                        }
                    }

                    totalDiscount += data?.discountApplied ?: 0.0
                }

                if (offer.calculationType == "distribute" && subtotal >= minOrder) {
                    // spread the total discount over the items in proportion to their cost
                    orderItems.forEach {
                        val data = it.offerData as? PercentageOffer
                        data?.discountApplied =
                            if (totalAmount > 0) it.total_cost * totalDiscount / totalAmount else 0.0
                        cartUpdateLiveData.value =
                            CartUpdateItemData(CartUpdateState.MODIFY, it)
                    }
                }
            }
        }
    }

    /**
     * Items are grouped only when their offer id matches a FlatRateOffer in offers. Anything else
     * adds nothing to the result.
     */
    override fun calculateExpectingSavingsFlatRate(cart: HashMap<String, ArrayList<OrderItem>>): Double {
        // group the cart's items by the id of their flat rate offer
        val groupedItems = HashMap<String, ArrayList<OrderItem>>()
        for (item in MenuCartHelper.getAllOrderItems(cart)) {
            val offerData = offers?.firstOrNull {
                (it.offerData as? BaseOfferData)?.id == item.offerData?.id
            }?.offerData as? BaseOfferData
            if (offerData is FlatRateOffer && offerData.id != null) {
                if (groupedItems[offerData.id!!] == null) {
                    groupedItems[offerData.id!!] = ArrayList()
                }
                groupedItems[offerData.id!!]?.add(item)
            }
        }

        var expectingSavings = 0.0
        groupedItems.iterator().forEach {

            val orderItems = it.value

            MenuCartHelper.sortOrderItems(orderItems)

            var newQuantityCount = 0

            //calculating savings by offer for only entitled items
            orderItems.forEach {
                val actualOffer = it.offerData as? FlatRateOffer

                // This is recomputed for every item but gives the same value across the group.
                var totalQuantity = 0
                orderItems.forEach { totalQuantity += it.quantity }

                if ((actualOffer?.itemLimit ?: 0) != 0)
                    totalQuantity = actualOffer?.itemLimit ?: 0

                val discountQuantity = when {
                    newQuantityCount >= totalQuantity -> {
                            // if totalQuantity is reached there won't be more offer discounted quantity
                            0
                        }
                    it.quantity + newQuantityCount <= totalQuantity -> {
                            // if orderItem's quantity is less than [total - currentCount] (total = quantity of all orderItems, currentCount = currentOfferDiscountedQuantity) offer discount, discountQuantity will be its quantity
                            when {
                                it.unit_cost >= (actualOffer?.value_2 ?: it.unit_cost) -> it.quantity // when the unit cost is greater than equal to offer value total qty is set
                                else -> 0
                            }
                        }
                    else -> {
                            // if orderItem's quantity is greater than [total - currentCount], only [total - currentCount] items get the offer discount
                            when {
                                it.unit_cost >= (actualOffer?.value_2 ?: it.unit_cost) -> totalQuantity - newQuantityCount //when the unit cost is greater than equal to offer value, total qty - newQuantityCount is set
                                else -> 0
                            }
                        }
                }

                newQuantityCount += discountQuantity
                // Savings are value_2 for each discounted unit, using the item's own offer data.
                expectingSavings += discountQuantity * (actualOffer?.value_2 ?: 0.0)
            }

        }
        return expectingSavings
    }

    /**
     * [maxAmount] is the limit set over the total discount achieved within the discount category.
     */
    override fun calculateExpectingSavingsPercentage(cart: HashMap<String, ArrayList<OrderItem>>): Double {

        // This is the whole cart's subtotal, compared with each item's minOrder.
        var subTotal = getSubtotal(cart, null)

        // group the cart's items by the id of their percentage offer
        val groupedItems = HashMap<String, ArrayList<OrderItem>>()
        for (item in MenuCartHelper.getAllOrderItems(cart)) {
            val offerData = offers?.firstOrNull {
                (it.offerData as? BaseOfferData)?.id == item.offerData?.id
            }?.offerData as? BaseOfferData
            if (offerData is PercentageOffer && offerData.id != null) {
                if (groupedItems[offerData.id!!] == null) {
                    groupedItems[offerData.id!!] = ArrayList()
                }
                groupedItems[offerData.id!!]?.add(item)
            }
        }

        var expectingSavings = 0.0
        groupedItems.iterator().forEach {

            val orderItems = it.value

            MenuCartHelper.sortOrderItems(orderItems)

            var totalDiscount = 0.0

            var totalAmount = 0.0
            orderItems.forEach { totalAmount += it.total_cost }

            orderItems.forEach {
                val actualOffer = it.offerData as? PercentageOffer

                // Each item's own offer sets the cap, falling back to the group's total cost.
                val maxAmount =
                    if(actualOffer?.maxAmount == null || actualOffer.maxAmount == 0) {
                        totalAmount
                    } else {
                        actualOffer.maxAmount?.toDouble() ?: 0.0
                    }

                val minOrderVal = actualOffer?.minOrder?.toDouble() ?: 0.0

                val itemDiscount = (it.total_cost) * (actualOffer?.value_2 ?: 0.0) / 100

                totalDiscount += when {
                    subTotal < minOrderVal -> {
                        0.0
                    }
                    totalDiscount >= maxAmount -> {
                        0.0
                    }
                    totalDiscount + itemDiscount <= maxAmount -> {
                        itemDiscount
                    }
                    else -> {
                        maxAmount - totalDiscount
                    }
                }
                // Each item's running totalDiscount overwrites expectingSavings, then it is
                // clamped to that item's cap when the cap is non-zero.
                expectingSavings = totalDiscount
                if((totalDiscount >= maxAmount) && (maxAmount != 0.0)) {
                    expectingSavings = maxAmount
                }
            }
        }

        return expectingSavings
    }
}
