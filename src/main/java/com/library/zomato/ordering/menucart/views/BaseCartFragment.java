/*
 * Declares the view and view-model accessors a cart screen exposes, plus default handlers that the
 * cart helpers and observer classes call back into. Most default methods do nothing or return null
 * or 0. A fragment therefore overrides only the members it has, and a helper that calls one it has
 * not overridden gets null back or has no effect. Some defaults delegate to a sibling accessor,
 * and a few pairs delegate to each other. setupObservers carries the real flow: it fetches the
 * view model, wires each of its streams to an observer object built on this interface, then hooks
 * the cart button and the navigator's activity results.
 */
package com.library.zomato.ordering.menucart.views;

import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import com.library.zomato.ordering.data.CartResHeader;
import com.library.zomato.ordering.data.CustomAlertPopupData;
import com.library.zomato.ordering.data.CustomCartPopupData;
import com.library.zomato.ordering.data.OrderPlacePopupData;
import com.library.zomato.ordering.data.PopupObject;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData;
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData;
import com.library.zomato.ordering.menucart.repo.CartMode;
import com.library.zomato.ordering.menucart.repo.UpdateCartData;
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData;
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE;
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData;
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder;
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder;
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder;
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder;
import com.library.zomato.ordering.menucart.tracking.TrackingCallback;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.common.LiveDataEventObserver;
import com.zomato.commons.events.Event;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer;
import com.zomato.ui.lib.data.action.DeeplinkActionData;
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData;
import com.zomato.ui.lib.data.tooltip.TooltipActionData;
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7;
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData;

/**
 * What the cart screens (the bottom-sheet CartFragment and CartFullPageFragment) share: the views
 * and adapter they hand to the cart helpers, and the cart view model events both handle alike.
 * Java, so that callers read the getters as properties (fragment.viewModel, fragment.recyclerView).
 */
public interface BaseCartFragment {

