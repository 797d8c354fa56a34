/*
 * Hosts the cart screen. It binds the layout through CartBindingInflater, sets up the recycler
 * view, and in onFragmentVisible registers observers on the cart view model, the cart database and
 * background state; those observers drive the list, the bottom strips and order completion.
 * updatePayStrip fills the bottom pay strip. Its clicks go through checkoutButtonListener, which
 * logs a click event and then branches on the view model's checkout state to open address
 * selection, login, the payment sheet, gifting or cart validation. Payment and activity results
 * come back through the PaymentFragment overrides and activityResultLauncher to the view model.
 * onOrderCompleted reports the order, opens the returned deeplink and clears every stored trace of
 * the cart.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.utils.ThrottleFirstLambda
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ClickTrackEvent
import com.daldelia.blinkitanalytics.events.core.TrackEvent
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.identification.model.CartModel2
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.BackgroundServiceManager
import com.daldelia.quickdelivery.base.rv.updater.CartCountUpdater
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.QdFragmentCartCalvizoBinding
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.views.PaymentFragment
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.daldelia.quickdelivery.ui.screens.cart.helpers.TotalSavingsHighlighter
import com.daldelia.quickdelivery.ui.screens.cart.helpers.CartItemSpacingProvider
import com.daldelia.quickdelivery.ui.screens.cart.models.CartImageTextData
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResult
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import com.daldelia.quickdelivery.ui.screens.cart.models.CheckoutState
import com.daldelia.quickdelivery.ui.screens.cart.models.GiftAddressActionData
import com.daldelia.quickdelivery.ui.screens.cart.models.PayStripInformation
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.daldelia.quickdelivery.ui.screens.gifting.models.ContactData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.gifting.models.MessagaData
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.promotions.views.PromotionsActivity
import com.daldelia.quickdelivery.base.action.ActionManager
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import payments.zomato.commons.model.PaymentInstrumentData

/**
 * Binding-dependent members read binding or view, so they must only run while the fragment's view
 * exists.
 */
open class CartFragment : PaymentFragment<QdFragmentCartCalvizoBinding, CartResponse>(), CartViewContract {
    /**
     * Written only by setShimmerLoadingState, together with the view model's shimmer overlay flag.
     */
    var isShimmerLoading = false
    /**
     * Read once from the "model" argument; a missing bundle, a missing key or a value of another
     * type all give null.
     */
    val cartModel: CartModel? by lazy {
        arguments?.getSerializable("model")?.let {
            if (it is CartModel) it else null
        }
    }

    val rvUpdater = CartCountUpdater()

    @get:JvmName("getCartScreenViewModel")
    val viewModel: CartViewModel by lazy {
        CartSnippetInteraction(WeakReference(this@CartFragment)).let {
            val factory = ViewModelFactory(CartViewModel::class.java, CartViewModelFactory(it))
            ViewModelProvider(this, factory).get(CartViewModel::class.java)
        }
    }
    /**
     * viewModel3 and cartViewModel both return this same lazy instance, so every path in the class
     * talks to one view model.
     */
    val viewModel3: CartViewModel
        get() = viewModel

    override val cartViewModel: CartViewModel
        get() = viewModel

    companion object {

        @JvmStatic
        fun setCartId(cartId: String?) {
            if (cartId.isNullOrEmpty()) {
                val cartAttributes = IdentificationManager.frontendAttributes.cart
                cartAttributes.cartModel = CartModel2(cartId = "")
                cartAttributes.flush()
                CommitPreferencesHelper.putString("cart_id", "")
            } else {
                val cartAttributes = IdentificationManager.frontendAttributes.cart
                cartAttributes.cartModel = CartModel2(cartId = cartId)
                cartAttributes.flush()
                CommitPreferencesHelper.putString("cart_id", cartId)
            }
        }

        @JvmStatic
        fun setShimmerLoadingState(
            fragment: CartFragment,
            shouldShowShimmer: Boolean
        ) {
            val isBottomViewVisible = fragment.areBottomViewsVisible()
            fragment.setBottomViewsVisibility(if (shouldShowShimmer) View.GONE else if (isBottomViewVisible) View.VISIBLE else View.GONE)
            fragment.viewModel3.setShimmerLoadingOverlay(shouldShowShimmer)
            fragment.isShimmerLoading = shouldShowShimmer
        }
    }

