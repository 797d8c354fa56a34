/*
 * Turns recommended add-on entries from a cart recommendations response into rail cards.
 * buildRecommendedRailItem looks the item up in cartRepo's menu map and turns it into an order
 * item through createSuperAddOnItem. It then runs that item through the inherited
 * createCartOrderItem and copies the resulting fields into a rail card, adding price texts and the
 * item's position in the rail.
 */
package com.library.zomato.ordering.menucart.curator

import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CartSuperAddOnData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartInteractor
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

class CartRecommendedRailCurator(val cartRepo: CartInteractor) : CartOrderCurator() {

    val maxVisibleItems = 2
    val unsetIndex = -1
    var selectedIndex = unsetIndex
    var isSelected = false
    /** Title lines every rail card reserves; unsetIndex lets the caller pick its default. */
    var titleMinLines = unsetIndex
    /** Sub-restaurant name shown on rail cards, when the rail belongs to one. */
    var subResName: String? = null

    /**
     * This is a linear scan by item_id, and a null id returns false without scanning. For example,
     * id 7 checked against items 3 and 7 returns true at the second item.
     */
    fun containsItemId(itemId: String?, addOnsList: ArrayList<OrderItem>) : Boolean{
        if(itemId == null){
            return false
        }
        for(item in addOnsList){
            if(item.item_id == itemId){
                return true
            }
        }

        return false
    }

    fun createSuperAddOnItem(
        item: ZMenuItem?,
        superAddOnsTag: TagData?,
        superAddOnSourceName: String?,
        cartItemBackground: ColorData?
    ): OrderItem? {
        try {
            // Items with groups are copied, marked selected and given their minimum required
            // choices before the price is computed, so totalPrice reflects those defaults. Items
            // without groups are used as they are.
            val selectedItem = if (item != null && MenuCartHelper.hasGroups(item)) {
                val zItem = ZMenuItem(item, 1, false).apply {
                    this.setIsSelected(true)
                    MenuCartHelper.selectMinRequiredItems(this)
                    this.totalPrice = MenuCartHelper.calculateItemPrice(this)
                }

                zItem
            }
            else {
                item
            }

            // A null item fails here with NullPointerException, as does any such exception inside
            // the conversion. The catch logs it and the method returns null. The tag, source and
            // background are then set on the converted item.
            val orderItem = OrderUtils.toOrderItem(selectedItem!!, false, true, cartRepo.tags)
            orderItem.cartItemBackground = cartItemBackground
            orderItem.superAddOnTag = superAddOnsTag
            orderItem.superAddOnSource = superAddOnSourceName

            return orderItem
        } catch (e: NullPointerException) {
            CrashReporter.logException(e)
        }

        return null
    }

    fun buildRecommendedRailItem(
        item: CartSuperAddOnData,
        response: CartRecommendationsResponse,
    ): CartRecommendedRailOrderItemData? {
        val menuItem = item.itemId?.let { cartRepo.menuMap[it] }
        // Returns null when the entry has no item id, when the id is not in the menu map, or when
        // the add-on item cannot be built.
        if (menuItem == null) return null
        val sourceName = item.superAddonSource
        val displayTag = item.shouldDisplayTag

        val tagData = if (displayTag == true) response.displayFormat else null
        val cartItemBackground = response.orderItemsData?.cartItemBackground
        val orderItem =
            createSuperAddOnItem(menuItem, tagData, sourceName, cartItemBackground) ?: return null
        // cartRepo serves as both the shared model and the cart here. The tag comes through only
        // when shouldDisplayTag is exactly true.
        val cartOrderItemData = createCartOrderItem(orderItem, cartRepo, cartRepo)
        // The card is flagged as a zero-quantity super add-on, and its background is replaced by
        // the rail background, which may be null.
        cartOrderItemData.isSuperAdOnAndQuantityZero = true

        cartOrderItemData.bgColor = response.railData?.background

        val priceText = MenuCartUIHelper.getPriceText(
            menuItem,
            cartRepo.currency,
            cartRepo.currencySuffix,
        )
        val discountedText = MenuCartUIHelper.getDiscountedPriceText(
            menuItem,
            cartRepo.currency,
            cartRepo.currencySuffix,
        )
        val strikeThroughDiscountText =
            MenuCartUIHelper.getStrikethroughPrice(menuItem, priceText, discountedText)
        // A flat-rate offer with a strikethrough price shows the discounted text directly; every
        // other case goes to getDisplayPriceText.
        val displayPriceText = if ((menuItem.offerData is FlatRateOffer) && strikeThroughDiscountText.isNotEmpty()) discountedText
        else MenuCartUIHelper.getDisplayPriceText(menuItem, priceText, discountedText, false)

        // This is the item's position among the rail entries, or -1 when the rail has no items or
        // does not list it.
        val index =
            response.railData?.items?.indexOfFirst { superAddOnData -> superAddOnData.itemId == orderItem.item_id }
                ?: -1

        // The image flag here needs only a non-empty URL, without the single-serve condition. The
        // gold text is recomputed from the current navigation data.
        return CartRecommendedRailOrderItemData(
            cartOrderItemData.orderItem,
            cartRepo.currency,
            cartRepo.currencySuffix,
            cartRepo.isGoldApplied,
            getGoldDiscountText(cartRepo.getNavigationLiveData().value?.goldData, cartOrderItemData.orderItem),
            !cartOrderItemData.orderItem.imageUrl.isNullOrEmpty(),
            true,
            cartOrderItemData.bgColor,
            cartOrderItemData.showNotOnGoldTag,
            cartOrderItemData.tags,
            cartOrderItemData.showOfferText,
            cartOrderItemData.goldBrandingText,
            true,
            strikeThroughDiscountText,
            displayPriceText,
            positionInRail = index,
        )
    }

}
