/*
 * Backs a customisation bottom sheet for one menu item. It builds the sheet's rows from the repo
 * delegate's cart lines for that item and exposes them with button, message and tag state as
 * LiveData. Cart-row taps come back through the listener methods, which change the cart through
 * MenuCartRepo.MenuCartDefaults, send tracking events and then call updateItems again so the rows
 * match the cart. The "add new" path does not edit the cart: it fires one of several single events
 * carrying the shared customizationHelperData, and the observer opens the matching page. The
 * nested factory wraps the repository and helper data in a MenuCartRepoDelegate, which every
 * method here reads through.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEvent
import com.library.zomato.ordering.data.AddNewCustomisationType
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepoDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Implements both MenuCartCallbacks and the cart row listener, so the CartOrderItemData rows built
 * in updateItems report their stepper taps back to this same object. mode is read only once, in
 * init.
 */
class CustomizationViewModel(
    val repo: MenuCartRepoDelegate,
    mode: Int,
    val customizationType: CustomizationType,
) : ViewModel(),
    MenuCartCallbacks,
    CartItemViewHolder.CartItemActionListener {

    /**
     * Reported through isFavourite; cleared by clearSelection and by a real sheet dismissal.
     */
    var pendingAdd: Boolean = false
    /**
     * Reported through isRepeatable; cleared by reset and by a real sheet dismissal.
     */
    var pendingRepeat: Boolean = false
    /**
     * Copied from the delegate once, at construction.
     */
    override val resId: Int = repo.resId

    // live data
    val cartEmptyEvent = SingleEventLiveData<Void>()
    /**
     * Each of the next events carries customizationHelperData. onAddNewClicked sets at most one of
     * addItem, comboDetails, dineout, boxCustomise or package per tap.
     */
    val addItemEvent = SingleEventLiveData<CustomizationHelperData>()
    val comboDetailsEvent = SingleEventLiveData<CustomizationHelperData>()
    val dineoutEvent = SingleEventLiveData<CustomizationHelperData>()
    /**
     * Set only from onItemQuantityAdded for cake lines under the TYPE_1 add-new config; the helper
     * data's uuid is first set to the tapped line's uuid.
     */
    val cakeCustomiseEvent = SingleEventLiveData<CustomizationHelperData>()
    /**
     * Carries a copy of the helper data with boxDetails filled in, not the shared instance.
     */
    val boxCustomiseEvent = SingleEventLiveData<CustomizationHelperData>()
    val repeatEvent = SingleEventLiveData<CustomizationHelperData>()
    val packageEvent = SingleEventLiveData<CustomizationHelperData>()
    val toastEvent = MutableLiveData<String>()
    val bottomSnackBar = MutableLiveData<CustomisationBottomSnackBarData>()
    /**
     * The same object is handed out by getCartTextLiveData and getSnackbarLiveData.
     */
    val snackbarEvent = MutableLiveData<Pair<CustomisationSnackbar, Boolean>>()
    val refreshEvent = SingleEventLiveData<Any>()

    /**
     * Starts at false so observers of getLoadingLiveData get a value right away.
     */
    val isLoading = MutableLiveData<Boolean>(false)
    val customiseVisible = MutableLiveData<Boolean>()
    /**
     * Seeded in init with the add_item string and no second field. getButtonMessageLiveData and
     * getMessageContainerVisibilityLiveData both derive from it.
     */
    val addButtonMessage = MutableLiveData<AddButtonMessageData>()
    val addButtonText = MutableLiveData<SpannableString>()
    val addButtonEnabled = MutableLiveData<Boolean>()
    val toastText = MutableLiveData<String>()
    /**
     * Replaced as a whole list by updateItems. It is also what getRecommendationItems returns.
     */
    val rvItems = MutableLiveData<List<UniversalRvData>>()
    /**
     * isSelected reads it, treating no value as 0; getAddButtonLiveData hands it out.
     */
    val quantity = MutableLiveData<Int>()
    private val titleText = MutableLiveData<TextData>()
    val itemCount = MutableLiveData<Int>()
    val subtitleText = MutableLiveData<TextData>()
    val tagData = MutableLiveData<TagData>()
    /**
     * Posted only when the sheet was opened with SELECT_ITEM. The third constructor argument is
     * false after an add and true after a reduce.
     */
    val itemSelectResult: MutableLiveData<CustomiseItemSelectResultModel?> = MutableLiveData()
    /**
     * True only when the sheet was opened by tapping the stepper and the menu config asks to drop
     * the header. Each flag is compared with == true, so a null in either gives false.
     */
    val shouldRemoveHeader: Boolean

    /**
     * Fills the default visibility and button message, then builds the rows. rvItems therefore
     * already holds a list before any observer attaches.
     */
    init {
        val openCustomisePage = MutableLiveData<Boolean>()
        repo.getItemOrderItems()?.firstOrNull()?.item_name.orEmptyString()
        val shouldEnable =
            repo.customizationHelperData.isByTappingOnStepper == true && repo.menuConfig?.shouldRemoveHeaderOnStepper == true
        // Fixed for the life of the view model; isStickyHeaderEnabled returns its inverse.
        shouldRemoveHeader = shouldEnable

        openCustomisePage.value = mode == 0
        customiseVisible.value = true
        addButtonMessage.value = AddButtonMessageData(
            SpannableString.valueOf(
                ResourceHelper.getString(
                    R.string.add_item
                )
            ),
            null
        )
        // Must run after addButtonMessage is set only for ordering clarity; it reads only the
        // repo.
        updateItems()
    }


    fun updateItems() {
        val orderItems = repo.getItemOrderItems()
        val list = mutableListOf<UniversalRvData>()
        val currency = repo.currency
        val currencySuffix = repo.currencySuffix
        when (customizationType) {
            CustomizationType.Repeat -> {
                // Kotlin's nullable String.equals with ignoreCase is false for a null receiver, so
                // a missing config falls to the single-line branch below. "type_2" in any case
                // matches.
                if (repo.customizationHelperData.customisationConfig?.menuItemAddNewConfigData?.type.equals(
                        "TYPE_2",
                        true
                    )
                ) {
                    // TYPE_2 shows every cart line of the item with a minus button but no plus.
                    orderItems?.map { orderItem ->
                        list.add(
                            CartOrderItemData(
                                orderItem,
                                currency,
                                currencySuffix,
                                repo.isGoldApplied,
                                "",
                                false,
                                dietaryTagImages = emptyList<FoodTag>().mapNotNull { it.tagData },
                                showCartIcon = true,
                                showMinus = true,
                                showPlusButton = false,
                                hasDietaryTag = hasDietaryTag()
                            )
                        )
                    }
                } else {
                    // Otherwise only the cart line whose customisation matches the helper data's
                    // uuid and itemId is shown, with neither minus nor plus. A null lookup leaves
                    // the list empty, so header and footer are skipped too.
                    repo.getSameOrderItemCustomisationInCart(
                        repo.customizationHelperData.uuid,
                        repo.customizationHelperData.itemId,
                        repo.getCustomOrSelectedItems()
                    )?.let { sameOrderItem ->
                        list.add(
                            CartOrderItemData(
                                sameOrderItem,
                                currency,
                                currencySuffix,
                                repo.isGoldApplied,
                                "",
                                false,
                                dietaryTagImages = emptyList<FoodTag>().mapNotNull { it.tagData },
                                showCartIcon = true,
                                showMinus = false,
                                showPlusButton = false,
                                hasDietaryTag = hasDietaryTag()
                            )
                        )
                    }
                }
            }
            // Change shows every cart line of the item with both minus and plus.
            CustomizationType.Change -> {
                orderItems?.map { orderItem ->
                    list.add(
                        CartOrderItemData(
                            orderItem,
                            currency,
                            currencySuffix,
                            repo.isGoldApplied,
                            "",
                            false,
                            dietaryTagImages = emptyList<FoodTag>().mapNotNull { it.tagData },
                            showCartIcon = true,
                            showMinus = true,
                            showPlusButton = true,
                            hasDietaryTag = hasDietaryTag()
                        )
                    )
                }
            }
            else -> {

            }
        }
        // Header and footer are added only around real rows, so an empty sheet stays empty.
        if (list.isNotEmpty()) {
            list.add(
                0,
                MenuCustomisationSmallHeaderData(
                    title =
                        when (customizationType) {
                            // Repeat uses a fixed title.
                            CustomizationType.Repeat -> {
                                ResourceHelper.getString(R.string.repeat_last_item)
                            }
                            else -> {
                                // Other types format the title with the menu item's name, looked
                                // up in menuMap by itemId; the name is null when the id is not in
                                // the map.
                                ResourceHelper.getFormattedString(
                                    R.string.customisations_for_item,
                                    repo.menuMap[repo.customizationHelperData.itemId]?.name
                                )
                            }
                        },
                    customizationHelperData = repo.customizationHelperData
                )
            )
            // Repeat gets a footer sized by the sushi_spacing_extra dimension; other types use the
            // footer's default height.
            if (customizationType == CustomizationType.Repeat) {
                list.add(
                    FooterData(
                        height = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    )
                )
            } else {
                list.add(FooterData())
            }
        }
        // Assigning a new list notifies observers even when the content is unchanged.
        rvItems.value = list
    }

    override fun showErrorMessage(
        message: String?,
        buttonText: String?,
    ) {
    }

    override fun updateCounter(
        count: Int,
        buy1get1Quantity: Int,
        isGoldApplied: Boolean,
    ) {
    }

    /**
     * Same value as the shouldRemoveHeader field; the sticky header is enabled exactly when this
     * is false.
     */
    fun shouldRemoveHeaderOnStepper() = shouldRemoveHeader

    override fun getItemId(): String? = null

    /**
     * Reports the pendingRepeat flag.
     */
    override fun isRepeatable() = pendingRepeat

    /**
     * Reports the pendingAdd flag.
     */
    override fun isFavourite() = pendingAdd

    override fun getShowToast(): LiveData<String> {
        return toastEvent
    }

    override fun setLoading(show: Boolean) {
    }

    /**
     * The getters from here hand out this class's own fields under the interface's names. For
     * example the price getter returns toastText and the add-on list getter returns
     * addButtonEnabled, so observers of those calls follow those fields.
     */
    override fun getPayloadLiveData(): MutableLiveData<Boolean> = customiseVisible

    override fun getButtonLiveData(): MutableLiveData<AddButtonMessageData> = addButtonMessage

    override fun getCustomisationLiveData(): MutableLiveData<SpannableString> = addButtonText

    override fun getAddOnListLiveData(): MutableLiveData<Boolean> = addButtonEnabled

    override fun getPriceLiveData(): MutableLiveData<String> = toastText

    override fun getCartTextLiveData(): MutableLiveData<Pair<CustomisationSnackbar, Boolean>> =
        snackbarEvent

    override fun getCartCountLiveData(): MutableLiveData<Int> = itemCount

    override fun getBottomSnackBarLiveData(): MutableLiveData<CustomisationBottomSnackBarData> = bottomSnackBar

    private val adjustDialogHeightLiveData = MutableLiveData<Boolean>()

    private val dismissSheetEvent = SingleEventLiveData<Boolean>()

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()

    private val outOfStockTextLiveData = MutableLiveData<CharSequence?>()

    private val errorMessageLiveData = MutableLiveData<CharSequence?>()

    private val noContentVisibilityLiveData = MutableLiveData<Boolean>()

    override fun getAdjustDialogHeightLiveData(): LiveData<Boolean> = adjustDialogHeightLiveData

    override fun getDismissSheetEvent(): LiveData<Boolean> = dismissSheetEvent

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> = overlayLiveData

    override fun getButtonTextLiveData(): LiveData<out CharSequence> = addButtonText

    /**
     * Maps the button message data to its message text. A null data value, or one with a null
     * message, becomes an empty string.
     */
    override fun getButtonMessageLiveData(): LiveData<out CharSequence> = LiveDataUtils.map<AddButtonMessageData, CharSequence>(addButtonMessage) { it?.message ?: "" }

    override fun getOutOfStockTextLiveData(): LiveData<out CharSequence?> = outOfStockTextLiveData

    override fun getErrorMessageLiveData(): LiveData<out CharSequence?> = errorMessageLiveData

    override fun getNoContentVisibilityLiveData(): LiveData<Boolean> = noContentVisibilityLiveData

    /**
     * Visible whenever addButtonMessage holds non-null data. Since init sets it, this starts out
     * true.
     */
    override fun getMessageContainerVisibilityLiveData(): LiveData<Boolean> = LiveDataUtils.map(addButtonMessage) { it != null }

    /**
     * Visible exactly when tagData holds a non-null value.
     */
    override fun getTagVisibilityLiveData(): LiveData<Boolean> = LiveDataUtils.map(tagData) { it != null }

    override fun getAddButtonEnabledLiveData(): LiveData<Boolean> = addButtonEnabled

    override fun getSnackbarLiveData(): LiveData<out Pair<CustomisationSnackbar?, Boolean>?> = snackbarEvent

    /**
     * Same LiveData as getVisibilityLiveData, so both observers see each select result.
     */
    override fun getCartUpdatedLiveData(): LiveData<*> = itemSelectResult

    override fun isStickyHeaderEnabled(): Boolean = !shouldRemoveHeader

    override fun onAdditionalInfoToggled(isExpanded: Boolean) {
        // Kept on the header row so a rebind draws the section in its new state.
        rvItems.value?.filterIsInstance<MenuCustomisationHeaderData>()?.forEach { it.isAdditionalDataExpanded = isExpanded }
    }

    override fun retryClick() = refresh()

    /**
     * Passes the quantity to updateItemCount, which only sends tracking and stores nothing. The
     * rows are rebuilt only when refreshItems is true; action is not read.
     */
    override fun updateItemQuantity(quantity: Int, action: Int, refreshItems: Boolean) {
        updateItemCount(quantity)
        if (refreshItems) updateItems()
    }

    /**
     * Removals are never limited. For adds, isCartMaxCountReached returns false here, so the
     * answer rests on whether the repo returns a max-quantity action. The "global" limit is
     * checked with no item id, and any other limit type with the helper data's itemId. The
     * quantity argument is not read.
     */
    override fun isQuantityLimitReached(quantity: Int, limitType: String, isAdd: Boolean): Boolean =
        isAdd && (isCartMaxCountReached() ||
            repo.getMaxQuantityReachedAction(limitType, if (limitType == "global") null else repo.customizationHelperData.itemId) != null)

    /**
     * Zero or any negative quantity counts as empty.
     */
    override fun isEmpty(quantity: Int): Boolean = quantity <= 0

    override fun getBaseMenuItem(): ZMenuItem? = getMenuItem()

    /**
     * Only a real dismissal clears the two pending flags; other calls leave them unchanged.
     */
    override fun onSheetDismissed(menuItem: ZMenuItem?, isDismissed: Boolean) {
        if (isDismissed) {
            pendingAdd = false
            pendingRepeat = false
        }
    }

    /**
     * Rebuilds rows each time the sheet is shown, so cart changes made while it was hidden appear.
     */
    override fun onSheetShown(position: Int) {
        updateItems()
    }

    override fun shouldReloadTabs(): Boolean = true

    override fun shouldReloadTemplates(): Boolean = true

    override fun onItemsUpdated() {
    }

    override fun onItemsRendered() {
    }

    /**
     * isItemAvailable returns false here, so this is always false.
     */
    override fun shouldShowShareTutorial(): Boolean = isItemAvailable()

    /**
     * isCustomisable returns false here, so this is always false.
     */
    override fun shouldShowFavouriteTutorial(): Boolean = isCustomisable()

    private val itemIdLiveData = MutableLiveData<String>()

    // An item counts as selected once it has a quantity in this sheet.
    override fun isSelected(): Boolean = (quantity.value ?: 0) > 0

    override fun getItemIdLiveData(): MutableLiveData<*> = itemIdLiveData

    // One more unit fits unless the cart-wide or (with an id) the item limit is reached.
    override fun canAddItem(quantity: Int, itemId: String?, position: String?): Boolean =
        !isQuantityLimitReached(quantity - 1, if (itemId == null) "global" else "item", true)

    override fun getSmallHeaderData(): MenuCustomisationSmallHeaderData? {
        return null
    }

    /**
     * Returns tagData, the same LiveData that drives getTagVisibilityLiveData.
     */
    override fun getRvItemsLiveData(): MutableLiveData<TagData> {
        return tagData
    }

    /**
     * Returns refreshEvent.
     */
    override fun getSnackbarData(): SingleEventLiveData<Any> {
        return refreshEvent
    }

    /**
     * Returns subtitleText.
     */
    override fun getCustomisationErrorLiveData(): MutableLiveData<TextData> {
        return subtitleText
    }

    /**
     * Returns itemSelectResult, the LiveData posted after adds and reduces in SELECT_ITEM mode.
     */
    override fun getVisibilityLiveData(): MutableLiveData<CustomiseItemSelectResultModel?> {
        return itemSelectResult
    }

    /**
     * Returns rvItems, the rows built by updateItems.
     */
    override fun getRecommendationItems(): MutableLiveData<List<UniversalRvData>> {
        return rvItems
    }

    /**
     * Returns quantity, the value isSelected reads.
     */
    override fun getAddButtonLiveData(): MutableLiveData<Int> {
        return quantity
    }

    override fun getTitleText(): MutableLiveData<TextData> {
        return this.titleText
    }

    override fun isItemAvailable(): Boolean {
        return false
    }

    override fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * Fixed at false, so isQuantityLimitReached depends only on the repo's max-quantity check.
     */
    override fun isCartMaxCountReached(): Boolean {
        return false
    }

    // True when the item has no cart lines left.
    fun noItemsAvailable(): Boolean = repo.getItemOrderItems().isNullOrEmpty()

    public override fun onClickEditCustomizations(
        orderItem: OrderItem,
        position: Int,
        isGoldApplied: Boolean,
    ) {
    }

    public override fun setBottomButton(data: ButtonData) {
    }

    public override fun refresh() {
    }

    public override fun getSelectedMenuItem(): ZMenuItem? {
        return null
    }

    /**
     * Uses count only as the tracking code. It sums the quantities of all cart lines of the item
     * and tracks using the first line. Example: lines with quantities 2 and 1 give totalQuantity
     * 3, then trackRepeatTap(first line, count, 3). With no lines nothing is tracked.
     */
    override fun updateItemCount(count: Int) {
        val cartItems = repo.getItemOrderItems()
        val totalQuantity = cartItems?.sumBy { it.quantity } ?: 0
        cartItems?.getOrNull(0)?.run { trackRepeatTap(this, count, totalQuantity) }
    }

    // Opens the page matching the item type for adding a new customisation
    fun onAddNewClicked(type: Int, text: String?, subtext: String?): Boolean {
        // Passing 4 makes trackRepeatTap log the tap as ADD_NEW before any page opens.
        updateItemCount(4)
        // Checks run in a fixed order: dine-out packages, then the dine-out order type, then
        // combo, then box items, then the plain add page. The first match wins, so exactly one
        // event fires per call.
        if (repo.initModel.isDineOutPackages()) {
            packageEvent.value = repo.customizationHelperData
        } else if (OrderType.DINEOUT == repo.initModel.orderType) {
            dineoutEvent.value = repo.customizationHelperData
        } else if (MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, repo.customizationHelperData.itemId)?.comboDetails != null) {
            comboDetailsEvent.value = repo.customizationHelperData
        } else if (MenuCartUIHelper.isBoxItem(MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, repo.customizationHelperData.itemId))) {
            // copy leaves the shared repo.customizationHelperData untouched; only the event's
            // value carries boxDetails.
            val helperData = repo.customizationHelperData
            boxCustomiseEvent.value = helperData.copy(
                boxDetails = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(repo, helperData.itemId)?.boxDetails
            )
        } else {
            addItemEvent.value = repo.customizationHelperData
        }
        // Every branch returns true.
        return true
    }

    /**
     * Looks only at the first entry of each selectedItems value. It returns true at the first one
     * that is an OrderItem with a non-empty resultantDietaryTagImageUrl; with no selected items it
     * returns false. updateItems calls it once per cart row.
     */
    fun hasDietaryTag(): Boolean {
        repo.selectedItems.values.forEach {
            if (getItemAt(0, it) is OrderItem && !(getItemAt(0, it) as OrderItem).resultantDietaryTagImageUrl.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Clears only pendingRepeat; pendingAdd is cleared by clearSelection.
     */
    public override fun reset() {
        pendingRepeat = false
    }

    public override fun getMenuItem(): ZMenuItem? {
        return null
    }

    public override fun isCustomisable(): Boolean {
        return false
    }

    public override fun canItemBeAdded(orderItem: OrderItem): Boolean {
        return true
    }

    public override fun toggleItemSelection(item: ZMenuItem, isSelected: Boolean) {
    }

    public override fun setThumbsupAnimationComplete() {
    }

    public override fun onImageClick(orderItem: OrderItem, imageView: Int) {
    }

    public override fun onSuperAddonItemViewed(item: OrderItem?, position: Int) {
    }

    /**
     * Clears only pendingAdd.
     */
    public override fun clearSelection() {
        pendingAdd = false
    }

    public override fun addItemToCart(
        payloadOrCartItemId: Int,
        item_id: String?,
        pendingPost: Boolean,
    ): Boolean {
        return false
    }

    /**
     * Handles a plus tap on a cart row. Cake lines under the TYPE_1 add-new config open the cake
     * page instead of adding. All other lines are added to the cart right away. Both branches then
     * send the same tracking and rebuild the rows.
     */
    public override fun onItemQuantityAdded(orderItem: OrderItem, position: Int) {
        // Read before the cart is changed below, so the tracking code reflects the cart's state at
        // the tap.
        val shouldTrackAmountChange = !repo.isCartInitiated
        if (orderItem.isCakeItem() && repo.customizationHelperData.customisationConfig?.menuItemAddNewConfigData?.type.equals(
                "TYPE_1",
                true
            )
        ) {
            // Points the shared helper data at the tapped line's customisation before the cake
            // page observer receives it; no cart line is added on this path.
            repo.customizationHelperData.uuid = orderItem.uuid
            cakeCustomiseEvent.value = repo.customizationHelperData
        } else {
            // Adds through the same item map (custom or selected items) that updateItems and the
            // reduce path use.
            MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(
                repo,
                orderItem,
                items = repo.getCustomOrSelectedItems()
            )
            if (repo.customizationHelperData.customisationPageOpenActionType == CustomisationPageOpenActionType.SELECT_ITEM) {
                itemSelectResult.value = CustomiseItemSelectResultModel(
                    null,
                    0,
                    false,
                    orderItem,
                    repo.customizationHelperData.uniqueSelectionRequestId
                )
            }
        }
        // First argument is 3 when the cart had not been started at the tap and 1 otherwise. The
        // source is "menu_por_card" only when the helper data carries an order item.
        MenuTrackingImpl.trackOrderItemAddedFromCart(
            if (shouldTrackAmountChange) 3 else 1,
            repo.resId,
            repo.restaurant?.name,
            orderItem,
            repo.initModel.eventParams,
            if (repo.customizationHelperData.orderItem == null) "menu" else "menu_por_card",
            repo.initModel.orderType,
            repo.proOfferData != null,
            repo.selectedFilters
        )
        MenuTrackingImpl.trackAmountChanged(
            orderItem.price,
            repo.resId,
            1,
            repo.initModel.getServiceType(),
            orderItem.item_id,
            repo.isProMember
        )
        // 5: repeat last tapped
        trackRepeatTap(orderItem, 5, 0)
        // Rebuilds rows last so the new quantity shows even on the cake path, where the cart
        // itself is unchanged.
        updateItems()
    }

    // count 4: add new tapped, 5: repeat last tapped
    fun trackRepeatTap(orderItem: OrderItem, count: Int, totalQty: Int) {
        // Dine-out packages log their own event. value3 is "new" only for code 4; every other code
        // is logged as "repeat".
        if (repo.initModel.isDineOutPackages()) {
            val builder = CustomEvent.Builder()
            builder.eventName = "PackagesMenuRepeatButtonTapped"
            builder.value1 = repo.resId.toString()
            builder.value2 = orderItem.item_id
            builder.value3 = if (count == 4) "new" else "repeat"
            builder.value4 = totalQty.toString()
            builder.value5 = if (repo.isProMember) "pro" else "non_pro"
            JumboLogger.logEvent(builder.build())
        } else {
            val resId = repo.resId
            val menuItem = repo.menuMap[repo.customizationHelperData.itemId]
            val entityType = repo.initModel.eventParams
            // Codes 4 and 5 are taps; any other value is logged as the "Loaded" event. Example:
            // updateItemQuantity(2, …) calls updateItemCount(2), which logs
            // "O2MenuRepeatLastCustomizationLoaded" with value 9 set to the summed quantity.
            val eventName = if (count != 4 && count != 5) {
                "O2MenuRepeatLastCustomizationLoaded"
            } else {
                "O2MenuRepeatLastCustomizationTapped"
            }
            // Falls back to TYPE_1 when the menu info has no add-new config, so value 12 is always
            // filled.
            val addNewCustomisationType = (repo.menuInfo?.customisationConfig?.menuItemAddNewConfigData?.type
                ?: AddNewCustomisationType.TYPE_1).toString()
            val builder = CustomEvent.Builder()
            builder.value1 = resId.toString()
            builder.value2 = orderItem.item_id
            builder.value3 = orderItem.categoryName
            builder.value4 = orderItem.dishCategoryRank.toString()
            builder.value5 = StringUtils.getNonNullString(entityType)
            builder.value6 = orderItem.total_cost.toString()
            builder.setValueAt(7, orderItem.rating.toString())
            builder.setValueAt(8, if (TextUtils.isEmpty(orderItem.comboType)) "normal_item" else "combo")
            builder.setValueAt(
                9,
                when (count) {
                    4 -> "ADD_NEW"
                    5 -> "REPEAT_LAST"
                    else -> totalQty.toString()
                }
            )
            builder.setValueAt(12, addNewCustomisationType)
            // Group details are attached only for taps (4 or 5) and only when the menu item is
            // found in menuMap.
            if (menuItem != null && (count == 4 || count == 5)) {
                val groupItems = arrayListOf<ZMenuItem>()
                MenuTrackingImpl.collectGroupItems(
                    menuItem.groups,
                    groupItems
                )
                val displayedItems = mutableListOf<ZMenuItem>()
                // Displayed items are the visible subset of all group items, kept in their
                // collected order.
                groupItems.forEach { if (it.isVisible) displayedItems.add(it) }
                // Checks the full group list, not the visible one. Example: three group items with
                // one visible gives a one-id JSON array in value 10 and info built from both lists
                // in value 11; with none visible value 10 is "[]".
                if (groupItems.isNotEmpty()) {
                    builder.setValueAt(
                        10,
                        ZomatoNetworkHelper.getGson()
                            .toJson(displayedItems.map { it.id })
                    )
                    builder.setValueAt(
                        11,
                        MenuTrackingImpl.getDisplayedItemsInfo(groupItems, displayedItems)
                    )
                }
            }
            // The event name is set after the values; the event is built and logged in one step.
            builder.eventName = eventName
            JumboLogger.logEvent(builder.build())
        }
    }

    /**
     * Called after the repeat button added a cart line again: tracks the add (when the menu item
     * is known) and rebuilds the shown lines.
     */
    fun onRepeatItemAdded(orderItem: OrderItem, menuItem: ZMenuItem?) {
        menuItem?.let { trackItemAdd(orderItem, it) }
        updateItems()
    }

    /**
     * Reports through trackItemCartAction with the menu item's selected group items,
     * gathered into a new list. The source defaults to "menu" and the rank to 0 when the helper
     * data has none.
     */
    fun trackItemAdd(orderItem: OrderItem, menuItem: ZMenuItem) {
        MenuTrackingImpl.trackItemCartAction(
            1,
            repo.resId,
            repo.restaurant?.name,
            orderItem,
            repo.initModel.eventParams,
            repo.initModel.orderType,
            repo.currencyCode,
            arrayListOf<ZMenuItem>().apply {
                MenuTrackingImpl.collectGroupItems(
                    menuItem.groups,
                    this
                )
            },
            repo.proOfferData != null,
            repo.customizationHelperData.source ?: "menu",
            repo.customizationHelperData.rank ?: 0,
            menuItem.trackingMetadata,
            MenuItemData.getBookmarkIdToggleState(menuItem),
            repo.selectedFilters
        )
    }


    /**
     * Handles a minus tap: it removes through the same item map used for adds, tracks the change
     * and the signup prompt, then posts a select result in SELECT_ITEM mode.
     */
    public override fun onItemQuantityReduced(orderItem: OrderItem, quantity: Int) {
        MenuCartRepo.MenuCartDefaults.removeItemInCart2(repo, orderItem, items = repo.getCustomOrSelectedItems())
        MenuTrackingImpl.trackOrderItemAdded(
            repo.resId,
            repo.restaurant?.name,
            orderItem,
            repo.initModel.eventParams,
            "menu",
            repo.initModel.orderType
        )
        if (repo.customizationHelperData.customisationPageOpenActionType == CustomisationPageOpenActionType.SELECT_ITEM) {
            itemSelectResult.value = CustomiseItemSelectResultModel(
                null,
                0,
                true,
                orderItem,
                repo.customizationHelperData.uniqueSelectionRequestId
            )
        }
        MenuTrackingImpl.trackSignupPrompt(
            repo.initModel.getServiceType(),
            orderItem.item_id,
            repo.resId,
            repo.isProMember
        )
        // Fires only when the delegate returns null; an empty list does not count as an empty cart
        // here.
        if (repo.getItemOrderItems() == null) {
            cartEmptyEvent.value = null
        }
        // Rebuilds the rows so a removed line disappears, which also drops the header and footer
        // when no lines remain.
        updateItems()
    }

    public override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) {
    }

    public override fun onIncrementFail(orderItem: OrderItem?, localizedString: String?) {
    }

    public override fun onMaxQuantityAdded(item_id: String?, errorMessage: String?) {
    }

    /**
     * Goes through the plus-tap path; the quantity argument is not passed on.
     */
    public override fun onCustomizeAdd(orderItem: OrderItem, quantity: Int) {
        onItemQuantityAdded(orderItem, quantity)
    }

    public override fun toggleItemFavoriteState(
        state: ToggleState?,
        item_id: String?,
        isItemFavorite: Boolean?,
    ) {
    }

    public override fun addButtonTapped(orderItem: OrderItem, isItemFavorite: Boolean) {
    }


    /**
     * Builds a new MenuCartRepoDelegate from the repository and helper data on each create call,
     * so each view model gets its own delegate.
     */
    class CustomizationViewModelFactory(
        val repo: MenuCartRepository,
        val customizationHelperData: CustomizationHelperData,
        val mode: Int,
        val customizationType: CustomizationType,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CustomizationViewModel(
                MenuCartRepoDelegate(
                    customizationHelperData,
                    repo
                ),
                mode,
                customizationType
            ) as T
        }
    }
}
