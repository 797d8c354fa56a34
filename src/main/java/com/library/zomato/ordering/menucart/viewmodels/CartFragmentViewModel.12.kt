package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.gold.helpers.OfferCalculator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterUpdates
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder

class CartFragmentViewModel : ViewModel, GoldPlanActionListener,
    TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    lateinit var paymentSdkClient: PaymentSdkClient
    val goldElementData: MutableLiveData<GoldElementData>
    val goldActionEvent: MutableLiveData<Event<GoldActionWithTrackingData>>
    val cartDataCurator: CartDataCurator
    val cartRepo: CartRepoImpl
    val dialogData: MediatorLiveData<Event<CartDialogData>>
    /**
     * Ids whose super add-on impression was already sent. They persist for the life of this
     * ViewModel.
     */
    val pendingItemIds: HashSet<String>
    val orderItemEvent: MutableLiveData<Event<CartOrderItemData>>

    fun trackSuperAddOnImageTap(orderItem: OrderItem, position: Int?) {
        // Tap tracking is skipped while the cart value is exactly 0.0.
        if (isSuperAddOnSourceValid(orderItem) && cartRepo.cartValue != 0.0) {
            AnalyticsTracker.trackCartEvent(
                trackingType = "O2CartSuperaddonDishImageTapped",
                res_id = cartRepo.resId.toString(),
                item_id = orderItem.item_id,
                item_name = orderItem.parentMenuName,
                item_price = orderItem.unit_cost.toString(),
                item_quantity = orderItem.quantity.toString(),
                subtotal = cartRepo.cartDetails.utility.subTotal2?.total_cost.toString(),
                cart_value = cartRepo.cartValue.toString(),
                other_added_items = getOtherItemsJson(orderItem.item_id),
                is_veg = orderItem.isVeg().toString(),
                categories = orderItem.tagSlugs?.toString(),
                source = orderItem.superAddOnSource,
                position = position?.plus(1)?.toString() ?: "0",
                has_image = orderItem.imageUrl.isNotEmpty().toString(),
                isNewTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
            )
        }
    }

    fun trackSuperAddOnImpression(item: OrderItem, position: Int?, itemCount: Int?) {
        if (isSuperAddOnSourceValid(item) && cartRepo.cartValue != 0.0) {
            val data = CartDialogTrackingData(
                "O2CartSuperaddonImpression",
                cartRepo.resId.toString(),
                item.item_id,
                item.parentMenuName,
                item.unit_cost.toString(),
                item.quantity.toString(),
                cartRepo.cartDetails.utility.subTotal2?.total_cost.toString(),
                cartRepo.cartValue.toString(),
                getOtherItemsJson(item.item_id),
                item.isVeg().toString(),
                item.tagSlugs?.toString(),
                item.superAddOnSource,
                position?.plus(1)?.toString() ?: "0",
                itemCount?.toString(),
                item.imageUrl.isNotEmpty().toString(),
                isNewTrackingEnabled = isCartAnalyticsEnabled(cartRepo)
            )
            // The id is read back from the built tracking data, so the dedupe key is whatever
            // CartDialogTrackingData stores in var2.
            val itemId = data.var2

            // Items without an id are never tracked, since they could not be deduplicated.
            if (itemId.isNullOrBlank()) {
                return
            }

            // Each impression is sent only once per key
            if (pendingItemIds.contains(itemId)) {
                return
            }

            AnalyticsTracker.trackCartDialogEvent(data)
            // The id is recorded only after the event is sent, so a skipped or blank item can
            // still be tracked later.
            pendingItemIds.add(itemId)
        }
    }

    fun getSpecialInstructionsBundle(): Bundle? {
        // Returns null when the calculate-cart response has not loaded or carries no special
        // instructions.
        val specialInstructions = cartRepo.calculateCartResource.value?.data?.specialInstructions ?: return null
        return Bundle().apply {
            putString("title", specialInstructions.popupTitle)
            putString("editTextHint", ResourceHelper.getString(R.string.start_typing))
            putString("editTextSubtitle", specialInstructions.helpText)
            putString("specialInstructions", cartRepo.specialInstruction)
            putInt("maxTextLength", specialInstructions.maxTextLength)
        }
    }

    fun trackRecommendedItemImpression(item: OrderItem) {
        cartRepo.recommendedData?.railData?.items?.let { recommendations ->
            val index = recommendations.indexOfFirst { it.itemId == item.item_id }
            if (index != -1) {
                // This value is the rail size, used as the item count. -1 applies only if the list
                // became null after the outer read.
                val itemCount = cartRepo.recommendedData?.railData?.items?.size ?: -1
                trackSuperAddOnImpression(item, index, itemCount)
            }
        }
    }

    fun handleDeliveryInstructionAction(data: ActionItemData) {
        if (data.actionData is DeliveryInstructionAction) {
            val deliveryInstructionPostBackParams = (data.actionData as DeliveryInstructionAction).deliveryInstructionPostBackParams
            // The action type alone decides whether the COD customization is removed.
            val isRemoveCodCustomization = (data.actionType == "remove_cart_cod_customization")
            applyDeliveryInstruction(deliveryInstructionPostBackParams, isRemoveCodCustomization, data.actionData as? DeliveryInstructionAction)
        }
    }

    fun updateFreebieSteppers(shouldDisable: Boolean) {
        // A group qualifies only by its first item's offer being a FreebieOffer.
        val items = cartRepo.selectedItems.values.filter { it.getOrNull(0)?.offerData != null && it.getOrNull(0)?.offerData is FreebieOffer }
        ArrayList(items).takeIf { it.size > 0 }?.forEach { group ->
            group.forEach { item ->
                val cartOrderItemData = CartOrderCurator.createOrderItemData(item, cartRepo, cartRepo)
                item.stepperDisabled = !shouldDisable
                cartOrderItemData.disableStepper = !shouldDisable
                // One event is emitted per item. Setting value requires the main thread.
                orderItemEvent.value = Event(cartOrderItemData)
            }
        }
    }

    fun postDialogData(data: CartDialogData) {
        // postValue may be called from any thread. Posts made before the main thread runs keep
        // only the last one.
        dialogData.postValue(Event(data))
    }

    fun updateGoldElement() {
        val selectedGoldState = cartDataCurator.findGoldStateData()
        val saltDiscountTextData = cartRepo.cartDataLiveData.value?.goldData?.saltDiscountTextData

        val selectedItems = cartRepo.selectedItems
        val goldMinOrderValue = cartRepo.goldMinOrderValue
        val isGoldApplied = cartRepo.isGoldApplied
        val isSaltDiscountHigherThanGold = cartRepo.isSaltDiscountHigherThanGold



        // Salt text is shown only if gold is not applied, the cart is gold eligible, and the salt
        // discount beats gold.
        val text = if (!isGoldApplied && GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue) && isSaltDiscountHigherThanGold)
            // "@@" in the server text is replaced by the formatted salt discount. "Save @@" with a
            // discount of 50 shows the formatted 50 in its place.
            orEmpty(orEmpty(saltDiscountTextData?.text)
                .replace("@@", MenuCartUIHelper.formatPriceWithCurrency(cartRepo.saltDiscount, cartRepo.currency, cartRepo.currencySuffix, true), false))
        else
            ""

        val saltDiscountText = if (text.isBlank())
            null
        else
            ZTextData.create(
                23, saltDiscountTextData, text, null, null, null, null, android.R.attr.textColorPrimary, 0, null,
                0, 0, null, null, 0, 0, 0, 2, 0, null, null, null, null, null
            )

        // Null when no gold state is selected. The element is collapsed whenever there is no salt
        // text.
        goldElementData.value =
            selectedGoldState?.let { GoldElementData(it, saltDiscountText, collapsed = text.isBlank()) }
    }

    override fun postGoldAction(position: Int, data: ActionItemData) {
        val resId = cartRepo.resId
        // The gold membership flag is passed as the tracking source.
        val source = OrderSDK.getInstance().isGoldMember()
        // Stays null when the cart has no pro offer.
        val proOfferDiscount = cartRepo.proOfferData?.let {
            val discount = OfferCalculator.calculateOfferDiscount(cartRepo.selectedItems, it)
            MenuCartUIHelper.formatPriceWithCurrency(discount, cartRepo.currency.orEmpty(), false, true)
        }
        val goldActionData = GoldActionData(data, position, proOfferDiscount)
        val goldActionWithTrackingData = GoldActionWithTrackingData(resId, source, goldActionData)

        goldActionEvent.value = Event(goldActionWithTrackingData)
    }

    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a CartFragmentViewModel, whatever modelClass asks for.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    val voidEvent : SingleEventLiveData<Void> = SingleEventLiveData()
    val adapterChanges: MutableLiveData<AdapterUpdates.AdapterChange>
    val dishesData: MediatorLiveData<*>
    val combinedData: MediatorLiveData<*>

    companion object
}
