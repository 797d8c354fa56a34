/*
 * Loads a cart through CartApi and turns the response into the flat row list that the cart screen
 * renders. fetchWithRequest reads the saved cart id and either creates a new cart or patches the
 * existing one. Every endpoint call builds its body through
 * CartRepositoryUtils.getCartRequestBodyParams. buildRequest then hands the CartResponse to
 * buildCartItems, which maps its objects to row data. It places separator rows between groups and
 * adds a zigzag edge after the bill block.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.CancellationPolicyData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView.ZigZagData
import com.daldelia.quickdelivery.service.api.CartApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartRepositoryUtils
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * service, used by every call below, is the CartApi instance held by BaseApi.
 */
class CartRepository : BaseApi<CartResponse, CartApi>(CartApi::class.java) {

    override suspend fun fetchWithRequest(params: ApiParams?): CartResponse? {
        // The empty default stands for "no saved id", and that case creates a cart instead of
        // patching one.
        val cartId = CommitPreferencesHelper.getString("cart_id", "")
        // Both branches pass a null request string, so the body holds only what the helper builds
        // from nulls.
        return if (cartId.isEmpty()) createCart(null) else loadCart(cartId, null, null)
    }

    override fun buildRequest(rawData: CartResponse): PageResponse = buildCartItems(rawData)

    /**
     * Posts a new cart; the request string goes to the body helper with no payment details.
     */
    suspend fun createCart(request: String?): CartResponse {
        val cartReq = CartRepositoryUtils.getCartRequestBodyParams(request, null)
        val response = service.createCart(cartReq)
        return response
    }

    /**
     * Patches the cart identified by cartId. The built body shadows the cartReq parameter of the
     * same name.
     */
    suspend fun loadCart(
        cartId: String,
        cartReq: String?,
        paymentMethodsDetails: CartRequestBody.PaymentMethodsDetails?
    ): CartResponse {
        val cartReq =
            CartRepositoryUtils.getCartRequestBodyParams(cartReq, paymentMethodsDetails)
        val response = service.patchCart(cartId, cartReq)
        return response
    }

    /**
     * Validates the cart with a body built from payment details alone, with a null request string.
     */
    suspend fun validateCart(
        cartId: String,
        paymentMethodsDetails: CartRequestBody.PaymentMethodsDetails?
    ): CartResponse {
        val cartReq = CartRepositoryUtils.getCartRequestBodyParams(null, paymentMethodsDetails)
        val response = service.validateCart(cartId, cartReq)
        return response
    }

    companion object {
        /**
         * Threads separator rows between the widget rows. Example: objects [OrderItem, OrderItem,
         * BillItem with null bottomRadius] yield separator, OrderItem, OrderItem, separator,
         * BillItem, ZigZag, separator, separator.
         */
        fun buildCartItems(data: CartResponse): PagedItems {
            val bottomSheetItems = WidgetRvFactory.createItems(data.objects).toMutableList()
            val mutableItems = mutableListOf<UniversalRvData>()

            mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
            bottomSheetItems.forEachIndexed { index, i ->
                mutableItems.add(i)

                // Run-based checks below compare each row with the next one, so a separator lands
                // only after the last row of a same-type run.
                val nextItem = getOrNull(index + 1, bottomSheetItems)
                // This is an else-if chain checked from top to bottom, so only the first matching
                // branch adds rows for an item.
                if (i is TotalSavingsData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CartOrderItemData && nextItem !is CartOrderItemData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is HorizontalRvData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CartPromoStripData && nextItem !is CartPromoStripData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CartBillItemData && nextItem !is CartBillItemData) {
                    // A bill row with no bottom radius gets a zigzag edge before its separator.
                    if(i.bottomRadius == null)
                        mutableItems.add(ZigZagData())
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CartTipSnippetData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CrystalSnippetDataType6) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is HorizontalRvData && nextItem is CreditsStripData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CreditsStripData && nextItem is CartBillItemData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is ZButtonItemRendererData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                } else if (i is CancellationPolicyData) {
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                    mutableItems.add(CartRepositoryUtils.getSeparatorConfig())
                }

            }

            // The closing separator after the last row mirrors the one added before the first.
            mutableItems.add(CartRepositoryUtils.getSeparatorConfig())

            return PagedItems(mutableItems)
        }
    }

}
