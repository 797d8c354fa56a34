/*
 * Loads the one post shown on a single-post screen, either straight from the Bundle or from the
 * network. The constructor picks the source: a "merchant_post" entry is used as is and turns off
 * fetchRemote, while res_id, post_id and post_type are kept for reload to request through
 * RestaurantApi. PostHeavyCallback fills the list when that reply arrives. The view is cast to
 * MerchantPostPresenter wherever it is used, and release clears it so that late replies reach no
 * screen.
 */
package com.application.zomato.newRestaurant.repository;

import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.network.RestaurantApi;
import com.application.zomato.newRestaurant.viewmodel.MerchantPostPresenter;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import java.util.ArrayList;
import java.util.HashMap;

public final class SinglePostRepository extends MerchantPostRepository {
    public PostView view;
    public boolean fetchRemote;
    public int resId;
    public String postId;
    public String postType;
    public boolean showResSnippet;

    public SinglePostRepository(PostView postView, Bundle bundle) {
        super(postView, bundle);
        this.view = postView;
        this.fetchRemote = true;
        ZMerchantPost zMerchantPost = null;
        // If neither a post nor all three ids are present, fetchRemote stays true with resId 0 and
        // null ids, and reload still sends that request.
        if (bundle.containsKey("merchant_post")) {
            zMerchantPost = (ZMerchantPost) bundle.getSerializable("merchant_post");
            this.fetchRemote = false;
        } else if (bundle.containsKey("res_id") && bundle.containsKey("post_id") && bundle.containsKey("post_type")) {
            this.resId = bundle.getInt("res_id");
            this.postId = bundle.getString("post_id");
            this.postType = bundle.getString("post_type");
        }
        this.showResSnippet = bundle.getBoolean("show_res_snippet", true);
        // A post from the Bundle replaces any list the superclass read from "merchant_posts", so
        // exactly one post is shown.
        if (zMerchantPost != null) {
            if (this.merchantPosts == null) {
                this.merchantPosts = new ArrayList();
            }
            this.merchantPosts.clear();
            this.merchantPosts.add(zMerchantPost);
        }
    }

    @Override
    public final void refreshView() {
        if (this.view != null) {
            MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) this.view;
            merchantPostPresenter.populateItems();
        }
    }

    @Override
    public final ArrayList getHeaderItems() {
        ArrayList headerItems = super.getHeaderItems();
        if (headerItems == null) {
            headerItems = new ArrayList();
        }
        // The separator is added even when there is no restaurant header, so the returned list is
        // never empty.
        headerItems.add(new SeperatorData(0, true));
        return headerItems;
    }

    @Override
    public final void release() {
        this.view = null;
        super.release();
    }

    @Override
    public final void reload() {
        if (this.fetchRemote) {
            int resId = this.resId;
            String postId = this.postId;
            String postType = this.postType;
            if (this.view != null) {
                MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) this.view;
                merchantPostPresenter.progressOverlay.setOverlayType(2);
                merchantPostPresenter.setProgressOverlay(merchantPostPresenter.progressOverlay);
            }
            RestaurantApi restaurantApi = RetrofitHelper.createRetrofitService(RestaurantApi.class, "Zomato");
            HashMap localeParams = NetworkUtils.getLocaleParams();
            // The image width is the screen width less the padding on both sides. With a 1080 px
            // screen and 48 px padding, the server is asked for images 984 px wide.
            int screenWidth = ViewUtils.getScreenWidth() - (ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) * 2);
            int dimensionPixelSize = ResourceHelper.getDimensionPixelSize(R.dimen.showcase_image_height);
            localeParams.put("image_width", String.valueOf(screenWidth));
            localeParams.put("image_height", String.valueOf(dimensionPixelSize));
            restaurantApi.getRestaurantPost(resId, postId, postType, localeParams).enqueue(new PostHeavyCallback(this));
            return;
        }
        refreshView();
    }
}
