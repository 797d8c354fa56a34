package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.common.Event
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.util.ArrayList
import java.util.HashMap

/**
 * Per-tab view model. Every MenuViewModelContract call goes to menuTabDelegate, so tabs built with
 * the same shared view model read and change one common state. Only the items, more-items and
 * bottom-sheet streams below belong to this tab.
 */
class MenuTabFragmentViewModelImpl(private val menuTabId: String, menuFragmentViewModel: MenuViewModelContract, menuTracker: MenuCartTracker?, pageOpenedFrom: String) : ViewModel(), MenuFragmentContract, MenuViewModelContract, ApiCallActionListener {

    // the shared menu view model that the menu contract calls are forwarded to
    val menuTabDelegate: MenuViewModelContract = menuFragmentViewModel

    override fun openPromoDetails(model: PromoDetailsFragment.InitModel) {
        menuTabDelegate.openPromoDetails(model)
    }

    /**
     * Returns the delegate's LiveData object itself, so every tab observes the same stream and
     * sees the same emissions.
     */
    override fun getRestaurantEvent(): LiveData<Event<Restaurant>> {
        return menuTabDelegate.getRestaurantEvent()
    }

    override fun refreshCart(shouldRefresh: Boolean, source: String) {
        menuTabDelegate.refreshCart(shouldRefresh, source)
    }

    override fun updateGoldPlan(result: GoldPlanResult) {
        menuTabDelegate.updateGoldPlan(result)
    }

    override fun clearCustomizations() {
        menuTabDelegate.clearCustomizations()
    }

    override fun isCartEditable(): Boolean {
        return menuTabDelegate.isCartEditable()
    }

    private val moreItemsLiveData = MutableLiveData<Event<MoreItemsCardsData>>()
    /**
     * MediatorLiveData so other sources can be merged into it. A null value means no list, which
     * is different from an empty list.
     */
    private val itemsLiveData = MediatorLiveData<ArrayList<UniversalRvData>?>()

    override fun getRefreshEnabledLiveData(): LiveData<Boolean?> {
        return menuTabDelegate.getRefreshEnabledLiveData()
    }

    private val bottomSheetLiveData = MutableLiveData<Event<GenericBottomSheetData>>()

    /**
     * Exposed as read-only LiveData so that observers cannot post values; only this class writes
     * bottomSheetLiveData.
     */
    val bottomSheetEvent: LiveData<Event<GenericBottomSheetData>>
        get() = bottomSheetLiveData

    fun getMoreItemsLiveData(): LiveData<Event<MoreItemsCardsData>> {
        return moreItemsLiveData
    }

    val itemsEvent: LiveData<ArrayList<UniversalRvData>?>
        get() = itemsLiveData

    override fun getFabButtonLiveData(): LiveData<MenuFabButtonData?> {
        return menuTabDelegate.getFabButtonLiveData()
    }

    override fun refreshMenu() {
        menuTabDelegate.refreshMenu()
    }

    override fun hideBottomSheet() {
        menuTabDelegate.hideBottomSheet()
    }

    override fun resolveActionItem(data: ActionItemData?) {
        menuTabDelegate.resolveActionItem(data)
    }

    override fun shouldFixSheetHeight(): Boolean {
        return menuTabDelegate.shouldFixSheetHeight()
    }

    override fun shouldTrackFilterModel(): Boolean {
        return menuTabDelegate.shouldTrackFilterModel()
    }

    override fun onSearchSubmitted(query: String?) {
        menuTabDelegate.onSearchSubmitted(query)
    }

    override fun getTitleLiveData(): LiveData<String?> {
        return menuTabDelegate.getTitleLiveData()
    }

    override fun getCallServerStateLiveData(): LiveData<Pair<HashMap<String, CallServerStateData?>?, String?>?> {
        return menuTabDelegate.getCallServerStateLiveData()
    }

    override fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData?> {
        return menuTabDelegate.getCheckoutButtonLiveData()
    }

