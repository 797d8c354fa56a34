/*
 * Declares the helpers that curate the cart page. They build recycler items from snippet responses
 * using the previous extra data and the menu cart repo, and filter built items by snippet type.
 * They also strip blocked keys from a snippet and build order-item card or cart item data.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.OrderItemsCardData

interface ZomatoPayV3CuratorHelper {

    /**
     * Builds the list of [UniversalRvData] items from [snippets].
     */
    fun buildSnippets(
        snippets: List<SnippetResponseData>,
        previousExtraData: ZomatoPayV3CartPageResponse.ExtraData?,
        menuCartRepo: MenuCartRepo?
    ): ArrayList<UniversalRvData>

    /**
     * The input list may be null, and each result entry pairs an Int with an item, not just the
     * item.
     */
    fun filterSnippets(
        snippets: ArrayList<UniversalRvData>?,
        snippetTypesToRemove: Set<String?>
    ): ArrayList<Pair<Int, UniversalRvData>>

    /**
     * Both the snippet list and the result are nullable, so callers must handle getting no card
     * back.
     */
    fun createOrderItemsCard(snippets: List<SnippetResponseData>?): OrderItemsCardData?

    fun createCartOrderItemData(
        orderItem: OrderItem,
        menuCartRepo: MenuCartRepo?,
    ): CartOrderItemData?

    fun filterSnippetFields(
        snippet: SnippetResponseData?,
        blockedKeys: Set<String?>
    ): SnippetResponseData?
}
