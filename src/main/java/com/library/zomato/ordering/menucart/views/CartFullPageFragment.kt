/*
 * Runs the full-page cart as a fragment. createView builds every view in code and hands each one
 * to a setter that fills a lateinit field, and the cart helpers later read that field back through
 * the matching BaseCartFragment getter. onAttach needs a MenuCartNavigator host and creates the
 * payments kit and the view models. onCreateView builds the views, onViewCreated finds the
 * floating container, and onActivityCreated binds the restaurant header and wires the observers,
 * the sticky decoration, the scroll listener and cart-state rendering, then tells the view model
 * the page has loaded. The view model drives the screen through LiveData: cart states replace the
 * adapter items, and events open order success, bottom sheets, deeplinks, payment launches and
 * started activities. Teardown drops posted callbacks and the shared task queue, and it reports
 * destruction and detachment to the navigator.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.payments.PaymentsKitFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.location.observers.LocationSnappingDelegate
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHandler
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.HandlerTaskQueue
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.ActionItemListener
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.repository.CrystalService as UploadService
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.crystal.viewmodel.AudioRecordingViewModel
import com.zomato.library.paymentskit.PaymentsKitManager
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimationHelper
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction
import com.zomato.ui.lib.snippets.ZIconWithTextView
import android.net.Uri
import java.lang.ref.WeakReference

/**
 * Beyond the cart contract, the fragment takes action-item clicks from generic snippet dialogs,
 * state callbacks from generic bottom sheets and index selections. Each of these comes back into
 * the same view model.
 */
