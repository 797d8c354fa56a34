/*
 * Shows the cart as a bottom-sheet dialog. The whole view tree is built in code, and every view
 * and view holder is kept in a field behind a getter/setter pair so that the shared
 * BaseCartFragment logic can reach it. onAttach needs a MenuCartNavigator host; it creates the
 * payment kit and the view models from the MenuCartRepo. onCreateView then builds and stores the
 * views, and onActivityCreated wires the observers, the list adapter, the sticky headers and the
 * sheet's peek height. Rows, dialogs and clicks are routed between the adapter, the view model and
 * a set of small listener classes. cartRenderers at the end lists the row renderers the adapter
 * uses.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.payments.PaymentsKitFactory
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartApplyPromoRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartBillItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartBillProgressRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartBroadSeparatorRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartCreditsRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartExtraRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartIconTextSectionRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartInfoTextRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartItemBottomSectionRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartLocationRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOnTimeOrFreeRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemsRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPaddingRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartRestaurantRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartSeparatorSidePaddingRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartTipRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartV2OnTimeOrFreeRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.PersonalDetailsRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.PromoAppliedRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.PromoErrorRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.RecommendedOrderItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.RecommendedRailRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.SpecialInstructionsRenderer
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ObserverDispatcher as BrandReferralObserverDispatcher
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHandler
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.PeriodicTaskRunner
import com.library.zomato.ordering.utils.removeSavedCartFromCacheAndAeroBarForResID
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.ActionItemListener
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.repository.CrystalService
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.crystal.viewmodel.AudioRecordingViewModel
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimationHelper
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

/**
 * Implements BaseCartFragment by keeping each view, view holder and helper in a field that the
 * interface's shared code reads and writes through the getter/setter pairs below. Every lateinit
 * field here is filled by createView during onCreateView. A getter that runs before then throws
 * UninitializedPropertyAccessException.
 */
