package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Fragment-level view model that takes its behaviour from menuTabDelegate. It implements
 * MenuCartViewContract and also wraps one, so nearly every member is a one-line pass-through and
 * holds no state of its own. The delegate must answer these calls itself. An instance that routed
 * them back to this object would call in a loop until the stack runs out.
 */
class MenuTabFragmentViewModelImpl(
    val menuTabDelegate: MenuCartViewContract,
) : ViewModel(), MenuFragmentContract, MenuCartViewContract, ApiCallActionListener {
    /**
     * These two streams live on this instance rather than on the delegate, so each tab model has
     * its own. Both are public and mutable, so any holder can post into them. The Event wrapper
     * marks each value as a one-time signal rather than a state to replay.
     */
    val _favItemScrollEvent = MutableLiveData<Event<FavItemScrollData>>()
    val _collapsibleItemLiveData = MutableLiveData<Event<MenuCollapsibleItemData>>()

    // The menu/cart contract is forwarded to menuTabDelegate.

    override fun onFilterSectionsLoaded(sections: List<FilterSections>?, tracker: MenuCartTracker?) {
        menuTabDelegate.onFilterSectionsLoaded(sections, tracker)
    }

    override fun scrollToSearchResult(action: MenuSearchScrollToAction?) {
        menuTabDelegate.scrollToSearchResult(action)
    }

    override fun isSearchActive(): Boolean {
        return menuTabDelegate.isSearchActive()
    }

    /**
     * Takes a category id. selectCategory below takes the category object. They are forwarded to
     * separate delegate methods and are not interchangeable.
     */
    override fun onCategorySelected(categoryId: String?) {
        menuTabDelegate.onCategorySelected(categoryId)
    }

    override fun getSearchBarBackButtonVisibility(): SingleEventLiveData<Boolean> {
        return menuTabDelegate.getSearchBarBackButtonVisibility()
    }

    override fun getRefreshCompletedEvent(): LiveData<Void> {
        return menuTabDelegate.getRefreshCompletedEvent()
    }

    override fun updateFabItem(fabListdata: MenuFab.FabListData?, pillPosition: Int, isChecked: Boolean) {
        menuTabDelegate.updateFabItem(fabListdata, pillPosition, isChecked)
    }

    override fun refreshPage(menuRefreshPageData: MenuRefreshPageData?) {
        menuTabDelegate.refreshPage(menuRefreshPageData)
    }

    override fun hideLoader() {
        menuTabDelegate.hideLoader()
    }

    override fun getNavigateBackEvent(): LiveData<Void> {
        return menuTabDelegate.getNavigateBackEvent()
    }

    override fun getCheckoutStatusLiveData(): LiveData<Int> {
        return menuTabDelegate.getCheckoutStatusLiveData()
    }

    override fun clearCartState() {
        menuTabDelegate.clearCartState()
    }

    override fun resetFilters() {
        menuTabDelegate.resetFilters()
    }

    override fun onMenuItemUpdated(
        item: MenuItemData,
        orderItem: OrderItem?,
        text: String?,
        flag: Boolean,
        count: Int,
        extraText: String?,
        extraFlag: Boolean
    ) {
        // Arguments go through in the declared order. text/extraText are both String? and
        // flag/extraFlag are both Boolean, so swapping a pair still compiles and silently changes
        // meaning.
        menuTabDelegate.onMenuItemUpdated(item, orderItem, text, flag, count, extraText, extraFlag)
    }

    /**
     * Subcategory rail selections come through a channel-backed type rather than LiveData, so they
     * are consumed by collecting, not by observing.
     */
    override fun getSubcategoryRailFlow(): kotlinx.coroutines.channels.e<MenuSubcategoryRailData> {
        return menuTabDelegate.getSubcategoryRailFlow()
    }

    override fun onSnackbarActionClicked(actionItemData: ActionItemData?, snackbarData: SnackbarSnippetDataType3?) {
        menuTabDelegate.onSnackbarActionClicked(actionItemData, snackbarData)
    }

    override fun selectCategory(category: ZMenuCategory?) {
        menuTabDelegate.selectCategory(category)
    }

    override fun clearFilterState() {
        menuTabDelegate.clearFilterState()
    }

    override fun getMenuCartTracker(): MenuCartTracker? {
        return menuTabDelegate.getMenuCartTracker()
    }

    override fun getSelectedCategoryLiveData(): LiveData<ZMenuCategory> {
        return menuTabDelegate.getSelectedCategoryLiveData()
    }

    override fun onFilterItemClicked(item: FilterObject.FilterItem?) {
        menuTabDelegate.onFilterItemClicked(item)
    }

    override fun getMenuRepository(): MenuCartSharedModel? {
        return menuTabDelegate.getMenuRepository()
    }

    override fun getMenuSessionId(): String? {
        return menuTabDelegate.getMenuSessionId()
    }

    override fun getDialogEvent(): SingleEventLiveData<Void> {
        return menuTabDelegate.getDialogEvent()
    }

    override fun getHeaderTitleLiveData(): LiveData<String> {
        return menuTabDelegate.getHeaderTitleLiveData()
    }

    /**
     * Typed as MutableLiveData, so a value set through the returned object changes the loading
     * state seen by every observer of the delegate's stream.
     */
    override fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return menuTabDelegate.getLoadingLiveData()
    }

    override fun getCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getCustomizationEvent()
    }

    override fun setCheckoutVisible(z: Boolean) {
        menuTabDelegate.setCheckoutVisible(z)
    }

    /**
     * Mutable, like getLoadingLiveData, so posting to the returned object feeds the delegate's
     * customization observers. Compare getCustomizationEvent, which is read-only.
     */
    override fun getCustomizationHelperEvent(): MutableLiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getCustomizationHelperEvent()
    }

    override fun getSnippetLiveData(): LiveData<SnippetResponseData> {
        return menuTabDelegate.getSnippetLiveData()
    }

    override fun hasAppliedFilters(): Boolean {
        return menuTabDelegate.hasAppliedFilters()
    }

    override fun getShowCartEvent(): LiveData<Void> {
        return menuTabDelegate.getShowCartEvent()
    }

    override fun clearCustomizations() {
        menuTabDelegate.clearCustomizations()
    }

    override fun getCountEvent(): LiveData<Event<Int>> {
        return menuTabDelegate.getCountEvent()
    }

    override fun getFabPairLiveData(): LiveData<Pair<MenuFab.FabListData, String>> {
        return menuTabDelegate.getFabPairLiveData()
    }

    override fun onQuickNavItemClicked(quickNavStripData: V2QuickNavStripData?, data: QuickNavOrderItemData?) {
        menuTabDelegate.onQuickNavItemClicked(quickNavStripData, data)
    }

    override fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        menuTabDelegate.onTabSnippetItemClicked(snippet, item)
    }

    override fun getOfferSnackBarActionLiveData(): LiveData<Pair<ActionItemData, OfferSnackBarData>> {
        return menuTabDelegate.getOfferSnackBarActionLiveData()
    }

    /**
     * Returns this object, not the delegate's answer. Callers that reach through the contract then
     * land on the model that owns _favItemScrollEvent and _collapsibleItemLiveData. Forwarding
     * here would hand them whatever the delegate chooses instead.
     */
    override fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl {
        return this
    }

    /**
     * Position is whatever the delegate computes. This layer does no bounds or null check on
     * category.
     */
    override fun getCategoryPosition(category: ZMenuCategory?): Int {
        return menuTabDelegate.getCategoryPosition(category)
    }

    override fun getOfferSnackBarLiveData(): LiveData<OfferSnackBarData> {
        return menuTabDelegate.getOfferSnackBarLiveData()
    }

    /**
     * Also used for sort changes. extraKey is optional and sortingType is required.
     */
    override fun onSortChanged(
        selectedFilters: java.util.ArrayList<*>?,
        selectedExtras: java.util.ArrayList<*>?,
        sortingType: MenuSortingType,
        extraKey: String?
    ) {
        // selectedFilters and selectedExtras share the type ArrayList<*>, so their order is the
        // only thing telling them apart. Element types are not checked here. The lists pass
        // through as received, including null.
        menuTabDelegate.onSortChanged(
            selectedFilters,
            selectedExtras,
            sortingType,
            extraKey
        )
    }

    override fun findTabByName(tabName: String?): ZMenuTab? {
        return menuTabDelegate.findTabByName(tabName)
    }

    /**
     * May be null for an order item the delegate cannot map. Callers must not assume every
     * OrderItem yields a cart row.
     */
    override fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData? {
        return menuTabDelegate.toCartOrderItem(orderItem)
    }

    override fun getOrderScheduleSelectorEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>> {
        return menuTabDelegate.getOrderScheduleSelectorEvent()
    }

    override fun onSearchQueryChanged(query: String?) {
        menuTabDelegate.onSearchQueryChanged(query)
    }

    override fun getMenuLiveData(): LiveData<ZMenu> {
        return menuTabDelegate.getMenuLiveData()
    }

    /**
     * Null is passed through for actionData. A null result means no sheet model is available for
     * that action.
     */
    override fun getOfferItemSelectionSheetModel(actionData: ActionData?): OfferItemSelectionSheetModel? {
        return menuTabDelegate.getOfferItemSelectionSheetModel(actionData)
    }

    override fun getUniversalRvItemsLiveData(): LiveData<ArrayList<UniversalRvData>> {
        return menuTabDelegate.getUniversalRvItemsLiveData()
    }

    override fun getQuickNavStripLiveData(): LiveData<BaseQuickNavStripData> {
        return menuTabDelegate.getQuickNavStripLiveData()
    }

    override fun getMaxQuantityAllowedLiveData(): LiveData<MenuItemMaxQuantityAllowedPayload> {
        return menuTabDelegate.getMaxQuantityAllowedLiveData()
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        menuTabDelegate.onActionItemClicked(actionItemData)
    }

    override fun onSubcategoryRailSelected(data: MenuSubcategoryRailData?) {
        menuTabDelegate.onSubcategoryRailSelected(data)
    }

    /**
     * sourceId is non-null while data may be null. The Boolean result is the delegate's, returned
     * unchanged.
     */
    override fun checkAndUpdateBookmarkState(data: ToggleButtonData?, sourceId: String): Boolean {
        return menuTabDelegate.checkAndUpdateBookmarkState(data, sourceId)
    }

    override fun onFabItemClicked(fabListdata: MenuFab.FabListData?, position: Int) {
        menuTabDelegate.onFabItemClicked(fabListdata, position)
    }

    override fun getItemLiveData(): LiveData<UniversalRvData> {
        return menuTabDelegate.getItemLiveData()
    }

    /**
     * Checkout-enabled state is exposed as a flow here, while getUpdateMenuCheckoutLD and
     * getSubmitCheckoutLiveData use LiveData. Observers must subscribe to the matching kind.
     */
    override fun getCheckoutEnabledFlow(): kotlinx.coroutines.flow.y<Boolean> {
        return menuTabDelegate.getCheckoutEnabledFlow()
    }

    override fun handleActionItemData(actionItemData: ActionItemData?) {
        menuTabDelegate.handleActionItemData(actionItemData)
    }

    override fun getFabDataLiveData(): LiveData<MenuFabData> {
        return menuTabDelegate.getFabDataLiveData()
    }

    override fun getFilterHelper(): MenuSorter? {
        return menuTabDelegate.getFilterHelper()
    }

    override fun getUniversalRvDataLiveData(): LiveData<UniversalRvData> {
        return menuTabDelegate.getUniversalRvDataLiveData()
    }

    override fun getToastPairEvent(): LiveData<Event<Pair<String, Boolean>>> {
        return menuTabDelegate.getToastPairEvent()
    }

    override fun isFavoriteEnabled(): Boolean {
        return menuTabDelegate.isFavoriteEnabled()
    }

    override fun getTextDataLiveData(): LiveData<TextData> {
        return menuTabDelegate.getTextDataLiveData()
    }

    override fun getDynamicCategoryLiveData(): LiveData<DynamicCartCategoryData> {
        return menuTabDelegate.getDynamicCategoryLiveData()
    }

    override fun updateCartState(first: Boolean, second: Boolean) {
        // Both parameters are Boolean and are passed positionally. Reordering them compiles but
        // inverts what the delegate receives. The same holds for onPageVisibilityChanged.
        menuTabDelegate.updateCartState(first, second)
    }

    override fun onPageVisibilityChanged(first: Boolean, second: Boolean) {
        menuTabDelegate.onPageVisibilityChanged(first, second)
    }

    override fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData> {
        return menuTabDelegate.getAddOrRemoveItemFromFavCategory()
    }

    override fun getBottomButtonLD(): LiveData<BottomButtons> {
        return menuTabDelegate.getBottomButtonLD()
    }

    override fun getDialogFixedMaxHeight(): Int {
        return menuTabDelegate.getDialogFixedMaxHeight()
    }

    override fun getFilterDialogObject(): SearchData.FilterDialogObject? {
        return menuTabDelegate.getFilterDialogObject()
    }

    override fun getFilterInfo(): SearchData.FilterInfo? {
        return menuTabDelegate.getFilterInfo()
    }

    override fun getFilterTrackingData(): SearchTrackingHelperData? {
        return menuTabDelegate.getFilterTrackingData()
    }

    override fun getLoadCachedCart(): LiveData<Event<Void>> {
        return menuTabDelegate.getLoadCachedCart()
    }

    override fun getOpenIndividualPhotoEvent(): LiveData<Event<Bundle>> {
        return menuTabDelegate.getOpenIndividualPhotoEvent()
    }

    override fun getOverlayLD(): LiveData<NitroOverlayData> {
        return menuTabDelegate.getOverlayLD()
    }

    override fun getSearchBarData(): LiveData<SearchBarData> {
        return menuTabDelegate.getSearchBarData()
    }

    override fun getToastEvent(): LiveData<Event<String>> {
        return menuTabDelegate.getToastEvent()
    }

    override fun getUpdateItemEvent(): LiveData<Any> {
        return menuTabDelegate.getUpdateItemEvent()
    }

    override fun getUpdateMenuCheckoutLD(): LiveData<Boolean> {
        return menuTabDelegate.getUpdateMenuCheckoutLD()
    }

    override fun getUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>> {
        return menuTabDelegate.getUnlockPopupEvent()
    }

    override fun getActionEvent(): LiveData<Event<ActionItemData>> {
        return menuTabDelegate.getActionEvent()
    }

    override fun getErrorMessageEvent(): LiveData<Event<String>> {
        return menuTabDelegate.getErrorMessageEvent()
    }

    override fun onCategoryHeaderClicked(categoryHeaderData: MenuCategoryHeaderData?) {
        menuTabDelegate.onCategoryHeaderClicked(categoryHeaderData)
    }

    override fun getInfoMessageEvent(): LiveData<Event<String>> {
        return menuTabDelegate.getInfoMessageEvent()
    }

    override fun getRefreshSignal(): SingleEventLiveData<Void> {
        return menuTabDelegate.getRefreshSignal()
    }

    /**
     * May be null. Callers needing a Context for a dialog must handle its absence.
     */
    override fun injectDialogContext(): Context? {
        return menuTabDelegate.injectDialogContext()
    }

    /**
     * The set comes from the delegate and is the one changed by onMenuItemEnteredToViewPort and
     * onMenuItemExitedFromViewPort below. Those two calls must stay paired per item, or items
     * remain in the set.
     */
    override fun getItemsImpressedInViewPort(): HashSet<MenuItemData> {
        return menuTabDelegate.getItemsImpressedInViewPort()
    }

    override fun clearEditState() {
        menuTabDelegate.clearEditState()
    }

    override fun getGoldElementLiveData(): LiveData<GoldElementData> {
        return menuTabDelegate.getGoldElementLiveData()
    }

    override fun getCartInfoLiveData(): LiveData<Event<Resource.Status>> {
        return menuTabDelegate.getCartInfoLiveData()
    }

    /**
     * Null when the delegate has no tab names. Otherwise the list of names comes paired with one
     * rv item.
     */
    override fun getTabNamesAndData(): Pair<List<String>, UniversalRvData>? {
        return menuTabDelegate.getTabNamesAndData()
    }

    override fun getCartHelper(): MenuDataCurator? {
        return menuTabDelegate.getCartHelper()
    }

    override fun getSearchHint(): LiveData<String> {
        return menuTabDelegate.getSearchHint()
    }

    override fun getSubmitCheckoutLiveData(): LiveData<Boolean> {
        return menuTabDelegate.getSubmitCheckoutLiveData()
    }

    /**
     * Nullable Boolean. Callers must treat null as a third case, not as false.
     */
    override fun isForceRefreshEnabled(): Boolean? {
        return menuTabDelegate.isForceRefreshEnabled()
    }

    override fun onFilterKeySelected(s: String?) {
        menuTabDelegate.onFilterKeySelected(s)
    }

    override fun onOfferSnackBarDismissed(offerSnackBarData: OfferSnackBarData) {
        menuTabDelegate.onOfferSnackBarDismissed(offerSnackBarData)
    }

    override fun getStepperPayloadLiveData(): LiveData<StepperPayload> {
        return menuTabDelegate.getStepperPayloadLiveData()
    }

    override fun getMenuColorConfigLiveData(): LiveData<MenuColorConfig> {
        return menuTabDelegate.getMenuColorConfigLiveData()
    }

    override fun getRestaurantId(): String? {
        return menuTabDelegate.getRestaurantId()
    }

    override fun getSearchResultLiveData(): LiveData<Pair<String, String>> {
        return menuTabDelegate.getSearchResultLiveData()
    }

    override fun getLinkedDishLiveData(): LiveData<AddedLinkedDishInfoModel> {
        return menuTabDelegate.getLinkedDishLiveData()
    }

    override fun setCartVisibility(z: Boolean) {
        menuTabDelegate.setCartVisibility(z)
    }

    override fun getCurrentItems(): ArrayList<UniversalRvData> {
        return menuTabDelegate.getCurrentItems()
    }

    /**
     * Non-null string, unlike most forwarded parameters.
     */
    override fun onFavoriteToggled(string: String) {
        menuTabDelegate.onFavoriteToggled(string)
    }

    override fun getPrimaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getPrimaryCustomizationEvent()
    }

    override fun loadCachedCart() {
        menuTabDelegate.loadCachedCart()
    }

    override fun getRefreshGate(): SingleEventLiveData<Void> {
        return menuTabDelegate.getRefreshGate()
    }

    override fun getTabsLayoutLiveData(): LiveData<Event<MenuTabsLayoutUiData>> {
        return menuTabDelegate.getTabsLayoutLiveData()
    }

    override fun onStateDataChanged(stateData: Pair<String, String>) {
        menuTabDelegate.onStateDataChanged(stateData)
    }

    override fun onOfferButtonClicked(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData) {
        menuTabDelegate.onOfferButtonClicked(buttonData, offerSnackBarData)
    }

    override fun refreshMenu() {
        menuTabDelegate.refreshMenu()
    }

    override fun getAlertActionLiveData(): LiveData<AlertActionData> {
        return menuTabDelegate.getAlertActionLiveData()
    }

    override fun getActionDataLiveData(): LiveData<ActionData> {
        return menuTabDelegate.getActionDataLiveData()
    }

    override fun onAppliedPillClicked(item: FilterObject.FilterItem?) {
        menuTabDelegate.onAppliedPillClicked(item)
    }

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {
        menuTabDelegate.onBottomSheetPillClicked(dialogData)
    }

    override fun onDishTagClicked(item: FilterObject.FilterItem?) {
        menuTabDelegate.onDishTagClicked(item)
    }

    /**
     * Unlike the rest of the class, the three ApiCallActionListener callbacks are not forwarded.
     * Start, success and failure of an API call made with this object as listener end here with no
     * effect on the delegate or any LiveData.
     */
    override fun onFailure(response: ApiCallActionResponse?, rawResponse: okhttp3.z?) {}

    override fun onFilterChanged(item: FilterObject.FilterItem?) {
        menuTabDelegate.onFilterChanged(item)
    }

    /**
     * A null list is passed through. Clearing with no known applied filters is the delegate's case
     * to handle.
     */
    override fun onFilterDialogClearAllClicked(appliedFilters: List<FilterObject.FilterItem>?) {
        menuTabDelegate.onFilterDialogClearAllClicked(appliedFilters)
    }

    override fun onFilterImpression(list: List<FilterObject.FilterItem>?) {
        menuTabDelegate.onFilterImpression(list)
    }

    override fun onFilterPillClicked(pillName: String?, interaction: AtomicTrackingInteraction?) {
        menuTabDelegate.onFilterPillClicked(pillName, interaction)
    }

    /**
     * Applied and removed keys arrive as separate sets. modalMap maps a key to its display text.
     * All three are handed over unchanged, so any overlap between the sets is left to the
     * delegate.
     */
    override fun onFiltersAppliedFromDialog(
        appliedKeys: Set<String>,
        removedKeys: Set<String>,
        modalMap: Map<String, TextData>
    ) {
        menuTabDelegate.onFiltersAppliedFromDialog(appliedKeys, removedKeys, modalMap)
    }

    /**
     * Overload by Int position. A literal null can only match the GoldActionData? overload below,
     * because Int is non-null. For example, onGoldActionButtonClicked(3) lands here, and
     * onGoldActionButtonClicked(null) lands on the other overload.
     */
    override fun onGoldActionButtonClicked(itemPosition: Int) {
        menuTabDelegate.onGoldActionButtonClicked(itemPosition)
    }

    override fun onGoldActionButtonClicked(actionData: GoldActionData?) {
        menuTabDelegate.onGoldActionButtonClicked(actionData)
    }

    override fun onGoldDialogActionClicked(itemPosition: Int, data: String?) {
        menuTabDelegate.onGoldDialogActionClicked(itemPosition, data)
    }

    override fun onGoldUnlockAnimationComplete(itemPosition: Int, cellViewType: Int) {
        // itemPosition and cellViewType are both Int. Swapping them is not caught by the compiler.
        menuTabDelegate.onGoldUnlockAnimationComplete(itemPosition, cellViewType)
    }

    override fun onGoldUnlockCancelClicked(itemPosition: Int) {
        menuTabDelegate.onGoldUnlockCancelClicked(itemPosition)
    }

    override fun onMenuItemEnteredToViewPort(item: MenuItemData) {
        menuTabDelegate.onMenuItemEnteredToViewPort(item)
    }

    override fun onMenuItemExitedFromViewPort(item: MenuItemData) {
        menuTabDelegate.onMenuItemExitedFromViewPort(item)
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        menuTabDelegate.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun onPillClickListener(data: ActionItemData?, item: FilterObject.FilterItem?) {
        menuTabDelegate.onPillClickListener(data, item)
    }

    override fun onRetryClicked() {
        menuTabDelegate.onRetryClicked()
    }

    override fun onSearchBarClicked() {
        menuTabDelegate.onSearchBarClicked()
    }

    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse?) {}

    override fun onSuggestedPillClicked(item: FilterObject.FilterItem?) {
        menuTabDelegate.onSuggestedPillClicked(item)
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        menuTabDelegate.openGoldPlanPage(initModel)
    }

    override fun openMenuPage() {
        menuTabDelegate.openMenuPage()
    }

    override fun getCustomizationFlow(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getCustomizationFlow()
    }

    override fun getSearchBottomSheetColorLiveData(): LiveData<SearchBottomSheetColorConfig> {
        return menuTabDelegate.getSearchBottomSheetColorLiveData()
    }

    override fun setBlockerListData(list: List<BlockerItemData>?) {
        menuTabDelegate.setBlockerListData(list)
    }

    override fun getLoadingCheckoutLiveData(): LiveData<Boolean> {
        return menuTabDelegate.getLoadingCheckoutLiveData()
    }

    override fun onBackPressed() {
        menuTabDelegate.onBackPressed()
    }

    override fun onQuantityChanged(quantity: Int, itemId: String?) {
        menuTabDelegate.onQuantityChanged(quantity, itemId)
    }
}
