/*
 * Computes item-level and cart-level prices and discounts for a menu cart held as a map from keys
 * to lists of OrderItem. getPriceInfo looks at one item alone and picks a single case from gold,
 * free dish, box combo or the item's own offerData. The cart methods first sum getItemDiscount
 * over every item through getTotalItemDiscount. They then call calculateOfferDiscount or
 * calculatePercentageOfferDiscount per item, passing that sum and the item's own discount, and cap
 * the summed result with the offer's maxAmount when it is non-zero. The object keeps no state, so
 * the methods can be called in any order.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MaxAmountOffer
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import java.io.Serializable
import kotlin.math.min

object MenuCartSubtotalHelper {

    /**
     * getPriceInfo always fills every field.
     */
    data class PriceInfo(
        val originalUnitPriceValue: Double,
        val finalUnitPriceValue: Double,
        val unitDiscountValue: Double,
        val totalPriceValue: Double,
        val totalDiscountValue: Double,
    ) : Serializable

    /**
     * Builds the unit and total price breakdown of an order item after its item-level offer.
     */
    fun getPriceInfo(orderItem: OrderItem, isGoldApplicable: Boolean): PriceInfo {
        // Starts at 0 and stays 0 in the box combo branch, which never assigns it, so that branch
        // reports a positive unitDiscount with a zero total discount.
        var totalDiscount = 0.0
        var totalPrice: Double
        var finalUnitPrice: Double
        var unitDiscount: Double
        // Defaults to unit_cost; only the box combo branch replaces it with costBeforeBox.
        var originalUnitPrice = orderItem.unit_cost

        val offerItem = orderItem.offerData

        // Gold is checked first and wins over every other case: the item keeps its full unit and
        // total cost with no discount, whatever offerData holds.
        if (isGoldApplicable) {
            unitDiscount = 0.0
            totalDiscount = 0.0
            finalUnitPrice = originalUnitPrice
            totalPrice = orderItem.total_cost
        } else if ("free_dish" == orderItem.itemType
            && orderItem.quantityCalculatedFree > 0
        ) {
            // Only the free units are removed from the line total; unit price and discounts stay
            // untouched. For example, total_cost 300, unit_cost 100 and quantityCalculatedFree 1
            // give totalPrice 200.
            totalPrice = (orderItem.total_cost
                - orderItem.quantityCalculatedFree * orderItem.unit_cost)
            unitDiscount = 0.0
            totalDiscount = 0.0
            finalUnitPrice = originalUnitPrice
        } else if ("BOX" == orderItem.comboType
            && orderItem.costBeforeBox > orderItem.unit_cost
        ) {
            // unit_cost already holds the box price, so total_cost is kept as is. For example,
            // costBeforeBox 250 and unit_cost 200 give an original unit price of 250, unitDiscount
            // 50 and a final unit price of 200.
            originalUnitPrice = orderItem.costBeforeBox
            unitDiscount = orderItem.costBeforeBox - orderItem.unit_cost
            finalUnitPrice = orderItem.unit_cost
            totalPrice = orderItem.total_cost
        } else {
            if (offerItem == null) {
                unitDiscount = 0.0
                totalDiscount = 0.0
                finalUnitPrice = originalUnitPrice
                totalPrice = orderItem.total_cost
            } else if (offerItem is PercentageOffer) {
                // The unit discount comes from the offer's percentage, while the total uses the
                // offer's discountApplied rather than unitDiscount times quantity. For example,
                // unit_cost 200 at 10 gives unitDiscount 20 and a final unit price of 180.
                unitDiscount = orderItem.unit_cost * offerItem.getDoubleValue() / 100
                finalUnitPrice = orderItem.unit_cost - unitDiscount
                totalDiscount = offerItem.discountApplied
                totalPrice = orderItem.total_cost - offerItem.discountApplied
            } else if (offerItem is AbsoluteOffer) {
                // Spreads discountApplied evenly over the quantity, capped at unit_cost so the
                // final unit price cannot go below 0. For example, discountApplied 150, quantity 2
                // and unit_cost 100 give 75 per unit and a final price of 25.
                unitDiscount = min(
                    orderItem.unit_cost,
                    offerItem.discountApplied / orderItem.quantity
                )
                finalUnitPrice = orderItem.unit_cost - unitDiscount
                totalDiscount = offerItem.discountApplied
                totalPrice = orderItem.total_cost - offerItem.discountApplied
            } else if (offerItem is FlatRateOffer) {
                // The offer value is the price the item is sold at, so the per-unit discount is
                // whatever the unit cost exceeds it by, excluding nonDiscountAddOnsPrice. For
                // example, unit_cost 300, value 199 and add-ons 50 give 51.
                totalDiscount = orderItem.unit_cost - offerItem.getDoubleValue() -
                    offerItem.nonDiscountAddOnsPrice
                if (totalDiscount < 0) {
                    totalDiscount = 0.0
                }
                finalUnitPrice = orderItem.unit_cost - totalDiscount
                unitDiscount = totalDiscount
                // totalDiscount first holds the per-unit amount and is overwritten here with that
                // amount times discountQuantity. For example, 51 with a discountQuantity of 2
                // gives 102.
                totalDiscount = unitDiscount * offerItem.discountQuantity
                totalPrice = orderItem.total_cost - totalDiscount
            } else if (offerItem is BxgyOffer) {
                // For BXGY, the offer supplies the discounted price of the whole line, and the
                // discount is the gap to total_cost. The unit price stays as is.
                finalUnitPrice = orderItem.unit_cost
                unitDiscount = 0.0
                totalPrice = offerItem.discountedPrice
                totalDiscount = orderItem.total_cost - offerItem.discountedPrice
            } else if (offerItem is FreebieOffer && offerItem.currentStep != null) {
                // A freebie offer is priced like BXGY only when currentStep is set; without it,
                // the item falls to the no-discount case below.
                finalUnitPrice = orderItem.unit_cost
                unitDiscount = 0.0
                totalPrice = offerItem.discountedPrice
                totalDiscount = orderItem.total_cost - offerItem.discountedPrice
            } else {
                // Any other offer type lands here with no discount.
                unitDiscount = 0.0
                totalDiscount = 0.0
                finalUnitPrice = originalUnitPrice
                totalPrice = orderItem.total_cost
            }
        }
        return PriceInfo(
            originalUnitPrice,
            finalUnitPrice,
            unitDiscount,
            totalPrice,
            totalDiscount
        )
    }

    /**
     * Calculates the total offer (promo/comp) discount for a single order item.
     * Applies the offer only if gold is applicable and minimum order requirement is met.
     * Absolute offers are capped at the item's eligible price.
     */
    fun calculateOfferDiscount(
        baseOfferData: BaseOfferData?,
        orderItem: OrderItem,
        cartTotal: Double,
        totalItemDiscount: Double,
        itemDiscount: Double,
    ): Double {
        // Stays false unless the item is gold-applicable, so non-gold items always get 0 from this
        // method.
        var baseOfferMeetRequirement = false

        if (baseOfferData == null) return 0.0

        if (orderItem.isGoldApplicable) {
            var cartTotalAfterDelivery = cartTotal
            if (baseOfferData.shouldConsiderSaltForSubtotal == true) {
                // With shouldConsiderSaltForSubtotal, the minimum order is checked against the
                // cart total minus all item-level discounts. For example, cartTotal 500,
                // totalItemDiscount 80 and minOrder 450 give 420, so the method returns 0.
                cartTotalAfterDelivery = cartTotal - totalItemDiscount
            }
            // Offers that are not MinOrderOffer, or have a null minOrder, use a minimum of 0.
            val minOrder: Int =
                if (baseOfferData is MinOrderOffer) baseOfferData.minOrder ?: 0 else 0
            baseOfferMeetRequirement = cartTotalAfterDelivery >= minOrder
        }

        if (!baseOfferMeetRequirement) return 0.0

        // 1. Determine the exact eligible price for this item
        val itemEligiblePrice = if (orderItem.offerData is BxgyOffer) {
            (orderItem.offerData as? BxgyOffer)?.discountedPrice ?: orderItem.total_cost
        } else if (orderItem.offerData is FreebieOffer) {
            // Removes the cost of the added free units. For example, total_cost 400, unit_cost 100
            // and addedFreeItemQuantity 1 leave 300 eligible.
            orderItem.total_cost - (orderItem.unit_cost *
                ((orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0))
        } else {
            orderItem.total_cost
        }

        // The item's own discount is taken off first, so the offer applies only to what remains.
        val baseAmountForThisItem = itemEligiblePrice - itemDiscount

        var currentItemDiscount = 0.0

        // 2. Calculate the discount strictly for THIS item
        if (baseOfferData is PercentageOffer) {
            val percentToApply = baseOfferData.value ?: 0.0
            // For example, a base of 300 at value 20 gives 60; a null value gives 0.
            currentItemDiscount = baseAmountForThisItem * percentToApply / 100
        } else if (baseOfferData is AbsoluteOffer) {
            // The full absolute value is applied to each eligible item rather than split across
            // the cart; only the callers' maxAmount cap bounds the sum.
            currentItemDiscount = baseOfferData.value ?: 0.0

            // 3. Cap the absolute discount to the item's actual value
            if (currentItemDiscount > baseAmountForThisItem) {
                currentItemDiscount = baseAmountForThisItem
            }
        } else if (baseOfferData is FlatRateOffer) {
            // For example, a base of 300 with a flat value of 199 gives 101; a base below the flat
            // value gives 0.
            currentItemDiscount = baseAmountForThisItem - baseOfferData.getDoubleValue()
            if (currentItemDiscount < 0) {
                currentItemDiscount = 0.0
            }
        }

        // Offer types other than percentage, absolute and flat rate return 0 even when the minimum
        // order is met.
        return currentItemDiscount
    }

    /**
     * Returns the total item-level (auto / flat) discount for a single order item.
     */
    fun getItemDiscount(orderItem: OrderItem): Double {
        // Uses the same amounts as the matching getPriceInfo branches for percentage, absolute and
        // flat rate offers, but ignores the gold, free dish and box cases; BXGY, freebie and other
        // offers give 0.
        val offerData = orderItem.offerData
        if (offerData is PercentageOffer) {
            return offerData.discountApplied
        } else if (offerData is AbsoluteOffer) {
            return offerData.discountApplied
        } else if (offerData is FlatRateOffer) {
            val offer: FlatRateOffer = offerData
            var disc = orderItem.unit_cost - offer.getDoubleValue() -
                offer.nonDiscountAddOnsPrice
            if (disc < 0) {
                disc = 0.0
            }
            // The per-unit amount is floored at 0 before it is multiplied by discountQuantity.
            return disc * offer.discountQuantity
        }
        return 0.0
    }

    /**
     * Returns the sum of all per-item discounts across the entire menu cart.
     */
    fun getTotalItemDiscount(menuCart: HashMap<String, ArrayList<OrderItem>>): Double {
        // Walks every list in the map; an empty cart gives 0.
        var totalItemDiscount = 0.0
        for (orderItems: ArrayList<OrderItem> in menuCart.values) {
            for (orderItem: OrderItem in orderItems) {
                totalItemDiscount += getItemDiscount(orderItem)
            }
        }
        return totalItemDiscount
    }

    /**
     * Returns the promo subtotal when the offer considers salt for the subtotal,
     * otherwise the subtotal without the gold plan.
     */
    fun getEffectiveSubtotal(
        baseOfferData: BaseOfferData,
        menuCartRepo: MenuCartRepo,
    ): Double {
        // A null shouldConsiderSaltForSubtotal counts as false and selects
        // subtotalWithoutGoldPlan.
        return if (baseOfferData.shouldConsiderSaltForSubtotal == true) {
            menuCartRepo.getSubtotalForPromo(null)
        } else {
            menuCartRepo.subtotalWithoutGoldPlan
        }
    }

    /**
     * Returns the cart total including the gold plan product (if present),
     * respecting gold / freebee application state.
     */
    fun getCartTotal(
        menuCart: HashMap<String, ArrayList<OrderItem>>,
        goldPlanProduct: GoldPlanResult?,
        isGoldApplied: Boolean,
        isFreebeeApplied: Boolean,
    ): Double {
        var cartTotal = 0.0

        // The checks run in this order: gold (only when isGoldApplied), then BXGY, free dish, and
        // freebie (only when isFreebeeApplied). An item matching several cases takes the first
        // one.
        for (orderItem: OrderItem in MenuCartHelper.flattenCart(menuCart)) {

            val offerItem = orderItem.offerData as? BxgyOffer
            val itemTotal: Double = if (isGoldApplied && orderItem.isGoldApplicable) {
                orderItem.costAfterApplyingGold
            } else if (offerItem != null) {
                offerItem.discountedPrice
            } else if (orderItem.itemType == "free_dish") {
                orderItem.costAfterFree
            } else if (isFreebeeApplied && orderItem.offerData is FreebieOffer) {
                orderItem.total_cost - (orderItem.unit_cost *
                    ((orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0))
            } else {
                orderItem.total_cost
            }

            cartTotal += itemTotal
        }

        // The gold plan cost is added once, after all items.
        goldPlanProduct?.let { goldPlan: GoldPlanResult ->
            cartTotal += goldPlan.cost
        }

        return cartTotal
    }

    /**
     * Sums the percentage offer discount over the cart, capped at the offer's max amount.
     */
    fun calculateCappedPercentageDiscount(
        menuCart: HashMap<String, ArrayList<OrderItem>>,
        cartTotal: Double,
        percentageOffer: BaseOfferData?,
    ): Double {
        var percentageDiscount = 0.0
        // Computed once before the loop and passed to every per-item call for the minimum order
        // check.
        val totalItemDiscount = getTotalItemDiscount(menuCart)

        for (orderItems: ArrayList<OrderItem> in menuCart.values) {
            for (orderItem: OrderItem in orderItems) {
                val itemDiscount = getItemDiscount(orderItem)
                percentageDiscount += calculatePercentageOfferDiscount(
                    percentageOffer, orderItem, cartTotal,
                    totalItemDiscount, itemDiscount
                )
            }
        }

        val maxAmount: Int = if (percentageOffer is MaxAmountOffer) {
            percentageOffer.maxAmount ?: 0
        } else {
            0
        }
        // A maxAmount of 0 or null means no cap. For example, a sum of 180 with maxAmount 150
        // returns 150.
        val percentageCap = if (maxAmount != 0) maxAmount.toDouble() else Double.MAX_VALUE
        return min(percentageDiscount, percentageCap)
    }

    /**
     * Calculates the percentage offer discount for a single order item.
     * Applies the offer only if gold is applicable and minimum order requirement is met.
     */
    fun calculatePercentageOfferDiscount(
        baseOfferData: BaseOfferData?,
        orderItem: OrderItem,
        cartTotal: Double,
        totalItemDiscount: Double,
        itemDiscount: Double,
    ): Double {
        var percentageDiscount = 0.0

        if (baseOfferData == null) return percentageDiscount
        // Non-gold items get no percentage discount.
        if (!orderItem.isGoldApplicable) return percentageDiscount

        var cartTotalAfterDelivery = cartTotal
        if (baseOfferData.shouldConsiderSaltForSubtotal == true) {
            cartTotalAfterDelivery = cartTotal - totalItemDiscount
        }
        val minOrder: Int =
            if (baseOfferData is MinOrderOffer) baseOfferData.minOrder ?: 0 else 0

        if (cartTotalAfterDelivery >= minOrder) {

            // 1. Determine the exact eligible price for this item
            val itemEligiblePrice = if (orderItem.offerData is BxgyOffer) {
                (orderItem.offerData as? BxgyOffer)?.discountedPrice ?: orderItem.total_cost
            } else if (orderItem.offerData is FreebieOffer) {
                orderItem.total_cost - (orderItem.unit_cost *
                    ((orderItem.offerData as? FreebieOffer)?.addedFreeItemQuantity ?: 0))
            } else {
                orderItem.total_cost
            }

            // 2. Calculate the discount strictly for THIS item
            if (baseOfferData is PercentageOffer) {
                val percentageToApply = baseOfferData.value ?: 0.0
                val baseAmountForThisItem = itemEligiblePrice - itemDiscount

                percentageDiscount = baseAmountForThisItem * percentageToApply / 100
            }
        }
        return percentageDiscount
    }

    /**
     * Sums the offer discount over the cart, applying flat rate offers only up to
     * their item limit, capped at the offer's max amount.
     */
    fun calculateFlatRateCartDiscount(
        menuCart: HashMap<String, ArrayList<OrderItem>>,
        cartTotal: Double,
        baseOfferData: BaseOfferData?,
    ): Double {
        var bogoDiscount = 0.0
        val totalItemDiscount = getTotalItemDiscount(menuCart)

        // Counts every item across all lists, in the map's iteration order, including items that
        // get a zero discount.
        var itemIndex = 0
        for (orderItems: ArrayList<OrderItem> in menuCart.values) {
            for (orderItem: OrderItem in orderItems) {
                val itemDiscount = getItemDiscount(orderItem)

                if (baseOfferData is FlatRateOffer) {
                    // An itemLimit of 0 or null means no limit. For example, itemLimit 2 discounts
                    // only the items at index 0 and 1.
                    val itemLimit =
                        if (baseOfferData.itemLimit == 0) Int.MAX_VALUE else baseOfferData.itemLimit ?: Int.MAX_VALUE
                    if (itemIndex < itemLimit) {
                        bogoDiscount += calculateOfferDiscount(
                            baseOfferData, orderItem, cartTotal,
                            totalItemDiscount, itemDiscount
                        )
                    }
                } else {
                    // Offers other than flat rate apply to every item, with no limit.
                    bogoDiscount += calculateOfferDiscount(
                        baseOfferData, orderItem, cartTotal,
                        totalItemDiscount, itemDiscount
                    )
                }
                itemIndex++
            }
        }

        val maxAmount: Int = if (baseOfferData is MaxAmountOffer) {
            baseOfferData.maxAmount ?: 0
        } else {
            0
        }
        // As with percentage offers, a zero or missing maxAmount leaves the sum uncapped.
        val bogoCap = if (maxAmount != 0) maxAmount.toDouble() else Double.MAX_VALUE

        return min(bogoDiscount, bogoCap)
    }

    /**
     * Calculates the final discount for the entire cart for Promo/Comp offers.
     *
     * The offer and percentage offer sums are capped independently at their
     * max amounts (a missing or zero max amount means no cap), then the item
     * discounts are added.
     */
    fun calculateTotalDiscount(
        menuCart: HashMap<String, ArrayList<OrderItem>>,
        cartTotal: Double,
        baseOfferData: BaseOfferData?,
        percentageOfferData: BaseOfferData?,
    ): Double {
        // One pass builds three sums. The offer and percentage sums are capped separately, while
        // the item discounts are added without a cap.
        val totalItemDiscount = getTotalItemDiscount(menuCart)
        var totalAbsoluteDiscount = 0.0
        var explicitPercentageDiscount = 0.0
        var itemBasedDiscount = 0.0

        for (orderItems: ArrayList<OrderItem> in menuCart.values) {
            for (orderItem: OrderItem in orderItems) {
                val itemDiscount = getItemDiscount(orderItem)

                // 1. Offer and percentage offer discounts for this item
                totalAbsoluteDiscount += calculateOfferDiscount(
                    baseOfferData, orderItem, cartTotal,
                    totalItemDiscount, itemDiscount
                )

                explicitPercentageDiscount += calculatePercentageOfferDiscount(
                    percentageOfferData, orderItem, cartTotal,
                    totalItemDiscount, itemDiscount
                )

                // Added as is, so item-level discounts count in full on top of the capped offer
                // sums.
                itemBasedDiscount += itemDiscount
            }
        }

        // 2. Get Absolute Caps
        val absoluteCap: Double = if (baseOfferData is MaxAmountOffer) {
            val amount = baseOfferData.maxAmount
            if (amount != null && amount != 0) amount.toDouble() else Double.MAX_VALUE
        } else {
            Double.MAX_VALUE
        }

        // 3. Get Percentage Caps
        val percentageCap: Double = if (percentageOfferData is MaxAmountOffer) {
            val amount = percentageOfferData.maxAmount
            if (amount != null && amount != 0) amount.toDouble() else Double.MAX_VALUE
        } else {
            Double.MAX_VALUE
        }

        // 4. Combine capped discounts with item discounts
        val finalAbsolute = min(totalAbsoluteDiscount, absoluteCap)
        val finalPercentage = min(explicitPercentageDiscount, percentageCap)

        // For example, an offer sum of 120 capped at 100, an uncapped percentage sum of 50 and
        // item discounts of 30 give 180.
        return finalPercentage + (finalAbsolute + itemBasedDiscount)
    }
}