    /**
     * Like the other empty defaults below, this leaves the screen unchanged when the fragment does
     * not override it. A helper's call is silently dropped rather than failing.
     */
    default void addBillViewHolder(CartHeaderViewHolder billViewHolder) {
    }
    /**
     * This is abstract, so every implementing fragment must supply it, unlike the empty defaults
     * around it.
     */
    void addBottomView(View view);
    default void addCartItemViewHolder(CartLocationViewHolder cartItemViewHolder) {
    }
    default void addCartItems(UniversalAdapter adapter, ArrayList<CartOrderItemData> list, CartSpecialInstructionsData instructionsData, CartBillItemData billItemData) {
    }
    default void addFooterView(View footer) {
    }
    default void addPaymentViewHolder(PaymentErrorViewHolder viewHolder) {
    }
    void addPromoViewHolder(CartBillItemViewHolder viewHolder);
    default void applyCartUpdate(UpdateCartData it, Window window) {
    }
    default void bindCartHeader(CartHeaderData data) {
    }
    default void bindGoldCard(GoldCardRVData data) {
    }
    default void bindHeaderViewHolder(CartHeaderViewHolder viewHolder, CartHeaderData data, View view) {
    }
    default void bindOrderItem(UniversalAdapter adapter, CartOrderItemData data) {
    }
    default void bindOrderUpdateItem(UniversalAdapter adapter, CartOrderUpdateItemData data) {
    }
    /**
     * The count getter is abstract, while setCartItemCount and setCartCount further down default
     * to doing nothing. A count passed to those setters is not stored unless the fragment
     * overrides them.
     */
    int getCartItemCount();
    CloseCartFragmentActions getCartState();
    void clearAdapterItems();
    /**
     * getEventObserver and getEventLiveData each return the other, so a fragment must override at
     * least one of them. With neither overridden, a call recurses until the stack overflows.
     */
    default Observer<Event> getEventObserver() {
        return getEventLiveData();
    }
    /**
     * This returns null by default, so a caller looking up a view by identifier finds none unless
     * the fragment overrides it.
     */
    default View findAnchorView(String identifier) {
        return null;
    }
    /**
     * The default 0 is also a valid first position, so a caller cannot tell a match at the top
     * from a screen that does not search at all.
     */
    default int findItemPosition(UniversalAdapter adapter, boolean isPromo) {
        return 0;
    }
    default View findViewByTag(String tag) {
        return null;
    }
    /**
     * getAdapter and getUniversalAdapter both resolve to getCartAdapter. All three name the same
     * adapter unless a fragment overrides one of the first two.
     */
    default UniversalAdapter getAdapter() {
        return getCartAdapter();
    }
    /**
     * This defaults to 0 whatever adapter is passed, so a helper looping up to this count does
     * nothing.
     */
    default int getAdapterItemCount(UniversalAdapter adapter) {
        return 0;
    }
    default View getBillItemSeparator() {
        return null;
    }
    default View getBillItemView() {
        return null;
    }
    CartHeaderViewHolder getBillViewHolder();
    View getBottomSheetView();
    default View getBottomView() {
        return null;
    }
    UniversalAdapter getCartAdapter();
    NewCartButton getCartButton();
    View getCartContainer();
    Context getCartContext();
    CartLocationViewHolder getCartItemHolder();
    int getCartItemPosition();
    CartLocationViewHolder getCartItemViewHolder();
    /**
     * The default is null, not an empty list. getCartRvData below passes this value on, so callers
     * must check for null.
     */
    default List<UniversalRvData> getCartItems() {
        return null;
    }
    default CartLocationViewHolder getCartLocation() {
        return null;
    }
    CartMode getCartMode();
    CartBillItemViewHolder getCartPromoViewHolder();
    /**
     * getCartViewModel and getViewModel each return the other, so a fragment must override one of
     * them. setupObservers, refreshCart and showDeliveryFeaturePopup all reach the view model
     * through getViewModel.
     */
    default CartFragmentViewModel getCartViewModel() {
        return getViewModel();
    }
    ConstraintLayout getConstraintRoot();
    default LinearLayout getContainer() {
        return null;
    }
    default CartLocationViewHolder getCouponViewHolder() {
        return null;
    }
    default int getCurrentScrollPosition() {
        return 0;
    }
    default View getDialogView() {
        return null;
    }
    default View getDividerView() {
        return null;
    }
    View getEmptyStateView();
    default View getErrorView() {
        return null;
    }
    /**
     * This is the second half of the getEventObserver pair above. Overriding this one alone also
     * ends the recursion.
     */
    default Observer<Event> getEventLiveData() {
        return getEventObserver();
    }
    default CartLocationViewHolder getFirstCartItemViewHolder() {
        return null;
    }
    default LinearLayout getFooterContainer() {
        return null;
    }
    GoldSnackBarViewHolder getGoldMembershipView();
    Handler getHandler();
    default LinearLayout getHeaderLayout() {
        return null;
    }
    ZHeaderSnippetType7 getHeaderSnippet();
    View getHeaderView();
    CartHeaderViewHolder getHeaderViewHolder();
    /** Binds the header data to the header holder; null data leaves the holder as it was. */
    default void bindHeaderItem(CartHeaderViewHolder holder, CartHeaderData data, View bottomSheetView) {
        if (holder != null && data != null) holder.bind(data);
    }
    ZIconFontTextView getIconTextView();
    LifecycleOwner getLifecycleOwner();
    View getLoadingView();
    ZLottieAnimationView getLottieView();
    MenuCartNavigator getNavigator();
    NitroOverlay<NitroOverlayData> getOverlay();
    default View getOverlayView() {
        return null;
    }
    ZHeaderSnippetType7 getPageHeader();
    com.zomato.crystal.viewmodel.TitleViewModel getPageViewModel();
    payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions getPaymentKit();
    PaymentErrorViewHolder getPaymentViewHolder();
    com.zomato.crystal.viewmodel.SeekBarViewModel getPaymentViewModel();
    default View getPromoView() {
        return null;
    }
    RecyclerView getRecyclerView();
    /**
     * This returns null by default, not an empty list, so a caller adding renderers must check for
     * null first.
     */
    default ArrayList<? super ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> getRenderers() {
        return null;
    }
    default LinearLayout getRightButtonContainer() {
        return null;
    }
    /**
     * This returns 0 unless overridden, so a size scaled by it comes out 0.
     */
    default int getScreenHeight() {
        return 0;
    }
    int getScrollOffset();
    ZSeparator getSeparator();
    LinearSmoothScroller getSmoothScroller();
    StickyHeadContainer.DataCallback getStickyConfig();
    StickyHeadContainer getStickyHeader();
    /**
     * getStickyHeaderConfig and getStickyHeaderListener form another mutual pair, and one of them
     * must be overridden. The abstract getStickyConfig above is separate from both.
     */
    default StickyHeadContainer.DataCallback getStickyHeaderConfig() {
        return getStickyHeaderListener();
    }
    default StickyHeadContainer.DataCallback getStickyHeaderListener() {
        return getStickyHeaderConfig();
    }
    default CartLocationViewHolder getStickyHeaderVH2() {
        return null;
    }
    FragmentActivity getSupportFragmentManager();
    ZTextView getTitleText();
    default UniversalAdapter getUniversalAdapter() {
        return getCartAdapter();
    }
    /**
     * The default methods in this interface use this accessor. Overriding either this or
     * getCartViewModel is enough to stop the two from calling each other.
     */
    default CartFragmentViewModel getViewModel() {
        return getCartViewModel();
    }
    void handleDeeplink(DeeplinkActionData data);
    void handleGoldAction(GoldActionWithTrackingData data);
    /**
     * Like the other on- and show- callbacks, this default is empty. A dismissed sheet or an
     * updated header changes nothing on a screen that does not override them.
     */
    default void onBottomSheetDismissed(boolean isDismissed, GenericBottomSheetData data) {
    }
    default void onResHeaderUpdated(CartResHeader data) {
    }
    default void onStripClicked(ZIconFontTextView view) {
    }
    default void onTrackingDataUpdated(LinkedHashMap<String, String> map) {
    }
    default void removeCartItemViewHolder(CartLocationViewHolder cartItemViewHolder) {
    }
    /**
     * The default neither advances nor changes the iterator. A caller that expects items removed
     * from the adapter list needs the fragment's own override.
     */
    default void removeIteratorItems(Iterator<UniversalRvData> iterator, int position) {
    }
    default void removeView(View view) {
    }
    void resetCart();
    default void resetCartViews() {
    }
    default void scrollToPosition(int selectedPosition) {
    }
    default void setAdapterItems(UniversalAdapter adapter, List<UniversalRvData> list) {
    }
    default void setBackgroundColor2(ColorData data) {
    }
    default void setBillItemSeparator(View view) {
    }
    default void setBillItemView(View billItemView) {
    }
    default void setBillViewHolder(CartHeaderViewHolder billViewHolder) {
    }
    void setBottomPadding(int bottomMargin);
    default void setBottomSheetView(View locationHeaderView) {
    }
    void setBottomView(View view);
    void setCartAdapter(UniversalAdapter adapter);
    void setCartButton(NewCartButton button);
    default void setCartCount(int count) {
    }
    default void setCartEventListener(StickyHeadContainer.DataCallback listener) {
    }
    default void setCartItemCount(int count) {
    }
    void setCartItemHolder(CartLocationViewHolder viewHolder);
    void setCartItemViewHolder(CartLocationViewHolder viewHolder);
    default void setCartLocation(CartLocationViewHolder viewHolder) {
    }
    default void setCartMode(CartMode mode) {
    }
    default void setCartRail(int width, boolean hideRail) {
    }
    default void setCartResHeader(CartResHeader header) {
    }
    default void setCartRoot(LinearLayout cartRoot) {
    }
    default void setCartRootView(View view) {
    }
    void setConstraintLayout(ConstraintLayout layout);
    void setContainer(LinearLayout layout);
    void setEmptyView(View view);
    void setFooterContainer(LinearLayout layout);
    default void setFooterView(View view) {
    }
    void setHandler(Handler handler);
    default void setHeaderContainer(LinearLayout layout) {
    }
    void setHeaderContainerView(View view);
    default void setHeaderData(ZHeaderSnippetType7 headerView, HeaderSnippetDataType7 data) {
    }
    default void setHeaderLocationViewHolder(CartHeaderViewHolder viewHolder) {
    }
    void setHeaderSnippet(ZHeaderSnippetType7 type);
    void setHeaderView(View view);
    default void setHeaderViewHolder(CartHeaderViewHolder viewHolder) {
    }
    void setIconTextView(ZIconFontTextView view);
    default void setIconView(ZIconFontTextView view) {
    }
    default void setItems(List<UniversalRvData> items) {
    }
    default void setLocation(CartLocationData it) {
    }
    default void setLocationView(View view) {
    }
    void setLottieView(ZLottieAnimationView view);
    default void setMessageVisibility(String message, boolean show) {
    }
    void setOverlay(NitroOverlay<NitroOverlayData> overlay);
    void setOverlayContainer(FrameLayout layout);
    default void setOverlayView(View view) {
    }
    void setPageHeader(ZHeaderSnippetType7 type);
    default void setPaymentViewHolder(PaymentErrorViewHolder viewHolder) {
    }
    default void setPromoView(View footer) {
    }
    default void setRawItems(ArrayList<UniversalRvData> itemsList) {
    }
    void setRecyclerView(RecyclerView view);
    default void setResHeader(CartResHeader stickyHeader) {
    }
    void setSeparator(ZSeparator separator);
    void setSmoothScroller(LinearSmoothScroller scroller);
    default void setStepVisibility(int step, boolean isVisible) {
    }
    default void setStickyConfig(StickyHeadContainer.DataCallback config) {
    }
    void setStickyHeader(StickyHeadContainer container);
    default void setStickyHeaderVH2(CartLocationViewHolder viewHolder) {
    }
    void setTitleText(ZTextView view);
    default void setupAdapter(UniversalAdapter adapter) {
    }
    default void setupCartRecyclerView() {
    }
    default void showAlertPopup(CustomAlertPopupData alertData) {
    }
    default void showBillItemPopup(CartBillItemPopupData data) {
    }
    /**
     * A delivery feature (on time or free) that comes with a popup shows the popup as a cart
     * dialog; without one the feature item is toggled in the cart, a deselected item with amount 0,
     * as an OtofToggleData action does.
     */
    default void showDeliveryFeaturePopup(boolean isChecked, double amount, String itemName,
                                          PopupObject popupObject, DELIVERY_FEATURE_SNIPPET_TYPE snippetType) {
        CartFragmentViewModel viewModel = getViewModel();
        // The view model is looked up once. Without one, neither the popup nor the toggle happens.
        if (viewModel == null) {
            return;
        }
        // A popup takes precedence. When one is given, isChecked, amount and itemName are all
        // ignored, the view model handles the popup, and the cart item is not toggled here.
        if (popupObject != null) {
            viewModel.handlePopup(popupObject);
        } else {
            // Checked with amount 49.0 and name "Item" sends (49.0, "Item", true). Unchecked sends
            // (0.0, "Item", false) whatever amount was passed. A null name is sent as an empty
            // string.
            viewModel.getCartRepo().updateOtofItem(isChecked ? amount : 0.0, itemName == null ? "" : itemName, isChecked);
        }
    }
    default void showBottomSheet(GenericBottomSheetData it) {
    }
    default void showCancelDialog(CancelDialogData data, String source, TrackingCallback tracker) {
    }
    default void showCartDialog(CartDialogData data) {
    }
    /**
     * The default drops the error type, message and title. An error reaches the user only on
     * screens that override this.
     */
    default void showCartError(int errorType, String errorMessage, String title) {
    }
    default void showCartMessage(int type, String message) {
    }
    default void showCustomAlertPopup(CustomAlertPopupData data) {
    }
    default void showCustomCartPopup(CustomCartPopupData data) {
    }
    default void showGenericBottomSheet(GenericBottomSheetData data) {
    }
    default void showMessage(String message) {
    }
    default void showNonAvailableDialog(CartNonAvailableDialogData data) {
    }
    default void showOrderPlacePopup(OrderPlacePopupData data, String source, TrackingCallback tracker) {
    }
    default void showPaymentFailure(boolean show, CartPaymentFailureData data) {
    }
    default void showPaymentNotApplicable(CartPaymentMethodNotApplicableDialogData data) {
    }
    /**
     * showSnackbar below routes here, so leaving this empty silences both.
     */
    default void showToast(String message) {
    }
    default void showTooltip(TooltipActionData data) {
    }
    default void updateCartState() {
    }
    default void updateCartViews() {
    }
    default void updateScrollPosition(int position) {
    }
    default void updateStatusText(String text) {
    }

