/*
 * Receives the masked number response that the presenter requested and passes the outcome to the
 * presenter's view through callRestaurant. A failed request, an unsuccessful status, an empty body
 * or a body without a masked number each pass null, so the view gets one signal for no masked
 * number. If the view is already gone, the result is dropped.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.crystal.data.MaskedNumberApiResponse;

import retrofit2.Call;
import retrofit2.Response;

public final class OrderSummaryFetchCallback extends BaseRetrofitCallback<MaskedNumberApiResponse> {
    public final OrderSummaryPresenter presenter;

    public OrderSummaryFetchCallback(OrderSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponseImpl(Call<MaskedNumberApiResponse> call, Response<MaskedNumberApiResponse> response) {
        OrderSummaryView view = presenter.view.get();
        if (view != null) {
            if (!response.isSuccessful() || response.body() == null || response.body().getMaskedNumber() == null)
                view.callRestaurant(null);
            else view.callRestaurant(response.body());
        }
    }

    @Override
    public final void onFailureImpl(Call<MaskedNumberApiResponse> call, Throwable t) {
        OrderSummaryView view = presenter.view.get();
        if (view != null)
            view.callRestaurant(null);
    }
}
