/*
 * Declares what a cart screen view model exposes to its host: lifecycle-aware streams of one-shot
 * events, loading and error signals, and commands for refreshing, saving and navigating the cart.
 * It also extends the location observer and order event listener contracts, so any implementer
 * must handle those callbacks as well. Most events are wrapped in Event so each is consumed once.
 * The SingleEventLiveData getters carry bare signals, and those typed Void carry no payload.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.MenuCartDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlinx.coroutines.CoroutineScope

interface CartViewContract : LocationObserver, OrderEventListener {

    fun isProMembershipAdded(): Boolean
    /**
     * Two repository views are exposed: this delegate and, through getSharedModel, the
     * MenuCartRepo itself.
     */
    fun getCartRepo(): MenuCartDelegate
    fun setLoading(isLoading: Boolean)
    fun onActivityResult(activityResult: ActivityResult2)
    fun saveCart()
    fun refreshCart()
    fun getActionEvent(): LiveData<Event<ActionItemData>>
    fun resolveAction(actionItemData: ActionItemData)
    fun getStatusEvent(): LiveData<Event<Resource.Status>>
    fun onStatusChanged(status: Resource.Status)
    fun getInstructionsEvent(): LiveData<Event<List<InstructionData?>>>
    fun getAmountEvent(): LiveData<Event<Any>>
    /**
     * Returned as a mediator typed Any, so observers must check the concrete state type
     * themselves.
     */
    fun getPageState(): MediatorLiveData<Any>
    fun isCartEmpty(): Boolean
    fun getNavigationEvent(): LiveData<Event<Any>>
    fun onGoldPlanResult(result: GoldPlanResult)
    fun onErrorMessage(type: String?)
    fun getProSaveAmount(): Double
    fun getMessageEvent(): LiveData<Event<Any>>
    /**
     * The parameter defaults to null, so callers may request a refresh with no page data; Kotlin
     * forbids overrides from redeclaring the default, so every implementer inherits it.
     */
    fun onMenuRefreshRequested(menuRefreshPageData: MenuRefreshPageData? = null)
    fun getArguments(): Bundle?
    fun getDialogEvent(): LiveData<Event<Any>>
    fun getCoroutineScope(): CoroutineScope
    fun getProgressData(): SingleEventLiveData<Boolean>
    fun getLoadingData(): SingleEventLiveData<Boolean>
    fun getErrorData(): SingleEventLiveData<Void>
    fun getPromoData(): SingleEventLiveData<Void>
    fun getSavingsData(): SingleEventLiveData<HashMap<String, String>>
    fun getSearchConfig(): LocationSearchActivityStarterConfig
    fun onItemsLoaded(items: ArrayList<InstructionData>)
    fun onRefreshRequested()
    fun getSharedModel(): MenuCartRepo
    /**
     * Unlike the other event getters this one is mutable, so callers can post activity results
     * into it directly.
     */
    fun getBaseEvent(): MutableLiveData<Event<ActivityResult2>>
    fun start()
    /**
     * Screen events the host activity observes: open or close the cart, finish, show a generic
     * bottom sheet or the out-of-stock recommendations, and refresh the menu.
     */
    fun getOpenCartEvent(): LiveData<Boolean>
    fun getCloseCartEvent(): LiveData<Void>
    fun getFinishEvent(): LiveData<Void>
    fun getGenericBottomSheetEvent(): LiveData<GenericBottomSheetData>
    fun getOosRecommendationEvent(): LiveData<CartOosRecommendationData>
    fun getMenuRefreshEvent(): LiveData<Event<Any>>
    fun closeOverlay()
    fun onMenuBarVisibilityChanged(visible: Boolean)
}
