/*
 * Drives a combo picker in which each tab is one group and repo.itemSlots holds the chosen item
 * per group, null while that slot is empty. Changes to the repo's selected index flow into
 * currentTabIndex, which feeds reviewButtonText and tabData. A true customisationsChanged event
 * rebuilds the summary rows and checkout button data. User actions either fill or clear slots in
 * the repo, or emit one-shot events (customisation screen, multi-select popup, quantity change).
 * Checkout copies the filled slots back into the item's groups before adding the item to the cart.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.deprecated.combo.ComboSelectionDetails
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuListBuilder
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.repo.DelegatingMenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingCallbacks
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils.getNonNullString
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EDVFragmentViewModel(
    private val repo: DelegatingMenuCartRepository?,
    val menuHelper: MenuListBuilder?,
    val tracker: MenuTrackingCallbacks?
) : ViewModel(), MenuItemActionsListener, MenuCheckoutContract {

    private companion object {
        /**
         * When every slot is filled, the text is the review string. Otherwise, if the tab has
         * moved on, it is the onward text of the group at the selected index, else empty. Example:
         * slots [A, null], current tab 0 gives selected index 1, so the text is group 1's onward
         * text.
         */
        fun getReviewButtonText(model: EDVFragmentViewModel): String {
            return when {
                model.isAllItemsPresent() -> ResourceHelper.getString(R.string.review_your_order)
                model.hasTabChanged() -> getNonNullString(model.getGroupComboDetails(model.getSelectedTabIndex())?.onwardText)
                else -> ""
            }
        }
    }

    /**
     * Each emission of the repo's index (while observed) first re-posts whether all slots are
     * filled, then moves to the first empty slot or keeps the current tab.
     */
    val currentTabIndex = MediatorLiveData<Int>().apply {
        repo?.selectedIndexLiveData?.let { repoIndex ->
            addSource(repoIndex) {
                // Only a true event makes customisationList and checkoutButtonData rebuild, so the
                // summary refreshes just when every slot is filled.
                postCustomisationsState(isAllItemsPresent())
                value = getSelectedTabIndex()
            }
        }
    }

    /**
     * Both sources are added only when the repo exposes a selected index LiveData, so with no repo
     * this never emits.
     */
    val reviewButtonText = MediatorLiveData<String>().apply {
        repo?.selectedIndexLiveData?.let { repoIndex ->
            addSource(repoIndex) {
                value = getReviewButtonText(this@EDVFragmentViewModel)
            }
            addSource(currentTabIndex) {
                value = getReviewButtonText(this@EDVFragmentViewModel)
            }
        }
    }
    /**
     * Derived from every currentTabIndex value; getTabTitle reads titles back from its latest
     * content by position.
     */
    val tabData: MediatorLiveData<Event<List<UniversalRvData>>> = currentTabIndex.mediateLiveData { tabs ->
        tabs.buildEDVTabs(this)
    }

    /**
     * Carries a slot index with the new count and a flag that is true when the count went down
     * (not an add).
     */
    val quantityChangeEvent = MutableLiveData<EDVIndexedData<Pair<Int, Boolean>>?>()
    private val toastEvent = MutableLiveData<Event<String>>()

    val customisationEvent = MutableLiveData<Event<EDVIndexedData<CustomizationHelperData>>>()
    /**
     * Carries a slot index with the tapped item's id and the group's popup; it is reset to null
     * right after each emission.
     */
    val multiSelectPopupEvent = MutableLiveData<EDVIndexedData<Pair<String, PopupObject>>?>()
    val repoSelectedIndex = repo?.selectedIndexLiveData
    /**
     * Only the emission matters for this and resetEvent; their value is always null.
     */
    val proceedEvent = SingleEventLiveData<Any?>()
    val cartEvent = MutableLiveData<Event<String>>()
    val resetEvent = SingleEventLiveData<Any?>()

    init {
        // With a repo present, an impression of the repo's item is also tracked once at creation.
        setSelectedTabIndex(0) // stick to the first tab by default
        repo?.let { cartModel ->
            tracker?.trackItemImpression(
                cartModel.resId,
                cartModel.item,
                getNonNullString(cartModel.initModel.eventParams),
                cartModel.isPickupFlow
            )
        }
    }

    /**
     * Has side effects. If the summary state is currently true, it posts false and reports
     * enabled. If no slot is filled (or slots are missing), it reports disabled. Otherwise it
     * fires resetEvent and reports enabled. Example: slots [null, null] with state false gives
     * false.
     */
    override fun isCheckoutEnabled(): Boolean {
        when {
            customisationsChanged.value?.content == true -> postCustomisationsState(false)
            repo?.itemSlots?.filterNotNull().isNullOrEmpty() -> {
                return false
            }
            else -> resetEvent.value = null
        }
        return true
    }

    /**
     * A true event rebuilds the summary list and button data; a false event leaves their previous
     * values in place.
     */
    val customisationsChanged = MutableLiveData<Event<Boolean>>()

    /**
     * On a true event, the summary rows are built from curatorModel, the slots and the combo's
     * savings text. Any missing piece gives an empty list.
     */
    val customisationList = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(customisationsChanged) {
            if (it?.content == true) {
                val list = repo?.let { repo ->
                    val curatorModel = repo.curatorModel
                    val itemSlots = repo.itemSlots
                    val menuHelper = menuHelper
                    if (curatorModel != null && menuHelper != null && itemSlots != null) {
                        menuHelper.buildTextItems(
                            curatorModel,
                            itemSlots,
                            getComboDetails()?.reviewScreenDetails?.savingsText
                        )
                    } else {
                        emptyList()
                    }
                } ?: emptyList()
                value = list
            }
        }
    }

    /**
     * On a true event, the main price is the subtotal without the plan item. The second price is
     * filled only when the discounted subtotal differs, e.g. 300 and 250 give both strings, 300
     * and 300 give "" for the second. The value becomes null without a repo or menuInfo.
     */
    private val checkoutButtonData =
        MediatorLiveData<MenuCheckoutButtonData?>().apply {
            addSource(customisationsChanged) { customisationsCallback ->
                if (customisationsCallback?.content == true) {
                    value = repo?.let { repo ->
                        repo.curatorModel?.menuInfo?.let { menuInfo ->
                            val subTotalWithoutPlanItem = repo.subtotalWithoutPlanItem
                            val discountedSubtotal = repo.getSelectedDiscountedSubtotal()
                            val groups = repo.item?.groups
                            val totalItems = groups?.size ?: 0
                            // The amount is shown only with at least one group and a positive
                            // subtotal.
                            val showAmount = totalItems > 0 && subTotalWithoutPlanItem > 0

                            MenuCheckoutButtonData(
                                MenuCartUIHelper.formatPriceWithCurrency(
                                    subTotalWithoutPlanItem, menuInfo.currency,
                                    menuInfo.isCurrencySuffix, true),
                                if (discountedSubtotal != subTotalWithoutPlanItem) {
                                    MenuCartUIHelper.formatPriceWithCurrency(discountedSubtotal,
                                        menuInfo.currency, menuInfo.isCurrencySuffix, true)
                                } else "",
                                totalItems,
                                menuInfo.taxDisplayString,
                                "",
                                menuInfo.taxDisplayString,
                                showAmount,
                                repo.isRestaurantDelivering,
                                false,
                                ""
                            )
                        }
                    }
                }
            }
        }

    /**
     * The quantity argument is used as the slot index here. An empty slot adds the item. The same
     * item already in the slot clears it. A different item triggers the group's multi-select
     * popup, if defined, emitted and then nulled.
     */
    override fun onItemQuantityChanged(data: MenuItemData?, quantity: Int) {
        if (data == null) return
        val comboGroup = repo?.itemSlots?.getOrNull(quantity)
        when {
            comboGroup == null -> {
                addItemToCart(quantity, data.id)
            }
            comboGroup.id == data.id -> {
                onItemSelected(data, quantity)
            }
            else -> {
                getGroupComboDetails(quantity)?.errorPopups?.multiSelect?.let {
                    multiSelectPopupEvent.value = EDVIndexedData(quantity, Pair(data.id, it))
                    multiSelectPopupEvent.value = null
                }
            }
        }
    }

    /**
     * Returns silently when the repo cannot resolve the item for this slot. An item without groups
     * is added directly with count 1, using the repo's current customization and filters. An item
     * with groups instead opens the customisation screen for that slot and is tracked.
     */
    internal fun addItemToCart(quantity: Int, itemId: String) {
        repo?.let { cartModel ->
            val itemWithCustomization: ZMenuItem = cartModel.getMenuItem2(quantity, itemId) ?: return
            if (itemWithCustomization.groups.isNullOrEmpty()) {
                cartModel.addItemToCart(
                    itemWithCustomization,
                    quantity,
                    1,
                    null,
                    cartModel.customization,
                    null,
                    cartModel.selectedFilters
                )
            } else {
                //show customization screen
                val customizationData = CustomizationHelperData(itemId)
                customisationEvent.value = Event(EDVIndexedData(quantity, customizationData))
                repo?.let { cartModel ->
                    tracker?.trackItemCustomizationSelected(cartModel.resId,
                        cartModel.customization.itemId, itemWithCustomization, getTabTitle(quantity),
                        quantity, cartModel.isPickupFlow)
                }
            }
        }
    }

    /**
     * The index is treated as the slot to fill.
     */
    override fun onCustomizationTapped(index: Int, itemId: String?) {
        if (itemId == null) return
        addItemToCart(index, itemId)
    }

    override fun onItemAddClicked(item: MenuItemData?) {
        if (item == null) return
    }

    /**
     * Acts only when the slot already holds this item. It empties the slot and pushes the index to
     * the repo's LiveData, which re-runs tab selection and summary state through currentTabIndex.
     * Example: slots [A, B], tapping A at index 0 leaves [null, B] and tab 0.
     */
    override fun onItemSelected(data: MenuItemData?, index: Int) {
        if (data == null) return
        repo?.apply {
            val itemId = data.id
            val comboItem = itemSlots?.getOrNull(index)
            if (comboItem?.id == itemId) {
                val selectedItem = itemSlots?.get(index)
                itemSlots?.set(index, null)
                selectedIndexLiveData?.value = index
                selectedItem?.let {
                    trackingInterface.trackItemRemoved(resId, customization.itemId, it, index, isPickupFlow)
                }
                repository.selectedFilters
            }
        }
    }

    override fun onItemCountUpdated(index: Int, data: MenuItemData?, newCount: Int, isAdd: Boolean) {
        if (data == null) return
        // Nulling straight after the emission makes each value a one-shot signal; observers must
        // skip null.
        quantityChangeEvent.value = EDVIndexedData(index, Pair(newCount, !isAdd))
        quantityChangeEvent.value = null
        repo?.let { cartModel ->
            tracker?.trackCartClosed(cartModel.resId, cartModel.initModel.orderType, data.id,
                data.menuName, data.rank)
        }
    }

    override fun onItemRemoved(data: MenuItemData?) {
        if (data == null) return
        repo?.let { cartModel ->
            tracker?.trackCartOpened(cartModel.resId, cartModel.initModel.orderType, data.id,
                data.menuName, data.rank)
        }
    }

    /**
     * Null slots give false, while an empty slot list gives true because all holds vacuously.
     * Example: [A, null] gives false.
     */
    fun isAllItemsPresent(): Boolean {
        return repo?.itemSlots?.all { it?.let { true } ?: false } ?: false
    }

    /** The fragment's name for [getSelectedTabIndex]: the first empty slot, else the current tab. */
    val selectedTabIndex: Int
        @JvmName("selectedTabIndex") get() = getSelectedTabIndex()

    fun getSelectedTabIndex(): Int {
        // indexOfFirst yields -1 when no slot is empty, and the elvis gives -1 when there are no
        // slots. Example: [A, null, C] gives 1, and [A, B, C] with current tab 2 gives 2.
        var index = repo?.itemSlots?.indexOfFirst { it == null } ?: -1
        if (index <= -1) {
            // All slots are filled, keep the current tab
            index = currentTabIndex.value ?: 0
        }
        return index
    }

    /**
     * Returns an empty string when the row at this index is missing or is not an EDVTabData.
     */
    fun getTabTitle(index: Int): String {
        val tabs = tabData.value?.content
        val tabData = tabs?.getOrNull(index) as? EDVTabData
        return getNonNullString(tabData?.title)
    }

    override fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData?> {
        return checkoutButtonData
    }

    /**
     * The contract's generic getters expose this class's streams: state is the customisation
     * event, loading is the repo's selected index, cart is the multi-select popup and error is the
     * quantity change.
     */
    override fun getStateLiveData(): MutableLiveData<Event<EDVIndexedData<CustomizationHelperData>>> {
        return customisationEvent
    }

    override fun getLoadingLiveData(): MutableLiveData<Int>? = repoSelectedIndex

    override fun getCartLiveData(): MutableLiveData<EDVIndexedData<Pair<String, PopupObject>>?> {
        return multiSelectPopupEvent
    }

    /**
     * Only acts fully when every slot is filled; otherwise it collapses the summary and jumps to
     * the first empty tab.
     */
    override fun onCheckoutTapped() {
        if (isAllItemsPresent()) {
            repo?.apply {
                itemSlots?.let { slots ->
                    for ((index, comboGroup) in item?.groups?.withIndex() ?: emptyList()) {
                        // Groups without an items list are skipped, so their entries stay
                        // untouched.
                        val groupItems = comboGroup.items ?: continue
                        for ((itemIndex, item) in groupItems.withIndex()) {
                            val itemSlotsItem = slots.getOrNull(index)
                            if (item.id == itemSlotsItem?.id) {
                                // The slot's instance, carrying its chosen options, replaces the
                                // matching entry. Example: items [X, Y] with slot Y' (id Y) become
                                // [X unselected, Y']. Setting by position keeps the loop over
                                // groupItems valid.
                                groupItems[itemIndex] = slots[index]
                            } else {
                                item.isSelected = false
                            }
                        }
                    }
                }

                item?.apply {
                    isSelected = true
                    // The combo is priced at the subtotal without the plan item, the same figure
                    // the checkout button shows.
                    totalPrice = subtotalWithoutPlanItem
                }

                repository.addMenuItemInCart(item)
                trackingInterface.trackCustomizationAdded(resId, restaurant?.name, item,
                    getNonNullString(initModel.eventParams), !isCartInitiated, initModel.orderType, customization,
                    currencyCode, restaurant?.cft, repository.proOfferData != null,
                    repository.selectedFilters)
            }
            // Fired only after the item was added to the cart.
            proceedEvent.value = null
        } else {
            postCustomisationsState(false)
            // Set directly so the view moves to the first empty slot without waiting for the
            // repo's index.
            currentTabIndex.value = getSelectedTabIndex()
        }
    }

    fun postCustomisationsState(isSelected: Boolean) {
        customisationsChanged.value = Event(isSelected)
    }

    /**
     * True when the slot on the current tab (or tab 0 when unset) is filled and the first empty
     * slot lies on another tab.
     */
    fun hasTabChanged(): Boolean {
        val repo = repo ?: return false
        val slotItem = repo.itemSlots?.get(currentTabIndex.value ?: 0)
        return slotItem != null && getSelectedTabIndex() != currentTabIndex.value
    }

    fun setSelectedTabIndex(index: Int) {
        // Later emissions of the repo's index can override this value through the mediator.
        currentTabIndex.value = index
    }

    override fun getComboDetails(): ComboDetails? = repo?.item?.comboDetails
    override fun getRepo(): DelegatingMenuCartRepository? = repo
    override fun getToastEvent(): LiveData<Event<String>> {
        return toastEvent
    }

    fun getGroupComboDetails(index: Int): ComboSelectionDetails? {
        // Returns null when the index is outside the item's groups.
        return repo?.item?.groups?.getOrNull(index)?.comboSelectionDetails
    }

    override fun getErrorLiveData(): MutableLiveData<EDVIndexedData<Pair<Int, Boolean>>?> {
        return quantityChangeEvent
    }

    override fun getHelperManager() = menuHelper
    override fun getItemsForPosition(position: Int): List<UniversalRvData> {
        // Rows for one tab are built from curator, item and the current slots. They are empty when
        // the repo, curator, item or helper is missing.
        return repo?.curatorModel?.let { curator ->
            repo.item?.let { item ->
                menuHelper?.buildMenuItems(curator, item, position, repo.itemSlots)
            }
        } ?: emptyList()
    }

    /**
     * Exposes the summary list that true customisation events rebuild.
     */
    override fun getCheckoutStatus() = customisationList

    /**
     * create ignores modelClass and always builds EDVFragmentViewModel from the stored arguments,
     * hence the unchecked cast.
     */
    class Factory(
        private val repo: DelegatingMenuCartRepository?,
        private val menuHelper: MenuListBuilder?,
        private val tracker: MenuTrackingCallbacks?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EDVFragmentViewModel(repo, menuHelper, tracker) as T
        }
    }
}