    override fun resetScroll() {
        menuTabDelegate.resetScroll()
    }

    override fun removeGoldMembership() {
        menuTabDelegate.removeGoldMembership()
    }

    override fun onActionResolved(data: ActionItemData?) {
        menuTabDelegate.onActionResolved(data)
    }

    override fun getIntStringLiveData(): LiveData<Pair<String?, Int?>?> {
        return menuTabDelegate.getIntStringLiveData()
    }

    override fun getBooleanStringLiveData(): LiveData<Pair<Boolean?, String?>?> {
        return menuTabDelegate.getBooleanStringLiveData()
    }

    override fun getSearchCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getSearchCustomizationEvent()
    }

    override fun getSecondaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getSecondaryCustomizationEvent()
    }

    override fun getTertiaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getTertiaryCustomizationEvent()
    }

    override fun getRestaurantStringEvent(): LiveData<Event<Pair<String?, Restaurant?>?>?> {
        return menuTabDelegate.getRestaurantStringEvent()
    }

    override fun onActionItemTapped(data: ActionItemData?) {
        menuTabDelegate.onActionItemTapped(data)
    }

    override fun getSnackbarStates(id: String?): SnackbarStates? {
        return menuTabDelegate.getSnackbarStates(id)
    }

    override fun getIntStringPairEvent(): LiveData<Pair<Int, String>> {
        return menuTabDelegate.getIntStringPairEvent()
    }

    override fun indexOfItem(
        sectionItems: List<UniversalRvData>?,
        uid: ArrayList<Pair<String, Any>>,
        goByDepth: Boolean
    ): Int {
        // The index comes straight from the delegate, so this tab finds items exactly the way the
        // shared view model does.
        return menuTabDelegate.indexOfItem(
            sectionItems,
            uid,
            goByDepth
        )
    }

    override fun getPlanSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> {
        return menuTabDelegate.getPlanSheetEvent()
    }

    /**
     * Suspends in the caller's coroutine until the delegate returns. Cancelling that coroutine
     * cancels the delegated work too.
     */
    override suspend fun computeAppliedKeys(
        menuTabSections: List<FilterObject.FilterItem?>,
        menuFilters: List<FilterObject.FilterItem?>
    ): List<String?>? {
        return menuTabDelegate.computeAppliedKeys(
            menuTabSections,
            menuFilters
        )
    }

    override fun dismissSheet() {
        menuTabDelegate.dismissSheet()
    }

    override fun dismissDialog() {
        menuTabDelegate.dismissDialog()
    }

    /**
     * Goes to the shared view model, not to bottomSheetLiveData, so observers of bottomSheetEvent
     * do not receive this sheet.
     */
    override fun showBottomSheet(data: GenericBottomSheetData) {
        menuTabDelegate.showBottomSheet(data)
    }

    companion object

    /**
     * Needed because the view model takes constructor arguments, which the default no-argument
     * factory cannot supply. Each tab passes its own menuId but the same shared
     * menuFragmentViewModel.
     */
    class MenuTabViewModelFactory(
        private val menuId: String,
        private val menuFragmentViewModel: MenuViewModelContract,
        private val menuTracker: MenuCartTracker?,
        private val pageOpenedFrom: String? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this class whatever modelClass asks for, so the unchecked cast to T only
            // holds when the caller requests MenuTabFragmentViewModelImpl; any other class fails
            // with ClassCastException where the result is used. A null pageOpenedFrom becomes
            // "menu", because the constructor takes a non-null String.
            return MenuTabFragmentViewModelImpl(menuId, menuFragmentViewModel, menuTracker, pageOpenedFrom ?: "menu") as T
        }
    }

    override fun getVideoPlaybackEvent(): LiveData<out Event<Pair<BaseVideoData, PlaybackInfo>>> {
        return menuTabDelegate.getVideoPlaybackEvent()
    }
}
