package com.daldelia.quickdelivery.ui.screens.cart

import android.content.Intent
import android.location.Location
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.ActionListExecutor
import com.calvizo.calvizoCommonsKit.base.rv.updater.ReplaceItemsUpdater
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.CartTipInteractionEnum
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetDataTypeGridCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.utils.util.PollingManager
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.helpers.InformationStripRules
import com.daldelia.quickdelivery.service.api.CartApi
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.PaymentViewModel
import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.CartData
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResult
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import com.daldelia.quickdelivery.ui.screens.cart.models.PayStripInformation
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartRepositoryUtils
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils2
import com.daldelia.quickdelivery.ui.screens.cart.utils.GiftAddressUtils
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.print.models.PrintRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintResponse
import com.daldelia.quickdelivery.ui.transformers.TotalSavingsTransformer
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard

/**
 * The same CartRepository fills two constructor slots of PaymentViewModel, next to paymentRepo.
 * The interface delegation to snippetInteractionProvider covers any interaction method not
 * overridden below. The explicit overrides call that same object, so both paths reach one
 * provider.
 */
class CartViewModel(
    val repo: CartRepository,
    val paymentRepo: PaymentRepository,
    val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : PaymentViewModel<CartResponse>(repo, repo, paymentRepo), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Pending debounced load started by loadCart. Each loadCart call cancels the previous job
     * first, so calls arriving within the delay collapse into one request. Example: loadCart() at
     * t=0 and again at t=20 ms cancels the first job during its 50 ms delay, and only the second
     * calls makePostPutCall, at about t=70 ms. reloadCart, validateCart and the patch paths launch
     * their own coroutines and are not stored here, so loadCart never cancels them.
     */
    private var _loadCartJob: Job? = null
    var currentLocation: Location? = null
    /**
     * Declared lazy, but pollingHelper's initializer below reads it at once. The callback is
     * therefore created during construction, with a reference to a ViewModel that is not yet fully
     * built. The LiveData fields declared after this point are still unset at that moment, so
     * PollingStatusCallback's constructor must not touch them.
     */
    private val pollingDataHandler by lazy { PollingStatusCallback(this) }
    /**
     * Drives the order-status polling that onPaymentCompletion starts; its results come back
     * through pollingDataHandler.
     */
    private val pollingHelper = PollingManager(pollingDataHandler)
    /**
     * Written only through postCartStatusLD with postValue, so any thread may set it. postValue
     * keeps just the latest value until the main thread runs. LOADING_NON_BLOCKING followed
     * quickly by SUCCESS may therefore reach observers as SUCCESS alone.
     */
    private val _cartStatusLd = MutableLiveData<CartStatus>()
    /**
     * Latest cart result, filled by handleCartResponse and postCartResponseLD, both with
     * postValue. It stays null until the first response arrives, which is why cartAmount falls
     * back to 0f and paymentOptionsDetails to null.
     */
    private val _cartResponseLd = MutableLiveData<CartResult?>()

    /**
     * Pay strip state, rebuilt by updatePayStripDataWithPaymentInstrument from its own previous
     * value, a payment instrument and the current cart response. The two sources only deliver
     * while the mediator has an active observer. Both callbacks run on the main thread, which the
     * setValue inside the update requires. _cartResponseLd is declared above, so the
     * cartResponseLd getter returns a live object here; declaring it below this field would hand
     * addSource a null and fail at construction.
     */
    val _payStripData: MediatorLiveData<PayStripInformation> = MediatorLiveData<PayStripInformation>().apply {
        // Here value is the mediator's own PayStripInformation, not the cart result, so a new cart
        // result keeps the instrument already on the strip and only refreshes the cart-derived
        // parts.
        addSource(cartResponseLd) { updatePayStripDataWithPaymentInstrument(value?.defaultPaymentInformation) }
        // A new selection replaces the instrument; a null selection, or one with null
        // defaultPaymentInformation, rebuilds the strip with no instrument.
        addSource(selectedDefaultPaymentInformation) { updatePayStripDataWithPaymentInstrument(it?.defaultPaymentInformation) }
    }

    /**
     * Total savings taken from the latest response's type 213 widget, or null when the response
     * has none. It is updated on every handleCartResponse and doOnSuccess, so a response without
     * that widget clears it.
     */
    private val _stickyTotalSavings = MutableLiveData<TotalSavingsData?>()
    /**
     * Last order status returned by getOrderStatus, exposed as lastCartResponseLd. A call skipped
     * for an empty cart id leaves the previous value in place.
     */
    private val _lastOrderStatusResponse = MutableLiveData<OrderStatusResponse>()
    /**
     * Receives only the response of a gift patch from applyGift. The same response has also gone
     * through handleCartResponse, so cartResponseLd observers see it as well.
     */
    private val _giftCartResponseLd = MutableLiveData<CartResponse>()
    /**
     * Result of startPrint's print update, exposed as printResponseLd.
     */
    private val _printResponseLd = MutableLiveData<PrintResponse>()

    /**
     * Exposes the mediator itself rather than a read-only LiveData, so holders of this property
     * can also add sources or set values.
     */
    val payStripData: MediatorLiveData<PayStripInformation>
        get() = _payStripData

    /**
     * Read-only view of the cart result. Its value lags behind postValue until the main thread
     * runs the posted update.
     */
    val cartResponseLd: LiveData<CartResult?>
        get() = _cartResponseLd

    val cartStatusLd: LiveData<CartStatus>
        get() = _cartStatusLd

    /**
     * Carries gift patch responses only; see applyGift.
     */
    val giftCartResponseLd: LiveData<CartResponse>
        get() = _giftCartResponseLd

    /**
     * Payable amount of the latest cart result. It is 0f when no result has arrived yet or any
     * link in the chain is null. Results arrive by postValue, so a read on a background thread
     * right after handleCartResponse can still return the previous cart's amount.
     */
    override val cartAmount: Float get() =
        cartResponseLd.value
            ?.let { it.cartResponse?.cartData?.getBillDetails()?.getPayableAmount() }
            ?: 0f

    /**
     * Builds the payment part of load, validate and patch requests from the instrument now on the
     * pay strip, so each request uses the instrument the strip shows. With no instrument, all four
     * fields are null. A non-card instrument gives id and type, with null token and digits.
     * Example: paymentMethodId "42" with a ZCard default object gives (42, its type, the card
     * token, its first six digits).
     */
    fun getPaymentMethodsDetails(): CartRequestBody.PaymentMethodsDetails {
        val paymentInstrument: PaymentInstrument? =
            payStripData.value
                ?.let { it.defaultPaymentInformation }
                ?.let { it.paymentInstrument }

        // Card details are sent only when the instrument's default object is a ZCard; any other
        // type casts to null.
        val card: ZCard? = paymentInstrument?.let { paymentInstrument.defaultObject as? ZCard }

        val paymentInstrumentId: String? = paymentInstrument?.let { paymentInstrument.paymentMethodId }

        // Arguments are positional, in the order id, type, token, first six digits. toInt() throws
        // NumberFormatException for a non-numeric id, which fails the request that asked for these
        // details.
        return CartRequestBody.PaymentMethodsDetails(
            paymentInstrumentId?.toInt(),
            paymentInstrument?.paymentMethodType,
            card?.cardToken,
            card?.firstSixDigits
        )
    }

    /**
     * Re-read on every call, never cached, so a change to the stored id takes effect on the next
     * request. An empty value means no cart: makePostPutCall creates one, getOrderStatus returns
     * null, and onAddressChange falls back to loadCart.
     */
    override fun getCartId(): String =
        CommitPreferencesHelper.getString("cart_id", "")

    /**
     * Loading and error overlays on this screen use the full-screen size without bounds.
     */
    override val overlaySizeType: LoadingErrorOverlaySizeType? get() =
        LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS

    /**
     * Null until a cart result arrives, or when the response carries no cart data.
     */
    override val paymentOptionsDetails: CartData.PaymentOptionsDetails? get() =
        cartResponseLd.value
            ?.let { it.cartResponse }
            ?.let { it.cartData }
            ?.let { it.getPaymentOptionsDetails() }

    override val screenType: ScreenType get() =
        ScreenType.CART

    /**
     * Shimmer layout that setShimmerLoadingOverlay passes, together with screenType, when it shows
     * the loading overlay.
     */
    override val shimmerId: Int? get() =
        R.layout.qd_cart_page_shimmer_layout

    /**
     * Single entry point for network cart responses. It expects to run off the main thread, since
     * it posts with postValue and switches to Main itself for the list. isRefresh is stored as
     * isValidation and isCached as isFirstCall, so makeValidatePostCall results are marked as
     * validations and makePostPutCall(isCached = true) results as first calls. It posts no
     * CartStatus; callers do that after it returns.
     */
    suspend fun handleCartResponse(
        response: CartResponse,
        isRefresh: Boolean = false,
        isCached: Boolean = false
    ) {
        _cartResponseLd.postValue(
            CartResult(
                cartResponse = response,
                isValidation = isRefresh,
                isFirstCall = isCached
            )
        )

        // Runs for every response, so a response without a type 213 widget posts null and clears
        // any earlier sticky savings.
        updateStickyTotalSavings(response)

        // The list is replaced wholesale with the items built from this response, not diffed.
        handleAdapterItemUpdater(response)

        // Skipped when the response has no page actions list. An empty list still posts an
        // executor holding whatever transformActions returns for it.
        handlePageActions(response.pageActions)

        // Runs last, after the UI updates have been posted or dispatched.
        CartUtils2.checkExpectedWidgets(response.objects)
    }

    /**
     * repo.buildRequest turns the response into list items. The updater is set on Main because
     * setValue fails on other threads. Null items become an empty list, which clears the screen's
     * list.
     */
    private suspend fun handleAdapterItemUpdater(response: CartResponse) {
        val cartItems = repo.buildRequest(response)

        withContext(Dispatchers.Main) {
            universalListUpdateEvent.value = ReplaceItemsUpdater(cartItems.items.orEmpty())
        }
    }

    /**
     * Transforms the actions on the calling dispatcher, then hands the executor to
     * contextProviderEvent on Main. A null list does nothing.
     */
    private suspend fun handlePageActions(actions: List<CalvizoGenericActionData>?) {
        actions?.let {
            val result = transformActions(it)
            withContext(Dispatchers.Main) {
                contextProviderEvent.value = ActionListExecutor(result)
            }
        }
    }

    /**
     * Posts a non-blocking loading status, then patches the cart with a single additional-charges
     * item for the amount; makePatchCall posts SUCCESS when the call returns. onResetClick and a
     * NaN tip from onTipsClick both send 0.0. If the call throws, no SUCCESS is posted here.
     */
    suspend fun addTip(amount: Double) {
        postCartStatusLD(CartStatus.LOADING_NON_BLOCKING)
        makePatchCall(listOf(CartRequestBody.AdditionalChargesItem(amount, 1)))
    }

    /**
     * Queries the order status for the stored cart. Example: pollStartTs = 0 with order id "abc"
     * sends only transaction_id=abc, while pollStartTs = 1700 also adds poll_start_ts=1700.
     * transaction_id is put even when it is null, as a null map value. With an empty cart id, the
     * method returns null before any network call and leaves lastCartResponseLd unchanged.
     */
    suspend fun getOrderStatus(pollStartTs: Long): OrderStatusResponse? {
        val queryMap = HashMap<String, String?>()
        // A zero start time leaves the key out of the query.
        if (pollStartTs != 0L) {
            queryMap["poll_start_ts"] = pollStartTs.toString()
        }
        queryMap["transaction_id"] = paymentTransactionHash.value?.paymentHash?.orderId
        if (getCartId().isEmpty()) {
            return null
        }
        // The response is both posted to _lastOrderStatusResponse and returned, so the caller and
        // lastCartResponseLd observers each get it.
        val response = repo.service.getCartOrderStatus(getCartId(), queryMap)
        _lastOrderStatusResponse.postValue(response)
        return response
    }

    /**
     * Maps a status string to side effects. ORDER_CREATED and PAYMENT_FAILED post null to
     * InformationStripRules.ruleSetLiveData. ACTIVE and every other value, null included, change
     * nothing there. In every case it then posts SUCCESS, replacing any loading status on
     * cartStatusLd.
     */
    fun handleOrderStatus(orderStatus: String?) {
        if (orderStatus != null) {
            when (orderStatus) {
                "ACTIVE" -> Unit
                "ORDER_CREATED" -> InformationStripRules.ruleSetLiveData.postValue(null)
                "PAYMENT_FAILED" -> InformationStripRules.ruleSetLiveData.postValue(null)
            }
        }
        postCartStatusLD(CartStatus.SUCCESS)
    }

    /**
     * True only for ORDER_CREATED and PAYMENT_FAILED, exactly the statuses that clear the
     * information strip rules in handleOrderStatus. Matching is case-sensitive, so
     * "order_created", "ACTIVE" and null are not terminal.
     */
    fun isTerminalStateReached(orderStatus: String?): Boolean =
        orderStatus == "ORDER_CREATED" || orderStatus == "PAYMENT_FAILED"

    /**
     * Validates the stored cart with the current payment details and handles the result as a
     * refresh, so the CartResult carries isValidation = true.
     */
    private suspend fun makeValidatePostCall() {
        val response = repo.validateCart(getCartId(), getPaymentMethodsDetails())
        handleCartResponse(response, isRefresh = true)
    }

    /**
     * Loads the cart at once, without loadCart's debounce. The job is not kept in _loadCartJob, so
     * a later loadCart does not cancel it and both requests may run.
     */
    fun reloadCart() {
        viewModelScope.launch(apiCoroutineContext) {
            makePostPutCall()
        }
    }

    /**
     * Sends a CartReloaded action event whose properties are the same map that holds event_name.
     * The key is set just above, so the null check always passes. Any exception from the cast or
     * the tracker is logged through CalvizoAnalyticsLib.delegate when one is set, and is otherwise
     * dropped; it never reaches the caller.
     */
    fun trackCartReloaded() {
        val eventMap = hashMapOf<String, Any>("event_name" to AnalyticsEvent.CartReloaded.event)
        try {
            val eventName = eventMap["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ActionEvent(eventName as String, eventMap))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    /**
     * A response counts as empty when it has zero widgets, whatever its other fields hold.
     */
    override fun isEmptyResponse(responseData: CartResponse): Boolean =
        responseData.objects.isEmpty()

    /**
     * Debounced load: waits timeoutMs, then loads or creates the cart. loadCart(0) still cancels a
     * pending job and runs asynchronously; it only skips the wait. Cancelling a job that is
     * already past the delay stops it at its next suspension point inside makePostPutCall.
     */
    fun loadCart(timeoutMs: Long = 50, isForced: Boolean = false) {
        _loadCartJob?.cancel()
        _loadCartJob = viewModelScope.launch(apiCoroutineContext) {
            delay(timeoutMs)
            makePostPutCall()
        }
    }

    /**
     * Sends the full cart request to replaceCart: current address, cart title, stored promo code,
     * payment details and whichever optional fields the caller passed; parameters left null are
     * sent as null. After handleCartResponse it posts SUCCESS and returns the response, which
     * applyGift republishes. Exceptions from the call propagate to the caller's coroutine.
     */
    suspend fun makePatchCall(
        additionalChargesItem: List<CartRequestBody.AdditionalChargesItem>? = null,
        isCreditsApplied: Boolean? = null,
        formData: CartRequestBody.FormData? = null
    ): CartResponse {
        val cartApi = repo.service
        val paymentMethodsDetails = getPaymentMethodsDetails()
        // An empty stored promo code is sent as an empty list, and a non-empty one as a
        // one-element list.
        val promoCode = CommitPreferencesHelper.getString("promo_code", "")

        // CartRequestBody is filled by position, so inserting or reordering arguments shifts every
        // later field. A null current address sends a null address id, while a non-numeric id
        // makes toLong() throw before the request is sent.
        val cartResponse = cartApi.replaceCart(
            getCartId(),
            CartRequestBody(
                LocationProvider.currentAddress?.address?.addressId?.toLong(),
                null,
                CartRepositoryUtils.getCartTitle(),
                null,
                null,
                isCreditsApplied,
                null,
                if (promoCode.isEmpty()) emptyList() else listOf(promoCode),
                additionalChargesItem,
                paymentMethodsDetails,
                formData
            )
        )

        // Handling and SUCCESS both come before the return, so a caller that publishes the
        // returned response elsewhere does so after both.
        handleCartResponse(cartResponse)
        postCartStatusLD(CartStatus.SUCCESS)
        return cartResponse
    }

    /**
     * Creates a cart when no id is stored, and otherwise loads the stored one with the current
     * payment details. The response is handled as a non-refresh, with isCached forwarded as
     * isFirstCall, and then SUCCESS is posted.
     */
    suspend fun makePostPutCall(isCached: Boolean = false) {
        // Read once, so the create-or-load decision and the id sent always agree, even if the
        // preference changes meanwhile.
        val cartId = getCartId()
        val cartResponse = if (cartId.isEmpty()) {
            // A new cart is created with a null argument and without payment details.
            repo.createCart(null)
        } else {
            repo.loadCart(cartId, null, getPaymentMethodsDetails())
        }

        handleCartResponse(
            response = cartResponse,
            isCached = isCached
        )

        postCartStatusLD(CartStatus.SUCCESS)
    }

    /**
     * Shows the shimmer, then refreshes for the new address: with a stored cart it patches, and
     * otherwise it starts a load. The patch reads the address from
     * LocationProvider.currentAddress.
     */
    override fun onAddressChange(locationAndAddress: LocationAndAddress?) {
        viewModelScope.launch(apiCoroutineContext) {
            postCartStatusLD(CartStatus.LOADING_SHIMMER)
            if (getCartId().isNotEmpty()) {
                makePatchCall()
            } else {
                // loadCart(0) launches its own coroutine, so this one finishes without waiting for
                // the load.
                loadCart(0)
            }
        }
    }

    /**
     * Detaches both sources, so the mediator no longer holds callbacks on cartResponseLd and
     * selectedDefaultPaymentInformation.
     */
    override fun onCleared() {
        super.onCleared()
        _payStripData.removeSource(cartResponseLd)
        _payStripData.removeSource(selectedDefaultPaymentInformation)
    }

    /**
     * Clears the instrument on the pay strip (the default argument is null), then reloads the
     * cart. The reload request reads the cleared strip and so carries null payment details. This
     * must run on the main thread because the strip update uses setValue.
     */
    override fun onDefaultPaymentMethodReceiveError(errorMessage: String?) {
        updatePayStripDataWithPaymentInstrument()
        reloadCart()
    }

    /**
     * Starts order-status polling inside apiCoroutineContext; results reach this ViewModel through
     * pollingDataHandler.
     */
    fun onPaymentCompletion() {
        viewModelScope.launch(apiCoroutineContext) {
            pollingHelper.startPolling()
        }
    }

    /**
     * Clears the stored promo code before the reload, so every later patch sends an empty promo
     * list. Tracking goes out with COUPON_REMOVED, and the debounced load follows after its 50 ms
     * wait.
     */
    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        CommitPreferencesHelper.putString("promo_code", "")

        WidgetTrackingHelper.sendTrackingEventWithDefaults(data, "COUPON_REMOVED")

        loadCart()
    }

    /**
     * Removes the tip by patching 0.0. TIP_REMOVED is tracked only after the patch returns, so a
     * failed patch tracks nothing.
     */
    override fun onResetClick(tipData: CartTipSnippetData) {
        viewModelScope.launch(apiCoroutineContext) {
            addTip(0.0)
            WidgetTrackingHelper.sendTrackingEventWithDefaults(tipData, CartTipInteractionEnum.TIP_REMOVED.name)
        }
    }

    override fun onRetry() {
        super.onRetry()
        createPaymentsClient()
    }

    /**
     * A NaN amount is sent as 0.0. After the patch returns, the coroutine waits 500 ms and then
     * tracks TIP_REMOVED for NaN or TIP_ADDED for any other value. Example: 30.0 patches 30.0 and
     * tracks TIP_ADDED; NaN patches 0.0 and tracks TIP_REMOVED; 0.0 patches 0.0 but tracks
     * TIP_ADDED.
     */
    override fun onTipsClick(amount: Double, tipData: CartTipSnippetData, index: Int, isResponse: Boolean) {
        viewModelScope.launch(apiCoroutineContext) {
            addTip(if (amount.isNaN()) 0.0 else amount)

            // The wait only delays tracking: by this point the patch has finished and SUCCESS has
            // been posted.
            delay(500)

            if (amount.isNaN()) {
                WidgetTrackingHelper.sendTrackingEventWithDefaults(
                    tipData,
                    CartTipInteractionEnum.TIP_REMOVED.name
                )
            } else if (!amount.isNaN()) {
                WidgetTrackingHelper.sendTrackingEventWithDefaults(
                    tipData,
                    CartTipInteractionEnum.TIP_ADDED.name
                )
            }
        }
    }

    /**
     * After a token refresh, the cart is reloaded without delay and the payments client is
     * recreated. The load runs asynchronously, so createPaymentsClient does not wait for it.
     */
    override fun onUserAccessTokenRefresh() {
        loadCart(0)
        createPaymentsClient()
    }

    /**
     * Posts a cart result without the list, savings or page-action work that handleCartResponse
     * does. doOnSuccess uses it with isCached = true, so the result is flagged as a first call.
     */
    fun postCartResponseLD(
        response: CartResponse,
        isRefresh: Boolean = false,
        isCached: Boolean = false
    ) {
        _cartResponseLd.postValue(
            CartResult(
                cartResponse = response,
                isValidation = isRefresh,
                isFirstCall = isCached
            )
        )
    }

    /**
     * Callable from background coroutines, since it uses postValue.
     */
    fun postCartStatusLD(cartStatus: CartStatus) {
        _cartStatusLd.postValue(cartStatus)
    }

    /**
     * The cart-specific interaction handlers are the ones above. From here on, apart from the
     * empty payments-loading hooks, each interaction override passes its arguments unchanged to
     * snippetInteractionProvider and returns its result.
     */
    override fun getLatestConfig(): ArrayList<String>? =
        snippetInteractionProvider.getLatestConfig()

    override fun getPreviewImageUrl(): String? =
        snippetInteractionProvider.getPreviewImageUrl()

    /**
     * Pairs with initActivity: the activity reference lives in the provider, and this ViewModel
     * keeps none of its own.
     */
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun isLandscapeMode(): Boolean? =
        snippetInteractionProvider.isLandscapeMode()

    /**
     * Returns the provider's answer unchanged, so the provider decides whether a new radio
     * selection is accepted.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        tabSnippetItemData: BaseTabSnippetItem?,
        currentTabPosition: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, tabSnippetItemData, currentTabPosition)
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        tabSnippetItemData: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, tabSnippetItemData)
    }

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isCopyIntent: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isCopyIntent)
    }

    override fun handleClickActionEvent(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(clickAction)
    }

    override fun handleClickActionEvents(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(clickActions)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        videoShowcaseData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, videoShowcaseData)
    }

    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, millis: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, millis)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onSuffixButtonClicked(buttonData: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(buttonData)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The activity is handed only to the provider; no field here stores it.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        successListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, successListener)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onTextSnippetType9RatingChanged(ratingData: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(ratingData, rating)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(clickAction)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(clickAction)
    }

    /**
     * Does nothing here, so the start of payment loading changes neither cartStatusLd nor the
     * overlay.
     */
    override fun startPaymentsLoading() {
    }

    /**
     * Also empty: no loading state is cleared when payments finish.
     */
    override fun finishPaymentsLoading() {
    }

    override fun onMultilineButtonClicked(clickAction: ActionItemData?, itemData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(clickAction, itemData)
    }

    /**
     * Applying a typed promo code is left to the provider. This class only reads the stored
     * promo_code preference when building a patch, and clears it in onPromoRemoveClicked.
     */
    override fun onPromoTextInputApplyClick(data: PromoInputData?, promoCode: String?) {
        snippetInteractionProvider.onPromoTextInputApplyClick(data, promoCode)
    }

    override fun onMultilineTextSnippet1Clicked(rvData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(rvData)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onImageTextType41Click(type41: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type41)
    }

    override fun onImageTextType42Click(rvData: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(rvData)
    }

    override fun onFormActionButtonClicked(formType1RvData: ZFormSnippetDataType1?, inputFieldText: CharSequence?, actionSnippetDataType2VH: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(formType1RvData, inputFieldText, actionSnippetDataType2VH)
    }

    override fun onFormSnippetEditTextHasFocus(type1: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type1)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(ratingData: PostOrderReviewActionData?, itemData: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(ratingData, itemData, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(clickAction: ActionItemData?, itemData: CrystalSnippetDataType1?, selectedRating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(clickAction, itemData, selectedRating)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, showToast: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, showToast)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isParentWidget: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isParentWidget)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(clickAction)
    }

    override fun onTipRiderButtonClicked(keepLiveAnonymous: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(keepLiveAnonymous)
    }

    override fun onType7SnippetStepperIncrease(clickAction: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(clickAction)
    }

    override fun onType7SnippetStepperDecrease(clickAction: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(clickAction)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(data)
    }

    /**
     * Product card events are forwarded; this ViewModel starts no cart request for them itself.
     */
    override fun onTypeProductCardItemClicked(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(productData)
    }

    override fun onTypeProductCardVariantClicked(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardVariantClicked(productData)
    }

    override fun onTypeProductCardProductAdded(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductAdded(productData)
    }

    override fun onTypeProductCardProductRemoved(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(productData)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(clickAction: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(clickAction)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onVideoThresholdReached(videoData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(videoData)
    }

    override fun onVideoCompleted(videoId: String?, videoType: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoType)
    }

    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType29ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(actionData)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onItemClicked(clickAction: RailItemsData) {
        snippetInteractionProvider.onItemClicked(clickAction)
    }

    override fun updateButtonState(checked: Boolean) {
        snippetInteractionProvider.updateButtonState(checked)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onInfoRailType5ButtonClicked(infoRailType5Data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(infoRailType5Data)
    }

    override fun onInfoRailType5AnimationStarted(infoRailType5Data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(infoRailType5Data)
    }

    override fun onInfoRailType5AnimationFinished(infoRailType5Data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(infoRailType5Data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    /**
     * One of two onBottomButtonClicked overloads; Kotlin picks between them by the static argument
     * type, ActionItemData? here versus SectionHeaderVR.Data below.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onColorSettingClicked(color: String?) {
        snippetInteractionProvider.onColorSettingClicked(color)
    }

    /**
     * Expression body, so it returns whatever the provider returns.
     */
    override fun onCopyIncrementClicked() = snippetInteractionProvider.onCopyIncrementClicked()

    override fun onCopyDecrementClicked() = snippetInteractionProvider.onCopyDecrementClicked()

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onOrientationSettingClicked(orientation: String?) {
        snippetInteractionProvider.onOrientationSettingClicked(orientation)
    }

    override fun onSideSettingClicked(side: String?) {
        snippetInteractionProvider.onSideSettingClicked(side)
    }

    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun onTypeProductImageClicked(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductImageClicked(productData)
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }

    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(data)
    }

    override fun onTypeBaseProductCardProductAdded(data: BaseProductCardData, actions: List<CalvizoGenericActionData?>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, actions)
    }

    override fun onTypeBaseProductCardProductRemoved(data: BaseProductCardData, actions: List<CalvizoGenericActionData?>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, actions)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

    override fun onTypeProductCardNotifyMeClicked(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(productData)
    }

    override fun onTypeProductCardDisabledProductAdded(productData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(productData)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionItemData)
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun onType39ItemClicked(itemData: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(itemData)
    }

    override fun onType39RightButtonClicked(itemData: ImageTextSnippetDataType39?, successListener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(itemData, successListener)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    /**
     * The view arrives wrapped in a WeakReference and is passed on as it is, so nothing here keeps
     * it alive.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, itemData: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, itemData)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(clickAction, data)
    }

    override fun showTooltip(tooltipData: TooltipActionData, type: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, type)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun onTextClicked(view: View, item: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, item)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * Section header overload of onBottomButtonClicked; a non-null SectionHeaderVR.Data argument
     * selects it.
     */
    override fun onBottomButtonClicked(v: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(v)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    override fun onCalculationItemClick(type1: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type1)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, cardClickAction: ActionItemData?, bookmarkClickAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, cardClickAction, bookmarkClickAction)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(data)
    }

    /**
     * Tip snippet type 1 pills go to the provider, unlike onTipsClick, which patches the cart in
     * this class.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipClicked: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tipClicked)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, itemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, itemData)
    }

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(clickAction)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ResetClick(clickAction: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(clickAction)
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(clickAction, data)
    }

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?, trackingInteraction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(clickAction, data, trackingInteraction)
    }

    override fun onHorizontalListActionClicked(horizontalListActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(horizontalListActionData)
    }

    override fun onHorizontalListActionViewed(horizontalListActionData: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(horizontalListActionData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, itemData: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, itemData)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, currentSelectedTitle: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, currentSelectedTitle)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, currentSelectedTitle: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, currentSelectedTitle)
    }

    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(clickAction)
    }

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        currentSelectedTitle: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, currentSelectedTitle)
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(clickAction)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, title: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, title)
    }

    override fun onType36ItemClicked(actionItemData: ActionItemData?, itemData: ImageTextSnippetDataType36?, updatedState: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, itemData, updatedState)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZV3ImageTextSnippetType19Clicked(v3ImageTextSnippetDataType19: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(v3ImageTextSnippetDataType19)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeIconClicked(data)
    }

    override fun onHeaderType4RightButtonClicked(clickAction: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(clickAction)
    }

    override fun onHeaderType4Clicked(clickAction: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(clickAction)
    }

    override fun onHeaderType3Clicked(clickAction: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(clickAction)
    }

    override fun onHeaderType2RightButtonClicked(clickAction: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(clickAction)
    }

    override fun onHeaderType2Clicked(clickAction: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(data)
    }

    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(data)
    }

    /**
     * Overload of onRightButtonClicked for header snippets, chosen over the
     * CrystalSnippetDataType1 variant by argument type.
     */
    override fun onRightButtonClicked(type: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(type)
    }

    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onTypeGridCategoryCardClicked(type: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(type)
    }

    override fun onPositionSelected(
        position: Int,
        previousSelectedPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(position, previousSelectedPosition, data)
    }

    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, switcherId)
    }

    override fun onTypeCategoryGridClicked(itemData: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(itemData)
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(data)
    }

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(data)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(data)
    }

    override fun onSnippetClicked(itemData: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(itemData)
    }

    override fun onTimelineContainerButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(clickAction)
    }

    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(clickAction)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onTipPillClick(pillText: String?, position: Int) {
        snippetInteractionProvider.onTipPillClick(pillText, position)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isTipsOpen: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isTipsOpen)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, source: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, source)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(snippetData: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(itemData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(itemData)
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionItemData)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType43Click(snippetData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(snippetData)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    /**
     * Shows the cart shimmer overlay (screen type CART with the shimmerId layout) when true, and
     * clears the overlay when false. Nothing here posts a CartStatus, so the overlay and
     * cartStatusLd are set independently.
     */
    fun setShimmerLoadingOverlay(isShimmerLoading: Boolean) {
        val loadingOverlayDataType: LoadingErrorOverlayDataType =
            if (isShimmerLoading) {
                LoadingErrorOverlayDataType.loading(screenType, shimmerId)
            } else {
                LoadingErrorOverlayDataType.none(screenType)
            }

        setLoadingOverlayData(loadingOverlayDataType)
    }

    override fun onTimerFinish(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionData)
    }

    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isAutoScrollTimerStart: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentItemId, isAutoScrollTimerStart)
    }

    override fun toggleCarouselAutoScroll(
        carouselGalleryRefreshActionData: ActionItemData?
    ) {
        snippetInteractionProvider.toggleCarouselAutoScroll(carouselGalleryRefreshActionData)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun changeZInputType4BottomButtonState(enable: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enable)
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        videoTimePlayed: Long,
        resolution: String
    ) {
        snippetInteractionProvider.trackVideoLag(data, videoTimePlayed, resolution)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        shouldMute: Boolean,
        videoTimePlayed: Long
    ) {
        snippetInteractionProvider.trackSoundToggle(data, shouldMute, videoTimePlayed)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        millis: Long,
        duration: Long,
        auto: Boolean,
        muted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, millis, duration, auto, muted)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        millis: Long,
        duration: Long,
        auto: Boolean,
        muted: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, millis, duration, auto, muted)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun onTabSelected(
        position: Int,
        previousSelectedPosition: Int,
        data: TabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(position, previousSelectedPosition, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Print edit and delete go to the provider; within this class, only startPrint calls the print
     * service.
     */
    override fun onEditPrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onEditPrintClicked(data)
    }

    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        interactionCallback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, interactionCallback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Updated only by startPrint.
     */
    val printResponseLd: LiveData<PrintResponse>
        get() = _printResponseLd

    /**
     * Sends a print update for the stored cart. The print id comes from the print_id preference
     * with null as the default, and that value goes into updatePrint as it is. No CartStatus is
     * posted around this request, and a failure propagates within apiCoroutineContext.
     */
    fun startPrint() {
        viewModelScope.launch(apiCoroutineContext) {
            val printRequest = PrintRequest(getCartId())
            val cartRepository = repo
            // Read from QuickDeliveryLib's preferences store, not from CommitPreferencesHelper,
            // which holds cart_id and promo_code.
            val printId = QuickDeliveryLib.preferencesDBManager.getInt("print_id", null)
            val printResponse = cartRepository.service.updatePrint(printId, printRequest)

            _printResponseLd.postValue(printResponse)
        }
    }

    /**
     * Posts the shimmer status, then validates the stored cart with the current payment details.
     */
    fun validateCart() {
        viewModelScope.launch(apiCoroutineContext) {
            postCartStatusLD(CartStatus.LOADING_SHIMMER)
            makeValidatePostCall()
        }
    }

    /**
     * Posts a non-blocking loading status, then patches with the credits flag. A null flag is sent
     * as null, and makePatchCall posts SUCCESS on return.
     */
    fun applyCredits(isCreditApplied: Boolean?) {
        viewModelScope.launch(apiCoroutineContext) {
            postCartStatusLD(CartStatus.LOADING_NON_BLOCKING)
            makePatchCall(isCreditsApplied = isCreditApplied)
        }
    }

    /**
     * Results of the screens CartFragment launches: 1010 from the promotions screen once the
     * stored promo code changed, 1020 from the gifting screen with the gifting data. Any other
     * result code changes nothing.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Reloads immediately rather than through the debounced loadCart.
            1010 -> reloadCart()
            // The extra is cast with as?, so a missing Intent or an extra of another type passes
            // null to buildGiftFormData instead of throwing, and the patch is still sent.
            1020 -> applyGift(
                GiftAddressUtils.buildGiftFormData(
                    false,
                    data?.getSerializableExtra(GiftingFragment.GIFT_DATA) as? GiftingData
                )
            )
        }
    }

    /**
     * Patches the cart with the gift form data under a shimmer status. makePatchCall runs first,
     * so the cart result and SUCCESS are posted before the response reaches giftCartResponseLd. A
     * failed patch posts nothing to giftCartResponseLd.
     */
    fun applyGift(formData: CartRequestBody.FormData) {
        viewModelScope.launch(apiCoroutineContext) {
            postCartStatusLD(CartStatus.LOADING_SHIMMER)
            _giftCartResponseLd.postValue(makePatchCall(formData = formData))
        }
    }

    /**
     * Response path of the base class: super runs first, then the sticky savings and cart result
     * are refreshed, with the result flagged isFirstCall = true. Unlike handleCartResponse, this
     * method does not itself replace the list items or run page actions.
     */
    override suspend fun doOnSuccess(responseData: CartResponse, apiRequestType: ApiRequestType) {
        super.doOnSuccess(responseData, apiRequestType)
        updateStickyTotalSavings(responseData)
        postCartResponseLD(responseData, isRefresh = false, isCached = true)

        CartUtils2.checkExpectedWidgets(responseData.objects)
    }

    /**
     * The anchor view is passed straight through; nothing here holds on to it.
     */
    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    /**
     * Carries the OrderStatusResponse values posted by getOrderStatus.
     */
    val lastCartResponseLd: LiveData<OrderStatusResponse>
        get() = _lastOrderStatusResponse

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    /**
     * Rebuilds totalSavings from scratch on each call, so a response without a type 213 widget
     * posts null. Example: widgets [213 A, other, 213 B] end with whatever getOrNull gives for
     * index 0 of B's built list, even null, so A's value never survives. A new
     * TotalSavingsTransformer is created for each matching widget.
     */
    fun updateStickyTotalSavings(response: CartResponse) {
        var totalSavings: TotalSavingsData? = null
        // Widgets of type 213 carry the sticky total savings; the last one wins
        for (widget in response.objects) {
            if (widget.type != 213) {
                continue
            }
            totalSavings = getOrNull(0, TotalSavingsTransformer().buildRvData(widget))
        }

        // Posted with postValue, so it works from the background coroutine of either caller.
        _stickyTotalSavings.postValue(totalSavings)
    }

    /**
     * Taps on the promo strip go to the provider; only removal, in onPromoRemoveClicked, is
     * handled here.
     */
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    /**
     * Rebuilds the pay strip through CartUtils2.buildCheckoutModel from its previous value, the
     * given instrument (null clears it) and the current cart response. It uses setValue, so it
     * must run on the main thread, as the mediator callbacks do. getPaymentMethodsDetails reads
     * the result for the next request.
     */
    fun updatePayStripDataWithPaymentInstrument(paymentInstrumentData: PaymentInstrumentData? = null) {
        _payStripData.value = CartUtils2.buildCheckoutModel(
            _payStripData.value,
            paymentInstrumentData,
            cartResponseLd.value?.cartResponse,
            false
        )
    }
}
