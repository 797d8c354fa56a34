/*
 * Turns the shared menu and cart model (repo) into the many LiveData and event streams a menu
 * screen observes, and feeds that screen's taps, filter changes, offer and gold actions back into
 * the model. The init blocks subscribe MediatorLiveData to the model's streams. The cart-info load
 * status drives the overlay, the tab choice, the rebuilt menu rows, the gold UI, call-server
 * polling and first-open tracking. Item updates drive the mini cart, the row payloads, the
 * favourite and category item lists and inventory checks. The filter callbacks share one pattern:
 * emit clearEvent, drop the handler's pending work, change repo.menuFilter, rerun
 * filterVisibleItems, then rebuild the rows or, after a delay, the mini cart. setCartVisibility
 * assembles the checkout bar and any offer-unlock popup from subtotals read off the model,
 * setFabVisibility picks the bottom sticky or offer snackbar, and onCleared unregisters listeners
 * and empties the handler queues.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartSnippetBuilder
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.Pair
import kotlinx.coroutines.channels.Channel
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.TimeStampData
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.DineCallServerStore
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.gold.helpers.GoldCartUtils
import com.library.zomato.ordering.menucart.gold.helpers.GoldTrackingHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.interstitial.PopupImpressionTracker
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.models.FormatterType
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo.MenuCartDefaults
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.helpers.MenuFilterApplierImpl
import com.library.zomato.ordering.menucart.helpers.MenuItemListProvider
import com.library.zomato.ordering.menucart.helpers.MenuCartRvBuilder
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequestItemDTo
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable
import com.library.zomato.ordering.menucart.tracking.MenuFabHighlightedItemData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.menucart.views.MenuFilterQuickLinksSheet
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections
import com.library.zomato.ordering.searchv14.filterv14.show
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.zomato.android.zcommons.data.polling.PollDataConfig
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.zomato.ui.android.utils.SpannableTextUtils
import java.lang.ref.WeakReference

/**
 * Of the constructor parameters, repo, filterApplier, itemListProvider and rvBuilder are kept as
 * properties. curator, tracking and interaction are read only by the first init block, which
 * stores them as menuUtils, menuTracker and menuInteraction. The class answers the filter dialog,
 * menu fragment contract, cart poll, bookmark state and filter section callbacks. Most overrides
 * below either hand out one of the streams declared here or forward to repo, the tracker or
 * filterApplier.
 */