    // Members of the Fragment the cart is; callers reach them through this interface.
    FragmentActivity getActivity();

    Context getContext();

    /**
     * A Fragment reports false here while it is detached, and getActivity and getContext above can
     * return null then. A caller reaching them after detachment should check this first.
     */
    boolean isAdded();

    Bundle getArguments();

    void setArguments(Bundle args);

    default List<UniversalRvData> getCartRvData() {
        // This passes getCartItems through unchanged, so it is null unless getCartItems is
        // overridden.
        return getCartItems();
    }

    default void setAdapter2(UniversalAdapter adapter) {
        // getRecyclerView must return a view here, because the call has no null check.
        getRecyclerView().setAdapter(adapter);
    }

    default void notifyDataChanged() {
        // This rebinds every row of the cart adapter rather than a changed range. Like
        // setAdapter2, it assumes getCartAdapter returns an adapter.
        getCartAdapter().notifyDataSetChanged();
    }

    default void refreshCart() {
        // This does nothing when no view model is reachable. The false flag and null argument are
        // passed as they stand.
        CartFragmentViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.refreshCart(false, null);
        }
    }

    default void showSnackbar(String message) {
        // Only a toast is requested, so there is no separate snackbar path in the defaults.
        showToast(message);
    }

    /**
     * Registers the view model events every cart screen handles the same way; the fragments add
     * their own observers after calling this.
     */
    default void setupObservers() {
        CartFragmentViewModel viewModel = getViewModel();
        // Without a view model the method returns before registering anything, including the cart
        // button listener and the activity-result observer at the end.
        if (viewModel == null) {
            return;
        }
        // Every stream is bound to this one owner, and each call builds fresh observers. Calling
        // setupObservers twice on the same owner therefore runs every handler twice per emission.
        LifecycleOwner owner = getLifecycleOwner();
        CartItemsTripleObserver snapshotObserver = new CartItemsTripleObserver(this);
        // Streams wrapped in LiveDataEventObserver carry Event values, like the dialog stream that
        // is unwrapped by hand further down. A one-shot action such as an error or a navigation is
        // meant to be consumed once rather than handled again by an observer registered later.
        viewModel.getCartSnapshotEvent().observe(owner, new LiveDataEventObserver<>(snapshotObserver));
        RvItemsObserver rvItemsObserver = new RvItemsObserver(this);
        // Plain streams like this one are observed with a lambda over the raw value. LiveData
        // hands its current value to a newly registered observer, so this list still renders when
        // the value was set before registration.
        viewModel.getRvListSource().observe(owner, value -> rvItemsObserver.invoke(value));
        ActionItemObserver actionItemObserver = new ActionItemObserver(this);
        viewModel.getPrimaryActionData().observe(owner, value -> actionItemObserver.invoke(value));
        AlertPopupObserver alertPopupObserver = new AlertPopupObserver(this);
        // A null alert value is dropped here rather than passed to the observer.
        viewModel.getAlertEvent().observe(owner, data -> {
            if (data != null) alertPopupObserver.invoke(data);
        });
        CancelDialogObserver cancelDialogObserver = new CancelDialogObserver(this);
        viewModel.getCartActionEvent().observe(owner, new LiveDataEventObserver<>(cancelDialogObserver));
        CancelDialogV2Observer cancelDialogV2Observer = new CancelDialogV2Observer(this);
        viewModel.getCancelDialogEvent().observe(owner, new LiveDataEventObserver<>(cancelDialogV2Observer));
        ErrorPairObserver errorPairObserver = new ErrorPairObserver(this);
        viewModel.getErrorEvent().observe(owner, new LiveDataEventObserver<>(errorPairObserver));
        ErrorMessageObserver errorMessageObserver = new ErrorMessageObserver(this);
        viewModel.getCartMessageEvent().observe(owner, new LiveDataEventObserver<>(errorMessageObserver));
        GoldActionObserver goldActionObserver = new GoldActionObserver(this);
        viewModel.getGoldActionEvent().observe(owner, new LiveDataEventObserver<>(goldActionObserver));
        GoldPlanObserver goldPlanObserver = new GoldPlanObserver(this);
        viewModel.getGoldPlanSheetEvent().observe(owner, new LiveDataEventObserver<>(goldPlanObserver));
        GoldCardObserver goldCardObserver = new GoldCardObserver(this);
        viewModel.getGoldCardData().observe(owner, value -> goldCardObserver.invoke(value));
        CustomCartPopupObserver customCartPopupObserver = new CustomCartPopupObserver(this);
        viewModel.getCustomPopupData().observe(owner, value -> customCartPopupObserver.invoke(value));
        LocationSearchConfigListener locationSearchConfigListener = new LocationSearchConfigListener(this);
        viewModel.getLocationSearchEvent().observe(owner, new LiveDataEventObserver<>(locationSearchConfigListener));
        NewUserLocationListener newUserLocationListener = new NewUserLocationListener(this);
        viewModel.getNewUserLocationConfigLiveData().observe(owner, new LiveDataEventObserver<>(newUserLocationListener));
        NavigatorUriObserver navigatorUriObserver = new NavigatorUriObserver(this);
        viewModel.getUriEvent().observe(owner, new LiveDataEventObserver<>(navigatorUriObserver));
        PaymentFailureObserver paymentFailureObserver = new PaymentFailureObserver(this);
        viewModel.getPaymentFailureEvent().observe(owner, new LiveDataEventObserver<>(paymentFailureObserver));
        MessageVisibilityObserver messageVisibilityObserver = new MessageVisibilityObserver(this);
        viewModel.getLoadingStatePayload().observe(owner, value -> messageVisibilityObserver.invoke(value));
        CartButtonVisibilityObserver cartButtonVisibilityObserver = new CartButtonVisibilityObserver(this);
        viewModel.getCartVisibility().observe(owner, value -> cartButtonVisibilityObserver.invoke(value));
        CartButtonEnabledObserver cartButtonEnabledObserver = new CartButtonEnabledObserver(this);
        // The loader flag is inverted. True, meaning loading, disables the button, while false or
        // null enable it.
        viewModel.getShowButtonLoader().observe(owner, loading -> cartButtonEnabledObserver.invoke(loading == null || !loading));
        RecommendedRailPayloadObserver recommendedRailPayloadObserver = new RecommendedRailPayloadObserver(this);
        viewModel.getSnippetLiveData().observe(owner, value -> recommendedRailPayloadObserver.invoke(value));
        FindItemPositionObserver findItemPositionObserver = new FindItemPositionObserver(this);
        viewModel.getClearCartEvent().observe(owner, value -> findItemPositionObserver.invoke(value));
        NavigatorCloseObserver navigatorCloseObserver = new NavigatorCloseObserver(this);
        viewModel.getCloseCartEvent().observe(owner, value -> navigatorCloseObserver.invoke(value));
        RefreshCartObserver refreshCartObserver = new RefreshCartObserver(this);
        viewModel.getCalculateCartEvent().observe(owner, value -> refreshCartObserver.invoke(value));
        ReloadNavigatorObserver reloadNavigatorObserver = new ReloadNavigatorObserver(this);
        viewModel.getClearEvent().observe(owner, value -> reloadNavigatorObserver.invoke(value));
        BackPressObserver backPressObserver = new BackPressObserver(this);
        viewModel.getVoidEvent().observe(owner, value -> backPressObserver.invoke(value));
        CartDialogObserver cartDialogObserver = new CartDialogObserver(this);
        // This stream is unwrapped by hand instead of through LiveDataEventObserver. A null event
        // and an event already handled both yield null data, and neither reaches the dialog
        // observer.
        viewModel.getDialogData().observe(owner, event -> {
            CartDialogData data = event == null ? null : event.getContentIfNotHandled();
            if (data != null) cartDialogObserver.invoke(data);
        });
        SpecialInstructionsListener specialInstructionsListener = new SpecialInstructionsListener(this);
        viewModel.getMessageEvent().observe(owner, new LiveDataEventObserver<>(specialInstructionsListener));
        // The button data stream takes CartLiveDataObserver directly as its Observer, with no
        // lambda or event wrapper.
        viewModel.getCartButtonData().observe(owner, new CartLiveDataObserver(this, 0));
        // This is not a stream: the listener is set on the button itself. The button must already
        // exist, because getCartButton is called without a null check.
        getCartButton().setListener(new CartNewButtonListener(this));
        NextActionHandler nextActionHandler = new NextActionHandler(this);
        viewModel.getNextActionData().observe(owner, value -> nextActionHandler.invoke(value));
        // Results of the pages the cart starts (payment options, promos, personal details) come
        // back through the host.
        ActivityResultHandler activityResultHandler = new ActivityResultHandler(this);
        // This is observed on the navigator, not the view model, so getNavigator must also return
        // a value by the time this runs.
        getNavigator().getActivityResultLiveData().observe(owner, new LiveDataEventObserver<>(activityResultHandler));
    }
}
