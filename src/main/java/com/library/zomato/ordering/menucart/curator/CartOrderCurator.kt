/*
 * Turns cart order items into display order and row data. sortCartItems flattens the cart map and
 * puts each item into one bucket by the first rule it matches, then joins the buckets in a fixed
 * order. createCartOrderItem builds a CartOrderItemData from an item plus repo and cart state,
 * using getGoldDiscountText for the gold line. The companion functions hold no state, so the
 * subclass calls them directly.
 */
package com.library.zomato.ordering.menucart.curator

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.ItemConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartInteractor
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

open class CartOrderCurator {

    companion object {

        /**
         * Output order is bxgy groups, plain items, frequently bought, free-dish, mandatory, plan,
         * then freebie items. Example: plan item A, bxgy items B (cost 100) and C (cost 200) under
         * offer id x, and plain item D come out as C, B, D, A.
         */
        fun sortCartItems(cart: HashMap<String, ArrayList<OrderItem>>, sharedModel: MenuCartRepo): ArrayList<OrderItem> {

            val flattenCartList = ArrayList<OrderItem>()
            val flattenCart = MenuCartHelper.flattenCart(cart)

            // constructing pairs for bxgy orderItems.
            val bxgyOrderItemsMap: HashMap<String, Pair<BaseOfferData?, ArrayList<OrderItem>>> = hashMapOf()

            val normalCartItems = arrayListOf<OrderItem>()

            val freqBoughtItems = arrayListOf<OrderItem>()
            val menuItems = arrayListOf<OrderItem>()
            val mandatoryItems = arrayListOf<OrderItem>()
            val planItems = arrayListOf<OrderItem>()
            val freebieV1Items = arrayListOf<OrderItem>()

            flattenCart.forEach { orderItem ->

                val offerData = orderItem.offerData
                if (orderItem.isPlanItem) {
                    planItems.add(orderItem)
                } else if (orderItem.isAlways_show_on_checkout) {
                    // Always-shown items with zero quantity count as mandatory; any other quantity
                    // goes with the frequently bought ones.
                    if (orderItem.quantity == 0) {
                        mandatoryItems.add(orderItem)
                    } else {
                        freqBoughtItems.add(orderItem)
                    }
                } else if (offerData is BxgyOffer) {

                    // creating bxgy cart items pairs
                    offerData.id?.let { id ->
                        if (bxgyOrderItemsMap[id] == null) {
                            // A bxgy item whose offer id is null is left out of every bucket and
                            // so out of the result.
                            bxgyOrderItemsMap[id] = Pair(offerData, arrayListOf())
                        }

                        bxgyOrderItemsMap[id]?.second?.add(orderItem)
                    }
                } else if (orderItem.freedishQuantity > 0) {
                    menuItems.add(orderItem)
                }
                else if (offerData is FreebieOffer && orderItem.quantity > 0){
                    freebieV1Items.add(orderItem)
                }
                else if (offerData is FreebieOffer && orderItem.quantity == 0) {
                    // Under freebie offer version v2, zero-quantity freebie items are dropped from
                    // the result; any other version keeps them.
                    if(sharedModel.freebieOfferVersion != "v2") {
                        freebieV1Items.add(orderItem)
                    }
                }
                else {
                    normalCartItems.add(orderItem)
                }
            }

            // sorting bxgy pair items.
            bxgyOrderItemsMap.values.forEach { pair ->
                // Costlier items first, so the free items of the offer come last.
                pair.second.sortWith(compareByDescending { it.unit_cost })
                // Groups come in HashMap iteration order, which does not follow the order in which
                // items were seen.
                flattenCartList.addAll(pair.second)
            }

            // Frequently bought items follow the plain items inside the same block.
            normalCartItems.addAll(freqBoughtItems)

            flattenCartList.addAll(normalCartItems)
            flattenCartList.addAll(menuItems)
            flattenCartList.addAll(mandatoryItems)
            flattenCartList.addAll(planItems)
            flattenCartList.addAll(freebieV1Items)

            return flattenCartList
        }

        fun getGoldDiscountText(
            data: OrderGoldData?,
            orderItem: OrderItem
        ): String? {
            // Returns the text only when gold actually lowers the price: a total of 300 with a
            // gold cost of 270 gives the text, while 300 gives an empty string. Null data with a
            // real saving gives null rather than an empty string.
            return if (orderItem.isGoldApplicable && orderItem.costAfterApplyingGold < orderItem.total_cost) {
               data?.goldDiscountText
            } else ""
        }

        fun createCartOrderItem(
            orderItem: OrderItem,
            sharedModel: MenuCartRepo,
            cart: CartInteractor?
        ): CartOrderItemData {

            val goldState = sharedModel.goldState.value
            // Shown when any gold state is present but this item does not qualify for gold.
            val showNotOnGoldTag =
                (goldState?.first != null) && !orderItem.isGoldApplicable

            val item = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(sharedModel, orderItem.item_id)
            // Add-ons are offered only for customisable items that are neither a box combo nor
            // carry combo details.
            val hasAddons = (orderItem.isEnableCustomisationOnCart
                    && !MenuCartUIHelper.isBoxCombo(item)
                    && item?.comboDetails == null)
            // Per-item config is the first entry matching the item id. With no cart or no match,
            // subtitle1, endImage and the top separator fall back to null or false.
            val itemConfig: ItemConfig? = cart?.getOrderItemsConfig()
                ?.items
                ?.firstOrNull { itemConfig ->
                    itemConfig.itemId == orderItem.item_id
                }


            // The image shows only for a non-blank URL in the single-serve flow, and the
            // background defaults to white 500 when the item has none. Title and price are
            // reversed once more than one freebie item remains after filters, and the ETA shows
            // only when a cart with items is given.
            return CartOrderItemData(
                orderItem,
                sharedModel.currency,
                sharedModel.currencySuffix,
                sharedModel.isGoldApplied,
                getGoldDiscountText(cart?.getNavigationLiveData()?.value?.goldData, orderItem),
                !orderItem.imageUrl.isNullOrBlank() && sharedModel.isFlowSingleServe,
                true,
                orderItem.getCartItemBackground()
                    ?: ColorData("white", "500"),
                showNotOnGoldTag,
                sharedModel.getTags(orderItem.checkoutTags).mapNotNull { it.tagData },
                false,
                cart?.getNavigationLiveData()?.value?.goldData?.goldUiConfig?.brandText?.text,
                hasGroups = sharedModel.selectedItems.values.toList().any {
                    // hasGroups is true when the first item of any selected list has a non-empty
                    // dietary tag image URL.
                    ListUtils.getItemSafely(0, it)?.resultantDietaryTagImageUrl?.isNotEmpty() == true
                },
                isExpanded = false,
                hasAddons = hasAddons,
                quantity = cart?.getItemsByGroup(orderItem.item_id),
                being_edited_item = cart?.getNavigationLiveData()?.value?.cartItemQuantityChanged?.firstOrNull { it.itemId == orderItem.item_id },
                saveCartIdentifier = cart?.menuInfo?.savedCartIdentifier?.name,
                subtitle1 = ZTextData.create(
                    22,
                    itemConfig?.subtitle1,
                ),
                endImage = itemConfig?.endImage,
                showTopSeperator = itemConfig?.showTopSeperator ?: false,
                showEta = cart?.hasItems() ?: false,
                shouldReverseTitlePricing = sharedModel.freebieItemsPostFilters.size > 1,
                overriddenSecondaryTagDataList = MenuCartUIHelper.getSecondaryInfoTags(
                    "cart",
                    item?.itemSecondaryInfoDataList,
                    sharedModel.tags)
            )
        }
    }
}
