package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.SpannableTextUtils.isLegacySessionActive
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.ClickThrottler
import java.lang.ref.WeakReference
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.data.BottomButtonData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PillData
import com.library.zomato.ordering.data.RecommendationData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.SocialOnBoardingAnimation
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSnippetBuilder
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepo.MenuCartDefaults
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * menuTabId decides which FAB, filter and sheet calls this instance acts on, because several
 * methods return early for any other tab id. menuFragmentViewModel is the parent, reached as
 * menuTabDelegate through a cast. pageOpenedFrom is compared with "search" in
 * onRecommendationClicked, and the factory below passes "menu" when it is null.
 */
class MenuTabFragmentViewModelImpl(
    val menuTabId: String,
    private val menuFragmentViewModel: MenuCartViewContract,
    private val menuTracker: MenuCartTracker?,
    val pageOpenedFrom: String,
): ViewModel(), MenuFragmentContract, ApiCallActionListener {
    /**
     * Used only for its lastClickTimes map and delayMs, to limit "MenuSearchTyped" tracking in
     * showMessageDialog to one event per interval. showToast removes that key so that the next
     * typed query is tracked at once.
     */
    private var debouncer: ClickThrottler = ClickThrottler()
    /**
     * Passed on by updateCartItemCount and addCategoryData to setItemAvailable, and from there to
     * applyFilters. It is set true when a whole header section was inserted or removed, and false
     * when only a single row was inserted or resolveScrollOffset handled a non-zero count. It
     * starts as true.
     */
    private var hasChanges: Boolean = true

    /**
     * The tab's row list. It is a MediatorLiveData so that init can attach the rebuild source.
     * Most methods change the ArrayList in place through value?.removeAt or addAll without setting
     * a new value, so observers of this LiveData see only the whole lists set by init; the
     * in-place edits reach the adapter through the position events.
     */
    val itemsLiveData = MediatorLiveData<@JvmSuppressWildcards ArrayList<UniversalRvData>>()

    /**
     * Returns the same object as accordionUpdateLiveData and getAccordionUpdateEvent(), so all
     * three names share one stream.
     */
    override val mutableLiveData: MutableLiveData<MenuAccordionUpdateData>
        get() = accordionUpdateLiveData

    /**
     * Like the other getters that read through menuTabDelegate, this returns the parent's
     * LiveData, so several tabs observe one shared stream.
     */
    override val adapterEventLiveData: LiveData<Pair<Int, Any?>>
        get() = menuTabDelegate.adapterEventLiveData

    override val checkoutEnabledLiveData: LiveData<Boolean?>
        get() = menuTabDelegate.checkoutEnabledLiveData

    override val fabListEvent: MutableLiveData<Pair<MenuFab.FabListData, String>>
        get() = menuTabDelegate.fabListEvent

    /**
     * Same object as accordionUpdateLiveData, where onAccordionClicked posts its UPDATE, ADD and
     * REMOVE steps.
     */
    override fun getAccordionUpdateEvent(): MutableLiveData<MenuAccordionUpdateData> = accordionUpdateLiveData

    override fun getBookmarkStateLiveData(): SingleEventLiveData<Boolean> = menuTabDelegate.getBookmarkStateLiveData()

    override val trackingHelper: MenuCartTracker?
        get() = menuTracker

    /**
     * Reads showStickyCategoryHeader from the menu header data and gives false when any link in
     * the chain is null. It is separate from isSearchActive(), which asks the delegate.
     */
    override fun isSearchActive2(): Boolean =
        menuRepository.menuInfo?.headerData?.showStickyCategoryHeader ?: false

    /**
     * Another name for bottomSheetLiveData, so onItemActionClicked and onLinkButtonClick post
     * their sheets here too.
     */
    val pageSelectionLiveData: MutableLiveData<Event<GenericBottomSheetData>>
        get() = bottomSheetLiveData

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Gives true only for a non-null, non-empty list that holds at least one MenuItemData.
         * Null entries are allowed and skipped, so [header, null] gives false.
         */
        fun hasMenuItems(list: List<UniversalRvData?>?) : Boolean {
            if(list.isNullOrEmpty()) return false
            return list?.any { it is MenuItemData } ?: false
        }
    }

    /**
     * ApiCallActionListener callback. Only the String "expand_collapse" is handled, and any other
     * result is ignored.
     */
    override fun onActionResult(result: Any?) {
        when (result) {
            "expand_collapse" -> {
                // Index of the button row whose click action data is "expand_collapse"; it is -1
                // when the list is null or has no such row, and then nothing changes.
                var prevIndex = itemsLiveData.value?.indexOfFirst {
                    val moreItems = ((it as? ZButtonItemRendererData)?.zButtonItemData)
                    return@indexOfFirst moreItems?.clickAction?.actionData == "expand_collapse"
                } ?: -1

                if (prevIndex >= 0) {
                    // The single button row is swapped for the snippets that getMenuSnippetsForTab
                    // returns. With the button at 12 and three snippets, rows 12 to 14 become the
                    // snippets and the rows after them move down by two.
                    menuRepository.curatorModel?.let { curatorModel ->
                        val items = cartHelper.getMenuSnippetsForTab(curatorModel)
                        (itemsLiveData.value as ArrayList<UniversalRvData>).removeAt(prevIndex)
                        (itemsLiveData.value as ArrayList<UniversalRvData>).addAll(prevIndex, items)

                        // postValue delivers later on the main thread, but the list has already
                        // been changed, so the index and items in the event match it.
                        moreItemsLiveData.postValue(Event(MoreItemsCardsData(prevIndex, items)))
                    }
                }
            }
        }
    }

    /**
     * Follows menuLoaded, which only hideFab and hideFab2 set to true, so prices show only after
     * the FAB has been hidden once.
     */
    override val isPriceVisible: Boolean
        get() = menuLoaded

    /**
     * Runs only when the cart quantity is valid and hasLinkedDishes(itemId) is true. The search
     * list is read from getContentIfNotHandled() or, when that yields null, from content, and it
     * is passed to removeRecommendation with the "search" source.
     */
    override fun setSelectedTab(index: Int, itemId: String) {
        if(!menuRepository.isInvalidCartQuantity() && hasLinkedDishes(itemId)) {
            recommendationHelper.removeRecommendation(index, itemId, "search",
                (searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content) as ArrayList<UniversalRvData?>?)
        }
    }

    /**
     * Bookmark toggle. When the legacy session is active, the new state and the item's
     * disableInteractionBehaviour go to the repository, and any GenericBottomSheetData on the
     * action is shown. Otherwise, a null value on errorEvent is the only signal sent.
     */
    override fun onItemActionClicked(item: MenuItemData, actionItemData: ActionItemData?) {
        if (isLegacySessionActive()) {
            // STATE_MARKED becomes STATE_UNMARKED, and every other state becomes STATE_MARKED.
            val newToggleState =
                if(item.bookmarkButtonToggleState == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            menuRepository.toggleItemFavoriteState(newToggleState, item.id, item.disableInteractionBehaviour)

            (actionItemData?.actionData as? GenericBottomSheetData)?.let {
                bottomSheetLiveData.value = Event(it)
            }
        } else {
            errorEvent.value = null
        }
    }

    /**
     * Set to the target highlight id whenever a header is expanded on the way to a FAB or scroll
     * target, in showFabSheet and scrollToMenuHeader.
     */
    var highlightedMenuId : String? = null
    /**
     * False until hideFab runs, and read through isPriceVisible.
     */
    var menuLoaded = false
    /**
     * Set by the scrollEvents category source when the category's header row was found and
     * expanded in place.
     */
    var selectedCategory: ZMenuCategory? = null
    /**
     * Copy of the FAB list taken on each rebuild in init. buildCuratorSection inserts into it,
     * removeFabListItem removes from it, and updateMenuHeader rewrites subtitles in it. While it
     * is null, before the first rebuild, all of those edits are skipped.
     */
    var fabListItems: ArrayList<MenuFab.FabListData>? = null
    /**
     * Set by showCouponError and reposted to the title LiveData on each setItemAvailable for this
     * tab.
     */
    var highlightId: String? = null

    /**
     * Calls for another tab's id are ignored. fabListData.menuId is matched against header
     * highlight ids in scrollToMenuHeader.
     */
    override fun showFabList(fabListData: MenuFab.FabListData, menuTabId: String) {
        if (menuTabId != this.menuTabId) return
        scrollToMenuHeader(fabListData.menuId)

        menuTracker?.trackSubtabItemImpression(menuRepository.resId.toString(), fabListData.subTitle, fabListData.title)
    }

    /**
     * Its only effect is to mark the menu as loaded for isPriceVisible; hideFab2 calls the same
     * method.
     */
    override fun hideFab() {
        menuLoaded = true
    }

    /**
     * Emits ids the fragment scrolls to, from two sources. A selected category is expanded in
     * place when its category header is already in the list; otherwise its id is posted. Each new
     * menu posts the highlight id of its header.
     */
    val scrollEvents: MediatorLiveData<Event<String>> = MediatorLiveData<Event<String>>().apply {
        addSource(getSelectedCategoryLD()) { category: ZMenuCategory? ->
            category?.menuId?.let {
                // The header must match on both menuId and id. When nothing matches, the index is
                // -1, getOrNull(-1) gives null, and the category id is posted instead.
                val index = itemsLiveData.value?.indexOfFirst { it is MenuExpandableCategoryHeaderData && it.menuId == category.menuId && it.id == category.id  }

                val headerData = (itemsLiveData.value?.getOrNull(index ?: -1) as? MenuExpandableCategoryHeaderData)
                if(index != null && headerData != null) {
                    // it here is the category's menuId, because the outer let is over
                    // category.menuId.
                    expandOrCollapseMenuCategoryHeader(headerData.id, it, true, index)
                    selectedCategory = category
                } else {
                    // A null category, or one with a null menuId, posts nothing, because the outer
                    // let does not run.
                    postValue(Event(category.id))
                }
            }
        }
        addSource(menuLiveData) {
            // With no header built, or no highlight id on it, an empty id goes to
            // scrollToMenuHeader.
            val headerData = MenuHeaderData.get(it, false, linkedMapOf())
            scrollToMenuHeader(headerData?.highlightId ?: "")
        }
    }

    override val headerPayloadLiveData: MutableLiveData<MenuHeaderPayload> = MutableLiveData<MenuHeaderPayload>()

    override val hideSeparatorLiveData: MutableLiveData<MenuItemHideSeparatorPayload> = MutableLiveData<MenuItemHideSeparatorPayload>()

    override val bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>> = MutableLiveData<Event<GenericBottomSheetData>>()

    /**
     * Holds item ids. The click path of updateCartItemCount adds an id the first time that item
     * gets a favourite entry, and the non-click path removes it, so a repeat click does not insert
     * the same item twice.
     */
    override val expandedCategoryIds: HashSet<String> = hashSetOf()

    /**
     * Index of the row that scrollToPosition has just removed from the list.
     */
    override val positionLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    override val addOnRecommendation: MutableLiveData<OpenAddOnRecommendationModel> = MutableLiveData<OpenAddOnRecommendationModel>()

    override val blankStateVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Gets a weak reference to this view model and the delegate's cartHelper. cartHelper is read
     * when the property is initialised, which works because the constructor's
     * menuFragmentViewModel is already set by then.
     */
    override var recommendationHelper: RecommendationManager = RecommendationManager(WeakReference(this), cartHelper)

    /**
     * A no-op observer that keeps getLoadingCheckoutLiveData() active. init registers it forever,
     * and onCleared must remove it; if it is not removed, the delegate's LiveData keeps a
     * reference to this view model.
     */
    val cartObserver: Observer<Boolean> = Observer<Boolean> { }

    /**
     * Carries (start index, snippets, card count) after onActionResult, scrollToPosition or
     * onRawEvent has reshaped the list around the expand/collapse button.
     */
    val moreItemsLiveData: MutableLiveData<Event<MoreItemsCardsData>> = MutableLiveData<Event<MoreItemsCardsData>>()

    /**
     * A Void stream: a null value is the whole signal. It is posted by onItemActionClicked and
     * isCheckoutEnabled when no legacy session is active.
     */
    override val errorEvent: SingleEventLiveData<Void> = SingleEventLiveData<Void>()

    override val autoScrollLiveData: MutableLiveData<AutoScrollToSection> = MutableLiveData<AutoScrollToSection>()

    override val recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData>> = MutableLiveData<Event<RecommendedItemScrollData>>()

    override val favItemScrollEvent: MutableLiveData<Event<FavItemScrollData>> = MutableLiveData<Event<FavItemScrollData>>()

    override val collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>> = MutableLiveData<Event<MenuCollapsibleItemData>>()

    override val addOnsCollapsibleLiveData: MutableLiveData<Event<AddOnsCollapsibleData>> = MutableLiveData<Event<AddOnsCollapsibleData>>()

    override val pairLiveData: MutableLiveData<Event<Pair<Int, Boolean>>> = MutableLiveData<Event<Pair<Int, Boolean>>>()

    /**
     * Search rows, kept apart from itemsLiveData. showLinkedDish and hideLinkedDish edit its
     * content in place only when that content is an ArrayList.
     */
    override val searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>> = MutableLiveData<Event<List<UniversalRvData>>>()

    override val listEvent: SingleEventLiveData<List<UniversalRvData>> =
        menuRepository.getCartItemsResource() as SingleEventLiveData<List<UniversalRvData>>

    /**
     * The repository's own LiveData, so the Triple(true, position, true) that addItem writes
     * reaches every holder of it.
     */
    override val stepperStateLiveData: MutableLiveData<Triple<Boolean, Int, Boolean>> = menuRepository.getCartStateLiveData()

    /**
     * Gets an UPDATE step and then an ADD or REMOVE step for each accordion toggle; see
     * onAccordionClicked.
     */
    override val accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData> = MutableLiveData<MenuAccordionUpdateData>()

    // Events the tab fragment observes with empty handlers. Read from their names: nothing posts
    // them yet, so the code shows no effect for them.
    /** Search hidden. Nothing posts it yet. */
    val hideSearchEvent = MutableLiveData<Event<Any?>>()
    /** Search closed. Nothing posts it yet. */
    val searchClosedEvent = MutableLiveData<Event<Any?>>()
    /** Search shown. Nothing posts it yet. */
    val showSearchEvent = MutableLiveData<Event<Any?>>()
    /** A search result item picked. Nothing posts it yet. */
    val searchItemEvent = MutableLiveData<Event<Any?>>()
    /** The tab strip's alpha. Nothing posts it yet. */
    val tabAlphaEvent = MutableLiveData<Float>()
    /** The tab's search tapped. Nothing posts it yet. */
    val tabSearchClickEvent = MutableLiveData<Event<Any?>>()
    /** A generic error. Nothing posts it yet. */
    val genericErrorEvent = MutableLiveData<Event<Any?>>()
    /** A toast message. Nothing posts it yet. (JvmName: getToastEvent() is the contract's forwarded toast.) */
    @get:JvmName("toastEvent")
    val toastEvent = MutableLiveData<Event<Any?>>()
    /** Add an address. Nothing posts it yet. */
    val addAddressEvent = MutableLiveData<Event<Any?>>()
    /** Menu refresh requested. Nothing posts it yet. */
    val refreshMenuEvent = MutableLiveData<Boolean>()
    /** A dialog shown. Nothing posts it yet. */
    val dialogShownEvent = MutableLiveData<Boolean>()
    /** Items changed. Nothing posts it yet. */
    val changedItemsEvent = MutableLiveData<Any?>()

    private val menuRefreshLiveData = MutableLiveData<Pair<String, Int>>()
    /** (item id, tab index) the fragment hands to setSelectedTab. Read from the name: nothing posts it yet. */
    fun getMenuRefreshLiveData(): LiveData<Pair<String, Int>> = menuRefreshLiveData

    private val favouriteUpdateLiveData = MutableLiveData<String?>()
    /** The id the fragment hands to onFavoriteToggled. Read from the name: nothing posts it yet. */
    fun getFavouriteUpdateLiveData(): LiveData<String?> = favouriteUpdateLiveData

    private val dineInCartLiveData = MutableLiveData<Any?>()
    /** A dine-in cart change, on which the tab refreshes its data. Read from the name: nothing posts it yet. */
    fun getDineInCartLiveData(): LiveData<Any?> = dineInCartLiveData

    /** The tab's scroll reports whether the membership row is on screen. Read from the name: the code shows no effect for it. */
    fun setMembershipSnippetVisible(isVisible: Boolean) {}

    /** The tab's scroll asks to pin the menu's search bar. Read from the name: the code shows no effect for it (the fragment keeps its own pinned flag). */
    fun pinSearchBar(pin: Boolean, animate: Boolean) {}

    /** The tab's scroll shows or hides the filter strip. Read from the name: the code shows no effect for it (the fragment keeps its own visible flag). */
    fun updateFilterVisibility(isVisible: Boolean) {}

    /** The add button of a social-animation item was shown. The code names no event for it, so nothing is sent. */
    fun trackAddButtonShown() {}

    /** The tab's menu list; on each new list the fragment drops its cached sticky headers. GUESS: the tab's itemsLiveData. */
    fun getMenuListLiveData(): LiveData<ArrayList<UniversalRvData>> = itemsLiveData

    /**
     * The rebuild runs only for a pair whose first value is true, and its second value is the
     * calling source passed to buildCategoryPair. itemsLiveData is set before recommendations and
     * the recommended scroll are refreshed, because both of those read it.
     */
    init {
        // Rebuild the tab's list whenever a refresh is requested
        itemsLiveData.addSource(getBooleanStringLiveData()) { pair ->
            if (pair != null && pair.first == true) {
                val callingSource = pair.second
                menuRepository.curatorModel?.let { curatorModel ->
                    curatorModel.uiDataList = menuRepository.getMenuItemsList()
                    menuRepository.selectedLocation

                    val resultPair = cartHelper.buildCategoryPair(
                        curatorModel,
                        menuTabId,
                        menuRepository.menuInfo?.shouldFilterCustomisations() ?: false,
                        menuRepository.isLoading,
                        callingSource,
                        menuFragmentViewModel.getFilterHelper()
                    )

                    val usableList = (resultPair.first as? ArrayList<UniversalRvData>)
                    // A result whose first value is not an ArrayList sets the list's value to
                    // null.
                    itemsLiveData.value = usableList

                    // Apply filters once data comes in
                    val fabList = ArrayList(resultPair.second)
                    fabListItems = fabList
                    // The third argument, true, is the shouldReset flag. Later calls from
                    // setItemAvailable pass hasChanges in that place.
                    menuFragmentViewModel.applyFilters(menuTabId, fabList, true)

                    // Update checkout
                    val foundItemPosition = resultPair.first.indexOfFirst { it is MenuItemData && it.itemType == "membership" }

                    setCheckoutVisible(foundItemPosition >= 0)

                    // The "menu" source with the full rebuilt list; refreshMenu4 and
                    // showMessageDialog use "search" for the search rows instead.
                    recommendationHelper.refreshRecommendations("menu", itemsLiveData.value as ArrayList<UniversalRvData?>?, true)
                    menuRepository.linkedDishHelper.updateRecommendedScroll(itemsLiveData, cartHelper, curatorModel, WeakReference(this@MenuTabFragmentViewModelImpl), null)

                    resultPair.first?.let { items ->
                        items.filterIsInstance<AddOnsCollapsibleData>().filter {
                            it.addOnsCollapsibleDataType.equals("for_menu_item_listing", ignoreCase = true)
                        }.forEach {
                            it.apply {
                                // One offer event for each add-on block of type
                                // "for_menu_item_listing", matched without regard to case. It
                                // reports the added count and the count still open: with 5 items
                                // in total and 2 added, it sends 2 and 3.
                                menuTracker?.trackOfferApplied(menuRepository.menuTrackingSessionId ?: "", menuName ?: "",
                                    addedItemsCount, (totalItemCount - addedItemsCount), menuRepository.resId,
                                    subCategoryName ?: "")
                            }
                        }
                    }
                }
            }
        }
        // Paired with removeObserver in onCleared.
        getLoadingCheckoutLiveData().observeForever(cartObserver)
    }

    /**
     * Returned by getCartSessionId and sent by trackItemView. It must be assigned before either
     * one runs, because reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var menuSourceId: String

    /**
     * Build the curator section (header + its items) and register it in the FAB list.
     * Returns null if [curator] is null.
     */
    fun buildCuratorSection(
        highestPriority: Int,
        curator: String?,
        positionalRecommendation: String?
    ): ArrayList<UniversalRvData>? {
        // Callers pass a menu id as curator, together with the title of the header that the
        // section will be inserted in front of.
        curator ?: return null
        val curatorAreaList = arrayListOf<UniversalRvData>()
        // When curatorModel is null, the result is an empty list rather than null, so callers
        // insert no rows.
        menuRepository.curatorModel?.let { topPicksCategory ->
            cartHelper
                .getMenuHeaderSection(topPicksCategory, curator, false, getSelectedTabName(), true)
                .let { data ->
                    data ?: return@let
                    // With no header, the list stays empty and the FAB list is not touched.
                    val header = data.first ?: return@let
                    (header as? BaseExpandableHeaderData)?.let {
                        // When the header is expandable and its countMap is a HashMap, the map is
                        // filled with item id to cart count for each MenuItemData in the section.
                        // A null id is stored under "".
                        val countMap = it.countMap as? HashMap<String, Int>
                        data.second.forEach {
                            (it as? MenuItemData)?.let { menuItem ->
                                countMap?.put(menuItem.id.orEmptyString(), menuItem.count)
                            }
                        }
                    }
                    // The header goes first and its items follow, which is the order the rows take
                    // in itemsLiveData.
                    curatorAreaList.add(header)
                    curatorAreaList.addAll(data.second)
                    // The FAB entry is added only after the first rebuild has created
                    // fabListItems.
                    fabListItems?.let { fabItems ->
                        val position = if (positionalRecommendation != null) {
                            // Finds the header whose id is positionalRecommendation and takes the
                            // FAB entry whose menuId matches its highlightId, with a
                            // case-sensitive compare. With FAB entries [A, B, C] and B matching,
                            // the new entry goes in at 1, giving [A, new, B, C]. The FAB order
                            // thus follows the row order, because callers insert the rows in front
                            // of that same header.
                            val header = itemsLiveData.value?.firstOrNull {
                                (it as? MenuHeaderData)?.id == positionalRecommendation
                            }?.let { it as? MenuHeaderData }
                            fabItems
                                .withIndex()
                                .find { it.value.menuId.equals(header?.highlightId, false) }?.index
                                ?.takeIf { it >= 0 }
                                ?: 0
                        } else {
                            // With no positional header, or no FAB match, the entry goes first.
                            0
                        }
                        // Callers pass the item's cart count as highestPriority, so the entry
                        // carries that count as text.
                        val fabData = MenuFab.FabListData(
                            header.name ?: "",
                            highestPriority.toString(),
                            header.highlightId,
                            false,
                            true
                        )
                        fabItems.add(position, fabData)
                    }
                }
        }
        return curatorAreaList
    }

    override fun refreshCart3() {
        menuTabDelegate.refreshCart3()
    }

    /**
     * The id is kept so that setItemAvailable can post it again. The post happens only when the
     * title LiveData is mutable.
     */
    override fun showCouponError(highlightId: String) {
        this.highlightId = highlightId
        (getTitleLiveData() as? MutableLiveData<String>)?.postValue(highlightId)
    }

    /**
     * With an id, finds the first MenuHeaderData with that id, compared case-sensitively. With a
     * null id, finds the first header of any kind. The result is -1 when there is no match and
     * null when the list is null; insertItemsAndScroll ignores both.
     */
    fun indexOfHeader(id: String?): Int? {
        return if (id != null) {
            itemsLiveData.value?.indexOfFirst {
                (it as? MenuHeaderData)?.id?.equals(id, false) ?: false
            }
        } else {
            itemsLiveData.value?.indexOfFirst { it is MenuHeaderData }
        }
    }

    /**
     * Finds the header with id menuId, then searches only from that header onward for a
     * MenuItemData with matching id and menuId, and adds the header's index back. With the header
     * at 4 and the item three rows below it, the result is 7. The result is null when the list is
     * null, the header is missing or no item matches.
     */
    fun indexOfMenuItem(
        menuId: String?,
        itemId: String?
    ): Int? {
        val items = itemsLiveData.value ?: return null
        val menuHeaderIndex = items.withIndex().find {
            it.value.let { data -> data is MenuHeaderData && data.id == menuId }
        }?.index ?: -1
        return if (menuHeaderIndex >= 0) {
            items.subList(menuHeaderIndex, items.size).withIndex().find {
                it.value.let { data -> data is MenuItemData && data.id == itemId && data.menuId == menuId }
            }?.index?.takeIf { it >= 0 }?.plus(menuHeaderIndex)
        } else {
            null
        }
    }

    /**
     * Gives the first match only. An item can appear both under a favourites header and in its own
     * menu, and the row nearer the top wins.
     */
    fun findMenuItemById(menuItemId: String?): MenuItemData? {
        return itemsLiveData.value?.find {
            (it as? MenuItemData)?.id?.equals(menuItemId) == true
        } as? MenuItemData
    }

    /**
     * Returns the index of the next thick v2 separator after [fabItem].
     * Returns null if no separator exists or [fabItem] isn't an expanded header.
     */
    fun findSeparatorAfter(
        fabItem: IndexedValue<UniversalRvData>?
    ): Int? {
        val fabData = fabItem?.value
        val parentHeader = fabData as? MenuExpandableHeaderData
        // Only an expanded MenuExpandableHeaderData has a section to search; any other header
        // gives null.
        if (parentHeader == null || !parentHeader.expanded) return null
        val allData = itemsLiveData.value ?: return null
        // Keeps only separators of type "thick_v2_16" that lie below the header's index. With the
        // header at 2 and such separators at 1 and 9, the result is 9. Rows inserted at that index
        // land just above the separator.
        return allData.withIndex().find {
            (it.value as? SnippetConfigSeparatorType)?.type == "thick_v2_16" && it.index > (fabItem?.index
                ?: 0)
        }?.index
    }

    /**
     * Callers pass the cart count as headerIndex, and the index of the item row, or of the header
     * row when the count is 0, as headerPosition. The result is the number of entries to remove.
     * It is 0 for a null or negative position, which callers skip.
     */
    fun resolveScrollOffset(
        headerIndex: Int,
        headerPosition: Int?,
        menuId: String?
    ): Int {
        return if (headerPosition != null && headerPosition >= 0) {
            // A count of 0 means the whole section goes. The offset is the distance to the next
            // header: with the header at 5 and the next header at 9, it is 4, and that section's
            // FAB entry is removed too. With no later header, the offset is 1.
            if (headerIndex == 0) {
                val pos = itemsLiveData.value?.withIndex()?.firstOrNull {
                    it.index > headerPosition && it.value is MenuHeaderData
                }?.index
                val offset = if (pos != null) {
                    val value = pos - headerPosition
                    removeFabListItem(menuId)
                    value
                } else {
                    1
                }
                hasChanges = true
                offset
            } else {
                // A non-zero count removes one entry and leaves the section in place, so
                // hasChanges is cleared.
                hasChanges = false
                1
            }
        } else {
            0
        }
    }

    /**
     * Finds the add-ons row for menuId and the matching menu in menuInfo, both compared without
     * regard to case. It marks the menu's first category expanded before posting the row. If
     * either one is missing, or the menu has no categories, nothing happens.
     */
    fun expandAddOnsForMenu(menuId: String?) {
        (itemsLiveData.value?.find {
            it is AddOnsCollapsibleData && it.menuId.equals(menuId, ignoreCase = true)
        } as? AddOnsCollapsibleData)?.let { item ->
            menuRepository.menuInfo?.menus?.firstOrNull {
                it.id.equals(
                    menuId,
                    ignoreCase = true
                )
            }?.categories?.firstOrNull()?.let { category ->
                category.expanded = true
                // Goes through onAddOnsToggled, so the fragment gets the row on
                // addOnsCollapsibleLiveData.
                onAddOnsToggled(item)
            }
        }
    }

    override fun getCartSessionId(): String = menuSourceId

    /**
     * Removes the row at position when position is within bounds, and posts that position.
     */
    override fun scrollToPosition(position: Int) {
        itemsLiveData.value?.let {
            if (position >= 0 && position < it.size) {
                // The row is removed before the button is searched for below, so the index sent in
                // the event refers to the shortened list.
                val removedItem = it.removeAt(position)
                positionLiveData.value = position
                (removedItem as? ItemsCardRVData)?.let { cardItemData ->
                    val hiddenItemsCount = menuRepository.curatorModel?.let {
                        // True when hasItemsForCategory reports more items for the removed card's
                        // category. A null curator counts as false, and then nothing more is
                        // posted.
                        cartHelper.hasItemsForCategory(it, cardItemData.id)
                    } ?: false
                    if (hiddenItemsCount) {
                        // point at the expand/collapse button that reveals the remaining items
                        var posMoreItems = -1
                        // Same match as in onActionResult: a button whose click action, read as
                        // ActionItemData, carries the String "expand_collapse".
                        itemsLiveData.value?.withIndex()?.firstOrNull {
                            it.value is ZButtonItemRendererData && ((((it.value as? ZButtonItemRendererData)?.zButtonItemData?.clickAction as? ActionItemData)?.actionData as? String) ?: "") == "expand_collapse"
                        }?.let {
                            posMoreItems = it.index
                        }
                        if (posMoreItems >= 0) {
                            // Sent with only the index, so the fragment can refresh the button row
                            // in place.
                            moreItemsLiveData.postValue(Event(MoreItemsCardsData(posMoreItems)))
                        }
                    }
                }
            }
        }
    }

    override fun getDynamicCartLiveData(): MutableLiveData<OpenAddOnRecommendationModel> {
        return addOnRecommendation
    }

    /**
     * Reads the search rows the same way setSelectedTab does, and refreshes their recommendations
     * only when at least one menu item is among them.
     */
    override fun refreshMenu4() {
        val results =
            searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content
        if (results != null && hasMenuItems(results)) {
            recommendationHelper.refreshRecommendations("search", results as ArrayList<UniversalRvData?>, true)
        }
    }

    /**
     * Gives true for an id that is not in menuMap, or for an item whose linked dish list is null
     * or empty. An item that does have linked dishes gets the config's
     * shouldShowForOnLinkedDishes, and false when that config is missing.
     */
    fun hasLinkedDishes(menuItemId: String?): Boolean {
        val menuItemData = menuRepository.menuMap[menuItemId] as? ZMenuItem
        var showLinkedDishes = menuItemData?.linkedDishesInfo?.linkedDishItems.isNullOrEmpty()
        if (!showLinkedDishes) {
            val linkedDishConfig =
                menuRepository.menuInfo?.menuConfig?.linkedDishConfig
            showLinkedDishes = linkedDishConfig?.shouldShowForOnLinkedDishes == true
        }
        return showLinkedDishes
    }

    private lateinit var menuDelegate: MenuCartViewContract

    /**
     * Builds the search blank state on the IO dispatcher, so results go out with postValue. It
     * clears curatorModel.restaurantId first, as showMessageDialog does, and returns without
     * posting when there is no curator model.
     */
    override fun addBlankStateData() {
        viewModelScope.launch(Dispatchers.IO) {
            val curatorModel = menuRepository.curatorModel ?: return@launch
            curatorModel.restaurantId = null
            val modelList = ArrayList<UniversalRvData>()
            val horizontalRvDataList = ArrayList<UniversalRvData>()
            val pillTitles = ArrayList<String>()
            menuRepository
                .curatorModel
                ?.menuInfo?.menuSearchData
                ?.blankState
                ?.pillData
                ?.forEachIndexed { index: Int, menuPillData: PillData ->
                    pillTitles.add(menuPillData.title.orEmpty())

                    // One pill per blank-state entry, ranked from 1, so pills ["A", "B"] get ranks
                    // 1 and 2. Each title is limited to pillTextMaxLength characters, or 100 when
                    // that is unset.
                    horizontalRvDataList.add(
                        ZHorizontalListActionData(
                            titleData = TextData(
                                text = menuPillData.title,
                                color = ColorData("grey", "800"),
                                font = TextSizeData("regular", "400"),
                                prefixIcon = menuPillData.prefixIcon,
                                maxCharLimit = menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillTextMaxLength
                                    ?: 100
                            ),
                            rank = index + 1,
                            titleLayoutConfigData = LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini
                            )
                        ).apply { shouldAddRippleEffect = true }
                    )
                }
            if (!CommonExtensions.isNullOrEmpty(horizontalRvDataList)) {
                // The pills are only shown together with a blank-state title
                if (!menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.title?.text.isNullOrEmpty()) {
                    modelList.add(
                        TitleRvData(
                            titleData = menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.title,
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_base)
                        )
                    )
                    // Pill type 1 uses the scrollable layout
                    if (menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillType == 1)
                        // The span 2 layout is used only for pillType 1.
                        modelList.add(
                            HorizontalRvData(
                                horizontalListItems = horizontalRvDataList,
                                bgColor = ColorData("white", "500"),
                                span = 2
                            )
                        )
                    else
                        modelList.add(
                            HorizontalRvData(
                                horizontalListItems = horizontalRvDataList,
                                bgColor = ColorData("white", "500")
                            )
                        )
                }
            }
            // Sent on every call, even when no pills or title were shown, with pillType 0 when it
            // is unset.
            menuTracker?.trackListEvent(
                menuRepository.resId.toString(),
                menuRepository.menuTrackingSessionId ?: "",
                pillTitles,
                menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillType ?: 0
            )
            // The curated rows always follow the blank-state title and pills.
            modelList.addAll(cartHelper.curateItems(curatorModel))
            searchResultsLiveData.postValue(Event(modelList))
            // The blank-state flag goes up only when the cart quantity is valid; the results above
            // are posted in either case.
            if (!menuRepository.isInvalidCartQuantity())
                blankStateVisibleLiveData.postValue(true)
        }
    }

    /**
     * Null when the curator model or its social animation is missing.
     */
    fun fetchSocialOnBoardingAnimation() : SocialOnBoardingAnimation? {
        return menuRepository.curatorModel?.menuInfo?.socialOnBoardingAnimation
    }

    /**
     * Clears every rail config, so addToRecommendationMap starts counting added rails from zero.
     * It also clears the sticky header, so shouldExpandItem gives false until a new one is set.
     */
    override fun clearRecommendations() {
        recommendationHelper.recommendationConfigs.clear()
        recommendationHelper.stickyHeaderId = null
    }

    /**
     * The same LiveData as searchResultsLiveData, so cart listeners get the search rows.
     */
    override val cartLiveData: MutableLiveData<Event<List<UniversalRvData>>> get() {
        return searchResultsLiveData
    }

    /**
     * Two paths. When isFromItemClick is false, the item's entry is removed from the current
     * menu's section, and the whole section goes when the count reaches 0. On an item click, the
     * first add builds a new favourites section and later adds insert a single copy. Both paths
     * end with setItemAvailable for the selected tab.
     */
    override fun updateCartItemCount(count: Int, itemId: String, isFromItemClick: Boolean){

        if (!isFromItemClick) {
            expandAddOnsForMenu(menuRepository.menu?.id)
            // Lets a later click add this item's favourite entry again.
            expandedCategoryIds.remove(itemId)
            var index: Int? = null
            val selectedMenuId = menuRepository.menu?.id
            if (selectedMenuId != null) {
                val indexedHeader =
                    itemsLiveData.value
                        ?.withIndex()
                        ?.firstOrNull { (it.value as? MenuHeaderData)?.id == selectedMenuId }
                val itemIndex =
                    when {
                        // While the count stays above 0, only the item row under the current
                        // menu's header is targeted.
                        count > 0 -> {
                            indexOfMenuItem(selectedMenuId, itemId)
                        }

                        else -> {
                            // A count of 0 targets the header row itself, so that
                            // resolveScrollOffset measures the whole section.
                            index =
                                itemsLiveData.value?.indexOfFirst {
                                    (it as? MenuHeaderData)?.id == selectedMenuId
                                }
                            index
                        }
                    }
                val highlightId = (indexedHeader?.value as? MenuHeaderData)?.highlightId
                // Entries to remove: the section's size for a count of 0, 1 otherwise, and 0 when
                // no row was found.
                val itemsToRemove = resolveScrollOffset(count, itemIndex, highlightId)
                val menuData = findMenuItemById(itemId)
                // The header count is refreshed before rows are removed, while indexedHeader.index
                // still points at the header.
                updateMenuHeader(indexedHeader, itemId, false, menuData?.count ?: 0)

                // Index 0 is skipped as well as null, so that the itemIndex - 1 reads below stay
                // within bounds.
                if (itemIndex != null && itemIndex > 0) {
                    // True when the target row is the header itself, or the first item in its
                    // section; then there is no separator above it to take.
                    val headerRemoved =
                        itemsLiveData.value?.let { getItemAt(itemIndex, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isFirstItemInSection(
                                itemIndex,
                                itemsLiveData.value,
                            )
                    val isLastItem =
                        itemsLiveData.value?.let { getItemAt(itemIndex, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isLastItemInSection(
                                itemIndex,
                                itemsLiveData.value,
                            )
                    val menuItem =
                        menuRepository.menuInfo?.menus?.firstOrNull {
                            it.id.equals(selectedMenuId, true)
                        }
                    val itemCartTypeWithImage =
                        menuItem
                            ?.itemDisplayConfigData
                            ?.itemCardType
                            ?.equals("item_card_with_image_left", true)

                    // Image-left cards have no separator row of their own. Other cards bring one
                    // separator above them, so removal starts one row higher and takes two rows
                    // per entry.
                    val extraItemsToDelete = if (itemCartTypeWithImage == true) 0 else 1
                    var startIndex =
                        if (headerRemoved) itemIndex else itemIndex - extraItemsToDelete
                    // Plain cards with 1 entry and the item at 7: the start is 6 and 2 rows are
                    // deleted, the separator at 6 and the item at 7.
                    var deleteCount =
                        if (itemCartTypeWithImage == true) itemsToRemove else itemsToRemove * 2
                    // When the whole section goes, the header is at itemIndex and counts as both
                    // first and last. With the header at 5 and the next header at 9, rows 5 to 8
                    // are deleted.
                    if (headerRemoved && isLastItem) {
                        startIndex = itemIndex
                        deleteCount = itemsToRemove
                    }
                    // Each removal shifts the following rows up, so the same start index is
                    // removed deleteCount times.
                    repeat(deleteCount) {
                        itemsLiveData.value?.removeAt(startIndex)
                    }
                    // A separator left right under a header means the section is now empty, so
                    // both rows go. Its FAB entry is dropped and hasChanges is set.
                    if (itemsLiveData.value?.let { getItemAt(itemIndex, it) } is SnippetConfigSeparatorType &&
                        itemsLiveData.value?.let { getItemAt(itemIndex - 1, it) } is MenuHeaderData
                    ) {
                        itemsLiveData.value?.removeAt(itemIndex)
                        itemsLiveData.value?.removeAt(itemIndex - 1)
                        // The two extra rows are counted in the reported total.
                        postFavItemScroll(itemIndex - 1, itemsToRemove + 2, selectedMenuId)
                        removeFabListItem(highlightId)
                        hasChanges = true
                    } else {
                        // The event carries the start index and the number of rows removed.
                        postFavItemScroll(startIndex, deleteCount, selectedMenuId)
                    }
                }
            }
        } else {
            expandAddOnsForMenu(menuRepository.menu?.id)
            // A count of 0 from a click changes no rows; only the add-on block was expanded above.
            if (count != 0) {
                if (!expandedCategoryIds.contains(itemId)) {
                    expandedCategoryIds.add(itemId)
                    val selectedMenuId = menuRepository.menu?.id
                    val menuDataItem = findMenuItemById(itemId)
                    if (menuDataItem != null) {
                        // Past the first add, the item is pinned under an already present favourites header
                        val favoritesCheckedHeader =
                            if (count != 1) {
                                itemsLiveData.value?.firstOrNull {
                                    it is MenuHeaderData && it.isFavorite == true
                                }
                            } else {
                                null
                            }
                        // Also taken on the first add (count 1), so a new favourites section is
                        // built then, whether or not one is already shown.
                        if (favoritesCheckedHeader == null) {
                            // Title of the header that the new section goes in front of, so
                            // indexOfHeader below finds its position.
                            val menuItemTitle = menuRepository.buildItemTitle(selectedMenuId, itemsLiveData.value)
                            val favoritesSection = buildCuratorSection(count, selectedMenuId, menuItemTitle)
                            val insertIndex = indexOfHeader(menuItemTitle)
                            favoritesSection?.let { insertItemsAndScroll(insertIndex, it, menuItemTitle) }

                            // A whole section was inserted, so setItemAvailable below re-sends the
                            // FAB list with hasChanges true.
                            hasChanges = true
                            val headerIndexed =
                                itemsLiveData.value
                                    ?.withIndex()
                                    ?.firstOrNull { (it.value as? MenuHeaderData)?.isFavorite == true }

                            updateMenuHeader(headerIndexed, itemId, true, menuDataItem.count)
                        } else {
                            // The item is inserted only when no row for it is in the selected menu
                            // yet, matched without regard to case on menuId and id.
                            val existingItem =
                                if (selectedMenuId != null) {
                                    itemsLiveData.value?.firstOrNull {
                                        it is MenuItemData &&
                                            it.menuId.equals(selectedMenuId, true) &&
                                            it.id.equals(itemId, true)
                                    }
                                } else {
                                    null
                                }
                            if (existingItem == null) {
                                // Build the favourite copy of the item from the curator's menu data
                                val favoritesItem = run {
                                    var builtItem: MenuItemData? = null
                                    val curator = (menuRepository.curatorModel)
                                    if (curator != null) {
                                        // The copy is built from the menu data only when the item
                                        // is in menuMap and cartHelper is a
                                        // MenuCartSnippetBuilder; otherwise the fallback below
                                        // converts the existing row.
                                        menuRepository.menuMap[itemId]?.let { zMenuItem ->
                                            val isItemAvailable =
                                                MenuCartSnippetBuilder.getDisabledStateInfo(
                                                    zMenuItem,
                                                    curator.menuInfo.menus,
                                                    curator.menuInfo.menuTabs,
                                                ).first

                                            val menuItemTitle = menuRepository.buildItemTitle(selectedMenuId, itemsLiveData.value)
                                            val items = itemsLiveData.value
                                            val menuStartIndex = MenuCartUIHelper.getMenuHeaderIndex(selectedMenuId ?: "", items)
                                            // The section runs from the selected menu's header up
                                            // to the header with the title, or to the end of the
                                            // list when that header is absent.
                                            val nextMenuStartIndex = MenuCartUIHelper.getMenuHeaderIndex(menuItemTitle ?: "", items)

                                            // Find if the current menu's section has any item with an image
                                            val hasAnyItemWithImageInSameMenuHeader =
                                                if (menuStartIndex != -1 && items != null) {
                                                    items.subList(
                                                        menuStartIndex,
                                                        if (nextMenuStartIndex == -1) items.size else nextMenuStartIndex,
                                                    ).any {
                                                        it is MenuItemWithImageLeftData && !it.imageUrl.isNullOrEmpty()
                                                    }
                                                } else {
                                                    false
                                                }
                                            val menuObj = curator.menuInfo?.menus?.firstOrNull { it.id.equals(selectedMenuId, true)}
                                            builtItem = (cartHelper as? MenuCartSnippetBuilder)?.buildMenuItemData(
                                                curatorModel = curator,
                                                item = zMenuItem,
                                                dishCategoryRank = zMenuItem.dishCategoryRank,
                                                menuName = menuObj?.name.orEmpty(),
                                                menuId = menuObj?.id,
                                                categoryTitle = menuDataItem.name,
                                                categoryId = menuDataItem.id,
                                                isDisabledState = isItemAvailable,
                                                disabledTitle = menuObj?.disabledStepperText?.text,
                                                categoryFavorite = menuObj?.isFavorite == true,
                                                sourceForDishModification = "menu",
                                                layoutTemplateId = menuObj?.itemDisplayConfigData?.itemCardType,
                                                hasAnyItemWithImage = hasAnyItemWithImageInSameMenuHeader,
                                            )
                                            // Each built copy is marked as a favourite and
                                            // bookmarked, and is moved under the selected menu id.
                                            builtItem?.apply {
                                                hasAnyItemWithImage = hasAnyItemWithImageInSameMenuHeader || curator.isMultiRestaurant
                                                categoryFavorite = true
                                                bookmarkButtonToggleState = ToggleState.STATE_MARKED
                                                menuId = selectedMenuId ?: menuDataItem.menuId
                                                // In a section with no images, an image-left copy
                                                // loses its image URL and gets no placeholder, so it
                                                // matches its neighbours. In a section with images,
                                                // it gets the menu's placeholder URL.
                                                imageUrl = if(!hasAnyItemWithImageInSameMenuHeader && this is MenuItemWithImageLeftData) "" else imageUrl
                                                if(this is MenuItemWithImageLeftData){
                                                    imagePlaceHolderUrl = if (hasAnyItemWithImageInSameMenuHeader) curator.menuInfo?.menuConfig?.imagePlaceHolderUrl else null
                                                }
                                                if (this is MenuItemWithImageLeftData) {
                                                    displaySubtitleData = MenuCartUIHelper.getLikedDishSubtitle(curator.menuConfig?.itemDisplaySubtitleConfigData)
                                                }
                                            }
                                        }
                                    }
                                    builtItem
                                } ?: run {
                                    // Fallback: copy the existing item when it could not be built
                                    (ZUtilKT.convertTo(MenuItemData::class.java, menuDataItem) as? MenuItemData)?.apply {
                                        categoryFavorite = true
                                        bookmarkButtonToggleState = ToggleState.STATE_MARKED
                                        menuId = selectedMenuId ?: menuDataItem.menuId
                                    }
                                }

                                val headerIndexed =
                                    itemsLiveData.value?.withIndex()?.firstOrNull {
                                        (it.value as? MenuHeaderData)?.isFavorite == true
                                    }

                                // New entries go just above the first thick separator below the
                                // favourites header; the result is null when that header is
                                // collapsed or has no such separator, and then nothing is
                                // inserted.
                                val dashedSeparatorIndex = findSeparatorAfter(headerIndexed)

                                val listMenuItem =
                                    when {
                                        // An image-left card goes in alone; other cards go in with
                                        // a dashed separator above them, matching the
                                        // two-rows-per-entry removal on the other path.
                                        favoritesItem is MenuItemWithImageLeftData -> {
                                            listOf(
                                                favoritesItem,
                                            )
                                        }

                                        favoritesItem != null -> {
                                            listOf(
                                                MenuCartUIHelper.createDashedSeparator(),
                                                favoritesItem,
                                            )
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                listMenuItem?.let { insertItemsAndScroll(dashedSeparatorIndex, it, selectedMenuId) }
                                // Only one entry was added, so the FAB list is re-sent with
                                // hasChanges false.
                                hasChanges = false

                                updateMenuHeader(headerIndexed, itemId, true, menuDataItem.count)
                            }
                        }
                    }
                }
            }
        }
        // setItemAvailable returns at once unless the selected tab is this one.
        getSelectedTabName()?.let { setItemAvailable(it, hasChanges) }
    }

    /**
     * Inserts at index only when it is non-null and not -1, and sends the event after the rows are
     * in. The event's first flag is true, while postFavItemScroll sends false for removals.
     */
    fun insertItemsAndScroll(
        index: Int?,
        items: List<UniversalRvData>,
        selectedCartSubtitle: String?,
    ) {
        if (index != null && index > -1) {
            (itemsLiveData.value as ArrayList<UniversalRvData>).addAll(index, items)
            favItemScrollEvent.value =
                Event(
                    FavItemScrollData(true, index, items, true, 0, selectedCartSubtitle),
                )
        }
    }

    /**
     * Acts only for this tab. It re-sends the FAB copy through applyFilters with the caller's
     * flag, then posts any stored coupon highlight id again.
     */
    override fun setItemAvailable(selectedMenuTabId: String, isMenuSessionActive: Boolean) {
        if (selectedMenuTabId != menuTabId) return
        fabListItems?.let {
            applyFilters(menuTabId, it, isMenuSessionActive)
        }
        highlightId?.let { (getTitleLiveData() as? MutableLiveData<String>)?.postValue(it) }
    }

    /**
     * Gives true with a legacy session. Without one, it signals errorEvent, asks the repository to
     * refresh its data, and gives false.
     */
    override fun isCheckoutEnabled(): Boolean {
        return if (SpannableTextUtils.isLegacySessionActive()) {
            true
        } else {
            errorEvent.value = null
            refreshData()
            false
        }
    }

    // A header is expanded unless a collapsed category header follows it before the next header
    fun isHeaderExpanded(header: MenuHeaderData, headerIndex: Int): Boolean =
        if (header is MenuExpandableHeaderData) {
            header.expanded
        } else {
            // With the header at 3, a collapsed category header at 5 gives false, but only if the
            // next header does not come first. A null list counts as expanded.
            itemsLiveData.value?.let { items ->
                for (data in items.drop(headerIndex + 1)) {
                    if (data is MenuExpandableCategoryHeaderData && !data.expanded) {
                        return false
                    }
                    if (data is MenuHeaderData) break
                }
                true
            } ?: true
        }

    /**
     * A cast of the delegate's menu LiveData; scrollEvents posts the header highlight id of each
     * new menu emitted on it.
     */
    @Suppress("UNCHECKED_CAST")
    override val menuLiveData: MutableLiveData<ZMenu> get() = menuTabDelegate.menuLiveData as MutableLiveData<ZMenu>

    /**
     * Stops early for a null item, a minimum-order error, the explore flow or a disabled stepper.
     * Otherwise it updates recommendation state and then takes one of three routes: a direct add
     * to the cart, the customisation flow with the last used customisation, or the delegate's
     * addMenuItemToCart.
     */
    override fun addItem(
        item: MenuItemData?,
        it: OrderItem?,
        carouselPosition: Int,
        source: String?
    ) {
        item ?: return
        val menuRepository = this.menuRepository
        // Written before any check, so the stepper state is sent even when the add stops below.
        stepperStateLiveData.value = Triple(true, carouselPosition, true)
        // The item's totalWeight, or 0.0 when its id is not in menuMap, is what getMinOrderError
        // checks.
        val min_order = ((menuRepository.menuMap[item.id])?.totalWeight ?: 0.0)
        // A non-null error is handed to onFilterKeySelected and the add stops there.
        MenuCartUIHelper.getMinOrderError(menuRepository, min_order)?.also {
            onFilterKeySelected(it)
            return
        }

        // In the explore flow, the repository's error dialog is posted in place of any add, when
        // the alert LiveData is mutable.
        if (DineUtils.isExploreFlow(menuRepository.initModel)) {
            (getAlertActionLiveData() as? MutableLiveData<AlertActionData>)
                ?.postValue(menuRepository.menuInfo?.exploreMenuFlowErrorDialog)
        } else {
            if (item.stepperEnabled) {
                // Marks the add-on tracking as ADDING before the item changes.
                menuRepository.setRecommendCartAddOnTrackHelper(RecommendCartAddOnTrackHelper.ADDING)
                // Rows match on menuName and id. With no match, the result is -1 and that -1 is
                // kept; carouselPosition is used only when the list itself is null, and
                // addToRecommendationMap skips -1.
                val oldPosition = itemsLiveData.value?.indexOfFirst { row->
                    (row as? MenuItemData)?.menuName == item.menuName && (row as? MenuItemData)?.id == item.id
                }
                val actualPosition = oldPosition ?: carouselPosition
                // The carousel position is passed as the tracked position; DINEOUT orders skip
                // this view event.
                if (item.isRecommendedItem && OrderType.DINEOUT != menuRepository.initModel.orderType) {
                    trackItemView(item, carouselPosition, true)
                }
                // Rails are enabled only when isHeroRailItem is false, categoryFavorite is not
                // true and porItem is not true.
                recommendationHelper.enabled = item.isHeroRailItem == false &&
                        item.categoryFavorite != true &&
                        item.porItem != true
                addToRecommendationMap(item, actualPosition)
                val itemId = item.id
                // Customisable items with linked dishes, groups or a forced sheet go through customisation
                val opensCustomisation = item.customizable && (item.hasLinkedDishesPresent ||
                        MenuCartHelper.hasGroups(
                            menuRepository.getMenuItem(itemId, item.isHeroRailItem, item.outOfStock, item.positionInRail)
                        ) ||
                        menuRepository.getMenuItem(itemId, item.isHeroRailItem, item.outOfStock, item.positionInRail)?.forceOpenCustomizationBottomSheet == true)
                // The direct add is taken when no customisation opens and the order is not
                // DINEOUT, or the item is already in the cart.
                if (!opensCustomisation &&
                    (OrderType.DINEOUT != menuRepository.initModel.orderType || menuRepository.selectedItems.containsKey(itemId))
                ) {
                    // Read before addMenuItemToCart, so it reflects the cart as it was before this
                    // add.
                    val isFirstItem = !menuRepository.isCartInitiated
                    menuTracker?.let { tracker ->
                        val resId = menuRepository.resId
                        val resName = menuRepository.restaurant?.name
                        val trackingData = menuRepository.initModel.trackingData
                        val orderType = menuRepository.initModel.orderType
                        val currencyCode = menuRepository.currencyCode
                        val groupItems = ArrayList<String>()
                        // Fills groupItems with the customisation list of the item's default
                        // version for the tracker.
                        MenuTrackingImpl.populateCustomisationList(MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, itemId)?.groups, groupItems)
                        menuRepository.restaurant?.cft
                        val hasProOffer = menuRepository.proOfferData != null
                        tracker.trackItemCustomised(
                            resId,
                            resName,
                            item,
                            trackingData,
                            isFirstItem,
                            orderType,
                            currencyCode,
                            groupItems,
                            hasProOffer,
                            item.sourceForDishModification,
                            menuRepository.initModel.headerParams?.get("source"),
                            menuRepository.selectedFilters
                        )
                    }
                    menuRepository.addMenuItemToCart(itemId, item.sourceForDishModification, item.menuName)
                    // The cart count and subtotal are read after the add call.
                    CleverTapTracker.sendMenuItemAdded(
                        item.desc,
                        item.name,
                        itemId,
                        (!TextUtils.isEmpty(item.imageUrl)).toString(),
                        MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(menuRepository).toString(),
                        MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, itemId)?.isVeg.toString(),
                        (MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, itemId)?.let { MenuCartHelper.hasGroups(it) } == true).toString(),
                        item.menuName,
                        MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(menuRepository).toString()
                    )
                    // DINEOUT adds also send a package event with a quantity of 1.
                    if (menuRepository.initModel.orderType == OrderType.DINEOUT) {
                        menuTracker?.trackPackageAddedToCart(
                            item.price,
                            menuRepository.resId,
                            1,
                            menuRepository.initModel.source,
                            item.id,
                            menuRepository.isProMember
                        )
                    }
                    // Plain items added from the menu open their add-on recommendations
                    if (!item.customizable && (source == "menu" || source == "menu_por_card")) {
                        // Uses the order item's nameSlug, or "" when there is none. Nothing is
                        // posted when no recommendation ids come back.
                        val itemIds = menuRepository.getAddOnRecommendations(item.id, it?.nameSlug ?: "", item.customizable)
                        if (itemIds != null && !ListUtils.isNullOrEmpty(itemIds)) {
                            val headerTitle = menuRepository.getAddOnRecommendationTitle(item.id, it?.nameSlug ?: "", item.customizable)
                            val model = OpenAddOnRecommendationModel()
                            model.headerTitle = headerTitle
                            val recommendations = ArrayList<RecommendationData>()
                            for (recommendedItemId in itemIds) {
                                val data = RecommendationData()
                                data.itemId = recommendedItemId
                                recommendations.add(data)
                            }
                            model.items = recommendations
                            // The sheet's single footer button uses the "no_item_added" key and
                            // the configured default footer button.
                            val flatItemFooterDefaultButton = menuRepository.getRecommendCategoryAhItems()
                                ?.addOnRecommendations?.flatItemFooterDefaultButton
                            model.bottomButtonDataList = listOf(BottomButtonData("no_item_added", flatItemFooterDefaultButton))
                            model.parentItemId = item.id
                            // Read through getDynamicCartLiveData, which returns this same object.
                            addOnRecommendation.value = model
                        }
                    }
                } else if (MenuCartRepo.MenuCartDefaults.getLastUsedCustomisationInSelectedCart(menuRepository, itemId) != null &&
                    !ListUtils.isNullOrEmpty(menuRepository.menuInfo?.modifierGroups)
                ) {
                    // Nothing is posted when the delegate's flow LiveData is not mutable.
                    val customizationFlow = getCustomizationFlow() as? MutableLiveData<Event<CustomizationHelperData>>
                    if (customizationFlow != null) {
                        // Opens customisation with the add action type and entryByStepper true,
                        // and passes the item's add-on recommendations and title along with it.
                        customizationFlow.value = Event(
                            CustomizationHelperData(
                                itemId = itemId,
                                categoryId = item.categoryId,
                                menuName = item.menuName,
                                categoryName = item.categoryName,
                                boxDetails = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, itemId)?.boxDetails,
                                positionInRail = item.positionInRail,
                                trackingDishType = item.trackingDishType,
                                rank = item.rank,
                                customisationBottomSheetColorConfig = menuRepository.menuColorConfig?.customisationBottomSheetColorConfig,
                                menuTabId = menuTabId,
                                isRecommendedItem = item.isRecommendedItem,
                                recommendedParentItemId = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                                menuId = item.menuId,
                                customisationConfig = menuRepository.menuInfo?.customisationConfig,
                                customisationPageOpenActionType = CustomisationPageOpenActionType.ADD_ITEM,
                                source = item.sourceForDishModification,
                                addOnRecommendations = menuRepository.getAddOnRecommendations(
                                    itemId,
                                    it?.nameSlug ?: "",
                                    item.customizable
                                ),
                                addOnRecommendationTitle = menuRepository.getAddOnRecommendationTitle(
                                    itemId,
                                    it?.nameSlug ?: "",
                                    item.customizable
                                ),
                                entryByStepper = true
                            )
                        )
                    }
                } else {
                    // The carousel position is taken from the item when it is a
                    // MenuItemDataWithCarousel, and is 0 otherwise.
                    menuTabDelegate.addMenuItemToCart(item, it, item.sourceForDishModification, false, (item as? MenuItemDataWithCarousel)?.carouselCurrentPosition ?: 0, menuTabId, false)
                }
                // For DINEOUT, the dine add is tracked after whichever of the three routes ran.
                if (OrderType.DINEOUT == menuRepository.initModel.orderType) {
                    menuTracker?.let { tracker ->
                        val orderId = menuRepository.menuInfo?.dineRunningOrderData?.orderId
                        val resId = menuRepository.resId
                        val menuItemForWhichItIsRecommended =
                            (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
                        val rank = item.rank
                        val positionInRail = item.positionInRail
                        menuRepository.initModel.source
                        menuRepository.isProMember
                        tracker.trackDineItemAdded(
                            orderId,
                            resId,
                            menuTabId,
                            itemId,
                            item.categoryId,
                            item.menuId,
                            item.isRecommendedItem,
                            menuItemForWhichItIsRecommended,
                            rank,
                            positionInRail
                        )
                    }
                }
            } else {
                (infoMessageEvent as? MutableLiveData<Event<String>>)?.value =
                    Event(item.disablePopupMessage ?: menuRepository.restaurant?.openTimingString ?: ResourceHelper.getString(
                        R.string.order_not_accepting_orders))
            }
        }
    }

    /*Fab interactors*/
    override fun showFabSheet(
        fabListData: MenuFab.FabListData,
        menuTabId: String,
    ) {
        // A "sub_category" item, compared without regard to case, is handled by every tab; any
        // other type is handled only by the tab whose id matches.
        if (menuTabId != this@MenuTabFragmentViewModelImpl.menuTabId && !fabListData.fabListItemType.equals(
                "sub_category",
                ignoreCase = true,
            )
        ) {
            // This is not the current active tab.
            // By default, it should call the respective tab only.
            return
        } else if (fabListData.fabListItemType.equals(
                "sub_category",
                ignoreCase = true,
            )
        ) {
            // Looks up the menu by the item's categoryId and then the category by its
            // subCategoryId, both compared without regard to case.
            val menu = menuRepository.menuInfo?.menus?.find { it.id.equals(fabListData.categoryId, ignoreCase = true) }
            val categoryMoved = menu?.categories?.find { it.id.equals(fabListData.subCategoryId, ignoreCase = true) }
            if (categoryMoved != null) {
                // a sub category is found corresponding to the id, that was passed in the bottom sheet click
                val expandMenuId = fabListData.menuId
                val expandCatId = fabListData.subCategoryId
                val holderIndex =
                    itemsLiveData.value?.indexOfFirst { (it as? MenuHeaderData)?.highlightId == expandMenuId }
                val headerData = itemsLiveData.value?.getOrNull(holderIndex ?: -1) as? MenuHeaderData

                // When the header row is missing or already expanded, the category is only
                // selected, and scrollEvents takes it from there. A collapsed header is expanded
                // first, with the category attached to the event.
                if (holderIndex == null || holderIndex == -1 || headerData == null || isHeaderExpanded(headerData, holderIndex)) {
                    selectCategory(categoryMoved)
                } else {
                    // The category travels in the collapsible event so the fragment can reach it
                    // once the rows are in.
                    expandOrCollapseMenuHeader(
                        id = headerData.id,
                        expand = true,
                        holderPosition = holderIndex,
                        category = categoryMoved,
                    )
                    highlightedMenuId = expandMenuId
                }
            } else {
                // A sub category with the provided ids is not found
                scrollToMenuHeader(fabListData.menuId)
            }
        } else {
            // A sub category is not requested. Can directly call menu id.
            scrollToMenuHeader(fabListData.menuId)
        }
        // The rank is the FAB entry's position plus 1: an entry at index 2 is tracked as "3", a
        // missing entry as "0", and null FAB data as "1".
        menuTracker?.trackTipSelected(
            restaurantId = menuRepository.resId.toString(),
            categoryId = fabListData.subTitle,
            categoryName = fabListData.title,
            isHighlighted = menuRepository.initModel.isHighlighted,
            session = menuRepository.cartId,
            categoryType = fabListData.fabListItemType ?: "category",
            categoryRank = (
                (
                    getFabDataLiveData().value?.items?.indexOfFirst {
                        it.menuId.equals(
                            fabListData.menuId,
                            ignoreCase = true,
                        )
                    } ?: 0
                ) + 1
            ).toString(),
        )
    }

    /**
     * Drops the first FAB entry whose menuId equals the input, with a case-sensitive compare.
     * Nothing happens when there is no match or the list is null.
     */
    fun removeFabListItem(menuIdInput: String?) {
        val index = fabListItems?.indexOfFirst { it.menuId == menuIdInput }.takeIf { it != -1 }
        if (index != null) {
            fabListItems?.removeAt(index)
        }
    }

    /**
     * The second argument is a row count for removals, and it is sent in the data's
     * parentAdapterPosition slot.
     */
    fun postFavItemScroll(
        position: Int,
        parentAdapterPosition: Int,
        itemId: String,
    ) {
        // The first flag, false, and the null item list tell the fragment that rows were removed;
        // insertItemsAndScroll sends true together with the inserted rows.
        favItemScrollEvent.value =
            Event(
                FavItemScrollData(
                    false,
                    position,
                    null,
                    true,
                    parentAdapterPosition,
                    itemId,
                ),
            )
    }

    /*MoreItemsCards interaction*/
    override fun onRawEvent(data: Any?) {
        // Any other data is ignored.
        if (data is String && data == "expand_collapse") {
            // Implies more button is clicked
            val moreItemsAt =
                itemsLiveData.value?.indexOfFirst {
                    if (it is ZButtonItemRendererData) {
                        it.zButtonItemData?.clickAction?.actionData == "expand_collapse"
                    } else {
                        false
                    }
                } ?: -1
            if (moreItemsAt >= 0) {
                menuRepository.curatorModel?.let {
                    // The card count plus one for the button row itself.
                    val cardsCount = cartHelper.getMoreItemsCardsCount(it) + 1
                    // When the cards would start before row 0, nothing changes.
                    val cardsStart = moreItemsAt - cardsCount + 1
                    if (cardsStart >= 0) {
                        // The loop runs cardsCount times and always removes at cardsStart, so
                        // the cardsCount entries that start there, ending with the button, are
                        // dropped. For example, with the button at 10 and a card count of 2,
                        // cardsCount is 3, cardsStart is 8, and entries 8 to 10 are removed before
                        // the snippets go in at 8.
                        for (i in cardsCount downTo 1) {
                            (itemsLiveData.value as ArrayList<UniversalRvData>).removeAt(cardsStart)
                        }
                        // The snippets replace the cards and the button in one block.
                        val snippets = cartHelper.getSnippetList(it)
                        (itemsLiveData.value as ArrayList<UniversalRvData>).addAll(cardsStart, snippets)
                        // Carries the card count too, so the fragment knows how many adapter rows
                        // to drop before inserting.
                        moreItemsLiveData.postValue(Event(MoreItemsCardsData(cardsStart, snippets, cardsCount)))
                    }
                }
            }
        }
    }

    /**
     * Works only on search rows held as an ArrayList, and only while the linked dish is not in the
     * cart, that is, while its count is 0.
     */
    override fun showLinkedDish(model: AddedLinkedDishInfoModel) {
        val linkedItemsList = searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content
        if (linkedItemsList !is ArrayList || menuRepository.getTotalItemCountInCart(model.addedLinkedDishId, menuRepository.selectedItems) != 0) {
            return
        }
        // The scroll LiveData is reached through a weak reference to this view model; it resolves
        // to recommendedItemScroll.
        val reference = WeakReference<MenuFragmentContract>(this)
        val addedLinkedDishId = model.addedLinkedDishId
        // Position of the recommendation rail whose first card is the linked dish added for this item
        val index =
            linkedItemsList.indexOfFirst { data ->
                val listData = data as? HorizontalListData
                if (data is HorizontalRvData && listData != null && getItemAt(0, listData.horizontalListItems) is MenuRecommendedItemData) {
                    val recommendedItem = data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData
                    if (recommendedItem?.id.equals(addedLinkedDishId, ignoreCase = true)) {
                        val addedItem = data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData
                        addedItem?.itemAddedFor.equals("linked_dish", ignoreCase = true)
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        if (index != -1) {
            // Both removals use index - 1, so the row above the rail goes and then the rail
            // itself: with the rail at 6, rows 5 and 6 are removed.
            linkedItemsList.removeAt(index - 1)
            linkedItemsList.removeAt(index - 1)
            // Held at 0 or above, so a rail at index 1 anchors the scroll at 0.
            val addedItemHolderPosition = if (index - 2 < 0) 0 else index - 2
            try {
                val recommendedScrollLiveData = reference.get()?.getRecommendedScrollLiveData()
                if (recommendedScrollLiveData != null) {
                    // The two rows after the anchor (subList excludes its end). A list too short
                    // for them throws, and the catch below logs it instead of posting.
                    val threeItems =
                        linkedItemsList.subList(
                            addedItemHolderPosition + 1,
                            addedItemHolderPosition + 3,
                        )

                    recommendedScrollLiveData.value =
                        Event(
                            RecommendedItemScrollData(
                                false,
                                addedItemHolderPosition,
                                threeItems,
                                false,
                            ),
                        )
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * A non-empty scrollToSection from initModel wins over the menu's autoScrollToSection.
     */
    fun scrollToSectionIfNeeded() {
        val section = menuRepository.initModel.scrollToSection?.takeIf { it.isNotEmpty() } ?: menuRepository.menuInfo?.autoScrollToSection
        when {
            section != null -> {
                when (section) {
                    is AutoScrollToSection -> {
                        // The cart is cleared before an AutoScrollToSection target is posted; a
                        // String target only goes to scrollEvents.
                        menuRepository.clearCart()
                        autoScrollLiveData.postValue(section)
                    }
                    is String -> scrollEvents.postValue(Event(section))
                }
            }
        }
    }

    /**
     * A header that is not in the list has its id posted for the fragment to resolve. A collapsed
     * header is expanded. An expanded header is expanded again when an add-ons row comes before
     * the next header.
     */
    fun scrollToMenuHeader(menuHeaderId: String) {
        var holderIndex =
            itemsLiveData.value?.indexOfFirst {
                it is MenuHeaderData && it.highlightId == menuHeaderId
            } ?: -1
        // A missing header gives -1, getOrNull(-1) gives null, and the first branch posts the id.
        val headerData = itemsLiveData.value?.getOrNull(holderIndex) as? MenuHeaderData?

        if (holderIndex == null || holderIndex == -1 || headerData == null) {
            scrollEvents.value = Event(menuHeaderId)
        } else if (!isHeaderExpanded(headerData, holderIndex)) {
            // The target is remembered so the fragment can scroll to it once the section opens.
            expandOrCollapseMenuHeader(id = headerData.id, expand = true, holderPosition = holderIndex, category = null)
            highlightedMenuId = menuHeaderId
        } else {
            // Both searches start just after the header and give offsets from that point, or -1.
            val indexOfNextMenuHeader =
                itemsLiveData.value
                    ?.drop(holderIndex + 1)
                    ?.indexOfFirst {
                        it is MenuHeaderData
                    } ?: -1
            val indexOfNextItemData =
                itemsLiveData.value
                    ?.drop(holderIndex + 1)
                    ?.indexOfFirst {
                        it is AddOnsCollapsibleData
                    } ?: -1
            // An add-ons row at offset 2 with the next header at 5 takes the expand call. With no
            // add-ons row, -1 is never greater than the other offset, so the header is expanded
            // again. An add-ons row at 7 past a header at 5 posts the id instead.
            if (indexOfNextItemData <= indexOfNextMenuHeader) {
                expandOrCollapseMenuHeader(id = headerData.id, expand = true, holderPosition = holderIndex, category = null)
                highlightedMenuId = menuHeaderId
            } else {
                scrollEvents.value = Event(menuHeaderId)
            }
        }
    }

    /**
     * The pair goes out as an Event, so each update is handled once.
     */
    override fun onScrollStateUpdated(pair: Pair<Int, Boolean>) {
        pairLiveData.value = Event(pair)
    }

    /**
     * Gives true only when a sticky header is set and data.expand is true, and either data is that
     * header or one of its expandable headers with that id is already expanded.
     */
    fun shouldExpandItem(data: MenuCollapsibleItemData): Boolean =
        !recommendationHelper.stickyHeaderId.isNullOrBlank() &&
            data.expand &&
            (
                data.id == recommendationHelper.stickyHeaderId ||
                    data.items.filterIsInstance<BaseExpandableHeaderData>().any { it.expanded && it.id == recommendationHelper.stickyHeaderId }
            )

    override fun expandOrCollapseMenuCategoryHeader(
        categoryId: String?,
        menuId: String?,
        expand: Boolean,
        holderPosition: Int,
    ) {
        // A null category or menu id is ignored, and so is a missing curator model.
        if (categoryId == null || menuId == null) return
        menuRepository.curatorModel?.let { curator ->
            cartHelper.getCategorySection(
                curator,
                categoryId,
                menuId,
                expand,
                getSelectedTabName(),
            ).let {
                // Posted through onCollapsibleToggled with the clicked holder position; the
                // section is built for the selected tab's name.
                onCollapsibleToggled(
                    MenuCollapsibleItemData(
                        categoryId,
                        it.second,
                        it.first,
                        expand,
                        holderPosition,
                    ),
                )
                // The category id is tracked with its menu; expandOrCollapseMenuHeader tracks a
                // null category.
                trackMenuSelected(expand, menuId, categoryId)
            }
        }
    }

    override fun expandOrCollapseMenuHeader(
        id: String?,
        expand: Boolean,
        holderPosition: Int,
        category: ZMenuCategory?,
    ) {
        id ?: return
        menuRepository.curatorModel?.let {
            // Unlike the category version, this passes menuTabId as the tab and a false last flag.
            // A null curator or a null section posts nothing.
            cartHelper.getMenuHeaderSection(
                it,
                id,
                expand,
                menuTabId,
                false,
            )
        }?.let {
            // Posts directly to collapsibleItemLiveData, with any category from showFabSheet
            // attached.
            collapsibleItemLiveData.value =
                Event(
                    MenuCollapsibleItemData(
                        id,
                        it.second,
                        it.first,
                        expand,
                        holderPosition,
                        category,
                    ),
                )
            trackMenuSelected(expand, id, null)
        }
    }

    /**
     * The clear-cart signal is sent only while the repository has items, and only when the
     * delegate's LiveData is a SingleEventLiveData.
     */
    fun clearDbValue() {
        if (menuRepository.hasItems()) {
            (clearCartEvent as? SingleEventLiveData<Void>)?.value = null
        }
    }

    /**
     * An empty query dismisses the dialog and does nothing else. Any other query is searched, its
     * rows are posted, and the search is tracked at most once per throttle interval.
     */
    override fun showMessageDialog(query: String, source: String) {
        val curatorModel = menuRepository.curatorModel ?: return
        // Cleared before the search, as addBlankStateData also does.
        curatorModel.restaurantId = null

        if (query.isNotEmpty()) {
            // The second value is the result rows; the first value feeds buildPillsJson for
            // tracking.
            val pair = cartHelper.getSearchResult(menuRepository.menuMap,
                menuRepository.menuTabItemMap, curatorModel, query)

            // Recommendation refresh and rail animation apply only while the cart quantity is
            // valid.
            if (!menuRepository.isInvalidCartQuantity()) {
                if (hasMenuItems(pair.second)) {
                    recommendationHelper.refreshRecommendations(
                        "search",
                        pair.second as ArrayList<UniversalRvData?>,
                        true
                    )
                }
                // Each card in a rail whose first card is a recommended item is marked to animate.
                pair.second.filter {
                    it is HorizontalRvData && getItemAt(0, it.horizontalListItems) is MenuRecommendedItemData
                }.forEach { horizontalData ->
                    (horizontalData as? HorizontalRvData)?.horizontalListItems?.forEach {
                        (it as? MenuRecommendedItemData)?.isAnimated = true
                    }
                }
            }

            var bannerData: V2ImageTextSnippetDataType29? = null
            for (rvData in pair.second) {
                if (rvData is V2ImageTextSnippetDataType29) {
                    bannerData = rvData
                    break
                }
            }
            // A banner tap is tracked when the results hold a V2ImageTextSnippetDataType29 row.
            if (bannerData != null && menuTracker != null) {
                menuTracker?.trackBannerTap(
                    menuRepository.resId,
                    menuRepository.menuTrackingSessionId ?: "",
                    query
                )
            }
            // The results are posted before the throttle check, so the list updates on every query
            // even when tracking is skipped.
            searchResultsLiveData.value = Event(pair.second)
            // The typed search is tracked at most once per throttle interval
            val lastTrackedAt = debouncer.lastClickTimes["MenuSearchTyped"]
            // If delayMs were 500 and the last event was tracked at 1000 ms, a query at 1400 ms is
            // not tracked, while one at 1600 ms is tracked and becomes the new last time.
            if (lastTrackedAt != null && System.currentTimeMillis() <= lastTrackedAt + debouncer.delayMs) {
                return
            }
            // DINEOUT orders use the dining action name.
            val searchActionName = if(menuRepository.initModel?.orderType == OrderType.DINEOUT)
                "DiningMenuSearchTyped" else "MenuSearchTyped"
            menuTracker?.trackCartLoaded(menuRepository.resId,
                query, MenuCartHelper.buildSearchTrackingJson(pair.second),
                MenuCartHelper.joinFilterCodes(curatorModel.menuFilter?.filterDTOs),
                MenuCartHelper.selectedItemIdsJson(menuRepository.selectedItems),
                menuRepository.getResName(),
                searchActionName,
                menuRepository.getResName()?.let {
                    findTabByName(it)?.name
                } ?: "",
                MenuCartHelper.buildPillsJson(pair.first),
                source
            )
            debouncer.lastClickTimes["MenuSearchTyped"] = System.currentTimeMillis()
        } else {
            dismissDialog()
        }
    }

    fun trackMenuSelected(isSelected: Boolean, menuId: String?, categoryId: String?) {
        // A menu id that is not found gives -1, getOrNull(-1) gives null, and nothing is tracked.
        val menuIndex = menuRepository.menuInfo?.menus?.indexOfFirst { it?.id == menuId } ?: return
        val menu = menuRepository.menuInfo?.menus?.getOrNull(menuIndex) ?: return
        // Find the category if a non-blank ID is provided
        val category = if (!categoryId.isNullOrBlank()) {
            menu.categories?.find { it?.id == categoryId }
        } else null

        // Sends the menu's index, name and item count, and the category's name and count when a
        // non-blank category id matched.
        menuTracker?.trackItemAdded(
            menuRepository.resId, isSelected, menuId, menu.name, menu.itemCount,
            menuIndex, categoryId, category?.name, category?.itemCount
        )
    }

    fun trackItemView(recommendedItemData: MenuItemData, position: Int, isVisible: Boolean) {

        val parentItem = (recommendedItemData as? BaseMenuRecommendedItemData)?.parentMenuItemData
        // The parent's menu depth is sent serialized when the parent has a menuId, and ""
        // otherwise.
        val parentItemId = if (parentItem?.menuId != null) {
            ZomatoNetworkHelper.serialize(menuRepository.getMenuItemDepth(parentItem.id, parentItem.menuId!!))
        } else {
            ""
        }
        // Falls back to ForCardType.FOR_TYPE_V1 for items that are not recommended rows.
        val forCardType = (recommendedItemData as? BaseMenuRecommendedItemData)?.forCardType

        // An id missing from menuMap is tracked as veg and as having a non-zero quantity.
        menuTracker?.trackItemView(
            menuRepository.resId.toString(),
            recommendedItemData.id,
            parentItem?.id ?: "",
            position.toString(),
            recommendedItemData.price.toString(),
            recommendedItemData.rating.toString(),
            isVisible,
            menuRepository.initModel?.orderType == OrderType.DINEOUT ,
            menuSourceId ,
            parentItemId ,
            recommendedItemData.imageUrl.isNotEmpty(),
            menuRepository.menuMap[recommendedItemData.id]?.isVeg ?: true,
            recommendedItemData.menuName,
            parentItem?.menuName ?: "",
            forCardType ?: ForCardType.FOR_TYPE_V1,
            menuRepository.menuMap[recommendedItemData.id]?.let { it.quantity != 0 } ?: true
        )

    }

    /**
     * A CleverTap removal event with the item's texts, image flag, veg and customisation flags,
     * and subtotals.
     */
    fun trackItemRemoved(recommendedItemData: MenuItemData) {
        CleverTapUtils.sendEvent(
            CleverTapTracker.createEvent("O2_Menu_Page_Item_Removed").apply {
                addProperty(recommendedItemData.desc, "Description_Displayed")
                addProperty(recommendedItemData.id, "Item_ID")
                addProperty(TextUtils.isEmpty(recommendedItemData.imageUrl).not().toString(), "Image_Displayed")
                // The Price property carries the selected local subtotal.
                addProperty(MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(menuRepository).toString(), "Price")
                addProperty(MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, recommendedItemData.id)?.isVeg.toString(), "Veg")
                addProperty(menuRepository.selectedLocation.userAddress?.place?.placeName, "Place_Name")
                addProperty(MenuCartHelper.hasGroups(MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, recommendedItemData.id)).toString(),
                    "Customisation_Available")
                addProperty(recommendedItemData.menuName, "Category_Name")
                addProperty(recommendedItemData.name, "Item_Name")
                addProperty((MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(menuRepository)).toString(), "Pre_Discount_Subtotal")
            }
        )
    }

    /**
     * Clears the typed-search throttle entry, so the next query is tracked at once, and tracks a
     * search-clear action with an empty query.
     */
    override fun showToast(source: String) {
        debouncer.lastClickTimes.remove("MenuSearchTyped")
        val searchActionName = if(menuRepository.initModel?.orderType == OrderType.DINEOUT)
            "DiningMenuSearchClearTapped" else "MenuSearchClearTapped"
        menuTracker?.trackCartLoaded(
            menuRepository.resId,
            "",
            null,
            MenuCartHelper.joinFilterCodes(menuRepository.curatorModel?.menuFilter?.filterDTOs),
            MenuCartHelper.selectedItemIdsJson(menuRepository.selectedItems),
            menuRepository.getResName(),
            searchActionName,
            menuRepository.getResName()?.let {
                findTabByName(it)?.name
            } ?: "",
            null,
            source
        )
    }

    /**
     * Recounts the header's menu, updates the header row and its FAB subtitle, and posts a payload
     * at the header's index. Callers pass the item's cart count as menuIndex. A null header does
     * nothing.
     */
    fun updateMenuHeader(headerItem: IndexedValue<UniversalRvData>?, payloadId: String?, isHeaderSelected: Boolean, menuIndex:Int) {
        if (headerItem == null) return

        val menuId = (headerItem.value as? MenuHeaderData)?.id
        var itemCount = 0

        // Adds up the items in every category of that menu that pass the current filter.
        // Categories with 3 and 2 eligible items give 5, and the FAB subtitle becomes "5".
        menuRepository.menuInfo?.menus?.find { it.id == menuId }?.categories?.forEach { category ->
            itemCount += category.items.count {
                MenuFilterCheckerImpl.isItemEligible(
                    it, menuRepository.menuFilter, false, menuRepository.menuInfo,
                    menuRepository.shouldFilterCustomisationItem(), null, false)
            }
        }
        val highlightId = (headerItem.value as? MenuHeaderData)?.highlightId
        (headerItem.value as? MenuHeaderData)?.itemCount = itemCount

        // The header's index, the add flag and the new count go out with the item's payload, so
        // only that header row rebinds.
        headerPayloadLiveData.value = MenuHeaderPayload(menuItemPayload = MenuItemPayload(payloadId, menuIndex),
                index = headerItem.index, add = isHeaderSelected, itemCount = itemCount)
        // The FAB entry is found by the header's highlight id.
        fabListItems?.find { it.menuId == highlightId }?.subTitle = itemCount.toString()
    }

    /**
     * Every forwarding override goes through this cast of the parent view model, read on each
     * access.
     */
    val menuTabDelegate: MenuFragmentContract
        get() = menuFragmentViewModel as MenuFragmentContract

    // Registers the item for a recommendation rail as long as the rail limit is not reached
    fun addToRecommendationMap(data: MenuItemData, i: Int) {
        // Skipped for a position of -1, for favourite copies, for recommended items, for ids
        // already registered and for items without a category.
        if (i != -1 && data.categoryFavorite != true && !data.isRecommendedItem && !recommendationHelper.recommendationConfigs.containsKey(
                data.id
            ) && data.categoryId != null
        ) {
            // Only configs already marked as added count toward the limit.
            val allCategories = recommendationHelper.recommendationConfigs.values
            val addedCategories = allCategories.filter { it.isAdded }
            val currentNumber = addedCategories.size

            // DINEOUT defaults to 1000000 and everything else defaults to 1; a configured
            // maxRailCount replaces either default.
            val maxRecommendations =
                if (OrderType.DINEOUT == menuRepository.initModel.orderType) 1000000 else 1
            val bDetails = menuRepository.getRecommendCategoryAhItems()
            val configMaxRecommendations =
                bDetails?.forRecommendationData?.maxRailCount ?: maxRecommendations

            // With the default of 1 and one rail already added, 1 < 1 fails and the item is not
            // registered.
            if (currentNumber < configMaxRecommendations) {
                // A new config starts as not added and with an empty list.
                recommendationHelper.recommendationConfigs[data.id] =
                    RecommendationConfig(data.categoryId!!, false, ArrayList())
            }
        }
    }

    override fun onAccordionClicked(position: Int, accordionItemData: AccordionType2Data?) {
        accordionItemData ?: return
        // Only an accordion with children, a non-zero childCount and a valid position toggles.
        if (!accordionItemData.childList.isNullOrEmpty() && accordionItemData.childCount != 0 && position >= 0) {
            accordionItemData.isExpanded = !(accordionItemData.isExpanded)
            // setValue delivers at once to active observers, so the UPDATE step reaches them
            // before the ADD or REMOVE step below; an inactive observer sees only the last value.
            accordionUpdateLiveData.value = MenuAccordionUpdateData(
                position,
                AccordionState.UPDATE,
                accordionItemData
            )
            // The stored row is replaced by the toggled accordion object.
            itemsLiveData.value?.set(position, accordionItemData)
            // Expanding inserts the children just below the accordion and sends them with position
            // + 1. Collapsing sends childCount as the number of rows to drop from position + 1.
            accordionUpdateLiveData.value = if (accordionItemData.isExpanded) {
                itemsLiveData.value?.addAll(
                    position + 1,
                    accordionItemData.childList!!
                )
                MenuAccordionUpdateData(
                    position + 1,
                    AccordionState.ADD,
                    null,
                    accordionItemData.childList
                )
            } else {
                // removeAll drops every row equal to one of the children, wherever it is in the
                // list.
                itemsLiveData.value?.removeAll(
                    accordionItemData.childList!!
                )
                MenuAccordionUpdateData(
                    position + 1,
                    AccordionState.REMOVE,
                    null,
                    null,
                    accordionItemData.childCount
                )
            }
        }
    }

    override fun onCleared() {
        // Removes the forever observer added in init before the view model is cleared.
        getLoadingCheckoutLiveData().removeObserver(cartObserver)
        super.onCleared()
    }

    override fun onHeaderVisible(
        categoryId: String?,
        menuId: String?,
        categoryName: String?,
        position: Int
    ) {
        // Only categoryId and the menu name looked up from it are tracked; menuId, categoryName
        // and position are not used.
        if (!categoryId.isNullOrEmpty()) {
            val menuName = MenuCartUIHelper.getMenuName(menuRepository.menuInfo, categoryId)
            MenuTrackingImpl.trackCategoryImpression(
                menuRepository.resId,
                menuRepository.initModel.orderType, categoryId, menuName ?: ""
            )
        }
    }

    /**
     * Adds the item to the delegate's viewed set; a null item is ignored.
     */
    override fun onItemViewed(item: MenuItemData?) {
        item ?: return
        getViewedMenuItems().add(item)
    }

    /**
     * Opens the menu's offer sheet only when its click action data is a GenericBottomSheetData;
     * otherwise nothing happens.
     */
    override fun onLinkButtonClick(menuId: String?) {
        val menuObj = menuRepository.curatorModel?.menuInfo?.menus?.find {
            menuId == it.id
        }

        val bottomSheetData = menuObj
            ?.offerData?.clickAction?.actionData as? GenericBottomSheetData
            ?: return

        bottomSheetLiveData.value = Event(bottomSheetData)
    }

    /**
     * Forwarded through resolveActionItem to the delegate.
     */
    override fun onRightButtonClicked(actionItemData: ActionItemData?) {
        resolveActionItem(actionItemData)
    }

    /**
     * Counted as viewed only when the snippet's metadata is a MenuItemData.
     */
    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        if (data?.metadata is MenuItemData) {
            val itemData = data?.metadata as? MenuItemData
            itemData?.let {
                getViewedMenuItems().add(it)
            }
        }
    }

    /**
     * Returns early when the cart quantity is valid, the page was opened from search and the
     * position is not 0. It also returns when hasLinkedDishes gives false. Otherwise, the
     * recommendation is removed from the menu rows.
     */
    override fun onRecommendationClicked(position: Int, menuId: String) {
        if (!menuRepository.isInvalidCartQuantity() && "search".equals(
                pageOpenedFrom, true
            ) && position != 0
        )
            return
        if (!hasLinkedDishes(menuId)) return
        recommendationHelper.removeRecommendation(
            position,
            menuId,
            "menu",
            itemsLiveData.value as ArrayList<UniversalRvData?>?
        )
    }

    override fun getRecommendedScrollLiveData(): MutableLiveData<Event<RecommendedItemScrollData>> {
        return recommendedItemScroll
    }

    override fun removeItem(item: MenuItemData?, quantity: Int, source: String?) {
        item ?: return
        //track for the add-on tracks
        menuRepository.setRecommendCartAddOnTrackHelper(RecommendCartAddOnTrackHelper.REMOVING)
        if (item.isRecommendedItem) {

            // The quantity is passed where trackItemView expects a position.
            trackItemView(item, quantity, false)
        }
        // Rails stay enabled unless the item is a por item.
        recommendationHelper.enabled = item.porItem != true
        // The quantity is used as the position, so -1 would skip registration.
        addToRecommendationMap(item, quantity)
        val menuId = item.id

        val menuItem = MenuCartDefaults.getMenuItemWithDefaults(menuRepository, menuId)
        val selectedItems = menuRepository.selectedItems[menuId]
        val selectedCount = selectedItems?.size ?: 0
        // More than one cart entry under this id means several customised versions are in the
        // cart.
        val multipleCustomisationsSelected = selectedCount > 1
        // Only items with customisation groups or dine-out items may open the customisation sheet
        val miniItemCopy =
            if (MenuCartHelper.hasGroups(menuItem)
                || OrderType.DINEOUT == menuRepository.initModel.orderType
            )
                // The last used customisation is looked up only for items with groups, or for
                // DINEOUT.
                MenuCartDefaults.getLastUsedCustomisationInSelectedCart(
                    menuRepository,
                    menuId
                )
            else null

        val lastMiniItemCopy = miniItemCopy

        // With no customisation copy, or at most one cart entry, the item is removed directly.
        // With two or more customised versions in the cart, the primary customisation event opens
        // so that one version can be chosen.
        if (lastMiniItemCopy == null || !multipleCustomisationsSelected) {

            menuRepository.removeItem(menuId)
            trackItemRemoved(item)
            menuTracker?.let {
                menuRepository.restaurant?.cft
                it.trackItemRemoved(
                    menuRepository.resId,
                    menuRepository.restaurant?.name,
                    item,
                    menuRepository.initModel.trackingInfo,
                    menuRepository.initModel.orderType,
                    source
                )
            }
            // DINEOUT removals also send the signup prompt event.
            if (menuRepository.initModel.orderType == OrderType.DINEOUT) {
                MenuTrackingImpl.trackSignupPrompt(
                    menuRepository.initModel.source,
                    item.id,
                    menuRepository.resId,
                    menuRepository.isProMember
                )
            }
        } else {
            (getPrimaryCustomizationEvent() as? MutableLiveData<Event<CustomizationHelperData>>)?.value = Event(
                CustomizationHelperData(
                    itemId = lastMiniItemCopy.item_id,
                    menuName = item.menuName,
                    categoryName = item.categoryName,
                    positionInRail = item.positionInRail,
                    trackingDishType = item.trackingDishType,
                    rank = item.rank,
                    customisationBottomSheetColorConfig = menuRepository.menuColorConfig?.customisationBottomSheetColorConfig,
                    menuTabId = menuTabId,
                    isRecommendedItem = item.isRecommendedItem,
                    recommendedParentItemId = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                    menuId = item.menuId,
                    source = source
                )
            )
        }
    }

    /**
     * The delegate's curator, the same object as cartHelper.
     */
    override fun getHelper(): MenuDataCurator {
        return cartHelper
    }

    override fun openUrl(url: String?) {
        menuTabDelegate.openUrl(url)
    }

    override fun onAddOnsToggled(addonsCollapsibleData: AddOnsCollapsibleData) {
        addOnsCollapsibleLiveData.value = Event(addonsCollapsibleData)
    }

    /**
     * Gives the tab id, not a display name.
     */
    override fun getTabName(): String = menuTabId

    /**
     * Called by isCheckoutEnabled when no legacy session is active.
     */
    override fun refreshData() {
        menuRepository.refreshDataSource()
    }

    /**
     * Cart updates methods
     */

    override fun addCategoryData(dynamicCartCategoryData: DynamicCartCategoryData) {
        val items = itemsLiveData

        // Handles the add and remove sides of a favourite category change on the current menu,
        // editing rows the same way updateCartItemCount does, except that removals do not treat
        // image-left cards apart.
        if (dynamicCartCategoryData.isAdded) {

            val menuItemId = dynamicCartCategoryData.itemId
            val menuItemCount = dynamicCartCategoryData.count
            // A count of 0 on the add side changes nothing here, though setItemAvailable still
            // runs at the end.
            if (menuItemCount != 0) {
                val menuItem = findMenuItemById(menuItemId)
                menuItem?.let {
                    // A clone, so changing menuId and categoryId below does not change the row
                    // already shown.
                    val menuItemClone =
                        ZUtilKT.cloneData(MenuItemData::class.java, it) as? MenuItemData
                    menuItemClone?.let { fav ->
                        val menu = menuRepository.menu
                        val menuId = menu?.id
                        fav.menuId = menuId
                        // The copy goes under the menu's first category, or gets a null category
                        // id when the menu has none.
                        fav.categoryId =
                            menu
                                ?.categories
                                ?.let { categories -> getItemAt(0, categories) }
                                ?.id
                        val titleToAddCheckAt =
                            menuRepository.buildItemTitle(menuId, items.value)
                        var headerShownBefore: UniversalRvData? = null
                        items.value?.let {
                            for (i in it) {
                                if ((i as? MenuHeaderData)?.id == menuId) {
                                    headerShownBefore = i
                                    break
                                }
                            }
                        }
                        // With no header for this menu in the list, a whole section is built and
                        // inserted in front of the titled header, and the FAB list is re-sent with
                        // hasChanges true.
                        if (headerShownBefore == null) {
                            val mainList = buildCuratorSection(menuItemCount, menuId, titleToAddCheckAt)
                            val indexToInsert = indexOfHeader(titleToAddCheckAt)
                            mainList?.let {
                                insertItemsAndScroll(indexToInsert, it, menuId)
                            }
                            hasChanges = true
                            val headerToStore =
                                items.value?.withIndex()?.find { indexedRow ->
                                    (indexedRow.value as? MenuHeaderData)?.id == menuId
                                }
                            updateMenuHeader(
                                headerToStore,
                                menuItemId,
                                dynamicCartCategoryData.isAdded,
                                fav.count
                            )
                        } else {
                            // With the header present, a second clone with the same menu and
                            // category goes in with a dashed separator above it, placed under the
                            // header's thick separator; hasChanges is false.
                            val itemToAdd =
                                (ZUtilKT.cloneData(MenuItemData::class.java, fav) as? MenuItemData)
                                    ?.also { clone ->
                                        clone.menuId = menuId
                                        clone.categoryId =
                                            menu
                                                ?.categories
                                                ?.let { categories -> getItemAt(0, categories) }
                                                ?.id
                                    }
                            val headerToCheckAt =
                                items.value?.withIndex()?.find { indexedRow ->
                                    (indexedRow.value as? MenuHeaderData)?.id == menuId
                                }
                            val indexToInsert = findSeparatorAfter(headerToCheckAt)
                            itemToAdd
                                ?.let { clone ->
                                    mutableListOf<UniversalRvData>(
                                        MenuCartUIHelper.createDashedSeparator(),
                                        clone
                                    )
                                }
                                ?.let {
                                    insertItemsAndScroll(indexToInsert, it, menuId)
                                }
                            hasChanges = false
                            updateMenuHeader(
                                headerToCheckAt,
                                menuItemId,
                                dynamicCartCategoryData.isAdded,
                                fav.count
                            )
                        }
                    }
                }
            }
        } else {
            //user is removing a menuItem
            val menuItemId = dynamicCartCategoryData.itemId
            val menuItemCount = dynamicCartCategoryData.count
            // Removal is skipped when there is no current menu id, but the linked dish cleanup
            // below still runs.
            val menuId =
                menuRepository
                    .menu
                    ?.id
            if (menuId != null) {
                val headerToStore =
                    items.value?.withIndex()?.find { indexedRow ->
                        (indexedRow.value as? MenuHeaderData)?.id == menuId
                    }

                // A count above 0 targets the item row; a count of 0 targets the header row, so
                // that the whole section is measured.
                val indexOfItem =
                    if (menuItemCount > 0) {
                        indexOfMenuItem(menuId, menuItemId)
                    } else {
                        items.value?.indexOfFirst { (it as? MenuHeaderData)?.id == menuId }
                    }

                val highlightId =
                    (headerToStore?.value as? MenuHeaderData)?.highlightId

                // Entries to remove, as in updateCartItemCount: the section's size for a count of
                // 0 and 1 otherwise.
                val scrollOffset = resolveScrollOffset(menuItemCount, indexOfItem, highlightId)

                updateMenuHeader(
                    headerToStore,
                    menuItemId,
                    dynamicCartCategoryData.isAdded,
                    findMenuItemById(menuItemId)?.count ?: 0
                )

                // Index 0 is skipped as well as null, so the indexOfItem - 1 reads stay within
                // bounds.
                if (indexOfItem != null && indexOfItem > 0) {
                    val isFirstItem =
                        items.value?.let { getItemAt(indexOfItem, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isFirstItemInSection(indexOfItem, items.value)
                    val isLastItem =
                        items.value?.let { getItemAt(indexOfItem, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isLastItemInSection(indexOfItem, items.value)

                    // Removal starts one row higher when a separator sits above the item. With the
                    // item at 8, not first in its section, and an offset of 1, rows 7 and 8 are
                    // removed.
                    val menuHeaderStartIndex =
                        if (isFirstItem) indexOfItem else (indexOfItem - 1)
                    // The two-rows-per-entry count drops to one only when the target is both first
                    // and last, which includes the header row itself.
                    val removeCount =
                        if (isFirstItem && isLastItem) scrollOffset else scrollOffset * 2
                    // Items shift down after each removal, so the same index is removed repeatedly
                    for (i in 0 until removeCount) {
                        items.value?.removeAt(menuHeaderStartIndex)
                    }

                    // A separator left right under the header means the section emptied, so both
                    // go, the FAB entry is dropped and hasChanges is set.
                    if (items.value?.let { getItemAt(indexOfItem, it) } is SnippetConfigSeparatorType) {
                        val separatorAboveRemovedItemPosition = indexOfItem - 1
                        if (items.value?.let { getItemAt(separatorAboveRemovedItemPosition, it) } is MenuHeaderData) {
                            items.value?.removeAt(indexOfItem)
                            items.value?.removeAt(separatorAboveRemovedItemPosition)
                            postFavItemScroll(
                                indexOfItem - 1,
                                scrollOffset + 2,
                                menuId
                            )
                            removeFabListItem(highlightId)
                            hasChanges = true
                        } else {
                            postFavItemScroll(
                                menuHeaderStartIndex,
                                removeCount,
                                menuId
                            )
                        }
                    } else {
                        postFavItemScroll(
                            menuHeaderStartIndex,
                            removeCount,
                            menuId
                        )
                    }
                }
            }
            // Runs for every removal, so any linked dish card that was added for this item is
            // cleared from the rows.
            menuRepository.linkedDishHelper.removeAddedLinkedDish(
                items.value,
                WeakReference(this),
                dynamicCartCategoryData.itemId,
                menuRepository.menu?.id
            )
        }

        // As in updateCartItemCount, this acts only when this tab is the selected one.
        getSelectedTabName()?.let {
            setItemAvailable(it, hasChanges)
        }
    }

    /**
     * Null data sets a null value rather than an Event.
     */
    override fun onCollapsibleToggled(data: MenuCollapsibleItemData?) {
        collapsibleItemLiveData.value = data?.let { Event(it) }
    }

    //linked dish methods
    override val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel>
        get() = menuTabDelegate.linkedDishInfoLiveData

    override fun getLinkedDishInfoLD(): LiveData<AddedLinkedDishInfoModel> = linkedDishInfoLiveData

    override val itemCountLiveData: LiveData<Int>
        get() = menuTabDelegate.itemCountLiveData

    override val infoMessageEvent: LiveData<Event<String>>
        get() = menuTabDelegate.infoMessageEvent

    override val goldElementLiveData: LiveData<GoldElementData>
        get() = menuTabDelegate.goldElementLiveData

    override val cartInfoLiveData: LiveData<Event<Resource.Status>>
        get() = menuTabDelegate.cartInfoLiveData

    override val tabsLayoutLiveData: LiveData<Event<MenuTabsLayoutUiData>>
        get() = menuTabDelegate.tabsLayoutLiveData

    override val actionDataLiveData: LiveData<ActionData>
        get() = menuTabDelegate.actionDataLiveData

    /**
     * Inserts linked dish cards under the dish's own row in the search rows, unless a card for
     * that dish is already there, and then posts a scroll event for them.
     */
    override fun hideLinkedDish(model: AddedLinkedDishInfoModel) {
        val itemList =
            searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content
        // Nothing happens unless the search content is an ArrayList.
        val itemListAsArrayList = itemList as? ArrayList<UniversalRvData> ?: return
        val linkedDishHelper = menuRepository.linkedDishHelper
        val dataCurator = cartHelper
        val curatorModel = menuRepository.curatorModel
        val addedLinkedDishId = model.addedLinkedDishId
        // A linked dish card for this dish may already be shown
        val existingLinkedDishCard = itemListAsArrayList.firstOrNull { data ->
            if (data is HorizontalRvData &&
                (data as? HorizontalListData)?.let { getItemAt(0, it.horizontalListItems) } is MenuRecommendedItemData
            ) {
                val firstItem =
                    data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData
                firstItem?.id.equals(addedLinkedDishId, ignoreCase = true) &&
                    (data.horizontalListItems?.let { getItemAt(0, it) } as? MenuRecommendedItemData)
                        ?.itemAddedFor.equals("linked_dish", ignoreCase = true)
            } else {
                false
            }
        }
        var position = -1
        if (existingLinkedDishCard == null) {
            val actualItemIndex =
                itemListAsArrayList.indexOfFirst { it is MenuItemData && it.id == model.actualItemId }
            if (actualItemIndex != -1) {
                // The cards go in after the actual item's row; when that row is not found, nothing
                // is inserted or posted.
                linkedDishHelper.insertLinkedDishCards(
                    itemListAsArrayList,
                    model,
                    dataCurator,
                    curatorModel,
                    actualItemIndex,
                    "VMMenuSearchCard"
                )
                position = actualItemIndex
            }
        }
        if (position != -1) {
            try {
                // Sends the two rows after the item's row (subList excludes its end). A list too
                // short for them throws, and the catch below logs it instead of posting.
                recommendedItemScroll.value =
                    Event(
                        RecommendedItemScrollData(
                            true,
                            position,
                            itemListAsArrayList.subList(position + 1, position + 3),
                            true
                        )
                    )
            } catch (ex: Exception) {
                CrashReporter.logException(ex)
            }
        }
    }

    override val promoDetailsEvent: LiveData<Event<PromoDetailsFragment.InitModel>>
        get() = menuTabDelegate.promoDetailsEvent

    override val scrollToTopEvent: LiveData<Void>
        get() = menuTabDelegate.scrollToTopEvent

    override val dismissSheetEvent: LiveData<Void>
        get() = menuTabDelegate.dismissSheetEvent

    override val refreshEvent: LiveData<Void>
        get() = menuTabDelegate.refreshEvent

    override val loadingLiveData: LiveData<Boolean>
        get() = menuTabDelegate.loadingLiveData

    /**
     * Read by updateCartItemCount and addCategoryData to decide whether setItemAvailable runs.
     */
    override fun getSelectedTabName(): String? = menuTabDelegate.getSelectedTabName()

    override fun openDishDetailPage(
        item: MenuItemData?,
        orderItem: OrderItem?,
        selectedTabName: String?,
        editPartially: Boolean,
        position: Int,
        sourceForDishModification: String?
    ) = menuTabDelegate.openDishDetailPage(item, orderItem, selectedTabName, editPartially, position, sourceForDishModification)

    override val customAlertPopupEvent: LiveData<Event<CustomAlertPopupData>>
        get() = menuTabDelegate.customAlertPopupEvent

    override fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel? = menuTabDelegate.getAddOnRecommendationModel()

    override val customizationEvent: LiveData<Event<CustomizationHelperData>>
        get() = menuTabDelegate.customizationEvent

    override val goldActionEvent: LiveData<Event<GoldActionWithTrackingData>>
        get() = menuTabDelegate.goldActionEvent

    override val unlockEvent: LiveData<Event<Void>>
        get() = menuTabDelegate.unlockEvent

    override val clearCartEvent: LiveData<Void>
        get() = menuTabDelegate.clearCartEvent

    override val fabShowEvent: LiveData<Pair<MenuFab.FabListData, String>>
        get() = menuTabDelegate.fabShowEvent

    override val buttonData: LiveData<ButtonData>
        get() = menuTabDelegate.buttonData

    override fun onRestaurantSelected(pair: Pair<String?, Restaurant?>) {
        menuTabDelegate.onRestaurantSelected(pair)
    }

    override fun onOfferButtonAction(data: ButtonData?, offerSnackBarData: OfferSnackBarData) {
        menuTabDelegate.onOfferButtonAction(data, offerSnackBarData)
    }

    override fun showFabList(data: MenuFab.FabListData?) {
        menuTabDelegate.showFabList(data)
    }

    /**
     * Called by the init rebuild with reset true, and by setItemAvailable with hasChanges.
     */
    override fun applyFilters(
        menuTabId: String?,
        filters: List<*>?,
        shouldReset: Boolean
    ) {
        menuTabDelegate.applyFilters(menuTabId, filters, shouldReset)
    }

    override fun onFabItemClicked(data: MenuFab.FabListData?, position: Int) {
        menuTabDelegate.onFabItemClicked(data, position)
    }

    /**
     * A null tracking source is sent as "menu_offer_strip".
     */
    override fun handleActionData(data: ActionData?, trackingSource: String?) {
        menuTabDelegate.handleActionData(data, trackingSource ?: "menu_offer_strip")
    }

    override fun onFilterKeyChanged(filterKey: String?) {
        menuTabDelegate.onFilterKeyChanged(filterKey)
    }

    override fun refreshMenu2() {
        menuTabDelegate.refreshMenu2()
    }

    override fun clearSearch() {
        menuTabDelegate.clearSearch()
    }

    override fun setLoadingState(loadingState: Boolean, callberilyOnFailure: Boolean) {
        menuTabDelegate.setLoadingState(loadingState, callberilyOnFailure)
    }

    val _favItemScrollEvent = MutableLiveData<Event<FavItemScrollData>>()

    val _collapsibleItemLiveData = MutableLiveData<Event<MenuCollapsibleItemData>>()

    // The menu/cart contract is forwarded to menuTabDelegate.

    override fun onFilterSectionsLoaded(sections: List<FilterSections>?, tracker: MenuCartTracker?) {
        menuTabDelegate.onFilterSectionsLoaded(sections, tracker)
    }

    override fun scrollToSearchResult(action: MenuSearchScrollToAction?) {
        menuTabDelegate.scrollToSearchResult(action)
    }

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
        menuTabDelegate.onMenuItemUpdated(item, orderItem, text, flag, count, extraText, extraFlag)
    }

    override fun getSubcategoryRailChannel(): kotlinx.coroutines.channels.ReceiveChannel<MenuSubcategoryRailData?> =
        menuTabDelegate.getSubcategoryRailChannel()

    override fun getSubcategoryRailFlow(): kotlinx.coroutines.channels.ReceiveChannel<MenuSubcategoryRailData?> {
        return menuTabDelegate.getSubcategoryRailFlow()
    }

    override fun onSnackbarActionClicked(actionItemData: ActionItemData?, snackbarData: SnackbarSnippetDataType3?) {
        menuTabDelegate.onSnackbarActionClicked(actionItemData, snackbarData)
    }

    /**
     * Used by showFabSheet; the selection comes back through getSelectedCategoryLD into
     * scrollEvents.
     */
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
        return menuTabDelegate.getSelectedCategoryLiveData() as LiveData<ZMenuCategory>
    }

    override fun onFilterItemClicked(item: FilterObject.FilterItem?) {
        menuTabDelegate.onFilterItemClicked(item)
    }

    /**
     * Read through the delegate on every access, so each use sees the shared model's current
     * object.
     */
    override val menuRepository: MenuCartSharedModel
        get() = menuTabDelegate.menuRepository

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
     * Driven by the init rebuild from the presence of a membership row.
     */
    override fun setCheckoutVisible(isCheckoutVisible: Boolean) {
        menuTabDelegate.setCheckoutVisible(isCheckoutVisible)
    }

    override fun getCustomizationHelperEvent(): MutableLiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getCustomizationHelperEvent() as MutableLiveData<Event<CustomizationHelperData>>
    }

    override fun getSnippetLiveData(): LiveData<SnippetResponseData> {
        return menuTabDelegate.getSnippetLiveData()
    }

    override fun hasAppliedFilters(): Boolean {
        return menuTabDelegate.hasAppliedFilters()
    }

    override fun getShowCartEvent(): SingleEventLiveData<Void> {
        return menuTabDelegate.getShowCartEvent() as SingleEventLiveData<Void>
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
     * Gives this instance itself.
     */
    override fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl {
        return this
    }

    override fun getCategoryPosition(category: ZMenuCategory): Int {
        return menuTabDelegate.getCategoryPosition(category)
    }

    override fun getOfferSnackBarLiveData(): LiveData<OfferSnackBarData> {
        return menuTabDelegate.getOfferSnackBarLiveData()
    }

    override fun onSortChanged(
        selectedFilters: java.util.ArrayList<FilterObject.FilterItem>?,
        selectedExtras: java.util.ArrayList<FilterObject.FilterItem>?,
        sortingType: MenuSortingType,
        extraKey: String?
    ) {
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

    override fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData? {
        return menuTabDelegate.toCartOrderItem(orderItem)
    }

    override fun getOrderScheduleSelectorEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>> {
        return menuTabDelegate.getOrderScheduleSelectorEvent()
    }

    override fun openTimeSlotSelector(actionData: ActionItemData?) = menuTabDelegate.openTimeSlotSelector(actionData)

    override fun onSearchQueryChanged(query: String?) {
        menuTabDelegate.onSearchQueryChanged(query)
    }

    override fun getOfferItemSelectionSheetModel(actionData: ActionData?): OfferItemSelectionSheetModel? {
        return menuTabDelegate.getOfferItemSelectionSheetModel(actionData)
    }

    override fun getUniversalRvItemsLiveData(): LiveData<ArrayList<UniversalRvData>> {
        return menuTabDelegate.getUniversalRvItemsLiveData() as LiveData<ArrayList<UniversalRvData>>
    }

    override fun getQuickNavStripLiveData(): LiveData<BaseQuickNavStripData> {
        return menuTabDelegate.getQuickNavStripLiveData()
    }

    // Posted true by the menu VM's onFavoriteToggled when another tab is selected
    fun getTabSelectedLiveData(): LiveData<Boolean>? = (menuFragmentViewModel as? MenuFragmentViewModelImpl)?.booleanEventData

    // The menu VM's POR rail state: (2 added / 3 not added, rail id) after a cart update
    fun getCartUpdateLiveData(): LiveData<Pair<Int, String?>>? = (menuFragmentViewModel as? MenuFragmentViewModelImpl)?.porRailStateLD

    override fun getMaxQuantityAllowedLiveData(): LiveData<MenuItemMaxQuantityAllowedPayload> {
        return menuTabDelegate.getMaxQuantityAllowedLiveData()
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        menuTabDelegate.onActionItemClicked(actionItemData)
    }

    override fun onSubcategoryRailSelected(data: MenuSubcategoryRailData?) {
        menuTabDelegate.onSubcategoryRailSelected(data)
    }

    override fun checkAndUpdateBookmarkState(data: ToggleButtonData?, sourceId: String): Boolean {
        return menuTabDelegate.checkAndUpdateBookmarkState(data, sourceId)
    }

    override fun getItemLiveData(): LiveData<UniversalRvData> {
        return menuTabDelegate.getItemLiveData()
    }

    override fun getCartStateFlow(): kotlinx.coroutines.flow.StateFlow<Boolean> {
        return menuTabDelegate.getCartStateFlow()
    }

    override fun handleActionItemData(actionItemData: ActionItemData?) {
        menuTabDelegate.handleActionItemData(actionItemData)
    }

    override fun getFabDataLiveData(): LiveData<MenuFabData> {
        return menuTabDelegate.getFabDataLiveData()
    }

    /**
     * Handed to buildCategoryPair on each rebuild in init.
     */
    override fun getFilterHelper(): MenuSorter? {
        return menuTabDelegate.getFilterHelper()
    }

    override fun getUniversalRvDataLiveData(): LiveData<UniversalRvData> {
        return menuTabDelegate.getUniversalRvDataLiveData() as LiveData<UniversalRvData>
    }

    override fun getToastPairEvent(): LiveData<Event<Pair<String, Boolean>>> {
        return menuTabDelegate.getToastPairEvent()
    }

    /**
     * Compares with true, so a null from the delegate reads as false.
     */
    override fun isFavoriteEnabled(): Boolean {
        return menuTabDelegate.isFavoriteEnabled() == true
    }

    override fun getTextDataLiveData(): LiveData<TextData> {
        return menuTabDelegate.getTextDataLiveData()
    }

    override fun getDynamicCategoryLiveData(): LiveData<DynamicCartCategoryData> {
        return menuTabDelegate.getDynamicCategoryLiveData()
    }

    // MenuTabScrollListener hands header-driven drag changes to the menu only while this is true:
    // the menu opened as a bottom sheet.
    fun isBottomSheetDragEnabled(): Boolean = menuRepository.initModel.isBottomSheetMode

    override fun updateCartState(first: Boolean, second: Boolean) {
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


    override fun getRefreshSignal(): SingleEventLiveData<Void> {
        return menuTabDelegate.getRefreshSignal()
    }

    override fun injectDialogContext(): Context? {
        return menuTabDelegate.injectDialogContext()
    }

    override fun getItemsImpressedInViewPort(): HashSet<MenuItemData> {
        return menuTabDelegate.getItemsImpressedInViewPort()
    }

    override fun clearEditState() {
        menuTabDelegate.clearEditState()
    }



    override fun getTabNamesAndData(): Pair<List<String?>?, UniversalRvData?> {
        return menuTabDelegate.getTabNamesAndData()
    }

    /**
     * Read through the delegate on every access; recommendationHelper captured it once when it was
     * constructed.
     */
    override val cartHelper: MenuDataCurator
        get() = menuTabDelegate.cartHelper

    override fun getSearchHint(): LiveData<String> {
        return menuTabDelegate.getSearchHint()
    }

    override fun getSubmitCheckoutLiveData(): LiveData<Boolean> {
        return menuTabDelegate.getSubmitCheckoutLiveData()
    }

    override fun isForceRefreshEnabled(): Boolean? {
        return menuTabDelegate.isForceRefreshEnabled()
    }

    /**
     * Also receives the minimum-order error from addItem.
     */
    override fun onFilterKeySelected(filterKey: String?) {
        menuTabDelegate.onFilterKeySelected(filterKey)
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

    override fun setCartVisibility(show: Boolean, isFilterApplied: Boolean) {
        menuTabDelegate.setCartVisibility(show, isFilterApplied)
    }

    override fun getCurrentItems(): ArrayList<UniversalRvData> {
        return menuTabDelegate.getCurrentItems()
    }

    override fun onFavoriteToggled(selection: String?) {
        menuTabDelegate.onFavoriteToggled(selection)
    }

    /**
     * removeItem posts here, when the LiveData is mutable, to let the user pick a customised
     * version to remove.
     */
    override fun getPrimaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getPrimaryCustomizationEvent()
    }

    override fun loadCachedCart() {
        menuTabDelegate.loadCachedCart()
    }

    override fun getRefreshGate(): SingleEventLiveData<Void> {
        return menuTabDelegate.getRefreshGate()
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


    override fun onAppliedPillClicked(item: FilterObject.FilterItem?) {
        menuTabDelegate.onAppliedPillClicked(item)
    }

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {
        menuTabDelegate.onBottomSheetPillClicked(dialogData)
    }

    override fun onDishTagClicked(item: FilterObject.FilterItem) {
        menuTabDelegate.onDishTagClicked(item)
    }

    /**
     * ApiCallActionListener callbacks other than onActionResult have empty bodies here.
     */
    override fun onFailure(response: ApiCallActionResponse?, rawResponse: okhttp3.Request?) {}

    override fun onFilterChanged(item: FilterObject.FilterItem?) {
        menuTabDelegate.onFilterChanged(item)
    }

    override fun onFilterDialogClearAllClicked(appliedFilters: List<FilterObject.FilterItem?>?) {
        menuTabDelegate.onFilterDialogClearAllClicked(appliedFilters)
    }

    override fun onFilterImpression(list: List<FilterObject.FilterItem>?) {
        menuTabDelegate.onFilterImpression(list)
    }

    override fun onFilterPillClicked(pillName: String?, interaction: AtomicTrackingInteraction?) {
        menuTabDelegate.onFilterPillClicked(pillName, interaction)
    }

    override fun onFiltersAppliedFromDialog(
        appliedKeys: Set<String>,
        removedKeys: Set<String>?,
        modalMap: Map<String, TextData?>?
    ) {
        menuTabDelegate.onFiltersAppliedFromDialog(appliedKeys, removedKeys, modalMap)
    }

    override fun onGoldActionButtonClicked(itemPosition: Int) {
        menuTabDelegate.onGoldActionButtonClicked(itemPosition)
    }

    override fun onGoldActionButtonClicked(actionData: GoldActionData) {
        menuTabDelegate.onGoldActionButtonClicked(actionData)
    }

    override fun isCartEmpty(): Boolean = menuTabDelegate.isCartEmpty()

    override fun handleSearchResult(it: Pair<String?, String?>) = menuTabDelegate.handleSearchResult(it)

    override fun getMenuTab(tabId: String?): ZMenuTab? = menuTabDelegate.getMenuTab(tabId)

    override fun getOpenPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>> = menuTabDelegate.getOpenPromoDetailsEvent()

    override fun getMaxQuantityAllowedLD(): LiveData<MenuItemMaxQuantityAllowedPayload> = menuTabDelegate.getMaxQuantityAllowedLD()

    override fun getCustomizationEventLD(): MutableLiveData<Event<CustomizationHelperData>> = menuTabDelegate.getCustomizationEventLD()

    /**
     * The category source of scrollEvents.
     */
    override fun getSelectedCategoryLD(): LiveData<ZMenuCategory> = menuTabDelegate.getSelectedCategoryLD()

    override fun getHeaderSnippetLD(): LiveData<SnippetResponseData> = menuTabDelegate.getHeaderSnippetLD()

    override fun getOfferActionLD(): LiveData<Pair<ActionItemData, OfferSnackBarData>> = menuTabDelegate.getOfferActionLD()

    override fun getMenuLD(): LiveData<ZMenu> = menuTabDelegate.getMenuLD()

    override fun getRvItemsLD(): LiveData<ArrayList<UniversalRvData>> = menuTabDelegate.getRvItemsLD()

    override fun getMenuFabLD(): LiveData<MenuFabData> = menuTabDelegate.getMenuFabLD()

    override fun getDynamicCartCategoryLD(): LiveData<DynamicCartCategoryData> = menuTabDelegate.getDynamicCartCategoryLD()

    override fun getMenuColorConfigLD(): LiveData<MenuColorConfig> = menuTabDelegate.getMenuColorConfigLD()

    override fun getAlertActionLD(): LiveData<AlertActionData> = menuTabDelegate.getAlertActionLD()

    override fun getScrollToItemLD(): LiveData<Pair<Int, String>> = menuTabDelegate.getScrollToItemLD()

    override fun getCallServerStateLD(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> = menuTabDelegate.getCallServerStateLD()

    override fun getCheckoutButtonLD(): LiveData<MenuCheckoutButtonData> = menuTabDelegate.getCheckoutButtonLD()

    override fun getFabButtonLD(): LiveData<MenuFabButtonData> = menuTabDelegate.getFabButtonLD()

    override fun getPlayVideoEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = menuTabDelegate.getPlayVideoEvent()

    override fun onGoldDialogActionClicked(itemPosition: Int, data: String?) {
        menuTabDelegate.onGoldDialogActionClicked(itemPosition, data)
    }

    override fun onGoldUnlockAnimationComplete(itemPosition: Int, cellViewType: Int) {
        menuTabDelegate.onGoldUnlockAnimationComplete(itemPosition, cellViewType)
    }

    override fun onGoldUnlockCancelClicked(itemPosition: Int) {
        menuTabDelegate.onGoldUnlockCancelClicked(itemPosition)
    }

    override fun onMenuItemEnteredToViewPort(item: MenuItemData?) {
        menuTabDelegate.onMenuItemEnteredToViewPort(item)
    }

    override fun onMenuItemExitedFromViewPort(item: MenuItemData?) {
        menuTabDelegate.onMenuItemExitedFromViewPort(item)
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData?) {
        menuTabDelegate.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun onPillClickListener(data: ActionItemData?, item: FilterObject.FilterItem?) {
        menuTabDelegate.onPillClickListener(data, item)
    }

    override fun onRetryClicked() {
        menuTabDelegate.onRetryClicked()
    }

    /**
     * Forwards to the delegate's onSearchClicked.
     */
    override fun onSearchBarClicked() {
        menuTabDelegate.onSearchClicked()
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

    /**
     * addItem posts the repeat-customisation data here, when the LiveData is mutable.
     */
    override fun getCustomizationFlow(): LiveData<Event<CustomizationHelperData>> {
        return menuTabDelegate.getCustomizationFlow()
    }

    override fun getSearchBottomSheetColorLiveData(): LiveData<SearchBottomSheetColorConfig> {
        return menuTabDelegate.getSearchBottomSheetColorLiveData()
    }

    override fun setBlockerListData(list: List<BlockerItemData>?) {
        menuTabDelegate.setBlockerListData(list)
    }

    /**
     * init observes this forever with cartObserver, and onCleared removes that observer.
     */
    override fun getLoadingCheckoutLiveData(): LiveData<Boolean> {
        return menuTabDelegate.getLoadingCheckoutLiveData()
    }

    override fun onBackPressed() {
        menuTabDelegate.onBackPressed()
    }

    override fun onQuantityChanged(quantity: Int, itemId: String?) {
        menuTabDelegate.onQuantityChanged(quantity, itemId)
    }

    override fun openPromoDetails(model: PromoDetailsFragment.InitModel?) {
        menuTabDelegate.openPromoDetails(model)
    }

    override fun getRestaurantEvent(): LiveData<Event<Restaurant>> {
        return menuTabDelegate.getRestaurantEvent()
    }

    override fun shareRestaurant() = menuTabDelegate.shareRestaurant()

    override fun onBookmarkLoginRequired() = menuTabDelegate.onBookmarkLoginRequired()

    override fun refreshCart(showLoader: Boolean, forceRefresh: Boolean) {
        menuTabDelegate.refreshCart(showLoader, forceRefresh)
    }

    override fun updateGoldPlan(result: GoldPlanResult?) {
        menuTabDelegate.updateGoldPlan(result)
    }

    override fun isCartEditable(): Boolean {
        return menuTabDelegate.isCartEditable()
    }

    override fun getRefreshEnabledLiveData(): LiveData<Boolean?> {
        return menuTabDelegate.getRefreshEnabledLiveData() as LiveData<Boolean?>
    }

    val bottomSheetEvent: LiveData<Event<GenericBottomSheetData>>
        get() = bottomSheetLiveData

    val itemsEvent: LiveData<ArrayList<UniversalRvData>?>
        get() = itemsLiveData

    override fun getFabButtonLiveData(): LiveData<MenuFabButtonData?> {
        return menuTabDelegate.getFabButtonLiveData() as LiveData<MenuFabButtonData?>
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

    /**
     * showCouponError and setItemAvailable post the highlight id here, when the LiveData is
     * mutable.
     */
    override fun getTitleLiveData(): LiveData<String?> {
        return menuTabDelegate.getTitleLiveData() as LiveData<String?>
    }

    override fun getCallServerStateLiveData(): LiveData<Pair<HashMap<String, CallServerStateData?>?, String?>?> {
        return menuTabDelegate.getCallServerStateLiveData() as LiveData<Pair<HashMap<String, CallServerStateData?>?, String?>?>
    }

    override fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData?> {
        return menuTabDelegate.getCheckoutButtonLiveData() as LiveData<MenuCheckoutButtonData?>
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

    /**
     * The source init attaches to itemsLiveData; only pairs whose first value is true rebuild the
     * rows.
     */
    override fun getBooleanStringLiveData(): LiveData<Pair<Boolean?, String?>?> {
        return menuTabDelegate.getBooleanStringLiveData() as LiveData<Pair<Boolean?, String?>?>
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
        return menuTabDelegate.getRestaurantStringEvent() as LiveData<Event<Pair<String?, Restaurant?>?>?>
    }

    override fun onActionItemTapped(data: ActionItemData?) {
        menuTabDelegate.onActionItemTapped(data)
    }

    override fun getSnackbarStates(id: String?): SnackbarStates? {
        return menuTabDelegate.getSnackbarStates(id)
    }

    override fun getIntStringPairEvent(): LiveData<Pair<Int, String>> {
        return menuTabDelegate.getIntStringPairEvent() as LiveData<Pair<Int, String>>
    }

    override fun indexOfItem(
        sectionItems: List<FilterObject.FilterItem>,
        uid: ArrayList<FilterObject.FilterItem>?,
        goByDepth: Boolean
    ): Int {
        return menuTabDelegate.indexOfItem(
            sectionItems,
            uid,
            goByDepth
        )
    }

    override fun getPlanSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> {
        return menuTabDelegate.getPlanSheetEvent()
    }

    override suspend fun computeAppliedKeys(
        menuTabSections: List<FilterObject.FilterItem>,
        menuFilters: List<FilterObject.FilterItem>
    ): List<String> {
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

    override fun showBottomSheet(data: GenericBottomSheetData?) {
        menuTabDelegate.showBottomSheet(data)
    }

    override fun getButtonDataLD(): LiveData<ButtonData> = menuTabDelegate.getButtonDataLD()

    override fun getMenuTracker(): MenuCartTracker? = menuTabDelegate.getMenuTracker()

    override fun getCartTracker(): MenuCartTracker? = menuTabDelegate.getCartTracker()

    override fun getSharedModel(): MenuCartSharedModel? = menuTabDelegate.getSharedModel()

    override fun getRestaurantName(): String? = menuTabDelegate.getRestaurantName()

    override fun isMenuLoaded(): Boolean = menuTabDelegate.isMenuLoaded()

    override fun getMenuSorter(): MenuSorter? = menuTabDelegate.getMenuSorter()

    override fun isFilterApplied(): Boolean = menuTabDelegate.isFilterApplied()

    override fun getTitleLD(): LiveData<String> = menuTabDelegate.getTitleLD()

    override fun getSearchQuery(): String? = menuTabDelegate.getSearchQuery()

    override fun onSearchTextChanged(query: String?) = menuTabDelegate.onSearchTextChanged(query)

    override fun getActionItemEvent(): LiveData<Event<ActionItemData>> = menuTabDelegate.getActionItemEvent()

    override fun handleActionItem(actionItem: ActionItemData?) = menuTabDelegate.handleActionItem(actionItem)

    override fun getUpdatedRvItemLD(): LiveData<UniversalRvData> = menuTabDelegate.getUpdatedRvItemLD()

    override fun getEditCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getEditCustomizationEvent()

    override fun getOpenCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getOpenCustomizationEvent()

    override fun getRestaurantPairEvent(): LiveData<Event<Pair<String, Restaurant>>> = menuTabDelegate.getRestaurantPairEvent()

    override fun getStepperPayloadLD(): LiveData<StepperPayload> = menuTabDelegate.getStepperPayloadLD()

    override fun getOfferSnackBarLD(): LiveData<OfferSnackBarData> = menuTabDelegate.getOfferSnackBarLD()

    override fun getQuickNavStripLD(): LiveData<BaseQuickNavStripData> = menuTabDelegate.getQuickNavStripLD()

    override fun getViewedMenuItems(): HashSet<MenuItemData> = menuTabDelegate.getViewedMenuItems()

    override fun openGenericBottomSheet(data: GenericBottomSheetData?) = menuTabDelegate.openGenericBottomSheet(data)

    override fun onCategoryClicked(category: ZMenuCategory?) = menuTabDelegate.onCategoryClicked(category)

    override fun onSubcategoryRailClicked(railData: MenuSubcategoryRailData?) = menuTabDelegate.onSubcategoryRailClicked(railData)

    override fun onMenuItemActionClicked(menuItemData: MenuItemData?, actionItem: ActionItemData?) =
        menuTabDelegate.onMenuItemActionClicked(menuItemData, actionItem)

    override fun onAddOnsCollapsibleClicked(data: AddOnsCollapsibleData?) = menuTabDelegate.onAddOnsCollapsibleClicked(data)

    override fun getCartOrderItemData(orderItem: OrderItem?): CartOrderItemData? = menuTabDelegate.getCartOrderItemData(orderItem)

    override fun onFabItemClicked(fabItem: MenuFab.FabListData?) = menuTabDelegate.onFabItemClicked(fabItem)

    override fun onOverlayDismissed() = menuTabDelegate.onOverlayDismissed()

    override fun onBlockerUpdateReceived(items: List<BlockerItemData>?) = menuTabDelegate.onBlockerUpdateReceived(items)

    override fun setSearchText(text: String?) = menuTabDelegate.setSearchText(text)

    override fun getOpenDeeplinkEvent(): LiveData<Event<String>> = menuTabDelegate.getOpenDeeplinkEvent()

    override fun handleDeeplink(url: String?) = menuTabDelegate.handleDeeplink(url)

    override fun isSearchActive(): Boolean = menuTabDelegate.isSearchActive()

    override fun onSnackbarActionItem(actionItemData: ActionItemData?, snackbarData: SnackbarSnippetDataType3?) =
        menuTabDelegate.onSnackbarActionItem(actionItemData, snackbarData)

    /**
     * Routed through getMaxQuantityAllowedLD rather than straight to the delegate.
     */
    override fun getMaxQuantityAllowedEvent(): LiveData<MenuItemMaxQuantityAllowedPayload> = getMaxQuantityAllowedLD()

    override fun getAddedLinkedDishLD(): LiveData<AddedLinkedDishInfoModel> = menuTabDelegate.getAddedLinkedDishLD()

    override fun addMenuItemToCart(
        menuItemData: MenuItemData?,
        orderItem: OrderItem?,
        source: String?,
        isCustomisable: Boolean,
        position: Int,
        extraData: String?,
        forceAdd: Boolean
    ) = menuTabDelegate.addMenuItemToCart(menuItemData, orderItem, source, isCustomisable, position, extraData, forceAdd)

    override fun getStateLiveData(): MutableLiveData<*> = menuTabDelegate.getStateLiveData()

    override fun updateItem(customisationId: String?, items: List<*>?, isVeg: Boolean) = menuTabDelegate.updateItem(customisationId, items, isVeg)

    override fun getEventLiveData(): MutableLiveData<*> = menuTabDelegate.getEventLiveData()

    override fun onItemUpdated(item: Any?) = menuTabDelegate.onItemUpdated(item)

    override fun onSearchClicked() = menuTabDelegate.onSearchClicked()

    override fun getCloseMenuEvent(): LiveData<Event<Void>> = menuTabDelegate.getCloseMenuEvent()

    override fun onCheckoutClicked() = menuTabDelegate.onCheckoutClicked()

    override fun getShowLoaderEvent(): LiveData<Void> = menuTabDelegate.getShowLoaderEvent()

    override fun getCartVisibilityEvent(): SingleEventLiveData<Boolean> = menuTabDelegate.getCartVisibilityEvent()

    override fun getOpenCartEvent(): LiveData<Void> = menuTabDelegate.getOpenCartEvent()

    override fun onCartButtonClicked() = menuTabDelegate.onCartButtonClicked()

    override fun getFinishEvent(): LiveData<Void> = menuTabDelegate.getFinishEvent()

    override fun onFabClicked() = menuTabDelegate.onFabClicked()

    override fun onMenuLoaded() = menuTabDelegate.onMenuLoaded()

    override fun onPageResumed() = menuTabDelegate.onPageResumed()

    override fun onPagePaused() = menuTabDelegate.onPagePaused()

    override fun onTabSelected(position: Int) = menuTabDelegate.onTabSelected(position)

    override fun getSearchVisibilityLD(): MutableLiveData<Boolean> = menuTabDelegate.getSearchVisibilityLD()

    override fun getRepeatCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getRepeatCustomizationEvent()

    override fun onVegToggleChanged(isChecked: Boolean) = menuTabDelegate.onVegToggleChanged(isChecked)

    override fun getCloseSearchEvent(): LiveData<Void> = menuTabDelegate.getCloseSearchEvent()

    override fun onScrollStarted() = menuTabDelegate.onScrollStarted()

    override fun getScrollToPositionEvent(): LiveData<Event<Int>> = menuTabDelegate.getScrollToPositionEvent()

    override fun getFabUpdateLiveData(): LiveData<Pair<MenuFab.FabListData, String>> = menuTabDelegate.getFabUpdateLiveData()

    override fun onItemRemoved(item: Any?) = menuTabDelegate.onItemRemoved(item)

    override fun onFabItemViewed(fabItem: MenuFab.FabListData?, index: Int) = menuTabDelegate.onFabItemViewed(fabItem, index)

    override fun getSearchFocusFlow(): kotlinx.coroutines.flow.StateFlow<Boolean> = menuTabDelegate.getSearchFocusFlow()

    override fun onItemVisibilityChanged(visibility: Pair<Int, Boolean>?) = menuTabDelegate.onItemVisibilityChanged(visibility)

    override fun getInsertedRvItemLD(): LiveData<UniversalRvData> = menuTabDelegate.getInsertedRvItemLD()

    override fun getBookmarkStateEvent(): LiveData<Event<Pair<String, Boolean>>> = menuTabDelegate.getBookmarkStateEvent()

    override fun getSubtitleLD(): LiveData<TextData> = menuTabDelegate.getSubtitleLD()

    override fun loadMenu(showLoader: Boolean, forceRefresh: Boolean) = menuTabDelegate.loadMenu(showLoader, forceRefresh)

    override fun onScrollEnded() = menuTabDelegate.onScrollEnded()

    override fun getFilterIdsWithData(): Pair<List<String>, UniversalRvData>? = menuTabDelegate.getFilterIdsWithData()

    override fun getCartButtonTextLD(): LiveData<String> = menuTabDelegate.getCartButtonTextLD()

    override fun getFavoritesVisibilityLD(): LiveData<Boolean> = menuTabDelegate.getFavoritesVisibilityLD()

    override fun isVegOnly(): Boolean? = menuTabDelegate.isVegOnly()

    override fun getSearchResultLD(): LiveData<Pair<String, String>> = menuTabDelegate.getSearchResultLD()

    override fun onFilterCleared() = menuTabDelegate.onFilterCleared()

    override fun getHideKeyboardEvent(): SingleEventLiveData<Void> = menuTabDelegate.getHideKeyboardEvent()

    override fun onViewDestroyed() = menuTabDelegate.onViewDestroyed()

    override fun getAddOnCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getAddOnCustomizationEvent()

    override fun getShimmerVisibilityLD(): LiveData<Boolean> = menuTabDelegate.getShimmerVisibilityLD()

    override fun onSortClicked() = menuTabDelegate.onSortClicked()

    override fun scrollToItem(position: Int, itemId: String?) = menuTabDelegate.scrollToItem(position, itemId)

    override fun onBottomSheetDismissed() = menuTabDelegate.onBottomSheetDismissed()

    override fun onPageExited() = menuTabDelegate.onPageExited()

    override fun onRefreshRequested() = menuTabDelegate.onRefreshRequested()

    override fun getCartVisibilityLD(): LiveData<Boolean> = menuTabDelegate.getCartVisibilityLD()

    override fun getItemQuantityLD(): LiveData<Pair<String, Int>> = menuTabDelegate.getItemQuantityLD()

    override fun onLoginSuccess() = menuTabDelegate.onLoginSuccess()

    override fun getSearchHintLD(): LiveData<String> = menuTabDelegate.getSearchHintLD()

    override fun onTabsShown() = menuTabDelegate.onTabsShown()

    override fun getEmptyStateLD(): LiveData<Pair<Boolean, String>> = menuTabDelegate.getEmptyStateLD()

    override fun getDuplicateCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getDuplicateCustomizationEvent()

    override fun shouldShowFab(): Boolean = menuTabDelegate.shouldShowFab()


    override fun removeFilter(filter: FilterObject.FilterItem?) = menuTabDelegate.removeFilter(filter)

    override fun getComboCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getComboCustomizationEvent()

    override fun getItemDetailsEvent(): LiveData<Event<CustomizationHelperData>> = menuTabDelegate.getItemDetailsEvent()

    override fun getPageSelectionLiveData(): LiveData<Event<GenericBottomSheetData?>> = menuTabDelegate.getPageSelectionLiveData()

    class MenuTabViewModelFactory(
        private val menuId: String,
        private val menuFragmentViewModel: MenuCartViewContract,
        private val menuTracker: MenuCartTracker?,
        private val pageOpenedFrom: String? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        // Builds this view model for any requested class and uses "menu" when pageOpenedFrom is
        // null.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuTabFragmentViewModelImpl(menuId, menuFragmentViewModel, menuTracker, pageOpenedFrom ?: "menu") as T
        }
    }

    override fun getVideoPlaybackEvent(): LiveData<out Event<Pair<BaseVideoData, PlaybackInfo>>> {
        return menuTabDelegate.getVideoPlaybackEvent()
    }

    /**
     * Same effect as hideFab: marks the menu as loaded.
     */
    override fun hideFab2() = hideFab()

    override val isLoading: MutableLiveData<Boolean>
        get() = menuTabDelegate.isLoading

    /**
     * A separate overload from refreshCart(Boolean, Boolean), chosen by the second argument's
     * type.
     */
    override fun refreshCart(forceOnPlanResult: Boolean, source: String?) = menuTabDelegate.refreshCart(forceOnPlanResult, source)

    override fun clearCart2() = menuTabDelegate.clearCart2()

    override fun onFabItemSelected(fabItem: MenuFab.FabListData?, index: Int) = menuTabDelegate.onFabItemSelected(fabItem, index)

    override fun getGoldUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>> = menuTabDelegate.getGoldUnlockPopupEvent()

    override fun setSearchActive(active: Boolean) = menuTabDelegate.setSearchActive(active)

    override fun getRvItemsList(): ArrayList<UniversalRvData> = menuTabDelegate.getRvItemsList()

    // The tab's own list: the toggle goes to this tab's collapsibleItemLiveData.
    override fun onCollapsibleItemClicked(data: MenuCollapsibleItemData?) = onCollapsibleToggled(data)

    override fun getGoldPlanBottomSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> =
        menuTabDelegate.getGoldPlanBottomSheetEvent()
}
