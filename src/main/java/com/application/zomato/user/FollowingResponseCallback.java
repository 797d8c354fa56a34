/*
 * Handles one page of the following list for FollowListLoader. Nothing happens once the loader has
 * no presenter. A failed call or a missing body leads to onLoadError, and a total of zero shows
 * the empty state. Otherwise the page replaces followList, advances offset and is appended through
 * populateList.
 */
package com.application.zomato.user;

import com.application.zomato.data.User;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class FollowingResponseCallback extends BaseRetrofitCallback<User> {
    public final FollowListLoader loader;

    public FollowingResponseCallback(FollowListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFailureImpl(Call<User> call, Throwable t) {
        if (loader.presenter != null) {
            loader.presenter.onLoadError();
        }
    }

    @Override
    public final void onResponseImpl(Call<User> call, Response<User> response) {
        if (loader.presenter == null) {
            return;
        }
        if (response.body() != null) {
            User response1 = response.body();
            // itemCount is refreshed from the server's following total on every page, so
            // hasNextPage uses the latest count.
            loader.itemCount = response1.getFollowingCount();
            if (response1.getFollowingCount() == 0) {
                loader.presenter.showEmptyState();
            } else {
                loader.followList = response1.get_following();
                // For example, an offset of 20 and a page of 7 entries gives an offset of 27,
                // which equals a total of 27 and ends paging.
                loader.offset += loader.followList.size();
                loader.presenter.populateList();
            }
        } else {
            loader.presenter.onLoadError();
        }
    }
}
