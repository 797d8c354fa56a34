package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.camera.core.n0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.genericHeaderFragmentComponents.HeaderDataMapper
import com.application.zomato.login.v2.LoginHelper
import com.application.zomato.newRestaurant.viewmodel.ResourceMapper
import com.daldelia.quickdelivery.ui.screens.feed.views.CallbackObserver
import com.daldelia.quickdelivery.ui.screens.feed.views.MultiCaseObserver
import com.daldelia.quickdelivery.ui.screens.gifting.TaggedCallbackObserver
import com.daldelia.quickdelivery.ui.screens.productListing.views.SecondaryEventObserver
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentObserver
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.CartStaticHolder
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.utils.LiveDataUtils
import com.library.zomato.ordering.utils.OrderEvents
import com.library.zomato.ordering.utils.ViewModelUtils
import com.zomato.commons.common.Event
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.models.NoCvvDetailsData
import unnamed.ViewBuilderUtils

/**
 * Bridges the cart repository's LiveData into UI-facing streams; most fields here are mediators or
 * direct repo references, so the repo remains the single source of state.
 */
class CartFragmentViewModel(
    cartMode: CartMode,
    var paymentSDKClient: PaymentSdkClient,
    val sharedModel: MenuCartRepo
) : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    /**
     * The repo runs on this view model's own scope, so its coroutines are cancelled when the view
     * model is cleared.
     */
    val cartRepo = CartRepoImpl(cartMode, paymentSDKClient, sharedModel, ViewModelUtils.getViewModelScope(this))
    val cartConfigMode: CartConfigMode = sharedModel.initModel.cartConfigMode
    val booleanEvent = SingleEventLiveData<Boolean>()
    val refreshEvent = SingleEventLiveData<Void>()
    val cartHeaderData = MutableLiveData<CartHeaderData>()
    val cartLocationData = MutableLiveData<CartLocationData>()
    val cartHeaderUpdate = MutableLiveData<CartHeaderData>()
    val headerSnippetData = MutableLiveData<HeaderSnippetDataType7>()
    val cartButtonData = MutableLiveData<NewCartButton.CartButtonData>()
    val nextActionData = MutableLiveData<CartNextActionData>()
    val locationSearchEvent = MutableLiveData<Event<LocationSearchActivityStarterConfig>>()
    val newUserLocationConfigLiveData = MutableLiveData<Event<NewUserLocationInitConfig>>()
    val billItemPopupEvent = MutableLiveData<Event<CartBillItemPopupData>>()
    val cartOrderItemEvent = MutableLiveData<Event<CartOrderItemData>>()
    val clearCartEvent = MutableLiveData<Event<Void>>()
    val cartItemsUpdateEvent =
        MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val goldCardData = SingleEventLiveData<GoldCardRVData>()
    val uriEvent = MutableLiveData<Event<Uri>>()
    val dismissEvent = cartRepo.dismissEvent
    val codeMessageEvent = MutableLiveData<Event<Pair<Int, String>>>()
    val paymentFailureEvent = MutableLiveData<Event<Pair<Boolean, CartPaymentFailureData>>>()
    val dismissEvent2 = SingleEventLiveData<Void>()
    val goldActionEvent = MutableLiveData<Event<GoldActionWithTrackingData>>()
    val cartActionEvent = MutableLiveData<Event<CartStaticHolder>>()
    val cancelDialogEvent = MutableLiveData<Event<CancelDialogV2Data>>()
    val goldPlanSheetEvent = MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>>()
    val customPopupData = SingleEventLiveData<CustomCartPopupData>()
    val genericPopupData = MutableLiveData<GenericPopupData>()
    val paymentMethodNotApplicableDialog = SingleEventLiveData<CartPaymentMethodNotApplicableDialogData>()
    val intentResult = MediatorLiveData<Pair<Intent, Int>>()
    val goldElementData = MutableLiveData<GoldElementData>()
    val primaryActionData = cartRepo.primaryActionData
    val actionItemLiveData = MutableLiveData<ActionItemData>()
    val genericDialogEvent = SingleEventLiveData<GenericDialogData>()
    val bottomSheetEvent = SingleEventLiveData<GenericBottomSheetData>()
    val tooltipEvent = SingleEventLiveData<TooltipActionData>()
    val cartRailRvSource = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    val cartHeaderEvent = MutableLiveData<CartHeaderData>()
    val cartResHeader = MutableLiveData<CartResHeader>()
    val cartVisibility = MutableLiveData<Boolean>()
    val cartLocationEvent = MutableLiveData<CartLocationData>()
    val calculateCartEvent = cartRepo.calculateCartEvent
    val animatorData = MutableLiveData<DuplicateViewAnimatorData>()
    val scheduleSelectorData =
        MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>()
    val deeplinkEvent = MutableLiveData<Event<DeeplinkActionData>>()
    val oosRecommendationData = MutableLiveData<CartOosRecommendationData>()

    /**
     * All sections start visible until something hides them.
     */
    var isBillVisible = true
    var isItemsVisible = true
    var isFooterVisible = true
    var isLoadingVisible = MutableLiveData<Boolean>()

    /**
     * A set, so adding an id that is already pending has no effect.
     */
    val pendingItemIds = HashSet<String>()
    /**
     * Lambdas are compared by reference, so two separately created lambdas with the same body are
     * both kept.
     */
    val pendingActions = HashSet<() -> Unit>()

    val cartAddonTag = "cart_addon"

    val featureFlags = HashMap<String, Boolean>()

    val dineWelcomeHelper = EventDispatcher(this, 8)

    val calculateCartObserver = ObserverAdapter(this, 4)

    val giftingObserver = TaggedObserver(this, 4)

    var pendingCount = -1

    /**
     * The next action type is read from nextActionData each time it is asked for, so it reflects
     * the latest value and is null before anything is set.
     */
    val cartDataCurator = CartDataCurator(cartRepo, object : CartDataCurator.UserFlowProvider {
        override fun getNextActionType(): NextActionType? {
            return nextActionData.value?.nextActionType
        }
    })

    val cartEventSource = LiveDataUtils.mediateLiveData(cartRepo.getUpdateCartItemLD(), CartUpdateMapper(this, 1))
    val cartEventSource2 = LoginHelper.mapLiveData(7, cartRepo.offerSnackBarLiveData)

    val cartStateLive = LiveDataUtils.mediateLiveData(cartRepo.cartStateSource, ResourceMapper(this, 5))

    /**
     * A null loading state sets null here, not false, so observers must treat null as "no loader".
     */
    val showButtonLoader = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.loadingState, PostOrderPaymentObserver({ value = it?.showButtonLoader }, 8))
    }

    val loadingStatePayload = MediatorLiveData<Pair<Boolean, String>>().apply {
        addSource(cartRepo.loadingStatePayload, MultiCaseObserver.let { CallbackObserver({ value = it }, 25) })
    }

    /**
     * Property initializers and init blocks run top to bottom, so this block relies on
     * cartDataCurator, goldCardData and refreshEvent being declared above it; moving them below
     * would leave them null here.
     */
    init {
        showHeaderLoader = MediatorLiveData<Boolean>().apply {
            addSource(cartRepo.loadingState, TaggedCallbackObserver({ value = it?.showHeaderLoader }, 15))
        }
        updateFreebieItemState = MediatorLiveData<Boolean>().apply {
            addSource(cartRepo.loadingState, MultiCaseObserver({ value = it?.showFreebieLoader }, 21))
        }
        alertDialogEvent = MediatorLiveData()
        alertDialogEvent.addSource(cartRepo.alertEvent, LiveDataEventObserver { alertDialogEvent.value = it })
        updateAllCartItems = MediatorLiveData<Event<List<UniversalRvData>>>().apply {
            addSource(cartRepo.getGoldState(), PostOrderPaymentObserver({ pair: Pair<GoldState, Int>? ->
                if (pair != null && pair.second == 5) {
                    cartRepo.cartUpdated = true
                }
                // A null pair is not equal to UNLOCK_IN_PROGRESS, so a null emission still
                // rebuilds the list; only an in-progress unlock skips the rebuild.
                if (pair?.first != GoldState.UNLOCK_IN_PROGRESS) {
                    val rvDataList = ArrayList<UniversalRvData>()
                    cartDataCurator.addCartItems(cartRepo.selectedItems, rvDataList)
                    this@CartFragmentViewModel.updateAllCartItems.value = Event(rvDataList)
                    val goldData = cartDataCurator.findGoldStateData()
                    goldCardData.setValue(goldData?.let { GoldCardRVData(it) })
                    updateGoldElement()
                    // Every gold state change that rebuilds the list also re-triggers the payment
                    // step with no explicit argument.
                    proceedToPayment(null, false)
                }
            }, 6))
        }
        cartRailRvLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>().apply {
            addSource(cartRepo.recommendationsLive, CallbackObserver({ resource: Resource<CartRecommendationsResponse> ->
                if (resource.status == Resource.Status.SUCCESS) {
                    // refreshEvent carries Void, so null is the only value it can emit.
                    refreshEvent.value = null
                    val menuMap = sharedModel.menuMap
                    // getSafely yields null for an empty item list, so the map lookup below then
                    // misses and the else branch runs.
                    val firstItemId = sharedModel.recommendedData?.orderItemsData?.items
                        ?.let { CommonExtensions.getSafely(0, it) }?.itemId
                    // If the first recommended item is already in the menu map, the stored
                    // recommendations are reused and published to cartRailRvSource; otherwise the
                    // new response replaces them and goes to cartRailRvLiveData. The two branches
                    // publish to different LiveData.
                    if (menuMap[firstItemId] != null) {
                        val rvDataList = ArrayList<UniversalRvData>()
                        cartDataCurator.addRecommendations(sharedModel.recommendedData, rvDataList)
                        // An empty result is never published, so the previous rail stays visible.
                        // Each publish wraps the list in a new LiveData so observers of the outer
                        // source switch to a fresh inner one.
                        if (rvDataList.isNotEmpty()) cartRailRvSource.value = MutableLiveData<List<UniversalRvData>>(rvDataList)
                    } else {
                        val rvDataList = ArrayList<UniversalRvData>()
                        // Overwrites the shared recommendations with this response before building
                        // rows from them.
                        sharedModel.recommendedData = resource.data
                        cartDataCurator.addRecommendations(sharedModel.recommendedData, rvDataList)
                        if (rvDataList.isNotEmpty()) value = MutableLiveData<List<UniversalRvData>>(rvDataList)
                    }
                }
            }, 22))
        }
        snippetLiveData = MutableLiveData()
    }

    val bannerState = LiveDataUtils.mediateLiveData(cartRepo.loadingState, HeaderDataMapper(7))

    /**
     * Uses calculateCartObserver, dineWelcomeHelper and giftingObserver, so those declarations
     * must stay above this block.
     */
    init {
        cartLoadingState = ViewBuilderUtils.mapLiveData(10, cartRepo.loadingState)
        cartActionHolder = LoginHelper.mapLiveData(6, cartRepo.loadingState)
        resIdDeliveryModeData = MutableLiveData()
        nudgeState = LiveDataUtils.mediateLiveData(cartRepo.cartNudgeData, n0(7))
        toastEvent = MediatorLiveData()
        showDialog = MediatorLiveData()
        showDialog.addSource(cartRepo.dialogEvent, LiveDataEventObserver { showDialog.value = Event(it) })
        showFullLoader = MediatorLiveData<Int>().apply {
            addSource(cartRepo.loadingState, PostOrderPaymentObserver({ value = it?.fullLoaderState }, 7))
            addSource(cartRepo.fullLoaderLive, CallbackObserver({ value = it }, 23))
        }
        floatingTabData = MediatorLiveData<TabFloatingViewData>().apply {
            addSource(cartRepo.floatingTabLive, TaggedObserver(this, 3))
        }
        miscState = LiveDataUtils.mediateLiveData(cartRepo.cartVisibility, CartUpdateMapper(this, 0))
        openCardNoCvvFlow = MediatorLiveData<NoCvvDetailsData>().apply {
            addSource(cartRepo.noCvvFlow, SecondaryEventObserver({ value = it }, 13))
        }
        clearEvent = cartRepo.clearEvent
        closeCartEvent = cartRepo.closeCartEvent
        voidEvent = cartRepo.voidEvent
        cartExtraLiveData = MutableLiveData()
        instructionsObserver = LiveDataObserver(this, 2)
        // observeForever is not tied to a lifecycle owner; the observer stays registered and holds
        // this view model until it is removed explicitly.
        cartRepo.instructionsLiveData.observeForever(instructionsObserver)
        intentResult.addSource(cartRepo.orderItemEvent, CallbackObserver({ pair: Pair<Intent, Int>? ->
            intentResult.postValue(pair)
        }, 24))
        // Like the instructions observer, these registrations outlive any lifecycle and stay
        // active until removed.
        cartRepo.getCalculateCartLD().observeForever(calculateCartObserver)
        cartRepo.cartHeaderLive.observeForever(dineWelcomeHelper)
        EventBus.subscribe(OrderEvents.OTHER_MODULE_EVENTS, giftingObserver)
    }
}
