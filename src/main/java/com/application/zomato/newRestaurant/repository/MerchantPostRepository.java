/*
 * Holds the merchant posts and restaurant that a post screen shows, filled from the screen's
 * Bundle, and keeps the restaurant's wishlist flag in step with wishlist uploads. Construction
 * registers it with UploadManager, so onUploadStatus receives upload results until release
 * unregisters it; a screen must call release when it is done. The listener passed in receives
 * onDismiss on refresh and onWishlistChanged when the flag moves.
 */
package com.application.zomato.newRestaurant.repository;

import android.os.Bundle;

import com.application.zomato.upload.UploadManager;
import com.zomato.restaurantkit.newRestaurant.models.FeedPageHeader;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.upload.UploadListener;

import java.util.ArrayList;
import java.util.Collection;

public class MerchantPostRepository extends DataRepository<WishlistView> implements UploadListener {
    public ArrayList merchantPosts = new ArrayList();
    public RestaurantCompact restaurant;

    /**
     * Both Bundle keys are optional. A missing "res_detail" leaves restaurant null, which makes
     * getHeaderItems return null and causes wishlist updates to be ignored.
     */
    public MerchantPostRepository(WishlistView view, Bundle bundle) {
        super(bundle);
        this.listener = view;
        if (bundle.containsKey("merchant_posts")) {
            this.merchantPosts.addAll((Collection) bundle.getSerializable("merchant_posts"));
        }
        if (bundle.containsKey("res_detail")) {
            this.restaurant = (RestaurantCompact) bundle.getSerializable("res_detail");
        }
        UploadManager.registerListener(this);
    }

    public void refreshView() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    /**
     * Gives a single header row with the restaurant name and locality, or null rather than an
     * empty list when no restaurant is known.
     */
    public ArrayList getHeaderItems() {
        if (this.restaurant == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FeedPageHeader(this.restaurant.getName(), this.restaurant.getLocalityVerbose()));
        return arrayList;
    }

    @Override
    public final void onUploadResult(int uploadType, int requestId, Object data) {
    }

    @Override
    public final void onUploadStatus(int uploadType, int requestId, int entityId, Object data, int code, boolean success, String message) {
        // 600 sets the wishlist flag, 601 clears it; a failed request puts the flag back
        if ((uploadType == 600 || uploadType == 601) && this.restaurant != null) {
            boolean wishlisted = true;
            // Results for any other restaurant id are ignored. For example, a failed 600 request
            // sets the flag to false and always notifies the listener, while a successful 601
            // notifies only if the flag was still true.
            if (this.restaurant.getId() == entityId) {
                if (success) {
                    if (uploadType != 600) {
                        wishlisted = false;
                    }
                    if (wishlisted != this.restaurant.isUserWishlist()) {
                        this.restaurant.setWishlistFlag(wishlisted);
                        if (this.listener != null) {
                            this.listener.onWishlistChanged(wishlisted);
                        }
                    }
                } else {
                    if (uploadType == 600) {
                        wishlisted = false;
                    }
                    this.restaurant.setWishlistFlag(wishlisted);
                    if (this.listener != null) {
                        this.listener.onWishlistChanged(this.restaurant.isUserWishlist());
                    }
                }
            }
        }
    }

    public void release() {
        UploadManager.unregisterListener(this);
        this.mInitialized = true;
    }

    public void reload() {
        refreshView();
    }
}
