/*
 * Drives the order summary screen. loadTab shows a loading state, fetches the order tab, keeps it
 * in zTab and in the shared OrderTabHolder, renders it and sets up the reorder button.
 * fetchOrderSummary asks for a masked restaurant number, and OrderSummaryFetchCallback hands the
 * result back to the view. The view is held weakly, so each callback reads it again and does
 * nothing once it is gone. Other listeners in this package read zTab directly, so it is null until
 * a successful loadTab response. The presenter also takes order action results, unregistering
 * itself on the first one and showing an error toast when it failed.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.application.zomato.R;
import com.library.zomato.ordering.api.OrderEventListener;
import com.library.zomato.ordering.api.AddressAndBookmarkManager;
import com.library.zomato.ordering.api.OrderTabHolder;
import com.library.zomato.ordering.crystal.network.CrystalApi;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public final class OrderSummaryPresenter implements OrderEventListener{

    /**
     * A weak reference means a pending network call does not keep a closed screen's view
     * reachable.
     */
    public WeakReference<OrderSummaryView> view;
    public ZTab zTab;

    public OrderSummaryPresenter(OrderSummaryView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public final void onOrderActionResult(int reqCode, int action, int actionCode, Object data, String tag, String message, boolean success) {
        // Only one result is expected, so stop listening first
        AddressAndBookmarkManager.removeListener(this);
        try {
            OrderSummaryView v = view.get();
            if (!success && v != null) {
                v.showErrorToast();
            }
        } catch (Exception e) {
            // Exceptions thrown by the view are logged here instead of reaching the caller that
            // delivered the result.
            CrashReporter.logException(e);
        }
    }

    @Override
    public final void onStatusChanged(int reqCode, int status, Object data) {}

    public final void fetchOrderSummary(String resId, String orderId) {
        OrderSummaryView view = this.view.get();
        CrystalApi crystalApi = RetrofitHelper.createRetrofitService(CrystalApi.class,
                "Zomato");
        crystalApi.getMaskedNumber(resId, orderId, "RESTAURANT",
                NetworkUtils.getLocaleParams()).enqueue(new OrderSummaryFetchCallback(this));
    }

    /** The call row's click handler asks for the masked call under this name. */
    public final void startMaskedCall(String key, String phoneNumbers) {
        // key goes in as the restaurant id and phoneNumbers as the order id, in that order.
        fetchOrderSummary(key, phoneNumbers);
    }

    public final void loadTab(String tabKey, final boolean hasOfferButton) {
        final OrderSummaryView v = view.get();
        if(v != null)
            v.setLoadingState(hasOfferButton);
        CrystalApi crystalApi = RetrofitHelper.createRetrofitService(CrystalApi.class,
                "Zomato");
        crystalApi.getOrderTab(tabKey, NetworkUtils.getLocaleParams()).enqueue(new BaseRetrofitCallback<TabResponse>() {
            @Override
            public final void onResponseImpl(Call<TabResponse> call, Response<TabResponse> response) {
                OrderSummaryView view = OrderSummaryPresenter.this.view.get();
                if (view == null)
                    return;
                if (!response.isSuccessful() || response.body() == null || response.body().getZtab() == null) {
                    view.showEmptyState();
                    return;
                }
                // The tab is stored before rendering so later taps, such as the bill popup
                // listener, find it. OrderTabHolder receives the same instance.
                zTab = response.body().getZtab();
                OrderTabHolder.setTab(zTab);
                view.renderOrder(zTab);
                RestaurantCompact resCompact = zTab.getRestaurant();
                if (resCompact != null && zTab.isShowReorderButton()) {
                    // When the restaurant is delivering now, this passes the repeat order text,
                    // the next step hint and true. Otherwise it passes the closed online text, an
                    // empty subtitle and false.
                    view.setActionButton(
                        resCompact.isDeliveringNow()? ResourceHelper.getString(R.string.repeat_order) : ResourceHelper.getString(R.string.order_closed_online),
                        resCompact.isDeliveringNow()? ResourceHelper.getString(R.string.view_cart_on_next_step) : "",
                        resCompact.isDeliveringNow());
                }
            }

            @Override
            public final void onFailureImpl(Call<TabResponse> call, Throwable t) {
                OrderSummaryView view = OrderSummaryPresenter.this.view.get();
                if (view != null)
                    view.showEmptyState();
            }
        });
    }

}