class MenuFragmentViewModelImpl(
    val repo: MenuCartSharedModel,
    val filterApplier: MenuFilterApplierImpl,
    curator: CartOrderItemCurator,
    tracking: MenuCartTracker,
    interaction: MenuFilterCallbacks,
    val itemListProvider: MenuItemListProvider,
    val rvBuilder: MenuCartRvBuilder
) :
    ViewModel(),
    FilterDialogCallbacks,
    MenuFragmentContract,
    CartPoller.CartPollCommunicator,
    BookmarkStateListener,
    FilterSectionsListener {
    // live data
    var rvDataLiveData: MediatorLiveData<ArrayList<UniversalRvData>> = MediatorLiveData()
    /**
     * Bottom buttons of the loaded menu. refreshMenu3 copies them from menuInfo.bottomButtons
     * whenever curatorModel exists, and getBottomButtonLD hands out this stream.
     */
    var bottomButtonsLiveData: MutableLiveData<BottomButtons> = MutableLiveData()
    /**
     * Header tab snippet. refreshMenu3 posts menuInfo.tabSnippet here after reshaping its images,
     * and onTabSnippetItemClicked replaces it with the tapped snippet once a tab change is
     * accepted.
     */
    var snippetResponseLiveData: MutableLiveData<SnippetResponseData> = MutableLiveData()
    /**
     * refreshMenu3 fires this when initModel.refreshRequired is set or GlobalStateHandler reports
     * an image cache reset. The same object is returned by getRefreshGate, getRefreshSignal and
     * refreshEventLiveData, so every one of those observers sees the same signal.
     */
    override var refreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    /**
     * Fired by refreshMenu2 and resetScroll, and exposed as scrollToTopEvent.
     */
    var refreshEvent2: SingleEventLiveData<Void> = SingleEventLiveData()
    /**
     * Restaurant to share. shareRestaurant posts nothing when repo has no restaurant.
     */
    var restaurantLiveData: MutableLiveData<Event<Restaurant>> = MutableLiveData()
    /**
     * Checkout bar state. setCartVisibility rebuilds it from the current cart, and resetFilters
     * sets it to null after clearing the cart items.
     */
    var checkoutButtonData: MutableLiveData<MenuCheckoutButtonData> = MutableLiveData()
    private var quickNavStripLiveData: MutableLiveData<BaseQuickNavStripData>? = null
    /**
     * Snackbar chosen by setFabVisibility. It is null whenever that method decides no snackbar
     * should show, or is called with shouldShow false.
     */
    private var offerSnackBarLiveData: MutableLiveData<OfferSnackBarData> = MutableLiveData()
    /**
     * (click action, snackbar) pair. onOfferButtonAction or onOfferButtonClicked posts it when an
     * offer snackbar button that has a click action is tapped.
     */
    var actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>> = MutableLiveData()
    /**
     * Search bar model. refreshMenu3, updateCurator and removeFilter rebuild it from curatorModel.
     */
    var searchBarLiveData: MutableLiveData<SearchBarData> = MutableLiveData()
    /**
     * Menu header row, built by menuHelper.getHeaderData with the repo loading flag at the same
     * rebuild points as searchBarLiveData.
     */
    var universalRvLiveData: MutableLiveData<UniversalRvData> = MutableLiveData()
    /**
     * Fab button config. refreshMenu3 copies it from menuInfo.menuFabButtonData with postValue, so
     * it can arrive after the streams that were set directly in the same call.
     */
    var menuFabButtonLiveData: MutableLiveData<MenuFabButtonData> = MutableLiveData()
    /**
     * Fab list with its draft flag, category-tab hiding flag and position, set by applyFilters.
     * onCategorySelected and onFabItemViewed read its items to find the 1-based position they
     * track.
     */
    var menuFabLiveData: MutableLiveData<MenuFabData> = MutableLiveData()
    /**
     * Search bottom sheet colours, emitted on each search bar tap from menuColorConfig. The value
     * is null when no config is set.
     */
    var searchBottomSheetColorConfigData: SingleEventLiveData<SearchBottomSheetColorConfig> = SingleEventLiveData()
    var clearEvent2: SingleEventLiveData<Void> = SingleEventLiveData()
    var clearEvent3: SingleEventLiveData<Void> = SingleEventLiveData()
    /**
     * Generic bottom sheet to open. showBottomSheet wraps the data in a one-time Event, a null
     * value included.
     */
    var bottomSheetPageLiveData: MutableLiveData<Event<GenericBottomSheetData?>> = MutableLiveData()
    var promoDetailsLiveData: MutableLiveData<Event<PromoDetailsFragment.InitModel>> = MutableLiveData()
    /**
     * Cart item count posted by updateCartItemCount, returned by getCountEvent.
     */
    private var countEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    var bundleLiveData: MutableLiveData<Event<Bundle>> = MutableLiveData()
    /**
     * Kitchen-closed dialog from menuInfo. refreshMenu3 posts it for dine-out menus whose
     * restaurant kitchen is closed right now.
     */
    private var alertActionLiveData: MutableLiveData<AlertActionData> = MutableLiveData()
    var messageLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * One-time toast text. showToast and onFilterKeySelected both post here, so getToastEvent
     * observers receive filter keys and toasts alike.
     */
    var snackbarMessageLiveData: MediatorLiveData<Event<String>> = MediatorLiveData()
    var loadCachedCartLiveData: MediatorLiveData<Event<Void>> = MediatorLiveData()
    var goldUnlockPopupLiveData: MutableLiveData<Event<GoldUnlockPopupData>> = MutableLiveData()
    /**
     * Offer unlock popup chosen by setCartVisibility. Wrapping it in an Event means each popup is
     * handled once; the stream is exposed as customAlertPopupEvent.
     */
    var alertPopupLiveData: MutableLiveData<Event<CustomAlertPopupData>> = MutableLiveData()
    /**
     * The customisation streams from here to customizationHelperDeleteLiveData are targets for
     * addMenuItem, openDishDetailPage and addItem. The stream that fires decides which sheet the
     * fragment opens, and one addMenuItem call posts to exactly one of them.
     */
    var cartItemCustomizationLiveData: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var customizationLiveData: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var customizationEditLiveData: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var comboCustomizationData: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var customizableItemData: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var customisationHelperState: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    /**
     * addItem posts here when a stepper tap hits an item that needs the customisation sheet.
     * getCustomizationFlow returns this stream.
     */
    override var customizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var customizationHelperDeleteLiveData: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    var videoPlaybackLiveData: MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = MutableLiveData()
    /**
     * Gold strip state from updateGoldUi: the state data, the snackbar text and the enabled flags.
     */
    override var goldElementLiveData: MutableLiveData<GoldElementData> = MutableLiveData()
    var restaurantPairLiveData: MutableLiveData<Event<Pair<String, Restaurant>>> = MutableLiveData()

    var featureToggleEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()
    /**
     * clearOfferState posts true here, and getLoadingCheckoutLiveData returns this stream.
     */
    var expandEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()
    /**
     * Gold button taps, carried with the restaurant id and the SDK tracking data.
     * onGoldActionButtonClicked sets this stream.
     */
    var goldActionLiveData: MediatorLiveData<Event<GoldActionWithTrackingData>> = MediatorLiveData()
    var goldPlanBottomSheetLiveData: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()

    /**
     * General click-action stream. Snackbar actions other than the offer selection sheet, blockers
     * of type click_action, resolveActionItem and onActionItemClicked all post here.
     */
    var actionItemLiveData: MutableLiveData<Event<ActionItemData>> = MutableLiveData()
    var couponCodeLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    var dismissEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    /**
     * clearSearch and onCartButtonClicked fire this stream. getShowCartEvent and getOpenCartEvent
     * both return it.
     */
    var cartEmptyEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    var menuTabsLiveData: MutableLiveData<Event<MenuTabsLayoutUiData>> = MutableLiveData()
    /**
     * (true, curation source) pair. refreshMenu3 and updateCurator post it before the rows are
     * rebuilt, and getEmptyStateLD returns the same stream.
     */
    var booleanStringData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    /**
     * Set to an empty Event at the start of each filter change, and to null by refreshPage and
     * triggerClearEvent. unlockEvent hands it out under a cast type.
     */
    var clearEvent: MutableLiveData<Event<Void?>> = MutableLiveData()
    var categoryPositionLiveData: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    var nitroOverlayLiveData: MediatorLiveData<NitroOverlayData> = MediatorLiveData()
    override var fabListEvent: MutableLiveData<Pair<MenuFab.FabListData, String>> = MutableLiveData()
    /**
     * onFilterKeyChanged posts true here when the cleared key is menu_search. The stream is
     * exposed through checkoutEnabledLiveData.
     */
    var isOfferVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * (fab item, restaurant name) pair set by onFabItemSelected. getFabPairLiveData and
     * getFabUpdateLiveData both return it.
     */
    var fabListLiveData: MutableLiveData<Pair<MenuFab.FabListData, String>> = MutableLiveData()
    /**
     * Title stream. onFavoriteToggled puts the restaurant name here, and showCouponError puts its
     * message here too.
     */
    var menuTitleLiveData: MutableLiveData<String> = MutableLiveData()
    var menuSubtitleLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * (state, isFailure) event. onDataReceived posts the server's current state with false, or the
     * poll config's failure state with true.
     */
    var callServerStateEvent: MutableLiveData<Event<Pair<String, Boolean>>> = MutableLiveData()
    lateinit var callServerStateData: MutableLiveData<
        Pair<HashMap<String, CallServerStateData>, String>>
    /**
     * refreshPage sets this to true, and loadingLiveData returns it.
     */
    var isCartEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * (quantity, offer id) pair from onQuantityChangedInCart, where a null offer id becomes an
     * empty string. getScrollToItemLD returns this stream.
     */
    private var intStringLiveData: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    /**
     * Menu colour config. refreshMenu3 copies it only when repo has one, so a missing config keeps
     * the last value.
     */
    var colorConfigLiveData: MutableLiveData<MenuColorConfig> = MutableLiveData()
    lateinit var scheduleSelectorEvent: SingleEventLiveData<Pair<
        OrderScheduleSelectorFragment.InitModel,
        OrderScheduleSelectorFragment.ButtonClickListener,
        >>
    private var actionEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    /**
     * The OfferItemSelectionSheetData to open, or null when handleActionData received any other
     * action type.
     */
    var actionDataEvent: SingleEventLiveData<ActionData> = SingleEventLiveData()
    var dismissEvent2: SingleEventLiveData<Void> = SingleEventLiveData()
    var textLiveData: MutableLiveData<TextData> = MutableLiveData()
    var navigationEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    /**
     * Posted with an empty string when a quick nav item in the CLAIM_LOCKED state is tapped.
     */
    var scrollToCategoryEvent: SingleEventLiveData<String> = SingleEventLiveData()

    /**
     * Call-server poller. startCallServerPolling stops it and replaces it; onPageExited stops it
     * and drops the reference.
     */
    var cartModel: CartPoller? = null
    /**
     * The same object as repo, assigned in the first init. The class reads both names for the one
     * shared model.
     */
    override lateinit var menuRepository: MenuCartSharedModel
    /**
     * rvBuilder under its curator interface. It builds the search bar, header, tab rows, overlays,
     * sections and gold state data.
     */
    lateinit var menuHelper: MenuDataCurator
    lateinit var menuUtils: CartOrderItemCurator
    /**
     * Filter-applied flag. setCartVisibility reads it for the checkout message, and
     * setFabVisibility reads it for pro offers. It is written by setCheckoutVisible and
     * setSearchActive.
     */
    var filtersApplied = false
    /**
     * Search scroll target, kept while its tab is not the selected one. onFavoriteToggled runs it
     * once the tab changes and then clears it.
     */
    var pendingScrollToAction: MenuSearchScrollToAction? = null
    var menuCartStatusHelper: SnackbarOfferHelper? = null
    /**
     * Builds the quick nav strip that hideFab posts and that dismissOverlay and hideBottomSheet
     * track.
     */
    lateinit var menuCartDelegate: FreebieQuickNavBuilder
    /**
     * resetFilters posts true here, and isLoading returns this stream.
     */
    var booleanLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private lateinit var menuTracker: MenuCartTracker
    lateinit var menuInteraction: MenuFilterCallbacks
    /**
     * Main-looper handler for the delayed refreshes that follow filter and reset actions. Each of
     * those flows first removes every pending callback, so only the most recently scheduled
     * refresh runs.
     */
    lateinit var handler: Handler
    lateinit var filterDelegate: FilterSectionsListener
    /**
     * State flow handed out by getCartStateFlow. It starts at false.
     */
    val eventFlow = kotlinx.coroutines.flow.MutableStateFlow(false)
    var dynamicCategoryLiveData: MutableLiveData<DynamicCartCategoryData> = MutableLiveData()
    /**
     * Latest query from onSearchQueryChanged, returned by getSearchQuery.
     */
    var currentSearchQuery: String? = null
    /**
     * Lazily created main-looper handler for the delayed category update and linked dish runnables
     * posted from item updates. Reading it in onCleared creates it if it does not exist yet, only
     * so its queue can be cleared.
     */
    lateinit var lazyDependency: Lazy<Handler>
    lateinit var currentMenuId: String
    /**
     * OfferTracker, created the first time a freebie snackbar is tracked and reused afterwards.
     */
    var cartTrackingData: OfferTracker? = null
    /**
     * Set returned by selectedItems2.
     */
    var addedItems: HashSet<MenuItemData>? = null
    /**
     * Offer id whose snackbar animation last played. With it, rebuilding the cart for the same
     * offer sets shouldPlayLottie to false instead of replaying the animation.
     */
    var lastShownOfferId: String? = null
    /**
     * Viewport impressions, keyed by item id followed by menu id. onMenuItemEnteredToViewPort
     * fills it, onMenuItemExitedFromViewPort closes stamps in it, and
     * triggerItemImpressionEventJob hands it to tracking.
     */
    lateinit var itemTimeStamps: HashMap<String, ItemTimeStampData>
    /**
     * Snackbar state sent with the last tracked freebie message. Together with lastFreebieState it
     * stops an unchanged message from being tracked twice.
     */
    var lastSnackbarState: String? = null
    /**
     * refreshPage clears this when it receives page data.
     */
    var hasPendingFlag = false
    /**
     * FreebieHelper over repo. It adds and removes freebie items for quick nav taps, with the
     * source menu_offer_rail.
     */
    lateinit var menuAnalyticsHelper: FreebieHelper
    /**
     * Registered with AddressAndBookmarkManager in the init block and removed in onCleared. It is
     * also passed to BookmarkHelper when a bookmark toggle is tapped.
     */
    lateinit var bookmarkHandler: BookmarkListenerAdapter
    /**
     * Accordion changes for the row list. onAccordionClicked posts an UPDATE for the header, then
     * an ADD or REMOVE for its children.
     */
    override var accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData> = MutableLiveData()
    /**
     * itemListProvider under its MenuSorter type, returned by getMenuSorter and getFilterHelper.
     */
    lateinit var filterEventHandler: MenuSorter

    /**
     * Kotlin runs property initializers and init blocks in source order. This block comes first,
     * so the lateinit properties it sets are ready for every later initializer and init block that
     * reads them.
     */
    init {
        menuRepository = repo
        menuUtils = curator
        menuHelper = rvBuilder
        menuTracker = tracking
        menuInteraction = interaction
    }
    /**
     * The second init sets this to true, and the first refreshMenu3 clears it. That first call
     * reports curation_source_default; later calls report curation_source_page_refresh.
     */
    var isInitialLoad: Boolean = false

    var favoriteCategoryLiveData: MediatorLiveData<FavoriteCategoryData> = MediatorLiveData()
    /**
     * Stepper enable/disable payloads taken straight from repo. getStepperPayloadLD returns the
     * same stream.
     */
    override fun getStepperPayloadLiveData(): LiveData<StepperPayload> = menuRepository.disableMenuItemLD

    var objectLiveData: MediatorLiveData<Any> = MediatorLiveData()
    var maxQuantityLiveData: MediatorLiveData<MenuItemMaxQuantityAllowedPayload> = MediatorLiveData()
    var pairStringStringLiveData: MediatorLiveData<Pair<String, String>> = MediatorLiveData()
    var boolLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    var linkedDishAddedLiveData: MediatorLiveData<AddedLinkedDishInfoModel> = MediatorLiveData()
    var linkedDishEvent: MediatorLiveData<AddedLinkedDishInfoModel> = MediatorLiveData()
    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector
     * receives the element. That is why every send here is launched in a coroutine on
     * Dispatchers.Main rather than made inline. A null element clears the rail selection.
     */
    private val subcategoryRailChannel = Channel<MenuSubcategoryRailData?>()
    /**
     * Category to scroll to. selectCategory sets it with postValue, so it can arrive after values
     * that were set directly in the same pass.
     */
    var selectedCategory: MutableLiveData<ZMenuCategory> = MutableLiveData()
    var reloadEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    var booleanEventData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Index of the tab to show. scrollToSearchResult sets the target tab's index and onTabSelected
     * echoes the chosen one; itemCountLiveData returns this stream.
     */
    var retryCountLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Menu to scroll to. It is posted when a search result, or a pending scroll, names a menu.
     */
    var zMenuLiveData: MutableLiveData<ZMenu> = MutableLiveData()
    override var buttonData: LiveData<ButtonData> = MutableLiveData()
    var resourceStatusLiveData: MediatorLiveData<Event<Resource.Status>> = MediatorLiveData()
    var placeholderLiveData: MediatorLiveData<UniversalRvData> = MediatorLiveData()

    /**
     * Source text that showMessageDialog keeps alongside the query.
     */
    var searchSource: String? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Asks the interstitial helper to fetch content for the current cart. It passes the
         * selected item count, the cart items, pickup or delivery depending on isPickupFlow, and
         * the menu item filters of the active menu filter, which are null when there is no filter.
         */
        @JvmStatic
        fun sendInterstitialData(viewModel: MenuFragmentViewModelImpl) {
            viewModel.menuRepository.menuInterstitialFlowHelper.triggerInterstitialContentFetchCall(
                MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(viewModel.menuRepository),
                viewModel.menuRepository.selectedItems,
                if (viewModel.menuRepository.isPickupFlow) "pickup" else "delivery",
                viewModel.menuRepository.menuFilter?.collectMenuItemFilters()
            )
        }

        /**
         * For each inventory entry that carries a maxQuantity, updates the repo's available
         * quantity and action first, then sets a payload for that item id. A null list, or entries
         * without maxQuantity, post nothing. Because it uses setValue, it must run on the main
         * thread.
         */
        @JvmStatic
        fun postMaxQuantityPayloads(
            viewModel: MenuFragmentViewModelImpl,
            menuViewsLiveData: MediatorLiveData<MenuItemMaxQuantityAllowedPayload>,
            map: List<InventoryItemDTO>?
        ) {
            map?.filter { it.maxQuantity != null }?.forEach {
                viewModel.menuRepository.updateAvailableQuantityAndAction(it)
                menuViewsLiveData.setValue(
                    MenuItemMaxQuantityAllowedPayload(
                        it.itemId,
                        it.maxQuantity ?: Int.MAX_VALUE
                    )
                )

            }

        }

        @JvmStatic
        fun handleGoldStateChange(
            viewModel: MenuFragmentViewModelImpl,
            stateCodeData: Pair<GoldState, Int>?
        ) {
            // Gold state data for the current state type. A null pair means the data is looked up
            // with a null state.
            val data = viewModel.menuHelper.getOrderGoldStateData(
                viewModel.menuRepository.menuInfo,
                stateCodeData?.first
            )

            // The save price is written only when menu info is loaded. getMenuSessionId returns
            // the formatted gold discount, or an empty string when the discount is not above 0.0.
            viewModel.menuRepository.menuInfo?.run {
                val savePrice = viewModel.getMenuSessionId()
                data?.stateData?.savePrice = savePrice
            }
            // The branch that runs picks the source and enabled flag passed to updateGoldUi.
            // (UNLOCK_IN_PROGRESS, 3) updates nothing. (UNLOCK_IN_PROGRESS, 8) updates with source
            // 8, enabled. (UNLOCK_COMPLETED_BUT_HIDDEN, 4) updates with source 0, disabled. A null
            // pair updates with source 0, enabled.
            when (stateCodeData?.first) {
                GoldState.UNLOCK_IN_PROGRESS -> {
                    // While an unlock is in progress, only codes 0 and 8 refresh the gold UI. Any
                    // other code leaves the last UI in place.
                    if (stateCodeData.second == 0 || stateCodeData.second == 8) {
                        viewModel.updateGoldUi(data, stateCodeData.second, true)
                    }
                }
                GoldState.UNLOCK_VISIBLE -> {
                    viewModel.updateGoldUi(data, stateCodeData.second, true)
                }
                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    viewModel.updateGoldUi(data, 0, false)
                }
                else -> {
                    viewModel.updateGoldUi(data, stateCodeData?.second ?: 0, true)
                }
            }
        }

        /**
         * Keys of the extra tracking map that trackMessageSnackBar sends with freebie messages. In
         * order, they carry the new snackbar state, the freebie state, the minimum order text and
         * the freebie count text.
         */
        const val MENU_NEW_SNACKBAR_STATE = "var6"

        const val MENU_NEW_FREEBIE_STATE = "var7"

        const val MENU_MIN_ORDER_STRING = "var8"

        const val MENU_ADDED_FREEBIE_STRING = "var9"

        /**
         * Type label tracked by hideBottomSheet when the strip is a V2QuickNavStripData.
         */
        private const val V2_QUICK_NAV_STRIP_TYPE = "v2"
    }

    // Set once the menu page open has been tracked
    var isMenuOpenTracked = false

    var cartPoller: CartPoller? = null

    val menuRvItemsLD: MediatorLiveData<ArrayList<UniversalRvData>> = MediatorLiveData()

    val bottomButtonsData: MutableLiveData<BottomButtons?> = MutableLiveData()

    val uiSnippetLiveData: MutableLiveData<SnippetResponseData?> = MutableLiveData()

    val showCheckoutOnLandingInstant: SingleEventLiveData<Void?> = SingleEventLiveData()

    val switchCartType: SingleEventLiveData<Void?> = SingleEventLiveData()

    val showCoachmarkLiveData: MutableLiveData<Event<Restaurant?>> = MutableLiveData()

    /**
     * Set to null when a menu load starts.
     */
    val checkoutItem: MutableLiveData<MenuCheckoutButtonData?> = MutableLiveData()

    private val quickNavStripLD: MutableLiveData<BaseQuickNavStripData> = MutableLiveData()

    private val offerSnackBarLD: MutableLiveData<OfferSnackBarData?> = MutableLiveData()

    val updateActionSnackBarLD: MutableLiveData<Pair<ActionItemData?, OfferSnackBarData?>?> = MutableLiveData()

    init {
        MutableLiveData<Any>()
    }

    val toolbarSearchBarLD: MutableLiveData<SearchBarData?> = MutableLiveData()

    val noContactRestaurantData: MutableLiveData<UniversalRvData?> = MutableLiveData()

    val noContactMenuFabLiveData: MutableLiveData<MenuFabButtonData?> = MutableLiveData()

    val searchItemFabLD: MutableLiveData<MenuFabData?> = MutableLiveData()

    val clearFlowLiveData: SingleEventLiveData<SearchBottomSheetColorConfig?> = SingleEventLiveData()

    val remindUserOfPendingMessages: SingleEventLiveData<Void?> = SingleEventLiveData()

    val finishMenuPageLD: SingleEventLiveData<Void?> = SingleEventLiveData()

    val genericBottomSheet: MutableLiveData<Event<GenericBottomSheetData>?> = MutableLiveData()

    val promoDetailsLD: MutableLiveData<Event<PromoDetailsFragment.InitModel>?> = MutableLiveData()

    val longDescLD: MutableLiveData<Event<Int?>?> = MutableLiveData()

    val startCheckoutFlow: MutableLiveData<Event<Bundle?>?> = MutableLiveData()

    val confirmPlaceOrder: MutableLiveData<AlertActionData?> = MutableLiveData()

    val proBackAction: MutableLiveData<Event<String?>?> = MutableLiveData()

    /**
     * Its source callback forwards non-blank repo toast messages to showToast, so the text lands
     * in snackbarMessageLiveData rather than in this stream.
     */
    val showProRnPToast: MediatorLiveData<Event<String?>?> = MediatorLiveData()

    /**
     * Wraps each repo.loadCachedCart value in an Event.
     */
    val parentRestaurantLiveData: MediatorLiveData<Event<Void?>?> = MediatorLiveData()

    /**
     * Unlock popup event, posted from the gold state source while an unlock is in progress. It
     * carries the user name, the unlock message, the unlocking title and the state's code.
     */
    val goldUnlockPopup: MutableLiveData<Event<GoldUnlockPopupData>?> = MutableLiveData()

    val customAlertPopupLD: MutableLiveData<Event<CustomAlertPopupData>?> = MutableLiveData()

    val showFoodToggleLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val showLinkedDishLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val showSuggestionsLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val updateLinkedDishLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val removeFoodToggleLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val addFoodToggleLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val navigateToProPopUpLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val openCustomizationLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val videoPlaybackLD: MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>?>?> = MutableLiveData()

    val videoSeekStateLD: MutableLiveData<GoldElementData?> = MutableLiveData()

    val snackBarDataLD: MutableLiveData<Event<Pair<String?, Restaurant?>?>?> = MutableLiveData()

    /**
     * true on onPageResumed and false on onPagePaused; onPageVisibilityChanged sets it directly.
     */
    val isMenuFragmentActive: SingleEventLiveData<Boolean?> = SingleEventLiveData()

    val isTtdFragmentActive: SingleEventLiveData<Boolean?> = SingleEventLiveData()

    /**
     * Mirrors repo.actionItemDataLD. As with every MediatorLiveData, the source is only observed
     * while this stream has an active observer.
     */
    val goldActionEventLD: MediatorLiveData<ActionItemData?> =
        MediatorLiveData<ActionItemData?>().apply {
            addSource(repo.actionItemDataLD) { value = it }
        }

    val showGoldPlanPopupLiveData: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>?> = MutableLiveData()

    val goldActionLD: MutableLiveData<Event<ActionItemData>?> = MutableLiveData()

    val closeBottomSheet: MutableLiveData<Event<String?>?> = MutableLiveData()

    val menuCheckoutDataFetched: SingleEventLiveData<Void?> = SingleEventLiveData()

    val menuDataFetched: SingleEventLiveData<Void?> = SingleEventLiveData()

    /**
     * Tabs layout data. Each successful load posts it, and onTabsShown re-posts the content of
     * menuTabsLiveData.
     */
    val impressionTabsData: MutableLiveData<Event<MenuTabsLayoutUiData?>?> = MutableLiveData()

    /**
     * Set to (false, "") when a menu load starts.
     */
    val dismissPopupWindowData: MutableLiveData<Pair<Boolean?, String?>?> = MutableLiveData()

    val nitroOverlayData: MutableLiveData<Event<Void?>?> = MutableLiveData()

    /**
     * (item id, quantity) pair. It is set after every intermediate update, and after a full item
     * update when no delayed category task is scheduled. getIntStringLiveData returns it.
     */
    val initiateSearch: MutableLiveData<Pair<String?, Int?>?> = MutableLiveData()

    // Streams and values the init blocks below assign.
    var currentSearchPlaceHolder: MutableLiveData<String>
    var scrollDownSearchBarLD: MutableLiveData<Boolean>
    /**
     * Id of the selected menu tab. It stays null until the first successful load picks the tab
     * marked isSelected, or else the first tab; later loads leave a chosen tab alone.
     * getSelectedTabName, getTabName and getCurrentTabId all read it.
     */
    var selectedTabId: MutableLiveData<String>
    var updateShowFoodToggleLD: MutableLiveData<Boolean>
    var updateTotalBtnVisibilityLD: MutableLiveData<Boolean>
    var progressBarLD: MutableLiveData<Boolean>
    var appBarBgLD: MutableLiveData<ColorData>
    var sliderModifiedAppbarLD: MutableLiveData<Boolean>
    var customPageSlider: SingleEventLiveData<ActionItemData>
    var listItemClicked: SingleEventLiveData<UniversalRvData>
    var imageClicked: SingleEventLiveData<ImageData>
    var changeToolbarTitleLD: SingleEventLiveData<String>
    var liveResultsLD: MutableLiveData<List<UniversalRvData>>
    var showGoldSealLiveData: SingleEventLiveData<Boolean>
    var showKAFilterButtonLD: SingleEventLiveData<Boolean>
    var shouldCheckLocationServiceability: MutableLiveData<Boolean>
    var bubbleUpdateState: MutableSharedFlow<Boolean>
    var liveResultsScrollStateLD: MutableLiveData<Int>
    var currentCategorySource: String
    var zeroBadRatingError: String
    var timestamp: MutableLiveData<Long>
    /**
     * Favourite category change together with the row position. The second init builds it from
     * repo.addOrRemoveItemFromFavCategory.
     */
    var addOrRemoveItemFromFavCategory: MediatorLiveData<FavoriteCategoryData>
    var disableMenuItemLD: LiveData<StepperPayload>
    /**
     * Merges repo item, gold, pro, bookmark and refresh updates into one stream of row payloads.
     * The fragment gets it from getUpdateItemEvent.
     */
    private var updateItemEvent: MediatorLiveData<Any>
    private var updateMenuCheckoutLD: MediatorLiveData<Boolean>
    /**
     * Max quantity payloads from both inventory sources, returned by getMaxQuantityAllowedLD and
     * its aliases.
     */
    var updateItemMaxQuantityLD: MediatorLiveData<MenuItemMaxQuantityAllowedPayload>
    var updateSnackbarLD: MediatorLiveData<Pair<String, String>>
    var combinedMenuUpdatesLD: MediatorLiveData<Any>
    var menuEventsFlow: MutableSharedFlow<Any>
    var canEnterTTD: MutableLiveData<Boolean>
    var menuRefreshEvent: SingleEventLiveData<Void>
    var orderAgainBubbleStripData: MutableLiveData<UniversalRvData>
    var orderAgainBubbleSnowplowData: MutableLiveData<Map<String, String>>
    var isCurrentAddOnValid: MutableLiveData<Boolean>
    /**
     * repo.calculateCartLD, exposed as it is.
     */
    var cartSyncLD: LiveData<*>
    /**
     * Cart-info load status, wrapped as one-time events.
     */
    var loadingState: MediatorLiveData<Event<Resource.Status>>
    var updateUiSnippetLD: MediatorLiveData<UniversalRvData>

    // POR rail state and the id of the rail it applies to; set in init below.
    var porRailStateLD: LiveData<Pair<Int, String?>>

    /**
     * Creates the first group of streams. porRailStateLD starts at (1, null); item updates compare
     * against this state before changing it.
     */
    init {
        currentSearchPlaceHolder = MutableLiveData()
        scrollDownSearchBarLD = MutableLiveData()
        selectedTabId = MutableLiveData()
        updateShowFoodToggleLD = MutableLiveData()
        updateTotalBtnVisibilityLD = MutableLiveData()
        progressBarLD = MutableLiveData()
        appBarBgLD = MutableLiveData()
        porRailStateLD = MutableLiveData(Pair(1, null))
        sliderModifiedAppbarLD = MutableLiveData()
        customPageSlider = SingleEventLiveData()
        listItemClicked = SingleEventLiveData()
        imageClicked = SingleEventLiveData()
        changeToolbarTitleLD = SingleEventLiveData()
        liveResultsLD = MutableLiveData()
        showGoldSealLiveData = SingleEventLiveData()
        showKAFilterButtonLD = SingleEventLiveData()
    }

    /**
     * Builds offer snackbar data from repo. setFabVisibility and setCartVisibility both read it,
     * and it stores lastStates between calls.
     */
    var snackbarOfferHelper: SnackbarOfferHelper = SnackbarOfferHelper(repo)

    /**
     * Wires every repo-driven stream. A MediatorLiveData only runs its sources while it has an
     * active observer, so the work inside each addSource lambda, side effects included, happens
     * only while the fragment observes that stream.
     */
    init {
        menuCartDelegate = FreebieQuickNavBuilder(repo)
        shouldCheckLocationServiceability = MutableLiveData()
        Pair(null, false)
        // Main-looper handler shared by the filter flows, onViewDestroyed and onCleared.
        handler = Handler(Looper.getMainLooper())
        bubbleUpdateState = MutableSharedFlow()
        liveResultsScrollStateLD = MutableLiveData()
        currentCategorySource = "menu"
        lazyDependency = lazy { Handler(Looper.getMainLooper()) }
        zeroBadRatingError = "TRACK_ITEM_NULL_EVENT"
        addedItems = HashSet()
        itemTimeStamps = HashMap()
        menuAnalyticsHelper = FreebieHelper(repo)
        // BookmarkListenerAdapter wraps this view model as the bookmark listener; it is registered
        // further down.
        bookmarkHandler = BookmarkListenerAdapter(this)
        timestamp = MutableLiveData()
        this.filterEventHandler = itemListProvider
        isInitialLoad = true

        // Turns (item id, added) from repo into a favourite category change. Example: ("42",
        // true), where item 42 is not yet in the first category of the liked-dish menu, adds it to
        // the favourite menu and posts FavoriteCategoryData("42", true, position). If item 42 is
        // already there, nothing is posted.
        addOrRemoveItemFromFavCategory = MediatorLiveData<FavoriteCategoryData>().apply {
            addSource(repo.addOrRemoveItemFromFavCategory) { pair: Pair<String, Boolean> ->
                val index: Int
                if (pair.second) {
                    val itemId = pair.first
                    val likedItem = repo.menuInfo?.menus
                        ?.firstOrNull { it.menuForDishLikedFlow }
                        ?.categories?.firstOrNull()
                        ?.items?.firstOrNull { it.id.equals(itemId, ignoreCase = true) }
                    index = if (likedItem == null) {
                        addItemToCategory(repo.getFavouriteMenuId(), pair.first)
                    } else {
                        -1
                    }
                } else {
                    val itemId = pair.first
                    val listingSource = repo.menuInfo?.menus
                        ?.firstOrNull { it.menuForDishLikedFlow }
                        ?.categories?.firstOrNull()
                        ?.items?.firstOrNull { it.id.equals(itemId, ignoreCase = true) }
                        ?.itemListingSource
                    // A removal goes ahead unless the item's listing source is por_item. An item
                    // that is not found has a null source, which does not equal por_item, so its
                    // removal still runs.
                    index = if (!listingSource.equals("por_item", ignoreCase = true)) {
                        removeItemFromCategory(repo.getFavouriteMenuId(), pair.first)
                    } else {
                        -1
                    }
                }
                // -1 marks no change or a missing category, and nothing is posted for it.
                if (index != -1) {
                    value = FavoriteCategoryData(pair.first, pair.second, index)
                }
            }
        }
        disableMenuItemLD = repo.disableMenuItemLD

        updateItemEvent = MediatorLiveData<Any>().apply {
            // One cart change. The steps run in this order: inventory check, instant cart notice,
            // mini cart, source tags, gold UI, row payload, POR rail, category lists and linked
            // dish info.
            addSource(repo.updateItemLD) { model: UpdateItemEventModel ->
                val item = model.item
                // Quantity is summed over every order item of the change, and the id comes from
                // the first one. An empty list gives 0 and an empty id.
                val quantity = item?.sumOf { it.quantity } ?: 0
                val itemId = item?.takeIf { it.isNotEmpty() }?.get(0)?.item_id ?: ""
                // With updateActionType 1 and inventory validation on, requests stock for this
                // item at the summed quantity. Instant-cart requests carry the value instant; all
                // others carry null.
                if (model.updateActionType == 1) {
                    if (repo.menuConfig?.shouldValidateInventory == true) {
                        val request = MenuInventoryRequest(
                            listOf(MenuInventoryRequestItemDTo(itemId, quantity)),
                            repo.resId,
                            if (SavedCartIdentifier.INSTANT_CART == repo.cartIdentifier) "instant" else null
                        )
                        repo.fetchInventoryDetailsForItemId(viewModelScope, itemId, request)
                    }
                }
                // For the instant cart, the first order item is stamped with the restaurant image,
                // id, name, currency, and whether the currency is a suffix or a prefix. It is then
                // posted on the EventBus with OrderingHelper.
                val instantCartItems = if (item.isNotEmpty() && SavedCartIdentifier.INSTANT_CART == repo.cartIdentifier) item else null
                instantCartItems?.let { ListUtils.getItemSafely(0, it) }?.let { orderItem ->
                    EventBus.post(
                        EventMessage(
                            OrderingHelper,
                            orderItem.apply {
                                resImage = repo.restaurant?.thumbimage
                                resId = repo.resId
                                resName = repo.restaurant?.name
                                currency = repo.currency
                                affix = repo.menuInfo?.let { if (it.isCurrencySuffix) "suffix" else "prefix" }
                            }
                        )
                    )
                }
                // The checkout bar depends on the new cart, so it is rebuilt before the row
                // payload goes out.
                updateMiniCart()
                for (orderItem in item) {
                    // While a cart add-on recommendation is being tracked (the helper is neither
                    // NONE nor REMOVING), a first unit marks the item as added from the menu and
                    // clears its current source. Later units set only the current source.
                    if (repo.getRecommendCartAddOnTrackHelper() != RecommendCartAddOnTrackHelper.NONE &&
                        repo.getRecommendCartAddOnTrackHelper() != RecommendCartAddOnTrackHelper.REMOVING
                    ) {
                        val itemQuantity = orderItem.quantity
                        if (itemQuantity == 1) {
                            orderItem.initialSource = "menu"
                            orderItem.currentSource = null
                        } else if (itemQuantity > 1) {
                            orderItem.currentSource = "menu"
                        }
                    }
                }
                // The gold UI depends on the subtotal, so it is rebuilt after each cart change.
                handleGoldStateChange(this@MenuFragmentViewModelImpl, repo.goldState.value)
                // Row payload for the changed item, tagged with updateActionType so the row can
                // tell which kind of change it was.
                value = MenuItemPayload(itemId, quantity).apply { action = model.updateActionType }
                // The POR rail state changes only for updateActionType 2, and only while the
                // state's first value is not 4. Example: state (1, null), and the cart now matches
                // the POR order list for an item held by a V1 card, gives (2, card id) and
                // porItemsAdded true. With no match it gives (3, card id).
                if (repo.porOrderList != null) {
                    val porState = porRailStateLD.value
                    if (!(porState != null && porState.first == 4) && model.updateActionType == 2) {
                        val porOrderItems = repo.porOrderList?.let { ArrayList(it) }
                        val isPorAdded = MenuCartHelper.matchesCartItems(repo.selectedItems, porOrderItems)
                        // Rail id of the first V1 items card whose previous order items include
                        // this item; null when no card does.
                        val railId = repo.menuInfo?.itemsCardData?.cards?.firstOrNull { rail ->
                            rail.previousOrderItems?.firstOrNull { it.id == itemId } != null && rail.getVersion() == Version.V1
                        }?.id
                        (porRailStateLD as? MutableLiveData<Pair<Int, String?>>)?.value = Pair(if (isPorAdded) 2 else 3, railId)
                        // Records in repo whether the cart now holds the POR order.
                        repo.porItemsAdded = isPorAdded
                    }
                }
                // Category sync uses the first order item and the repo's current menu. If either
                // is missing, it only posts the search pair.
                val firstOrderItem = ListUtils.getItemSafely(0, model.item)
                val firstItemId = firstOrderItem?.item_id
                val menuId = repo.menu?.id
                if (firstItemId != null && menuId != null) {
                    // Looks the item up in the first category of the current menu inside
                    // menuInfo.menus.
                    val existingItem = repo.menuInfo?.menus
                        ?.firstOrNull { it?.id == menuId }
                        ?.categories?.let { ListUtils.getItemSafely(0, it) }
                        ?.items?.firstOrNull { it?.id == firstItemId }
                    val isInMenu = existingItem != null
                    // null when the item's category list needs no change
                    val index = when {
                        model.updateActionType == 1 && !isInMenu -> addItemToCategory(menuId, firstItemId)
                        // Example: updateActionType 2 for an item listed in the menu whose first
                        // order item now has quantity 0 removes it. A nonzero quantity, or another
                        // action type, changes nothing.
                        model.updateActionType != 2 || !isInMenu || firstOrderItem?.quantity != 0 -> null
                        else -> removeItemFromCategory(menuId, firstItemId)
                    }
                    // A category change schedules a CartUpdateTask on the lazy handler after 250
                    // ms, with the row position. Without a change, the (id, quantity) pair is
                    // posted right away.
                    if (index != null) {
                        lazyDependency.value.postDelayed(
                            CartUpdateTask(this@MenuFragmentViewModelImpl, firstItemId, model, index, itemId, quantity),
                            250L
                        )
                    } else {
                        initiateSearch.value = Pair(itemId, quantity)
                    }
                } else {
                    initiateSearch.value = Pair(itemId, quantity)
                }
                onCartItemsChanged()
                // Adding a linked dish schedules the runnable from h, built with this view model,
                // 6 and the model, on the lazy handler after 500 ms.
                if (model.additionalInfo != null && model.additionalInfo is AddedLinkedDishInfoModel) {
                    lazyDependency.value.postDelayed(
                        com.google.firebase.firestore.util.h(this@MenuFragmentViewModelImpl, 6, model),
                        500L
                    )
                }
                // For updateActionType 2, the first item's id is posted as linked dish info with
                // empty strings. postValue lets this call run from any thread.
                if (model.updateActionType == 2) {
                    addedLinkedDishLiveData.postValue(
                        AddedLinkedDishInfoModel(ListUtils.getItemSafely(0, model.item)?.item_id ?: "", "", "")
                    )
                }
            }
            // Intermediate updates refresh the mini cart, gold UI, row payload and search pair.
            // They skip the inventory, POR, category and linked dish steps of a full update.
            addSource(repo.intermediateItemUpdateLD) { list: ArrayList<OrderItem>? ->
                val quantity = list?.sumOf { it.quantity } ?: 0
                val itemId = list?.takeIf { it.isNotEmpty() }?.get(0)?.item_id ?: ""
                updateMiniCart()
                handleGoldStateChange(this@MenuFragmentViewModelImpl, repo.goldState.value)
                value = MenuItemPayload(itemId, quantity)
                initiateSearch.value = Pair(itemId, quantity)
                onCartItemsChanged()
            }
            // Gold state changes. An unlock in progress opens the unlock popup with the state's
            // code. Otherwise, codes 5 and 6 first rebuild the mini cart and the menu; then the
            // gold UI is refreshed and any state data is posted as a row update.
            addSource(repo.goldState) { pair: Pair<GoldState, Int>? ->
                if (pair?.first == GoldState.UNLOCK_IN_PROGRESS) {
                    val userName = repo.userName
                    val unlockMessage = repo.menuInfo?.goldData?.goldUiConfig?.orderUnlockMessage?.text
                    val unlockingTitle = repo.menuInfo?.goldData?.goldUiConfig?.orderSdkGoldUnlockingTitle?.text
                    // pair cannot be null here, because its first value matched
                    // UNLOCK_IN_PROGRESS.
                    goldUnlockPopup.value = Event(GoldUnlockPopupData(userName, unlockMessage, unlockingTitle, pair!!.second))
                } else {
                    if (pair?.second == 6 || pair?.second == 5) {
                        updateMiniCart()
                        refreshMenu3()
                    }
                    handleGoldStateChange(this@MenuFragmentViewModelImpl, pair)
                    val goldStateData = menuHelper.getOrderGoldStateData(repo.menuInfo, pair?.first)
                    if (goldStateData != null) {
                        if (!(pair?.first == GoldState.UNLOCK_IN_PROGRESS && pair?.second != 1)) {
                            value = goldStateData
                        }
                    }
                }
            }
            // Pro item, bookmark and item refresh updates are passed on unchanged as row payloads.
            addSource(repo.updateProMenuItemLD) { value = it }
            addSource(repo.bookmarkItemLD) { value = it }
            addSource(repo.getItemRefreshLD()) { value = it }
        }

        // The initial inventory and later inventory changes both go through
        // postMaxQuantityPayloads, so they update repo the same way.
        updateItemMaxQuantityLD = MediatorLiveData<MenuItemMaxQuantityAllowedPayload>().apply {
            addSource(repo.getInventory()) { list: List<InventoryItemDTO>? ->
                postMaxQuantityPayloads(this@MenuFragmentViewModelImpl, this, list)
            }
            addSource(repo.menuCartInventoryChangedLiveData) { list: List<InventoryItemDTO>? ->
                postMaxQuantityPayloads(this@MenuFragmentViewModelImpl, this, list)
            }
        }
        updateSnackbarLD = MediatorLiveData<Pair<String, String>>().apply {
            addSource(repo.updateSnackBarLD) { value = it }
        }
        updateMenuCheckoutLD = MediatorLiveData<Boolean>().apply {
            addSource(repo.updateMenuCheckoutLD) { value = it }
        }
        combinedMenuUpdatesLD = MediatorLiveData()
        menuEventsFlow = MutableSharedFlow()
        canEnterTTD = MutableLiveData()
        menuRefreshEvent = SingleEventLiveData()
        orderAgainBubbleStripData = MutableLiveData()
        orderAgainBubbleSnowplowData = MutableLiveData()
        isCurrentAddOnValid = MutableLiveData()
        cartSyncLD = repo.calculateCartLD
        MutableLiveData<Any>()
        // Each cart-info resource becomes a one-time status event.
        loadingState = MediatorLiveData<Event<Resource.Status>>().apply {
            addSource(repo.getCartInfoLiveData()) { value = Event(it.status) }
        }
        updateUiSnippetLD = MediatorLiveData<UniversalRvData>().apply {
            addSource(repo.getSnippetUpdateLD()) { value = it }
        }
        // Registers the bookmark adapter. onCleared removes it, so the manager does not keep this
        // view model after it is cleared.
        AddressAndBookmarkManager.addListener(bookmarkHandler)

        // Cart-info status drives the page. LOADING shows the loading overlay and clears the rows.
        // SUCCESS builds tabs and rows and hides the overlay. Any other status shows the error
        // overlay with a retry listener.
        nitroOverlayLiveData.addSource(repo.getCartInfoLiveData()) { resource: Resource<ZMenuInfo>? ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    val menuInfo = repo.menuInfo
                    // Tabs layout for the view: the tabs, whether to hide them, whether the sticky
                    // header is off, and the tab colours.
                    if (menuInfo != null) {
                        val menuTabs = menuInfo.menuTabs
                        val shouldHideMenuTabs = menuInfo.headerData?.shouldHideMenuTabs == true
                        val disableStickyHeader = menuInfo.disableStickyHeader == true
                        val tabColorConfig = menuInfo.menuColorConfig?.menuTabColorConfig
                        impressionTabsData.value = Event(
                            MenuTabsLayoutUiData(menuTabs, shouldHideMenuTabs, disableStickyHeader, tabColorConfig)
                        )
                    }
                    // Only the first successful load picks a tab, so a reload keeps the tab the
                    // user chose.
                    if (selectedTabId.value == null) {
                        // Falls back to the first tab when no tab is marked selected
                        val tabId = repo.menuInfo?.menuTabs?.firstOrNull { it.isSelected }?.id
                            ?: repo.menuInfo?.menuTabs?.let { ListUtils.getItemSafely(0, it) }?.id
                        selectedTabId.value = tabId
                    }
                    // refreshMenu3 must run after the tab is chosen, because it builds the rows
                    // for getSelectedTabName.
                    refreshMenu3()
                    handleGoldStateChange(this@MenuFragmentViewModelImpl, repo.goldState.value)
                    val callServerData = repo.menuInfo?.callServerData
                    // Polling starts only when callServerData has a poll config.
                    callServerData?.pollConfig?.let { startCallServerPolling(it) }
                    if (callServerData != null) {
                        val states = callServerData.states
                        // The states and the current state are posted together, and only when both
                        // are present and the state is not blank.
                        if (states != null && !callServerData.currentState.isNullOrBlank()) {
                            callServerStateLiveData.postValue(Pair(states, callServerData.currentState!!))
                        }
                    }
                    // null removes the overlay.
                    nitroOverlayLiveData.value = null
                    // Page-open tracking runs once per view model, and only when a restaurant id
                    // is known. Until then, each successful load tries again.
                    if (!isMenuOpenTracked) {
                        if (repo.restaurant?.id != null) {
                            val promoCount = repo.menuInfo?.promosOnMenu?.promos?.size ?: 0
                            val trackingParams = repo.initModel.headerParams
                            menuTracker?.let { menuTracker ->
                                val restaurant = repo.restaurant
                                val currencyCode = repo.currencyCode
                                val deliveringStatus = if (repo.isRestaurantDelivering) "active" else "closed"
                                val isO2Serviceable =
                                    if (repo.selectedLocation?.zomatoLocation?.place?.isO2Serviceablity == true) 1 else 0
                                // Applied filter codes are the key set of the first filter DTO,
                                // printed as a list such as [veg]. When no DTO exists the value is
                                // none.
                                val appliedFilterCodes = if (!ListUtils.isNullOrEmpty(repo.menuFilter?.filterDTOs)) {
                                    repo.menuFilter?.filterDTOs?.firstOrNull()
                                        ?.codeAndRecommendedFiltersMap?.keys?.toString() ?: ""
                                } else {
                                    "none"
                                }
                                // Promo counts are sent as a flag and as a value capped at 2.
                                // Example: 5 promos give 1 and 2, one promo gives 1 and 1, none
                                // gives 0 and 0.
                                val hasPromos = if (promoCount > 0) 1 else 0
                                val cappedPromoCount = if (promoCount > 1) 2 else promoCount
                                // Number of order items after the cart is flattened.
                                val orderItemsCount = MenuCartHelper.flattenCart(repo.selectedItems).size
                                val deliveryCharge = repo.menuInfo?.deliveryCharge ?: 0.0
                                val orderType = repo.initModel.orderType
                                val previousSearchId = trackingParams?.get("previous_search_id") ?: ""
                                val source = trackingParams?.get("source") ?: ""
                                val selectedTab = selectedTabId.value ?: ""
                                val tabName = getMenuTab(selectedTabId.value)?.name
                                menuTracker.trackRestaurantCart(
                                    restaurant, currencyCode, deliveringStatus, isO2Serviceable, appliedFilterCodes,
                                    hasPromos, cappedPromoCount, orderItemsCount, deliveryCharge, orderType,
                                    previousSearchId, source, selectedTab, tabName ?: ""
                                )
                            }
                            menuTracker?.trackProMemberMenuViewed(repo.proOfferData != null)
                            val initModel = repo.initModel
                            if (initModel.isSourceTrackingEnabled()) {
                                menuTracker?.trackMenuModalFilterOrPackageLoaded(
                                    repo.resId,
                                    trackingParams?.get("source") ?: "",
                                    repo.isProMember
                                )
                            }
                            // Ends the open_menu_page performance trace, tagged with the
                            // restaurant id.
                            PerfTraceManager.stopTrace("open_menu_page", hashMapOf("res_id" to repo.resId.toString()))
                            isMenuOpenTracked = true
                        }
                    }
                }
                // A new load hides the popup window, shows the loading overlay, and clears the
                // rows, the checkout item and the video seek state.
                Resource.Status.LOADING -> {
                    dismissPopupWindowData.value = Pair(false, "")
                    nitroOverlayLiveData.value = menuHelper.getOverlayData(null, true)
                    setMenuItems(null, emptyList(), false)
                    checkoutItem.value = null
                    videoSeekStateLD.value = null
                }
                else -> {
                    // Error overlay built from the resource message, or an empty
                    // UniversalOverlayData when none is built. Retry goes through
                    // RetryClickListener.
                    val overlayData = menuHelper.getErrorOverlay(resource!!.message) ?: UniversalOverlayData()
                    overlayData.ncvRefreshClickListener = RetryClickListener(this)
                    nitroOverlayLiveData.value = overlayData
                }
            }
        }
        // Rebuilds the gold UI when the unlock status changes; the event's own value is not read.
        nitroOverlayLiveData.addSource(repo.goldUnlockStatusChangeEvent) { _: Event<Boolean>? ->
            handleGoldStateChange(this@MenuFragmentViewModelImpl, repo.goldState.value)
        }
        // Repo toast messages go to showToast unless they are null or blank.
        showProRnPToast.addSource(repo.toastEvent) { msg: String? ->
            if (!msg.isNullOrBlank()) {
                showToast(msg)
            }
        }
        parentRestaurantLiveData.addSource(repo.loadCachedCart) { cachedCart: Void? ->
            parentRestaurantLiveData.value = Event(cachedCart)
        }
        // repo itself listens for address and bookmark changes for the view model's lifetime, and
        // onCleared unregisters it.
        AddressAndBookmarkManager.addListener(repo)
        // Interstitial fetches run in viewModelScope, so they are cancelled with it. onCleared
        // also clears this scope.
        repo.menuInterstitialFlowHelper.coroutineScope = viewModelScope
    }

    private val actionItemEvent: MutableLiveData<Event<ActionItemData>> = MutableLiveData()
    val linkedDishAddSuccess: MutableLiveData<Event<String>> = MutableLiveData()
    override val actionDataLiveData: LiveData<ActionData>
        get() = actionDataEvent

    val flagLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Simple class name, used as a page tag.
     */
    val pageTag: String = MenuFragmentViewModelImpl::class.java.simpleName

    var itemTimeStampMap: HashMap<String, ItemTimeStampData> = HashMap()
    override fun getMenuSorter(): MenuSorter? =
        filterEventHandler

    val menuViewsLiveData: MediatorLiveData<Any> = MediatorLiveData()
    private val linkedDishLiveData: MediatorLiveData<AddedLinkedDishInfoModel> = MediatorLiveData()
    val buttonDataLiveData: LiveData<ButtonData?> = MutableLiveData()
    override fun getSelectedTabName(): String? = selectedTabId.value

    /**
     * Sends restaurant cart tracking with the local subtotal, currency, order type (delivery when
     * unknown), cart items, loading flag, item count, selected item ids as JSON, the source header
     * and the refresh flag.
     */
    override fun setLoadingState(isLoading: Boolean, refreshLoading: Boolean) {
        menuTracker?.trackRestaurantCart(
            menuRepository?.restaurant,
            menuRepository?.let { it.getLocalSubtotal(it.selectedItems) },
            menuRepository?.currencyCode,
            menuRepository?.initModel?.orderType ?: OrderType.DELIVERY,
            menuRepository?.selectedItems,
            isLoading,
            menuRepository?.let { it.getCartItemCount(it.selectedItems) } ?: 0,
            MenuCartHelper.selectedItemIdsJson(menuRepository.selectedItems),
            menuRepository.initModel.headerParams?.get("source") ?: "",
            refreshLoading
        )
    }

    /**
     * Builds the add-on recommendation model from the last interstitial response; with no
     * response, the response fields are null or defaults. The defaults are: filter recommendations
     * true, add to cart directly true, disable customisation false, and page type
     * type_bottom_sheet_grid. The cart items and restaurant id always come from repo.
     */
    override fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel? {
        val interstitialDataResponse =
            menuRepository.menuInterstitialFlowHelper.interstitialResponse
        val openAddOnRecommendationModel = OpenAddOnRecommendationModel()
        openAddOnRecommendationModel.headerTitle =
            interstitialDataResponse?.title?.text
        openAddOnRecommendationModel.bottomButtonDataList =
            interstitialDataResponse?.bottomButtonDataList
        openAddOnRecommendationModel.items = interstitialDataResponse?.recommendations
        openAddOnRecommendationModel.resId = menuRepository.resId.toString()
        openAddOnRecommendationModel.cartItems = menuRepository.selectedItems
        openAddOnRecommendationModel.shouldFilterRecommendations =
            interstitialDataResponse?.config?.shouldFilterRecommendations ?: true
        openAddOnRecommendationModel.minimumRequiredItemCount =
            interstitialDataResponse?.config?.minRequiredItemsCount
        openAddOnRecommendationModel.shouldAddToCartDirectly =
            interstitialDataResponse?.config?.shouldUpdateCartOnAction ?: true
        openAddOnRecommendationModel.shouldDisableCustomisation =
                interstitialDataResponse?.config?.shouldDisableCustomisation ?: false
        openAddOnRecommendationModel.pageRecommendationType = interstitialDataResponse?.modalType
                ?: "type_bottom_sheet_grid"
        return openAddOnRecommendationModel
    }

    /**
     * Only tracks a sub-tab impression with the fab item's subtitle and title; the two-argument
     * overload below posts the list itself.
     */
    override fun showFabList(fabListData: MenuFab.FabListData?) {
        fabListData ?: return
        if (menuTracker != null) {
            menuTracker!!.trackSubtabItemImpression(
                menuRepository.resId.toString(), fabListData.subTitle,
                fabListData.title
            )
        }

    }

    override val scrollToTopEvent: LiveData<Void>
        get() = refreshEvent2

    override fun getPageSelectionLiveData(): MutableLiveData<Event<GenericBottomSheetData?>> {
        return bottomSheetPageLiveData
    }

    /**
     * Tracks the tap with the repo's savings map, then posts the action together with the
     * snackbar. A button without a click action does nothing.
     */
    override fun onOfferButtonAction(
        buttonData: ButtonData?,
        offerSnackBarData: OfferSnackBarData
    ) {
        buttonData?.let {
            if (it.clickAction != null) {
                UIKitDataTrackerProviderImpl.trackEvent(it, "tap", menuRepository.savingsHashMapForProTracking as Map<String, Any>)
                actionOfferPairLiveData.postValue(Pair(it.clickAction ?: return, offerSnackBarData))
            }
        }
    }

    override fun refreshMenu2() {
        refreshEvent2.value = null
    }

    override val fabShowEvent: LiveData<Pair<MenuFab.FabListData, String>> get() {
        return fabListEvent
    }

    /**
     * Fab data is built only for a blank tab name or the restaurant name; any other name clears
     * it. Example: tab name A while the restaurant name is B posts null, and a null list gives an
     * empty fab list.
     */
    override fun applyFilters(tabName: String?, list: List<*>?, isDraft: Boolean) {
        menuFabLiveData.value = if (tabName.isNullOrBlank() || tabName == menuRepository.getResName()) MenuFabData(
            list?.filterIsInstance<MenuFab.FabListData>().orEmpty(),
            isDraft,
            menuRepository.menuInfo?.hideCategoryTab == true,
            menuRepository.menuInfo?.menuFabButtonData?.menuFabPosition ?: 0
        ) else null
    }

    override fun getAccordionUpdateEvent(): MutableLiveData<MenuAccordionUpdateData> {
        return accordionUpdateLiveData
    }

    /**
     * A missing or blank current state reports the poll config's failure state, if there is one,
     * as a failure. Otherwise the state is matched to CallServerStates by value, shared through
     * DineCallServerStore when a match exists, and reported as a success.
     */
    override fun onDataReceived(data: CallServerData?) {
        var state: CallServerStates? = null
        if (data == null || data.currentState.isNullOrBlank()) {
            val pollConfigStates = menuRepository.menuInfo?.callServerData?.pollConfig
            if (pollConfigStates != null && !pollConfigStates.failureState.isNullOrBlank()) {
                callServerStateEvent.value = Event(Pair(pollConfigStates.failureState!!, true))
            }
        } else {
            for (enumState in CallServerStates.values()) {
                if (enumState.value == data.currentState) {
                    state = enumState
                    break
                }
            }
            if (state != null) {
                (DineCallServerStore.callServerLiveData as MutableLiveData<CallServerStates>).postValue(state)
            }
            callServerStateEvent.value = Event(Pair(data.currentState!!, false))
        }
    }

    /**
     * Only OfferItemSelectionSheetData is passed on, tagged with its source. Any other action
     * posts null.
     */
    override fun handleActionData(actionData: ActionData?, source: String?) {
        actionDataEvent.value =
            (actionData as? OfferItemSelectionSheetData)?.apply {
                this.source = source
            }
    }

    override val customAlertPopupEvent: LiveData<Event<CustomAlertPopupData>>
        get() = alertPopupLiveData

    override fun getOpenPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>> {
        return bottomSheetPromoLiveData
    }

    override val loadingLiveData: LiveData<Boolean> get() {
        return isCartEmptyLiveData
    }

    override val dismissSheetEvent: LiveData<Void>
        get() = dismissEvent

    override fun clearSearch() {
        cartEmptyEvent.value = null
    }

    override val clearCartEvent: LiveData<Void>
        get() = dismissEvent2

    /**
     * Clears every filter. It unapplies the items of the first filter container, emits clearEvent,
     * drops pending handler work, clears and reapplies the menu filter, then runs ActionRunnable 2
     * after 400 ms.
     */
    override fun onFilterKeyChanged(filterKey: String?) {

        getFilterDialogObject()?.filterContainerList?.let { CommonExtensions.getOrNull(0, it) }?.sectionalFilterList?.forEach { section ->

            section.filterItemList?.forEach {
                it.isApplied = false
            }

        }

        clearEvent.value = Event(null)
        // Removing callbacks first stops an earlier delayed refresh from running after this reset.
        handler.removeCallbacksAndMessages(null)
        menuRepository.menuFilter?.clear()
        filterVisibleItems()
        if ("menu_search" == filterKey) {
            isOfferVisibleLiveData.postValue(true)
        }
        handler.postDelayed(ActionRunnable(this, 2), 400)
        // Persisting after the clear stores the now-empty key set.
        menuRepository.menuFilter?.persistFilterKeys()
    }

    @Suppress("UNCHECKED_CAST")
    override val unlockEvent: LiveData<Event<Void>> get() {
        return clearEvent as LiveData<Event<Void>>
    }

    override val trackingHelper: MenuCartTracker? get() {
        return menuTracker
    }

    override fun onFabItemClicked(titlePair: MenuFab.FabListData?, position: Int) {
        val resName: String? = menuRepository.getResName()
        if (resName != null) {
            fabListEvent.value = Pair(titlePair ?: return, resName)
        }
    }

    override fun onRestaurantSelected(it: Pair<String?, Restaurant?>) {
        restaurantStringEvent.postValue(Event(it))
    }

    /**
     * Scrolls to a search hit. Its tabs come from the menu id map, else the category id map, else
     * none. If the selected tab holds the hit, a menu is scrolled to before a category. Otherwise
     * the target is saved and the index of its first tab is posted. Example: tabs [a, b], hit in b
     * while a is selected, saves the target and posts index 1.
     */
    override fun scrollToSearchResult(scrollToAction: MenuSearchScrollToAction?) {
        if (scrollToAction == null) return
        val tabIds = menuRepository.menuToTabsIdMap[scrollToAction.zMenu?.id]
            ?: (menuRepository.menuCategoryToTabsIdMap[scrollToAction.menuCategory?.id]
                ?: LinkedHashSet())
        val isScrollableTab = tabIds.contains(selectedTabId.value)
        if (isScrollableTab) {
            scrollToAction.zMenu?.let {
                zMenuLiveData.postValue(it)
                return
            }
            scrollToAction.menuCategory?.let {
                selectCategory(it)
                return
            }
        } else {
            // Remember the target so the scroll can finish once its tab is shown
            pendingScrollToAction = scrollToAction
            // With no tab for the hit, or no tabs layout yet, only the pending target is kept.
            val paramsTab = tabIds.firstOrNull() ?: return
            val tabInfos = menuTabsLiveData.value?.content?.menuTabs ?: return
            val targetTabIndex = tabInfos.indexOfFirst { it.id == paramsTab }.takeIf { it != -1 }
            targetTabIndex?.let {
                retryCountLiveData.value = it
            }
        }
    }

    /**
     * Answers from headerData.shouldShowCategoryRail; false when menu info or header data is
     * missing.
     */
    override fun isCartEmpty(): Boolean =
        menuRepository.menuInfo?.headerData?.shouldShowCategoryRail == true

    /**
     * Tracks which fab item is highlighted, with its 1-based position. Example: the third item
     * sends "3". A menu id not in the list gives index -1, sent as "0" with an empty title.
     */
    override fun onCategorySelected(menuId: String?) {
        val fabList = menuFabLiveData.value?.items
        val item = fabList?.find { it.menuId.equals(menuId, true) }
        val currentIndex = menuFabLiveData.value?.items?.indexOfFirst { it == item } ?: -1
        val highlightedItem = MenuFabHighlightedItemData(item?.title.orEmpty(), (currentIndex+1).toString())
        menuTracker?.trackFabHighlight(
            menuRepository.resId,
            menuRepository.initModel.orderType,
            menuRepository.menuMap.size,
            menuRepository.cartId,
            highlightedItem,
            (menuFabLiveData.value?.items?.size ?: 0).toString()
        )
    }

    override fun getBookmarkStateLiveData(): SingleEventLiveData<Boolean> = featureToggleEvent

    override fun getShowCartEvent(): SingleEventLiveData<Void> = cartEmptyEvent

    override fun updateFabItem(menuItem: MenuFab.FabListData?, position: Int, isSelected: Boolean) {
        menuTracker?.trackLabelsToggle(menuRepository.resId.toString(),
            menuItem?.subTitle,
            menuItem?.title,
            isSelected)
    }

    /**
     * New page data goes to updateRefreshPage and clears hasPendingFlag; null reloads the data
     * source instead. Either way the loading flag is set and clearEvent is set to null.
     */
    override fun refreshPage(refreshPage: MenuRefreshPageData?) {
        refreshPage?.let { menuRepository.updateRefreshPage(it) } ?: menuRepository.refreshDataSource()
        if (refreshPage != null) {
            hasPendingFlag = false
        }
        isCartEmptyLiveData.value = true
        clearEvent.value = null
    }

    /**
     * Posts the quick nav strip built from the current freebie state. setCartVisibility calls this
     * near its end.
     */
    override fun hideFab() {
        quickNavStripLD.value = getQuickNavStrip()
    }

    override fun getNavigateBackEvent(): LiveData<Void> = navigationEvent

    override val itemCountLiveData: LiveData<Int>
        get() = retryCountLiveData

    /** Posts the restaurant that MenuFragment shares (ShareRestaurantAction). */
    override fun shareRestaurant() {
        restaurantLiveData.value = Event(menuRepository.restaurant ?: return)
    }

    /** MenuFragment opens the login screen with this bundle (RestoreStateObserver). */
    override fun onBookmarkLoginRequired() {
        bundleLiveData.value = Event(Bundle())
    }

    /**
     * Called after each cart item update, once the mini cart, payload and search are refreshed.
     * Read from the name: the code shows no further effect for it, so the body is empty.
     */
    private fun onCartItemsChanged() {}

    fun onCartReset() {
        val freebieItems = MenuCartHelper.getFreebieCartItems(menuUtils.sharedModel.selectedItems)
        if (freebieItems.size > 0) {
            for (items in freebieItems) {
                items.forEach {
                    menuUtils.sharedModel.updateFreebieItem.value = null
                }
            }
        }
    }

    /**
     * Routes an item tap to the right customisation sheet, and returns early when repo has no menu
     * item for the id. The helper data carries the item's tracking fields, the colour and
     * customisation configs, and the add-on recommendations and title, looked up by item id and
     * name slug.
     */
    fun addMenuItem(
        item: MenuItemData,
        orderItem: OrderItem?,
        customisationSource: String?,
        isEditing: Boolean,
        position: Int,
        pageTraversalID: String?,
        isFromLeaf: Boolean
    ) {

        val itemId = item.id
        val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, itemId) ?: return
        val menuId = item.categoryId
        val menuName = item.menuName
        val subCategoryName = item.categoryName
        val boxDetails = menuItem.boxDetails
        val posInRail = item.positionInRail
        val dishType = item.trackingDishType
        val rank = item.rank
        val customisationBottomSheetColorConfig = menuRepository.menuColorConfig?.customisationBottomSheetColorConfig
        val isRecommendedItem = item.isRecommendedItem == true
        val menuItemForWhichRecommended = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
        val pageId = item.menuId
        val customisationConfig = menuRepository.menuInfo?.customisationConfig
        val shouldShowItemInformation = !item.hasLinkedDishesPresent
        val itemNameSlug = orderItem?.nameSlug.orEmpty()
        val ids = menuRepository.getAddOnRecommendations(itemId, itemNameSlug, item.customizable)
        val name = menuRepository.getAddOnRecommendationTitle(itemId, orderItem?.nameSlug.orEmpty(), item.customizable)
        val customisationHelperData = CustomizationHelperData(
            itemId = itemId,
            categoryId = menuId,
            menuName = menuName,
            categoryName = subCategoryName,
            boxDetails = boxDetails,
            positionInRail = posInRail,
            trackingDishType = dishType,
            rank = rank,
            customisationBottomSheetColorConfig = customisationBottomSheetColorConfig,
            isRecommendedItem = isRecommendedItem,
            recommendedParentItemId = menuItemForWhichRecommended,
            menuId = pageId,
            customisationConfig = customisationConfig,
            orderItem = orderItem,
            position = position,
            source = customisationSource,
            addOnRecommendations = ids,
            addOnRecommendationTitle = name
        )

        // The first matching case wins. Example: an editable init model sends even a combo item to
        // the edit stream, and a dine-out order goes to customizationLiveData. A plain item with
        // no combo, no box combo and no detail page goes to cartItemCustomizationLiveData.
        when {
            menuRepository.initModel.isEditable -> customizationEditLiveData.value = Event(customisationHelperData)
            OrderType.DINEOUT == menuRepository.initModel.orderType -> customizationLiveData.value = Event(customisationHelperData)
            menuItem.comboDetails != null -> comboCustomizationData.value = Event(customisationHelperData)
            MenuCartUIHelper.isBoxCombo(menuItem) -> customizableItemData.value = Event(customisationHelperData)
            item.hasDetailPage -> customisationHelperState.value = Event(customisationHelperData)
            else -> cartItemCustomizationLiveData.value = Event(customisationHelperData)
        }
    }

	/**
	 * Both getters return the same rendezvous channel.
	 */
	override fun getSubcategoryRailFlow() = subcategoryRailChannel

    override fun getSubcategoryRailChannel() = subcategoryRailChannel

    /**
     * Computes the current offer snackbar data first, because its state is tracked. The offer item
     * selection sheet action tracks a v2 snackbar tap, as default or item_added once a freebie is
     * availed, and opens the sheet with source menu_snackbar. Any other action goes to
     * actionItemLiveData.
     */
    override fun onSnackbarActionItem(data: ActionItemData?, offerActionData: SnackbarSnippetDataType3?) {
        data?.let {
            val updatedOfferData = snackbarOfferHelper.getOfferSnackbarData(false)

            if (it.actionType == "open_offer_item_selection_sheet") {

                val offerTracker = OfferTracker(menuRepository)
                val offerTitleToBeTracked = offerActionData?.titleData?.text

                if (offerTracker.isV2Offer) {

                    val addItemClickType =
                        if (offerTracker.repo.freebieAvailedByUser == null) "default" else "item_added"

                    AnalyticsTracker.track(
                        CartDialogTrackingData(
                            offerTracker.snackbarTapEvent,
                            offerTracker.resIdString,
                            offerTracker.offerTypeFreebie,
                            offerTracker.minOrderString,
                            offerTracker.freebieCountString,
                            offerTitleToBeTracked,
                            updatedOfferData?.newSnackbarState,
                            addItemClickType
                        )
                    )

                }
                handleActionData(it.actionData as? ActionData, "menu_snackbar")
            } else {
                actionItemLiveData.value = Event(it)
            }
        }
    }

	override fun selectCategory(selectedCategory: ZMenuCategory?) {
        this.selectedCategory.postValue(selectedCategory)
    }

	/**
	 * Sends null to clear the subcategory rail. The send is launched because it suspends until a
	 * collector receives it.
	 */
	override fun hideLoader() {
        viewModelScope.launch(context = Dispatchers.Main) {
            subcategoryRailChannel.send(null)
        }
    }

	override fun getSelectedCategoryLiveData(): LiveData<*> {
        return selectedCategory
    }

	fun getCartTrackingHelper() = menuTracker

    val cartOrderItemCurator: CartOrderItemCurator
        get() = menuUtils
    override fun getMenuCartTracker(): MenuCartTracker? = menuTracker
    val menuId: String
        get() = repo.menu?.id.orEmpty()

    val mediatorLiveData: MediatorLiveData<Any> = MediatorLiveData()
    /**
     * Applies one filter toggle. It emits clearEvent, drops pending handler work and resets the
     * cart, then edits the menu filter DTO for the item's options and dish type. It reruns the
     * visibility filter, tracks the before and after filters, and rebuilds the search bar and
     * header. A null filter skips all but clearEvent, the dropped work and the delayed mini cart
     * rebuild.
     */
    override fun removeFilter(filter: FilterObject.FilterItem?) {
        clearEvent.value = Event(null)
        handler.removeCallbacksAndMessages(null)
        filter?.let {
            repo.resetCart()
            val filtersBefore = repo.selectedFilters
            // A filter item without a key changes no DTO, but visibility, tracking and the
            // rebuilds still run.
            if (it.key != null) {
                val key = MenuFilterCheckerImpl.resolveFilterOptions(it)
                val existingFilter = repo.menuFilter?.filterDTOs?.firstOrNull { it.options == key }
                val dishType: String = MenuCartHelper.parseFilterItemDishType(it)
                // If applied, a new DTO is added for these options, or the dish type entry of the
                // existing one is replaced. If not applied, the dish type entry is removed when
                // present.
                if (it.isApplied) {
                    if (existingFilter == null) {
                        MenuFilter.FilterDTO(
                            key, hashMapOf(
                                dishType to MenuFilter.MenuFilterComponentMap(
                                    it.menuItemFilters,
                                    it.recommendedFilters,
                                    it.menuCustomisationFilters,
                                    it.offerItemFilters
                                )
                            )
                        ).also {
                            repo.menuFilter?.addFilter(it)
                        }
                    } else {
                        existingFilter.codeAndRecommendedFiltersMap[dishType] = MenuFilter.MenuFilterComponentMap(
                            it.menuItemFilters,
                            it.recommendedFilters,
                            it.menuCustomisationFilters,
                            it.offerItemFilters
                        )
                    }
                } else {
                    existingFilter?.let { filterDto ->
                        with(filterDto) {
                            if (codeAndRecommendedFiltersMap?.isNullOrEmpty() == false && codeAndRecommendedFiltersMap?.contains(dishType) == true) {
                                codeAndRecommendedFiltersMap!!.remove(dishType)
                            }
                        }
                    }
                }
                repo.menuFilter?.persistFilterKeys()
            }
            filterVisibleItems()
            val filtersAfter = repo.selectedFilters
            // The cleared filter is the first newly selected filter. Example: before [veg], after
            // [veg, egg] gives egg; before empty, after [veg] gives veg; nothing new gives an
            // empty string.
            val clearedFilters = if (filtersBefore.toSet().isEmpty()) {
                filtersAfter.toList()
            } else {
                filtersAfter.filter { it !in filtersBefore.toSet() }
            }
            getMenuCartTracker()?.trackFilterChanged(
                repo.resId,
                repo.initModel.orderType,
                filtersBefore,
                filtersAfter,
                clearedFilters.firstOrNull() ?: "",
                it.isApplied,
                getSelectedTabName(),
                findTabByName(getSelectedTabName())?.name
            )

            // The search bar and header are rebuilt only when a curator exists; the rows are not
            // rebuilt here.
            repo.curatorModel?.let {
                searchBarLiveData.value = menuHelper.getSearchBar(it)
                universalRvLiveData.value = menuHelper.getHeaderData(it, repo.isLoading)
            }
        }
        // The mini cart is rebuilt 400 ms later, after the handler queue was emptied at the start.
        handler.postDelayed({
            updateMiniCart()
        }, 400)
    }

    /**
     * Appends the repo's menu item to the first category of the menu with this id, sends a metric,
     * updates the category and tab item counts, and returns the category's row position. Example:
     * 4 items become 5 and itemCount becomes 5. With no such category, the tab menus with this id
     * get count 0 and -1 is returned.
     */
    fun addItemToCategory(categoryId: String, itemId: String): Int {
        val category = repo.menuInfo?.menus?.firstOrNull { it.id == categoryId }?.categories?.firstOrNull()
        val items = category?.items
        val categorySize = if (items != null) {
            items.add(repo.menuMap[itemId])
            val customEventMetric = CustomEventMetric.builder()
            customEventMetric.menuId = menuId
            customEventMetric.resId = repo.resId.toString()
            customEventMetric.categoryId = categoryId
            customEventMetric.changedItemId = itemId
            customEventMetric.itemId = repo.menuMap[itemId]?.id.toString()
            customEventMetric.visibleItemCount = repo.menuMap.size.toString()
            // Index of the menu in menuInfo.menus, or -1 when it is not there.
            customEventMetric.menuIndex = repo.menuInfo?.menus?.indexOfFirst { it.id == categoryId }?.toString()
            customEventMetric.send()

            items.size
        } else 0
        category?.itemCount = categorySize
        setMenuItemCount(items?.size ?: 0, categoryId)
        // getCategoryPosition returns 0 when there is no curator.
        return getCategoryPosition(category = category ?: return -1)
    }

    /**
     * Formats the gold discount with the repo's currency and suffix flag. A discount of 0.0 or
     * below gives an empty string.
     */
    override fun getMenuSessionId(): String {
        return repo.goldDiscount.takeIf { it > 0.0 }?.let {
            MenuCartUIHelper.formatPriceWithCurrency(it,
                repo.currency,
                repo.currencySuffix,
                true)
        } ?: ""
    }

    /**
     * Opens the freebie item selection sheet at most once. It requires a freebie offer that asks
     * for the sheet when the minimum order is met, a minimum order that has been reached, and an
     * auto-open not yet done. The flag is set right after the sheet is requested.
     */
    fun autoOpenFreebieSheet() {
        fun openFreebieSheet() {
            (repo.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.let { freebie ->
                if (freebie.shouldShowItemSelectionSheetOnMovSuccess == true) {
                    if (repo.checkHasMovReachedFreebie() == true && repo.autoAddOpenOfferSheetCompleted == false) {
                        val autoOpenOfferSheetData = OfferItemSelectionSheetData(
                            freebie.id,
                            freebie.sheetTemplateId
                        )
                        val eventId = "auto_open_offer_sheet"
                        handleActionData(autoOpenOfferSheetData, eventId)
                        repo.autoAddOpenOfferSheetCompleted = true
                    }
                }
            }
        }
        openFreebieSheet()
    }

    fun getMenuDialogEvent(): SingleEventLiveData<Void> {
        return reloadEvent
    }

    override val isLoading: MutableLiveData<Boolean> get() {
        return booleanLiveData
    }

    override fun getSnippetLiveData(): LiveData<SnippetResponseData> {
        return snippetResponseLiveData
    }

    /**
     * Reports filters as applied whenever repo has recommended data.
     */
    override fun hasAppliedFilters(): Boolean {
        return repo.recommendedData != null
    }

    /**
     * Formats with the menu's currency and suffix setting, passing true as the last argument.
     */
    fun formatPrice(price: Double, menuInfo: ZMenuInfo): String = MenuCartUIHelper.formatPriceWithCurrency(
        price,
        menuInfo.getCurrency(),
        menuInfo.isCurrencySuffix(),
        true
    )

    /**
     * Parses the poll API's params JSON string into a string map with Gson. No API config gives an
     * empty map.
     */
    override fun getRequestParams(): Map<String, String> {
        val apiConfig = repo.menuInfo?.callServerData?.pollConfig?.apiData
        return apiConfig?.let {
            val type = object : TypeToken<Map<String, String>>() {}.type
            ZomatoNetworkHelper.getGson().fromJson(it.params.orEmptyString(), type) as Map<String, String>
        } ?: emptyMap()
    }

    override fun getRefreshCompletedEvent(): LiveData<Void> = clearEvent2

    /**
     * Clears every selected cart item, reports loading, clears the checkout bar now and rebuilds
     * the mini cart after 400 ms. Pending handler work is dropped first.
     */
    override fun resetFilters() {
        clearEvent.value = Event(null)
        handler.removeCallbacksAndMessages(null)
        repo.selectedItems.clear()
        booleanLiveData.postValue(true)
        handler.postDelayed({
            updateMiniCart()
        }, 400)
        checkoutButtonData.value = null
    }

    override fun setCheckoutVisible(isCheckoutVisible: Boolean) {
        filtersApplied = isCheckoutVisible
    }

    /**
     * Removes the first item with this id from the menu's first category and returns the
     * category's row position, as addItemToCategory does for adds. The counts follow the new size.
     */
    fun removeItemFromCategory(categoryId: String, itemId: String): Int {
        val category = repo.menuInfo?.menus?.firstOrNull { it.id == categoryId }?.categories?.firstOrNull()
        val items = category?.items
        val categorySize = if (items != null) {
            items.remove(items.firstOrNull { it.id == itemId })
            items.size
        } else 0
        category?.itemCount = categorySize
        setMenuItemCount(items?.size ?: 0, categoryId)
        return getCategoryPosition(category = category ?: return -1)
    }

    override fun getCustomizationHelperEvent(): LiveData<out Event<CustomizationHelperData?>> = customizationLiveData

    override fun getCustomizationEventLD(): MutableLiveData<Event<CustomizationHelperData>> = customizableItemData

    override fun getFabPairLiveData(): LiveData<Pair<MenuFab.FabListData, String>> = fabListLiveData

    /**
     * Handles quick nav taps by status, ignoring case. CLAIM_LOCKED asks for a scroll, CLAIM adds
     * the freebie and CLAIMED removes it. Other statuses, and items without a menu item, do
     * nothing.
     */
    override fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, navItem: QuickNavOrderItemData?) {
        navItem?.menuItem ?: return
        navItem.itemCurrentStatus.let {
            when {
                it.equals("CLAIM_LOCKED", ignoreCase = true) -> {
                    scrollToCategoryEvent.postValue("")
                }
                it.equals("CLAIM", ignoreCase = true) -> {
                    menuAnalyticsHelper.addFreebieItem(navItem.menuItem, "menu_offer_rail", null)
                }
                it.equals("CLAIMED", ignoreCase = true) -> {
                    menuAnalyticsHelper.removeFreebieItem(navItem.menuItem, "menu_offer_rail", null)
                }
            }
        }
    }

    fun getQuickNavStrip(): BaseQuickNavStripData? {
        return menuCartDelegate.buildQuickNavStrip()
    }

    var mergedLiveData: MediatorLiveData<Any> = MediatorLiveData()

    /**
     * Rebuilds the menu from repo. It rechecks freebie availability, clears a dine-out cart whose
     * kitchen is closed, and rebuilds the search bar, header, rows and bottom buttons from
     * curatorModel. Then it reshapes the tab snippet, reports the curation source, and opens a
     * customisation item if the config names one.
     */
    fun refreshMenu3() {
        if (MenuCartHelper.getFreebieCartItems(menuRepository.selectedItems).size > 0) {
            menuRepository.calculateFreebieItemsAvailability(menuRepository.selectedItems, null)
        }
        // A dine-out kitchen that is closed right now shows the closed dialog and empties the
        // cart, including the saved dine cart for this restaurant.
        if (menuRepository.initModel.orderType == OrderType.DINEOUT) {
            val menuInfo = menuRepository.menuInfo
            if (menuInfo?.restaurant?.isDineKitchenOpenRightNow == false) {
                alertActionLiveData.postValue(menuInfo?.kitchenClosedErrorDialog)
                menuRepository.selectedItems.clear()
                DineUtils.clearSavedDineCartIfMatches(menuRepository.resId)
            }
        }
        val menuCurator = menuRepository.curatorModel
        if (menuCurator != null) {
            // The curator receives the current item list and cart before any row is built from it.
            menuCurator.uiDataList = menuRepository.getMenuItemsList()
            menuCurator.cartItemsBySlug = menuRepository.selectedItems
            searchBarLiveData.value = menuHelper.getSearchBar(menuCurator)
            universalRvLiveData.value = menuHelper.getHeaderData(menuCurator, menuRepository.isLoading)
            rvDataLiveData.value = menuHelper.getTabSnippets(menuCurator, menuInteraction.isMenuVisible(),
                getSelectedTabName())
            bottomButtonsLiveData.value = menuRepository.menuInfo?.bottomButtons
        }

        menuRepository.menuInfo?.tabSnippet?.let {
            val snippetResponseRda = it

            // Tab images get a slightly taller frame with a white border
            (snippetResponseRda.snippetData as? TabSnippetType5Data)?.items?.forEach { item ->
                item.topImage?.let { imageData ->
                    imageData.url?.let { url ->
                        item.topImage = ImageData(
                            url = url,
                            aspectRatio = imageData.aspectRatio,
                            height = imageData.height?.let { it + 6 },
                            type = imageData.type,
                            border = Border(
                                3f,
                                arrayListOf(
                                    ColorData(
                                        "white",
                                        "500"
                                    )
                                )
                            )
                        )
                    }
                }
            }

            snippetResponseLiveData.value = it
        }

        // Reported before isInitialLoad is cleared, so only the first call says default.
        booleanStringData.value = Pair(true,
            if (isInitialLoad) "curation_source_default"
            else "curation_source_page_refresh")
        isInitialLoad = false

        menuFabButtonLiveData.postValue(menuRepository.menuInfo?.menuFabButtonData)

        // The flag is cleared before the event fires, so one request produces one refresh.
        if (menuRepository.initModel.refreshRequired || GlobalStateHandler.isGlideCacheReset) {
            menuRepository.initModel.refreshRequired = false
            refreshEvent.value = null
        }

        menuRepository.menuColorConfig?.let {
            colorConfigLiveData.value = it
        }

        // If the customisation config names an item, its detail page opens on each rebuild that
        // finds that item in the curator.
        menuRepository.menuInfo?.customisationConfig?.openCustomisationSheetItemId?.let { customItemId ->
            menuRepository.curatorModel?.let {
                menuHelper.getMenuItemData(it, customItemId)?.let { item ->
                    openDishDetailPage(item, null, getSelectedTabName(), false, 0, null)
                }
            }
        }
    }

    /**
     * The first tap, while no filter id is stored, only records the id, and a tap on the stored id
     * does nothing. Any other tap posts the snippet, stores the new id, refilters and rebuilds the
     * rows.
     */
    override fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        if (menuRepository.filterResId == item?.id) return
        if (menuRepository.filterResId == null) {
            menuRepository.filterResId = item?.id
            return
        }
        if (snippet != null) {
            snippetResponseLiveData.value = SnippetResponseData().apply { snippetData = snippet }
        }
        menuRepository.filterResId = item?.id
        filterVisibleItems()
        updateCurator("curation_source_filter_update")
    }

    override fun getOfferSnackBarActionLiveData(): LiveData<Pair<ActionItemData, OfferSnackBarData>> {
        return actionOfferPairLiveData
    }

    /**
     * Builds the gold strip text when the gold snackbar should show. If the cart is eligible and
     * SALT saves more than gold, the text is the SALT saving. If the cart has items but fewer than
     * two gold-applicable ones, it is the incomplete cart message. If the subtotal is below the
     * gold minimum, it is the shortfall message. Example: minimum 200 and cart 150 put 50,
     * formatted, in place of @@.
     */
    fun updateGoldUi(data: OrderGoldStateData?, source: Int, isEnabled: Boolean) {
        menuRepository.menuInfo?.let { menuInfo ->
            val totalCartValue = menuRepository.subtotalWithoutPlanItem
            val subTotal = MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(menuRepository)
            val selectedItems = menuRepository.selectedItems
            val goldState = menuRepository.goldState.value?.first
            val goldMinOrderValue = menuRepository.goldMinOrderValue
            val isSaltDiscountHigherThanGold = menuRepository.isSaltDiscountHigherThanGold
            val saltDiscount = menuRepository.saltDiscount
            var text = ""
            var zText: TextData? = null
            // Gold removed due to SALT is looked up as the visible state.
            val modifiedGoldState = if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else goldState
            val goldStateSnackbarData = menuInfo.goldData?.states?.find { it.stateType == modifiedGoldState?.state }?.stateData?.snackBarData
            zText = goldStateSnackbarData?.title
            if (MenuCartUIHelper.shouldShowGoldSnackbar(goldState, subTotal, menuInfo)) {
                val goldUiConfig = menuInfo.goldData?.goldUiConfig
                val modifiedGoldState2 = if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else goldState
                val goldStateData = menuInfo.goldData?.states?.find { it.stateType == modifiedGoldState2?.state }?.stateData
                zText = goldStateData?.snackBarData?.title
                val isGoldCompleted =
                    goldState == GoldState.UNLOCK_COMPLETED || goldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                val totalQuantity = MenuCartHelper.flattenCart(selectedItems).sumBy { it.quantity }
                val goldItemCount = GoldCartUtils.countGoldApplicableItems(selectedItems)
                val cartSubtotal = GoldCartUtils.getCartTotal(selectedItems)
                text = if (!isGoldCompleted && GoldCartUtils.isGoldEligible(selectedItems, goldMinOrderValue) && isSaltDiscountHigherThanGold) {
                    // show SALT savings data
                    zText = menuInfo.goldData?.saltDiscountTextData
                    val saltTextDataString = menuInfo.goldData?.saltDiscountTextData?.text.orEmpty()
                    saltTextDataString.replace("@@",
                        MenuCartUIHelper.formatPriceWithCurrency(saltDiscount, menuInfo.currency, menuInfo.isCurrencySuffix, true)).orEmpty()
                } else if (totalQuantity > 0 && goldItemCount < 2) {
                    goldStateData?.incompleteCartMessage.orEmpty()
                } else if (totalQuantity > 0 && cartSubtotal < goldMinOrderValue) {
                    val formattedValue = MenuCartUIHelper.formatPriceWithCurrency(
                        (goldMinOrderValue - cartSubtotal), menuInfo.currency, menuInfo.isCurrencySuffix, true)
                    val goldMinValReq = goldStateData?.minOrderRequirementMessage
                    // A state-level minimum order message wins. Without one, the unlock-completed
                    // or unlock message is used, with the amount in var1.
                    if (goldMinValReq.isNullOrBlank().not()) {
                        goldMinValReq.orEmpty().replace("@@", formattedValue)
                    } else {
                        if (isGoldCompleted) {
                            replacePlaceholders(goldUiConfig?.orderUnlockCompletedMessage?.text,
                                mapOf("var1" to formattedValue)) ?: ""
                        } else {
                            replacePlaceholders(goldUiConfig?.orderGoldUnlockMessage?.text,
                                mapOf("var1" to formattedValue)) ?: "" // show amount left to unlock gold
                        }
                    }
                } else {
                    ""
                }
            }

            // Blank text yields no ZTextData. The element's fourth argument is whether finalZText
            // is null, and its last is whether the cart value without the plan item is above zero.
            val finalZText = if (text.isNotBlank()) ZTextData.create(
                23, zText, text,
                textColorAttr = android.R.attr.textColorPrimary,
                maxLines = 2
            ) else null
            // The source code is stamped on both the fab and the snackbar data before posting.
            data?.stateData?.fabData?.source = source
            data?.stateData?.snackBarData?.source = source

            val goldElementData = GoldElementData(data, finalZText, isEnabled, finalZText == null, totalCartValue > 0)
            goldElementLiveData.value = goldElementData
        }
    }

    override fun getCategoryPosition(category: ZMenuCategory): Int {
        return menuRepository.curatorModel?.let { menuHelper.getCategoryPosition(category, it) } ?: 0
    }

    private var lastFreebieState: String? = null

    /**
     * A toggle goes to BookmarkHelper with this view model and the adapter, and returns true; null
     * returns false.
     */
    override fun checkAndUpdateBookmarkState(data: ToggleButtonData?, sourceId: String): Boolean {
        if (data != null) {
            BookmarkHelper.onToggleClicked(data, sourceId, this, bookmarkHandler)
            return true
        }
        return false
    }

    /**
     * Clears the menu filter, reloads the filter sections from the first container, refilters, and
     * runs DispatchRunnable 1 after 400 ms.
     */
    override fun onSortChanged(
        items: ArrayList<FilterObject.FilterItem>?,
        selectedItemIds: ArrayList<FilterObject.FilterItem>?,
        sortingType: MenuSortingType,
        query: String?
    ) {
        clearEvent.setValue(Event(null))
        handler.removeCallbacksAndMessages(null)

        val menuFilter = menuRepository.menuFilter
        menuFilter?.clear()

        onFilterSectionsLoaded(
            getFilterDialogObject()?.filterContainerList?.getOrNull(0)?.sectionalFilterList,
            menuTracker
        )

        filterVisibleItems()
        handler.postDelayed(DispatchRunnable(this, 1), 400)
    }

    /////////////////////////////////// ZMenu LiveData ends ////////////////////////

    fun setMenuItemCount(count: Int, itemId: String?) {
        // Sets itemCount on every tab menu with this id. Without tabs it returns at once.
        for (cat in menuRepository.menuInfo?.menuTabs ?: return) {
            val menu: ZMenu? = cat.menus?.find { it.id == itemId }
            if (menu != null) {
                menu.itemCount = count
            }
        }
    }

    override fun getMenuTab(tabId: String?): ZMenuTab? {
        if (tabId == null) {
            return null
        }
        return menuRepository.menuInfo?.menuTabs?.find { it.id == tabId }
    }

    /**
     * Stops any running poller, then starts a new one with 30 and the config's delay. Example:
     * pollDelayInSeconds 5 gives the first poll after 5000 ms; a missing value gives 30000 ms. A
     * null config stops the old poller and starts nothing.
     */
    fun startCallServerPolling(pollDataConfig: PollDataConfig?) {
        cartModel?.explicitStop()
        cartModel = CartPoller(menuRepository, this, pollDataConfig ?: return, 30L)
        cartModel?.explicitStart(callback = object : LifecycleAwarePoller.Callback {
            override fun onSuccess(o: Any?) {
                val callServerData: CallServerData? = o as CallServerData?
            }

            // restart polling from scratch after a failure
            override fun onFailure(e: Exception?) {
                cartModel = null
                startCallServerPolling(pollDataConfig)
            }
        }, delayInMillis = (menuRepository.menuInfo?.callServerData?.pollConfig?.pollDelayInSeconds
            ?: 30L) * 1000L)
    }

    override fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData {
        return menuUtils.buildCartOrderItemData(orderItem)
    }

    fun getOrderScheduleLiveData(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>> {
        return scheduleSelectorEvent
    }

    override fun onSearchQueryChanged(query: String?) {
        this.currentSearchQuery = query
    }

    /**
     * Side effect: once the freebie minimum order is reached, auto-add from the cart is turned off
     * on the first offer that is a freebie or has no offer data. It returns the model for the
     * first config whose template id matches the action's; other actions and unmatched ids give
     * null.
     */
    override fun getOfferItemSelectionSheetModel(data: ActionData?): OfferItemSelectionSheetModel? {
        if (true == menuRepository.checkHasMovReachedFreebie()) {
            menuRepository.dishOffers?.find { it.offerData == null || it.offerData is FreebieOffer }?.offerData?.let { it as? FreebieOffer }?.shouldAutoAddFromCartOnMovSuccess =
                false
        }
        menuRepository.menuInfo?.itemSelectSheetConfigs?.forEach model@{ model ->
            if ((model.templateId != null && model.templateId == (data as? OfferItemSelectionSheetData)?.sheetTemplateId)) {
                return OfferItemSelectionSheetModel(
                    model.templateId, model.itemCardType, model.states,
                    (data as? OfferItemSelectionSheetData)?.source
                )
            }
        }
        return null
    }

    override fun getUniversalRvItemsLiveData(): LiveData<ArrayList<UniversalRvData>?> {
        return rvDataLiveData
    }

    // Runs the action and fires the matching callback when it moves the gold state into or out of "unlock completed"
    fun trackAndPerformAction(action: Int, postAction: () -> Unit) {
        val preActionState = menuRepository.goldState.value?.first
        postAction.invoke()
        val currentState = menuRepository.goldState.value?.first
        val trackRegister = TrackGoldUnlockedAction(this, action)
        val trackUnRegister = { GoldTrackingHelper.trackGoldRemoved(menuRepository.resId, menuRepository.goldPlanResult?.planId ?: 0, action) }
        // Completed means UNLOCK_COMPLETED or UNLOCK_COMPLETED_BUT_HIDDEN, so a move between those
        // two fires nothing. The removal event sends plan id 0 when there is no plan.
        if ((preActionState == GoldState.UNLOCK_COMPLETED || preActionState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN).not()
            && (currentState == GoldState.UNLOCK_COMPLETED || currentState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN)
        ) {
            trackRegister.invoke()
        } else if ((preActionState == GoldState.UNLOCK_COMPLETED || preActionState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN)
            && (currentState == GoldState.UNLOCK_COMPLETED || currentState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN).not()
        ) {
            trackUnRegister.invoke()
        }
    }

    /**
     * Blank text tracks nothing. Freebie messages are tracked with the extra state map only when
     * snackbar data exists and either the snackbar state or the freebie state changed since the
     * last tracked one. Other types are tracked each time, with no map. Example: default, then
     * default again, skips the second; item_added next is tracked.
     */
    fun trackMessageSnackBar(
        messageType: MessageType,
        snackBarText: String?,
        offerSnackBarData: OfferSnackBarData?
    ) {
        if (TextUtils.isEmpty(snackBarText).not()) {
            if (messageType == MessageType.TYPE_FREEBIE) {
                if (cartTrackingData == null) {
                    cartTrackingData = OfferTracker(menuRepository)
                }
                val newState = offerSnackBarData?.newSnackbarState
                val newFreebieState = cartTrackingData?.let {
                    if (it.repo.freebieAvailedByUser == null) {
                        "default"
                    } else {
                        "item_added"
                    }
                }
                val additionalTrackingInfo: HashMap<String?, String?> = hashMapOf(
                    MENU_NEW_SNACKBAR_STATE to newState,
                    MENU_NEW_FREEBIE_STATE to newFreebieState,
                    MENU_MIN_ORDER_STRING to cartTrackingData?.minOrderString,
                    MENU_ADDED_FREEBIE_STRING to cartTrackingData?.freebieCountString
                )
                // only track when the snackbar or freebie state changed since the last tracked message
                if (offerSnackBarData != null && (!lastSnackbarState.equals(
                        newState,
                        false
                    ) || !lastFreebieState.equals(
                        newFreebieState,
                        false
                    ))
                ) {
                    menuTracker?.trackMessage(
                        menuRepository.resId,
                        snackBarText,
                        messageType,
                        menuRepository.restaurant?.costForOne ?: 0.0,
                        // Keys are constants; null values are passed on as they are.
                        additionalTrackingInfo as HashMap<String, String>
                    )
                    lastSnackbarState = newState
                    lastFreebieState = newFreebieState
                }


            } else {
                menuTracker?.trackMessage(
                    menuRepository.resId, snackBarText, messageType,
                    menuRepository.restaurant?.costForOne ?: 0.0, null
                )
            }
        }
    }

    override fun getMaxQuantityAllowedLD(): LiveData<MenuItemMaxQuantityAllowedPayload> {
        return updateItemMaxQuantityLD
    }

    override fun onActionItemClicked(clickItemData: ActionItemData?) {
        clickItemData ?: return
        actionItemLiveData.value = Event(clickItemData)
    }

    override fun getCartStateFlow(): kotlinx.coroutines.flow.StateFlow<Boolean> = eventFlow

    override fun onSubcategoryRailSelected(data: MenuSubcategoryRailData?) {
        viewModelScope.launch(Dispatchers.Main) { subcategoryRailChannel.send(data) }
    }

    /**
     * Reports the curation source, then rebuilds the search bar, header and rows when curatorModel
     * exists. Unlike refreshMenu3, it leaves the bottom buttons and the tab snippet alone.
     */
    fun updateCurator(sourceId: String?) {
        booleanStringData.value = Pair(true, sourceId.orEmpty())
        val model = menuRepository.curatorModel

        if (model != null) {
            searchBarLiveData.value = menuHelper.getSearchBar(model)

            universalRvLiveData.value =
                menuHelper.getHeaderData(model, menuRepository.isLoading)

            rvDataLiveData.value = menuHelper.getTabSnippets(
                model,
                menuInteraction.isMenuVisible(),
                getSelectedTabName()
            )
        }
    }

    override fun onFabItemSelected(item: MenuFab.FabListData?, position: Int) {
        menuRepository.getResName()?.let{
            fabListLiveData.value = Pair(item ?: return, it)
        }
    }

    override fun getUniversalRvDataLiveData(): LiveData<UniversalRvData> {
        return universalRvLiveData
    }

    /**
     * Sets repo's item filter. An item shows when it passes the menu filter, is available in its
     * menu, has a visible state, and curatorModel accepts its vendor entity id (accepted when
     * there is no curator). The lambda reads menuFilter each time it runs, not when it is set.
     */
    fun filterVisibleItems() {
        menuRepository.setMenuItemFilter { menuItem: ZMenuItem, zMenu: ZMenu ->
            val eligibleItem = MenuFilterChecker.EligibilityDefaults.isItemEligibleWithDefaults(
                MenuFilterCheckerImpl,
                menuItem,
                menuRepository.menuFilter,
                false,
                menuRepository.menuInfo,
                menuRepository.shouldFilterCustomisationItem(),
                false
            )
            val availableItem = MenuFilterCheckerImpl
                .isAvailableInMenu(zMenu, menuItem, eligibleItem, menuRepository.menuFilter)
            if (availableItem && MenuCartSnippetBuilder.isItemStateVisible(menuItem.itemState)) {
                val isValidForRestaurant = menuRepository.curatorModel?.isValidForRestaurant(menuItem.vendorEntityId) ?: true
                isValidForRestaurant
            } else {
                false
            }
        }
    }

    override fun getFabDataLiveData(): LiveData<MenuFabData> {
        return menuFabLiveData
    }

    override fun getFilterHelper(): MenuSorter {
        return filterEventHandler
    }

    override fun getItemLiveData(): LiveData<UniversalRvData> {
        return universalRvLiveData
    }

    override fun getToastPairEvent(): LiveData<Event<Pair<String, Boolean>>> {
        return callServerStateEvent
    }

    override fun isSearchActive(): Boolean = SavedCartIdentifier.INSTANT_CART == menuRepository.cartIdentifier

    override fun getTextDataLiveData(): LiveData<TextData> {
        return textLiveData
    }

    /**
     * Rebuilds the checkout bar for the current cart and picks any offer unlock popup. It does
     * nothing until menu info is loaded. show is passed into the button data, and isFilterApplied
     * goes to the offer snackbar.
     */
    override fun setCartVisibility(show: Boolean, isFilterApplied: Boolean) {
        menuRepository.menuInfo?.let { menuInfo ->
            val mrpText: String?
            var message: String? = null
            val discountedSubtotal: String
            val restaurantDelivering: Boolean = menuRepository.isRestaurantDelivering
            val isDineOut = menuRepository.initModel.orderType == OrderType.DINEOUT
            val rawSubtotal = menuRepository.subtotalWithoutPlanItem
            // MRP text is shown only when the total MRP is not zero.
            mrpText = menuRepository.totalMrpPrice?.takeIf { it.toDouble() != 0.0 }?.toDouble()?.let {
                formatPrice(it, menuInfo)
            }

            // The minimum-order check uses the subtotal after the first MOV entry's included
            // charges. Without those charges, it uses the subtotal without BXGY, gold and free
            // SALT dishes.
            val subtotalForValidation =
                (menuRepository.menuInfo?.minimumOrderValues?.let { getItemAt(0, it) }?.includedCharges)?.let {
                    menuRepository.getSubtotalAfterMovInclusions(it)
                } ?: menuRepository.subtotalWithoutBxgyGoldAndFreeDishForSalt
            val subTotalWithoutGoldPlan = MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(menuRepository)
            val discountedSubtotal1 = menuRepository.subtotalWithoutGoldPlan
            val itemsCount = MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(menuRepository)
            // The snackbar shows when the cart has items and a positive subtotal, or zero
            // subtotals are allowed. An empty cart uses the first MOV snackbar's
            // shouldShowInitially, false when absent. Example: 2 items, subtotal 0 and zero not
            // allowed falls back to that initial flag.
            val showSnackbar: Boolean = if (itemsCount <= 0 || (!menuInfo.isZeroSubtotalAllowed&&!(rawSubtotal > 0))) {
                menuInfo.minimumOrderValues
                    ?.let { getItemAt(0, it) }
                    ?.snackbar
                    ?.shouldShowInitially
                    ?: false
            }
            else ( true )
            val rawSubtotalString = formatPrice(rawSubtotal, menuInfo)
            // Discounted subtotal text is set only when it differs from the raw subtotal;
            // otherwise it is empty.
            discountedSubtotal = if (subTotalWithoutGoldPlan != rawSubtotal) {
                formatPrice(subTotalWithoutGoldPlan, menuInfo)
            } else {
                ""
            }
            // Dine-out hides the tax text.
            val tax =  if (isDineOut) {
                ""
            } else {
                menuInfo.taxDisplayString
            }
            val bxGyData = menuRepository.bxGyItems
            val discountItems = menuRepository.discountItems
            // The popup check needs a live cart repository and a subtotal different from the one
            // last checked, so an unchanged cart cannot raise a popup again. Each unshown pending
            // popup is tried in turn; each one that yields data is marked shown, and the first
            // becomes the result.
            val alertPopup = menuRepository.menuOfferUnlockPopupHandler?.run {
                val repo = this.cartRepositoryRef?.get()
                if (repo != null && this.discountAmount != rawSubtotal) {
                    // Step 1: Remember the subtotal the popups were last checked for
                    this.discountAmount = rawSubtotal
                    var result: CustomAlertPopupData? = null

                    // Step 2: Prepare pending popups based on eligibility and offer data
                    this.offerUnlockPopups
                        .filterNot { it.isAlertShown }
                        .forEach { pendingPopup ->
                            when (pendingPopup.offerUnlockPopupType) {
                                "offer_unlock_bxgy" -> {
                                    val dishOfferData = repo.dishOffers?.firstOrNull {
                                        it.offerData is BxgyOffer
                                    }
                                    (dishOfferData?.offerData as? BxgyOffer)
                                        ?.let { bxgyOffer ->
                                            val bxGyItems = repo.bxGyItems?.second
                                            // The main count sums the BXGY item quantities, and
                                            // the free count sums each offer's itemsFree. Example:
                                            // quantities 3 and 2 with buy 2, get 1 give a main
                                            // count of 5, which is above 2, so the popup is built.
                                            val preOfferMainItemCount =
                                                bxGyItems?.sumOf { it.quantity } ?: 0
                                            val preOfferFreeItemCount =
                                                bxGyItems?.sumOf {
                                                    (it.offerData as? BxgyOffer)?.itemsFree ?: 0
                                                } ?: 0

                                            val buyCount = bxgyOffer.buyCount ?: 0
                                            val getXCount = bxgyOffer.getCount ?: 0
                                            val itemLimit = if ((bxgyOffer.itemLimit ?: 0) != 0) bxgyOffer.itemLimit else null

                                            if (preOfferMainItemCount > 0 &&
                                                (buyCount > 0) &&
                                                (getXCount > 0) &&
                                                preOfferMainItemCount > buyCount
                                            ) {
                                                // Alert from the offer's first success entry, when
                                                // that entry holds AlertData.
                                                val alertData = bxgyOffer.successData
                                                    ?.takeIf { it.isNotEmpty() }
                                                    ?.firstOrNull()?.data?.actionData as? AlertData

                                                // Prepare the popup if alertData is found
                                                alertData?.let { alert ->
                                                    val allowedFree = if (getXCount > 0) preOfferFreeItemCount % getXCount else 0
                                                    val buyXItemName = this.cartRepositoryRef?.get()?.getAvailedBxGyFreeItemName(bxGyItems) ?: ""

                                                    // Placeholders replaced in the title, message and
                                                    // subtitle2. allowedFree is the free count modulo
                                                    // getCount; for example, 3 free with get 2 gives 1.
                                                    val replacementMap = hashMapOf(
                                                        "item_name" to buyXItemName,
                                                        "free_item_added_count" to preOfferFreeItemCount.toString(),
                                                        "to_get_free_item_count" to allowedFree.toString(),
                                                    )

                                                    // Drop subtitle2 when allowedFree is 0 and subtitle2 contains the to_get_free_item_count placeholder
                                                    val subtitle2 = if (allowedFree <= 0 && alert.subtitle2?.text?.contains("to_get_free_item_count") == true) {
                                                        null
                                                    }
                                                    else {
                                                        alert.subtitle2?.apply {
                                                            text = replacePlaceholders(text, replacementMap)
                                                        }
                                                    }

                                                    // A popup id that was already shown yields null for
                                                    // this pending popup.
                                                    if (!this.isPopupShown(alert.alertId)) {
                                                        CustomAlertPopupData().apply {
                                                            // replacePlaceholders writes into the alert's own
                                                            // title and message objects, so the offer data keeps
                                                            // the substituted text.
                                                            title = alert.title?.apply {
                                                                text = replacePlaceholders(text, replacementMap)
                                                            }
                                                            subtitle = alert.message?.apply {
                                                                text = replacePlaceholders(text, replacementMap)
                                                            }
                                                            this.subtitle2 = subtitle2
                                                            actionButton = alert.positiveAction
                                                            imageData = alert.image
                                                            alert.autoDismissData?.timeInSeconds?.let {
                                                                autoDismissTime = it.toInt()
                                                            }
                                                            overlayConfettiAnimation = alert.overlayAnimation
                                                            showingPopupId = alert.alertId
                                                            popupPriority = bxgyOffer.priority
                                                            offerUnlockPopupType = "offer_unlock_bxgy"
                                                        }
                                                    } else null
                                                }
                                            } else null
                                        }
                                }

                                "offer_unlock_freebie" -> {
                                    // Not shown for v2 freebie offers
                                    if (repo.freebieOfferVersion.equals("v2", false)) {
                                        null
                                    } else {
                                        // v1 freebie popups are built from the cart, the freebie
                                        // offer found among the dish offers, and the freebie
                                        // subtotal.
                                        val freebieItems = repo.selectedItems
                                        val itemLevelDishOffers = repo.dishOffers
                                        val freebieOffer =
                                            MenuCartHelper.findFreebieOffer(itemLevelDishOffers)
                                        val order = repo.subTotalForFreebieOffer

                                        this.buildFreebiePopup(
                                            freebieItems,
                                            freebieOffer,
                                            order
                                        )
                                    }
                                }

                                "offer_unlock_subscription" -> {
                                    // The subscription offer whose id equals the pending popup id,
                                    // among additional offers of category subscription.
                                    val freebieOffer = repo.additionalOffers?.filterTo(ArrayList()) {
                                        (it.offerData as? BaseOfferData)?.offerCategory == "subscription"
                                    }?.firstOrNull { item -> (item.offerData as? BaseOfferData)?.id == pendingPopup.popupId }

                                    (freebieOffer?.offerData as? BaseOfferData)?.let subscription@{ baseOfferData ->
                                        val popupId = pendingPopup.popupId
                                        val cartRepo = this.cartRepositoryRef?.get()
                                        // No repository or no popup id yields no popup.
                                        if (cartRepo == null || popupId.isNullOrEmpty()) return@subscription null

                                        val subtotal =
                                            MenuCartSubtotalHelper.getEffectiveSubtotal(baseOfferData, cartRepo)
                                        val isGoldItemAdded =
                                            baseOfferData is VoucherOffer || GoldCartUtils.sumGoldApplicableCost(cartRepo.selectedItems) > 0
                                        // A voucher is eligible when the effective subtotal is at
                                        // or above its minimum order. Any other offer also needs a
                                        // gold-applicable item in the cart, and uses the
                                        // MinOrderOffer minimum, or 0 when the offer is not one.
                                        val isEligible = if (baseOfferData is VoucherOffer) {
                                            subtotal >= (baseOfferData.getMinOrder() ?: 0)
                                        } else {
                                            isGoldItemAdded && subtotal >= (baseOfferData as? MinOrderOffer)?.minOrder
                                                ?: 0
                                        }

                                        val percentageDiscount =
                                            MenuCartSubtotalHelper.calculateCappedPercentageDiscount(
                                                menuCart = cartRepo.selectedItems,
                                                cartTotal = cartRepo.subtotalWithoutGoldPlan,
                                                percentageOffer = baseOfferData
                                            )

                                        if (!isEligible) return@subscription null

                                        val default = "default"
                                        // Qualifies only a default-type success entry whose alert
                                        // id equals the popup id and has not been shown.
                                        val alertData = baseOfferData.successData
                                            ?.filter {
                                                it.type == "default" &&
                                                    (it.data?.actionData as? AlertData)?.alertId == popupId &&
                                                    !this.isPopupShown(popupId)
                                            }
                                            ?.firstOrNull()
                                            ?.data?.actionData as? AlertData
                                            ?: return@subscription null
                                        // The pending popup with the offer's default popup id is
                                        // marked shown too.
                                        offerUnlockPopups.find { pop ->
                                            pop.popupId == baseOfferData.defaultPopupId
                                        }?.apply {
                                            isAlertShown = true
                                        }

                                        CustomAlertPopupData().apply {
                                            this.title = alertData.title
                                            // saved_amount is the capped percentage discount
                                            // truncated to an integer; for example, 49.9 becomes
                                            // 49.
                                            this.subtitle = TextData(
                                                replacePlaceholders(alertData.message?.text, 
                                                    hashMapOf(
                                                        "saved_amount" to percentageDiscount.toInt().toString()
                                                    )
                                                ),
                                                alertData.message?.color,
                                                alertData.message?.font
                                            )
                                            this.subtitle2 = alertData.subtitle2
                                            this.header = alertData.header
                                            this.imageData = alertData.image
                                            this.actionButton = alertData.positiveAction
                                            alertData.autoDismissData?.timeInSeconds?.let {
                                                this.autoDismissTime = it.toInt()
                                            }
                                            this.overlayConfettiAnimation = alertData.overlayAnimation
                                            this.showingPopupId = alertData.alertId
                                            this.popupPriority = baseOfferData.priority
                                            this.offerUnlockPopupType =
                                                "offer_unlock_subscription"

                                            if (default == "threshold_savings") {
                                                val benefitValue =
                                                    if (percentageDiscount < (baseOfferData.thresholdSavings ?: Double.MAX_VALUE)) {
                                                        (baseOfferData as? PercentageOffer)?.value
                                                            ?.toString().orEmpty()
                                                    } else {
                                                        percentageDiscount.toString()
                                                    }

                                                this.trackingHashMap = hashMapOf(
                                                    "var3" to benefitValue
                                                )
                                            }

                                            // Copies the alert's base tracking data into the
                                            // popup.
                                            extractAndSaveBaseTrackingData(alertData)
                                        }
                                    }
                                }

                                "offer_unlock_pro" -> run pro@{
                                    // A pro popup needs a repository, gold membership added or pro
                                    // membership, a popup id, and pro offer data.
                                    val popupId = pendingPopup.popupId
                                    val cartRepositoryRef = this.cartRepositoryRef?.get()
                                    val proOfferData = cartRepositoryRef?.proOfferData

                                    // Early exit if required conditions are missing
                                    if (cartRepositoryRef == null ||
                                        (!cartRepositoryRef.isGoldMembershipAdded && !cartRepositoryRef.isProMember) ||
                                        popupId.isNullOrEmpty() ||
                                        proOfferData == null
                                    ) {
                                        return@pro null
                                    }

                                    val subTotalWithoutGoldPlan = cartRepositoryRef.subtotalWithoutGoldPlan
                                    val isGoldItemAdded = GoldCartUtils.sumGoldApplicableCost(cartRepositoryRef.selectedItems) > 0.0
                                    val minOrderThreshold = (proOfferData as? MinOrderOffer)?.minOrder ?: 0
                                    val subtotal = subTotalWithoutGoldPlan
                                    val isSaltOffer = proOfferData is VoucherOffer
                                    val isGoldConditionSatisfied = (isGoldItemAdded || isSaltOffer)
                                    // Eligible when the subtotal without the gold plan reaches the
                                    // MinOrderOffer minimum (0 otherwise) and either a gold item
                                    // is in the cart or the offer is a voucher.
                                    val isEligible = subtotal >= minOrderThreshold && isGoldConditionSatisfied
                                    val percentageDiscount =
                                        MenuCartSubtotalHelper.calculateFlatRateCartDiscount(
                                            cartRepositoryRef.selectedItems,
                                            subtotal,
                                            proOfferData
                                        )
                                    // The type is threshold_savings when the flat-rate discount
                                    // reaches the offer's threshold. A missing threshold counts as
                                    // Double.MAX_VALUE, which gives default. Example: discount 120
                                    // with threshold 100 gives threshold_savings.
                                    val isThresholdAchieved =
                                        !(percentageDiscount < (cartRepositoryRef.proOfferData?.thresholdSavings ?: Double.MAX_VALUE))
                                    val popupType = if (isThresholdAchieved)
                                        "threshold_savings"
                                    else
                                        "default"

                                    // With gold membership added, only the plan's popup id yields
                                    // a popup. It is built either way: with the computed type when
                                    // eligible, and with default when not.
                                    if (cartRepositoryRef.isGoldMembershipAdded) {
                                        val goldPlanResult = cartRepositoryRef.goldPlanResult()
                                        if (goldPlanResult?.popupId == popupId) {
                                            return@pro if (isEligible) {
                                                this.buildSavingsPopup(
                                                    proOfferData,
                                                    popupId,
                                                    popupType,
                                                    percentageDiscount
                                                )
                                            } else {
                                                this.buildSavingsPopup(
                                                    proOfferData,
                                                    popupId,
                                                    "default",
                                                    percentageDiscount
                                                )
                                            }
                                        }
                                    }
                                    // Without gold membership, only an eligible cart and the
                                    // offer's default popup id build a popup.
                                    if (isEligible && popupId == proOfferData.defaultPopupId && !cartRepositoryRef.isGoldMembershipAdded) {
                                        this.buildSavingsPopup(
                                            proOfferData,
                                            popupId,
                                            popupType,
                                            percentageDiscount
                                        )
                                    } else {
                                        null
                                    }
                                }
                                else -> null // Unsupported popup types
                            }?.also { alertData ->
                                pendingPopup.isAlertShown = true
                                if (result == null) result = alertData
                            }
                        }

                    result
                } else null
            }

            // An animated snackbar plays only when its offer id differs from the last one played.
            // A snackbar without animation clears that memory, so the next animated one plays.
            val offerSnackBarData: OfferSnackBarData? = snackbarOfferHelper.getOfferSnackbarData(isFilterApplied)
            val snackbarSnippetType3 = offerSnackBarData?.snackbarSnippetData as? SnackbarSnippetDataType3
            val imageUrl = snackbarSnippetType3?.image?.animationData?.url
            if (imageUrl.isNullOrEmpty().not()) {
                val currentOfferId = offerSnackBarData?.offerData?.id
                if (lastShownOfferId != null && lastShownOfferId == currentOfferId) {
                    snackbarSnippetType3?.shouldPlayLottie = false
                } else {
                    lastShownOfferId = currentOfferId
                    snackbarSnippetType3?.shouldPlayLottie = true
                }
            } else {
                // No animation url: reset the last shown offer ID
                lastShownOfferId = null
            }
            // The checkout message is built only when the snackbar shows. It combines MOV, offers,
            // gold state, cart limits, and BXGY and freebie data.
            val checkoutMessage = if (showSnackbar) {
                MenuCartUIHelper.createCheckoutMessage(
                    menuInfo = menuInfo,
                    subTotal = rawSubtotal,
                    discountedSubtotalForMovValidation = subTotalWithoutGoldPlan,
                    discountedSubtotalForSavings = discountedSubtotal1,
                    subtotalForMovValidation = subtotalForValidation,
                    goldState = menuRepository.goldState.value?.first,
                    menuErrorHelper = menuRepository.checkLimitsAndGetErrorMessage(),
                    lastDiscountItems = discountItems,
                    dynamicCartSnippet = offerSnackBarData,
                    bxGyData = bxGyData,
                    freebieItems = menuRepository.freebieItems,
                    filterApplied = filtersApplied
                )
            } else null
            checkoutMessage?.let {
                val messageType = it.messageType
                // The tracked text is the MOV text for MOV messages and the snippet title for all
                // others.
                val snackBarText = when (messageType) {
                    MessageType.TYPE_MOV -> {
                        (checkoutMessage.movSnackBarMessage?.textData?.text?.toString() ?: "")
                    }

                    else -> {
                        (checkoutMessage.snackbarSnippetData?.titleData?.text  ?: "")
                    }
                }
                trackMessageSnackBar(messageType,snackBarText, offerSnackBarData)
            }

            // Weight or volume line from the checkout formatter. It is empty when the cart value
            // is 0 or there is no formatter.
            menuInfo.checkoutButtonData?.formatter?.let {
                val cartValue = if (FormatterType.WEIGHT.value == it.type) {
                    menuRepository.cartWeight
                } else {
                    menuRepository.cartVolume
                }
                val subtitle1 = if (cartValue > 0) {
                    it.getFormattedDisplayString(cartValue)
                } else {
                    ""
                }
                message = subtitle1
            } ?: run {
                message = ""
            }
            message = if (message.isNullOrEmpty()) "" else message
            // With gold membership added and brand text present, the text is appended. Example:
            // message 2 kg and text X give "2 kg+ X".
            var goldMessage = message
            menuRepository.takeIf {
                it.isGoldMembershipAdded
            }?.proOfferData?.brandText?.text
                ?.takeIf {
                    it.isNullOrEmpty().not()
                }?.let {
                    goldMessage = "$message+ $it"
                }
            val snackbarHeader = checkoutMessage?.snackbarSnippetData?.titleData?.text.orEmpty()
            val taxAmount = menuInfo.taxDisplayString
            // Checkout is enabled when the restaurant delivers and the MOV message allows the
            // cart; it counts as allowed when there is no MOV message.
            val enabled = restaurantDelivering && (checkoutMessage?.movSnackBarMessage?.isCartEnabled ?: true)
            val shouldShowArrow =  checkoutMessage?.isPositiveMessage ?: false
            // Dine-out shows a review order label with a left triangle icon.
            val reviewOrder =  if (isDineOut) {
                ZTextData.create(
                    24,
                    text = ResourceHelper.getString(R.string.review_order),
                    color = R.color.sushi_white,
                    suffixIconCode = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
                )
            } else {
                null
            }
            // The gold icon shows while no gold membership is in the cart.
            val showGoldIcon = !menuRepository.isGoldMembershipAdded
            val movSnackBarMessage = checkoutMessage?.movSnackBarMessage
            val messageType = checkoutMessage?.messageType
            val snackbarSnippetData = checkoutMessage?.snackbarSnippetData
            val tagData = checkoutMessage?.tagData
            val offerCategory = checkoutMessage?.offerCategory
            val offerData = checkoutMessage?.offer
            val progressModel = checkoutMessage?.progressModel
            val pillConfig = checkoutMessage?.postStateConfig

            val offerDataCheckout = OfferSnackBarData(
                offerType = messageType,
                snackbarSnippetData = snackbarSnippetData,
                offerTag = tagData,
                offerCategory = offerCategory,
                offerData = offerData,
                progressModel = progressModel,
                postStateConfig = pillConfig

            )

            val shouldShowAnimation = checkoutMessage?.showSnackbarUpdateAnimation ?: false
            // The bottom title shows only when the cart has items.
            val bottomTitle = if (itemsCount > 0) {
                menuInfo.checkoutButtonData?.bottomTitle
            } else {
                null
            }

            // The arguments are positional, so their order must match MenuCheckoutButtonData's
            // constructor.
            checkoutButtonData.value =
                MenuCheckoutButtonData(
                    rawSubtotalString,
                    discountedSubtotal,
                    itemsCount,
                    tax,
                    snackbarHeader,
                    taxAmount,
                    showSnackbar,
                    enabled,
                    shouldShowArrow,
                    goldMessage.orEmpty(),
                    reviewOrder,
                    showGoldIcon,
                    movSnackBarMessage,
                    show,
                    offerDataCheckout,
                    shouldShowAnimation,
                    bottomTitle,
                    mrpText,
                    menuInfo.savedCartIdentifier
                )
            // After the bar is built, the quick nav strip is refreshed and the freebie sheet may
            // open automatically.
            hideFab()
            autoOpenFreebieSheet()
            // Track once the minimum order value for the freebie has been reached
            val checkHasMovReachedFreebie = menuRepository.checkHasMovReachedFreebie()
            // On each call while the freebie minimum is reached, a v2 offer sends its unlocked
            // event.
            if (checkHasMovReachedFreebie == true) {
                val tracker = OfferTracker(menuRepository)
                if (tracker.isV2Offer) {
                    AnalyticsTracker.trackCartDialogEvent(
                        CartDialogTrackingData(
                            tracker.offerUnlockedEvent,
                            tracker.resIdString,
                            tracker.offerTypeFreebie,
                            tracker.minOrderString,
                            tracker.freebieCountString
                        )
                    )
                }
            }
            // A popup found above is posted once as an Event.
            alertPopup?.let {
                alertPopupLiveData.value = Event(it)
            }
        }
    }

    private var menuFlag = false

    /**
     * Picks the snackbar for an empty cart. shouldShow false hides it; with true it does nothing
     * while the cart has items. Otherwise the checks run in order: a MOV initial state means no
     * offer snackbar, then the bottom sticky text, then, except on impression updates, the offer
     * snackbar, whose states are updated in repo.
     */
    fun setFabVisibility(shouldShow: Boolean, updateImpressionTracking: Boolean) {
        if (shouldShow) {
            if (MenuCartDefaults.getSelectedCartItemCount(menuRepository) != 0) return
            val helper = snackbarOfferHelper
            val menuInfo = helper.repo.menuInfo
            val data: OfferSnackBarData? = run computeData@{
                if (menuInfo == null) return@computeData null
                // This check applies only when this is not an impression update and the MOV
                // snackbar applies to the local subtotal.
                if (!updateImpressionTracking &&
                    MenuCartUIHelper.shouldShowMovSnackbar(MenuCartDefaults.getSelectedLocalSubtotal(helper.repo), menuInfo)
                ) {
                    val minimumOrderValue: MinimumOrderValue? =
                        menuInfo.minimumOrderValues?.let { CommonExtensions.getOrNull(0, it) }
                    val initial = minimumOrderValue?.snackbar?.states
                        ?.firstOrNull { it.state == "initial" }?.initial
                    // The minimum order value snackbar takes the place of any offer snackbar
                    if (initial != null) return@computeData null
                }
                // Bottom sticky text shows on impression updates, or when it has no config, if
                // shouldShowBottomSticky allows. An animated left image gives a type 3 snackbar;
                // otherwise it is type 1.
                if ((updateImpressionTracking || menuInfo.bottomStickyText?.config == null) &&
                    MenuCartUIHelper.shouldShowBottomSticky(menuInfo)
                ) {
                    val animationData = menuInfo.bottomStickyText?.leftImageData?.animationData
                    if (animationData != null) {
                        val snackbarData = SnackbarSnippetDataType3(menuInfo.bottomStickyText?.leftImageData, gradientColorData = menuInfo.bottomStickyText?.bgGradient).apply {
                            titleData = menuInfo.bottomStickyText?.titleData
                            subtitleData = menuInfo.bottomStickyText?.subtitleData
                            iconData = menuInfo.bottomStickyText?.rightIconData
                            border = menuInfo.bottomStickyText?.borderData
                            clickAction = menuInfo.bottomStickyText?.clickAction
                            button = menuInfo.bottomStickyText?.buttonData
                            bgColor = menuInfo.bottomStickyText?.bgColor
                            shouldComputeTitleContainerHeight = false
                            trackingDataList = menuInfo.bottomStickyText?.trackingDataList
                        }
                        return@computeData OfferSnackBarData(
                            MessageType.TYPE_BOTTOM_STICKY,
                            null,
                            snackbarData,
                            isBottomSticky = true
                        )
                    }
                    val snackbarData: BaseSnackbarData =
                        SnackbarSnippetDataType1(tagData = menuInfo.bottomStickyText?.tag).apply {
                            titleData = menuInfo.bottomStickyText?.titleData
                            button = menuInfo.bottomStickyText?.buttonData
                            bgColor = menuInfo.bottomStickyText?.bgColor
                        }
                    return@computeData OfferSnackBarData(
                        MessageType.TYPE_BOTTOM_STICKY,
                        null,
                        snackbarData,
                        isBottomSticky = true
                    )
                }
                // Impression updates stop here without computing the offer snackbar.
                if (updateImpressionTracking) return@computeData null
                val bxGyItems = helper.repo.bxGyItems
                val discountItems = helper.repo.discountItems
                val freeFreebieOfferItemCount = helper.repo.freeFreebieOfferItemCount
                val subTotalForFreebieOffer = helper.repo.subTotalForFreebieOffer
                val subtotalWithoutPlanItem = helper.repo.subtotalWithoutPlanItem
                val subTotal = MenuCartDefaults.getSelectedLocalSubtotal(helper.repo)
                // States are read before and after getOfferSnackbar. The later states receive the
                // new current state, the unlocked flag and the post-state config.
                val states: SnackbarStates? =
                    CommonExtensions.getOrNull(0, helper.repo.offerSnackBarData)
                helper.lastStates = states
                val offerData = helper.getOfferSnackbar(
                    bxGyItems,
                    discountItems,
                    freeFreebieOfferItemCount,
                    subTotalForFreebieOffer,
                    subtotalWithoutPlanItem,
                    subTotal,
                    states?.offerId ?: ""
                )
                val updatedStates: SnackbarStates? =
                    CommonExtensions.getOrNull(0, helper.repo.offerSnackBarData)
                if (updatedStates != null) {
                    updatedStates.currentState = offerData?.newSnackbarState
                    updatedStates.isOfferUnlockedAlready = offerData?.isOfferUnlockedAlready ?: false
                    helper.lastStates = updatedStates
                    updatedStates.currentPostStateConfig = offerData?.postStateConfig
                }
                offerData
            }
            // Shows only with a non-blank title. A pro offer with menu-dependent visibility 1
            // stays hidden while filters are applied.
            val shouldShowSnackbar = if (data?.snackbarSnippetData?.titleData?.text?.isNotBlank() == true) {
                if (data?.offerType == MessageType.TYPE_PRO) {
                    !(data?.snackbarSnippetData?.menuDependentVisibility == 1 && filtersApplied)
                } else {
                    true
                }
            } else {
                false
            }
            if (shouldShowSnackbar) {
                offerSnackBarLiveData.value = data
                if (data != null) {
                    val offerType = data.offerType
                    if (offerType != null) {
                        trackMessageSnackBar(
                            offerType,
                            CommonExtensions.orEmpty(data.snackbarSnippetData?.titleData?.text),
                            data
                        )
                        val snippetData = data.snackbarSnippetData
                        // The impression is sent once per snippet, unless impression tracking is
                        // disabled for it.
                        if (snippetData != null && !snippetData.isTracked && !snippetData.disableImpressionTracking()) {
                            UIKitDataTrackerProviderImpl.trackAll(snippetData, "impression", null, null, null)
                            snippetData.isTracked = true
                        }
                    }
                }
            } else {
                offerSnackBarLiveData.value = null
            }
            return
        }
        offerSnackBarLiveData.value = null
    }

    override fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData> = addOrRemoveItemFromFavCategory

    override fun getBottomButtonLD() = bottomButtonsLiveData

    override fun getFilterDialogObject(): SearchData.FilterDialogObject? =
        ((menuRepository.menuInfo?.headerData?.filterButton?.clickAction?.actionData as? FilterActionData)?.filterInfo)?.filterDialogObject

    override fun getFilterInfo(): SearchData.FilterInfo? =
        (menuRepository.menuInfo?.headerData?.filterButton?.clickAction?.actionData as? FilterActionData)?.filterInfo

    override fun getLoadCachedCart() = loadCachedCartLiveData

    override fun getOpenIndividualPhotoEvent() = bundleLiveData

    override fun getOverlayLD() = nitroOverlayLiveData

    override fun getSearchBarData() = searchBarLiveData

    override fun getToastEvent() = snackbarMessageLiveData

    override fun getUpdateItemEvent() = updateItemEvent

    override fun getUpdateMenuCheckoutLD() = updateMenuCheckoutLD

    // MenuFragment feeds updateMenuCheckoutLD back here (ObserverDispatcher kind 9).
    fun showProgress(show: Boolean) {
        progressBarLD.value = show
    }

    override fun getGoldUnlockPopupEvent() = goldUnlockPopupLiveData

    fun getCouponCodeEvent() = couponCodeLiveData

    /**
     * Sends a rail item carrying only the header's id (null clears the selection), in the scope
     * ChatSdkBridge gives for this view model.
     */
    fun updateSubcategoryRailItem(selectItem: MenuCategoryHeaderData?) {
        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.Main) {
            subcategoryRailChannel.send(MenuSubcategoryRailData(null, selectItem?.id))
        }
    }

    var isLoaded: Boolean = false
    var lastQuery: String? = null
    val resetEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    private val checkoutButtonLiveData: MutableLiveData<MenuCheckoutButtonData> = MutableLiveData()

    override val goldActionEvent: LiveData<Event<GoldActionWithTrackingData>>
        get() = goldActionLiveData
    val stringEvent: SingleEventLiveData<String> = SingleEventLiveData()
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    val addedLinkedDishLiveData: MediatorLiveData<AddedLinkedDishInfoModel> = MediatorLiveData()
    /**
     * Toggles an accordion row and edits the row list in place. Example: a header at 4 with 3
     * children that expands posts UPDATE at 4, inserts the children at 5 to 7 and posts ADD at 5.
     * Collapsing posts UPDATE at 4, removes the children and posts REMOVE at 5 with childCount. No
     * children, a zero count or a negative position does nothing.
     */
    override fun onAccordionClicked(pos: Int, data: AccordionType2Data?) {
        data ?: return
        if (data.childList.isNullOrEmpty() || data.childCount == 0 || pos < 0) {
            return
        }

        data.isExpanded = !data.isExpanded
        val viewData = if (data.isExpanded) {
            accordionUpdateLiveData.value = MenuAccordionUpdateData(pos, AccordionState.UPDATE, data)
            // The list is changed without setting rvDataLiveData, so the view learns of the change
            // only through the accordion events.
            rvDataLiveData.value?.set(pos, data)
            rvDataLiveData.value?.apply {
                addAll(pos + 1, data.childList!!)
            }
            MenuAccordionUpdateData(pos + 1, AccordionState.ADD, dataList = data.childList)
        } else {
            accordionUpdateLiveData.value = MenuAccordionUpdateData(pos, AccordionState.UPDATE, data)
            rvDataLiveData.value?.set(pos, data)
            rvDataLiveData.value?.removeAll(data.childList!!.toSet())
            MenuAccordionUpdateData(
                position = pos + 1, state = AccordionState.REMOVE, count = data.childCount
            )
        }
        accordionUpdateLiveData.value = viewData
    }

    override fun getLoadingCheckoutLiveData(): LiveData<Boolean> = expandEvent

    override val cartInfoLiveData: LiveData<Event<Resource.Status>>
        get() = resourceStatusLiveData

    /**
     * Acts only when the flag changes: it stores the flag, refreshes the cart, and recomputes the
     * empty-cart snackbar.
     */
    override fun setSearchActive(active: Boolean) {
        if (filtersApplied xor active) {
            filtersApplied = active
            refreshCart()
            setFabVisibility(true, false)
        }
    }

    val pairStringLiveData: LiveData<Pair<String, String>>
        get() = pairStringStringLiveData

    override val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel>
        get() = addedLinkedDishLiveData

    override fun getLinkedDishInfoLD(): LiveData<AddedLinkedDishInfoModel> = linkedDishInfoLiveData

    override fun getCallServerStateLD(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> = callServerStateLiveData

    override fun getCheckoutButtonLD(): LiveData<MenuCheckoutButtonData> = checkoutButtonData

    override fun getFabButtonLD(): LiveData<MenuFabButtonData> = menuFabButtonLiveData

    override fun getPlayVideoEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = videoPlaybackEvent

    override fun getSelectedCategoryLD(): LiveData<ZMenuCategory> = selectedCategory

    override fun getHeaderSnippetLD(): LiveData<SnippetResponseData> = snippetResponseLiveData

    override fun getOfferActionLD(): LiveData<Pair<ActionItemData, OfferSnackBarData>> = actionOfferPairLiveData

    override fun getMenuLD(): LiveData<ZMenu> = zMenuLiveData

    override fun getRvItemsLD(): LiveData<ArrayList<UniversalRvData>> = rvDataLiveData

    override fun getMenuFabLD(): LiveData<MenuFabData> = menuFabLiveData

    override fun getDynamicCartCategoryLD(): LiveData<DynamicCartCategoryData> = dynamicCategoryLiveData

    override fun getMenuColorConfigLD(): LiveData<MenuColorConfig> = colorConfigLiveData

    override fun getAlertActionLD(): LiveData<AlertActionData> = alertActionLiveData

    override fun getScrollToItemLD(): LiveData<Pair<Int, String>> = intStringLiveData

    fun selectedItems2(): HashSet<MenuItemData>? {
        return addedItems
    }

    override fun onAppliedPillClicked(filter: FilterObject.FilterItem) {
        filter.isApplied = !filter.isApplied
        removeFilter(filter)
    }

    /**
     * Runs only with the interstitial flow enabled. When PopupImpressionTracker says the popup may
     * not show for this restaurant, it logs O2MenuInterstitialPagenotLoaded with the restaurant
     * id, session_expired and the current impression count.
     */
    override fun clearFilterState() {
        if (menuRepository.menuInfo?.interstitialConfigData?.isFlowEnabled != true) {
            return
        }
        val maxImpressionCount = menuRepository.menuInfo?.interstitialConfigData?.popupMaxImpressionCount
        if (!PopupImpressionTracker.canShowPopup(maxImpressionCount, "${menuRepository.resId}")) {
            val resId = "${menuRepository.resId}"
            val impressionCount = PopupImpressionTracker.currentImpressionCount
            val metricBuilder = CustomEventMetric.Builder()
            metricBuilder.eventName = "O2MenuInterstitialPagenotLoaded"
            metricBuilder.firstValue = resId
            metricBuilder.secondValue = "session_expired"
            metricBuilder.thirdValue = impressionCount.toString()
            JumboLogger.log(metricBuilder.build())
        }
    }

    override fun onBottomSheetPillClicked(filterData: SearchData.FilterDialogObject) {
        show(null)
    }

    /**
     * Cart rows sorted by CartOrderCurator, one CartOrderItemData per item.
     */
    override fun getRvItemsList(): ArrayList<UniversalRvData> {
        val newItems = CartOrderCurator.sortCartItems(menuUtils.sharedModel.selectedItems, menuUtils.sharedModel)

        val newRvList = ArrayList<UniversalRvData>()
        newItems.forEach { item ->
            newRvList.add(menuUtils.buildCartOrderItemData(item))
        }
        return newRvList
    }

    /**
     * Returns no suggestions for an invalid cart quantity or when there are no suggested ids.
     * Otherwise menuHelper builds the ids and the row from the curator, the menu map and the cart.
     */
    fun getSuggestedItemsData(): Pair<List<String>, UniversalRvData?> {
        if (menuRepository.isInvalidCartQuantity()) {
            return Pair(ArrayList(), null)
        }
        val itemIds = menuRepository.getSuggestedItemIds()
        if (itemIds.isNullOrEmpty()) {
            return Pair(ArrayList(), null)
        }
        return menuHelper.buildSuggestedItemsData(
            menuRepository.curatorModel,
            menuRepository.menuMap,
            itemIds,
            menuRepository.selectedItems
        )
    }

    override val cartHelper: MenuDataCurator
        get() = menuHelper

    override fun injectDialogContext(): Context {
        return menuInteraction.getContext2()
    }

    val goldElementLiveDataGetter: LiveData<GoldElementData>
        get() = goldElementLiveData

    val stringEventLiveData: LiveData<String>
        get() = stringEvent

    val refreshEventLiveData: SingleEventLiveData<Void>
        get() = refreshEvent

    override fun onFilterKeySelected(filterKey: String?) {
        this.snackbarMessageLiveData.value = Event(filterKey ?: return)
    }

    fun triggerClearEvent() {
        clearEvent.setValue(null)
    }

    /**
     * Tracks the freebie's first-step minimum order, the strip title and subtitle, the post-filter
     * freebie count, and v2 when the strip is a V2QuickNavStripData.
     */
    fun dismissOverlay() {
        if (menuTracker != null) {
            val freebieSteps =
                (menuRepository.dishOffers
                    ?.find { it.offerData is FreebieOffer }
                    ?.offerData as? FreebieOffer)?.offerSteps?.firstOrNull()?.minOrder
            val quickNavStrip = getQuickNavStrip()
            menuTracker.trackOptionalCountsEvent(
                menuRepository.resId,
                freebieSteps,
                quickNavStrip?.title?.text,
                quickNavStrip?.subtitle?.text,
                menuRepository.freebieItemsPostFilters.size,
                if (quickNavStrip is V2QuickNavStripData) "v2" else "",
            )
        }
    }

    override fun isFavoriteEnabled(): Boolean? {
        return menuRepository.menuInfo?.headerData?.useStickyTabs
    }

    /**
     * Selects the tab, sets the title to the restaurant name, tracks cart init for the tab, and
     * runs any pending search scroll (the menu first, else the category), then forgets it.
     */
    override fun onFavoriteToggled(selection: String?) {
        selectedTabId.value = selection
        menuTitleLiveData.value = menuRepository.getResName()
        booleanEventData.value = true
        if (menuTracker != null) {
            menuTracker.trackCartInit(menuRepository.initModel, this.menuRepository.resId, selection, menuRepository.isProMember)
        }
        pendingScrollToAction?.apply {
            zMenu?.let {
                zMenuLiveData.postValue(it)
            } ?: menuCategory?.let {
                selectCategory(it)
            }
        }
        pendingScrollToAction = null
    }

    override fun onOfferButtonClicked(btnData: ButtonData?, offer: OfferSnackBarData) {
        val clickAction: ActionItemData = btnData?.clickAction ?: return
        UIKitDataTrackerProviderImpl.trackEvent(btnData, "tap")
        actionOfferPairLiveData.postValue(Pair(clickAction, offer))
    }

    /**
     * Minimises the dismissed offer's snackbar state, recomputes the snackbar as an impression
     * update, and refreshes the cart.
     */
    override fun onOfferSnackBarDismissed(data: OfferSnackBarData) {
        val offerId = data.offerData?.id
        snackbarOfferHelper.repo.offerSnackBarData
            .firstOrNull { it.offerId == offerId }
            ?.showMinimisedView = true
        setFabVisibility(true, true)
        refreshCart()
    }

    override val tabsLayoutLiveData: LiveData<Event<MenuTabsLayoutUiData>>
        get() = menuTabsLiveData

    /**
     * For the offer with this id, overrides the sub-state of its UNLOCKED state, then recomputes
     * the snackbar.
     */
    override fun handleSearchResult(res: Pair<String?, String?>) {
        menuRepository.offerSnackBarData.forEach { offer ->
            if (offer.offerId == res.first) {
                offer.states?.forEach {
                    if (it.state == "UNLOCKED") {
                        it.overriddenSubState = res.second
                    }
                }
            }
        }
        setFabVisibility(true, false)
    }

    override fun getCustomizationFlow(): LiveData<Event<CustomizationHelperData>> = customizationEvent

    override val infoMessageEvent: LiveData<Event<String>>
        get() = messageLiveData

    /**
     * Unregisters repo and the bookmark adapter, empties the three handlers' queues, and cancels
     * the interstitial fetch, dropping its response and scope before the base class clears.
     */
    override fun onCleared() {
        AddressAndBookmarkManager.removeListener(menuRepository)
        mainHandler.value.removeCallbacksAndMessages(null)
        lazyDependency.value.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        AddressAndBookmarkManager.removeListener(bookmarkHandler)
        menuRepository.menuInterstitialFlowHelper.let {
            it.fetchJob?.cancel()
            it.interstitialResponse = null
            it.coroutineScope = null
        }
        super.onCleared()
    }

    override fun onDishTagClicked(filter: FilterObject.FilterItem) {
        removeFilter(filter)
    }

    override fun onFilterChanged(filter: FilterObject.FilterItem?) {
        removeFilter(filter)
    }

    /**
     * Removes every AND-option filter DTO and tracks the clear. It then applies an empty dialog
     * selection, which also unapplies each dialog item, and persists the keys.
     */
    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem?>?) {
        val andFilters = menuRepository.menuFilter?.filterDTOs
            ?.filter { it.options == MenuFilter.FilterOptions.AND }
        andFilters?.forEach { filter ->
            menuRepository.menuFilter?.let {
                it.filterDTOs.remove(filter)
            }
        }
        if (menuTracker != null) {
            menuTracker.trackMenuModalClearCalled(menuRepository.resId)
        }
        onFiltersAppliedFromDialog(emptySet(), emptySet(), emptyMap())
        menuRepository.menuFilter?.persistFilterKeys()
    }

    fun getCurrentTabId(): String? {
        return selectedTabId.value
    }

    // region filter

    override fun onFilterImpression(filterList: List<FilterObject.FilterItem>?) {
        // Tracks the dish type of each filter shown, together with the saved selected filters.
        val resId = menuRepository.resId
        val filterDishList = filterList?.let {
            ArrayList<String>().also { it ->
                it.addAll(filterList.map { filterItem ->
                    MenuCartHelper.parseFilterItemDishType(filterItem)
                })
            }
        }
        MenuTrackingImpl.trackFilterImpression(resId, filterDishList, OrderPrefsHelper.getSelectedFilters().toList())
    }

    /**
     * quick_links opens the quick links sheet with the matching container and the current DTOs;
     * any other id opens the filter sheet for that model id. Both cases track the tap.
     */
    override fun onFilterPillClicked(filterModelId: String, itemTapTracking: AtomicTrackingInteraction?) {
        if (filterModelId == "quick_links") {
            val filterContainer = getFilterDialogObject()?.filterContainerList?.firstOrNull { it.modelID == filterModelId }
            UIKitDataTrackerProviderImpl.trackAll(itemTapTracking, "", mapOf("var7" to "menu"), null, null)
            val context = injectDialogContext()
            val menuFilter = menuRepository.menuFilter
            val filterList = menuFilter?.filterDTOs
            val resId = menuRepository.resId.toString()
            MenuFilterQuickLinksSheet.show(context, this, filterContainer, filterList, "menu", resId)
        } else {
            show(filterModelId)
        }
        menuTracker?.trackItemTap(menuRepository.resId, filterModelId)
    }

    override fun onSuggestedPillClicked(filterItem: FilterObject.FilterItem) {
        filterItem.isApplied = filterItem.isApplied.not()
        removeFilter(filterItem)
    }

    /**
     * Applies the dialog's selection. Dish types to clear are dropped from AND DTOs, and a DTO
     * left empty is removed. Then, per container, items whose key changed are applied and gathered
     * by dish type into one AND DTO, and all other items are unapplied. Example: changed {veg} in
     * a container with veg and egg applies veg, unapplies egg and adds a DTO for veg.
     */
    override fun onFiltersAppliedFromDialog(changedFilterKeys: Set<String>, dishTypeToClear: Set<String>?, clickMetaData: Map<String, TextData?>?) {
        val menuFilter: MenuFilter? = menuRepository.menuFilter
        menuFilter?.menu = null
        if (!dishTypeToClear.isNullOrEmpty()) {
            val dishTypes = dishTypeToClear.map { MenuCartHelper.parseDishTypeFilter(it) }

            menuRepository.menuFilter?.filterDTOs
                ?.filter { it.options == MenuFilter.FilterOptions.AND }?.forEach { filterDTO ->
                val filterToDelete = arrayListOf<String>()
                dishTypes.forEach { type ->
                    filterDTO.codeAndRecommendedFiltersMap.keys.contains(type).takeIf { it }?.also {
                        filterToDelete.add(type)
                    }
                }
                filterToDelete.forEach {
                    if (filterDTO.codeAndRecommendedFiltersMap.containsKey(it)) {
                        filterDTO.codeAndRecommendedFiltersMap.remove(it)
                    }
                }
                if (filterDTO.codeAndRecommendedFiltersMap.isEmpty()) {
                    menuRepository.menuFilter?.let {
                        it.filterDTOs.remove(filterDTO)
                    }
                }
            }
            menuRepository.menuFilter?.filterDTOs?.filter { it.options == MenuFilter.FilterOptions.AND }?.forEach { filterDTO ->
                dishTypes.forEach { type ->
                    if (filterDTO.codeAndRecommendedFiltersMap.keys.contains(type)) {
                        filterDTO.codeAndRecommendedFiltersMap.remove(type)
                    }
                }

            }
        }

        val filterContainerList = getFilterDialogObject()?.filterContainerList

        filterContainerList?.forEach { filterContainer ->
            val filtersMap = HashMap<String, MenuFilter.MenuFilterComponentMap>()
            // menuFilter.menu ends as the menuHeader of the last applied item in the last
            // container processed; a container with no applied item sets it to null.
            var qualifyingGroupMenu: ZMenu? = null

            filterContainer.filterItemList?.forEachIndexed { currentIndex, filterItem ->
                if (changedFilterKeys.contains(filterItem.key)) {
                    qualifyingGroupMenu = filterItem.menuHeader
                    filterItem.isApplied = true
                    val dishType = MenuCartHelper.parseFilterItemDishType(filterItem)
                    menuTracker?.trackMenuModalFilterSelection(menuRepository.resId, currentIndex, filterItem.key.orEmpty(), filterContainer.modelID)
                    filtersMap.put(
                        dishType,
                        MenuFilter.MenuFilterComponentMap(
                            filterItem.menuItemFilters,
                            filterItem.recommendedFilters,
                            filterItem.menuCustomisationFilters,
                            filterItem.offerItemFilters
                        )
                    )

                } else {
                    filterItem.isApplied = false
                }
            }
            menuRepository.menuFilter?.let {
                it.menu = qualifyingGroupMenu
            }
            if (filtersMap.isNotEmpty()) {
                menuRepository.menuFilter?.addFilter(MenuFilter.FilterDTO(MenuFilter.FilterOptions.AND, filtersMap))
            }
        }
        filterVisibleItems()
        if (menuRepository.curatorModel != null) {
            updateCurator("curation_source_filter_update")
        }
    }

    /**
     * With filters set, retry clears them, unapplies every dialog item, refilters, rebuilds and
     * persists. Without filters, it reloads the page.
     */
    override fun onRetryClicked() {
        if ((menuRepository.menuFilter?.filterDTOs?.size ?: 0) > 0) {
            menuRepository.menuFilter?.clear()
            getFilterDialogObject()?.filterContainerList?.forEach { filterContainer ->
                filterContainer.filterItemList?.forEach { filterItem ->
                    filterItem.isApplied = false
                }
            }
            filterVisibleItems()
            if (menuRepository.curatorModel != null) {
                updateCurator("curation_source_filter_update")
            }
            menuRepository.menuFilter?.persistFilterKeys()
        } else {
            refreshPage(null)
        }
    }

    // endregion

    // region gold

    override fun onGoldActionButtonClicked(goldActionData: GoldActionData) {
        goldActionLiveData.value = Event(GoldActionWithTrackingData(menuRepository.resId, OrderSDK.getInstance().getTrackingData(), goldActionData))
    }

    /**
     * Gold state updates go through trackAndPerformAction, so an unlock that they complete or lose
     * is tracked.
     */
    override fun onGoldDialogActionClicked(source: Int, dismissType: String?) {
        trackAndPerformAction(source) {
            menuRepository.updateGoldState(0, source)
        }
    }

    override fun onGoldUnlockAnimationComplete(source: Int, traySource: Int) {
        trackAndPerformAction(traySource) {
            menuRepository.updateGoldState(2, source)
        }
    }

    override fun onGoldUnlockCancelClicked(traySource: Int) {
        menuRepository.updateGoldState(1, traySource)
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanBottomSheetLiveData.value = Event(initModel)
    }

    /**
     * Clears the gold plan, then rebuilds the menu for the new totals.
     */
    override fun removeGoldMembership() {
        menuRepository.updateGoldPlan(null)
        refreshMenu3()
    }

    override fun getPrimaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = customizationHelperDeleteLiveData

    override fun getSecondaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = customizationEditLiveData

    /**
     * Tracks the search tap with the tab id and name, then emits the search sheet colours.
     */
    override fun onSearchBarClicked() {
        menuTracker?.let {
            val resId = menuRepository.resId
            val orderType = menuRepository.initModel.orderType
            val tabId = getCurrentTabId()
            val tab = getMenuTab(tabId)
            // MenuCartTracker sends the *MenuSearchTapped events from trackCartClosed (same shape).
            it.trackCartClosed(resId, orderType, tabId, tab?.name)
        }
        val menuColorConfig = menuRepository.menuColorConfig
        val searchBottomSheetColorConfig = menuColorConfig?.searchBottomSheetColorConfig
        searchBottomSheetColorConfigData.value = searchBottomSheetColorConfig
    }

    override fun getSearchBottomSheetColorLiveData(): LiveData<SearchBottomSheetColorConfig> = searchBottomSheetColorConfigData

    /**
     * The first view creates the entry with count 1 and one time stamp. Later views add to the
     * count, but time stamps stop at three. Example: a fourth view gives count 4 and three stamps.
     */
    override fun onMenuItemEnteredToViewPort(menuItemData: MenuItemData?) {
        menuItemData ?: return
        val tagName = "${menuItemData.id}${menuItemData.menuId}"
        if (itemTimeStamps[tagName] == null) {
            itemTimeStamps[tagName] = ItemTimeStampData(1, menuItemData.id, menuItemData.menuName,
                ArrayList<TimeStampData>().also{
                    it.add(TimeStampData(System.currentTimeMillis(), null))
                }, menuRepository.menuMap[menuItemData.id]?.itemState,
                ((menuItemData as? MenuItemWithImageLeftData)?.displaySubtitleData?.text).toString(),
                menuItemData.itemListingSource ?: ""
            )
        } else {
            if ((itemTimeStamps[tagName]?.listOfTimeStamps?.size ?: 0) <= 2) {
                itemTimeStamps[tagName]?.apply {
                    itemsViewedCount += 1
                }
                itemTimeStamps[tagName]?.listOfTimeStamps?.add(TimeStampData(System.currentTimeMillis(), null))
            } else {
                itemTimeStamps[tagName]?.apply {
                    itemsViewedCount += 1
                }
            }
        }
    }

    /** Marks the first still open time stamp of the item as detached */
    override fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData?) {
        menuItemData ?: return
        val tagName = "${menuItemData.id}${menuItemData.menuId}"

        itemTimeStamps[tagName]?.apply {
            listOfTimeStamps?.firstOrNull { it.onDetachTimeStamp == null }?.onDetachTimeStamp = System.currentTimeMillis()
        }
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData?) {
        customAlertPopupData ?: return
        menuRepository.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun resolveActionItem(actionItemData: ActionItemData?) {
        actionItemData?.let {
            actionItemLiveData.value = Event(actionItemData)
        }
    }

    override val checkoutEnabledLiveData: LiveData<Boolean?>
        get() = getShowCheckoutEnabledLiveData()

    fun getShowCheckoutEnabledLiveData(): LiveData<Boolean?> {
        return isOfferVisibleLiveData
    }

    fun clearOfferState() {
        expandEvent.postValue(true)
    }

    /**
     * Each blocker of type click_action posts its data as an action. Blockers whose data is not
     * ActionItemData are skipped.
     */
    fun showBlockers(blockers: MutableList<BlockerItemData?>?) {
        blockers?.let {
            for (blockerItemData in blockers) {
                if ("click_action" == blockerItemData?.blockerConfig?.type)
                    actionItemLiveData.value = Event(blockerItemData?.blockerData as? ActionItemData ?: continue)
            }
        }
    }

    fun onQuantityChangedInCart(quantity: Int, offerId: String?) {
        intStringLiveData.value = Pair(quantity, offerId.orEmpty())
    }

    private val fabButtonLiveData: MutableLiveData<MenuFabButtonData> = MutableLiveData()

    private val bottomSheetPromoLiveData: MutableLiveData<Event<PromoDetailsFragment.InitModel>> = MutableLiveData()

    private val restaurantEvent: MutableLiveData<Event<Restaurant>> = MutableLiveData()

    private val scrollEvent: MutableLiveData<Event<Int>> = MutableLiveData()

    private val searchCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()

    private val tertiaryCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()

    private val videoPlaybackEvent: MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = MutableLiveData()

    private val restaurantStringEvent: MutableLiveData<Event<Pair<String?, Restaurant?>>> = MutableLiveData()

    private val goldPlanBottomSheetEvent: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()

    private val pageRefreshRequestEvent: MutableLiveData<Event<ActionItemData>> = MutableLiveData()

    private val bottomSheetRefreshData: MutableLiveData<Event<String>> = MutableLiveData()

    private val closeScreenEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    private val searchEnteredListener: SingleEventLiveData<Void> = SingleEventLiveData()

    private val callServerStateLiveData: MutableLiveData<Pair<HashMap<String, CallServerStateData>, String>> = MutableLiveData()

    private val booleanStringLiveData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()

    private val titleLiveData: MutableLiveData<String> = MutableLiveData()

    private val intStringPairEvent = MutableLiveData<Pair<String, Int>>()

    private val showAddressPickerEvent = SingleEventLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>()

    override fun getOrderScheduleSelectorEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>> = showAddressPickerEvent

    private var trackedItems = HashSet<MenuItemData>()

    private var pdpV2Experiment = false

    private val animateSnippetData: LiveData<StepperPayload> = MutableLiveData()

    private val refreshEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun getFabButtonLiveData(): LiveData<MenuFabButtonData> = menuFabButtonLiveData

    override fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData> = checkoutButtonData

    override fun showBottomSheet(data: GenericBottomSheetData?) {
        bottomSheetPageLiveData.value = Event(data)
    }

    override fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?) {
        bottomSheetPromoLiveData.value = Event(initModel ?: return)
    }

    override fun getRestaurantEvent(): LiveData<Event<Restaurant>> = restaurantLiveData

    override fun hideBottomSheet() {
        // send tracking data
        val quickNavStrip = getQuickNavStrip()
        menuTracker?.trackOptionalCountsAction(
            repo.resId,
            (repo.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.offerSteps?.firstOrNull()?.minOrder,
            quickNavStrip?.title?.text,
            quickNavStrip?.subtitle?.text,
            repo.freebieItemsPostFilters.size,
            if (quickNavStrip is V2QuickNavStripData) V2_QUICK_NAV_STRIP_TYPE else ""
        )
    }

    override fun dismissSheet() {
        searchEnteredListener.value = null
    }

    fun closeScreen() {
        closeScreenEvent.value = null
    }

    override fun getVideoPlaybackEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = videoPlaybackEvent

    override fun openTimeSlotSelector(actionData: ActionItemData?) = openOrderScheduleSelector(actionData)

    /**
     * Opens the schedule selector from the menu with the action's API call data. The chosen
     * button's action is dispatched through RefreshDispatcher with OrderScheduleActionListener.
     */
    fun openOrderScheduleSelector(data: ActionItemData?) {
        val initModel = OrderScheduleSelectorFragment.InitModel(
            OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_MENU,
            data?.actionData as? ApiCallActionData
        )
        val listener = object : OrderScheduleSelectorFragment.ButtonClickListener {
            override fun onButtonClicked(data: ActionItemData) {
                RefreshDispatcher.dispatchRefresh(data, OrderScheduleActionListener(this@MenuFragmentViewModelImpl))
            }
        }
        showAddressPickerEvent.value = Pair(initModel, listener)
    }

    override fun onActionResult(response: Any?) {
        // Nothing to do here
    }

    override fun updateGoldPlan(selectedPlan: GoldPlanResult?) {
        repo.updateGoldPlan(selectedPlan)
    }

    override fun onRawEvent(rawEvent: Any?) {
    }

    override fun onGoldActionButtonClicked(source: Int) {
        trackAndPerformAction(source) {
            repo.updateGoldState(
                0, source
            )
        }
    }

    override fun onPillClickListener(data: ActionItemData?, filterItemData: FilterObject.FilterItem?) {
        // NOOP
    }

    override fun onAddOnsToggled(item: AddOnsCollapsibleData) {
        // Nothing to do here.
    }

    override fun getSearchCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = searchCustomizationEvent

    override fun getTertiaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = tertiaryCustomizationEvent

    override fun getGoldPlanBottomSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = goldPlanBottomSheetLiveData

    override fun onActionItemTapped(actionData: ActionItemData?) {
        actionData ?: return
        pageRefreshRequestEvent.value = Event(actionData)
    }

    override fun onItemActionClicked(item: MenuItemData, actionData: ActionItemData?) {
    }

    override fun onItemViewed(menuItemData: MenuItemData?) {
    }

    override fun onV2ImageTextSnippetType70ItemViewed(v2ImageTextSnippetType70Data: ZV2ImageTextSnippetType70Data?) {
    }

    /**
     * True only when the interstitial flow is enabled, recommendations are present, and the helper
     * allows an interstitial at the current cart item count.
     */
    override fun isCartEditable(): Boolean {
        val isFlowEnabled = repo.menuInfo?.interstitialConfigData?.isFlowEnabled
        val isInterstitialEnabled = isFlowEnabled != null && isFlowEnabled
        if (isInterstitialEnabled.not()) {
            return false
        } else {
            val menuInterstitialFlowHelper = repo.menuInterstitialFlowHelper
            val cartItemCount = MenuCartDefaults.getSelectedCartItemCount(repo)
            val recommendations = menuInterstitialFlowHelper.interstitialResponse?.recommendations
            return if (recommendations.isNullOrEmpty().not()) {
                menuInterstitialFlowHelper.canShowInterstitial(cartItemCount)
            } else {
                false
            }
        }
    }

    override fun updateRestaurantBookmarkState(
        bookmarked: Boolean,
        resId: String,
        data: Any?,
        sourceId: String
    ) {
        menuInteraction?.updateFilter(resId, data, sourceId, bookmarked)
    }

    override fun getBooleanStringLiveData(): LiveData<Pair<Boolean, String>> =
        booleanStringData

    override fun getTitleLiveData(): LiveData<String> = menuTitleLiveData

    override fun getRestaurantStringEvent(): LiveData<Event<Pair<String?, Restaurant?>>> = restaurantStringEvent

    override fun getIntStringPairEvent(): LiveData<Pair<String, Int>> = intStringPairEvent

    override fun getCallServerStateLiveData(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> =
        callServerStateLiveData

    override fun refreshMenu() {
    }

    override fun getFilterTrackingData(): SearchTrackingHelperData? {
        return null
    }

    override fun openMenuPage(){
    }

    override fun getRefreshEnabledLiveData(): LiveData<Boolean> = refreshEnabledLiveData

    override fun onFilterSectionsLoaded(
        filterSections: List<FilterSections>?,
        filterTrackingData: MenuCartTracker?
    ) {
        filterApplier.onFilterSectionsLoaded(filterSections, filterTrackingData)
    }

    override suspend fun computeAppliedKeys(
        initFilterItems: List<FilterObject.FilterItem>,
        filterItems: List<FilterObject.FilterItem>
    ): List<String> {
        return filterApplier.computeAppliedKeys(initFilterItems, filterItems)
    }

    override fun onSearchSubmitted(searchQuery: String?) {
        bottomSheetRefreshData.value = Event(searchQuery ?: return)
    }

    override fun scrollToPosition(position: Int) {

    }

    // Guess: posts the item's sheet data on the item-details event, as addMenuItem does for
    // items with a detail page. CustomizationHelperData has no field for selectedTabName or
    // editPartially; the cart item being edited travels as orderItem.
    override fun openDishDetailPage(
        item: MenuItemData?,
        orderItem: OrderItem?,
        selectedTabName: String?,
        editPartially: Boolean,
        position: Int,
        sourceForDishModification: String?
    ) {
        item ?: return
        customisationHelperState.value = Event(
            CustomizationHelperData(
                itemId = item.id,
                categoryId = item.categoryId,
                menuName = item.menuName,
                categoryName = item.categoryName,
                positionInRail = item.positionInRail,
                trackingDishType = item.trackingDishType,
                rank = item.rank,
                customisationBottomSheetColorConfig = menuRepository.menuColorConfig?.customisationBottomSheetColorConfig,
                isRecommendedItem = item.isRecommendedItem == true,
                menuId = item.menuId,
                menuItem = item,
                position = position,
                customisationConfig = menuRepository.menuInfo?.customisationConfig,
                orderItem = orderItem,
                source = sourceForDishModification
            )
        )
    }

    override fun indexOfItem(items: List<FilterObject.FilterItem>, otherItems: ArrayList<FilterObject.FilterItem>?, isParentData: Boolean): Int {
        return filterApplier.indexOfItem(items, otherItems, isParentData)
    }

    override fun shouldFixSheetHeight(): Boolean {
        return true
    }

    override fun getDialogFixedMaxHeight(): Int {
        return 65
    }

    fun dismissDialog2() {
        refreshPage(null)
    }

    override fun shouldTrackFilterModel(): Boolean {
        return false
    }

    fun getPageSource(): String {
        return "menu"
    }

    fun isSearchFlow(): Boolean {
        return false
    }

    fun onItemCountUpdated(pair: Pair<Int, Boolean>?) {
    }

    override fun onCollapsibleItemClicked(data: MenuCollapsibleItemData?) {
    }

    override fun refreshData() {

    }

    /**
     * As the menu tab's addItem: a customisable item with groups, linked dishes or a forced sheet
     * opens the customisation sheet; any other item goes straight into the cart.
     */
    override fun addItem(item: MenuItemData?, orderItem: OrderItem?, amount: Int, source: String?) {
        item ?: return
        // The menu item is looked up with the hero rail, stock and rail position. A null result
        // counts as having no groups and no forced sheet.
        val menuItem = menuRepository.getMenuItem(item.id, item.isHeroRailItem, item.outOfStock, item.positionInRail)
        if (item.customizable && (item.hasLinkedDishesPresent || MenuCartHelper.hasGroups(menuItem) || menuItem?.forceOpenCustomizationBottomSheet == true)) {
            customizationEvent.value = Event(CustomizationHelperData(itemId = item.id, categoryId = item.categoryId, menuName = item.menuName,
                categoryName = item.categoryName, menuId = item.menuId, source = item.sourceForDishModification, entryByStepper = true))
        } else {
            menuRepository.addMenuItemToCart(item.id, item.sourceForDishModification, item.menuName)
        }
    }

    override fun removeItem(item: MenuItemData?, itemCount: Int, source: String?) {
        item?.let { menuRepository.removeItem(it.id) }
    }

    override fun refreshCart(shouldConsumeScroll: Boolean, deeplinkUrl: String?){}

    override fun refreshCart3(){

    }

    /**
     * Launches impression tracking for the collected time stamps on the tracking dispatcher. It
     * sends search result impressions when the first viewed item came from search, then clears the
     * viewed set.
     */
    fun triggerItemImpressionEventJob() {
        val timeStamps = itemTimeStamps
        val resId = repo.resId
        val orderType = repo.initModel.orderType
        val menuTrackingSessionId = repo.menuTrackingSessionId
        AppDispatchers.trackingDispatcher.launch(MenuTrackingImpl.coroutineExceptionHandler) {
            trackItemImpressions(timeStamps, this@MenuFragmentViewModelImpl, resId, orderType, menuTrackingSessionId)
        }
        val finalList = arrayListOf<MenuItemData>()
        finalList.addAll(trackedItems)
        // Search impressions carry the first item's match word, a JSON of the viewed items, the
        // joined filter codes, the cart ids, and the name of the tab that matches the restaurant
        // name.
        finalList.getOrNull(0)?.menuSearchTrackingData?.let { menuSearchTrackingData ->
            val matchWord = menuSearchTrackingData.matchWord
            val curatorModel = repo.curatorModel
            val queryTrackingData = Pair(HashMap<String, Int>(), finalList)
            menuTracker?.trackCartLoaded(
                repo.resId, matchWord,
                MenuCartHelper.buildSearchTrackingJson(queryTrackingData.second),
                MenuCartHelper.joinFilterCodes(
                    curatorModel?.menuFilter?.filterDTOs
                ),
                MenuCartHelper.selectedItemIdsJson(repo.selectedItems),
                repo.getResName(), "O2MenuSearchResultsImpression" ,repo.getResName()?.let { tab -> findTabByName(tab)?.name } ?: "",
                MenuCartHelper.buildPillsJson(
                    queryTrackingData.first
                ),
                ""
            )
        }
        trackedItems.clear()
    }

    override fun getSnackbarStates(id: String?): SnackbarStates? {
        return repo.offerSnackBarData.find { it.offerId == id }
    }

    override fun getButtonDataLD(): LiveData<ButtonData> = menuRepository.getButtonDataLiveData()

    override fun getMenuTracker(): MenuCartTracker? = menuTracker

    override fun getCartTracker(): MenuCartTracker? = menuTracker

    override fun getSharedModel(): MenuCartSharedModel? = menuRepository

    override fun getRestaurantId(): String? = menuRepository.resId.toString()

    override fun getRestaurantName(): String? = menuRepository.getResName()

    override fun isMenuLoaded(): Boolean = menuRepository.isMenuLoaded()

    override fun isFilterApplied(): Boolean = hasAppliedFilters()

    override fun getTitleLD(): LiveData<String> = menuTitleLiveData

    override fun getSearchQuery(): String? = currentSearchQuery

    override fun onSearchTextChanged(query: String?) = onSearchQueryChanged(query)

    override fun getActionItemEvent(): LiveData<Event<ActionItemData>> = actionItemLiveData

    override fun handleActionItem(actionItem: ActionItemData?) = resolveActionItem(actionItem)

    override fun getUpdatedRvItemLD(): LiveData<UniversalRvData> = menuRepository.getSnippetUpdateLD()

    override fun getEditCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = customizationEditLiveData

    override fun getRestaurantPairEvent(): LiveData<Event<Pair<String, Restaurant>>> = restaurantPairLiveData

    override fun getStepperPayloadLD(): LiveData<StepperPayload> = menuRepository.disableMenuItemLD

    override fun getOfferSnackBarLD(): LiveData<OfferSnackBarData> = offerSnackBarLiveData

    override fun getQuickNavStripLD(): LiveData<BaseQuickNavStripData> = quickNavStripLD

    override fun getViewedMenuItems(): HashSet<MenuItemData> = trackedItems

    override fun refreshCart(showLoader: Boolean, forceRefresh: Boolean) = menuRepository.refreshCart()

    override fun openGenericBottomSheet(data: GenericBottomSheetData?) = showBottomSheet(data)

    override fun onCategoryClicked(category: ZMenuCategory?) = selectCategory(category)

    override fun onFilterItemClicked(filterItem: FilterObject.FilterItem?) = onFilterChanged(filterItem)

    override fun onSubcategoryRailClicked(railData: MenuSubcategoryRailData?) = onSubcategoryRailSelected(railData)

    override fun onMenuItemActionClicked(menuItemData: MenuItemData?, actionItem: ActionItemData?) {
        onItemActionClicked(menuItemData ?: return, actionItem)
    }

    override fun onAddOnsCollapsibleClicked(data: AddOnsCollapsibleData?) {
        onAddOnsToggled(data ?: return)
    }

    override fun onFabItemClicked(fabItem: MenuFab.FabListData?) = onFabItemClicked(fabItem, 0)

    override fun getOpenCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = cartItemCustomizationLiveData

    override fun onOverlayDismissed() = dismissOverlay()

    override fun onBlockerUpdateReceived(items: List<BlockerItemData>?) = showBlockers(items?.toMutableList<BlockerItemData?>())

    override fun setSearchText(text: String?) = onSearchQueryChanged(text)

    private val openDeeplinkEvent: MutableLiveData<Event<String>> = MutableLiveData()

    override fun getOpenDeeplinkEvent(): LiveData<Event<String>> = openDeeplinkEvent

    override fun handleDeeplink(url: String?) {
        openDeeplinkEvent.value = Event(url ?: return)
    }

    override fun getAddedLinkedDishLD(): LiveData<AddedLinkedDishInfoModel> = addedLinkedDishLiveData

    override fun addMenuItemToCart(
        menuItemData: MenuItemData?,
        orderItem: OrderItem?,
        source: String?,
        isCustomisable: Boolean,
        position: Int,
        extraData: String?,
        forceAdd: Boolean
    ) {
        addMenuItem(menuItemData ?: return, orderItem, source, isCustomisable, position, extraData, forceAdd)
    }

    override fun onCategoryHeaderClicked(headerData: MenuCategoryHeaderData?) = updateSubcategoryRailItem(headerData)

    override fun getCartOrderItemData(orderItem: OrderItem?): CartOrderItemData? = orderItem?.let { toCartOrderItem(it) }

    // Contract members: each one either returns a stream this class already keeps or acts through
    // the repo/tracker members above.
    private val closeMenuEvent: MutableLiveData<Event<Void>> = MutableLiveData()

    private val showLoaderEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    private val cartVisibilityEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()

    private val cartVisibilityLD: MutableLiveData<Boolean> = MutableLiveData()

    private val searchVisibilityLD: MutableLiveData<Boolean> = MutableLiveData()

    private val repeatCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()

    private val duplicateCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()

    private val addOnCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()

    private val closeSearchEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    private val scrollToPositionEvent: MutableLiveData<Event<Int>> = MutableLiveData()

    private val searchFocusFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

    private val insertedRvItemLD: MutableLiveData<UniversalRvData> = MutableLiveData()

    private val bookmarkStateEvent: MutableLiveData<Event<Pair<String, Boolean>>> = MutableLiveData()

    private val cartButtonTextLD: MutableLiveData<String> = MutableLiveData()

    private val favoritesVisibilityLD: MutableLiveData<Boolean> = MutableLiveData()

    private val hideKeyboardEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    private val shimmerVisibilityLD: MutableLiveData<Boolean> = MutableLiveData()

    override fun getStateLiveData(): MutableLiveData<*> = menuRepository.getCartStateLiveData()

    override fun getEventLiveData(): MutableLiveData<*> = menuViewsLiveData

    override fun updateItem(customisationId: String?, items: List<*>?, isVeg: Boolean) {
        // Only rv items can be redrawn; other elements are skipped.
        items?.filterIsInstance<UniversalRvData>()?.forEach { menuRepository.getSnippetUpdateLD().value = it }
    }

    override fun onItemUpdated(item: Any?) {
        menuRepository.getSnippetUpdateLD().value = item as? UniversalRvData ?: return
    }

    override fun onItemRemoved(item: Any?) {
        menuRepository.removeItem((item as? MenuItemData)?.id ?: return)
    }

    override fun onSearchClicked() = onSearchBarClicked()

    override fun getCloseMenuEvent(): LiveData<Event<Void>> = closeMenuEvent

    override fun updateCartState(isVisible: Boolean, animate: Boolean) {
        cartVisibilityEvent.value = isVisible
        cartVisibilityLD.value = isVisible
    }

    override fun onCheckoutClicked() = onCartButtonClicked()

    override fun getShowLoaderEvent(): LiveData<Void> = showLoaderEvent

    override fun getCartVisibilityEvent(): SingleEventLiveData<Boolean> = cartVisibilityEvent

    override fun getOpenCartEvent(): LiveData<Void> = cartEmptyEvent

    override fun onCartButtonClicked() {
        // cartEmptyEvent is the stream getShowCartEvent/getOpenCartEvent hand to the fragment.
        cartEmptyEvent.value = null
    }

    override fun getFinishEvent(): LiveData<Void> = closeScreenEvent

    override fun onFabClicked() {
        // The fab opens its own list in the view; a bare tap is not tracked.
    }

    /**
     * The page view is tracked once. The flag is shared with the tracking on cart-info success, so
     * whichever runs first blocks the other.
     */
    override fun onMenuLoaded() {
        if (isMenuOpenTracked) return
        isMenuOpenTracked = true
        menuTracker?.trackPageView(getPageSource())
    }

    override fun onPageResumed() {
        isMenuFragmentActive.value = true
    }

    /**
     * Leaving the page flushes the collected impressions.
     */
    override fun onPagePaused() {
        isMenuFragmentActive.value = false
        triggerItemImpressionEventJob()
    }

    override fun onTabSelected(position: Int) {
        // The tab index is what itemCountLiveData exposes.
        retryCountLiveData.value = position
    }

    override fun getRefreshGate(): SingleEventLiveData<Void> = refreshEvent

    override fun getSearchVisibilityLD(): MutableLiveData<Boolean> = searchVisibilityLD

    override fun getRepeatCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = repeatCustomizationEvent

    override fun onVegToggleChanged(isChecked: Boolean) {
        menuRepository.curatorModel?.isVegOnly = isChecked
        filterVisibleItems()
    }

    override fun getCloseSearchEvent(): LiveData<Void> = closeSearchEvent

    override fun onScrollStarted() {
        hideKeyboardEvent.value = null
    }

    override fun onScrollEnded() {
        triggerItemImpressionEventJob()
    }

    override fun getScrollToPositionEvent(): LiveData<Event<Int>> = scrollToPositionEvent

    override fun getFabUpdateLiveData(): LiveData<Pair<MenuFab.FabListData, String>> = fabListLiveData

    override fun onFabItemViewed(fabItem: MenuFab.FabListData?, index: Int) {
        // The same impression onCategorySelected sends, for a fab item seen at index.
        val items = menuFabLiveData.value?.items
        menuTracker?.trackFabHighlight(
            menuRepository.resId,
            menuRepository.initModel.orderType,
            menuRepository.menuMap.size,
            menuRepository.cartId,
            MenuFabHighlightedItemData(fabItem?.title.orEmpty(), (index + 1).toString()),
            (items?.size ?: 0).toString()
        )
    }

    override fun getSearchFocusFlow(): kotlinx.coroutines.flow.StateFlow<Boolean> = searchFocusFlow

    override fun onItemVisibilityChanged(visibility: Pair<Int, Boolean>?) = onItemCountUpdated(visibility)

    override fun getInsertedRvItemLD(): LiveData<UniversalRvData> = insertedRvItemLD

    override fun getBookmarkStateEvent(): LiveData<Event<Pair<String, Boolean>>> = bookmarkStateEvent

    override fun getSubtitleLD(): LiveData<TextData> = textLiveData

    /**
     * A forced refresh or an unloaded menu resets the cart state; otherwise the rows are rebuilt
     * from data already held.
     */
    override fun loadMenu(showLoader: Boolean, forceRefresh: Boolean) {
        if (showLoader) showLoaderEvent.value = null
        if (forceRefresh || !menuRepository.isMenuLoaded()) menuRepository.resetCartState() else refreshMenu3()
    }

    /**
     * Null when no suggested row exists.
     */
    override fun getFilterIdsWithData(): Pair<List<String>, UniversalRvData>? =
        getSuggestedItemsData().let { (ids, data) -> data?.let { Pair(ids, it) } }

    override fun getCartButtonTextLD(): LiveData<String> = cartButtonTextLD

    override fun getFavoritesVisibilityLD(): LiveData<Boolean> = favoritesVisibilityLD

    override fun isVegOnly(): Boolean? = menuRepository.curatorModel?.isVegOnly

    override fun getSearchResultLD(): LiveData<Pair<String, String>> = pairStringStringLiveData

    override fun onFilterCleared() = resetFilters()

    override fun getHideKeyboardEvent(): SingleEventLiveData<Void> = hideKeyboardEvent

    override fun onViewDestroyed() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun getAddOnCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = addOnCustomizationEvent

    override fun getShimmerVisibilityLD(): LiveData<Boolean> = shimmerVisibilityLD

    override fun onSortClicked() {
        // Sorting lives in the filter sheet, the same sheet onBottomSheetPillClicked opens.
        show(null)
    }

    override fun scrollToItem(position: Int, itemId: String?) {
        scrollToPositionEvent.value = Event(position)
    }

    override fun onBottomSheetDismissed() = dismissSheet()

    override fun onPageExited() {
        cartModel?.explicitStop()
        cartModel = null
    }

    override fun onRefreshRequested() = refreshPage(null)

    override fun getCartVisibilityLD(): LiveData<Boolean> = cartVisibilityLD

    override fun getItemQuantityLD(): LiveData<Pair<String, Int>> = intStringPairEvent

    override fun onLoginSuccess() = menuRepository.refreshCart()

    override fun getSearchHintLD(): LiveData<String> = currentSearchPlaceHolder

    override fun onTabsShown() {
        menuTabsLiveData.value?.content?.let { impressionTabsData.value = Event(it) }
    }

    override fun getEmptyStateLD(): LiveData<Pair<Boolean, String>> = booleanStringData

    override fun getDuplicateCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = duplicateCustomizationEvent

    override fun shouldShowFab(): Boolean = menuFabLiveData.value?.items?.isNotEmpty() == true

    /** Rebuilds the checkout (mini cart) bar from the current cart. */
    private fun updateMiniCart() = setCartVisibility(true, hasAppliedFilters())

    /** The menu tab with this name (case ignored), or null when the menu has none. */
    override fun findTabByName(name: String?): ZMenuTab? =
        menuRepository.menuInfo?.menuTabs?.firstOrNull { it.name.equals(name, ignoreCase = true) }

    override fun getComboCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = comboCustomizationData

    override fun getItemDetailsEvent(): LiveData<Event<CustomizationHelperData>> = customisationHelperState


    /**
     * Builds the view model from the seven collaborators for any requested class and casts the
     * result; modelClass is not checked.
     */
    class Factory(
        private val repo: MenuCartSharedModel,
        private val filterApplier: MenuFilterApplierImpl,
        private val curator: CartOrderItemCurator,
        private val tracking: MenuCartTracker,
        private val interaction: MenuFilterCallbacks,
        private val itemListProvider: MenuItemListProvider,
        private val rvBuilder: MenuCartRvBuilder
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuFragmentViewModelImpl(
                repo,
                filterApplier,
                curator,
                tracking,
                interaction,
                itemListProvider,
                rvBuilder
            ) as T
        }
    }

    // MenuFragmentContract members, answered from the live data and members this view model
    // already has. The tab view models (MenuTabFragmentViewModelImpl) forward these here.
    override fun hideFab2() = hideFab()

    override fun showFabList(fabListData: MenuFab.FabListData, restaurantName: String) {
        fabListEvent.value = Pair(fabListData, restaurantName)
    }

    override fun getCountEvent(): LiveData<Event<Int>> = countEvent

    override fun getActionEvent(): LiveData<Event<ActionItemData>> = actionItemLiveData

    override fun getAlertActionLiveData(): LiveData<AlertActionData> = alertActionLiveData

    /**
     * Current rows, or a new empty list when none are set.
     */
    override fun getCurrentItems(): ArrayList<UniversalRvData> = rvDataLiveData.value ?: ArrayList()

    /**
     * GUESS: posts [items] as the menu rows. Its only caller, the loading state, clears them with
     * (null, emptyList(), false); the tab id and the animate flag are not read.
     */
    private fun setMenuItems(tabId: String?, items: List<UniversalRvData>, animate: Boolean) {
        rvDataLiveData.value = ArrayList(items)
    }

    override fun getDialogEvent(): SingleEventLiveData<Void> = getMenuDialogEvent()

    override fun getDynamicCategoryLiveData(): LiveData<DynamicCartCategoryData> = dynamicCategoryLiveData

    override fun getHeaderTitleLiveData(): LiveData<String> = menuTitleLiveData

    override fun getIntStringLiveData(): LiveData<Pair<String?, Int?>?> = initiateSearch

    override fun getItemsImpressedInViewPort(): HashSet<MenuItemData> = trackedItems

    override fun getLinkedDishLiveData(): LiveData<AddedLinkedDishInfoModel> = linkedDishLiveData

    override fun getMaxQuantityAllowedLiveData(): LiveData<MenuItemMaxQuantityAllowedPayload> = getMaxQuantityAllowedLD()

    override fun getMaxQuantityAllowedEvent(): LiveData<MenuItemMaxQuantityAllowedPayload> = getMaxQuantityAllowedLD()

    override fun getMenuColorConfigLiveData(): LiveData<MenuColorConfig> = colorConfigLiveData

    override fun getOfferSnackBarLiveData(): LiveData<OfferSnackBarData> = offerSnackBarLiveData

    override fun getPlanSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = goldPlanBottomSheetLiveData

    override fun getQuickNavStripLiveData(): LiveData<BaseQuickNavStripData> = quickNavStripLD

    override fun getRefreshSignal(): SingleEventLiveData<Void> = refreshEvent

    override fun getSearchHint(): LiveData<String> = currentSearchPlaceHolder

    override fun getSearchResultLiveData(): LiveData<Pair<String, String>> = pairStringStringLiveData

    override fun getUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>> = goldUnlockPopupLiveData

    override fun handleActionItemData(actionItemData: ActionItemData?) = resolveActionItem(actionItemData)

    override fun onCollapsibleToggled(data: MenuCollapsibleItemData?) = onCollapsibleItemClicked(data)

    override fun onQuantityChanged(quantity: Int, itemId: String?) = onQuantityChangedInCart(quantity, itemId)

    override fun onSnackbarActionClicked(actionItemData: ActionItemData?, snackbarData: SnackbarSnippetDataType3?) =
        onSnackbarActionItem(actionItemData, snackbarData)

    override fun setBlockerListData(list: List<BlockerItemData>?) = onBlockerUpdateReceived(list)

    override fun openUrl(url: String?) = handleDeeplink(url)

    override fun showToast(toastMsg: String) {
        snackbarMessageLiveData.value = Event(toastMsg)
    }

    override fun getHelper(): MenuDataCurator = cartHelper

    override val mutableLiveData: MutableLiveData<MenuAccordionUpdateData>
        get() = accordionUpdateLiveData

    /** Nothing posts a row update yet; the search list only observes it. */
    override val adapterEventLiveData: MutableLiveData<Pair<Int, Any?>> = MutableLiveData()

    override val promoDetailsEvent: LiveData<Event<PromoDetailsFragment.InitModel>>
        get() = bottomSheetPromoLiveData

    override val stepperStateLiveData: MutableLiveData<Triple<Boolean, Int, Boolean>>
        get() = menuRepository.getCartStateLiveData()

    override val menuLiveData: MutableLiveData<ZMenu>
        get() = zMenuLiveData

    // State the menu tab screens keep; here each is a holder of its own, as in the tab view model.
    override val addOnRecommendation: MutableLiveData<OpenAddOnRecommendationModel> = MutableLiveData()

    override fun getDynamicCartLiveData(): MutableLiveData<OpenAddOnRecommendationModel> = addOnRecommendation

    override val addOnsCollapsibleLiveData: MutableLiveData<Event<AddOnsCollapsibleData>> = MutableLiveData()

    override val autoScrollLiveData: MutableLiveData<AutoScrollToSection> = MutableLiveData()

    override val blankStateVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override val bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>> = MutableLiveData()

    override val collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>> = MutableLiveData()

    override val errorEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    override val expandedCategoryIds: HashSet<String> = hashSetOf()

    override val favItemScrollEvent: MutableLiveData<Event<FavItemScrollData>> = MutableLiveData()

    override val headerPayloadLiveData: MutableLiveData<MenuHeaderPayload> = MutableLiveData()

    override val hideSeparatorLiveData: MutableLiveData<MenuItemHideSeparatorPayload> = MutableLiveData()

    override val listEvent: SingleEventLiveData<List<UniversalRvData>> = SingleEventLiveData()

    override val pairLiveData: MutableLiveData<Event<Pair<Int, Boolean>>> = MutableLiveData()

    override val positionLiveData: MutableLiveData<Int> = MutableLiveData()

    override val recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData>> = MutableLiveData()

    override fun getRecommendedScrollLiveData(): MutableLiveData<Event<RecommendedItemScrollData>> = recommendedItemScroll

    override val searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>> = MutableLiveData()

    override val cartLiveData: MutableLiveData<Event<List<UniversalRvData>>>
        get() = searchResultsLiveData

    // The side items the cart suggests (ChooseSidesFragment reads the ids and the one row).
    override fun getTabNamesAndData(): Pair<List<String?>?, UniversalRvData?> = getSuggestedItemsData()

    override fun onRightButtonClicked(actionItemData: ActionItemData?) = resolveActionItem(actionItemData)

    override fun onScrollStateUpdated(pair: Pair<Int, Boolean>) {
        pairLiveData.value = Event(pair)
    }

    override fun isSearchActive2(): Boolean =
        menuRepository.menuInfo?.headerData?.showStickyCategoryHeader ?: false

    /**
     * As in the tab view model: a menu whose offer click action carries GenericBottomSheetData
     * opens that sheet; anything else does nothing.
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

    // The rest of MenuFragmentContract. The tab view models forward many of these here; the
    // page-level answer is the stream the tabs already observe from this view model.
    override var recommendationHelper: RecommendationManager = RecommendationManager(WeakReference(this), cartHelper)

    override val isPriceVisible: Boolean
        get() = menuRepository.isMenuLoaded()

    override fun getTabName(): String = selectedTabId.value.orEmpty()

    override fun getCartSessionId(): String = getPageSource()

    // The tab view models post the highlight id to this same title stream (getTitleLiveData).
    override fun showCouponError(errorMsg: String) {
        menuTitleLiveData.postValue(errorMsg)
    }

    override fun clearCart2() = repo.clearCart()

    // MenuFragment.resetSearchState: the subcategory rail drops its selection (a null id).
    override fun clearCartState() = updateSubcategoryRailItem(null)

    override fun updateCartItemCount(count: Int, restaurantName: String, isUpdate: Boolean) {
        countEvent.value = Event(count)
    }

    // As in the tab view model: only the selected tab applies its fab filters.
    override fun setItemAvailable(resId: String, isAvailable: Boolean) {
        // Passes isAvailable through as the draft flag of the fab list.
        if (resId != getSelectedTabName()) return
        applyFilters(resId, menuFabLiveData.value?.items, isAvailable)
    }

    // fabShowEvent: every tab receives the fab selection and the matching one scrolls to it.
    override fun showFabSheet(fabListData: MenuFab.FabListData, restaurantName: String) =
        showFabList(fabListData, restaurantName)

    // getLinkedDishLiveData: the search tab shows the linked dish rail.
    override fun showLinkedDish(linkedDishInfoModel: AddedLinkedDishInfoModel) {
        linkedDishLiveData.value = linkedDishInfoModel
    }

    override fun hideLinkedDish(linkedDishInfoModel: AddedLinkedDishInfoModel) {
        linkedDishEvent.value = linkedDishInfoModel
    }

    // getDynamicCategoryLiveData: each tab adds the dynamic category to its own list.
    override fun addCategoryData(categoryData: DynamicCartCategoryData) {
        dynamicCategoryLiveData.value = categoryData
    }

    override fun addBlankStateData() {
        blankStateVisibleLiveData.postValue(true)
    }

    override fun clearRecommendations() {
        recommendationHelper.recommendationConfigs.clear()
        recommendationHelper.stickyHeaderId = null
    }

    // Called with (quantity, item id) from getIntStringLiveData, as in the tab view model.
    override fun setSelectedTab(selectedTab: Int, restaurantType: String) {
        // Removes a recommendation at this position from the search results when hasLinkedDishes
        // allows it. With no search results list, it does nothing.
        if (!hasLinkedDishes(restaurantType)) return
        val results = searchResultsLiveData.value?.content as? ArrayList<UniversalRvData?> ?: return
        recommendationHelper.removeRecommendation(selectedTab, restaurantType, "search", results)
    }

    override fun onRecommendationClicked(pos: Int, sectionName: String) {
        if (!hasLinkedDishes(sectionName)) return
        // The same removal for the menu rows.
        recommendationHelper.removeRecommendation(pos, sectionName, "menu", rvDataLiveData.value as? ArrayList<UniversalRvData?>)
    }

    /**
     * Refreshes search recommendations when the results contain menu items.
     */
    override fun refreshMenu4() {
        val results = searchResultsLiveData.value?.content
        if (results != null && MenuTabFragmentViewModelImpl.hasMenuItems(results)) {
            recommendationHelper.refreshRecommendations("search", results as? ArrayList<UniversalRvData?>, true)
        }
    }

    private fun hasLinkedDishes(menuItemId: String): Boolean {
        val menuItemData = menuRepository.menuMap[menuItemId]
        if (menuItemData?.linkedDishesInfo?.linkedDishItems.isNullOrEmpty()) return true
        return menuRepository.menuInfo?.menuConfig?.linkedDishConfig?.shouldShowForOnLinkedDishes == true
    }

    // An empty query closes the dialog; otherwise the query and its source are kept for the search.
    override fun showMessageDialog(message: String, actionText: String) {
        if (message.isEmpty()) {
            dismissDialog()
            return
        }
        searchSource = actionText
        onSearchQueryChanged(message)
    }

    override fun dismissDialog() = dismissDialog2()

    /**
     * A legacy session allows checkout. Otherwise the error event fires and checkout is refused.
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

    /**
     * Builds the category's expanded or collapsed section from the curator and posts it with the
     * id, flag and position. A missing id or curator does nothing.
     */
    override fun expandOrCollapseMenuCategoryHeader(categoryID: String?, menuId: String?, expand: Boolean, position: Int) {
        if (categoryID == null || menuId == null) return
        val curatorModel = menuRepository.curatorModel ?: return
        val section = cartHelper.getCategorySection(curatorModel, categoryID, menuId, expand, getSelectedTabName())
        collapsibleItemLiveData.value = Event(MenuCollapsibleItemData(categoryID, section.second, section.first, expand, position))
    }

    override fun expandOrCollapseMenuHeader(id: String?, isExpand: Boolean, position: Int, data: ZMenuCategory?) {
        id ?: return
        val curatorModel = menuRepository.curatorModel ?: return
        val section = cartHelper.getMenuHeaderSection(curatorModel, id, isExpand, getSelectedTabName(), false)
        collapsibleItemLiveData.value = Event(MenuCollapsibleItemData(id, section.second, section.first, isExpand, position, data))
    }

    /**
     * Tracks a category impression with its menu name, empty when the name is not found.
     */
    override fun onHeaderVisible(categoryID: String?, menuId: String?, categoryName: String?, position: Int) {
        if (categoryID.isNullOrEmpty()) return
        val menuName = MenuCartUIHelper.getMenuName(menuRepository.menuInfo, categoryID)
        MenuTrackingImpl.trackCategoryImpression(menuRepository.resId, menuRepository.initModel.orderType, categoryID, menuName ?: "")
    }

    override fun getCheckoutStatusLiveData(): LiveData<Int> = checkoutStatusLiveData

    private val checkoutStatusLiveData: MutableLiveData<Int> = MutableLiveData()

    override fun getErrorMessageEvent(): LiveData<Event<String>> = messageLiveData

    override fun getSearchBarBackButtonVisibility(): SingleEventLiveData<Boolean> = searchBarBackButtonVisibility

    private val searchBarBackButtonVisibility: SingleEventLiveData<Boolean> = SingleEventLiveData()

    override fun getSubmitCheckoutLiveData(): LiveData<Boolean> = updateMenuCheckoutLD

    override fun isForceRefreshEnabled(): Boolean? = refreshEnabledLiveData.value

    // MenuFragment's getLoadCachedCart observer: the null value is only the trigger.
    override fun loadCachedCart() {
        loadCachedCartLiveData.value = null
    }

    override fun onActionResolved(data: ActionItemData?) = resolveActionItem(data)

    override fun onMenuItemUpdated(
        item: MenuItemData,
        orderItem: OrderItem?,
        text: String?,
        flag: Boolean,
        count: Int,
        extraText: String?,
        extraFlag: Boolean
    ) = addMenuItem(item, orderItem, text, flag, count, extraText, extraFlag)

    // (menu page visible, TTD page visible), as onPageResumed / onPagePaused set the first.
    override fun onPageVisibilityChanged(first: Boolean, second: Boolean) {
        isMenuFragmentActive.value = first
        isTtdFragmentActive.value = second
    }

    // (offer id, sub-state) of an offer snackbar.
    override fun onStateDataChanged(stateData: Pair<String, String>) = handleSearchResult(stateData)

    override fun resetScroll() {
        refreshEvent2.value = null
    }

    override fun onBackPressed() {
        navigationEvent.value = null
    }

    /**
     * Sets the three customisation streams to null, so a new observer receives null instead of an
     * old event.
     */
    override fun clearCustomizations() {
        customizationLiveData.value = null
        customizableItemData.value = null
        cartItemCustomizationLiveData.value = null
    }

    override fun clearEditState() {
        customizationEditLiveData.value = null
    }

    /**
     * Created on first use with the tab selected at that moment, and kept for the life of the view
     * model.
     */
    @get:JvmName("menuTabViewModelLazy")
    private val menuTabViewModel: MenuTabFragmentViewModelImpl by lazy {
        MenuTabFragmentViewModelImpl(getSelectedTabName().orEmpty(), this, menuTracker, getPageSource())
    }

    override fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl = menuTabViewModel

}
