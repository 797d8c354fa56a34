/*
 * Runs one calculate-cart request for the shared CartRepoImpl. It refreshes the local cart state
 * and exits early with a clear event when no dishes remain. Otherwise it publishes the loading
 * state and builds the request form and body from repo fields. It then fetches the result and
 * hands it to the repo's executeBlock inside a CalculateCartPostProcessor. prepareCalculateCart
 * runs first, before the subtotal and cleaned order are read, and every input and output goes
 * through the repo's fields and live data.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.CartChangeListener
import com.library.zomato.ordering.menucart.base.CartRequestBuilder
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.network.Resource
import kotlin.Pair

class CartCalculationLoader(
    val cartRepo: CartRepoImpl,
    val showFullLoader: Boolean,
    val calculateCartSource: String,
    val cartPageLoadCallType: CartPageLoadCallType,
    val paymentsData: PaymentsData?,
    val payLaterHelper: CartChangeListener?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        cartRepo.prepareCalculateCart()
        val localSubtotal = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo)
        cartRepo.cartData.updateSubTotal2(localSubtotal)
        val finalCart = cartRepo.cartData.getCleanedUpOrder(cartRepo.isGoldApplied)
        // A null or empty dish list resets calculateCartCount to 0, posts a null clear event and
        // skips the network call.
        if (ListUtils.isNullOrEmpty(finalCart.dishes)) {
            cartRepo.calculateCartCount = 0
            cartRepo.clearEvent.postValue(null)
            return
        }
        val mode = if (cartRepo.menuRepository.isPickupFlow) "takeaway" else "delivery"

        val miscJson = MenuCartHelper.toMiscJson(finalCart)
        // Cart postback params are used only when they are non-null and non-empty; otherwise the
        // menu's postback params are used.
        val postBackParams = cartRepo.cartPostBackParams?.takeIf { it.isNotEmpty() } ?: cartRepo.menuPostBackParams
        // Null packaging amount and discount name are sent as empty strings.
        val packagingAmount = cartRepo.packagingAmount ?: ""
        val discountName = cartRepo.discountName ?: ""
        val signature = cartRepo.menuRepository.restoredAppCachedData
        // When showFullLoader is false, the previous calculate-cart data stays attached to the
        // loading state. When it is true, the loading resource carries null data.
        val displayData = if (!showFullLoader) cartRepo.calculateCartLiveData.value?.data else null
        cartRepo.calculateCartLiveData.postValue(Resource.loading(displayData))
        // The flag is posted together with the source string, so observers can tell which caller
        // started this load.
        cartRepo.calculateCartLoadingLiveData.postValue(Pair(true, calculateCartSource))

        val resId = cartRepo.menuRepository.resId
        val cartConfigMode = cartRepo.initModel.getCartConfigMode()
        val cartDataProvider = cartRepo.cartDataProvider
        val reqTimestamp = System.currentTimeMillis()
        val cartMode = cartRepo.getCartMode()
        // The gold plan source is only sent while it is enabled on the repo
        val goldPlanSource = cartRepo.goldPlanResult?.source
            ?.takeIf { cartRepo.shouldSendGoldPlanSource }
            ?.let { StringUtils.getNonNullString(it) }
        val cartUnavailableItemsMap = cartRepo.cartUnavailableItemsMap
        val form = OrderUtils.toFormBuilder(
            CartRequestBuilder.buildCartParams(
                cartConfigMode,
                mode,
                miscJson,
                cartDataProvider,
                cartMode,
                goldPlanSource,
                signature,
                cartUnavailableItemsMap,
            )
        )

        val initRequestBody = CalculateCartRequestBody(
            resId,
            form,
            miscJson,
            postBackParams,
            reqTimestamp,
            cartMode,
            cartPageLoadCallType,
            packagingAmount,
            calculateCartSource,
            discountName,
        )
        val calculateCart = cartRepo.cartRequestBuilder.calculateCartFetcher.getData(initRequestBody)
        // The fetch result is not inspected here. It is passed, with the payment data and
        // listener, to a CalculateCartPostProcessor that runs through executeBlock.
        cartRepo.executeBlock(
            CalculateCartPostProcessor(
                cartRepo,
                calculateCart,
                paymentsData,
                payLaterHelper
            )
        )
    }
}
