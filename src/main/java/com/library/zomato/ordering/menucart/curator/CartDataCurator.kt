/*
 * Turns the cart state held by CartRepoImpl into the ordered rows of the cart list. curate appends
 * to a caller-owned list in a fixed order: item rows, then recommended rail items not yet in the
 * cart, then, only once the repository's cart LiveData has a value, the special-instructions, tip
 * and bill rows. The companion builders are @JvmStatic and need no instance. findGoldStateData
 * pairs the repository's current gold state with the matching per-state entry of the cart
 * response's gold data.
 */
package com.library.zomato.ordering.menucart.curator

import com.application.zomato.R
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.math.BigDecimal

/**
 * Builds the cart page's list rows from the selected items and the last cart response held by the
 * repository: item rows, recommendations, special instructions, tip and bill rows.
 */
class CartDataCurator(val cartConfigMode: CartConfigMode, val cartRepo: CartRepoImpl) {

    companion object {
        @JvmStatic
        fun createSpecialInstructionsData(
            specialInstructions: SpecialInstructions,
            specialInstruction: String?,
            bgColor: com.zomato.ui.atomiclib.data.ColorData?
        ): CartSpecialInstructionsData {
            // A missing title becomes an empty string; the entered instruction text is passed
            // through as is, null when there is none.
            return CartSpecialInstructionsData(
                title = specialInstructions.title ?: "",
                specialIntruction = specialInstruction,
                defaultStateData = specialInstructions.defaultStateData,
                addedStateData = specialInstructions.addedStateData,
                bgColor = bgColor
            )
        }

        /**
         * The tip row for a runnr tip; a custom tip shows the given amount as the total.
         */
        @JvmStatic
        fun createTipData(runnrTip: RunnrTip, tipAmount: Double, isCustomTipSelected: Boolean): CartTipData {
            // BigDecimal.valueOf takes the double's decimal string, so 20.5 becomes exactly 20.5;
            // missing amounts give an empty list, a missing currency an empty symbol and no
            // suffix.
            return CartTipData(
                title = runnrTip.titleObject,
                subtitle = runnrTip.subtitle1,
                subtitle2 = runnrTip.subtitle2,
                tipAmounts = runnrTip.tipAmount ?: emptyList(),
                total = BigDecimal.valueOf(tipAmount),
                backgroundImage = runnrTip.image,
                currency = runnrTip.currency?.symbol ?: "",
                currencySuffix = runnrTip.currency?.affixBoolean ?: false,
                tipPopup = runnrTip.tipPopup,
                savedCheckBox = runnrTip.saveTipCheckBox,
                shouldAllowIncrement = runnrTip.shouldAllowIncrement(),
                tipButtons = runnrTip.tipButtons,
                isCustomTipSelected = isCustomTipSelected
            )
        }
    }

    /**
     * Built on the same repository, so its in-cart checks read the same selection this class does.
     */
    val recommendationCurator = CartRecommendedRailCurator(cartRepo)

    /** The whole cart list: items, recommendations, instructions, tip and bill. */
    fun curate(selectedItems: HashMap<String, ArrayList<OrderItem>>, items: ArrayList<UniversalRvData>) {
        addCartItems(selectedItems, items)
        addRecommendations(cartRepo.recommendedData, items)
        // Without a cart response nothing after the recommendations is added, but the item and
        // recommendation rows already appended stay in items.
        val cartData = cartRepo.cartDataLiveData.value ?: return
        cartData.specialInstructions?.let {
            items.add(createSpecialInstructionsData(it, cartRepo.specialInstruction, null))
        }
        // The tip row takes the repository's selected tip option as its amount and is never marked
        // as a custom tip here.
        cartData.runnrTip?.let { items.add(createTipData(it, cartRepo.selectedTipOption, false)) }
        // Bill rows keep the server's order; false keeps each row's bottom padding.
        cartData.billItems?.forEach { items.add(createBillItem(it, false)) }
    }

    /** One row per selected order item, in the cart's sort order. */
    fun addCartItems(selectedItems: HashMap<String, ArrayList<OrderItem>>, items: ArrayList<UniversalRvData>) {
        // Rows come in the order CartOrderCurator.sortCartItems returns; items is appended to,
        // never cleared.
        CartOrderCurator.sortCartItems(selectedItems, cartRepo).forEach {
            items.add(CartOrderCurator.createCartOrderItem(it, cartRepo, cartRepo))
        }
    }

    /** The recommended rail items still offered (already added items are skipped). */
    fun addRecommendations(recommendedData: CartRecommendationsResponse?, items: ArrayList<UniversalRvData>) {
        val response = recommendedData ?: return
        // The in-cart list is read from cartRepo.selectedItems, not from the selectedItems passed
        // to curate.
        val inCart = CartOrderCurator.sortCartItems(cartRepo.selectedItems, cartRepo)
        response.railData?.items?.forEach { addOn ->
            if (!recommendationCurator.containsItemId(addOn.itemId, inCart)) {
                // An add-on for which the rail curator builds no row (null) is dropped.
                recommendationCurator.buildRecommendedRailItem(addOn, response)?.let { items.add(it) }
            }
        }
    }

    /** The server gold state matching the repository's current gold state, if the cart has one. */
    fun findGoldStateData(): OrderGoldStateData? {
        // first of the pair is the current GoldState; null when the LiveData has no value.
        val state = cartRepo.goldState.value?.first ?: return null
        // The first entry whose stateType equals the state string, or null when the response has
        // no gold data or no entry matches.
        return cartRepo.cartDataLiveData.value?.goldData?.states?.firstOrNull { it.stateType == state.state }
    }

    /**
     * isSnapshot only removes the bottom padding; the restaurant id is passed as a string.
     */
    fun createBillItem(orderItem: OrderItem, isSnapshot: Boolean): CartBillItemData {
        // One colour is used for title, original cost and cost, and originalCost is left empty.
        val textColor = ResourceHelper.getColor(R.color.sushi_black)
        return CartBillItemData(
            title = orderItem.item_name ?: "",
            originalCost = "",
            cost = MenuCartUIHelper.formatPriceWithCurrency(
                orderItem.total_cost, cartRepo.currency, cartRepo.currencySuffix, false
            ),
            titleColor = textColor,
            originalCostColor = textColor,
            costColor = textColor,
            billItemType = orderItem.type ?: "",
            resId = cartRepo.resId.toString(),
            removeBottomPadding = isSnapshot
        )
    }
}
