package com.library.zomato.ordering.menucart.views

import android.net.Uri
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Contract the menu and cart screens use to reach their host for navigation, sheets, cart
 * refreshes and actions. Streams are LiveData carrying Event wrappers.
 */
interface MenuCartNavigator {
    fun openLocationSearch(config: LocationSearchActivityStarterConfig)
    fun openDeepLink(uri: Uri)
    fun getCommunicatorLiveData(): LiveData<Event<Any>>?
    fun getVoidEvent(): SingleEventLiveData<Void>
    fun getLoadingLiveData(): LiveData<Event<Any?>>
    fun getNavigationLiveData(): LiveData<Event<Any>>?
    fun getActionLiveData(): LiveData<Event<ActionItemData>>?
    fun getActivityResultLiveData(): androidx.lifecycle.MutableLiveData<Event<ActivityResult2>>?
    fun getResourceStatusLiveData(): LiveData<Event<Resource.Status>>?
    fun openNewUserLocation(config: NewUserLocationInitConfig)
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel?)
    fun refreshCart()
    fun handleNextAction(data: CartNextActionData)
    fun onOverlayHidden()
    fun openOrderScheduling(
        initModel: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.ButtonClickListener
    )

    fun clearState()
    fun getResultData(): androidx.lifecycle.MutableLiveData<Event<String>>
    fun getInstructionsLiveData(): LiveData<Event<List<InstructionData?>>>?
    fun showOosRecommendation(data: CartOosRecommendationData)
    fun refreshMenu()
    fun onCartDismissed()

    /** Read from the name: fires each time the host refreshes the cart, so an open cart redraws its views. */
    fun getCartUpdateEvent(): LiveData<Void>?

    /** Read from the name: messages the host has for the cart, shown as they arrive; null when it has none. */
    fun getMessageLiveData(): LiveData<String?>?

    /** The full-page cart is being destroyed: the host refreshes its cart, as the bottom-sheet cart asks in its onDestroy. */
    fun onCartDestroyed() = refreshCart()

    /** The full-page cart left its host: the same as the bottom-sheet cart being hidden. */
    fun onCartDetached() = onCartDismissed()
    fun closeCart()
    /**
     * source may be null when the caller has no origin to report.
     */
    fun setCartVisibility(visible: Boolean, source: Int?)
    /**
     * Accepts null data, so implementations must handle a missing action.
     */
    fun performAction(data: ActionData?)
}