class CartFragment :
    BaseBottomSheetProviderFragment(),
    BaseCartFragment,
    ActionItemListener,
    BottomSheetInteractionListener {
    /**
     * Written only by updateScrollPosition and read back only by getCurrentScrollPosition.
     */
    private var scrollPosition: Int = 0
    /**
     * Holds the value passed to setBottomPadding. getScrollOffset returns it, and it starts at 0.
     */
    private var selectedPosition: Int = 0


    /**
     * Created in onAttach, and only when a MenuCartRepo is found. It stays null otherwise, which
     * is why every use in this class goes through a safe call.
     */
    private var viewModel: CartFragmentViewModel? = null
    /**
     * The host activity, stored in onAttach after the MenuCartNavigator check. getNavigator throws
     * if it is read before attach.
     */
    private lateinit var communicator: MenuCartNavigator
    /**
     * Set in onAttach only when the host activity implements CloseCartFragmentActions.
     * getCartState returns it, so it is null for any other host.
     */
    var closeFragmentActions: CloseCartFragmentActions? = null

    /**
     * Fraction of the screen height that getCartItemPosition returns. For example, a 2000 px tall
     * screen gives 1800.
     */
    val widthRatio = 0.9

    /**
     * Refers to the helper object itself. The animatorData observer calls it to play the
     * duplicate-view animation.
     */
    private val duplicateViewAnimationHelper = DuplicateViewAnimationHelper

    /**
     * The cart's bottom button, added last to the column in createView. findAnchorView looks for
     * the checkout payment view inside it.
     */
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
    /**
     * Loading overlay laid over the list. updateLoaderState shows and hides it, and resetCart
     * lifts its Z translation.
     */
    private lateinit var overlayView: NitroOverlay<NitroOverlayData>
    private lateinit var cartConstraintLayout: ConstraintLayout
    private lateinit var stickyHeadContainer: StickyHeadContainer

    /**
     * Only setPageHeader changes this. createView never calls that setter, so getPageHeader
     * returns null unless shared code stores a header.
     */
    private var pageHeader: ZHeaderSnippetType7? = null
    /**
     * The header snippet inside the sticky container. It is set by setHeaderSnippet and returned
     * by getHeaderSnippet.
     */
    private lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7

    private lateinit var recyclerView: RecyclerView

    /**
     * Holds the AudioPlayerViewModel created in onAttach. getPaymentViewModel returns it.
     */
    private lateinit var audioPlayerViewModel: SeekBarViewModel
    /**
     * Holds the AudioRecordingViewModel created in onAttach. getPageViewModel returns it.
     */
    private lateinit var audioRecordingViewModel: TitleViewModel

    private lateinit var lottieSuccessConfettiView: ZLottieAnimationView

    /**
     * The four location holders below are each built in createView over the cart_location layout,
     * with a CartLocationActionListener bound to this fragment.
     */
    private lateinit var cartLocation: CartLocationViewHolder
    private lateinit var bottomStickySnippetVH: CartLocationViewHolder
    private lateinit var stickyHeaderVH1: CartLocationViewHolder
    private lateinit var stickyHeaderVH2: CartLocationViewHolder
    /**
     * Holder of the sticky bill row. addPromoViewHolder stores it and getCartPromoViewHolder
     * returns it.
     */
    private lateinit var stickyCartBillItemVH: CartBillItemViewHolder
    /**
     * Address header holder. getHeaderViewHolder returns it, and setCartHeaderData binds it and
     * shows or hides it.
     */
    private lateinit var cartHeaderLocation: CartHeaderViewHolder
    /**
     * Scheduling header holder. getBillViewHolder returns it, and its itemView doubles as
     * getLoadingView.
     */
    private lateinit var cartScheduling: CartHeaderViewHolder
    private lateinit var paymentFailureView: PaymentErrorViewHolder
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * The last dialog opened by handleGoldAction. onActionItemSelected dismisses it and
     * releaseCartResources drops the reference.
     */
    private var snippetDialog: GenericSnippetDialogFragment? = null
    /**
     * Set by setupGoldSnackBar only when the view has a goldSnackBarContainer, so
     * getGoldMembershipView can return null.
     */
    private var goldSnackBar: GoldSnackBarViewHolder? = null

    private lateinit var cartResHeaderLayout: LinearLayout
    private lateinit var cartResHeaderTitle: ZTextView
    private lateinit var cartResHeaderLeftButton: ZIconFontTextView
    private lateinit var cartResHeaderRightButtonContainer: LinearLayout
    lateinit var cartFloatingViewContainer: FrameLayout
    private lateinit var cartResHeaderSeparator: ZSeparator
    private lateinit var closeButtonContainer: FrameLayout
    private lateinit var closeZButton: ZIconFontTextView

    /**
     * Built in onAttach and again in clearAdapterItems. Each build hands the same instance to the
     * view model, its cart repo and the PromoCheckoutSession.
     */
    private var paymentKit: PaymentSdkClient? = null
    /**
     * Stored by setCartEventListener. setupStickyHeaders gives the container whatever value this
     * holds at that moment, and releaseCartResources clears it.
     */
    private var stickyHeadListener: StickyHeadContainer.DataCallback? = null

    /**
     * A main-looper Handler from createView. onDestroyView and onDestroy remove its pending
     * callbacks, and onDestroy also sets it to null.
     */
    private var handler: Handler? = null
    /**
     * Set through initAdapter when setupCartLayout runs in onActivityCreated. getCartAdapter
     * throws before that.
     */
    private lateinit var adapter: UniversalAdapter

    companion object {}

    /**
     * Builds a new LiveDataObserver for each event. getEventObserver always hands out this one
     * Observer instance, so registering and removing it use the same object.
     */
    private val eventObserver: Observer<EventMessage> = Observer { LiveDataObserver(this, 5).onChanged(it) }

    override fun getEventObserver(): Observer<EventMessage> = eventObserver

    override fun getCartState(): CloseCartFragmentActions? = closeFragmentActions



    override fun getNavigator(): MenuCartNavigator = communicator

    override fun getHeaderViewHolder(): CartHeaderViewHolder = cartHeaderLocation


    /**
     * Peek height handed to the sheet in setupCartBottomSheet. It starts at 150 and
     * scrollToPosition replaces it.
     */
    private var peekHeight = 150
    /**
     * Returns peekHeight. setupCartBottomSheet reads the peek height through this call.
     */
    override fun getCartItemCount(): Int = peekHeight


    override fun getBillViewHolder(): CartHeaderViewHolder {
        return cartScheduling
    }

    override fun getCartPromoViewHolder(): CartBillItemViewHolder {
        return stickyCartBillItemVH
    }



    override fun getGoldMembershipView(): GoldSnackBarViewHolder? {
        return goldSnackBar
    }

    /**
     * Stores the right-hand button row of the restaurant header. getFooterContainer returns it.
     */
    override fun setContainer(layout: LinearLayout) {
        cartResHeaderRightButtonContainer = layout
    }

    /**
     * Stores the restaurant header row itself. getHeaderLayout returns it and
     * setHeaderBackgroundColor paints it.
     */
    override fun setFooterContainer(layout: LinearLayout) {
        cartResHeaderLayout = layout
    }

    override fun getHeaderLayout(): LinearLayout {
        return cartResHeaderLayout
    }

    override fun setHeaderContainer(layout: LinearLayout) {

    }

    override fun setBackgroundColor2(data: ColorData) {

        setHeaderBackgroundColor(data)
    }

    override fun setIconView(view: ZIconFontTextView) {
        cartResHeaderLeftButton = view
    }

    override fun setTitleText(view: ZTextView) {
        cartResHeaderTitle = view
    }

    /**
     * Stores the frame around the close button. onCreateView makes it visible and clickable.
     */
    override fun setOverlayContainer(layout: FrameLayout) {
        closeButtonContainer = layout
    }


    override fun showPaymentNotApplicable(data: CartPaymentMethodNotApplicableDialogData) {
        showPaymentNotApplicableDialog(data, this)
    }

    override fun setCartRail(width: Int, hideRail: Boolean) {

    }

    /**
     * Only lifts the loading overlay's translationZ to the sushi_spacing_loose dimension. No cart
     * data or row changes.
     */
    override fun resetCart() {
        getOverlay().translationZ =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat()
    }

    override fun getOverlay(): NitroOverlay<NitroOverlayData> {
        return overlayView
    }

    override fun setOverlay(overlay: NitroOverlay<NitroOverlayData>) {
        overlayView = overlay
    }

    override fun getHandler(): Handler? {
        return handler
    }

    /**
     * createView passes a main-looper Handler here, and onDestroy passes null after clearing its
     * queue.
     */
    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun setSeparator(separator: ZSeparator) {
        cartResHeaderSeparator = separator
    }

    override fun setCartMode(mode: CartMode) {
        updateCartMode(mode)
    }

    /**
     * Null while there is no view model or no cart repo.
     */
    override fun getCartMode(): CartMode? {
        return getViewModel()?.cartRepo?.getCartMode()
    }

    override fun setLottieView(view: ZLottieAnimationView) {
        lottieSuccessConfettiView = view
    }

    override fun getLottieView(): ZLottieAnimationView {
        return lottieSuccessConfettiView
    }

    /**
     * The arguments are passed on in the reverse order, because updateLoaderState takes show
     * first.
     */
    override fun setMessageVisibility(message: String?, show: Boolean) {
        updateLoaderState(show, message)
    }

    override fun applyCartUpdate(it: UpdateCartData, window: Window?) {

        // The window is forwarded but handleCartUpdate does not read it.
        handleCartUpdate(it, window)
    }

    /**
     * Each call builds a new renderer list, with new listener objects bound to this fragment.
     */
    override fun getRenderers(): ArrayList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return buildRenderers()
    }


    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    /**
     * createView passes the same bottom frame to setHeaderView and setOverlayView, so
     * getHeaderView and getOverlayView return one view.
     */
    override fun setHeaderView(view: View) {
        bottomStickySnippetContainer = view
    }

    override fun getHeaderView(): View {
        return bottomStickySnippetContainer
    }

    override fun getHeaderSnippet(): ZHeaderSnippetType7 {
        return stickyHeaderSnippetType7
    }

    override fun setRecyclerView(view: RecyclerView) {
        recyclerView = view
    }

    override fun setLocation(it: CartLocationData?) {
        bindCartLocation(it)
    }

    /**
     * Stores the scheduling header, which getBillViewHolder returns. The address header goes
     * through setHeaderLocationViewHolder instead.
     */
    override fun setHeaderViewHolder(viewHolder: CartHeaderViewHolder) {
        cartScheduling = viewHolder
    }

    override fun setHeaderLocationViewHolder(viewHolder: CartHeaderViewHolder) {
        cartHeaderLocation = viewHolder
    }

    /**
     * Returns the scheduling header's itemView, which createView stored through setEmptyView.
     */
    override fun getLoadingView(): View {
        return schedulingHeader
    }

    override fun getCartItems(): List<UniversalRvData> {
        // Returns a copy of the adapter's rows, so changes to the returned list do not reach the
        // adapter.
        return this.buildAddInstructionItems()
    }

    override fun setItems(items: List<UniversalRvData>?) {
        // A null list is ignored. Otherwise the rows go in after the first CarIconTextSectionData
        // row.
        insertItemsAfterTextButton(items)
    }

    override fun setAdapterItems(adapter: UniversalAdapter, list: List<UniversalRvData>) {
        updateAdapterItems(list, adapter)
    }

    override fun setHeaderData(
        headerView: ZHeaderSnippetType7,
        data: HeaderSnippetDataType7?
    ) {
        updateStickyHeader(headerView, data)
    }

    override fun addPromoViewHolder(viewHolder: CartBillItemViewHolder) {
        stickyCartBillItemVH = viewHolder
    }

    override fun showTooltip(data: TooltipActionData) {
        handleTooltipAction(data)
    }

    override fun updateCartViews() {
        refreshCartViews()
    }

    override fun showCancelDialog(data: CancelDialogData, source: String?, tracker: TrackingCallback?) {
        openCancelDialog(data, source, tracker)
    }

    override fun bindCartHeader(data: CartHeaderData?) {
        setCartHeaderData(data)
    }

    override fun showCartMessage(type: Int, message: String?) {
        displayCartMessage(type, message)
    }

    override fun showNonAvailableDialog(data: CartNonAvailableDialogData) {
        openNonAvailableDialog(data)
    }

    override fun showCartDialog(data: CartDialogData) {
        openCartDialog(data, this)
    }

    override fun onResHeaderUpdated(data: CartResHeader) {
    }

    override fun showBillItemPopup(data: CartBillItemPopupData) {
        openBillItemPopup(data)
    }

    override fun showOrderPlacePopup(data: OrderPlacePopupData, source: String?, tracker: TrackingCallback?) {
        openOrderPlacePopup(data, source, tracker)
    }

    /**
     * Swaps the argument order for removeItemsFromIterator, which takes the start position first.
     */
    override fun removeIteratorItems(iterator: Iterator<UniversalRvData>, position: Int) {
        removeItemsFromIterator(position, iterator)
    }

    override fun addCartItems(
        adapter: UniversalAdapter,
        list: ArrayList<CartOrderItemData>,
        instructionsData: CartSpecialInstructionsData?,
        billItemData: CartBillItemData?
    ) {
        // Appends the order rows, then the instructions row and the bill row when they are
        // present.
        addOrderItems(adapter, list, instructionsData, billItemData)
    }

    override fun bindHeaderViewHolder(viewHolder: CartHeaderViewHolder, data: CartHeaderData?, view: View) {
        // The view, not the holder, is what gets shown or hidden by the data's presence.
        bindHeaderView(viewHolder, data, view)
    }

    override fun updateCartState() {
        syncCartState()
    }

    override fun bindGoldCard(data: GoldCardRVData?) {
        updateGoldCard(data)
    }

    override fun getAdapterItemCount(adapter: UniversalAdapter): Int {
        // Returns the adapter's itemCount, counting every row type.
        return countAdapterItems(adapter)
    }

    override fun resetCartViews() {
        clearCartViews()
    }

    override fun updateStatusText(text: String?) {
        setStatusText(text)
    }

    override fun showPaymentFailure(show: Boolean, data: CartPaymentFailureData?) {
        // The strip is shown only when show is true and data is not null.
        updatePaymentFailure(show, data)
    }

    override fun setupAdapter(adapter: UniversalAdapter) {
        // Keeps the adapter and attaches it to the list in one step.
        initAdapter(adapter)
    }

    override fun setCartResHeader(header: CartResHeader?) {
        // A null header leaves the title, colour and back icon as they were.
        bindCartResHeader(header)
    }

    override fun showCustomCartPopup(data: CustomCartPopupData) {
        openCustomCartPopup(data)
    }

    override fun onTrackingDataUpdated(map: LinkedHashMap<String, String>) {
    }

    override fun onBottomSheetDismissed(isDismissed: Boolean, data: GenericBottomSheetData?) {
    }

    // Like the full-page cart, the bottom-sheet cart ignores sheet state and extras changes.
    override fun onSheetStateChanged(isExpanded: Boolean, sheetData: GenericBottomSheetData?) {
    }

    override fun onExtrasUpdated(extras: LinkedHashMap<*, *>?) {
    }





    /**
     * Returns the right-hand button row that setContainer stored, not the header row.
     */
    override fun getFooterContainer(): LinearLayout {
        return cartResHeaderRightButtonContainer
    }

    /**
     * Returns the sticky bill row's itemView, stored by setFooterView in createView.
     */
    override fun getErrorView(): View {
        return stickyCartBillItemView
    }
    /**
     * Returns the second sticky location row, stored by setHeaderContainerView.
     */
    override fun getEmptyStateView(): View {
        return stickyHeaderView2
    }
    override fun setFooterView(view: View) {
        stickyCartBillItemView = view
    }

    override fun setBillItemSeparator(view: View) {
        stickyCartBillItemSeparator = view
    }

    override fun getBillItemSeparator(): View {
        return stickyCartBillItemSeparator
    }

    /**
     * Returns the bottom sticky holder, which setCartItemViewHolder stores.
     */
    override fun getCartItemHolder(): CartLocationViewHolder {
        return bottomStickySnippetVH
    }
    /**
     * Stores the first sticky location holder, which getCartItemViewHolder returns.
     */
    override fun setCartItemHolder(viewHolder: CartLocationViewHolder) {
        stickyHeaderVH1 = viewHolder
    }

    override fun setCartLocation(viewHolder: CartLocationViewHolder) {
        cartLocation = viewHolder
    }

    override fun getCartLocation(): CartLocationViewHolder {
        return cartLocation
    }

    override fun setStickyHeaderVH2(viewHolder: CartLocationViewHolder) {
        stickyHeaderVH2 = viewHolder
    }

    override fun getStickyHeaderVH2(): CartLocationViewHolder {
        return stickyHeaderVH2
    }

    override fun getTitleText(): ZTextView {
        return cartResHeaderTitle
    }

    override fun updateScrollPosition(position: Int) {
        scrollPosition = position
    }

    override fun getCurrentScrollPosition(): Int {
        return scrollPosition
    }

    override fun setBottomPadding(bottomMargin: Int) {
        selectedPosition = bottomMargin
    }
    override fun getScrollOffset(): Int {
        return selectedPosition
    }



    /**
     * Stores the scheduling header's view. getLoadingView returns it.
     */
    override fun setEmptyView(view: View) {
        schedulingHeader = view
    }
    override fun setCartAdapter(adapter: UniversalAdapter) {
        this.adapter = adapter
    }

    override fun getCartAdapter(): UniversalAdapter {
        return adapter
    }

    override fun getUniversalAdapter(): UniversalAdapter {
        // Same instance as getCartAdapter, so it throws too before setupCartLayout has run.
        return getCartAdapter()
    }
    override fun setRawItems(itemsList: ArrayList<UniversalRvData>) {
        // Replaces all adapter rows with itemsList.
        resetAndCountHeaders(itemsList)
    }

    override fun setBottomView(view: View) {
        // Stores the first sticky location row. getDialogView returns it.
        stickyHeaderView1 = view
    }
    override fun getDialogView(): View {
        return stickyHeaderView1
    }

    override fun getCartContext(): Context {
        // Uses requireContext, which throws IllegalStateException while the fragment is not
        // attached.
        return requireContext()
    }

    override fun setOverlayView(view: View) {
        bottomStickySnippetView = view
    }

    override fun getOverlayView(): View {
        return bottomStickySnippetView
    }

    override fun getPageHeader(): ZHeaderSnippetType7? {
        return pageHeader
    }

    override fun setPageHeader(type: ZHeaderSnippetType7?) {
        pageHeader = type
    }
    override fun getPaymentViewModel(): SeekBarViewModel {
        return audioPlayerViewModel
    }
    /**
     * getStickyConfig and getStickyHeaderListener both return stickyHeadListener.
     */
    override fun getStickyConfig(): StickyHeadContainer.DataCallback? {
        return stickyHeadListener
    }

    override fun getStickyHeaderListener(): StickyHeadContainer.DataCallback? {
        return getStickyConfig()
    }

    override fun setStickyHeader(container: StickyHeadContainer) {
        stickyHeadContainer = container
    }
    override fun getPageViewModel(): TitleViewModel {
        return audioRecordingViewModel
    }
    override fun setHeaderSnippet(type: ZHeaderSnippetType7) {
        stickyHeaderSnippetType7 = type
    }

    override fun getStickyHeader(): StickyHeadContainer {
        return stickyHeadContainer
    }

    override fun getPaymentViewHolder(): PaymentErrorViewHolder {
        return paymentFailureView
    }

    override fun setPaymentViewHolder(viewHolder: PaymentErrorViewHolder) {
        paymentFailureView = viewHolder
    }

    override fun setSmoothScroller(scroller: LinearSmoothScroller) {
        // createView stores a single LinearSmoothScroller here, and getSmoothScroller returns that
        // same instance each time.
        smoothScroller = scroller
    }

    override fun getSmoothScroller(): LinearSmoothScroller {
        return smoothScroller
    }
    override fun getIconTextView(): ZIconFontTextView {
        // Returns the restaurant header's left icon, stored by setIconView, which
        // bindCartResHeader shows or hides.
        return cartResHeaderLeftButton
    }

    override fun setIconTextView(view: ZIconFontTextView) {
        // Stores the close button. onCreateView gives it its circle background and click listener.
        closeZButton = view
    }
    override fun getPaymentKit(): PaymentSdkClient? = paymentKit

    override fun getViewModel(): CartFragmentViewModel? {
        return viewModel
    }

    override fun getSeparator(): ZSeparator {
        return cartResHeaderSeparator
    }
    override fun showCartError(errorType: Int, errorMessage: String?, title: String?) {
        // errorType is passed on but showDeliveryModeMessage does not read it.
        showDeliveryModeMessage(errorType, errorMessage, title)
    }
    override fun getCartItemViewHolder(): CartLocationViewHolder {
        // Returns the first sticky location holder, stored by setCartItemHolder.
        return stickyHeaderVH1
    }
    override fun setCartItemViewHolder(viewHolder: CartLocationViewHolder) {
        bottomStickySnippetVH = viewHolder
    }
    override fun handleDeeplink(data: DeeplinkActionData) {
        // Opens the URL with this fragment's context. requireContext throws if the fragment is
        // detached.
        AppIntentUtils.openDeepLink(getCartContext(), data.url, null)
    }
    override fun bindOrderItem(adapter: UniversalAdapter, data: CartOrderItemData) {
        updateFreebieStepperPayloads(adapter, data)
    }

    /**
     * Touches no rows. When a MenuCartRepo is found, it builds a new payment kit from the repo's
     * service type and country id, hands it out as in onAttach, and clears the checkout session's
     * cartRequestOrder. With no repo it does nothing.
     */
    override fun clearAdapterItems() {
        get<MenuCartRepo>(MenuCartRepo::class.java)?.let { menuCartRepo ->
            paymentKit = PaymentsKitFactory.createPaymentsKit(context = requireContext(), serviceType = menuCartRepo.serviceType, countryId = menuCartRepo.countryId.toString())
            paymentKit?.let { kit ->
                viewModel?.paymentSdkClient = kit
                viewModel?.cartRepo?.paymentSdkClient = kit
            }

            // Same session update as at the end of onAttach. If getInstance returns null, the
            // update is skipped.
            PromoCheckoutSession.getInstance()?.let { checkoutSession ->
                checkoutSession.paymentKit = paymentKit
                checkoutSession.paymentInstrument =
                    menuCartRepo.paymentDataProvider.paymentInstrument
                checkoutSession.cartRequestOrder = null
            }
        }
    }

    override fun getCartContainer(): View {
        return locationView
    }

    override fun setLocationView(view: View) {
        locationView = view
    }

    override fun setConstraintLayout(layout: ConstraintLayout) {
        cartConstraintLayout = layout
    }

    override fun bindOrderUpdateItem(adapter: UniversalAdapter, data: CartOrderUpdateItemData) {
        updateOrderUpdateItem(adapter, data)
    }

    override fun setHeaderContainerView(view: View) {
        stickyHeaderView2 = view
    }

    override fun getConstraintRoot(): ConstraintLayout {
        return cartConstraintLayout
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        // viewLifecycleOwner throws IllegalStateException before onCreateView and after
        // onDestroyView, so observers must be registered while the view exists.
        return viewLifecycleOwner;
    }

    override fun handleGoldAction(data: GoldActionWithTrackingData) {
        // A null data chain gives a null action, which is not GenericDialogData and so goes to
        // GoldActionHandler.
        val actionData = data.data?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            // The dialog opens only while the fragment is added and its activity is neither
            // finishing nor destroyed. Otherwise the action is dropped without going to
            // GoldActionHandler.
            if (isAdded) {
                //check if activity is not finishing
                val activity = activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    //open dialog
                    if (childFragmentManager.findFragmentByTag("CartFragment") == null) {
                        val snippetDialog = GenericSnippetDialogFragment.newInstance(actionData)
                        this.snippetDialog = snippetDialog
                        snippetDialog.show(childFragmentManager, "CartFragment")
                    }
                }
            }
        } else {
            GoldActionHandler.handleAction(context, viewModel, data)
        }
    }

    override fun showCustomAlertPopup(data: CustomAlertPopupData) {
        // Needs a context, a live activity and a visible fragment. If any is missing, no popup is
        // shown and the repo is not told.
        context?.let {
            val activity = activity
            if (activity != null && !activity.isFinishing && isVisible) {
                // The activity is held weakly. The confetti view is passed only when the view
                // model asks for confetti.
                OfferPopupHelper.showProUnlockedPopup(
                    WeakReference(activity),
                    data,
                    if (viewModel?.shouldShowConfetti() == true) getLottieView() else null,
                    null
                )
                // Reported to the repo only after the popup has been requested.
                viewModel?.cartRepo?.onOfferUnlockPopupShown(data)
            }
        }
    }

    override fun showToast(message: String?) {
        // Null, empty and whitespace-only messages show no toast.
        if (!message.isNullOrBlank()) {
            Toast.makeText(getCartContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    // Only the checkout button's payment view can be looked up by this identifier
    override fun findAnchorView(identifier: String?): View? {
        // Matching ignores case, so "CART_CHECKOUT_BUTTON_PAYMENT_VIEW" also matches. A null
        // identifier does not match and gives null.
        return if (identifier.equals("cart_checkout_button_payment_view", true)) {
            getCartButton().findViewById(R.id.container_data)
        } else {
            null
        }
    }

    override fun showGenericBottomSheet(data: GenericBottomSheetData) {
        // Nothing opens when detached, when the activity is going away, or while a sheet tagged
        // "GenericBottomSheet" is already shown.
        if (isAdded) {
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("GenericBottomSheet") == null
            ) {
                GenericBottomSheet.newInstance(data).show(childFragmentManager, "GenericBottomSheet")
            }
        }
    }

    override fun findItemPosition(adapter: UniversalAdapter, isPromo: Boolean): Int {
        // Returns the first order row's former index, or -1. See removeCartOrderItems.
        return removeCartOrderItems(adapter, isPromo)
    }

    override fun setCartRootView(view: View) {
        // Stores the address header's itemView, which getBottomSheetView returns.
        locationHeaderView = view
    }

    override fun getSupportFragmentManager(): FragmentActivity {
        // Returns the host activity via requireActivity, which throws when detached.
        return requireActivity()
    }

    override fun getBottomSheetView(): View {
        return locationHeaderView
    }

    override fun addBottomView(view: View) {
        // Posts the runnable to the view's queue, so it runs after this call returns and not
        // inside it.
        view.post(UiUpdateRunnable(this, 0, view))
    }

    override fun setCartEventListener(listener: StickyHeadContainer.DataCallback?) {
        stickyHeadListener = listener
    }
    override fun getCartItemPosition(): Int {
        // 0.9 of the screen height, truncated toward zero. For example, a 1920 px screen gives
        // 1728.
        return (ViewUtils.getScreenHeight() * widthRatio).toInt()
    }

    override fun scrollToPosition(selectedPosition: Int) {
        // A zero or negative value resets to 150, so 0 gives 150 and 600 gives 600. The sheet
        // reads it only once, in setupCartBottomSheet.
        peekHeight = if (selectedPosition > 0) selectedPosition else 150
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The observers are registered before the adapter exists. This is safe because LiveData
        // only delivers to an owner that is at least STARTED, and the view lifecycle reaches
        // STARTED after this method returns.
        super.onActivityCreated(savedInstanceState)
        // Needs the view from onCreateView, because the snackbar container is looked up inside it.
        setupGoldSnackBar(getView())
        setupObservers()
        setupCartLayout()
        // Must run after the adapter setup, because it adds an item decoration to the same
        // RecyclerView.
        setupStickyHeaders()
        setupCartBottomSheet()
        viewModel?.refreshCaches()

    }

    override fun setupObservers() {
        // Runs the shared observers from BaseCartFragment first, then adds this sheet's own
        // observers.
        super<BaseCartFragment>.setupObservers()
        navigator.getCartUpdateEvent()?.observe(viewLifecycleOwner, CartEventObserver(this, 2))
        viewModel?.orderPlacedData?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver<MakeOnlineOrderResponse> { response ->
                context?.let {
                    // The flag is written before the success screen opens.
                    SharedPrefs.putBoolean("is_from_cart_make_order", true)
                    OrderUtils.openOrderSuccess(it, response, arguments?.getString("source_tracking"))
                }
                // With multi-cart on, the saved cart is removed both from the cache and from the
                // aero bar for this restaurant id. Otherwise only the cached cart with this
                // identifier is removed.
                if (AeroBarManager.isMultiCartEnabled()) {
                    viewModel?.sharedModel?.let { menuCartRepo ->
                        removeSavedCartFromCacheAndAeroBarForResID(menuCartRepo.resId, viewModel?.sharedModel?.cartIdentifier)
                    }
                } else {
                    removeSavedCartFromCache(viewModel?.sharedModel?.cartIdentifier)
                }
                // Finishes the whole host activity, not just this sheet.
                activity?.finish()
            }
        )
        viewModel?.cartEvent?.observe(viewLifecycleOwner, CartDataObserver(this, 2))
        // The payment SDK starts a payment only from an Activity.
        viewModel?.paymentLaunchEvent?.observe(viewLifecycleOwner) { launch -> activity?.let { launch?.invoke(it) } }
        // Intents for a result start from the activity, whose onActivityResult hands the result
        // to the view model; the value is cleared so a recreated view does not start it again.
        viewModel?.intentResult?.observe(viewLifecycleOwner) { pair ->
            if (pair == null) return@observe
            val intent = pair.first ?: return@observe
            viewModel?.intentResult?.value = null
            activity?.startActivityForResult(intent, pair.second)
        }
        viewModel?.cartUiEvent?.observe(viewLifecycleOwner, BrandReferralObserverDispatcher(this, 29))
        // The animation runs at most once each time the view model sets shouldAnimateDuplicateView
        // to true, because the flag is cleared right after.
        viewModel?.animatorData?.observe(viewLifecycleOwner) { data: DuplicateViewAnimatorData? ->
            if (data != null && data.shouldShowAnimation == true &&
                viewModel?.shouldAnimateDuplicateView == true
            ) {
                duplicateViewAnimationHelper.animateDuplicates(data)
                viewModel?.shouldAnimateDuplicateView = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MenuCartNavigator. Any other host fails here
        // at attach time.
        if (context !is MenuCartNavigator) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context
        // Checks the activity, which at this point is the same host as context.
        if (activity is CloseCartFragmentActions)
            closeFragmentActions = activity as CloseCartFragmentActions

        // Everything below runs only when a MenuCartRepo is found. Without one, viewModel,
        // paymentKit and both audio view models stay unset.
        val menuCartRepo = get<MenuCartRepo>(MenuCartRepo::class.java)
        if (menuCartRepo != null) {

            // Missing arguments, or a value that is not a CartMode, fall back to FOREGROUND.
            val mode: CartMode = (arguments?.getSerializable("cart_mode") as? CartMode) ?: CartMode.FOREGROUND

        // The factory result is required: the !! below throws NullPointerException if it returns
        // null.
        paymentKit = PaymentsKitFactory.createPaymentsKit(context = context, serviceType = menuCartRepo.serviceType, countryId = menuCartRepo.countryId.toString())
        val cartViewModelFactory = CartFragmentViewModel.CartViewModelFactory(
            mode,
            paymentKit!!,
            menuCartRepo
        )
        // Scoped to this fragment. If a view model already exists for it, that instance is
        // returned and the factory is not used, so the new kit reaches it only through the
        // assignments just below.
        viewModel = ViewModelProvider(this, cartViewModelFactory).get(
            CartFragmentViewModel::class.java
        )
        paymentKit?.let { kit ->
            viewModel?.paymentSdkClient = kit
            viewModel?.cartRepo?.paymentSdkClient = kit
        }
        // Built with the default factory, so AudioPlayerViewModel needs no constructor arguments.
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // Gets the external cache directory path, which is null when external storage is
        // unavailable, and a Retrofit CrystalService.
        audioRecordingViewModel = ViewModelProvider(
            this,
            AudioRecordingViewModel.Factory(
                context.externalCacheDir?.absolutePath, RetrofitHelper.createRetrofitService(
                    CrystalService::class.java, "Zomato"
                )
            )
        ).get(AudioRecordingViewModel::class.java)

        if (viewModel != null) {
            arguments?.getBoolean("expanded", true)
        }
            // Points the checkout session at this sheet's kit and the repo's payment instrument,
            // and clears any pending cart request order.
            PromoCheckoutSession.getInstance()?.apply {
                this.paymentKit = this@CartFragment.paymentKit
                this.paymentInstrument =
                    menuCartRepo.paymentDataProvider.paymentInstrument
                this.cartRequestOrder = null
            }
        }
    }

        /**
         * If the view is null or has no goldSnackBarContainer, goldSnackBar keeps its current
         * value.
         */
        fun setupGoldSnackBar(view: View?) {

            view?.findViewById<View>(R.id.goldSnackBarContainer)?.let {
                setupGoldSnackBar(GoldSnackBarViewHolder(it, getViewModel(), 9))
            }
        }
    /**
     * Also takes a holder directly, and null clears the field.
     */
    fun setupGoldSnackBar(goldSnackBarView: GoldSnackBarViewHolder?) {
        goldSnackBar = goldSnackBarView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // createView fills the lateinit view fields, so every line below that uses them must stay
        // after this call.
        val view = createView(container)

        //apply cart close button properties


        closeButtonContainer.visibility = View.VISIBLE
        // Both the container and the button inside it get a click listener, each bound to this
        // fragment.
        closeButtonContainer.setOnClickListener(MenuCustomizationClickListener(this, 1))
        // Draws a black circle stroke behind the close icon.
        setCircleStrokeBackground(closeZButton, ResourceHelper.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener(ActionClickListener2(this, 1))
        CommonUtils3.setBackContentDescription(closeZButton)

        //add outline to bottom sheet
        getConstraintRoot().outlineProvider = OutlineProvider()
        // clipToOutline clips the sheet's drawing to OutlineProvider's shape, which rounds only
        // the top corners.
        getConstraintRoot().clipToOutline = true

        // Finds the frame that createView gave the cart_floating_view_container id.
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)

        // getDialog is null when the fragment is not shown as a dialog, and then the window colour
        // is skipped.
        val dialog = getDialog()
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(ResourceHelper.getColor(R.color.cart_bottom_sheet_background)));
        }
        // view is the same ConstraintLayout that got OutlineProvider above, because createView
        // returns its root.
        setBottomRoundOutline(view, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    override fun onDestroy() {
        // Asks the host to refresh its cart before the teardown below.
        navigator.refreshCart()
        //clearing timer handler
        PeriodicTaskRunner.instance?.let {
            // PeriodicTaskRunner is a shared singleton. Clearing it drops every listener
            // registered on it, not only this sheet's, and nulls the instance.
            it.listeners?.clear()
            PeriodicTaskRunner.instance?.handler?.removeCallbacksAndMessages(null)
            PeriodicTaskRunner.instance = null
        }
        // Removes posted work from this fragment's own Handler before it is dropped.
        getHandler()?.removeCallbacksAndMessages(null)
        setHandler(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone, clearing the handler queue and the references that point
        // into it.
        releaseCartResources()
    }

    override fun getCartButton(): NewCartButton {
        return cartButton
    }

    override fun setCartButton(button: NewCartButton) {
        cartButton = button
    }

    override fun onActionClick(actionItemData: ActionItemData) {
        // "place_order" uses the current cart button data, and nothing happens while that LiveData
        // has no value. Every other action goes to handleActionItem.
        when (actionItemData?.actionType) {
            "place_order" -> {
                viewModel?.cartButtonData?.value?.let { cartButtonData->
                    viewModel?.handleNextAction(cartButtonData.nextActionType, cartButtonData)
                }
            }
            else -> actionItemData?.let {
                viewModel?.handleActionItem(it, null)
            }
        }
    }

    override fun onActionItemSelected(data: ActionItemData?) {
        // For example, "dismiss_page" wrapping a "dismiss" item dismisses the dialog, then
        // recurses and dismisses it again. Nested data that is not an ActionItemData becomes null,
        // which the else branch ignores.
        when (data?.actionType) {
            "dismiss" -> snippetDialog?.dismiss()
            "dismiss_page" -> {
                snippetDialog?.dismiss()
                onActionItemSelected(data?.actionData as? ActionItemData)
            }
            "remove_pro" -> {
                // Dismiss the dialog
                snippetDialog?.dismiss()
                // Remove Gold
                viewModel?.updateGoldPlan(null)
            }
            else -> data?.let {
                viewModel?.handleActionItem(it, null)
            }
        }
    }

    // GUESS: the header colour goes on the restaurant header layout; a colour that does not
    // resolve leaves the background as it is.
    private fun setHeaderBackgroundColor(data: ColorData) {
        // Without a context nothing changes, because resolveColorData needs one.
        context?.let { ctx -> resolveColorData(ctx, data) }?.let { getHeaderLayout().setBackgroundColor(it) }
    }

    // The positive button keeps the suggested method (continueTitle); the negative one moves to
    // changing the payment method (closeTitle).
    private fun showPaymentNotApplicableDialog(data: CartPaymentMethodNotApplicableDialogData, fragment: BaseCartFragment) {
        // Returns without a dialog when detached. Null texts become empty strings.
        val activity = activity ?: return
        CustomDialog.CustomDialogBuilder(activity).apply {
            title = data.title.orEmpty()
            message = data.message.orEmpty()
            positiveText = data.continueTitle.orEmpty()
            negativeText = data.closeTitle.orEmpty()
            // The listener gets the dialog data and this fragment, and handles both buttons.
            actionListener = CartPaymentNotApplicableDialogListener(data, fragment)
        }.show()
    }

    private fun updateCartMode(mode: CartMode) {
        viewModel?.cartRepo?.updateCartMode(mode)
    }

    private fun updateAdapterItems(list: List<UniversalRvData>, adapter: UniversalAdapter) {
        // Replaces every row of the given adapter.
        adapter.setItems(list)
    }

    private fun openNonAvailableDialog(data: CartNonAvailableDialogData) {
        // Returns without a dialog when detached. Null texts become empty.
        val activity = activity ?: return
        CustomDialog.CustomDialogBuilder(activity).apply {
            title = data.title.orEmpty()
            message = data.message.orEmpty()
            positiveText = data.positiveButtonText.orEmpty()
            negativeText = data.negativeButtonText.orEmpty()
            actionListener = NonAvailableDialogCallback(this@CartFragment, data)
        }.show()
    }

    private fun openCartDialog(data: CartDialogData, fragment: BaseCartFragment) {
        val activity = activity ?: return
        CustomDialog.CustomDialogBuilder(activity).apply {
            title = data.title.orEmpty()
            message = data.message.orEmpty()
            imageUrl = data.imageUrl
            positiveText = data.positiveButtonText.orEmpty()
            negativeText = data.negativeButtonText.orEmpty()
            actionListener = CartDialogListener(data, fragment)
        }.show().setCancelable(data.dimissable)
    }

    private fun countAdapterItems(adapter: UniversalAdapter): Int = adapter.itemCount

    // Shows the failure strip with its title and subtitle, or hides it.
    private fun updatePaymentFailure(show: Boolean, data: CartPaymentFailureData?) {
        // For example, show=true with null data hides the strip, and so does show=false with data.
        val visible = show && data != null
        paymentFailureView.itemView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            setTextDataWithDefaults(paymentFailureView.titleView, data?.title)
            setTextDataWithDefaults(paymentFailureView.descriptionView, data?.subtitle1)
        }
    }

    // GUESS: the adapter handed in is kept and attached to the cart list.
    private fun initAdapter(adapter: UniversalAdapter) {
        setCartAdapter(adapter)
        // The adapter is stored first so that getCartAdapter works as soon as the list has it.
        recyclerView.adapter = adapter
    }

    // ---- Helpers behind the BaseCartFragment overrides above. Plainest working forms, written
    // from each override's callers (see the menucart-A s9 report for the guesses).

    /**
     * Builds the sheet's views in code (the code names no layout for it) and hands each one to the
     * setter whose getter the cart helpers read. The list, header and button views are laid out
     * top to bottom; the close button sits in the top-right corner of the root.
     */
    private fun createView(container: ViewGroup?): View {
        // Uses the container's context when there is one, and the fragment's context otherwise.
        val context = container?.context ?: requireContext()
        val inflater = LayoutInflater.from(context)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val root = ConstraintLayout(context)
        // This root is also the constraint root and the view onCreateView returns.
        setConstraintLayout(root)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(column, ConstraintLayout.LayoutParams(match, match))

        // Restaurant header row: back icon, title, right buttons; then its separator.
        val resHeader = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // setFooterContainer stores the row, which getHeaderLayout returns.
        setFooterContainer(resHeader)
        setIconView(ZIconFontTextView(context).also { resHeader.addView(it, LinearLayout.LayoutParams(wrap, wrap)) })
        // Zero width with weight 1 lets the title take the width left between the icon and the
        // right buttons.
        setTitleText(ZTextView(context).also { resHeader.addView(it, LinearLayout.LayoutParams(0, wrap, 1f)) })
        setContainer(LinearLayout(context).also { resHeader.addView(it, LinearLayout.LayoutParams(wrap, wrap)) })
        column.addView(resHeader, LinearLayout.LayoutParams(match, wrap))
        setSeparator(ZSeparator(context).also { column.addView(it, LinearLayout.LayoutParams(match, wrap)) })

        // Address header and scheduling (bill) header, hidden until bound.
        val headerLocation = CartHeaderViewHolder(inflater.inflate(R.layout.cart_header, column, false), CartTimeSlotActionHandler(this))
        setHeaderLocationViewHolder(headerLocation)
        // The address header's view becomes getBottomSheetView.
        setCartRootView(headerLocation.itemView)
        val scheduling = CartHeaderViewHolder(inflater.inflate(R.layout.cart_header, column, false), CartTimeSlotActionHandler(this))
        setHeaderViewHolder(scheduling)
        // The scheduling header's view becomes getLoadingView.
        setEmptyView(scheduling.itemView)
        listOf(headerLocation.itemView, scheduling.itemView).forEach {
            it.visibility = View.GONE
            column.addView(it)
        }

        // Sticky header area: the page header snippet and the two sticky location rows.
        val sticky = StickyHeadContainer(context)
        // The sticky container sits between the headers and the list, and holds the page header
        // snippet and two location rows.
        setStickyHeader(sticky)
        val stickyColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        sticky.addView(stickyColumn, FrameLayout.LayoutParams(match, wrap))
        setHeaderSnippet(ZHeaderSnippetType7(context).also { stickyColumn.addView(it) })
        val stickyVH1 = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, stickyColumn, false), CartLocationActionListener(this))
        // Stored as the first sticky row holder, which getCartItemViewHolder returns.
        setCartItemHolder(stickyVH1)
        setBottomView(stickyVH1.itemView)
        val stickyVH2 = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, stickyColumn, false), CartLocationActionListener(this))
        setStickyHeaderVH2(stickyVH2)
        setHeaderContainerView(stickyVH2.itemView)
        listOf(stickyVH1.itemView, stickyVH2.itemView).forEach {
            it.visibility = View.GONE
            stickyColumn.addView(it)
        }
        column.addView(sticky, LinearLayout.LayoutParams(match, wrap))

        // The list, with the loading overlay, the floating view container and the confetti above it.
        val listFrame = FrameLayout(context)
        // getRecyclerView returns this list, and onActivityCreated gives it a layout manager and
        // an adapter.
        setRecyclerView(RecyclerView(context).also { listFrame.addView(it, FrameLayout.LayoutParams(match, match)) })
        setOverlay(NitroOverlay<NitroOverlayData>(context).also {
            it.visibility = View.GONE
            listFrame.addView(it, FrameLayout.LayoutParams(match, match))
        })
        // The id lets onCreateView find this frame again as cartFloatingViewContainer.
        listFrame.addView(FrameLayout(context).apply { id = R.id.cart_floating_view_container }, FrameLayout.LayoutParams(match, wrap))
        setLottieView(ZLottieAnimationView(context).also {
            it.visibility = View.GONE
            listFrame.addView(it, FrameLayout.LayoutParams(match, match))
        })
        // Zero height with weight 1 lets the list frame take the height left over by the fixed
        // rows above and below.
        column.addView(listFrame, LinearLayout.LayoutParams(match, 0, 1f))

        // The code names no payment-error layout, so the holder gets no view and stays hidden.
        setPaymentViewHolder(PaymentErrorViewHolder(null, CartButtonActionListener(this)))

        // Bottom sticky location (hidden until CartLocationHandler shows it) and the sticky bill row.
        val bottomSticky = FrameLayout(context).apply { visibility = View.GONE }
        setHeaderView(bottomSticky)
        setOverlayView(bottomSticky)
        val bottomVH = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, bottomSticky, false), CartLocationActionListener(this))
        // Stored as the bottom sticky holder, which getCartItemHolder returns, and its view
        // becomes getCartContainer.
        setCartItemViewHolder(bottomVH)
        setLocationView(bottomVH.itemView)
        bottomSticky.addView(bottomVH.itemView)
        column.addView(bottomSticky, LinearLayout.LayoutParams(match, wrap))
        // A location row below the bottom sticky frame, returned by getCartLocation and hidden at
        // first.
        val cartLocationVH = CartLocationViewHolder(inflater.inflate(R.layout.cart_location, column, false), CartLocationActionListener(this))
        setCartLocation(cartLocationVH)
        cartLocationVH.itemView.visibility = View.GONE
        column.addView(cartLocationVH.itemView)
        // The sticky bill row, also returned as getErrorView, and hidden until shown.
        val billVH = CartBillItemViewHolder(inflater.inflate(R.layout.cart_bill_item, column, false))
        addPromoViewHolder(billVH)
        setFooterView(billVH.itemView)
        billVH.itemView.visibility = View.GONE
        column.addView(billVH.itemView)
        setBillItemSeparator(ZSeparator(context).also {
            it.visibility = View.GONE
            column.addView(it, LinearLayout.LayoutParams(match, wrap))
        })

        // Added last, so the cart button sits at the bottom of the column.
        setCartButton(NewCartButton(context).also { column.addView(it, LinearLayout.LayoutParams(match, wrap)) })

        // Close button, top right over the sheet.
        val closeContainer = FrameLayout(context)
        setOverlayContainer(closeContainer)
        setIconTextView(ZIconFontTextView(context).also { closeContainer.addView(it, FrameLayout.LayoutParams(wrap, wrap)) })
        // Added after the column, so the close button draws above it in the top-right corner.
        root.addView(closeContainer, ConstraintLayout.LayoutParams(wrap, wrap).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        setSmoothScroller(LinearSmoothScroller(context))
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        setHandler(Handler(android.os.Looper.getMainLooper()))
        return root
    }

    // The cart renderers (see cartRenderers below).
    @Suppress("UNCHECKED_CAST")
    private fun buildRenderers(): ArrayList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        cartRenderers(this, requireActivity())

    // The list gets a vertical layout manager and an adapter built from the cart renderers.
    @Suppress("UNCHECKED_CAST")
    private fun setupCartLayout() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The unchecked cast hands the list to UniversalAdapter as renderers without checking its
        // entries.
        setupAdapter(UniversalAdapter(buildRenderers() as List<ScalableViewRenderer<out UniversalRvData, *>?>))
    }

    // The sticky container reports to the listener set through setCartEventListener; the header
    // decoration measures the first header or location row (CartQuantityListener).
    private fun setupStickyHeaders() {
        // The listener is read once here. A listener set later through setCartEventListener does
        // not reach the container.
        getStickyHeader().setDataCallback(getStickyConfig())
        // The decoration draws the pinned header over the list while it scrolls.
        recyclerView.addItemDecoration(CartHeaderStickyDecoration(CartQuantityListener(this)))
    }

    // The sheet opens at the stored peek height; hiding it tells the host (CartBottomSheetCallback).
    private fun setupCartBottomSheet() {
        // When the dialog is not a BottomSheetDialog, the peek height and callback are not set.
        val sheet = (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior ?: return
        // Reads peekHeight at this moment, which is 150 unless scrollToPosition stored a positive
        // value earlier.
        sheet.peekHeight = getCartItemCount()
        sheet.addBottomSheetCallback(CartBottomSheetCallback(this))
    }

    // Drops the view references that outlive the view: pending posts and the sticky listener.
    private fun releaseCartResources() {
        // The view fields themselves stay set. Only the posted callbacks and these two references
        // are dropped.
        getHandler()?.removeCallbacksAndMessages(null)
        stickyHeadListener = null
        snippetDialog = null
    }

    // Shows the loading overlay (shimmer) while show is true and hides it otherwise. The message
    // has no view of its own here.
    private fun updateLoaderState(show: Boolean, message: String?) {
        val overlay = getOverlay()
        if (show) {
            // A new overlay data object is set each time the loader is shown.
            overlay.setItem(NitroOverlayData().apply {
                overlayType = 0
                sizeType = 1
                shimmerLayoutID = R.layout.cart_shimmer_layout
            })
            overlay.visibility = View.VISIBLE
        } else {
            overlay.visibility = View.GONE
        }
    }

    // The update's rows replace the list; once it is drawn, CartRenderedObserver ends the render
    // traces, scrolls to the asked section and records the page load.
    private fun handleCartUpdate(data: UpdateCartData, window: Window?) {
        // All rows are replaced, not merged, with the update's list.
        getCartAdapter().setItems(data.list)
        val list = getRecyclerView()
        // Posting makes the observer run after this call, once the list has taken the new rows.
        list.post { CartRenderedObserver(this, data).invoke(list) }
    }

    // CartLocationHandler shows the bottom sticky location (or hides it) and tracks it.
    private fun bindCartLocation(data: CartLocationData?) {
        // A null location goes to the handler too, which hides the row.
        CartLocationHandler(this).invoke(data)
    }

    // The cart's current rows (what the host activity reads as the cart's data).
    private fun buildAddInstructionItems(): List<UniversalRvData> = ArrayList(getCartAdapter().items)

    // Inserts the rows right after the "add more" text button row, or at the end when there is none.
    // RvItemsObserver hands in null before its LiveData has a value; that adds nothing.
    private fun insertItemsAfterTextButton(items: List<UniversalRvData>?) {
        if (items == null) return
        val adapter = getCartAdapter()
        // For example, if the first CarIconTextSectionData is at index 3, the new rows start at
        // index 4.
        val index = adapter.items.indexOfFirst { it is CarIconTextSectionData }
        if (index >= 0) adapter.insertItems(index + 1, items) else adapter.addAll(items)
    }

    // Binds the page header snippet and shows it only when there is data.
    private fun updateStickyHeader(headerView: ZHeaderSnippetType7?, data: HeaderSnippetDataType7?) {
        headerView ?: return
        // The data is set before the visibility check, so a null value is passed to the snippet
        // too.
        headerView.setData(data)
        headerView.visibility = if (data != null) View.VISIBLE else View.GONE
    }

    // A tooltip with the title text, shown under the view its view_id names, after its delay and
    // for its auto-dismiss time when given.
    private fun handleTooltipAction(data: TooltipActionData) {
        // Only the checkout payment view can anchor a tooltip, so any other viewId shows nothing.
        val anchor = findAnchorView(data.viewId) ?: return
        val text = ZTextView(anchor.context)
        setTextDataWithDefaults(text, data.title)
        context?.let { ctx -> resolveColorData(ctx, data.bgColor) }?.let { text.setBackgroundColor(it) }
        // The popup is focusable, so it takes touches until it is dismissed.
        val popup = android.widget.PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        anchor.postDelayed({
            // Checked again when the delay ends, because the fragment or anchor may be gone by
            // then.
            if (isAdded && anchor.isAttachedToWindow) {
                popup.showAsDropDown(anchor)
                // For example, autoDismissAfter 5 dismisses the popup 5000 ms after it shows.
                data.autoDismissAfter?.let { seconds -> anchor.postDelayed({ popup.dismiss() }, seconds * 1000L) }
            }
        }, (data.delayInSec ?: 0) * 1000L)
    }

    // Redraws every row of the list.
    private fun refreshCartViews() {
        // Rebinds every row, with no per-item change animations.
        getCartAdapter().notifyDataSetChanged()
    }

    /**
     * Read from the name: shows the cart's floating view in [container]. Button data becomes a
     * button whose click runs its action through the view model; anything else, or null, leaves
     * the container empty and hidden.
     */
    fun bindFloatingView(container: FrameLayout, data: TabFloatingViewData?) {
        // Any old content is removed and the container hidden before the new data is checked.
        container.removeAllViews()
        container.visibility = View.GONE
        // Anything other than ButtonData stops here, leaving the container empty and hidden.
        val buttonData = data?.floatingViewData as? ButtonData ?: return
        container.visibility = View.VISIBLE
        container.addView(ZButton(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setButtonData(buttonData)
            // The click runs the button's clickAction through the view model, if one exists.
            setOnClickListener { viewModel?.handleActionItem(buttonData.clickAction) }
        })
    }

    // The timed "place order" sheet: when its fill ends the order is placed; cancelling tracks
    // through the given tracker.
    private fun openCancelDialog(data: CancelDialogData, source: String?, tracker: TrackingCallback?) {
        // Returns without a sheet when detached.
        val ctx = context ?: return
        CancelProgressBottomSheet(ctx).apply {
            // How long the fill runs, taken from the dialog's display time.
            durationSeconds = data.dialogDisplayTime
            payAmountText = data.displayText
            addressResult = data.address
            paymentSubtitleText = data.paymentMethodName
            promoData = data.promoCode
            goldPromoApplied = data.isGoldApplied
            promoCodeText = data.goldBrandingText
            promoDisplayMode = data.source
            this.tracker = tracker
            // Places the order through the view model's next action, with no cart button data.
            onConfirm = { viewModel?.handleNextAction(payments.zomato.paymentkit.basePaymentHelper.NextActionType.PLACE_ORDER, null) }
        }.show()
    }

    // Binds the address header; null data hides it.
    private fun setCartHeaderData(data: CartHeaderData?) {
        val holder = getHeaderViewHolder()
        // Null data hides the address header but leaves its last binding in place.
        if (data == null) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.bind(data)
        holder.itemView.visibility = View.VISIBLE
    }

    // The type is not read; the message shows as a toast.
    private fun displayCartMessage(type: Int, message: String?) {
        showToast(message)
    }

    // A dialog with the popup title and one "quantity x name" line per item.
    private fun openBillItemPopup(data: CartBillItemPopupData) {
        val activity = activity ?: return
        CustomDialog.CustomDialogBuilder(activity).apply {
            title = data.title
            // For example, quantity 2 with name "Naan" becomes "2 x Naan", and a null name gives
            // "2 x ".
            message = data.popUpItems.joinToString("\n") { "${it.quantity} x ${it.item_name.orEmpty()}" }
            positiveText = ResourceHelper.getString(R.string.ok)
        }.show()
    }

    // The order summary sheet: when its fill ends the order is placed.
    private fun openOrderPlacePopup(data: OrderPlacePopupData, source: String?, tracker: TrackingCallback?) {
        // Not shown unless the fragment is added, because the child fragment manager would not be
        // usable.
        if (!isAdded) return
        MakeOrderCancelDialogV2().with(
            data,
            { viewModel?.handleNextAction(payments.zomato.paymentkit.basePaymentHelper.NextActionType.PLACE_ORDER, null) },
            null,
            tracker
        ).show(childFragmentManager, MakeOrderCancelDialogV2.TAG)
    }

    // Removes the rows the iterator still holds, starting at position, from the list.
    private fun removeItemsFromIterator(position: Int, iterator: Iterator<UniversalRvData>) {
        var count = 0
        while (iterator.hasNext()) {
            // For example, with 3 rows left from position 4, all three are removed and rows 4 to 6
            // are reported gone.
            iterator.next()
            (iterator as? MutableIterator<UniversalRvData>)?.remove()
            count++
        }
        // No notification is sent when the iterator was already empty.
        if (count > 0) getCartAdapter().notifyItemRangeRemoved(position, count)
    }

    // Adds the order rows, then the instructions row and the bill row when present.
    private fun addOrderItems(
        adapter: UniversalAdapter,
        list: ArrayList<CartOrderItemData>,
        instructionsData: CartSpecialInstructionsData?,
        billItemData: CartBillItemData?
    ) {
        // For example, 2 order rows plus instructions and bill give 4 rows appended in that order.
        val rows = ArrayList<UniversalRvData>(list)
        instructionsData?.let { rows.add(it) }
        billItemData?.let { rows.add(it) }
        adapter.addAll(rows)
    }

    // Binds the header data to the holder and shows the view; null data hides the view.
    private fun bindHeaderView(viewHolder: CartHeaderViewHolder, data: CartHeaderData?, view: View) {
        bindHeaderItem(viewHolder, data, view)
        // The visibility is set after binding, so a null-data view is bound and then hidden.
        view.visibility = if (data != null) View.VISIBLE else View.GONE
    }

    // Lets the view model recompute the cart state from its repo.
    private fun syncCartState() {
        // The view model recomputes its state from its own cart repo, and nothing happens without
        // a view model.
        viewModel?.let { it.updateCartState(it.cartRepo) }
    }

    // Replaces the gold card row; null data removes it.
    private fun updateGoldCard(data: GoldCardRVData?) {
        val adapter = getCartAdapter()
        val index = adapter.items.indexOfFirst { it is GoldCardRVData }
        // When the list has no gold card row, nothing is added even if data is given.
        if (index < 0) return
        if (data == null) adapter.removeAt(index) else adapter.setItem(index, data)
    }

    // Empties the list.
    private fun clearCartViews() {
        // Removes every row, headers and bill included.
        getCartAdapter().clearItems()
    }

    // The sheet has no separate status view: the text goes on the header title.
    private fun setStatusText(text: String?) {
        // Null text clears the title.
        getTitleText().text = text.orEmpty()
    }

    // Header title and background colour; the back icon follows shouldShowLeftButton.
    private fun bindCartResHeader(header: CartResHeader?) {
        header ?: return
        setTextDataWithDefaults(getTitleText(), header.title)
        // A null colour keeps the header's current background.
        header.bgColor?.let { setHeaderBackgroundColor(it) }
        // The back icon is hidden whenever shouldShowLeftButton is false.
        getIconTextView().visibility = if (header.shouldShowLeftButton) View.VISIBLE else View.GONE
    }

    // CustomCartPopupData carries no fields, so there is nothing to show.
    private fun openCustomCartPopup(data: CustomCartPopupData) {
    }

    // Puts the rows in the list and returns how many cart headers they hold.
    private fun resetAndCountHeaders(itemsList: ArrayList<UniversalRvData>): Int {
        getCartAdapter().setItems(itemsList)
        // Counts only CartHeaderData rows in the new list.
        return itemsList.count { it is CartHeaderData }
    }

    // A dialog with the given title and message.
    private fun showDeliveryModeMessage(errorType: Int, errorMessage: String?, title: String?) {
        // Returns without a dialog when detached. Null title or message become empty.
        val activity = activity ?: return
        CustomDialog.CustomDialogBuilder(activity).apply {
            this.title = title.orEmpty()
            message = errorMessage.orEmpty()
            positiveText = ResourceHelper.getString(R.string.ok)
        }.show()
    }

    // Rebinds the row of the same order item (same item id) with the new data.
    private fun updateFreebieStepperPayloads(adapter: UniversalAdapter, data: CartOrderItemData) {
        val index = adapter.items.indexOfFirst {
            // Matches on item_id, and only the first matching row is replaced. No match leaves the
            // list as it was.
            it is CartOrderItemData && it.orderItem.item_id == data.orderItem.item_id
        }
        if (index >= 0) adapter.setItem(index, data)
    }

    // Same as a single order item update, with the item the update carries.
    private fun updateOrderUpdateItem(adapter: UniversalAdapter, data: CartOrderUpdateItemData) {
        // Unwraps the order item data and replaces its row as a single update does.
        updateFreebieStepperPayloads(adapter, data.cartOrderItemData)
    }

    // Removes the order rows and returns where the first of them stood, or -1. isPromo is not
    // read: nothing shows what it changes.
    private fun removeCartOrderItems(adapter: UniversalAdapter, isPromo: Boolean): Int {
        // For example, rows [header, item, item, bill] return 1 and leave [header, bill].
        val first = adapter.items.indexOfFirst { it is CartOrderItemData }
        if (first < 0) return -1
        // The rest of the rows keep their order, and the whole list is set again.
        adapter.setItems(adapter.items.filterNot { it is CartOrderItemData })
        return first
    }

    // Extends the outline below the view so that only the top corners appear rounded
    class OutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
            // For example, with a radius of 16 on a 400×300 view, the rect runs 0,0 to 400,316, so
            // the rounded bottom corners fall below the view and only the top ones show.
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }

}