    /**
     * Created on the first init call in onFragmentVisible; it needs the view to exist (the
     * non-null assertion throws otherwise) and an attached activity. Spacing is supplied through
     * the getSpacingConfigProvider method reference.
     */
    val rvInitializer by lazy {
        BaseRecyclerViewInitializerImpl(
            view?.findViewById<RecyclerView>(R.id.cart_rv2)!!,
            this,
            viewModel3,
            SnippetRendererFactory.buildDefaultRenderers(viewModel3),
            requireActivity(),
            this::getSpacingConfigProvider,
            binding.loadingErrorOverlay,
            binding.stickyOverlay,
            TotalSavingsHighlighter()
        )
    }

    /**
     * True while CheckoutStateObserver is applying a pay strip state.
     */
    private var checkoutUpdateInProgress = false

    fun setCheckoutStateUpdating(isUpdating: Boolean) {
        checkoutUpdateInProgress = isUpdating
    }

    /**
     * A validated cart fetches the default instrument again. START_TXN then opens the place-order
     * sheet (see PaymentFragment.onFragmentVisible).
     */
    fun handleCartValidation() {
        payWithInstrument(this, postAction = PostFetchDefaultAction.START_TXN)
    }

    /**
     * All three containers always change together, which is what lets areBottomViewsVisible treat
     * them as one group.
     */
    fun setBottomViewsVisibility(visibility: Int) {
        binding.cartAddressStripContainer.visibility = visibility
        binding.checkoutPaymentContainer.visibility = visibility
        binding.informationStripContainer.visibility = visibility
    }

    override val cartImageTextData: List<CartImageTextData>
        get() {
        val cartImageTextDataList = mutableListOf<CartImageTextData>()

        val cartResult = viewModel3.cartResponseLd.value?.cartResponse ?: return emptyList()

        // A null at any step gives an empty string, and the pay row is then skipped.
        val totalAmount = cartResult.cartData?.getBillDetails()?.getPayableAmount()?.toString().orEmpty()
        if (totalAmount.isNotEmpty()) {
            cartImageTextDataList.add(
                CartImageTextData(
                    ResourceHelper.getString(R.string.qd_payment_icon),
                    String.format(
                        ResourceHelper.getString(R.string.qd_pay_amount),
                        totalAmount
                    )
                )
            )
        }

        // The address row is skipped only when both name and line1 are null or empty; a missing
        // address makes both null, so it is skipped too.
        var isAddressStringEmpty =
            cartResult.cartData?.getAddress()?.name.isNullOrEmpty() &&
                    cartResult.cartData?.getAddress()?.line1.isNullOrEmpty()

        if (isAddressStringEmpty.not()) {
            // Labels match exactly; any other label, including null, gets the generic icon.
            val icon = when (cartResult.cartData?.getAddress()?.label) {
                "home" -> ResourceHelper.getString(R.string.qd_home_label_icon)
                "office" -> ResourceHelper.getString(R.string.qd_office_label_icon)
                else -> ResourceHelper.getString(R.string.qd_other_label_icon)
            }

            // The subtitle is line1 and line2 joined by a space, for example line1 "A" and line2
            // "B" give "A B"; a null line1 gives a null subtitle.
            val line1 = cartResult.cartData?.getAddress()?.line1
            cartImageTextDataList.add(
                CartImageTextData(
                    icon,
                    String.format(
                        ResourceHelper.getString(R.string.qd_deliver_to_address),
                        cartResult.cartData?.getAddress()?.name
                    ),
                    line1?.let { it + " " + cartResult.cartData?.getAddress()?.line2 }
                )
            )
        }

        return cartImageTextDataList
    }

    /**
     * Fills the bottom strip from the latest pay-strip information. triggerPayAPI ends up as the
     * button's own enabled flag.
     */
    fun updatePayStrip(deliverableInfo: PayStripInformation, triggerPayAPI: Boolean) {
        val checkoutData = deliverableInfo.checkoutButtonInformation
        val checkoutStripData = deliverableInfo.defaultPaymentInformation
        // The payment section is built only when a default instrument exists; an empty image URL
        // falls back to the default icon string.
        val valuePropStripData = checkoutStripData?.paymentInstrument?.let { selectedPaymentInstrument ->
            val methodData = PaymentRequestUtils.buildPaymentMethodData(selectedPaymentInstrument)
            val paymentIconUrl = methodData.imageUrl.ifEmpty {
                ResourceHelper.getString(R.string.qd_default_payment_icon)
            }
            GenericCartButton.PaymentData(
                paymentIconUrl,
                ResourceHelper.getString(R.string.qd_pay_using_text),
                methodData.subtitle1,
                methodData.subtitle2
            )
        }
        // This must run before the strips are made visible, because it only logs while they are
        // still hidden, so the event marks the change from hidden to shown.
        trackCartFooterStripShown()
        setBottomViewsVisibility(View.VISIBLE)
        setPaymentStripShimmerVisible(false)
        val checkoutButton = binding.checkoutPaymentStrip
        checkoutData?.let {
            // This is the fragment's setCheckoutEnabled, which sets the loading state and not the
            // enabled state; false can still turn loading on, as traced in that method.
            setCheckoutEnabled(false)
            checkoutButton.setCheckoutSection(it)
        }
        if (valuePropStripData != null) {
            checkoutButton.setPaymentVisible(false)
            checkoutButton.setPaymentSection(valuePropStripData)
        } else {
            checkoutButton.setPaymentVisible(true)
        }
        // Unlike the call above, this is the button's own setCheckoutEnabled.
        checkoutButton.setCheckoutEnabled(triggerPayAPI)
    }

