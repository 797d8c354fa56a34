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
import kotlinx.coroutines.channels.AbstractChannel

/**
 * As a ViewModel, its fields outlive the fragment's view across configuration changes. The class
 * receives filter dialog, cart poll, bookmark and filter section callbacks itself, while also
 * holding a separate FilterSectionsListener in filterDelegate.
 */
class MenuFragmentViewModelImpl :
    ViewModel(),
    FilterDialogCallbacks,
    MenuCartViewContract,
    CartPoller.CartPollCommunicator,
    BookmarkStateListener,
    FilterSectionsListener {
    // live data
    lateinit var rvDataLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    lateinit var bottomButtonsLiveData: MutableLiveData<BottomButtons>
    lateinit var snippetResponseLiveData: MutableLiveData<SnippetResponseData>
    /**
     * The Void payload means only the emission matters; the observed value is null.
     */
    lateinit var refreshEvent: SingleEventLiveData<Void>
    lateinit var refreshEvent2: SingleEventLiveData<Void>
    lateinit var restaurantLiveData: MutableLiveData<Event<Restaurant>>
    lateinit var checkoutButtonData: MutableLiveData<MenuCheckoutButtonData>
    /**
     * Unlike most streams here, this one is nullable and starts as null, so each use needs a null
     * check.
     */
    var quickNavStripLiveData: MutableLiveData<BaseQuickNavStripData>? = null
    lateinit var offerSnackBarLiveData: MutableLiveData<OfferSnackBarData>
    lateinit var actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>
    lateinit var searchBarLiveData: MutableLiveData<SearchBarData>
    lateinit var universalRvLiveData: MutableLiveData<UniversalRvData>
    lateinit var menuFabButtonLiveData: MutableLiveData<MenuFabButtonData>
    lateinit var menuFabLiveData: MutableLiveData<MenuFabData>
    lateinit var searchBottomSheetColorConfigData: SingleEventLiveData<SearchBottomSheetColorConfig>
    lateinit var clearEvent2: SingleEventLiveData<Void>
    lateinit var clearEvent3: SingleEventLiveData<Void>
    lateinit var bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>>
    lateinit var promoDetailsLiveData: MutableLiveData<Event<PromoDetailsFragment.InitModel>>
    lateinit var countEvent: MutableLiveData<Event<Int>>
    lateinit var bundleLiveData: MutableLiveData<Event<Bundle>>
    lateinit var alertActionLiveData: MutableLiveData<AlertActionData>
    lateinit var messageLiveData: MutableLiveData<Event<String>>
    lateinit var snackbarMessageLiveData: MediatorLiveData<Event<String>>
    lateinit var loadCachedCartLiveData: MediatorLiveData<Event<Void>>
    lateinit var goldUnlockPopupLiveData: MutableLiveData<Event<GoldUnlockPopupData>>
    lateinit var alertPopupLiveData: MutableLiveData<Event<CustomAlertPopupData>>
    lateinit var cartItemCustomizationLiveData: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var customizationLiveData: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var customizationEditLiveData: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var comboCustomizationData: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var customizableItemData: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var customisationHelperState: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var customizationEvent: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var customizationHelperDeleteLiveData: MutableLiveData<Event<CustomizationHelperData>>
    lateinit var videoPlaybackLiveData: MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>>>
    lateinit var goldElementLiveData: MutableLiveData<GoldElementData>
    lateinit var restaurantPairLiveData: MutableLiveData<Event<Pair<String, Restaurant>>>

    lateinit var featureToggleEvent: SingleEventLiveData<Boolean>
    lateinit var expandEvent: SingleEventLiveData<Boolean>
    /**
     * A MediatorLiveData forwards changes from its added sources only while it has an active
     * observer.
     */
    lateinit var goldActionLiveData: MediatorLiveData<Event<GoldActionWithTrackingData>>
    lateinit var goldPlanBottomSheetLiveData: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>>

    lateinit var actionItemLiveData: MutableLiveData<Event<ActionItemData>>
    lateinit var couponCodeLiveData: MutableLiveData<Event<String>>
    lateinit var dismissEvent: SingleEventLiveData<Void>
    lateinit var cartEmptyEvent: SingleEventLiveData<Void>
    lateinit var menuTabsLiveData: MutableLiveData<Event<MenuTabsLayoutUiData>>
    lateinit var booleanStringData: MutableLiveData<Pair<Boolean, String>>
    lateinit var clearEvent: MutableLiveData<Event<Void>>
    lateinit var categoryPositionLiveData: MutableLiveData<Pair<String, Int>>
    lateinit var nitroOverlayLiveData: MediatorLiveData<NitroOverlayData>
    lateinit var fabListEvent: MutableLiveData<Pair<MenuFab.FabListData, String>>
    lateinit var isOfferVisibleLiveData: MutableLiveData<Boolean>
    lateinit var fabListLiveData: MutableLiveData<Pair<MenuFab.FabListData, String>>
    lateinit var menuTitleLiveData: MutableLiveData<String>
    lateinit var menuSubtitleLiveData: MutableLiveData<String>
    lateinit var callServerStateEvent: MutableLiveData<Event<Pair<String, Boolean>>>
    /**
     * The map is keyed by a string, and it is paired with a separate string sent alongside it.
     */
    lateinit var callServerStateData: MutableLiveData<
        Pair<HashMap<String, CallServerStateData>, String>>
    lateinit var isCartEmptyLiveData: MutableLiveData<Boolean>
    lateinit var intStringLiveData: MutableLiveData<Pair<Int, String>>
    lateinit var colorConfigLiveData: MutableLiveData<MenuColorConfig>
    /**
     * The pair holds a ButtonClickListener as well as the init model. Because it is a single-event
     * live data, the pair is meant to be handled once by the observer rather than replayed as
     * state.
     */
    lateinit var scheduleSelectorEvent: SingleEventLiveData<Pair<
        OrderScheduleSelectorFragment.InitModel,
        OrderScheduleSelectorFragment.ButtonClickListener,
        >>
    lateinit var actionEvent: SingleEventLiveData<Void>
    lateinit var actionDataEvent: SingleEventLiveData<ActionData>
    lateinit var dismissEvent2: SingleEventLiveData<Void>
    lateinit var textLiveData: MutableLiveData<TextData>
    lateinit var navigationEvent: SingleEventLiveData<Void>
    lateinit var scrollToCategoryEvent: SingleEventLiveData<String>

    /**
     * This is null until assigned, so cart polling calls made through it need a null check.
     */
    var cartModel: CartPoller? = null
    lateinit var menuRepository: MenuCartSharedModel
    lateinit var menuHelper: MenuDataCurator
    lateinit var menuUtils: CartOrderItemCurator
    /**
     * This starts false, so the state is treated as unfiltered until it is set.
     */
    var filtersApplied = false
    var pendingScrollToAction: MenuSearchScrollToAction? = null
    var menuCartStatusHelper: SnackbarOfferHelper? = null
    var menuCartDelegate: FreebieQuickNavBuilder? = null
    lateinit var booleanLiveData: MutableLiveData<Boolean>
    lateinit var menuTracker: MenuCartTracker
    lateinit var menuInteraction: MenuFilterCallbacks
    lateinit var handler: Handler
    lateinit var filterDelegate: FilterSectionsListener
    /**
     * The element type is star-projected, so anything read from this flow is typed only as Any?
     * here.
     */
    lateinit var eventFlow: kotlinx.coroutines.flow.z<*>
    lateinit var dynamicCategoryLiveData: MutableLiveData<DynamicCartCategoryData>
    var currentSearchQuery: String? = null
    /**
     * The star projection means the value is typed as Any? and must be cast by callers.
     */
    lateinit var lazyDependency: Lazy<*>
    lateinit var currentMenuId: String
    var cartTrackingData: OfferTracker? = null
    /**
     * This is null until assigned. Duplicates are judged by MenuItemData's equals and hashCode, so
     * two equal items count once.
     */
    var addedItems: HashSet<MenuItemData>? = null
    var lastShownOfferId: String? = null
    /**
     * This is null until assigned. It holds one entry per string key, and a later put for the same
     * key replaces the earlier timestamp.
     */
    var itemTimeStamps: HashMap<String, ItemTimeStampData>? = null
    var lastSnackbarState: String? = null
    var hasPendingFlag = false
    lateinit var menuAnalyticsHelper: FreebieHelper
    lateinit var bookmarkHandler: BookmarkListenerAdapter
    lateinit var accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData>
    lateinit var filterEventHandler: MenuSorter
    /**
     * This starts false, and true is only ever set by an explicit assignment.
     */
    var isInitialLoad: Boolean = false

    lateinit var favoriteCategoryLiveData: MediatorLiveData<FavoriteCategoryData>
    /**
     * This field is typed as read-only LiveData, so values cannot be set through this reference.
     */
    lateinit var stepperPayloadLiveData: LiveData<StepperPayload>

    lateinit var objectLiveData: MediatorLiveData<Any>
    lateinit var maxQuantityLiveData: MediatorLiveData<MenuItemMaxQuantityAllowedPayload>
    lateinit var pairStringStringLiveData: MediatorLiveData<Pair<String, String>>
    lateinit var boolLiveData: MediatorLiveData<Boolean>
    lateinit var linkedDishAddedLiveData: MediatorLiveData<AddedLinkedDishInfoModel>
    lateinit var linkedDishEvent: MediatorLiveData<AddedLinkedDishInfoModel>
    lateinit var subcategoryRailChannel: AbstractChannel<ZMenuCategory>
    lateinit var selectedCategory: MutableLiveData<ZMenuCategory>
    lateinit var reloadEvent: SingleEventLiveData<Void>
    lateinit var booleanEventData: MutableLiveData<Boolean>
    lateinit var retryCountLiveData: MutableLiveData<Int>
    lateinit var zMenuLiveData: MutableLiveData<ZMenu>
    /**
     * This field is read-only LiveData as well, so it cannot be written from here.
     */
    lateinit var buttonData: LiveData<ButtonData>
    lateinit var resourceStatusLiveData: MediatorLiveData<Event<Resource.Status>>
    lateinit var placeholderLiveData: MediatorLiveData<UniversalRvData>

    var searchSource: String? = null

    companion object {
        /**
         * As a const Int, this value is inlined at each use site at compile time.
         */
        const val DEFAULT_VALUE = 0
    }
}