/**
 * The cart's row renderers, each talking to the cart listener of its row type, followed by the
 * common snippet renderers (as MenuRvListHelper does for the menu list). Bill rows that only a
 * CartActionDelegate could serve get no listener. Shared by both cart screens.
 */
internal fun cartRenderers(fragment: BaseCartFragment, activity: FragmentActivity): ArrayList<Any?> {
    // Each renderer that takes a listener gets a new one bound to the fragment. Some listener
    // types, such as CartItemCallbacks, are used by more than one renderer, each with its own
    // instance.
    val renderers = arrayListOf<Any?>(
        CartApplyPromoRenderer(CartPopupActionListener(fragment)),
        CartBillItemRenderer(),
        CartBillProgressRenderer(),
        CartBroadSeparatorRenderer(),
        CartCreditsRenderer(CartCreditsListener(fragment)),
        CartExtraRenderer(CartMoreInstructionsListener(fragment)),
        CartHeaderRenderer(CartTimeSlotActionHandler(fragment)),
        CartIconTextSectionRenderer(CartAddMoreListener(fragment)),
        CartInfoTextRenderer(),
        CartItemBottomSectionRenderer(CartBottomSectionListener(fragment)),
        CartLocationRenderer(CartLocationActionListener(fragment)),
        CartOnTimeOrFreeRenderer(CartBottomSheetListener(fragment)),
        CartOrderItemRenderer(CartItemCallbacks(fragment)),
        CartOrderItemsRenderer(CartSelectionCallback(fragment)),
        CartPaddingRenderer(),
        CartRestaurantRenderer(),
        CartSeparatorSidePaddingRenderer(),
        CartTipRenderer(CartTipListener(fragment)),
        CartV2OnTimeOrFreeRenderer(CartActionCallbacks(fragment)),
        PersonalDetailsRenderer(CartFooterActionListener(fragment)),
        PromoAppliedRenderer(PromoPopupListener(fragment)),
        PromoErrorRenderer(CartStateListener(fragment)),
        RecommendedOrderItemRenderer(CartItemCallbacks(fragment)),
        RecommendedRailRenderer(CartItemCallbacks(fragment)),
        SpecialInstructionsRenderer(CartInstructionsListener(fragment))
    )
    // The snippet renderers come after the cart renderers and share one interaction provider bound
    // to the fragment and activity.
    renderers.addAll(SnippetRendererFactory.createSnippetRenderers(CartSnippetInteractionProvider(fragment, activity)))
    return renderers
}
