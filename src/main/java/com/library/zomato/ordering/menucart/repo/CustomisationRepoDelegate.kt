/*
 * Drives one item-customisation sheet: it loads a menu item, applies filter, previous-order or
 * default selections to its nested groups, and publishes prices, button text, stepper state and
 * item details through LiveData fields for the UI to observe. Construction runs initItem, which
 * uses a preloaded or local item directly or first fetches a catalogue, whose success handler then
 * calls setSelectedItem. setSelectedItem fills the display fields, chooses exactly one selection
 * strategy and ends with refreshSelectedItem, which runs updateTotals and updateButtonStates.
 * Every MenuCartRepository member not overridden here is delegated to repo, so unqualified reads
 * such as resId, currency and curatorModel come from the shared repository. The companion's
 * helpers walk group trees recursively, where each item may hold child groups.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan

import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.OrderApiHelper
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomisationSheetHeaderData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomisationTabs
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.DishButtonConfig
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.NutritionalItemPropertiesData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.data.social.SocialButton
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.healthy.data.CatalogueModel
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.healthy.repo.HealthyCartApi
import com.library.zomato.ordering.healthy.repo.HealthyRepo
import com.library.zomato.ordering.menucart.AdditionalInfoData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.filter.MenuFilterApplier
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfoGroup
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel2
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

import retrofit2.Call
import retrofit2.Response

/**
 * Delegates every MenuCartRepository member it does not override to repo through Kotlin's by
 * clause, so resId, currency, curatorModel, initModel, dishOffers and restaurant read the shared
 * repository's state; foodTags, isFilterApplied and getTemplateConfigs are overridden and differ
 * from repo's. menuId is used only when no category id is given, and fetchDetailsEnabled gates the
 * catalogue request.
 */