    private val checkoutButtonListener = object : GenericCartButton.CartButtonListener {
        // click_source is the checkout state's name, or an empty string when no strip data exists.
        // Address and payment method are added only for PROCEED_TO_CHECKOUT. Tracking failures are
        // caught and logged so the navigation below still runs.
        override fun onCheckoutClicked() {
            val checkoutButtonData =
                viewModel3.payStripData.value?.checkoutState?.name.orEmpty()
            val analyticsMap = HashMap<String, Any?>()
            analyticsMap["event_name"] = AnalyticsEvent.CartFooterStripClicked.event
            analyticsMap["click_source"] = checkoutButtonData
            if (checkoutButtonData == "PROCEED_TO_CHECKOUT") {
                analyticsMap["selected_address"] = binding.cartAddressStrip.title.text
                val selectedPaymentInstrumentType =
                    viewModel3.payStripData.value?.defaultPaymentInformation?.paymentInstrument?.paymentMethodType
                analyticsMap["selected_payment_method"] = selectedPaymentInstrumentType
            }

            try {
                analyticsMap["event_name"]?.let { eventName ->
                    AnalyticsManager.track(ClickTrackEvent(eventName as String, analyticsMap))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
            // A null state, or any state not listed, does nothing after the click is logged.
            when (viewModel3.payStripData.value?.checkoutState) {
                CheckoutState.SELECT_ADDRESS -> {
                    activity?.let { QuickDeliveryLib.quickDeliverySDKCallback.openCartAddressSelection(it) }
                }

                CheckoutState.LOGIN -> QuickDeliveryLib.quickDeliverySDKCallback.openLogin()

                CheckoutState.NO_PAYMENT_OPTION -> {
                    launchPaymentInstrumentSheet()
                }

                CheckoutState.PROCEED_TO_CHECKOUT -> {
                    // The instrument comes from selectedDefaultPaymentInformation, while the
                    // analytics above read payStripData; the call goes through the throttled
                    // proceedToPayCallback.
                    proceedToPayCallback(viewModel3.selectedDefaultPaymentInformation.value?.defaultPaymentInformation)
                }

                CheckoutState.COMPLETE_GIFTING_DETAILS -> {
                    // Gift details may be null; each field then reaches GiftingData as null rather
                    // than stopping the launch.
                    val cartResult =
                        viewModel3.cartResponseLd.value?.cartResponse?.cartData?.getGiftDetails()
                    applyGifting(
                        cartResult?.pageUrl, GiftingData(
                            ContactData(
                                cartResult?.recipientMobileNumber
                            ),
                            MessagaData(cartResult?.message, cartResult?.senderName)
                        )
                    )
                }

                else -> {}
            }
        }

        override fun onPaymentClicked() {
            launchPaymentInstrumentSheet()
        }

        // Taps on a disabled checkout are ignored and not logged.
        override fun onDisabledCheckoutClicked() {}
    }

    override fun loadCart() {
        viewModel3.loadCart()
    }

    override fun getPageName(): String = ScreenEventName.Cart.event

    override fun getScreenType() = ScreenType.Cart

    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.MANUAL

    override fun setLoading(isLoading: Boolean) {
        viewModel3.applyCredits(isLoading)
    }

    /**
     * True only when all three containers are VISIBLE; one INVISIBLE or GONE container makes it
     * false.
     */
    fun areBottomViewsVisible(): Boolean {
        return binding.cartAddressStripContainer.visibility == View.VISIBLE &&
                binding.checkoutPaymentContainer.visibility == View.VISIBLE &&
                binding.informationStripContainer.visibility == View.VISIBLE
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment starts, as the activity result API requires. Results from the gifting and
     * promotions screens both arrive here and go to the view model with their code and data.
     */
    internal val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel3.onActivityResult(it.resultCode, it.data)
        }

    override fun onFragmentVisible() {
        // Products from the "model" argument are added first. The ids are split on commas and
        // parsed, so "3,7" adds 3 and 7; any blank or non-numeric piece throws
        // NumberFormatException.
        super.onFragmentVisible()
        cartModel?.let {
            it.productIds?.let { productIds ->
                QuickDeliveryLib.cartDBManager.addItemsToCartUsingProductIdsFromDeeplink(
                    ArrayList(productIds.split(",").map { f -> Integer.parseInt(f) }))
            }
        }
        // The recycler view is initialized before the observers are added, so the list is set up
        // before any observed data arrives.
        rvInitializer.init()
        binding.cartRv2.itemAnimator = CartItemAnimator()
        // Every observer is tied to viewLifecycleOwner and is removed when the view is destroyed;
        // cartItems gets two separate observers.
        viewModel3.payStripData.observe(viewLifecycleOwner, CheckoutStateObserver(this))
        QuickDeliveryLib.cartDBManager.cartItems.observe(viewLifecycleOwner, CartItemsEmptyObserver(this, requireActivity()))
        viewModel3.cartStatusLd.observe(viewLifecycleOwner, CartStatusObserver(this))
        viewModel3.cartResponseLd.observe(viewLifecycleOwner, CartResultObserver(this))
        viewModel3.lastCartResponseLd.observe(viewLifecycleOwner, OrderStatusObserver(this))
        viewModel3.printResponseLd.observe(viewLifecycleOwner, PrintResponseObserver(this))
        // The print-order event is tracked on each call here, independent of any print response.
        val printOrderMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.PrintOrderTriggered.event
        )
        try {
            printOrderMap["event_name"]?.let {
                AnalyticsManager.track(TrackEvent(it as String, printOrderMap))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        viewModel3.giftCartResponseLd.observe(viewLifecycleOwner, CartPaymentObserver(this))
        BackgroundServiceManager.backgroundStateView.observe(viewLifecycleOwner, CartReloadObserver(this))
        binding.checkoutPaymentStrip.apply {
            this.setCheckoutBackgroundColor(
                ThemeUtils.resolveThemeColor(
                    R.attr.themeColor500,
                    context
                )
            )
            this.setCartClickListener(checkoutButtonListener)
        }
        binding.stickyOverlay.getOverlay(StickyType.HEADER)
            .bindCart(CartStickyOverlayListener(this))

        // Tied to the view lifecycle, so the back-press callback goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, CartBackPressCallback(this))
        val informationStripSnippet = binding.informationStripLayout.informationStrip
        // Only bottom padding is set; the other three sides are reset to 0.
        informationStripSnippet.binding.root.setPadding(
            0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
        )
        activity?.let { mActivity ->
            QuickDeliveryLib.quickDeliverySDKCallback
                .refreshLocation(mActivity, this, LocationUpdateType.ONE_SHOT)
        }
        // This second cartItems observer is registered last, after the location refresh request.
        QuickDeliveryLib.cartDBManager.cartItems.observe(viewLifecycleOwner, CartListObserver(this))
    }

    /**
     * Despite the name, this sets the checkout button's loading flag. Loading is true when
     * shouldEnable is true, or when a user is logged in and payment client initialization has not
     * been attempted. It is false otherwise, including when the login check returns null.
     */
    fun setCheckoutEnabled(shouldEnable: Boolean) {
        binding.checkoutPaymentStrip.setCheckoutLoading(
            when {
                shouldEnable -> true

                ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() == true &&
                        viewModel3.isClintInitializationAttempted.not() -> true

                else -> false
            }
        )
    }

    fun setPaymentStripShimmerVisible(isVisible: Boolean) {
        // The shimmer and the strip are always opposite, so exactly one of them is shown.
        binding.checkoutPaymentStripShimmer.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.checkoutPaymentStrip.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun applyGifting(pageUrl: String?, giftingData: GiftingData?) {
        // Launched through activityResultLauncher so the gifting result reaches the view model;
        // the extras use the keys "gifting_data_key" and "pageUrl".
        activityResultLauncher.launch(
            Intent(
                activity,
                GiftingActivity::class.java
            ).putExtra(
                "gifting_data_key",
                giftingData
            ).putExtra("pageUrl", pageUrl)
        )
    }

    fun onAddressWidgetClick(actionItemData: ActionItemData?) {
        // Gift address data opens gifting with its own address, and missing coordinates become
        // 0.0. Any other action data opens address selection when an activity is attached. The let
        // block returns applyGifting's non-null Unit, so the run branch runs only when the data is
        // not GiftAddressActionData. click_source records "gifting" or "address".
        var action = "address"
        (actionItemData?.actionData as? GiftAddressActionData)?.let {
            action = "gifting"
            applyGifting(
                it.deeplink, GiftingData(
                    ContactData(
                        it.recipientMobileNumber
                    ),
                    MessagaData(it.message, it.senderName), LocationAndAddress(
                        LocationDetails(
                            it.address?.location?.latitude ?: 0.0,
                            it.address?.location?.longitude ?: 0.0
                        ), it.address
                    )
                )
            )
        } ?: run {
            activity?.let {
                QuickDeliveryLib.quickDeliverySDKCallback.openCartAddressSelection(it)
            }
        }

        val addressMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.AddressWidget.event,
            "click_source" to action
        )
        try {
            addressMap["event_name"]?.let { eventName ->
                AnalyticsManager.track(ClickTrackEvent(eventName as String, addressMap))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    fun onOrderCompleted(
        deeplink: String
    ) {
        // The cart id is read for the event before it is cleared further down; swapping these
        // steps would always report an empty id.
        QuickDeliveryLib.orderCallbacks.onOrderPlaced()
        val orderCompletedMap = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.OrderCompleted.event,
            "cart_id" to CommitPreferencesHelper.getString("cart_id", ""),
            "price" to viewModel3.cartAmount
        )
        try {
            orderCompletedMap["event_name"]?.let {
                AnalyticsManager.track(TrackEvent(it as String, orderCompletedMap))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(
                e
            )
        }

        // A deeplink containing "track-order" has "&is_from_checkout=true" appended; any other
        // deeplink is opened unchanged.
        ActionManager.performAction(
            requireContext(),
            ActionItemData(actionData = CalvizoDeeplinkActionData(
                if (deeplink.contains("track-order")) deeplink.plus("&is_from_checkout=true") else deeplink
            ))
        )

        // Stored cart id, promo code and creation time are all reset before the database cart and
        // print preferences are cleared.
        CommitPreferencesHelper.apply {
            putString("cart_id", "")
            putString("promo_code", "")
            // Resets the stored cart creation time
            synchronized(this) {
                prefs?.edit()?.putLong("cart_created_time", -1L)?.apply()
            }
        }
        QuickDeliveryLib.cartDBManager.clearCart()
        PrintCartManager.clearPrintPreferences()
    }

    fun trackCartFooterStripShown() {
        // Logs only when at least one of the three containers is not VISIBLE, so it does not fire
        // again while the strip is already shown.
        if (areBottomViewsVisible().not()) {
            val cartStripShownMap = hashMapOf<String, Any?>(
                "event_name" to AnalyticsEvent.CartFooterStripShown.event
            )
            WidgetTracker.trackEvent(cartStripShownMap)
        }
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, QdFragmentCartCalvizoBinding> {
        return CartBindingInflater
    }

    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return CartItemSpacingProvider(adapter)
    }

    override fun clearCart() {
        // The result of this launch also returns through activityResultLauncher to the view model.
        activityResultLauncher.launch(Intent(activity, PromotionsActivity::class.java))
    }

    override fun onPaymentComplete() {
        viewModel3.onPaymentCompletion()
    }

    override fun onPaymentFlowStarted() {
    }

    fun getFragmentActivity(): FragmentActivity? {
        return activity
    }

    /**
     * A non-null instrument validates the cart; null means nothing is selected yet, so the
     * instrument sheet opens instead. Calls pass through ThrottleFirstLambda with its own
     * timestamp holder.
     */
    private val proceedToPayCallback = ThrottleFirstLambda<PaymentInstrumentData>(Ref.LongRef(), 300) { paymentInstrument ->
        if (paymentInstrument != null) {
            viewModel3.validateCart()
        } else {
            launchPaymentInstrumentSheet()
        }
    }

    override fun finishPaymentFlow() {
        // Ends the payment flow by posting SUCCESS as the cart status.
        viewModel3.postCartStatusLD(CartStatus.SUCCESS)
    }

    override fun onPaymentClientReady(paymentClient: CalvizoPaymentClient) {
        // Payment methods are fetched only for results flagged isFirstCall, using that response's
        // additional parameters. A result already held is delivered as soon as the observer is
        // added, and each call here adds one more observer.
        viewModel3.cartResponseLd.observe(viewLifecycleOwner, Observer<CartResult?> { t ->
            if (t?.isFirstCall == true) {
                fetchPaymentMethods(
                    additionalParams = t.cartResponse.cartData?.getPaymentOptionsDetails()?.getAdditionalParams()
                )
            }
        })
    }

    override fun showMessage(error: String?) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }
}
