/*
 * Handles the reply to the single-post request that SinglePostRepository.reload sends. A usable
 * body is appended to the repository's posts and replaces its restaurant, and then the presenter
 * behind the repository's view gets overlay type 0 and rebuilds its items. Any other reply takes
 * the failure path, which sets overlay type 1 with a refresh listener. The view is cast to
 * MerchantPostPresenter, so it must be one.
 */
package com.application.zomato.newRestaurant.repository;

import com.application.zomato.newRestaurant.viewmodel.MerchantPostPresenter;
import com.application.zomato.newRestaurant.viewmodel.RefreshClickListener;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import retrofit2.Call;
import retrofit2.Response;

public final class PostHeavyCallback extends BaseRetrofitCallback<ZMerchantPostHeavy> {
    public final SinglePostRepository repository;

    public PostHeavyCallback(SinglePostRepository singlePostRepository) {
        this.repository = singlePostRepository;
    }

    @Override
    public final void onResponseImpl(Call<ZMerchantPostHeavy> call, Response<ZMerchantPostHeavy> response) {
        // An HTTP error and an empty body both fall through to the onFailure call at the end.
        if (response.isSuccessful()) {
            ZMerchantPostHeavy zMerchantPostHeavy = response.body();
            if (zMerchantPostHeavy != null) {
                this.repository.merchantPosts.add(zMerchantPostHeavy);
                this.repository.restaurant = zMerchantPostHeavy.getRestaurantCompact();
                if (this.repository.view != null) {
                    MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) this.repository.view;
                    merchantPostPresenter.progressOverlay.setOverlayType(0);
                    merchantPostPresenter.setProgressOverlay(merchantPostPresenter.progressOverlay);
                    // The overlay is updated before this check, so a presenter without a
                    // repository still shows the changed overlay but no items.
                    if (merchantPostPresenter.repository == null) {
                        return;
                    }
                    merchantPostPresenter.populateItems();
                }
                return;
            }
        }
        onFailure(call, new Throwable("Invalid API response"));
    }

    @Override
    public final void onFailureImpl(Call<ZMerchantPostHeavy> call, Throwable throwable) {
        if (this.repository.view != null) {
            MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) this.repository.view;
            merchantPostPresenter.progressOverlay.setOverlayType(1);
            merchantPostPresenter.progressOverlay.setNcvRefreshClickListener(new RefreshClickListener(merchantPostPresenter));
            merchantPostPresenter.setProgressOverlay(merchantPostPresenter.progressOverlay);
        }
    }
}
