/*
 * Builds the cart request from the menu's selected items, sends it, and applies the result back on
 * the repository. The steps run in this order: post a loading state, move freebie offers onto
 * items, refresh cart state and the local subtotal, then assemble a nested parameter map with
 * order dishes, cart type, order metadata and location. It then fetches, fills the menu from the
 * response when needed, and passes success or error to handleCalculateCartResult inside
 * executeBlock. Items are changed in place, so the repository's selection keeps the freebie offers
 * after the call.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.CartChangeListener
import com.library.zomato.ordering.menucart.datafetcher.BuildCartOrderItem
import com.library.zomato.ordering.menucart.datafetcher.BuildCartRequestBody
import com.library.zomato.ordering.menucart.helpers.MenuInfoParser
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.base.CartRequestBuilder
import com.library.zomato.ordering.menucart.utils.populateSharedModelFromMenu
import com.library.zomato.ordering.searchv14.source.SearchResultsNetworkSource.SearchRequestUtils
import com.library.zomato.ordering.utils.copyNonEmptyKeys
import com.zomato.commons.helpers.StringFormatter
import com.zomato.commons.network.Resource

/**
 * Sends the current cart selection to the build-cart API and hands the response back to the repository.
 */
internal class CartRepoImplBuildCart1(
    private val cartRepo: CartRepoImpl,
    private val paymentsData: PaymentsData,
    private val payLaterHelper: CartChangeListener?
) {

    @JvmName("invoke")
    suspend operator fun invoke() {
        // Loading is posted first so the checkout button shows progress while the request is in
        // flight; postValue allows this from a background thread.
        cartRepo.menuCheckoutButtonLiveData.postValue(Resource.loading(null))

        for (list in cartRepo.menuRepository.selectedItems.values) {
            for (item in list) {
                // The freebie offer replaces the item's offerData so it is what gets serialized
                // below; items without a freebie keep their existing offer.
                if (item.freebieOfferData != null) {
                    item.offerData = item.freebieOfferData
                }
            }
        }

        // State and subtotal are refreshed before getCleanedUpOrder, so the request reflects the
        // freebie changes made above.
        cartRepo.updateCartState()

        val calculatedLocalSubTotal = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo)
        cartRepo.cartData.updateSubTotal2(
            calculatedLocalSubTotal
        )

        val cartData = cartRepo.cartData.getCleanedUpOrder(cartRepo.isGoldApplied)
        val orderType = if (cartRepo.menuRepository.isPickupFlow) "takeaway" else "delivery"
        var miscJson = MenuCartHelper.toMiscJson(cartData)
        val sentCachedDataParams: String? = cartRepo.menuRepository.restoredAppCachedData
        // An empty cart postback falls back to the menu postback as well
        val cartPostBackParams: String? =
            cartRepo.cartPostBackParams?.takeIf { it.isNotEmpty() } ?: cartRepo.menuPostBackParams
        val trackingOpenSource = cartRepo.trackingOpenSource ?: ""

        val cartAdditionalParams = cartRepo.cartDataProvider.menuCartInitModelProvider.additionalParams
        // Example: additionalParams {"flow_type": "instant"} makes this true and sets cart_type to
        // "instant" below; a missing map or key leaves it false.
        val isInstantFlow = "instant" == cartAdditionalParams?.get(
            "flow_type"
        )
        val cartSourceOfOpen = cartRepo.cartDataProvider.menuCartInitModelProvider.additionalParams?.get(
            "source"
        )
        // If both the instant and meals-for-one conditions match, the instant branch below wins,
        // and cart_type becomes "instant".
        val isMealsForOneFlow = "meals_for_one" == cartSourceOfOpen
        val orderMetaData = cartRepo.initModel.orderMetaData

        // The gold plan source is passed only when a plan result exists and
        // shouldSendGoldPlanSource is true, formatted through StringFormatter; otherwise null.
        val requestParams = CartRequestBuilder.buildCartParams(
            cartRepo.initModel
                .getCartConfigMode(),
            orderType,
            miscJson,
            cartRepo.cartDataProvider,
            cartRepo.getCartMode(),
            cartRepo.goldPlanResult()
                ?.takeIf { cartRepo.shouldSendGoldPlanSource }?.source
                ?.let { StringFormatter.format(it) },
            sentCachedDataParams,
            null
        )

        val requestObject = hashMapOf<String, Any>()
        // The built params go into a separate mutable map so that the order, cart_type and
        // location entries can be added alongside them.
        copyNonEmptyKeys(requestObject, requestParams)

        val orderObject = hashMapOf<String, Any?>()
        orderObject["dishes"] = arrayListOf<Any?>().apply {
            // Each dish in the cleaned-up order becomes a BuildCartOrderItem; a null dish list
            // still yields an empty "dishes" array instead of leaving the key out.
            cartData.dishes?.forEach { add(BuildCartOrderItem.Companion.createFromOrderItem(it)) }
        }

        requestObject["order"] = orderObject

        if (isInstantFlow) {
            requestObject["cart_type"] = "instant"
        } else if (isMealsForOneFlow) {
            requestObject["cart_type"] = "meals_for_one"
        }

        // Order metadata is parsed and merged into the top-level map after the fixed keys have
        // been set.
        copyNonEmptyKeys(requestObject, SearchRequestUtils.parseMap(orderMetaData))
        // Location params are added only when the controller currently has a location.
        LocationController.getLocation()?.let { location ->
            requestObject["location"] = location.locationParamsRaw
        }

        val body = BuildCartRequestBody(
            resId = cartRepo.menuRepository.resId,
            params = requestObject,
            dishesJson = miscJson,
            cartPostBackParams = cartPostBackParams,
            timestamp = System.currentTimeMillis(),
            source = cartRepo.getCartMode(),
            pageLoadCallType = CartPageLoadCallType.CART_INTERACTION,
            trackingOpenSource = trackingOpenSource
        )

        val result = cartRepo.cartRequestBuilder.buildCartFetcher.getData(body)

        // Menu info from the response is used only when the repository has no restaurant yet;
        // parsing happens here, and the shared model is filled inside executeBlock.
        val shouldUpdateMenu = cartRepo.restaurant == null && result.data?.menuInfo != null
        if (shouldUpdateMenu) {
            result.data?.menuInfo?.let(MenuInfoParser::parseMenuInfo)
        }

        cartRepo.executeBlock {
            if (shouldUpdateMenu) {
                result.data?.menuInfo?.let {
                    populateSharedModelFromMenu(
                        it,
                        cartRepo.menuRepository,
                        null,
                        false,
                        null,
                        null
                    )
                }
                // After the menu is filled in, cart state is recalculated against the new menu
                // data.
                cartRepo.updateCartState()
            }
            cartRepo.buildCartLiveData.setValue(null)
            // Success needs both SUCCESS status and non-null cartInfo; for example, a SUCCESS
            // response without cartInfo takes the error branch, carrying the response message.
            val finalResult = if (result.status == NetworkResource.Status.SUCCESS &&
                result.data?.cartInfo != null
            ) {
                result
            } else {
                null
            }
            // Both branches go through handleCalculateCartResult, so the caller's payment data and
            // pay-later listener are applied the same way on success and on error.
            finalResult?.let {
                cartRepo.handleCalculateCartResult(
                    resource = NetworkResource.success<CalculateCart>(it.data!!.cartInfo!!),
                    paymentsData = paymentsData,
                    payLaterHelper = payLaterHelper
                )
            } ?: cartRepo.handleCalculateCartResult(
                resource = NetworkResource.Companion.error(
                    extra = result.message
                ),
                paymentsData = paymentsData,
                payLaterHelper = payLaterHelper
            )
        }
    }
}
