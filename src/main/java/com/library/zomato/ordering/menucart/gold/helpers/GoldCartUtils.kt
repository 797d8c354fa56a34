/*
 * Computes gold pricing over a cart given as a map of item lists, working through
 * MenuCartHelper.flattenCart or the map's values. applyGoldDiscount and removeGoldDiscount change
 * the free-unit count and gold-adjusted cost directly on the shared OrderItem objects, and only on
 * gold-applicable items. The counting and summing helpers read quantities and unit costs:
 * isGoldEligible combines two of them, and OfferCalculator uses the gold-applicable cost sum.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

object GoldCartUtils {

    fun applyGoldDiscount(
        selectedOrderItems: HashMap<String, ArrayList<OrderItem>>,
        maxDiscount: Double
    ) {

        // Once set, every later item skips the counting loop and gets no free unit, so at most one
        // unit across the whole cart is free.
        var goldDiscountApplied = false

        val orderItemSet = MenuCartHelper.flattenCart(selectedOrderItems)

        val goldOrderItemSet = orderItemSet.filter {
            it.isGoldApplicable
        }

        // Most expensive first, so the second unit counted is the dearest unit after the top one.
        val goldApplicableOrderItemSet = goldOrderItemSet.sortedByDescending {
            it.unit_cost
        }

        var goldApplicableItemsCount = 0

        // The item holding the second gold-applicable unit gets one unit free, capped at maxDiscount
        goldApplicableOrderItemSet.forEach {

            val quantity = it.quantity
            val discountApplicableQuantity: Int =
                if (!goldDiscountApplied && 1 <= quantity) {
                    var flag = 0
                    // Walks the item's units until one unit has already been counted. Example: A
                    // at 300 with quantity 1, then B at 200 with quantity 2, maxDiscount 250. A
                    // counts one unit and gets flag 0. B's first unit finds the count at 1 and
                    // sets flag 1, so B gets a discount of 200 (under the 250 cap) and a cost of
                    // 400 − 200 = 200, while A stays at 300.
                    loop@ for (i in 1..quantity) {
                        if (goldApplicableItemsCount == 1) {
                            goldDiscountApplied = true
                            flag = 1
                            break@loop
                        }
                        goldApplicableItemsCount += 1
                    }
                    flag
                } else {
                    0
                }

            // The discount is either 0 or one unit's cost, capped by maxDiscount.
            var maxDiscountApplicable = discountApplicableQuantity.times(it.unit_cost)
            if (maxDiscountApplicable > maxDiscount) {
                maxDiscountApplicable = maxDiscount
            }

            it.apply {
                quantityCalculatedFreeAfterGold = discountApplicableQuantity
                // Written for every gold-applicable item, so items after the discounted one are
                // reset to full price as well.
                costAfterApplyingGold = (unit_cost.times(quantity)) - maxDiscountApplicable
            }
        }
    }

    /**
     * Undoes applyGoldDiscount: every gold-applicable item is back at full price with no free
     * unit.
     */
    fun removeGoldDiscount(selectedOrderItems: HashMap<String, ArrayList<OrderItem>>) {
        MenuCartHelper.flattenCart(selectedOrderItems).filter { it.isGoldApplicable }.forEach {
            it.quantityCalculatedFreeAfterGold = 0
            it.costAfterApplyingGold = it.unit_cost.times(it.quantity)
        }
    }

    /**
     * Counts units rather than lines: one gold-applicable item with quantity 3 counts as 3.
     */
    fun countGoldApplicableItems(selectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        return selectedItems.values.sumBy {
            it.filter {
            orderItem ->
                orderItem.isGoldApplicable
            }.sumBy { orderItem ->
                orderItem.quantity
            }
        }
    }

    /**
     * Uses unit_cost × quantity of gold-applicable items, ignoring any gold discount already
     * applied.
     */
    fun sumGoldApplicableCost(selectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return selectedItems.values?.sumByDouble {
            it.filter {
                    orderItem ->
                orderItem.isGoldApplicable
            }.sumByDouble { item ->
                item.unit_cost.times(item.quantity)
            }
        } ?: 0.0
    }

    /**
     * Sums total_cost over every item, gold-applicable or not.
     */
    fun getCartTotal(selectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        val orderItemSet = MenuCartHelper.flattenCart(selectedItems)
        return orderItemSet.sumByDouble { it.total_cost }
    }

    fun isGoldEligible(
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        minCartValue: Double
    ): Boolean {
        val itemCount = countGoldApplicableItems(selectedItems)
        val cartTotal = getCartTotal(selectedItems)
        // Needs at least two gold-applicable units and a whole-cart total of at least
        // minCartValue. For example, a single item with quantity 2 and a total of 500 qualifies
        // against a minimum of 400.
        return itemCount >= 2 && cartTotal >= minCartValue
    }

}
