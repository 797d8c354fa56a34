package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.checkbox.CheckBoxItem
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class CartFragmentViewModel(
    cartMode: CartMode,
    paymentSDKClient: PaymentSdkClient,
    sharedModel: MenuCartRepo
) : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    var cartUpdated: Boolean = false
    lateinit var paymentSdkClient: PaymentSdkClient
    val cartRepo: CartRepoImpl
    val cartConfigMode: CartConfigMode

    val cartLocationData = MutableLiveData<CartLocationData>()
    val cartHeader = MutableLiveData<CartHeaderData>()
    val nextActionData = MutableLiveData<CartNextActionData>()
    val messageEvent = MutableLiveData<Event<String>>()
    val intentResult = MediatorLiveData<Pair<Intent, Int>>()
    val cartLocationEvent = MutableLiveData<CartLocationData>()
    val cartAddonTag : String

    val snippetLiveData = MutableLiveData<AdapterChange.Payload2>()
    val dishesData = MediatorLiveData<Any>()

    val voidEvent = SingleEventLiveData<Void?>()

    companion object

    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo
    ): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a CartFragmentViewModel, whatever modelClass asks for, so the cast
            // holds only when that class is requested.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    fun addItemToCart(orderItem: OrderItem, fromCartAddon: Boolean) {

        // Marks the cart as changed on every add, even before the repo call.
        cartUpdated = true

        val superAddOnSource = getSuperAddOnSource(orderItem, fromCartAddon)

        // Read before the item is added, so it reflects whether the cart existed before this add.
        // The tracking call below reports type 3 when it did not and 1 when it did.
        val isCartNew = !cartRepo.isCartInitiated
        MenuCartRepo.MenuCartDefaults.addOrderItemInCart(cartRepo, orderItem, source = superAddOnSource)
        // This is set after the repo call, so the repo receives superAddOnSource while the item
        // carries the add-on tag. Items added from the cart add-on section are tagged with
        // cartAddonTag, and all others keep the super add-on source, which may be null.
        orderItem.currentSource = if (fromCartAddon) cartAddonTag else superAddOnSource

        // Clevertap analytics for add to cart
        val event = CleverTapTracker.buildEvent("O2_Cart_Page_Item_Added")
        event.addProperty(orderItem.item_name, "Item_Name")
        event.addProperty(!TextUtils.isEmpty(orderItem.imageUrl), "Image_Displayed")
        event.addProperty(
            MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotals(cartRepo).toString(),
            "Pre_Discount_Subtotal"
        )
        event.addProperty(cartRepo.selectedLocation.userAddress?.place?.placeName, "Place_Name")
        event.addProperty(orderItem.price_display_text, "Price")
        event.addProperty(cartRepo.initModel.productOrderSource, "Source")
        event.addProperty(MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo).toString(), "Subtotal")
        event.addProperty(orderItem.isVeg, "Veg")
        event.addProperty(cartRepo.cartVoucherDataProvider.voucherCode, "Promo_Code_Applied")
        event.addProperty(cartRepo.selectedItems.size, "Count_Of_Unique_Items_Added")
        event.addProperty(cartRepo.paymentDataProvider.selectedPaymentName, "Current_Payment_Method_Name")
        // The balance is always reported as 0.0 for this event.
        event.addProperty(0.0, "Current_Payment_Method_Balance")
        // Counts every item in the flattened cart. This differs from the unique count reported
        // above.
        event.addProperty(MenuCartHelper.flattenCart(cartRepo.selectedItems).size, "Count_Of_Items_Added")
        CleverTapUtils.trackEvent(event)

        // Analytics code; operation type is 3 for a cart that was not initiated yet, else 1
        MenuTrackingImpl.trackOrderItemAddedFromCart(
            type = if (isCartNew) 3 else 1,
            resId = cartRepo.resId,
            restaurantName = cartRepo.restaurant?.getName(),
            orderItem = orderItem,
            cityId = cartRepo.initModel.cityID,
            containerString = superAddOnSource ?: "cart",
            orderType = cartRepo.initModel.orderType,
            isPro = cartRepo.proOfferData != null,
            allFilters = cartRepo.selectedFilters
        )

    }

    fun onCheckBoxChanged(checkBoxItem: CheckBoxItem?, fromCartAddon: Boolean) {
        // Returns early when either the item or its checkbox data is null, so nothing below has to
        // handle a missing state.
        checkBoxItem?.checkBoxData ?: return

        val actionKey = CommonExtensions.toNonNullString(checkBoxItem.id)
        val actionId = if (checkBoxItem.checkBoxData?.isChecked == true)
            CommonExtensions.toNonNullString(checkBoxItem.checkBoxData?.actionIds?.checked)
        else
            CommonExtensions.toNonNullString(checkBoxItem.checkBoxData?.actionIds?.unchecked)
        val isChecked = checkBoxItem.checkBoxData?.isChecked == true
        // Keyed by checkbox id, so toggling the same checkbox again overwrites its previous state
        // instead of adding an entry.
        cartRepo.checkBoxStates[actionKey] = Pair(isChecked, actionId)
        cartRepo.updateActionMapping(
            CommonExtensions.toNonNullString(checkBoxItem.id),
            ActionMappingData(CommonExtensions.toNonNullString(checkBoxItem.id), checkBoxItem.checkBoxData?.isChecked == true, fromCartAddon)
        )
        // todo 1. Is Snippet super as well?
        // todo 2. emit some live-data here to let rv update.
    }

    fun saveSpecialInstructions(specialInstructions: String, fromCartAddon: Boolean) {
        cartRepo.setSpecialInstruction(specialInstructions)
        messageEvent.postValue(Event(specialInstructions))

        // Instruction tracking is skipped for the cart add-on flow. The instruction is still saved
        // and posted either way.
        if(!fromCartAddon) {
            // TrackingHelper analytics code
            AnalyticsTracker.sendAnalytics(
                eventId = "O2CartCookingInstructionsAdded",
                resId = cartRepo.resId.toString(),
                labelValue = MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(cartRepo).toString(),
                orderID = specialInstructions,
                isAnalyticsEventTrackingEnabled = isAnalyticsTrackingEnabled(cartRepo)
            )
        }
    }

    fun onCheckBoxGroupChanged(radioSnippetData: RadioSnippetData?, fromCartAddon: Boolean) {
        val actionKey = CommonExtensions.toNonNullString(radioSnippetData?.id)
        val mappingId = CommonExtensions.toNonNullString(radioSnippetData?.id)
        // Uses the first selected item only. selectedData is null when nothing is selected.
        val selectedData = radioSnippetData?.items?.find{ it.isSelected == true} ?.selectedData
        cartRepo.updateActionMapping(actionKey, ActionMappingData(mappingId, item = fromCartAddon, actionId = selectedData))
        // todo 1. Is Snippet super as well?
        // todo 2. emit some live-data here to let rv update.
    }


    fun onPromoClicked(addressState: String) {

        // If User is not logged in, Send Navigation Data to get it done.
        if (addressState == "login") {
            nextActionData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
        } else
            openPromos()

        // TrackingHelper analytics code
        AnalyticsTracker.sendAnalytics(
            eventId = "O2CartPromoTapped",
            resId = cartRepo.resId.toString(),
            labelValue = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(cartRepo).toString(),
            orderID = addressState,
            cartMode = cartConfigMode.name,
            isAnalyticsEventTrackingEnabled = isAnalyticsTrackingEnabled(cartRepo)
        )



    }

    /**
     * Updates the location snippet and address header data of the cart from the given repo.
     */
    fun updateCartState(repo: CartRepoImpl) {


        // Showing List of location for bottom sheet layout only
        if (MenuCartUIHelper.isBottomSheetMode(cartConfigMode)) {
            // Only the first entry of the location list is used.
            val list = repo.getCartLocationDataList()?.firstOrNull()
            if (list != null) {
                cartLocationData.postValue(list)
                // The location list and the address header are never shown together. The header is
                // cleared whenever a list entry exists.
                cartHeader.postValue(null)
            } else {
                // When the header is hidden, only the header is cleared. cartLocationData and
                // cartLocationEvent keep whatever they last held.
                if(repo.shouldHideCartHeader()) {
                    cartHeader.postValue(null)
                }
                else {
                    val data = repo.cartDataLiveData.value?.bottomStickySnippetDataData
                    if (data != null) {
                        cartLocationData.postValue(null)
                        cartHeader.postValue(null)
                        // This uses setValue rather than postValue, so it must run on the main
                        // thread. It lands at once, while the posted values around it arrive
                        // later.
                        cartLocationEvent.value = buildCartLocationData(data)
                    } else {
                        cartLocationEvent.value = null
                        cartHeader.postValue(MenuCartUIHelper.createAddressHeader(repo.selectedLocation, cartConfigMode, getAddressActionLabel()))
                        cartLocationData.postValue(null)
                    }
                }
            }

        }
    }

    fun launchChangePaymentMethod(requestCode: Int) {
        val paymentsRequest = cartRepo.paymentDataProvider.paymentsData
        val i = paymentSdkClient.getPaymentMethodIntent(paymentSdkClient.context, PaymentMethodRequest(
            paymentsRequest?.amount?.toString(),
            paymentsRequest?.cityId?.toString(),
            paymentsRequest?.phone,
            paymentsRequest?.subscriptionSupport,
            paymentsRequest?.userData,
            paymentsRequest?.additionalParams,
            cartRepo.serviceType,
            paymentsRequest?.email,
            paymentsRequest?.onlinePaymentFlag?.toString(),
            paymentsRequest?.businessFeatures,
            applyZomatoBalanceData = paymentsRequest?.applyZomatoBalanceData,
            amountText = paymentsRequest?.amountText
        ))
        // The intent is paired with the request code so the observer can start it for a result and
        // match the response.
        intentResult.postValue(Pair(i, requestCode))

        // The balance field carries the instrument's display text only for "wallet" instruments
        // and is "0" otherwise. loggedIn and isDelivered are sent as "1"/"0" strings.
        AnalyticsTracker.sendAnalytics(
            eventId = "O2CartChangePaymentMethodTapped",
            resId = cartRepo.resId.toString(),
            labelValue = cartRepo.serviceType,
            orderID = cartRepo.paymentDataProvider.selectedPaymentType,
            paymentSubMethod = cartRepo.paymentDataProvider.selectedPaymentName,
            currentPaymentMethodBalance = cartRepo.paymentDataProvider.selectedPaymentInstrument
                ?.let { if(it.paymentMethodType == "wallet") it else null }
                ?.displayText
                ?: "0",
            loggedIn = if (cartRepo.user?.isPhoneVerified == true) "1" else "0",
            isDelivered = if (cartRepo.selectedLocation.userAddress?.isRestaurantDelivers == true) "1" else "0",
            isAnalyticsEventTrackingEnabled = isAnalyticsTrackingEnabled(cartRepo)
        )


    }


}
