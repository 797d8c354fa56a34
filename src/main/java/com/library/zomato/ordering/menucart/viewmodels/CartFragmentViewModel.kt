package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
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
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import java.util.ArrayList
import java.util.HashSet
import kotlin.Pair
import kotlin.Triple

/**
 * The cart state is exposed as LiveData fields, and this class also receives gold-plan,
 * text-button and image-text snippet callbacks. It is normally created through
 * CartViewModelFactory, because its constructor takes arguments.
 */
class CartFragmentViewModel(
    cartMode: CartMode,
    paymentSDKClient: PaymentSdkClient,
    val sharedModel: MenuCartRepo) : ViewModel(),
    GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    class CartViewModelFactory(val cartMode: CartMode,
                               val paymentSDKClient: PaymentSdkClient,
                               val sharedModel: MenuCartRepo) : ViewModelProvider
    .NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This always builds a CartFragmentViewModel, whatever modelClass asks for. The cast
            // is unchecked, so a request for any other class only fails where the result is used
            // as that class.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    /**
     * Plain fields like these survive configuration changes along with the view model, but they do
     * not notify observers when they change.
     */
    var isLoading = false
    var cartUpdated: Boolean = false
    var isAddressMissing: Boolean = false

    /**
     * This is a var, so the client can be replaced after construction. The factory's
     * paymentSDKClient is only the initial value.
     */
    var paymentSdkClient = paymentSDKClient

    /*-------------------------------------------------------------------------------------------*/
    /* START - DECLARATION FOR CART VARIABLE */
    val cartRepo: CartRepoImpl = CartRepoImpl()
    /**
     * Only GIFTING maps to a non-default config. Every other CartMode, including any added later,
     * falls back to DEFAULT.
     */
    val cartConfigMode = when(cartMode) {
        CartMode.GIFTING -> CartConfigMode.GIFTING
        else -> CartConfigMode.DEFAULT
    }

    val booleanEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()

    val refreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    /************************* FOR CART HEADER DATA *************************************/
    val cartHeaderData: MutableLiveData<CartHeaderData> = MutableLiveData()
    val cartLocationData: MutableLiveData<CartLocationData> = MutableLiveData()
    val cartHeader: MutableLiveData<CartHeaderData> = MutableLiveData()
    val headerSnippetData: MutableLiveData<HeaderSnippetDataType7> = MutableLiveData()
    val cartButtonData: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()
    val nextActionData: MutableLiveData<CartNextActionData> = MutableLiveData()

    /************************* FOR LOCATION ADDRESS CHANGE ******************************/
    val locationSearchEvent: MutableLiveData<Event<LocationSearchActivityStarterConfig>> = MutableLiveData()
    val newUserLocationConfigLiveData: MutableLiveData<Event<NewUserLocationInitConfig>> = MutableLiveData()

    /************************ FOR POPUPS ************************************************/
    val billItemPopupEvent: MutableLiveData<Event<CartBillItemPopupData>> = MutableLiveData()
    val orderItemEvent: MutableLiveData<Event<CartOrderItemData>> = MutableLiveData()

    val clearCartEvent: MutableLiveData<Event<Void>> = MutableLiveData()

    /***************** FOR SENDING THE FULL CART SNAPSHOT ********************************/
    val cartSnapshotEvent: MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>>> = MutableLiveData()

    val messageEvent: MutableLiveData<Event<String>> = MutableLiveData()

    /************************* FOR GOLD CARD ********************************************/
    val goldCardData: SingleEventLiveData<GoldCardRVData> = SingleEventLiveData()

    /************************* FOR URL IN CART **************************************/
    val uriEvent: MutableLiveData<Event<Uri>> = MutableLiveData()

    val dismissEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    /*********************************** FOR ERROR EVENTS ***********************************/
    val errorEvent: MutableLiveData<Event<Pair<Int, String>>> = MutableLiveData()
    val paymentFailureEvent: MutableLiveData<Event<Pair<Boolean, CartPaymentFailureData>>> = MutableLiveData()

    val dismissEvent2: SingleEventLiveData<Void> = SingleEventLiveData()

    val goldActionEvent: MutableLiveData<Event<GoldActionWithTrackingData>> = MutableLiveData()
    val cartActionEvent: MutableLiveData<Event<CartStaticHolder>> = MutableLiveData()
    val cancelDialogEvent: MutableLiveData<Event<CancelDialogV2Data>> = MutableLiveData()
    val goldPlanSheetEvent: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()

    val customPopupData: SingleEventLiveData<CustomCartPopupData> = SingleEventLiveData()
    val genericPopupData: MutableLiveData<GenericPopupData> = MutableLiveData()

    val paymentMethodNotApplicableDialog: SingleEventLiveData<CartPaymentMethodNotApplicableDialogData> = SingleEventLiveData()

    val intentResult: MediatorLiveData<Pair<Intent?, Int>> = MediatorLiveData()

    val goldElementData: MutableLiveData<GoldElementData> = MutableLiveData()

    val primaryActionData: MutableLiveData<ActionItemData> = MutableLiveData()
    val actionItemLiveData: MutableLiveData<ActionItemData?> = MutableLiveData()

    /********************************** FOR SHOWING GENERIC DIALOG / BOTTOM SHEET **************************************/
    val genericDialogEvent: SingleEventLiveData<GenericDialogData> = SingleEventLiveData()
    val bottomSheetEvent: SingleEventLiveData<GenericBottomSheetData> = SingleEventLiveData()
    val tooltipEvent: SingleEventLiveData<TooltipActionData> = SingleEventLiveData()

    /************** FOR RAIL ************/
    val cartRailRvSource: MediatorLiveData<LiveData<List<UniversalRvData>>> = MediatorLiveData()

    // FOR HEADER
    val cartHeaderEvent = MutableLiveData<CartHeaderData?>()
    val cartResHeader = MutableLiveData<CartResHeader?>()
    val cartVisibility = MutableLiveData<Boolean?>()
    val cartLocationEvent = MutableLiveData<CartLocationData?>()
    val calculateCartEvent = SingleEventLiveData<Void?>()
    val animatorData = MutableLiveData<DuplicateViewAnimatorData>()

    /*********************************** FOR ORDER PLANNING **************************************/
    val scheduleSelectorData = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>>()

    val deeplinkEvent = MutableLiveData<Event<DeeplinkActionData>>()

    /****************************** OOS RECOMMENDATION ********************************************/
    val oosRecommendationData: MutableLiveData<CartOosRecommendationData> = MutableLiveData()
    /* END - DECLARATION FOR CART VARIABLE */
    /*---------------------------------------------------------------------------*/

    /*-------------------------------------------------------------------------------------------*/
    /* DECLARATION FOR LOADER VARIABLE */
    var isBillVisible = false
    var isItemsVisible = false
    var isFooterVisible = false

    var isLoadingVisible = MutableLiveData<Boolean>()

    /* END - DECLARATION FOR LOADER VARIABLE */
    /*---------------------------------------------------------------------------*/

    /* START BLOCK FOR INITIALISE DECLARATION */
    val pendingItemIds = hashSetOf<String>()
    /**
     * Lambdas are compared by identity. Adding the same lambda instance twice keeps one entry, but
     * two separately created lambdas with identical bodies are both kept.
     */
    val pendingActions = hashSetOf<() -> Unit>()
    /**
     * The addon tag is fixed from cartMode at construction and does not follow later mode changes.
     */
    val cartAddonTag = CartAddonTagUtils.getAddonsTagForCartMode(cartMode)
    /* END BLOCK FOR INITIALISE DECLARATION */

    val featureFlags = hashMapOf<String, Boolean>()
    /**
     * The header id and order status are read once, when the view model is built. Later changes to
     * cartResponseLiveData never reach this dispatcher, and both values are null if no response
     * has been set yet.
     */
    val dineWelcomeHelper = EventDispatcher(sharedModel?.cartResponseLiveData?.value?.header?.id, sharedModel?.cartResponseLiveData?.value?.order_status)

    // Ids of items pending sync, plus "resId#addon" keys for their addons
    val calculateCartObserver = ObserverAdapter(false, cartMode,
        HashSet<String>().apply {
            // The pending set is a snapshot taken at construction. For example, an entry with
            // resId "12" and addons ["a", "b"] yields {"12", "12#a", "12#b"}. Repeated ids or
            // addons collapse because the set is a HashSet.
            val pendingItems = sharedModel.getCartState().itemsPendingSync
            pendingItems.forEach { (resId, addons) ->
                add(resId)
                addons.forEach {
                    add("$resId#$it")
                }
            }
        })

    val giftingObserver = TaggedObserver(false)

    var pendingCount = 0
    /**
     * The curator is built with cartConfigMode, so it relies on that property being declared
     * earlier.
     */
    val cartDataCurator = CartDataCurator(cartConfigMode)
    val cartEventSource = MediatorLiveData<Unit>()
    val cartEventSource2 = MediatorLiveData<Unit>()

    /*------------------------------------------------------------------------------------*/
    val cartStateLive = CartStateUtils.getCombinedErrorState(cartEventSource, cartEventSource2, sharedModel, cartDataCurator)

    val buttonLoaderLive = MediatorLiveData<Boolean>()
    val errorState = MediatorLiveData<Pair<Boolean?, String?>>()

    val isOfflineMode = MediatorLiveData<Boolean>()
    val isPromoVisible = MediatorLiveData<Boolean>()

    val alertEvent = MediatorLiveData<AlertData?>()

    val rvListEvent = MediatorLiveData<Event<List<UniversalRvData>>>()
    /**
     * As with cartRailRvSource, the emitted value is another LiveData, not the list.
     */
    val rvListSource = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    val snippetLiveData = MutableLiveData<AdapterChange.Payload2?>()
    val dishesData = CartItemStateUtils.getOrderItemsLiveData(sharedModel?.cartQueryItemData)
    val bannerState = MediatorLiveData<Pair<AdapterChange?, Pair<List<UniversalRvData>?, List<GoldElementData?>?>?>?>()

    val cartActionHolder = CartItemStateUtils.getCartActionHolderLiveData(sharedModel)

    val resIdDeliveryModeData = MutableLiveData<Event<Triple<Int?, String?, String?>?>>()
    /**
     * This depends on cartConfigMode and dineWelcomeHelper already being initialised, so both
     * declarations must stay above it.
     */
    val nudgeState = CartNudgeUtils.getNudgeData(sharedModel, cartConfigMode, dineWelcomeHelper)
    val toastEvent = MediatorLiveData<Event<String>?>()
    val dialogData = MediatorLiveData<Event<CartDialogData?>?>()

    val badgeCount = MediatorLiveData<Int?>()

    val floatingTabData = MediatorLiveData<TabFloatingViewData>()

    val miscState = MediatorLiveData<Triple<Boolean, Boolean, Boolean>>()

    /****************************** Payment SDK events ************************/
    val noCvvDetailsLiveData = MediatorLiveData<NoCvvDetailsData>()

    /********************************** one time events **********************************/
    val clearEvent = SingleEventLiveData<Void>()
    val closeCartEvent = SingleEventLiveData<Void>()
    val voidEvent = SingleEventLiveData<Void>()
    val orderPlacedData = MutableLiveData<Event<MakeOnlineOrderResponse>>()

    val instructionsObserver = LiveDataObserver()

}
