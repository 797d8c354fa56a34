package com.library.zomato.ordering.menucart.viewmodels

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CartSuperAddOnData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.PeriodicTaskRunner
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import kotlin.Pair
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.models.NoCvvDetailsData

class CartFragmentViewModel(
    cartMode: CartMode,
    paymentSDKClient: PaymentSdkClient,
    val sharedModel: MenuCartRepo,
) : ViewModel(),
    GoldPlanActionListener,
    TextButtonViewHolder.ActionListener,
    ImageTextType15ActionListener {

    /**
     * Set when the user changes an item's quantity from the cart.
     */
    var cartUpdated: Boolean = false

    /**
     * Property initializers run in declaration order, so `this` reaches CartRepoImpl before the
     * LiveData fields and cartDataCurator below are set. Anything CartRepoImpl calls back during
     * its constructor sees them as null.
     */
    val cartRepo: CartRepoImpl =
        CartRepoImpl(sharedModel, cartMode, paymentSDKClient, this)

    /**
     * Any other mode, including unlisted ones, falls back to O2, the same as O2_2_CART.
     */
    val cartConfigMode: CartConfigMode =
        when (cartMode) {
            CartMode.COLLECTION_CART -> CartConfigMode.COLLECTION
            CartMode.O2_2_CART -> CartConfigMode.O2
            CartMode.O2_3_CART -> CartConfigMode.O2_3
            else -> CartConfigMode.O2
        }

    companion object

    val nextActionData = MutableLiveData<CartNextActionData>()
    val locationSearchEvent = MutableLiveData<Event<LocationSearchActivityStarterConfig>>()
    val newUserLocationConfigLiveData: MutableLiveData<Event<NewUserLocationInitConfig>> =
        MutableLiveData()
    val uriEvent = MutableLiveData<Event<Uri>>()
    val scheduleSelectorData =
        MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>()

    /**
     * This must stay below cartRepo, because it reads that property while the object is being
     * built.
     */
    val cartDataCurator: CartDataCurator = CartDataCurator(cartRepo)

    val snippetLiveData: MutableLiveData<AdapterChange.Payload2> = MutableLiveData()

    val noCvvDetailsLiveData: MediatorLiveData<NoCvvDetailsData> = MediatorLiveData()
    val closeCartEvent = SingleEventLiveData<Void>()

    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo,
    ) : ViewModelProvider.NewInstanceFactory() {
        // This always builds a CartFragmentViewModel, whatever modelClass asks for.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    fun onChangeLocationClicked() {
        // When address change is disabled, nothing is posted and the tap is not tracked either.
        if (cartRepo.cartDataLiveData.value?.shouldDisableAddressChange == true) {
            return
        }

        // The same flag picks "pickup" in openPromos. In that case the tap opens directions to the
        // pickup point. Nothing is posted if the address or its direction is null.
        if (isCartAnalyticsEnabled(cartRepo)) {
            cartRepo.pickupAddress
                ?.pickupDirection
                ?.let { pickupDirection ->
                    uriEvent.postValue(
                        Event(
                            OrderUtils.getDirectionsUri(
                                pickupDirection.location.latitude,
                                pickupDirection.location.longitude,
                            ),
                        ),
                    )
                }
        } else if (!cartRepo.isAddressClickable()) {
            // Only an explicit false goes to plain search. A null cart value takes the
            // configured-search branch.
            if (cartRepo.cartDataLiveData.value?.userHasAddresses == false) {
                launchLocationSearch()
            } else {
                val model =
                    buildLocationSearchConfig(
                        cartRepo,
                        LocationSearchSource.ORDER_CART,
                    )
                locationSearchEvent.postValue(Event(model))
            }
        }

        // The arguments are positional, so the null padding keeps cartConfigMode.name in the last
        // slot. The third value is "1" when the restaurant delivers to the address, otherwise "0".
        AnalyticsTracker.trackEvent(
            "O2ChangeLocationTapped",
            cartRepo.resId.toString(),
            (if (isRestaurantDeliveringToAddress(cartRepo)) "1" else "0"),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            cartConfigMode.name,
        )
    }

    fun onAddNewItemClicked(orderItem: OrderItem, adapterPosition: Int) {
        val map = Bundle()

        map.putString("item_id", orderItem.item_id)
        map.putInt("position", adapterPosition)
        map.putString("uuid", orderItem.uuid)
        map.putString("category_id", orderItem.categoryId)
        map.putString("source", getSuperAddOnSource(orderItem, false))
        // A missing category name is sent as an empty string, not null. customisation_config may
        // be null.
        map.putString("menu_name", orderItem.categoryName ?: "")
        map.putSerializable("customisation_config", cartRepo.menuInfo?.customisationConfig)
        nextActionData.postValue(CartNextActionData(NextActionType.MENU_ADD_NEW, map))
    }

    fun onChangePhoneClicked() {
        val bundle = Bundle().apply {
            // A null contact id is sent as an empty string.
            putString(
                "contact_id",
                cartRepo.contactId ?: "",
            )
            putString(
                "source",
                OrderForSomeOneActivity.Source.O2_CART.toString(),
            )
            putString(
                "postback_params",
                cartRepo.cartPostBackParams,
            )
            putInt("res_id", cartRepo.resId)
        }

        nextActionData.postValue(CartNextActionData(NextActionType.CHANGE_PHONE, bundle))
    }

    fun showOrderScheduleSelector(actionData: ApiCallActionData) {
        scheduleSelectorData.postValue(
            Pair(
                OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART,
                    actionData,
                ),
                object : OrderScheduleSelectorFragment.ButtonClickListener {
                    // Buttons in the selector are routed through this view model's action
                    // handling, with no second argument.
                    override fun onButtonClicked(actionData: ActionItemData) {
                        handleActionItem(actionData, null)
                    }
                },
            ),
        )
    }

    fun onPhoneNoChangeClicked() {
        // Any one of these conditions is enough for the add-phone screen. Otherwise the new-user
        // flow opens, with the same bundle.
        if (isPhoneVerifiedUser(cartRepo) || (hasSavedAddress(cartRepo) &&
                isRestaurantDeliveringToAddress(cartRepo)) ||
            isCartAnalyticsEnabled(cartRepo) ||
            cartRepo.cartDataLiveData.value?.userHasAddresses == true
        ) {
            nextActionData.postValue(
                CartNextActionData(NextActionType.ADD_PHONE, buildPhoneVerificationBundle(cartRepo)),
            )
        } else {
            nextActionData.postValue(
                CartNextActionData(NextActionType.OPEN_NEW_USER_FLOW, buildPhoneVerificationBundle(cartRepo)),
            )
        }

        val userData: User? = cartRepo.user
        AnalyticsTracker.trackEvent(
            "O2CartPhoneNoChangeTapped",
            cartRepo.resId.toString(),
            if (userData?.isPhoneVerified == true) "1" else "0",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            isCartAnalyticsEnabled(cartRepo),
        )
    }

    fun openPromos() {
        // The offer-snippet flag wins, then the promoV2 flag. When both are absent, the V2 screen
        // is used.
        val isPromoV2Enabled =
            cartRepo.cartDataLiveData.value?.promoCodeOfferSnippetData?.isV17FlowEnabled
                ?: cartRepo.cartDataLiveData.value?.promoV2Data?.isV17FlowEnabled ?: true
        val intentModel =
            PromoActivityIntentModel(
                cartRepo.resId,
                cartRepo.paymentDataProvider.paymentMethodId,
                if (isCartAnalyticsEnabled(cartRepo)) "pickup" else "delivery",
                cartRepo.cartPostBackParams,
                cartRepo.paymentDataProvider.selectedPaymentType,
                cartRepo.cart.utility.subTotal2
                    ?.let { it.total_cost.toString() }
                    .orEmpty(),
                cartRepo.paymentDataProvider.paymentMethodTypeForPromo,
                PromoActivity.BusinessType.ORDER,
            )
        val config = Bundle().apply {
            putSerializable(
                "PROMO_INIT_MODEL_INTENT_KEY",
                intentModel,
            )
        }

        if (isPromoV2Enabled) {
            nextActionData.postValue(CartNextActionData(NextActionType.OPEN_PROMOS_V2, config))
        } else {
            nextActionData.postValue(CartNextActionData(NextActionType.OPEN_PROMOS, config))
        }
    }

    /**
     * The shared periodic runner is torn down before loading. Its listeners are cleared, all
     * pending handler messages are removed and the singleton is nulled, so no queued tick runs
     * afterwards.
     */
    fun proceedToPayment(orderCommentOrSpecialInstructions: String?, isOrderOnly: Boolean) {
        val periodicTaskRunner = PeriodicTaskRunner.instance
        if (periodicTaskRunner != null) {
            periodicTaskRunner.listeners?.clear()
            PeriodicTaskRunner.instance?.handler?.removeCallbacksAndMessages(null)
            PeriodicTaskRunner.instance = null
        }

        // The tip is written back into the cart before loadCart, so the reload includes it. This
        // is skipped when no tip is set.
        cartRepo.runnrTipAmount
            ?.toDouble()
            ?.let {
                cartRepo.cart.addTip(it)
                cartRepo.runnrTipAmount = it
            }

        cartRepo.loadCart(
            isOrderOnly,
            orderCommentOrSpecialInstructions = orderCommentOrSpecialInstructions,
        )
    }

    fun onItemQuantityChanged(orderItem: OrderItem, itemAddedOrRemoved: Int?) {
        // This is set before the update, on every quantity change, whether the item was added or
        // removed.
        cartUpdated = true
        cartRepo.updateItem(orderItem, "cart")
        if (isSuperAddOnSourceValid(orderItem)) {
            trackSuperAddonItemAddedOrRemoved(orderItem, itemAddedOrRemoved, false)
            // The recommendations change only when an item drops to zero, since the item can then
            // be offered again.
            if (orderItem.quantity == 0) {
                (cartRepo.recommendedData)?.let {
                    when {
                        // When item-list recommendations are present, they win over rail data and
                        // are re-posted whole.
                        it.orderItemsData != null -> {
                            cartRepo.recommendedDataLiveData.value =
                                Resource.success(it)
                        }
                        it.railData != null -> {
                            val curatedItems =
                                it.railData?.items ?: emptyList<CartSuperAddOnData>()
                            val items = cartRepo.selectedItems
                            val orderItemList =
                                CartOrderCurator.buildSelectedItemsList(items, cartRepo)
                            // If the item is not on the rail this is -1. Then getOrNull below
                            // returns null and nothing is posted.
                            val removedPosition: Int = curatedItems.indexOfFirst {
                                it.itemId == orderItem.item_id
                            }
                            // Count rail items still in the cart before the removed one, and rail items not in the cart
                            var removedItemsSoFar = 0
                            var totalItemsRemovedSoFar = 0
                            for (index in curatedItems.indices) {
                                val isSameItem = curatedItems[index].itemId == orderItem.item_id
                                if (cartDataCurator.recommendationCurator.containsItem(
                                        curatedItems[index].itemId,
                                        orderItemList,
                                    ) || isSameItem
                                ) {
                                    if (index < removedPosition) {
                                        removedItemsSoFar++
                                    }
                                } else {
                                    totalItemsRemovedSoFar++
                                }
                            }
                            if (totalItemsRemovedSoFar > 0) {
                                // This is C's index among rail items not in the cart. In the
                                // example it is 2 - 1 = 1, so C goes back between B and D.
                                var adjustedPosition = removedPosition - removedItemsSoFar
                                curatedItems.getOrNull(removedPosition)?.let { item ->
                                    cartDataCurator.recommendationCurator.buildRailItem(
                                        item,
                                        it,
                                    )?.apply {
                                        titleMinLines =
                                            cartDataCurator.recommendationCurator.titleMinLines.let {
                                                // -1 from the curator is treated as unset and falls
                                                // back to one line.
                                                if (it != -1) it else 1
                                            }
                                        subResNameToBeShown =
                                            cartDataCurator.recommendationCurator.subResName
                                    }?.let { railItem ->
                                        if (adjustedPosition < 0) {
                                            adjustedPosition = 0
                                        } else {
                                            if (adjustedPosition > totalItemsRemovedSoFar) {
                                                adjustedPosition = totalItemsRemovedSoFar - 1
                                            }
                                        }
                                        snippetLiveData.postValue(
                                            AdapterChange.Payload2.ItemDataChanged(
                                                railItem,
                                                adjustedPosition,
                                            ),
                                        )
                                    }
                                }
                            } else {
                                cartRepo.recommendedDataLiveData.value =
                                    Resource.success(it)
                            }
                        }
                    }
                }
            }
        }
        MenuTrackingImpl.trackOrderItemAdded(
            resId = cartRepo.resId,
            resName = cartRepo.restaurant?.name,
            actionData = orderItem,
            menuId = cartRepo.initModel.menuId,
            entrySource = "cart",
            orderType = cartRepo.initModel.orderType,
        )

        // When the last item is gone, the special instruction is dropped and the cart screen is
        // asked to close.
        if (cartRepo.isCartEmpty()) {
            cartRepo.specialInstruction = null
            closeCartEvent.value = null
        }
    }
}
