/*
 * Keeps one working cart Order and edits it as the user changes dishes, tip, delivery add-ons,
 * donations and gold membership, then builds a separate Order from it to send. The setters write
 * straight into the private order, and utility reads that same instance, so its values follow
 * every edit. syncWith pulls server-computed bill rows back in without touching dishes, tip,
 * on-time-or-free, priority delivery or gold membership, and it clears the collected action bill
 * items. getCleanedUpOrder splits each dish into charged and free rows according to its offer,
 * then copies the bill rows into a new Order.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.OrderItemTotalCostComparator
import com.library.zomato.ordering.order.OrderItemFilter
import com.zomato.ui.lib.data.action.AddRemoveBillItem

class LocalOrderMaintainer {
    /**
     * Single working order for this instance; every method below mutates it in place, and the val
     * reference itself is never reassigned.
     */
    private val order = Order()
    /**
     * Built over the same Order object, so reads through utility see changes made here without any
     * refresh call.
     */
    val utility = LocalOrderUtility(order)

    /**
     * Replaces the on-time-or-free list with exactly one item priced at price. An unselected
     * choice still leaves one entry, with quantity 0, rather than an empty list. The list is
     * cleared without a safe call, so on_time_or_free has to be non-null when this runs.
     */
    fun addOTOF(price: Double, itemName: String, isSelected: Boolean) {
        val orderItems = order.on_time_or_free.apply { clear() }
        val orderItem = OrderItem().apply {
            setQuantity(if (isSelected) 1 else 0)
            setTotal_cost(price)
            setUnit_cost(price)
            setType("on_time_or_free")
            setItem_name(itemName)
        }

        orderItems.add(orderItem)
    }


    /**
     * Same shape as addOTOF but for the priority_delivery list: the list is cleared first, then
     * one entry is added whose quantity of 1 or 0 records the selection.
     */
    fun addPriorityDelivery(price: Double, itemName: String, isSelected: Boolean) {
        val orderItems = order.priority_delivery.apply { clear() }
        val orderItem = OrderItem().apply {
            setQuantity(if (isSelected) 1 else 0)
            setTotal_cost(price)
            setUnit_cost(price)
            setType("priority_delivery")
            setItem_name(itemName)
        }

        orderItems.add(orderItem)
    }

    /**
     * Appends without de-duplication, so adding the same item twice keeps both copies. The list is
     * emptied again by syncWith.
     */
    fun addRemoveActionBillItem(actionBillItemData: AddRemoveBillItem) {
        order.actionBillItems.add(actionBillItemData)
    }

    /**
     * Leaves at most one tip row after each call. The list is cleared and a single item is added
     * whose unit and total cost both equal tipValue, with quantity set to 0.
     */
    fun addTip(tipValue: Double) {
        val orderItems = order.tip.apply { clear() }
        val orderItem = OrderItem().apply {
            setQuantity(0)
            setTotal_cost(tipValue)
            setUnit_cost(tipValue)
            setType("tip")
            setItem_name("Order Tip")
        }
        orderItems.add(orderItem)
    }

    /**
     * Empties the list in place rather than replacing it; the safe call skips a null list. The
     * next two methods do the same for priority delivery and tip.
     */
    fun clearOTOFData() {
        order.on_time_or_free?.clear()
    }

    fun clearPriorityDeliveryData() {
        order.priority_delivery?.clear()
    }

    fun clearTipData() {
        order.tip?.clear()
    }

    /**
     * Builds a fresh Order in which dishes are regrouped into charged and free rows and the bill
     * lists are carried over by reference, some of them through nullIfEmpty. isGoldUser decides
     * whether gold-applicable dishes are split. Dishes that fall outside every offer branch are
     * added as the same instances held in the working order.
     */
    fun getCleanedUpOrder(
        isGoldUser: Boolean
    ): Order {
        val tempOrder = order
        val cleanedUpOrder = Order()

        if (tempOrder != null) {
            // When there are no dishes, this block is skipped and the result gets only the bill
            // rows copied below.
            if (tempOrder.dishes != null && tempOrder.dishes.size > 0) {
                val orderItems = tempOrder.dishes
                val aggregatedOrderItems = ArrayList<OrderItem>()

                for (orderItem in orderItems) {
                    // Dishes with a quantity of 0 or less are left out entirely.
                    if (orderItem!!.quantity <= 0) {
                        continue
                    }

                    // This check comes first, so a gold-applicable dish for a gold user is split
                    // this way even if it also carries a BxgyOffer or FreebieOffer. For example,
                    // quantity 5 with quantityCalculatedFreeAfterGold 2 gives a dish row of 3 and
                    // a gold_dish row of 2. With quantity 2 and 2 free, only the gold_dish row of
                    // 2 is added.
                    if (isGoldUser && orderItem.isGoldApplicable) {
                        val quantityToBeCharged =
                            orderItem.quantity - orderItem.quantityCalculatedFreeAfterGold

                        if (orderItem.quantity > orderItem.quantityCalculatedFreeAfterGold) {
                            MenuCartHelper.addClonedItem(
                                aggregatedOrderItems,
                                orderItem,
                                "dish",
                                quantityToBeCharged
                            )
                        }

                        MenuCartHelper.addClonedItem(
                            aggregatedOrderItems,
                            orderItem,
                            "gold_dish",
                            orderItem.quantityCalculatedFreeAfterGold
                        )
                    } else if ("free_dish" == orderItem.itemType) {
                        val setMealQtyToBeCharged =
                            orderItem.quantity - orderItem.quantityCalculatedFree

                        if (orderItem.quantity > orderItem.quantityCalculatedFree) {
                            MenuCartHelper.addClonedItem(
                                aggregatedOrderItems,
                                orderItem,
                                "dish",
                                setMealQtyToBeCharged
                            )
                        }

                        MenuCartHelper.addClonedItem(
                            aggregatedOrderItems,
                            orderItem,
                            "free_dish",
                            orderItem.quantityCalculatedFree
                        )
                    } else if (orderItem.offerData is BxgyOffer) {
                        val bxgyOffer: BxgyOffer? = orderItem.offerData as? BxgyOffer
                        bxgyOffer?.let {
                            val uncategorizedQuantity =
                                orderItem.quantity - bxgyOffer.itemsFree

                            if (orderItem.quantity > bxgyOffer.itemsFree) {
                                MenuCartHelper.addClonedItem(
                                    aggregatedOrderItems,
                                    orderItem,
                                    "dish",
                                    uncategorizedQuantity
                                )
                            }

                            MenuCartHelper.addClonedItem(
                                aggregatedOrderItems,
                                orderItem,
                                "bogo_dish",
                                bxgyOffer.itemsFree
                            )
                        } ?: MenuCartHelper.addClonedItem(
                            aggregatedOrderItems,
                            orderItem,
                            "dish",
                            orderItem.quantity
                        )
                    } else if (orderItem.offerData is FreebieOffer) {
                        val freebieOffer = orderItem.offerData as? FreebieOffer
                        freebieOffer?.let {
                            val uncategorizedQuantity =
                                orderItem.quantity - freebieOffer.addedFreeItemQuantity

                            if (orderItem.quantity > freebieOffer.addedFreeItemQuantity) {
                                MenuCartHelper.addClonedItem(
                                    aggregatedOrderItems,
                                    orderItem,
                                    "dish",
                                    uncategorizedQuantity
                                )
                            }

                            MenuCartHelper.addClonedItem(
                                aggregatedOrderItems,
                                orderItem,
                                "freebie_dish",
                                freebieOffer.addedFreeItemQuantity
                            )
                        } ?: MenuCartHelper.addClonedItem(
                            aggregatedOrderItems,
                            orderItem,
                            "dish",
                            orderItem.quantity
                        )
                    } else {
                        // Dishes with no offer split are kept as they are, with their own item
                        // type.
                        aggregatedOrderItems.add(orderItem)
                    }
                }

                // Entries with quantity 0 are removed before the list is stored. Sorting with
                // OrderItemTotalCostComparator runs only when two or more rows remain. If no dish
                // passed the filters, dishes is not assigned on the result.
                if (aggregatedOrderItems.size > 0) {
                    aggregatedOrderItems.removeAll { it.quantity == 0 }
                    cleanedUpOrder.dishes = aggregatedOrderItems

                    if (cleanedUpOrder.dishes.size > 1) {
                        cleanedUpOrder.dishes.sortWith(OrderItemTotalCostComparator())
                    }
                }
            }

            // Bill rows from the working order are carried over. Most go through nullIfEmpty,
            // while charges, gold_membership, misc, loyalty_earn, loyalty_burn, donations,
            // subtotal_summary and dropdownData are assigned as they are. restaurantTotal,
            // alternate_total, paymentPageItems, subtotalSummaryPopupItems and
            // cancellationPopUpItems are not copied into the result.
            cleanedUpOrder.taxes =
                MenuCartHelper.nullIfEmpty(tempOrder.taxes)
            cleanedUpOrder.loyalty_discounts =
                MenuCartHelper.nullIfEmpty(tempOrder.loyalty_discounts)
            cleanedUpOrder.pro_discount =
                MenuCartHelper.nullIfEmpty(tempOrder.pro_discount)
            cleanedUpOrder.salt_discounts =
                MenuCartHelper.nullIfEmpty(tempOrder.salt_discounts)
            cleanedUpOrder.voucher_discounts =
                MenuCartHelper.nullIfEmpty(tempOrder.voucher_discounts)
            cleanedUpOrder.charges =
                tempOrder.charges
            cleanedUpOrder.subtotal2 =
                MenuCartHelper.nullIfEmpty(tempOrder.subtotal2)
            cleanedUpOrder.total =
                MenuCartHelper.nullIfEmpty(tempOrder.total)
            cleanedUpOrder.tip =
                MenuCartHelper.nullIfEmpty(tempOrder.tip)
            cleanedUpOrder.gold_membership = tempOrder.gold_membership
            cleanedUpOrder.misc = tempOrder.misc
            cleanedUpOrder.loyalty_earn = tempOrder.loyalty_earn
            cleanedUpOrder.loyalty_burn = tempOrder.loyalty_burn
            cleanedUpOrder.cart_info_text =
                MenuCartHelper.nullIfEmpty(tempOrder.cart_info_text)
            cleanedUpOrder.salt_dish_discount =
                MenuCartHelper.nullIfEmpty(tempOrder.salt_dish_discount)
            cleanedUpOrder.donations = tempOrder.donations
            cleanedUpOrder.surge_charge = MenuCartHelper.nullIfEmpty(tempOrder.surge_charge)
            cleanedUpOrder.on_time_or_free = MenuCartHelper.nullIfEmpty(tempOrder.on_time_or_free)
            cleanedUpOrder.priority_delivery = MenuCartHelper.nullIfEmpty(tempOrder.priority_delivery)
            cleanedUpOrder.subtotal_summary = tempOrder.subtotal_summary
            cleanedUpOrder.popUpItems = MenuCartHelper.nullIfEmpty(tempOrder.popUpItems)
            cleanedUpOrder.dropdownData = tempOrder.dropdownData
            cleanedUpOrder.taxesAndCharges =
                MenuCartHelper.nullIfEmpty(tempOrder.taxesAndCharges)
            cleanedUpOrder.referral_discount =
                MenuCartHelper.nullIfEmpty(tempOrder.referral_discount)
            cleanedUpOrder.actionBillItems =
                MenuCartHelper.nullIfEmpty(tempOrder.actionBillItems)
        }
        return cleanedUpOrder
    }

    /**
     * Overwrites the bill fields of the working order with those from updatedOrder, most of them
     * after OrderItemFilter.filterSendableItems. paymentPageItems, the popup lists, dropdownData
     * and alternate_total are taken unfiltered. dishes, tip, on_time_or_free, priority_delivery
     * and gold_membership are left untouched, so local selections survive a sync.
     */
    fun syncWith(updatedOrder: Order) {
        order.apply {
            subtotal2 = OrderItemFilter.filterSendableItems(updatedOrder.subtotal2)
            salt_discounts = OrderItemFilter.filterSendableItems(updatedOrder.salt_discounts)
            voucher_discounts = OrderItemFilter.filterSendableItems(updatedOrder.voucher_discounts)
            pro_discount = OrderItemFilter.filterSendableItems(updatedOrder.pro_discount)
            taxes = OrderItemFilter.filterSendableItems(updatedOrder.taxes)
            charges = OrderItemFilter.filterSendableItems(updatedOrder.charges)
            total = OrderItemFilter.filterSendableItems(updatedOrder.total)
            taxesAndCharges = OrderItemFilter.filterSendableItems(updatedOrder.getTaxesAndCharges())
            restaurantTotal = OrderItemFilter.filterSendableItems(updatedOrder.getRestaurantTotal())
            misc = OrderItemFilter.filterSendableItems(updatedOrder.misc)
            paymentPageItems = updatedOrder.paymentPageItems
            popUpItems = updatedOrder.popUpItems
            dropdownData = updatedOrder.dropdownData
            subtotal_summary = OrderItemFilter.filterSendableItems(updatedOrder.subtotal_summary)
            subtotalSummaryPopupItems = updatedOrder.subtotalSummaryPopupItems
            cancellationPopUpItems = updatedOrder.cancellationPopUpItems
            loyalty_burn = OrderItemFilter.filterSendableItems(updatedOrder.loyalty_burn)
            loyalty_earn = OrderItemFilter.filterSendableItems(updatedOrder.loyalty_earn)
            cart_info_text = OrderItemFilter.filterSendableItems(updatedOrder.cart_info_text)
            salt_dish_discount = OrderItemFilter.filterSendableItems(updatedOrder.salt_dish_discount)
            donations = OrderItemFilter.filterSendableItems(updatedOrder.donations)
            surge_charge = OrderItemFilter.filterSendableItems(updatedOrder.surge_charge)
            referral_discount = OrderItemFilter.filterSendableItems(updatedOrder.referral_discount)
            alternate_total = updatedOrder.alternate_total
            // Action bill items added through addRemoveActionBillItem are dropped on every sync
            // and are not part of the next cleaned-up order unless they are added again.
            actionBillItems.clear()
        }
    }

    /**
     * Replaces the dish list with the result of MenuCartHelper.flattenCart applied to the
     * selection map.
     */
    fun updateDishes(selectedItems: HashMap<String, ArrayList<OrderItem>>) {
        order.apply {
            dishes = MenuCartHelper.flattenCart(selectedItems)
        }
    }

    /**
     * Stores the caller's list itself, so any later change the caller makes to that list shows up
     * in the order.
     */
    fun updateDishes(selectedItems: ArrayList<OrderItem>) {
        order.apply {
            dishes = selectedItems
        }
    }


    /**
     * Updates only the first donation row, and only when its type is donations. The mapping is
     * inverted: quantity becomes 0 when isDonationSelected is true and 1 when it is false. Returns
     * true whenever the donation list has any entry, even if the first row's type did not match,
     * and false for a null or empty list.
     */
    fun updateDonationItem(isDonationSelected: Boolean): Boolean {
        if (order.donations?.isNotEmpty() == true) {
            if (order.donations?.getOrNull(0)?.type == "donations") {
                val selectedIndexValue = if (isDonationSelected) 0 else 1
                order.donations?.getOrNull(0)?.quantity = selectedIndexValue
            }
            return true
        }
        return false
    }

    /**
     * Works like the Boolean overload but writes selectedIndex straight into quantity; for
     * example, an index of 1 stores quantity 1.
     */
    fun updateDonationItem(selectedIndex: Int): Boolean {
        if (order.donations?.isNotEmpty() == true) {

            if (order.donations?.getOrNull(0)?.type == "donations") {
                order.donations?.getOrNull(0)?.quantity = selectedIndex
            }
            return true
        }
        return false
    }

    /**
     * Leaves gold_membership empty when goldPlanResult is null. Otherwise it holds one row with
     * quantity 1, the plan id as item_id, and total_cost equal to quantity times unit_cost, which
     * is the plan cost.
     */
    fun updateGoldMemberShip(goldPlanResult: GoldPlanResult?) {
        order.gold_membership.clear()
        goldPlanResult?.let {
            order.gold_membership.apply {
                add(OrderItem().apply {
                    quantity = 1
                    item_id = it.planId.toString()
                    unit_cost = it.cost
                    type = "gold_membership"
                    total_cost = quantity.times(unit_cost)
                })
            }
        }
    }

    /**
     * Overwrites both total_cost and unit_cost of the first subtotal2 row with changedAmount; a
     * null or empty list is left alone.
     */
    fun updateSubTotal2(changedAmount: Double) {
        order.let {
            if (it.subtotal2 == null) return
            if ((it.subtotal2?.size ?: 0) > 0 && it.subtotal2?.get(0) != null) {
                (it.subtotal2?.get(0) as OrderItem).total_cost = changedAmount
                (it.subtotal2?.get(0) as OrderItem).setUnit_cost(changedAmount)
            }

        }
    }
}