class CartFullPageFragment :
    BaseFragment(),
    BaseCartFragment,
    ActionItemListener,
    BottomSheetInteractionListener,
    IndexInteraction {
    /**
     * Holds the DuplicateViewAnimationHelper object itself. The animatorData observer calls it at
     * most once for each time the view model sets shouldAnimateDuplicateView.
     */
    private val duplicateViewAnimator = DuplicateViewAnimationHelper
    /**
     * Each lateinit view or holder field is filled by createView through a setter. Reading one
     * before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var cartButton: NewCartButton
    private lateinit var schedulingHeader: View
    private lateinit var locationHeaderView: View
    private lateinit var locationView: View
    private lateinit var bottomStickySnippetView: View
    private lateinit var bottomStickySnippetContainer: View
    private lateinit var stickyHeaderView1: View
    private lateinit var stickyHeaderView2: View
    private lateinit var stickyCartBillItemView: View
    private lateinit var stickyCartBillItemSeparator: View
    private lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7
    private lateinit var cartRoot: LinearLayout
    private lateinit var cartResHeaderLayout: LinearLayout
    private lateinit var cartResHeaderTitle: ZTextView
    private lateinit var cartResHeaderLeftButton: ZIconFontTextView
    private lateinit var cartResHeaderRightButtonContainer: LinearLayout
    private lateinit var cartResHeaderSeparator: ZSeparator
    /**
     * This field is public and is assigned in onViewCreated by looking up the FrameLayout that
     * createView tags with cart_floating_view_container.
     */
    lateinit var cartFloatingViewContainer: FrameLayout
    private lateinit var stickyHeadContainer: StickyHeadContainer
    private lateinit var cartConstraintLayout: ConstraintLayout
    private lateinit var closeButtonContainer: FrameLayout
    /**
     * Set in onAttach to the host context. Attaching throws when the host is not a
     * MenuCartNavigator, so this field is set whenever attaching succeeds.
     */
    private lateinit var communicator: MenuCartNavigator
    private lateinit var cartLocation: CartLocationViewHolder
    private lateinit var bottomStickySnippetVH: CartLocationViewHolder
    private lateinit var stickyHeaderVH1: CartLocationViewHolder
    private lateinit var stickyHeaderVH2: CartLocationViewHolder
    private lateinit var stickyCartBillItemVH: CartBillItemViewHolder
    private lateinit var cartHeaderLocation: CartHeaderViewHolder
    private lateinit var cartScheduling: CartHeaderViewHolder
    private lateinit var overlayView: NitroOverlay<NitroOverlayData>
    private lateinit var paymentFailureView: PaymentErrorViewHolder
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * The last snippet dialog shown by handleGoldAction. onActionItemSelected dismisses it, and
     * releaseCartResources drops the reference without dismissing it.
     */
    var dialogFragment: GenericSnippetDialogFragment? = null
    /**
     * Written by setCartCount and read back by getCartItemPosition. It is never derived from the
     * adapter.
     */
    private var cartPosition: Int = 0
    private lateinit var lottieSuccessConfettiView: ZLottieAnimationView
    /**
     * Written by setStickyConfig and handed to the sticky container once, in setupScrollHandling.
     * It is nulled when the view is destroyed.
     */
    private var stickyHeaderCallbacks: StickyHeadContainer.DataCallback? = null
    private var goldSnackBarView: GoldSnackBarViewHolder? = null

    /**
     * Stays null unless the activity implements CloseCartFragmentActions. getCartState returns
     * this value.
     */
    private var closeCartActions: CloseCartFragmentActions? = null

    /**
     * Declared as SeekBarViewModel but holds the AudioPlayerViewModel created in onAttach.
     * getPaymentViewModel returns it.
     */
    private lateinit var audioPlayerViewModel: SeekBarViewModel

    /**
     * Declared as TitleViewModel but holds the AudioRecordingViewModel built by its factory in
     * onAttach. getPageViewModel returns it.
     */
    private lateinit var audioRecordingViewModel: TitleViewModel

    /**
     * Created in onAttach, and replaced by a fresh kit each time clearAdapterItems runs.
     */
    private var paymentKit: PaymentsKitManager? = null

    /**
     * Stays null when onAttach finds no MenuCartRepo. Every use goes through a safe call, so
     * observers and handlers then do nothing.
     */
    var cartFragmentViewModel: CartFragmentViewModel? = null
    private lateinit var adapter: UniversalAdapter
    /**
     * Written by setBottomPadding and read by getScrollOffset. This class applies no padding from
     * it.
     */
    private var cartScrollOffset: Int = 0
    /**
     * Returned by getCartItemCount. setCartItemCount(0) or (-5) resets it to 150, while
     * setCartItemCount(200) stores 200.
     */
    private var scrollThreshold: Int = 150
    private var pageHeader: ZHeaderSnippetType7? = null
    /**
     * A main-looper Handler made in createView. Its pending callbacks are removed in onDestroyView
     * and onDestroy, and onDestroy also nulls it.
     */
    private var handler: Handler? = null
    /**
     * Built anew in each setupObservers call. It is added as a fragment-lifecycle observer once
     * snapping is enabled and is removed in onDestroy.
     */
    private var locationSnappingDelegate: LocationSnappingDelegate? = null

    /**
     * A single stored instance, so getEventLiveData returns the same observer on every call, and
     * callers can attach and detach it reliably.
     */
    private val eventObserver = Observer<EventMessage> { event -> onCartEvent(event) }

    override fun getEventLiveData(): Observer<EventMessage> = eventObserver

    override fun getCartState(): CloseCartFragmentActions? = closeCartActions

    /**
     * Only records the offset. getScrollOffset reads it back.
     */
    override fun setBottomPadding(scrollOffset: Int) {
        cartScrollOffset = scrollOffset
    }

    override fun addPromoViewHolder(promoViewHolder: CartBillItemViewHolder) {
        this.stickyCartBillItemVH = promoViewHolder
    }

    /**
     * Returns the bottom sticky FrameLayout. createView passes that same frame to addFooterView,
     * so getHeaderView and getCartContainer return one view.
     */
    override fun getHeaderView(): View = bottomStickySnippetContainer

    override fun getHeaderSnippet(): ZHeaderSnippetType7 = stickyHeaderSnippetType7

    override fun addFooterView(footer: View) {
        this.bottomStickySnippetView = footer
    }

    override fun setCartButton(cartButton: NewCartButton) {
        this.cartButton = cartButton
    }

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Stores the first cart_header holder from createView. getHeaderViewHolder reads it.
     */
    override fun addBillViewHolder(billViewHolder: CartHeaderViewHolder) {
        cartHeaderLocation = billViewHolder
    }

    /**
     * Returns the item view of the location holder that sits inside the bottom sticky frame.
     */
    override fun getPromoView(): View = locationView

    override fun getCartContainer(): View = bottomStickySnippetView

    fun setGoldSnackBarView(snackBarView: GoldSnackBarViewHolder?) {
        goldSnackBarView = snackBarView
    }

    /**
     * Returns the view stored by setEmptyView, which is the second cart_header holder's item view.
     */
    override fun getLoadingView(): View = schedulingHeader

    override fun getPageViewModel(): TitleViewModel = audioRecordingViewModel

    override fun getNavigator(): MenuCartNavigator = communicator

    /**
     * Returns the first sticky location holder, the one placed under the header snippet in the
     * sticky column.
     */
    override fun getCartItemViewHolder(): CartLocationViewHolder = stickyHeaderVH1

    override fun getStickyHeaderConfig(): StickyHeadContainer.DataCallback? = getStickyConfig()

    override fun getLottieView(): ZLottieAnimationView = lottieSuccessConfettiView

    /**
     * The stored container is the top-end FrameLayout of the root. onCreateView hides it right
     * after createView.
     */
    override fun setOverlayContainer(overlayContainer: FrameLayout) {
        this.closeButtonContainer = overlayContainer
    }

    override fun setEmptyView(emptyView: View) {
        this.schedulingHeader = emptyView
    }

    /**
     * Looks up goldSnackBarContainer in the fragment root. When no such child exists, the stored
     * snack bar holder is left as it was; when one exists, a holder bound to the cart view model
     * replaces it.
     */
    fun setupGoldSnackBar(view: View?) {
        view?.findViewById<View>(R.id.goldSnackBarContainer)?.let { container ->
            setGoldSnackBarView(GoldSnackBarViewHolder(container, getCartViewModel(), 9))
        }
    }

    /**
     * z selects between two layouts of the restaurant header, and i matters only when z is false.
     */
    override fun setStepVisibility(
        i: Int,
        z: Boolean,
    ) {
        // 0 and 8 are View.VISIBLE and View.GONE, so z true shows the title and the right buttons,
        // and z false removes them from layout.
        val visibility = if (z) 0 else 8
        getTitleText().visibility = visibility
        getRightButtonContainer().visibility = visibility
        val elevation = if (z) 0f else 6f
        getContainer().elevation = elevation
        // Example: with z false and i equal to 1, the overlay gets 6f, and with i equal to 3 it
        // gets 2f. With z true, both the container and the overlay drop to 0f.
        val elevation2 =
            if (z) {
                0f
            } else if (i != 1) {
                2f
            } else {
                6f
            }
        getOverlay().elevation = elevation2
    }

    override fun getHeaderViewHolder(): CartHeaderViewHolder = cartHeaderLocation

    /**
     * Returns the scroll threshold, 150 by default. It does not return the number of adapter
     * items.
     */
    override fun getCartItemCount(): Int = scrollThreshold

    /**
     * The footer is not stored. The overlay reset is posted to the footer's queue, so it runs on
     * the main thread after this call returns.
     */
    override fun addBottomView(footer: View) {
        footer.post { resetCart() }
    }

    /**
     * Removes nothing. It stores the view as the divider that getDividerView returns.
     */
    override fun removeView(view: View) {
        stickyCartBillItemSeparator = view
    }

    override fun getTitleText(): ZTextView = cartResHeaderTitle

    override fun getGoldMembershipView(): GoldSnackBarViewHolder? = goldSnackBarView

    /**
     * Called from onActivityCreated once the view exists. Every observer is tied to
     * viewLifecycleOwner, so each one stops when the view is destroyed and is added again for a
     * new view.
     */
    override fun setupObservers() {
        super.setupObservers()
        getNavigator().getMessageLiveData()?.observe(
            viewLifecycleOwner,
            Observer { message: String? -> showMessage(message) },
        )
        // On a placed order, the success screen opens with the source_tracking argument only when
        // a context is present. The saved cart is cleared and the activity is finished either way.
        cartFragmentViewModel?.orderPlacedData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { orderResponse: MakeOnlineOrderResponse ->
                context?.run {
                    SharedPrefs.putBoolean("is_from_cart_make_order", true)
                    OrderUtils.openOrderSuccess(this, orderResponse, arguments?.getString("source_tracking"))
                }
                // With multi-cart enabled, only this restaurant's saved cart is cleared, keyed by
                // resId and the cart identifier, and nothing is cleared when sharedModel is null.
                // Otherwise the saved cart is cleared by its identifier alone.
                if (AeroBarManager.isMultiCartEnabled()) {
                    cartFragmentViewModel?.sharedModel?.let { initModel ->
                        ZUtilKT.clearSavedCartForRes(initModel.resId, cartFragmentViewModel?.sharedModel?.cartIdentifier)
                    }
                } else {
                    ZUtilKT.clearSavedCart(cartFragmentViewModel?.sharedModel?.cartIdentifier)
                }
                activity?.finish()
            },
        )
        // Action items from the view model take the same path as dialog clicks, so dismiss and
        // remove_pro are handled here too.
        cartFragmentViewModel?.actionItemLiveData?.observe(
            viewLifecycleOwner,
            Observer { actionItemData: ActionItemData? -> onActionItemSelected(actionItemData) },
        )
        // A null sheet value is ignored. Otherwise the sheet is shown, or reused, through
        // showBottomSheet.
        cartFragmentViewModel?.bottomSheetEvent?.observe(
            viewLifecycleOwner,
            Observer { sheetData: GenericBottomSheetData? -> sheetData?.let { showBottomSheet(it) } },
        )
        // The payment SDK starts a payment only from an Activity.
        cartFragmentViewModel?.paymentLaunchEvent?.observe(
            viewLifecycleOwner,
            Observer { launch: ((Context) -> Unit)? -> activity?.let { launch?.invoke(it) } },
        )
        // Intents for a result start from the activity, whose onActivityResult hands the result
        // to the view model; the value is cleared so a recreated view does not start it again.
        cartFragmentViewModel?.intentResult?.observe(
            viewLifecycleOwner,
            Observer { pair: Pair<Intent?, Int>? ->
                if (pair == null) return@Observer
                // A pair whose intent is null returns before the value is cleared, so that pair
                // stays stored in the LiveData.
                val intent = pair.first ?: return@Observer
                cartFragmentViewModel?.intentResult?.value = null
                activity?.startActivityForResult(intent, pair.second)
            },
        )
        // Each deeplink event is handled once through handleDeeplink, which does nothing when the
        // URL is null.
        cartFragmentViewModel?.deeplinkEvent?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { deeplinkData: DeeplinkActionData -> handleDeeplink(deeplinkData) },
        )
        cartFragmentViewModel?.animatorData?.observe(
            viewLifecycleOwner,
            Observer { data: DuplicateViewAnimatorData? ->
                data?.let {
                    // Both flags must be true. Resetting the view model flag afterwards means
                    // later emissions stay static until the view model sets the flag again.
                    if (data.shouldShowAnimation == true && cartFragmentViewModel?.shouldAnimateDuplicateView == true) {
                        duplicateViewAnimator.animateDuplicates(data)
                        cartFragmentViewModel?.shouldAnimateDuplicateView = false
                    }
                }
            },
        )
        // requireActivity throws when the fragment is not attached. The delegate takes the cart
        // snapping config, which may be null.
        requireActivity().let { activity ->
            locationSnappingDelegate =
                LocationSnappingDelegate.create(
                    activity,
                    LocationSnappingDelegate.LocationSnappingSource.CART,
                    AppContextualParamsHelper.gpsSnappingConfig?.cartConfig,
                )
            // Only a true value adds the observer. A false or null value removes nothing, and
            // removal happens in onDestroy.
            cartFragmentViewModel?.locationSnappingEnabledLD?.observe(
                viewLifecycleOwner,
                Observer { isSnappingEnabled: Boolean? ->
                    if (isSnappingEnabled == true) {
                        locationSnappingDelegate?.let { lifecycle.addObserver(it) }
                    }
                },
            )
        }
    }

    /**
     * A place_order click reuses the current cart button data and its nextActionType, so nothing
     * happens while cartButtonData holds no value. Every other type goes to handleActionItem with
     * a null second argument.
     */
    override fun onActionClick(actionItemData: ActionItemData) {
        if (actionItemData?.actionType == "place_order") {
            cartFragmentViewModel?.cartButtonData?.value?.let { button ->
                cartFragmentViewModel?.handleNextAction(button.nextActionType, button)
            }
        } else {
            actionItemData?.let { cartFragmentViewModel?.handleActionItem(it, null) }
        }
    }

    override fun addCartItemViewHolder(cartItemViewHolder: CartLocationViewHolder) {
        cartLocation = cartItemViewHolder
    }

    /**
     * Returns the item view of the second sticky location holder.
     */
    override fun getEmptyStateView(): View = stickyHeaderView2

    override fun setupCartRecyclerView() {
        // The base setup runs first. The listener is then added to the RecyclerView that
        // createView built for this view.
        super.setupCartRecyclerView()
        // R8's i() is addOnScrollListener. The first commit's CartRecyclerCallback names no class
        // anywhere; CartScrollListener stands for it (header colour and separator follow the scroll
        // offset).
        getRecyclerView().addOnScrollListener(CartScrollListener(this))
    }

    override fun setOverlay(overlay: NitroOverlay<NitroOverlayData>) {
        this.overlayView = overlay
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun getIconTextView(): ZIconFontTextView = cartResHeaderLeftButton

    override fun setTitleText(titleText: ZTextView) {
        this.cartResHeaderTitle = titleText
    }

    override fun getOverlay(): NitroOverlay<NitroOverlayData> = overlayView

    /**
     * Removes nothing. It stores the second sticky location holder, which getCouponViewHolder
     * returns.
     */
    override fun removeCartItemViewHolder(cartItemViewHolder: CartLocationViewHolder) {
        stickyHeaderVH2 = cartItemViewHolder
    }

    override fun getCartButton(): NewCartButton = cartButton

    override fun setContainer(container: LinearLayout) {
        this.cartResHeaderRightButtonContainer = container
    }

    /**
     * Only records the count, which is read back through getCartItemPosition.
     */
    override fun setCartCount(count: Int) {
        this.cartPosition = count
    }

    override fun setHeaderView(headerView: View) {
        this.bottomStickySnippetContainer = headerView
    }

    /**
     * Only lowers the overlay's translationZ to 0; visibility and elevation stay as they are.
     */
    override fun resetCart() {
        getOverlay().translationZ = 0f
    }

    override fun getFirstCartItemViewHolder(): CartLocationViewHolder = cartLocation

    override fun getCartPromoViewHolder(): CartBillItemViewHolder = stickyCartBillItemVH

    override fun setHeaderSnippet(headerSnippet: ZHeaderSnippetType7) {
        stickyHeaderSnippetType7 = headerSnippet
    }

    override fun getBillViewHolder(): CartHeaderViewHolder = cartScheduling

    override fun setStickyHeader(stickyHeader: StickyHeadContainer) {
        this.stickyHeadContainer = stickyHeader
    }

    /**
     * Appends one view for each right button to the right-button container. Existing children are
     * not removed, so each call adds its buttons again, and a null list adds nothing.
     */
    override fun setResHeader(stickyHeader: CartResHeader) {
        // The matching offer is the first promo-code offer item whose offerCategory equals the
        // button's buttonType. It is looked up once, at bind time, and is null when there is no
        // cart data or no match.
        stickyHeader.rightButtons?.forEach { button ->
            val promoOfferData =
                cartFragmentViewModel
                    ?.cartRepo
                    ?.cartDataLD
                    ?.value
                    ?.promoCodeOfferSnippetData
                    ?.items
                    ?.firstOrNull { it.offerCategory == button.buttonType }
            val rightButtonView =
                ZIconWithTextView(getRightButtonContainer().context)
            rightButtonView.setTextData(
                ZTextData.Companion.create(
                    34,
                    TextData(button.text, button.color),
                    textColor = R.color.sushi_blue_500,
                ),
            )
            // The icon takes the prefix icon's own colour when it has one, and the button colour
            // otherwise, at the dimen_15 size.
            rightButtonView.bindIcon(button.prefixIcon, button.prefixIcon?.color ?: button.color, ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15))
            // Buttons that have a background or a border colour get sushi_spacing_macro padding on
            // all four sides. Plain buttons get none.
            if (button.bgColor != null || button.borderColor != null) {
                rightButtonView.setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                )
            } else {
                rightButtonView.setPadding(0, 0, 0, 0)
            }
            // Background and border fall back to transparent when there is no context or the color
            // does not resolve.
            // GUESS: the border is drawn half a dp wide, as the customisation sheet's image border.
            setRectBackground(
                rightButtonView,
                context?.let { context -> resolveColorData(context, button.bgColor) } ?: ResourceHelper.getColor(
                    R.color.color_transparent,
                ),
                ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                context?.let { context -> resolveColorData(context, button.borderColor) } ?: ResourceHelper.getColor(
                    R.color.color_transparent,
                ),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five),
            )
            // The click passes the offer that was found at bind time. A later change to the cart
            // data does not reach this button until it is built again.
            rightButtonView.setOnClickListener {
                cartFragmentViewModel?.onResHeaderButtonClicked(button, promoOfferData)
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each button wraps its own content in
            // both directions.
            rightButtonView.layoutParams = ViewGroup.LayoutParams(-2, -2)
            getRightButtonContainer().addView(rightButtonView)
        }
    }

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun handleGoldAction(data: GoldActionWithTrackingData) {
        val actionData = data.data?.actionItemData?.actionData
        // Dialog actions need a live host. Nothing is shown once the fragment is detached or the
        // activity is finishing or destroyed. Every other gold action goes to GoldActionHandler.
        if (actionData is GenericDialogData) {
            (if (isAdded) this else null)?.activity?.run {
                (if (!isFinishing && !isDestroyed) this else null)?.let {
                    // The tag is this class's simple name. While a dialog with that tag is still
                    // in the child fragment manager, a new dialog action shows nothing and
                    // dialogFragment keeps the old dialog.
                    if (childFragmentManager.findFragmentByTag(CartFullPageFragment::class.java.simpleName) == null) {
                        val snippetDialog = GenericSnippetDialogFragment.newInstance(actionData)
                        dialogFragment = snippetDialog
                        snippetDialog.show(childFragmentManager, CartFullPageFragment::class.java.simpleName)
                    }
                }
            }
        } else {
            // Receives a context that may be null, along with the possibly null view model.
            GoldActionHandler.handleAction(context, cartFragmentViewModel, data)
        }
    }

    override fun getBottomSheetView(): View = locationHeaderView

    override fun setBottomView(bottomSheetView: View) {
        this.stickyHeaderView1 = bottomSheetView
    }

    /**
     * Returns the same adapter as getCartAdapter, which createView set.
     */
    override fun getAdapter(): UniversalAdapter = getCartAdapter()

    override fun addPaymentViewHolder(viewHolder: PaymentErrorViewHolder) {
        paymentFailureView = viewHolder
    }

    override fun getScrollOffset(): Int = cartScrollOffset

    /**
     * Leaves the adapter untouched. It builds a new payments kit from MenuCartRepo, with the
     * service type and the country id as a string, and installs that kit in the view model, the
     * cart repo and the promo checkout session. requireContext throws once the fragment is
     * detached.
     */
    override fun clearAdapterItems() {
        get(MenuCartRepo::class.java)?.let { initModel ->
            val createdPaymentKit =
                PaymentsKitFactory.createPaymentsKit(context = requireContext(), serviceType = initModel.serviceType, countryId = initModel.countryId.toString())
            paymentKit = createdPaymentKit
            cartFragmentViewModel?.let { viewModel ->
                viewModel.paymentSdkClient = createdPaymentKit
                viewModel.cartRepo.paymentSdkClient = createdPaymentKit
            }

            // The session gets the kit and the repo's payment instrument, and its paymentsData is
            // reset to null, the same as in onAttach.
            PromoCheckoutSession.getInstance()?.let { session ->
                session.paymentKit = paymentKit
                session.paymentInstrument = initModel.paymentDataProvider.paymentInstrument
                session.paymentsData = null
            }
        }
    }

    override fun setConstraintLayout(constraintLayout: ConstraintLayout) {
        this.cartConstraintLayout = constraintLayout
    }

    /**
     * The popup appears only while the activity exists and is not finishing and the fragment is
     * visible.
     */
    override fun showAlertPopup(alertData: CustomAlertPopupData?) {
        context?.run {
            if (activity != null && !activity!!.isFinishing && isVisible) {
                // A null alertData returns from run here, before the popup is shown and before
                // onOfferUnlockPopupShown is called. The confetti view is passed only when
                // isConfettiEnabled is true.
                OfferPopupHelper.showProUnlockedPopup(
                    WeakReference(requireActivity()),
                    alertData ?: return@run,
                    if (cartFragmentViewModel?.isConfettiEnabled() == true) getLottieView() else null,
                    null,
                )

                // Reported only after the popup call. When the guard above fails, the offer is not
                // marked as shown.
                cartFragmentViewModel?.cartRepo?.onOfferUnlockPopupShown(alertData)
            }
        }
    }

    /**
     * The selected index itself becomes the root column's top margin, so index 3 gives a top
     * margin of 3.
     */
    override fun onIndexSelected(position: Int) {
        cartRoot.setMargins(top = position)
    }

    override fun setRecyclerView(localRecyclerView: RecyclerView) {
        this.recyclerView = localRecyclerView
    }

    override fun getStickyHeader(): StickyHeadContainer = stickyHeadContainer

    /**
     * A null URL is ignored. Any other string is parsed with Uri.parse and opened by the
     * navigator.
     */
    override fun handleDeeplink(deeplinkData: DeeplinkActionData) {
        deeplinkData.url?.let { getNavigator().openDeepLink(Uri.parse(it)) }
    }

    override fun getPaymentViewModel(): SeekBarViewModel = audioPlayerViewModel

    override fun setFooterContainer(container: LinearLayout) {
        this.cartResHeaderLayout = container
    }

    override fun getHandler(): Handler? = handler

    /**
     * Stays null until setPageHeader runs, and createView does not call it.
     */
    override fun getPageHeader(): ZHeaderSnippetType7? {
        return pageHeader
    }

    override fun getCartAdapter(): UniversalAdapter = adapter

    override fun getCartItemHolder(): CartLocationViewHolder = bottomStickySnippetVH

    override fun getContainer(): LinearLayout = cartResHeaderLayout

    /**
     * Returns the hidden separator that createView passed to removeView.
     */
    override fun getDividerView(): View = stickyCartBillItemSeparator

    override fun getScreenHeight(): Int = ViewUtils.getScreenHeight()

    override fun setCartAdapter(adapter: UniversalAdapter) {
        this.adapter = adapter
    }

    override fun getStickyConfig(): StickyHeadContainer.DataCallback? = stickyHeaderCallbacks

    override fun setSmoothScroller(scroller: LinearSmoothScroller) {
        this.smoothScroller = scroller
    }

    override fun setPageHeader(headerSnippet: ZHeaderSnippetType7?) {
        this.pageHeader = headerSnippet
    }

    /**
     * A null item matches no branch and reaches no handler. The three dismiss-type actions return
     * early, and any other type goes to handleActionItem.
     */
    override fun onActionItemSelected(item: ActionItemData?) {
        when (item?.actionType) {
            "dismiss" -> {
                dialogFragment?.dismiss()
                return
            }
            "dismiss_page" -> {
                dialogFragment?.dismiss()
                // Only the nested actionData is handled after the dismiss. When that data is not
                // an ActionItemData, the recursive call receives null and does nothing. A nested
                // dismiss_page recurses again.
                onActionItemSelected(item?.actionData as? ActionItemData)
                return
            }
            "remove_pro" -> {
                dialogFragment?.dismiss()
                // The gold plan is set to null after the dialog closes. dialogFragment keeps its
                // reference after dismiss.
                cartFragmentViewModel?.updateGoldPlan(null)
                return
            }
        }
        item?.let { cartFragmentViewModel?.handleActionItem(it, null) }
        return
    }

    override fun setCartItemCount(count: Int) {
        // Non-positive values fall back to the default threshold
        scrollThreshold = if (count <= 0) 150 else count
    }

    override fun getPaymentKit(): PaymentsKitManager? = paymentKit

    override fun getCouponViewHolder(): CartLocationViewHolder = stickyHeaderVH2

    /**
     * Null or blank messages show nothing. The toast uses the fragment context, read at call time.
     */
    override fun showMessage(message: String?) {
        if (!message.isNullOrBlank()) {
            Toast.makeText(getCartContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getConstraintRoot(): ConstraintLayout = cartConstraintLayout

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    override fun getSupportFragmentManager(): FragmentActivity? = activity

    /**
     * Matching ignores case. Any other tag, including null (which becomes an empty string through
     * orEmpty), gives null.
     */
    override fun findViewByTag(tag: String?): View? =
        if (tag.orEmpty().equals("cart_checkout_button_payment_view", ignoreCase = true)) {
            getCartButton().findViewById<View>(R.id.container_data)
        } else {
            null
        }

    /**
     * Does nothing for strip clicks.
     */
    override fun onStripClicked(view: ZIconFontTextView) {}

    override fun setHeaderContainerView(header: View) {
        this.stickyHeaderView2 = header
    }

    override fun getSeparator(): ZSeparator = cartResHeaderSeparator

    override fun setSeparator(headerSeparator: ZSeparator) {
        this.cartResHeaderSeparator = headerSeparator
    }

    /**
     * The order matters, because the header and the observers read views that createView has
     * already stored. onPageLoaded runs last, after the observers, the decoration, the scroll
     * listener and the cart-state observer are all attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindResHeader(
            cartFragmentViewModel?.let { viewModel ->
                val restaurantCompact = viewModel.sharedModel.restaurant
                // The header is built only when the view model exists. Otherwise bindResHeader
                // receives null and returns at once. The title uses the restaurant name through
                // getNonNullString, and the background is white 100.
                CartResHeader(
                    TextData(
                        StringUtils.getNonNullString(restaurantCompact?.name),
                        ColorData("grey", "900"),
                        TextSizeData("semibold", "400"),
                    ),
                    null,
                    ColorData(
                        "white",
                        "100",
                    ),
                )
            },
        )
        // view is the fragment root that createView returned.
        setupGoldSnackBar(view)
        setupObservers()
        setupScrollHandling()
        setupCartRecyclerView()
        observeCartState()
        getCartViewModel()?.onPageLoaded()
    }

    /**
     * The host context must implement MenuCartNavigator, or attaching throws.
     * closeCartActions is set only when the activity also implements CloseCartFragmentActions.
     * Otherwise it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MenuCartNavigator) {
            communicator = context
            if (activity is CloseCartFragmentActions) {
                closeCartActions = activity as CloseCartFragmentActions
            }
            get(MenuCartRepo::class.java)?.let { initModel ->
                val arguments = this.arguments
                // The cart_mode argument falls back to FOREGROUND when it is missing or is not a
                // CartMode.
                val pageMode =
                    arguments?.getSerializable("cart_mode") as? CartMode
                        ?: CartMode.FOREGROUND

                paymentKit =
                    PaymentsKitFactory.createPaymentsKit(context = context, serviceType = initModel.serviceType, countryId = initModel.countryId.toString())

                // Scoped to this fragment through ViewModelProvider, so the factory is used only
                // when no CartFragmentViewModel exists yet for this owner. The kit is non-null
                // here because it was just assigned.
                cartFragmentViewModel =
                    ViewModelProvider(this, CartFragmentViewModel.CartViewModelFactory(pageMode, paymentKit!!, initModel))[CartFragmentViewModel::class.java]
                audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
                // The recording factory gets the external cache directory path, which may be null,
                // together with a Retrofit upload service.
                val viewModelFactory =
                    AudioRecordingViewModel.Factory(
                        context.externalCacheDir?.absolutePath,
                        RetrofitHelper.createRetrofitService(
                            UploadService::class.java,
                            "Zomato",
                        ),
                    )

                audioRecordingViewModel =
                    ViewModelProvider(this, viewModelFactory)[AudioRecordingViewModel::class.java]

                if (cartFragmentViewModel != null) {
                    // The value is read but not used
                    arguments?.getBoolean("expanded", true)
                }
                // The promo session gets the same kit, the repo's payment instrument and cleared
                // paymentsData, as in clearAdapterItems.
                PromoCheckoutSession.getInstance()?.let { session ->
                    session.paymentKit = paymentKit
                    session.paymentInstrument = initModel.paymentDataProvider.paymentInstrument
                    session.paymentsData = null
                }
            }
        } else {
            // Reached when the host is not a MenuCartNavigator.
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
    }

    /**
     * Builds every view in code. The close container that createView set is then hidden.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = createView(container)
        closeButtonContainer.visibility = View.GONE
        return view
    }

    /**
     * The navigator hears of the destruction before any cleanup takes place.
     */
    override fun onDestroy() {
        getNavigator().onCartDestroyed()
        // Clear and release the shared task queue
        HandlerTaskQueue.instance?.let { queue ->
            queue.taskQueue?.clear()
            // The shared queue's tasks and pending handler messages are dropped and the singleton
            // is set to null, so no queued work outlives this fragment.
            HandlerTaskQueue.instance?.handler?.removeCallbacksAndMessages(null)
            HandlerTaskQueue.instance = null
        }
        // Both the own handler's callbacks and the snapping observer are released before
        // super.onDestroy.
        getHandler()?.removeCallbacksAndMessages(null)
        setHandler(null)
        locationSnappingDelegate?.let {
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and drops references that belong to the destroyed view.
        releaseCartResources()
    }

    override fun onDetach() {
        super.onDetach()
        // The navigator is told after the base detach has run.
        getNavigator().onCartDetached()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Finds the FrameLayout that createView tagged with this id inside the list frame.
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)
        cartRoot.gravity = Gravity.TOP
    }

    override fun setStickyConfig(config: StickyHeadContainer.DataCallback?) {
        this.stickyHeaderCallbacks = config
    }

    override fun getCartItemPosition(): Int = cartPosition

    override fun setBillItemView(billItemView: View) {
        stickyCartBillItemView = billItemView
    }

    override fun setBottomSheetView(locationHeaderView: View) {
        this.locationHeaderView = locationHeaderView
    }

    override fun setCartRoot(cartRoot: LinearLayout) {
        this.cartRoot = cartRoot
    }

    /**
     * Null when the view model is null. Otherwise the mode comes from the cart repo.
     */
    override fun getCartMode(): CartMode? = getCartViewModel()?.cartRepo?.getCartMode()

    override fun setBillViewHolder(billViewHolder: CartHeaderViewHolder) {
        cartScheduling = billViewHolder
    }

    override fun setIconTextView(leftButton: ZIconFontTextView) {
        this.cartResHeaderLeftButton = leftButton
    }

    override fun setLottieView(lottieSuccessConfettiView: ZLottieAnimationView) {
        this.lottieSuccessConfettiView = lottieSuccessConfettiView
    }

    override fun getBillItemView(): View = stickyCartBillItemView

    override fun getCartViewModel(): CartFragmentViewModel? = cartFragmentViewModel

    /**
     * The sheet is shown only while the fragment is added and its activity is neither finishing
     * nor destroyed.
     */
    override fun showBottomSheet(it: GenericBottomSheetData) {
        (if (isAdded) this else null)?.activity?.run {
            (if (!isFinishing && !isDestroyed) this else null)?.let { _ ->
                val bottomSheet =
                    childFragmentManager.findFragmentByTag(
                        GenericBottomSheet::class.java.simpleName,
                    ) as? GenericBottomSheet
                        ?: GenericBottomSheet.newInstance(it)
                // A sheet already found by its tag is reused as it is, without the new data. A new
                // sheet is shown only when it is not already added.
                if (!bottomSheet.isAdded) {
                    bottomSheet.show(childFragmentManager, GenericBottomSheet::class.java.simpleName)
                }
                // The listener is set on every call, so a reused sheet also reports to this
                // fragment.
                bottomSheet.interactionListener = this@CartFullPageFragment
            }
        }
    }

    override fun setPromoView(footer: View) {
        locationView = footer
    }

    override fun getRightButtonContainer(): LinearLayout = cartResHeaderRightButtonContainer

    override fun getBottomView(): View = stickyHeaderView1

    override fun setCartItemHolder(stickySnippetViewHolder: CartLocationViewHolder) {
        bottomStickySnippetVH = stickySnippetViewHolder
    }

    override fun getPaymentViewHolder(): PaymentErrorViewHolder = paymentFailureView

    override fun getSmoothScroller(): LinearSmoothScroller = smoothScroller

    override fun getCartContext(): Context? = context

    override fun setCartItemViewHolder(cartItemViewHolder: CartLocationViewHolder) {
        stickyHeaderVH1 = cartItemViewHolder
    }

    /**
     * Sheet state changes and extras updates are ignored here.
     */
    override fun onSheetStateChanged(
        isOpened: Boolean,
        data: GenericBottomSheetData?,
    ) {
    }

    override fun onExtrasUpdated(map: LinkedHashMap<*, *>?) {}

    // ---- Helpers behind the calls above. Plainest working forms (see the menucart-A s9 report).

    // A cart event makes the cart refresh, as the bottom-sheet cart's event observer does.
    private fun onCartEvent(event: EventMessage?) {
        // The event is not inspected. Any message, even null, triggers refreshCart(true, null).
        cartFragmentViewModel?.refreshCart(true, null)
    }

    // Restaurant header: title, background colour, back icon and the right buttons (setResHeader).
    private fun bindResHeader(header: CartResHeader?) {
        // A null header leaves the header views untouched.
        header ?: return
        setTextDataWithDefaults(getTitleText(), header.title)
        // The background is set only when a context is present and the colour data resolves.
        context?.let { ctx -> resolveColorData(ctx, header.bgColor) }?.let { getContainer().setBackgroundColor(it) }
        // setResHeader then appends the right buttons.
        getIconTextView().visibility = if (header.shouldShowLeftButton) View.VISIBLE else View.GONE
        setResHeader(header)
    }

    // The sticky container reports to the listener set through setStickyConfig; the header
    // decoration measures the first header or location row (CartQuantityListener).
    private fun setupScrollHandling() {
        // The callback is whatever setStickyConfig has stored by this point. If it is still null,
        // the container gets null, and a later setStickyConfig call does not reach the container.
        getStickyHeader().setDataCallback(getStickyConfig())
        getRecyclerView().addItemDecoration(CartHeaderStickyDecoration(CartQuantityListener(this)))
    }

    // Each cart state the view model emits replaces the list; once it is drawn,
    // CartRenderedObserver ends the render traces, scrolls to the asked section and records the load.
    private fun observeCartState() {
        // A null state is skipped. Each non-null state replaces the whole adapter list.
        cartFragmentViewModel?.cartStateLive?.observe(viewLifecycleOwner, Observer { data: UpdateCartData? ->
            data ?: return@Observer
            getCartAdapter().setItems(data.list)
            val list = getRecyclerView()
            // Posted to the list, so CartRenderedObserver runs after this observer returns, with
            // the state that was just bound.
            list.post { CartRenderedObserver(this, data).invoke(list) }
        })
    }

    // Drops what outlives the view: pending posts, the sticky listener and the gold dialog.
    private fun releaseCartResources() {
        // The handler itself is kept here. onDestroy nulls it later.
        getHandler()?.removeCallbacksAndMessages(null)
        stickyHeaderCallbacks = null
        // The dialog is not dismissed here. Only this reference is dropped.
        dialogFragment = null
    }

    /**
     * Builds the page's views in code (the code names no layout for it) and hands each one to the
     * setter whose getter the cart helpers read: restaurant header, address and bill headers, the
     * sticky area, the list with its adapter, overlay and confetti, the bottom sticky location,
     * the sticky bill row and the cart button.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createView(container: ViewGroup?): View {
        // The container's context is preferred. requireContext is used when there is no container.
        val context = container?.context ?: requireContext()
        val inflater = LayoutInflater.from(context)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val root = ConstraintLayout(context)
        setConstraintLayout(root)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        setCartRoot(column)
        // The vertical column fills the root. The close container is added later on top of it.
        root.addView(column, ConstraintLayout.LayoutParams(match, match))

        // This row becomes the header container that getContainer returns. It holds the left icon,
        // the title and the right-button container.
        val resHeader = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        setFooterContainer(resHeader)
        setIconTextView(ZIconFontTextView(context).also { resHeader.addView(it, LinearLayout.LayoutParams(wrap, wrap)) })
        // A zero width with weight 1 gives the title all the width left between the icon and the
        // right buttons.
        setTitleText(ZTextView(context).also { resHeader.addView(it, LinearLayout.LayoutParams(0, wrap, 1f)) })
        setContainer(LinearLayout(context).also { resHeader.addView(it, LinearLayout.LayoutParams(wrap, wrap)) })
        column.addView(resHeader, LinearLayout.LayoutParams(match, wrap))
        setSeparator(ZSeparator(context).also { column.addView(it, LinearLayout.LayoutParams(match, wrap)) })

        // The first cart_header holder serves getHeaderViewHolder, and its item view serves
        // getBottomSheetView.
        val headerLocation = CartHeaderViewHolder(inflater.inflate(R.layout.cart_header, column, false), CartTimeSlotActionHandler(this))
        addBillViewHolder(headerLocation)
        setBottomSheetView(headerLocation.itemView)
        // The second cart_header holder serves getBillViewHolder, and its item view serves
        // getLoadingView.
        val scheduling = CartHeaderViewHolder(inflater.inflate(R.layout.cart_header, column, false), CartTimeSlotActionHandler(this))
        setBillViewHolder(scheduling)
        setEmptyView(scheduling.itemView)
        // Both header holders start hidden, and the cart code must show them.
        listOf(headerLocation.itemView, scheduling.itemView).forEach {
            it.visibility = View.GONE
            column.addView(it)
        }

        // The sticky column stacks the header snippet and then two hidden location rows.
        val sticky = StickyHeadContainer(context)
        setStickyHeader(sticky)
        val stickyColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        sticky.addView(stickyColumn, FrameLayout.LayoutParams(match, wrap))
        setHeaderSnippet(ZHeaderSnippetType7(context).also { stickyColumn.addView(it) })
        // The first sticky location holder serves getCartItemViewHolder, and its item view serves
        // getBottomView.
        val stickyVH1 = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, stickyColumn, false), CartLocationActionListener(this))
        setCartItemViewHolder(stickyVH1)
        setBottomView(stickyVH1.itemView)
        // The second sticky location holder serves getCouponViewHolder, and its item view serves
        // getEmptyStateView.
        val stickyVH2 = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, stickyColumn, false), CartLocationActionListener(this))
        removeCartItemViewHolder(stickyVH2)
        setHeaderContainerView(stickyVH2.itemView)
        listOf(stickyVH1.itemView, stickyVH2.itemView).forEach {
            it.visibility = View.GONE
            stickyColumn.addView(it)
        }
        column.addView(sticky, LinearLayout.LayoutParams(match, wrap))

        // Children of the frame stack in the order they are added: the list, then the overlay, the
        // floating container and the confetti view on top.
        val listFrame = FrameLayout(context)
        val list = RecyclerView(context)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The renderer list from cartRenderers is cast, unchecked, to the element type that
        // UniversalAdapter takes.
        val cartAdapter = UniversalAdapter(cartRenderers(this, requireActivity()) as List<com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer<out com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, *>?>)
        setCartAdapter(cartAdapter)
        list.adapter = cartAdapter
        setRecyclerView(list)
        listFrame.addView(list, FrameLayout.LayoutParams(match, match))
        setOverlay(NitroOverlay<NitroOverlayData>(context).also {
            it.visibility = View.GONE
            listFrame.addView(it, FrameLayout.LayoutParams(match, match))
        })
        listFrame.addView(FrameLayout(context).apply { id = R.id.cart_floating_view_container }, FrameLayout.LayoutParams(match, wrap))
        setLottieView(ZLottieAnimationView(context).also {
            it.visibility = View.GONE
            listFrame.addView(it, FrameLayout.LayoutParams(match, match))
        })
        // A zero height with weight 1 lets the list frame take all the height left by the other
        // rows of the column.
        column.addView(listFrame, LinearLayout.LayoutParams(match, 0, 1f))

        // The code names no payment-error layout, so the holder gets no view.
        addPaymentViewHolder(PaymentErrorViewHolder(null, CartButtonActionListener(this)))

        // The hidden bottom sticky frame is stored twice, so getHeaderView and getCartContainer
        // both return it.
        val bottomSticky = FrameLayout(context).apply { visibility = View.GONE }
        setHeaderView(bottomSticky)
        addFooterView(bottomSticky)
        // Its location holder serves getCartItemHolder, and its item view serves getPromoView.
        val bottomVH = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, bottomSticky, false), CartLocationActionListener(this))
        setCartItemHolder(bottomVH)
        setPromoView(bottomVH.itemView)
        bottomSticky.addView(bottomVH.itemView)
        column.addView(bottomSticky, LinearLayout.LayoutParams(match, wrap))
        // This hidden location row serves getFirstCartItemViewHolder.
        val cartLocationVH = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, column, false), CartLocationActionListener(this))
        addCartItemViewHolder(cartLocationVH)
        cartLocationVH.itemView.visibility = View.GONE
        column.addView(cartLocationVH.itemView)
        // This hidden bill row serves getCartPromoViewHolder and getBillItemView.
        val billVH = CartBillItemViewHolder(inflater.inflate(R.layout.cart_bill_item, column, false))
        addPromoViewHolder(billVH)
        setBillItemView(billVH.itemView)
        billVH.itemView.visibility = View.GONE
        column.addView(billVH.itemView)
        // The hidden separator is stored through removeView and is read through getDividerView.
        removeView(ZSeparator(context).also {
            it.visibility = View.GONE
            column.addView(it, LinearLayout.LayoutParams(match, wrap))
        })

        // Added last, so the cart button sits at the bottom of the column, below the list frame.
        setCartButton(NewCartButton(context).also { column.addView(it, LinearLayout.LayoutParams(match, wrap)) })

        // Pinned to the root's top and end, above the column. onCreateView hides it.
        val closeContainer = FrameLayout(context)
        setOverlayContainer(closeContainer)
        root.addView(closeContainer, ConstraintLayout.LayoutParams(wrap, wrap).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        setSmoothScroller(LinearSmoothScroller(context))
        // Main-looper handler read through getHandler. Its callbacks are removed in onDestroyView
        // and onDestroy.
        setHandler(Handler(android.os.Looper.getMainLooper()))
        return root
    }

    companion object
}