open class CustomisationRepoDelegate(
    val menuId: Int,
    open val repo: MenuCartRepository,
    val customizationType: CustomizationType,
    var fetchDetailsEnabled: Boolean = true,
    val customizationHelperData: CustomizationHelperData,
    val listener: MenuCartRepo? = null
) : MenuCartRepository by repo {

    /**
     * Copied from menuItemOriginal in setSelectedItem and folded into the share button's data by
     * getShareButtonData.
     */
    var sharePostBody: String? = null

    /**
     * The item being customised; refreshSelectedItem, updateItemCount with refreshItems and
     * updateTotals callers dereference it with !!, so setSelectedItem must have run before any of
     * them.
     */
    val selectedItemLive = MutableLiveData<ZMenuItem?>()
    /** The customised item as it stood before a linked dish replaced it. */
    var previousCustomisedItem: ZMenuItem? = null
    /**
     * Filled with the catalogue response's results; resultsLD starts out as this same object.
     */
    val resultsLive = MutableLiveData<List<SnippetResponseData>?>()
    /**
     * Filled with the catalogue's top snippets; topSnippetsLD points to this object unless it is
     * reassigned.
     */
    val topSnippetsLive = MutableLiveData<List<SnippetResponseData>?>()
    /**
     * Set true by initItem only when the catalogue must be fetched, and false when a preloaded or
     * local item is used.
     */
    val loadingLive = MutableLiveData<Boolean>()
    var topSnippetsLD: MutableLiveData<List<SnippetResponseData>?> = topSnippetsLive
    val resultsLD: MutableLiveData<List<SnippetResponseData>?> = resultsLive
    /**
     * Tag text of the effective offer's button message, set by updateTotals.
     */
    val buttonMessageLive = MutableLiveData<TextData?>()
    /**
     * Offer tag of the dish offer whose id equals the effective offer's id, set by updateTotals.
     */
    val offerTagLive = MutableLiveData<TagData?>()
    /**
     * True only when updateButtonStates finds every group satisfied and the item orderable; the
     * fetch failure and error paths post false.
     */
    val stepperEnabledLive = MutableLiveData<Boolean?>()
    /**
     * Holds the stepper's bottom text only while the item's stepper is marked hidden; otherwise
     * null.
     */
    val bottomTextLive = MutableLiveData<String?>()
    /**
     * Starts true so the stepper shows before an item is ready; setSelectedItem recomputes it for
     * each item.
     */
    var stepperVisibleLive: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Written through postAddButtonMessage, which uses postValue so both the network callbacks and
     * updateTotals can post it.
     */
    val addButtonMessageLive = MutableLiveData<AddButtonMessageData?>()
    /**
     * The bare total amount (quantity times total price), formatted separately from the button
     * text.
     */
    val priceLive = MutableLiveData<SpannableString>()
    /**
     * Takes 3 when the catalogue request starts, 1 on failure and 0 on success or on a response
     * carrying an error message.
     */
    val progressLive = MutableLiveData<Int>(0)
    val errorTextLive = MutableLiveData<TextData?>()
    val snackbarLive = MutableLiveData<Pair<CustomisationSnackbar?, Boolean>?>()
    /**
     * Written only through setProgressState, which drops repeated non-error states.
     */
    var progressStateLive: MutableLiveData<CustomisationsProgressState> = MutableLiveData()
    /**
     * Set to 1 for each new item and changed by updateItemCount; getItemTotalAmount and
     * getOfferPriceText read it with !!.
     */
    val quantityLive = MutableLiveData<Int>()
    val messageLive = MutableLiveData<String>()
    val customiseResultLive = MutableLiveData<CustomiseItemSelectResultModel>()
    /** The item's name, posted by prepareData. */
    val titleTextLiveData = MutableLiveData<String>()
    /** The sheet header of the menu's customisation config, posted by prepareConfig. */
    val headerDataLiveData = MutableLiveData<CustomisationSheetHeaderData?>()
    /** Fires once for each item that the sheet adds to the cart. */
    val addedToCartEvent = SingleEventLiveData<Unit>()
    /**
     * Position passed to addItemToCart for items added from this sheet. GUESS: the interface's
     * own START constant.
     */
    val addSource: Int = MenuCartRepository.START

    /** The repository that holds the menu's selected filters. */
    val filterDelegate: MenuCartRepo
        get() = repo

    /** Id of the selected tab of the customised item, null when it has no tabs. */
    val selectedTabId: String?
        get() = selectedItemLive.value?.customisationTabsConfig?.selectedTabId

    /**
     * Set only when the selected item's id equals the helper data's item id, so it holds the root
     * dish; display fields prefer it over the currently selected item.
     */
    var menuItemOriginal: ZMenuItem? = null
    var menuItemCurrent: ZMenuItem? = null
    var maxCount: Int = Int.MAX_VALUE
    var isShareEnabled: Boolean = false
    /**
     * Both bookmark fields come from menuItemOriginal and stay null when it is unset.
     */
    var bookmarkEntityId: String? = null
    var bookmarkId: String? = null
    /**
     * The restaurant card data of the last successful catalogue response.
     */
    var resData: ResCardData? = null
    /**
     * Read from the curator's menu info on every setSelectedItem.
     */
    var bookmarkRequestConfig: BoomarkRequestConfig? = null
    /**
     * The menu-level social buttons, searched by type "like" or "share" when the button data is
     * requested.
     */
    private var socialButtons: List<SocialButton>? = null
    /**
     * Template type of the item's cake message group, or null when it has none;
     * updateCustomisationMessageInfo uses it to find the matching template config.
     */
    private var groupTemplateType: String? = null
    /**
     * Instruction identifier taken from the message-pills template of groupTemplateType; it picks
     * which of the item's message infos is shown.
     */
    private var instructionIdentifier: String? = null
    /**
     * Message of the item's message info whose identifier equals instructionIdentifier, recomputed
     * in updateGroupTemplateInfo.
     */
    var customisationMessage: String? = null
    // Raw text of the special-instructions form field and its max length (no limit until the field sets one).
    var specialInstructions: String? = null
    var specialInstructionsMaxLength: Int = Int.MAX_VALUE

    /**
     * One span instance, applied by updateTotals to strike through the undiscounted price inside
     * the add button text.
     */
    val strikethroughSpan = StrikethroughSpan()

    /**
     * Backing values for the open getName and setName, getDescription and setDescription pairs, so
     * subclasses can override how the title and description are stored.
     */
    private var name: String = ""
    private var description: String = ""
    /**
     * Price text of the selected item in its own currency, rebuilt on each setSelectedItem.
     */
    var priceText: String? = null
    /**
     * Initial expanded state of the nutrition block, taken from the nutritional-info template or
     * false when there is none.
     */
    var isNutritionExpanded: Boolean = false
    /**
     * Filled in setSelectedItem only while null or empty, so once one item has set tags, later
     * items in this sheet keep them.
     */
    override var foodTags: List<FoodTag>? = null
    /**
     * The menu food tag matching the item's first tag slug, or else the item's first tag object.
     */
    var primaryTagData: TagData? = null
    var nutritionData: ZMenuItem.Nutrition? = null
    /**
     * Secondary pill tags resolved through the curator, or the item's own tag objects when it has
     * no pill slugs.
     */
    var tagObjects: List<TagData>? = null
    var additionalTagsA: List<TagData>? = null
    /**
     * Built by the curator from the item's additional tags; null when there is no curator model.
     */
    var additionalTags: List<TagData>? = null
    /**
     * Rating of the root item, replaced by the selected item's rating when that one has a rating.
     */
    var dishRating: ZMenuDishRating? = null
    var shouldOpenGallery: Boolean? = null
    /**
     * Exposed as a plain Java field; set from the catalogue response and used by
     * getTemplateConfigs only when repo has no template configs.
     */
    @JvmField
    var templateConfigs: List<TemplateConfig>? = null
    /**
     * From the catalogue response; it can hide the stepper and supplies the button text for an
     * invisible item.
     */
    private var dishButtonConfig: DishButtonConfig? = null
    /**
     * The selected item's additional info; setSelectedItem copies the nutritional template's
     * button and icons into it.
     */
    var additionalInfoData: AdditionalInfoData? = null

    /**
     * Taken from the selected item; when true, property groups may pick the cheapest recommended
     * or default item instead of every default.
     */
    private var allowDefaultOverriding: Boolean = false

    /**
     * While true, updateButtonStates keeps the PROGRESS state and the stepper disabled even when
     * every group is satisfied.
     */
    var isLoadingBlocked = false

    /**
     * Resolved once at construction and used as the prefix of every add button text built here.
     */
    private val addItemLabel = ResourceHelper.getString(R.string.add_item)
    /**
     * Remote config key; when its value is true, autoSelectDefaults clears the selection of every
     * item in each eligible group before choosing.
     */
    private val resetSelectionsKey = "should_reset_cust_selections"
    /**
     * Despite its name it holds nameSlug values of items selected by restoreSelections and
     * autoSelectDefaults; property groups keep an item whose slug is already here.
     */
    val selectedGroupItemIds = HashSet<String>()
    /**
     * Its filtersEnabled flag is reset from repo on every setSelectedItem before groups are
     * filtered.
     */
    private val menuFilterChecker = MenuFilterApplier(MenuFilterCheckerImpl)
    /**
     * Maps a group id to item ids recorded by restorePreviousOrderSelections; it is handed to
     * filterGroups so those items are considered during filtering.
     */
    val autoSelectedNameSlugs = HashMap<String, ArrayList<String>>()
    /**
     * Running nutrition amounts per nutrition config id, adjusted by updateNutritionTotals.
     */
    var nutritionalTotals = ArrayList<NutritionalItemPropertiesData>()
    /**
     * One helper object, exposed below as addOnRecommendationCurator, recommendedItemsHandler and
     * resultHandler; updateTotals asks it for the selected add-on quantity and price text.
     */
    private val priceViewModel = AddOnRecommendationViewModel2(
        repo,
        true,
        customizationHelperData.itemId
    )

    // The customisation screen's add-on recommendation helper, as the curator names it.
    val addOnRecommendationCurator: AddOnRecommendationViewModel2
        get() = priceViewModel

    /** The sheet's recommended-item rows are the add-on recommendations this helper keeps (join). */
    val recommendedItemsHandler: AddOnRecommendationViewModel2
        get() = priceViewModel

    /** Read from the name: a customisation action of the sheet re-posts the selected item, so its rows and totals rebuild. */
    fun handleCustomisationAction() = refreshSelectedItem()

    /** Read from the name: selects every item of the given special-instructions groups. */
    fun selectSpecialInstructions(groups: List<ZMenuGroup>) {
        groups.forEach { group -> group.items.orEmpty().forEach { it.setSelected(true) } }
    }

    /** Read from the name: deselects every item of the given special-instructions groups. */
    fun deselectSpecialInstructions(groups: List<ZMenuGroup>) {
        groups.forEach { group -> group.items.orEmpty().forEach { it.setSelected(false) } }
    }

    /** Read from the name: whether any of the given special-instructions groups has an item. */
    fun hasSpecialInstructionsItem(groups: List<ZMenuGroup>): Boolean =
        groups.any { it.items.orEmpty().isNotEmpty() }

    /** The same helper as the handler of select-item customisation results (its onCustomiseResult). GUESS. */
    val resultHandler: AddOnRecommendationViewModel2
        get() = priceViewModel

    /**
     * Kotlin runs property initialisers in textual order, so every LiveData above exists before
     * initItem posts to it; open methods such as setSelectedItem, onItemReady and getName can run
     * here before a subclass's own properties are initialised.
     */
    init {
        initItem(itemId = customizationHelperData.itemId, categoryId = customizationHelperData.categoryId)
    }

    /**
     * Static helpers exposed to Java through JvmStatic; each one recurses from a group into the
     * child groups of its items.
     */
    companion object {

        /**
         * Skips null groups and matches ids case-insensitively, returning the first match; a group
         * with a null id never matches.
         */
        @JvmStatic
        fun findGroupById(menuItem: ZMenuItem, groupId: String?): ZMenuGroup? {
            return menuItem.groups.filterNotNull().firstOrNull { group ->
                group.id?.equals(groupId, ignoreCase = true) == true
            }
        }

        /**
         * Returns the first item whose id matches case-insensitively, or null when none does.
         */
        @JvmStatic
        fun findItemById(group: ZMenuGroup, itemId: String?): ZMenuItem? {
            return group.items.firstOrNull { item -> item.id.equals(itemId, ignoreCase = true) }
        }

        /**
         * Makes the whole subtree visible and unselected, descending into each item's child
         * groups; a null group or null item list does nothing.
         */
        @JvmStatic
        fun showAndDeselectGroup(group: ZMenuGroup?) {
            if (group == null) return
            group.items?.let {
                for (item in it) {
                    item.setIsVisible(true)
                    item.setIsSelected(false)
                    item.groups?.forEach { childGroup ->
                        showAndDeselectGroup(childGroup)
                    }
                }
            }
        }

        /**
         * Makes the whole subtree visible and sets each item's selection to its isDefault flag, at
         * every depth.
         */
        @JvmStatic
        fun showAndSelectDefaults(group: ZMenuGroup?) {
            if (group == null) return
            group.items?.let {
                for (item in it) {
                    item.setIsVisible(true)
                    item.setIsSelected(item.isDefault())
                    item.groups?.forEach { childGroup ->
                        showAndSelectDefaults(childGroup)
                    }
                }
            }
        }

        /**
         * Sends one custom event: var1 entity id, var2 and var3 the first and last visible
         * positions, var4 the group id and var5 the total count, with the numbers as strings.
         */
        @JvmStatic
        fun trackHorizontalScroll(
            entityId: String?,
            groupId: String?,
            firstVisiblePosition: Int,
            lastVisiblePosition: Int,
            totalCount: Int
        ) {
            val builder = CustomEventMetric.Builder()
            builder.ename = "O2MenuCustomisationHorizontalScroll"
            builder.var1 = entityId
            builder.var2 = firstVisiblePosition.toString()
            builder.var3 = lastVisiblePosition.toString()
            builder.var4 = groupId
            builder.var5 = totalCount.toString()
            builder.send()
        }

        /**
         * A group counts as hidden only when no item at any depth is visible; the first visible
         * item, even inside a hidden item's child group, returns false. A null group counts as
         * hidden.
         */
        @JvmStatic
        fun isGroupHidden(group: ZMenuGroup?): Boolean {
            if (group == null) return true
            group.items?.let {
                for (item in it) {
                    if (item.getIsVisible())
                        return false
                    item.groups?.forEach { childGroup ->
                        if (!isGroupHidden(childGroup))
                            return false
                    }
                }
            }
            return true
        }

        /**
         * True only when no item at any depth is selected; child groups of unselected items are
         * checked too, so a selection nested under an unselected item still returns false.
         */
        @JvmStatic
        fun hasNoSelection(group: ZMenuGroup?): Boolean {
            if (group == null) return true
            group.items?.let {
                for (item in it) {
                    if (item.getIsSelected())
                        return false
                    item.groups?.forEach { childGroup ->
                        if (!hasNoSelection(childGroup))
                            return false
                    }
                }
            }
            return true
        }

        /**
         * Hides and deselects every item of the subtree, the mirror of showAndDeselectGroup.
         */
        @JvmStatic
        fun hideAndDeselectGroup(group: ZMenuGroup?) {
            if (group == null) return
            group.items?.let {
                for (item in it) {
                    item.setIsSelected(false)
                    item.setIsVisible(false)
                    item.groups?.forEach { childGroup ->
                        hideAndDeselectGroup(childGroup)
                    }
                }
            }
        }
    }

    // Customization Templates
    final override fun getTemplateConfigs(): ArrayList<TemplateConfig>? {
        // The repository's configs take priority; the catalogue's list is used only when repo has
        // none, and the as? cast yields null when that list is not an ArrayList.
        if (repo.getTemplateConfigs() != null) {
            return repo.getTemplateConfigs()
        }
        return templateConfigs as? ArrayList<TemplateConfig>
    }

    fun prepareData() {
        // Uses value rather than postValue, so this and prepareConfig must be called on the main
        // thread.
        titleTextLiveData.value = getName()
    }

    fun prepareConfig() {
        headerDataLiveData.value = menuInfo?.customisationConfig?.headerData
    }

    /**
     * The header row is part of the list unless the sheet shows a sticky header instead.
     * GUESS, from showHeader also being the sheet's isStickyHeaderEnabled.
     */
    fun shouldAddHeader(showHeader: Boolean): Boolean = !showHeader

    /**
     * Makes tabId the item's selected tab, whose groupIds the curator renders. A null item or tab
     * id leaves the item unchanged.
     */
    fun updateItemForTab(item: ZMenuItem?, tabId: String?) {
        // A null tab id returns before touching the item, and a null item or tabs config is
        // skipped by the safe call.
        if (tabId == null) return
        item?.customisationTabsConfig?.selectedTabId = tabId
    }

    /**
     * Adds the customised item through addItemToCart, with addSource as its position and the
     * linked dish model (or null) as its model.
     */
    fun addToCart(
        item: ZMenuItem,
        addSource: Int,
        quantity: Int,
        categoryId: String?,
        helperData: CustomizationHelperData,
        model: Any?,
        selectedFilters: List<String>
    ) {
        // addItemToCart takes the quantity before the position, so the argument order differs from
        // this method's parameters.
        addItemToCart(item, quantity, addSource, categoryId, helperData, model, selectedFilters)
    }

    /** Emits the event; reached in the delegate's scope, as canAddItem's with(repository). */
    fun SingleEventLiveData<Unit>.trigger() {
        // Setting value rather than posting it means the event must be triggered on the main
        // thread.
        value = Unit
    }

    // Social Buttons
    fun getLikeButtonData() = socialButtons?.find { it.type == "like" }?.data as? SocialButtonData
    /**
     * Passes the share button's data together with sharePostBody to the helper; either may be
     * null.
     */
    fun getShareButtonData(): SocialButtonData? = MenuCartHelper.updateSocialButtonData(
        socialButtons?.find { it.type == "share" }?.data as? SocialButtonData,
        sharePostBody
    )

    /**
     * Null when the item has no tabs config or no tab's id equals the selected tab id.
     */
    fun getSelectedCustomisationTab(): CustomisationTabs? {
        selectedItemLive.value?.customisationTabsConfig?.let {
            return it.tabs?.find { tab -> tab.id == it.selectedTabId }
        }
        return null
    }

    open fun getDescription(): String = description

    open fun getName(): String = name

    open fun setName(value: String) {
        name = value
    }

    open fun setDescription(value: String) {
        description = value
    }

    /**
     * Multiplies the current quantity by the totalPrice that updateTotals stored on the item;
     * quantity 2 and total price 150.0 give 300.0.
     */
    open fun getItemTotalAmount(menuItem: ZMenuItem): Double {
        val itemCount = quantityLive.value!!
        return (itemCount * menuItem.totalPrice)
    }

    /**
     * Open so subclasses can price an item differently; updateTotals stores its result as the
     * item's totalPrice.
     */
    open fun getItemTotalPrice(menuItem: ZMenuItem): Double {
        return MenuCartHelper.calculateItemPrice(menuItem)
    }

    /**
     * Sends var1 the repository's resId, var2 the root item id, var3 the tab id and var4 the tab
     * name, a null name being sent as an empty string.
     */
    fun trackTabViewed(tabId: String, tabName: String?) {
        val itemId = customizationHelperData.itemId
        val builder = CustomEventMetric.Builder()
        builder.ename = "O2MenuCustomizationTabViewed"
        builder.var1 = resId.toString()
        builder.var2 = itemId
        builder.var3 = tabId
        builder.var4 = tabName.orEmpty()
        builder.send()
    }

    // One event per kind of group template, built like trackTabViewed. GUESS: the event name
    // follows the O2MenuCustomization* events of this class.
    fun trackGroupSelection(dishId: String, action: String, groupsSize: Int, numberOfSelection: Int, resId: Int) {
        // resId here is the parameter, which shadows the repository's resId that trackTabViewed
        // sends.
        val builder = CustomEventMetric.Builder()
        builder.ename = "O2MenuCustomizationGroupSelection"
        builder.var1 = resId.toString()
        builder.var2 = dishId
        builder.var3 = action
        builder.var4 = groupsSize.toString()
        builder.var5 = numberOfSelection.toString()
        builder.send()
    }

    /**
     * Looks the item up by category when a category id is given, otherwise by menu id, then
     * follows one of three paths: preloaded previous-order data, a local item that needs no
     * details, or a catalogue fetch.
     */
    fun initItem(itemId: String, categoryId: String?) {
        val menuItem = if (categoryId != null) {
            ZMenuItem(findMenuItem(itemId, categoryId), 1, true)
        } else {
            ZMenuItem(getMenuItem2(menuId, itemId), 1, true)
        }
        // The item can only switch fetching on: a true item flag forces fetchDetailsEnabled true,
        // while a false flag keeps the constructor's value.
        fetchDetailsEnabled = menuItem.isShouldFetchDetails || fetchDetailsEnabled
        // Logs three flags joined by dashes, for example "true---false--true" for an item with no
        // fetch flag, no groups and customisation hidden.
        val isItemHealthy = (!menuItem.isShouldFetchDetails).toString() + "---" +
                (!menuItem.groups.isNullOrEmpty()).toString() + "--" +
                (!menuItem.isShowCustomisation).toString()
        CrashReporter.logMessage(isItemHealthy)
        CrashReporter.logMessage(fetchDetailsEnabled.toString())
        // Restored item ids are recorded into autoSelectedNameSlugs before setSelectedItem so
        // filtering sees them; setSelectedItem then marks them selected through restoreSelections.
        if (menuItem.preLoadedCustomizationData != null) {
            loadingLive.value = false
            restorePreviousOrderSelections(menuItem.preLoadedCustomizationData, menuItem)
            setSelectedItem(menuItem, fromPreviousOrder = true)
        } else if (!shouldFetchItemDetails(menuItem)) {
            loadingLive.value = false
            setSelectedItem(menuItem, fromPreviousOrder = false)
        } else {
            loadingLive.value = true
            fetchHealthyCatalogue()
        }

    }

    /**
     * Fetch when the item asks for it, when helper data forces fetching for all items, or when the
     * item has no groups yet shows customisation; an item with groups and no forcing uses local
     * data.
     */
    fun shouldFetchItemDetails(menuItem: ZMenuItem): Boolean {
        return menuItem.isShouldFetchDetails ||
                !(
                        (!menuItem.groups.isNullOrEmpty() || !menuItem.isShowCustomisation) &&
                                !customizationHelperData.fetchItemDetailsForAllItems
                        )
    }

    fun setProgressState(state: CustomisationsProgressState) {
        // don't post duplicate values
        if (state == CustomisationsProgressState.ERROR || state != progressStateLive.value)
            progressStateLive.value = state
    }

    open fun setSelectedItem(
        selectedItem: ZMenuItem,
        fromPreviousOrder: Boolean
    ) {

        // A linked dish with a different id leaves menuItemOriginal untouched, so the name,
        // description, tags and bookmarks below keep describing the root dish.
        if (customizationHelperData.itemId == selectedItem.id)
            menuItemOriginal = selectedItem

        dishRating = menuItemOriginal?.getzMenuDishRating()
        sharePostBody = menuItemOriginal?.sharePostBody
        allowDefaultOverriding = selectedItem.isAllowDefaultSelectionOverriding
        menuFilterChecker.filtersEnabled = repo.shouldFilterCustomisationItem()
        updateGroupTemplateInfo(selectedItem)
        val menuLevelFilters = repo.curatorModel?.menuFilter
        val openedFrom = repo.openedFrom ?: MenuCustomisationOpenedFrom.MENU
        // Filters are applied only when the repository enables them and the sheet was not opened
        // from the cart or mini cart; a null openedFrom counts as MENU.
        if (menuFilterChecker.filtersEnabled &&
            openedFrom != MenuCustomisationOpenedFrom.CART &&
            openedFrom != MenuCustomisationOpenedFrom.MINI_CART
        ) {
            menuFilterChecker.filterGroups(selectedItem, menuLevelFilters, autoSelectedNameSlugs)
        }
        // Only an empty currency is replaced by the repository's; a null currency stays null. The
        // repository then adopts the item's currency when it has none.
        selectedItem.currency =
            if (selectedItem.currency?.isEmpty() == true) repo.currency
            else selectedItem.currency
        if (repo.currency.isNullOrEmpty())
            repo.currency = selectedItem.currency
        priceText = MenuCartUIHelper.getPriceText(
            selectedItem,
            selectedItem.currency,
            selectedItem.isCurrencySuffix
        )
        val itemName = (menuItemOriginal ?: selectedItem).name
        setName(itemName.orEmpty())
        val desc: String =
            (menuItemOriginal ?: selectedItem).subText ?: (menuItemOriginal ?: selectedItem).desc ?: ""
        setDescription(desc)
        nutritionData = (menuItemOriginal ?: selectedItem).nutrition
        // When the item has secondary pill slugs, the curator resolves them and an absent curator
        // yields an empty list; only when it has no slugs does it fall back to its own non-empty
        // tag objects, else null.
        tagObjects = (menuItemOriginal ?: selectedItem).secondaryPillTags?.let {
            curatorModel?.getFoodTagsForSlugs(it, null)?.mapNotNull { tagsData -> tagsData.tagData } ?: emptyList()
        } ?: (menuItemOriginal ?: selectedItem).tagObjects?.takeIf { !ListUtils.isNullOrEmpty(it) }
        additionalTags = curatorModel?.buildAdditionalTagData((menuItemOriginal ?: selectedItem).additionalTags)
        shouldOpenGallery = (menuItemOriginal ?: selectedItem).isShouldOpenGallery
        // Matches the item's first tag slug against the menu's food tags and uses that tag's data,
        // falling back to the item's first tag object.
        primaryTagData =
            curatorModel?.menuInfo?.foodTags?.find { tag ->
                (menuItemOriginal ?: selectedItem).tags?.firstOrNull() == tag.slug
            }?.tagData ?: (menuItemOriginal ?: selectedItem).tagObjects?.firstOrNull()

        (menuItemOriginal ?: selectedItem).getzMenuDishRating()?.let {
            dishRating = it
        }
        // The stepper shows when a filter is applied, the item has a cake message group, there are
        // add-on recommendations alongside groups on selectedItemLive's current value, or the dish
        // button config asks to hide the stepper.
        stepperVisibleLive.value =
            isFilterApplied() ||
                    MenuCartHelper.findCakeMessageGroup(selectedItem) != null ||
                    ((customizationHelperData.addOnRecommendations?.size ?: 0) > 0 &&
                            (selectedItemLive.value?.groups?.size ?: 0) > 0) ||
                    (dishButtonConfig?.shouldHideStepper ?: false)
        // Reset for each item before refreshSelectedItem, which needs a quantity for
        // getItemTotalAmount.
        quantityLive.value = 1
        bottomTextLive.value =
            if (selectedItem.stepper?.shouldHide == true)
                selectedItem.stepper?.bottomText?.text else null
        this.additionalInfoData = selectedItem.additionalInfoData

        // Uses the curator's menu food tags when the curator, its menu info and tags all exist,
        // otherwise the repository's foodTags, which is separate from this class's overridden
        // foodTags.
        if (ListUtils.isNullOrEmpty(foodTags)) {
            val curatorModel = repo.curatorModel
            val curator = curatorModel?.menuInfo
            val fTags = curator?.foodTags
            foodTags = MenuCartUIHelper.getFoodTags(
                selectedItem,
                if (curatorModel != null && curator != null && fTags != null)
                    fTags else repo.foodTags,
                null
            )
        }
        // As a last resort, builds a single tag holding only the item's tag image url, or leaves
        // the tags null when there is no url.
        if (ListUtils.isNullOrEmpty(foodTags)) {
            foodTags = selectedItem.itemTagImageUrl?.let {
                listOf(
                    (FoodTag(
                        tagData =
                        TagData(
                            image = ImageData(url = it)
                        )
                    ))
                )
            }
        }

        // Selects the first tab, tracks it with no name and marks every tab unvisited, which lets
        // updateTotals show the tab's bottom button text.
        selectedItem.customisationTabsConfig?.tabs?.let { tabs ->
            ListUtils.getItemSafely(0, tabs)?.id?.let { firstTabId ->
                selectedItem.customisationTabsConfig?.selectedTabId = firstTabId
                trackTabViewed(firstTabId, null)
                selectedItem.customisationTabsConfig?.tabs?.forEach { it.isVisited = false }
            }
        }

        // Posted before selections are applied because refreshSelectedItem below reads it with !!.
        selectedItemLive.value = selectedItem
        selectedItem.setIsSelected(true)

        // Exactly one strategy runs: previous-order selections, then the cart order item when it
        // has groups, otherwise defaults, so defaults never overwrite restored choices.
        if (fromPreviousOrder) {
            restoreSelections(
                selectedItem.preLoadedCustomizationData,
                selectedItem
            )
        } else if (customizationHelperData.orderItem != null &&
            !ListUtils.isNullOrEmpty(customizationHelperData.orderItem.groups)
        ) {
            // The id set holds the order item's own id plus the ids of every nested order item,
            // which collectNestedOrderItems adds to the empty list it is given.
            MenuCartHelper.applyOrderItemSelection(
                customizationHelperData.orderItem,
                selectedItem,
                HashSet<String?>().apply {
                    add(customizationHelperData.orderItem.item_id)
                    addAll(
                        ArrayList<OrderItem>().let {
                            MenuCartHelper.collectNestedOrderItems(it, customizationHelperData.orderItem)
                            it.map { child -> child.item_id }
                        })
                }
            )
        } else {
            autoSelectDefaults(selectedItem)
        }

        // onItemReady runs after selections are applied and before totals and button states are
        // computed, so a subclass can still change selections there.
        onItemReady(selectedItem)
        refreshSelectedItem()

        // Tracks with the repository's resId and init model, the source header parameter and
        // whether the sheet was opened by tapping the stepper (false when unknown).
        MenuTrackingImpl.trackCustomizationLoaded(
            resId, selectedItem, initModel.source,
            initModel.orderType, customizationType, customizationHelperData.source,
            initModel.getServiceType(),
            initModel.headerParams?.get("source"), customizationHelperData.isByTappingOnStepper ?: false
        )
        onItemSelectedHook(selectedItem)
        /* Like Button */

        bookmarkEntityId = menuItemOriginal?.bookmarkEntityId
        // Both bookmark values are null when menuItemOriginal is unset.
        bookmarkId = menuItemOriginal?.bookmarkId
        bookmarkRequestConfig = curatorModel?.menuInfo?.bookmarkRequestConfig
        socialButtons = curatorModel?.menuInfo?.socialButtons
        // Reads the nutritional template for the root item and copies its button and icons into
        // the selected item's additional info; with no template the block starts collapsed.
        val nutritionalInfo = this.getNutritionalInfo(menuItemOriginal)
        if (nutritionalInfo != null) {
            isNutritionExpanded = nutritionalInfo.isExpanded ?: false
            this.additionalInfoData?.buttonData = nutritionalInfo.buttonData
            this.additionalInfoData?.expandedIcon = nutritionalInfo.suffixIconData?.expandedIconData
            this.additionalInfoData?.collapsedIcon = nutritionalInfo.suffixIconData?.collapsedIconData
        } else {
            isNutritionExpanded = false
        }
    }

    /**
     * Chains the cake message group's template type to its template config, then to that config's
     * instruction identifier, then to the item's message info with that identifier; with no such
     * group the identifier is null and a message info with a null identifier is chosen if one
     * exists.
     */
    open fun updateGroupTemplateInfo(menuItem: ZMenuItem) {
        val templateType = MenuCartHelper.findCakeMessageGroup(menuItem)?.groupTemplateType
        groupTemplateType = templateType
        instructionIdentifier = if (templateType != null) {
            (getTemplateConfigs()?.find { it.groupTemplateType == templateType }
                ?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills)?.instructionIdentifier
        } else null
        customisationMessage = menuItem.customisationMessageInfoList
            ?.find { it.instructionIdentifier == instructionIdentifier }?.message
    }

    // The names EditCustomizationsCartFragment reads: the item's message for the message group
    // and the call that stores the edited one.
    val messageInfo: String?
        get() = customisationMessage

    /**
     * Another name for updateCustomisationMessageInfo.
     */
    fun updateMessageInfoGroup(menuItem: ZMenuItem?, message: String?) =
        updateCustomisationMessageInfo(menuItem, message)

    fun updateCustomisationMessageInfo(menuItem: ZMenuItem?, message: String?) {
        // Searches the curator's template configs, while updateGroupTemplateInfo searches
        // getTemplateConfigs, which may fall back to the catalogue list.
        val templateConfig = repo.curatorModel?.menuInfo?.templateConfig
            ?.find { it?.groupTemplateType == groupTemplateType }
        // Builds a one-entry group holding the new message under the template's instruction
        // identifier, a blank message being stored as null; no matching template or identifier
        // leaves the group null.
        val messageInfoGroup = templateConfig?.takeIf {
            (it.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills)?.instructionIdentifier != null
        }?.let {
            val messagePills = it.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills
            MenuCustomisationMessageInfoGroup(
                arrayListOf(
                    MenuCustomisationMessageInfo(
                        messagePills?.instructionIdentifier,
                        if (message.isNullOrBlank()) null else message
                    )
                ),
                messagePills?.title?.text,
                messagePills?.instructionIdentifier
            )
        }
        // Keep the item's other messages that the template group does not cover
        menuItem?.customisationMessageInfoList?.forEach { info ->
            val existingInfo = messageInfoGroup?.messageInfoList?.find {
                it.instructionIdentifier == info?.instructionIdentifier
            }
            // Only infos whose identifier is not already in the group are appended, so the edited
            // message replaces the old one with the same identifier.
            if (existingInfo == null && messageInfoGroup != null) {
                messageInfoGroup.messageInfoList?.add(info)
            }
        }
        // When the group is null, the item's message list, title and identifier are all set to
        // null.
        menuItem?.let {
            it.setCustomisationMessageInfoList(messageInfoGroup?.messageInfoList)
            it.setSecondaryCustomisationMessageTitle(messageInfoGroup?.titleForTemplate)
            it.setCustomisationMessageIdentifier(messageInfoGroup?.messageIdentifier)
        }
    }

    // The name the customisation curator calls.
    fun getNutritionalInfoData(item: ZMenuItem?): NutritionalInfoViewData? = getNutritionalInfo(item)

    // The menu's own tags (the shared repo's), as opposed to this sheet's item-level foodTags.
    fun getMenuFoodTags(): List<FoodTag>? = repo.foodTags

    /**
     * Finds the nutritional-info template and writes the item's calorific values and customisation
     * tags into its containers in place, so the template object keeps the last item's values; a
     * null item sets both to null.
     */
    fun getNutritionalInfo(item: ZMenuItem?): NutritionalInfoViewData? {
        val templateConfigs =
            (getTemplateConfigs()?.find { types -> types.groupTemplateType == "group_template_nutritional_info" }
                ?.groupTemplateData as? NutritionalInfoViewData)?.apply {
                topContainer?.items =
                    item?.let {
                        it.additionalInfoData?.calorificValues
                    }
                bottomContainer?.items =
                    item?.let {
                        it.additionalInfoData?.customizationTags
                    }
            }
        return templateConfigs
    }

    open fun getDefaultCount(): Int {
        // Falls back to 1 before any quantity has been set.
        return quantityLive.value ?: 1
    }

    open fun canProceed(flag: Boolean): Boolean {
        // The flag is ignored and every caller may proceed unless a subclass overrides this.
        return true
    }

    fun restorePreviousOrderSelections(
        previousOrderGroup: PreviousOrderItem,
        selectedItem: ZMenuItem
    ) {
        // Records matching item ids per group without selecting anything; a group or item absent
        // from the current item is skipped, and the call recurses into each matched item's child
        // groups.
        if (!previousOrderGroup.groups.isNullOrEmpty() && (selectedItem.groups?.isNotEmpty() == true)) {
            for (previousGroup in previousOrderGroup.groups) {
                val currentGroup = findGroupById(selectedItem, previousGroup.id)
                if (currentGroup != null) {
                    for (previousGroupItem in previousGroup.items.orEmpty()) {
                        val foundInCurrentGroup = findItemById(currentGroup, previousGroupItem.id)
                        if (foundInCurrentGroup != null) {
                            // Reuses the group's existing list or starts a new one, so restoring
                            // the same item twice adds its id twice.
                            val allItems: ArrayList<String> =
                                if (autoSelectedNameSlugs.containsKey(
                                        currentGroup.id
                                    )
                                ) autoSelectedNameSlugs[currentGroup.id]!! else ArrayList<String>()
                            allItems.add(foundInCurrentGroup.id)
                            autoSelectedNameSlugs[currentGroup.id] = allItems
                            restorePreviousOrderSelections(previousGroupItem, foundInCurrentGroup)
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects each item that still exists, records its nameSlug and recurses into its child
     * groups; unlike restorePreviousOrderSelections this changes selection state.
     */
    fun restoreSelections(previousOrderGroup: PreviousOrderItem, selectedItem: ZMenuItem) {
        if (!previousOrderGroup.groups.isNullOrEmpty() && (selectedItem.groups?.isNotEmpty() == true)) {
            for (previousGroup in previousOrderGroup.groups) {
                val currentGroup = findGroupById(selectedItem, previousGroup.id)
                if (currentGroup != null) {
                    for (previousGroupItem in previousGroup.items.orEmpty()) {
                        val foundInCurrentGroup = findItemById(currentGroup, previousGroupItem.id)
                        if (foundInCurrentGroup != null) {
                            foundInCurrentGroup.isSelected = true
                            selectedGroupItemIds.add(foundInCurrentGroup.nameSlug)
                            currentGroup.collapseData?.let {
                                if (it.collapseCount != null) {
                                    val indexOfItem =
                                        currentGroup.items.indexOf(foundInCurrentGroup)
                                    // Expands a collapsed group when the restored item sits past
                                    // the collapsed count; with collapseCount 3 an item at index 4
                                    // exceeds 2 and expands the group.
                                    if (indexOfItem > (it.collapseCount - 1)) {
                                        currentGroup.isExpanded = true
                                    }
                                }
                            }
                            restoreSelections(previousGroupItem, foundInCurrentGroup)
                        }
                    }
                }
            }
        }
    }

    fun getOfferPriceText(menuItem: ZMenuItem): String {

        // The offer is shown only when it has no conditions, and the text is the discounted unit
        // price times quantity; a percentage offer with no minimum or cap, total 200 and
        // discounted 160 at quantity 2 yields the formatted 320.
        val offer = MenuCartHelper.getEffectiveOfferData(menuItem)

        // A flat offer with an item limit or a percentage or absolute offer with a minimum order
        // or cap returns an empty string; no offer falls to else and stays eligible.
        val showDiscountedPrice = when (offer) {
            is FlatRateOffer -> (offer.itemLimit ?: 0) == 0
            is PercentageOffer -> (offer.minOrder ?: 0) == 0 && (offer.maxAmount ?: 0) == 0
            is AbsoluteOffer -> (offer.minOrder ?: 0) == 0 && (offer.maxAmount ?: 0) == 0
            else -> true
        }
        if (!showDiscountedPrice) return ""

        var discount = ""
        val itemPrice = MenuCartUIHelper.getDiscountedPrice(menuItem, menuItem.totalPrice)
        // A non-positive discounted price or one equal to the total price means no discount,
        // giving an empty string.
        if (itemPrice > 0.0 && itemPrice != menuItem.totalPrice) {
            discount = MenuCartUIHelper.formatPrice(
                currency,
                quantityLive.value!! * itemPrice, currencySuffix
            )
        }
        return discount
    }

    open fun autoSelectDefaults(selectedItem: ZMenuItem) {

        val emptyTagsList = listOf("", "", "")

        // Recommended filter code from the curator's menu filters, taken from a filter with a single matching code
        val recommendedFilterCode: String? = curatorModel?.menuInfo?.let { menuInfo ->
            MenuFilter.createFromMenuInfo(menuInfo, initModel).filterDTOs.firstOrNull { filter ->
                val codes = filter.codeAndRecommendedFiltersMap.keys.toHashSet()
                codes.size == 1 && emptyTagsList.contains(codes.first())
            }?.let { filter -> filter.codeAndRecommendedFiltersMap.keys.toHashSet().first() }
        }

        // Only groups with max at least 1 are processed, so groups with max 0 are left as they
        // are.
        selectedItem.groups?.filter { it.min >= 0 && it.max >= 1 }?.forEach { group ->

            if (group.min > group.max) {
                // The bad range is logged but the group is still processed.
                CrashReporter.logException(IllegalStateException("min quantity > max Quantity- ${selectedItem.id}, ${group.id}"))
            }

            // Assigning currency to every item if it is empty
            group.items?.forEach { item ->
                item.currency =
                    if (item.currency?.isEmpty() == true) repo.currency
                    else item.currency

                // Read for every item; when true, every item's earlier selection is cleared before
                // the choices below.
                if (FirebaseRemoteConfig.getInstance().getValue(resetSelectionsKey).asBoolean())
                    item.setIsSelected(false)
            }
            val selectedItems = arrayListOf<ZMenuItem>()
            // Property groups keep the first visible item already in selectedGroupItemIds;
            // otherwise, when overriding is allowed, they take the cheapest visible default (or
            // recommended-tag item); otherwise every visible default.
            if (group.entityType == "property") {
                val propertyItems =
                    group.items?.filterNotNull()?.firstOrNull { item ->
                        item.getIsVisible() && selectedGroupItemIds.contains(item.nameSlug)
                    }?.let { arrayListOf(it) }
                        ?: group.items?.takeIf { allowDefaultOverriding }?.filterNotNull()?.filter { item ->
                            if (recommendedFilterCode == null) item.isDefault() && item.getIsVisible()
                            else item.primaryTagSlugs.contains(recommendedFilterCode) && item.getIsVisible()
                        }?.minByOrNull { it.minPrice }?.let { arrayListOf(it) }
                        ?: group.items?.filterNotNull()?.filter { it.isDefault() && it.getIsVisible() }
                            ?.takeIf { it.isNotEmpty() }?.toMutableList()
                selectedItems.addAll(propertyItems ?: ArrayList())
            } else {
                group.items?.filterNotNull()?.filter { it.isDefault() && it.getIsVisible() }
                    ?.takeIf { it.isNotEmpty() }?.let { selectedItems.addAll(it) }
            }

            // Fills up to the group's minimum with the cheapest visible non-default items: min 2
            // with one default adds one, but when fewer non-defaults exist than needed none are
            // added.
            val remainder = group.min - selectedItems.size

            if (remainder > 0) {
                group.items?.let { groupItems ->
                    val platedItems =
                        groupItems.filterNotNull().filter { item -> !item.isDefault() && item.getIsVisible() }
                    val nonDefaultItems = platedItems.sortedBy { it.totalPrice }
                    if (nonDefaultItems.size >= remainder) {
                        selectedItems.addAll(nonDefaultItems.subList(0, remainder))
                    }
                }

            }

            // Recurses into every chosen item's child groups, even an item already selected, and
            // records only newly selected slugs.
            selectedItems.forEach { item ->
                if (!item.getIsSelected()) {
                    selectedGroupItemIds.add(item.nameSlug)
                    item.setIsSelected(true)
                }
                autoSelectDefaults(item)
            }
            // Adds nutrition only for this level's chosen items; child items are counted by the
            // recursive call.
            selectedItems.forEach { item -> updateNutritionTotals(item, true) }
        }
    }

    /**
     * Counts only nutrition ids present in the menu config; with amounts 120 and then 80 for one
     * id the running total becomes 200, a null amount counting as zero.
     */
    fun updateNutritionTotals(menuItem: ZMenuItem, isAdded: Boolean) {
        menuItem.nutritionalData?.calorificValue?.forEach { data ->
            repo.menuConfig?.nutritionConfigList?.forEach { config ->
                if (config.id == data.id) {
                    var found = false
                    for (total in nutritionalTotals) {
                        if (total.id == data.id) {
                            if (isAdded) {
                                total.amount = (total.amount ?: 0.0F) + (data.amount ?: 0.0F)
                            } else {
                                total.amount = (total.amount ?: 0.0F) - (data.amount ?: 0.0F)
                            }
                            found = true
                        }
                    }
                    // The first amount seen for an id starts a new total entry holding that
                    // amount.
                    if (!found) {
                        nutritionalTotals.add(NutritionalItemPropertiesData(data.id, data.amount))
                    }
                }
            }
        }
    }

    /**
     * Runs after the customisation-loaded event is tracked, once per setSelectedItem.
     */
    open fun onItemSelectedHook(selectedItem: ZMenuItem) {
        // Hook for subclasses
    }

    /**
     * Runs after selections are applied and before the first totals and button-state refresh.
     */
    open fun onItemReady(selectedItem: ZMenuItem) {
        // Hook for subclasses
    }

    override fun isFilterApplied(): Boolean {
        // Forwarded explicitly so the filter state always comes from the shared repository.
        return repo.isFilterApplied()
    }

    fun fetchHealthyCatalogue() {
        // Does nothing when fetching is disabled, leaving the state set by initItem.
        if (!fetchDetailsEnabled) return

        progressLive.postValue(3)

        // Postback and deeplink parameters come from dish search data only when repo is a
        // DishSearchCartRepository; otherwise both are null.
        val postBackParams = (repo as? DishSearchCartRepository)?.dishSearchData?.postbackParams
        val deepLinkParams = (repo as? DishSearchCartRepository)?.dishSearchData?.deeplinkParams

        NetworkHelper.createService(
            HealthyCartApi::class.java
        ).getCatalogue(
            resId,
            customizationHelperData.itemId,
            postBackParams,
            deepLinkParams
        ).enqueue(object : BaseRetrofitCallback<CatalogueModel?>() {

            override fun onFailureImpl(call: Call<CatalogueModel?>, t: Throwable) {

                // Failure posts progress 1, disables the stepper and shows the add label alone.
                progressLive.postValue(1)
                stepperEnabledLive.postValue(false)
                postAddButtonMessage(
                    AddButtonMessageData(
                        message = SpannableString.valueOf(
                            addItemLabel
                        )
                    )
                )
            }

            override fun onResponseImpl(
                call: Call<CatalogueModel?>,
                response: Response<CatalogueModel?>?
            ) {
                // The body is read only from a successful response; a non-successful one runs the
                // failure handling.
                val catalogue = if (response?.isSuccessful == true) response.body() else null

                if (response != null && !response.isSuccessful) {
                    onFailureImpl(call, Exception("Unsuccessfull"))
                }

                // A successful response may still carry an error message
                if (catalogue != null) {
                    // A successful catalogue carrying a non-empty error text posts that error,
                    // disables the stepper and returns before any item is set.
                    if (catalogue.errorObject != null && !TextUtils.isEmpty(catalogue.errorObject?.text)) {
                        val errorTextData = catalogue.errorObject
                        progressLive.postValue(0)
                        errorTextLive.postValue(errorTextData)
                        stepperEnabledLive.postValue(false)
                        postAddButtonMessage(
                            AddButtonMessageData(
                                message = SpannableString.valueOf(
                                    addItemLabel
                                )
                            )
                        )
                        return
                    }
                    // Stored before setSelectedItem, which reads template configs, the
                    // repository's food tags and the dish button config.
                    templateConfigs = catalogue.templateConfig
                    repo.foodTags = catalogue.tags
                    dishButtonConfig = catalogue.dishButtonConfig
                    // The item is prepared before setSelectedItem processes it.
                    OrderApiHelper.prepareMenuItem(catalogue.menuItem)
                    resultsLive.value = catalogue.results
                    topSnippetsLive.value = catalogue.topSnippets
                    resData = catalogue.resData
                    setSelectedItem(catalogue.menuItem, false)
                }
                // A null catalogue, including a non-successful response, takes the failure path;
                // otherwise progress is reset to 0.
                if (catalogue == null) {
                    onFailureImpl(call, Exception("Unsuccessfull"))
                } else {
                    progressLive.postValue(0)
                }
            }
        })
    }

    /**
     * Open so subclasses can alter the button message before it is posted.
     */
    open fun postAddButtonMessage(content: AddButtonMessageData) {
        addButtonMessageLive.postValue(content)
    }

    fun refreshSelectedItem() {
        // Re-assigning the same item re-notifies observers so they rebuild after selection
        // changes.
        selectedItemLive.value = selectedItemLive.value
        updateTotals(selectedItemLive.value!!)
        // When the groups are satisfied, updateButtonStates calls updateItemCount, which runs
        // updateTotals a second time.
        updateButtonStates(selectedItemLive.value!!)
    }

    /** Re-posts the customised item so its observers rebuild from the changed selection. */
    fun updateCustomisedItem(item: ZMenuItem) {
        selectedItemLive.value = item
    }

    /**
     * With refreshItems false only the quantity changes and the button text stays as last
     * computed.
     */
    fun updateItemCount(itemCount: Int, refreshItems: Boolean) {
        CrashReporter.logMessage(resId.toString() + "--" + customizationHelperData.itemId)

        quantityLive.value = itemCount

        if (refreshItems) {
            updateTotals(selectedItemLive.value!!)
        }
    }

    fun updateTotals(menuItem: ZMenuItem) {
        // totalPrice is set first because getItemTotalAmount and getOfferPriceText both read it.
        menuItem.totalPrice = getItemTotalPrice(menuItem)
        menuItem.totalWeight = MenuCartHelper.getTotalWeight(menuItem)
        menuItem.totalVolume = MenuCartHelper.getTotalVolume(menuItem)

        val itemPriceWithCurrency = MenuCartUIHelper.formatPrice(
            currency,
            getItemTotalAmount(menuItem), currencySuffix
        )

        val offerPriceText = getOfferPriceText(menuItem)
        val buttonMessage: SpannableString
        val buttonMessageColorData: ButtonData?
        val selectedCustomisationTab = getSelectedCustomisationTab()

        // While the selected tab is unvisited and has bottom button text, that text and its button
        // styling replace the price, except for the Cart customisation type.
        if (!selectedCustomisationTab?.bottomButton?.text.isNullOrEmpty() &&
            selectedCustomisationTab?.isVisited == false &&
            customizationHelperData.customizationType != CustomizationType.Cart
        ) {
            buttonMessage = SpannableString(selectedCustomisationTab.bottomButton?.text)
            buttonMessageColorData = selectedCustomisationTab.bottomButton
        } else {
            // When add-on recommendations are selected, the helper builds the text from the total
            // and the discounted price.
            if (priceViewModel.getTotalSelectedQuantity() > 0) {
                buttonMessage = priceViewModel.getPriceText(
                    getItemTotalAmount(menuItem),
                    MenuCartUIHelper.getDiscountedPrice(menuItem, menuItem.totalPrice), true, true
                )
            } else if (!dishButtonConfig?.buttonText.isNullOrEmpty() &&
                !menuItem.getIsVisible()
            ) {
                // An invisible item shows the dish button config's text when there is one.
                buttonMessage = SpannableString(dishButtonConfig?.buttonText)
            } else if (TextUtils.isEmpty(offerPriceText)) {
                // With no offer text the label is followed directly by the total price.
                buttonMessage = SpannableString(addItemLabel + "" + itemPriceWithCurrency)
            } else {
                buttonMessage =
                    SpannableString(addItemLabel + " " + itemPriceWithCurrency + "  " + offerPriceText)
                // Strikes the full price that follows the label and a space: with label "Add" and
                // price "200.00" the span covers characters 4 to 10, leaving the discounted price
                // unstruck.
                buttonMessage.setSpan(
                    strikethroughSpan,
                    addItemLabel.length + 1,
                    addItemLabel.length + 1 + itemPriceWithCurrency.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            buttonMessageColorData = null
        }

        postAddButtonMessage(
            AddButtonMessageData(
                message = buttonMessage,
                buttonData = buttonMessageColorData
            )
        )

        priceLive.postValue(
            SpannableString(
                MenuCartUIHelper.formatPrice(
                    "",
                    getItemTotalAmount(menuItem), false
                )
            )
        )

        val offerData = MenuCartHelper.getEffectiveOfferData(menuItem)
        buttonMessageLive.value = offerData?.buttonMessage?.tagText
        // Finds the dish offer whose id matches the effective offer's id and shows its tag, or
        // null.
        offerTagLive.value =
            (dishOffers?.find { (it.offerData as? BaseOfferData)?.id == offerData?.id }?.offerData as? BaseOfferData)?.offerTag
    }

    fun updateButtonStates(menuItem: ZMenuItem) {
        // False when any group is unsatisfied; return@forEach only moves to the next group, so
        // every group is checked.
        val isGroupBalanced = menuItem.groups.run {
            var allGroupsSatisfied = true
            forEach {
                if (!isGroupSatisfied(it)) {
                    allGroupsSatisfied = false
                    return@forEach
                }
            }
            allGroupsSatisfied
        }


        val canAdd = isGroupBalanced && !isLoadingBlocked

        if (canAdd) {
            setProgressState(CustomisationsProgressState.READY)
            // The ready state also re-applies the current quantity (or 1) and recomputes the
            // totals.
            updateItemCount(getDefaultCount(), true)
        } else {
            setProgressState(CustomisationsProgressState.PROGRESS)
        }

        // The stepper also needs a delivering restaurant or no restaurant, a visible item and a
        // stepper not marked inactive, a null flag counting as active.
        val flag = (isRestaurantDelivering || restaurant == null) && menuItem.getIsVisible() &&
                (menuItem.stepper?.isActive != false)

        stepperEnabledLive.value = canAdd && flag
    }

    /**
     * Counts selected items and returns false at once when a selected item's child group is
     * unsatisfied; min 1 and max 2 with three selections fails.
     */
    open fun isGroupSatisfied(group: ZMenuGroup): Boolean {
        var selectionCount = 0
        for (item in group.items) {
            if (item.getIsSelected()) {
                for (childGroup in item.groups) {
                    if (!isGroupSatisfied(childGroup))
                        return false
                }
                selectionCount++
            }
        }

        // A group with min and max both 0 accepts any number of selections; with no selections the
        // range check below passes anyway.
        if (group.max == 0 && group.min == 0 && selectionCount > 0)
            return true

        return selectionCount <= group.max && selectionCount >= group.min
    }

}
