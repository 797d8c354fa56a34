/*
 * Handles one page of the mutual-followers list for FollowListLoader. Nothing happens once the
 * loader has no presenter. A failed call or a missing body leads to onLoadError, and a total of
 * zero shows the empty state. Otherwise the page replaces followList, advances offset and is
 * appended through populateList.
 */
package com.application.zomato.user;

import com.application.zomato.data.User;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class MutualFollowersResponseCallback extends BaseRetrofitCallback<User> {
    public final FollowListLoader loader;

    public MutualFollowersResponseCallback(FollowListLoader loader) {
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
            loader.itemCount = response1.getMutualFollowersCount();
            // This checks the count just stored on the loader, which is the response's
            // mutual-followers total.
            if (loader.itemCount == 0) {
                loader.presenter.showEmptyState();
            } else {
                loader.followList = response1.getMutualfollowers();
                // The offset advances by the size of the page received, not by the fixed request
                // size of ten.
                loader.offset += loader.followList.size();
                loader.presenter.populateList();
            }
        } else {
            loader.presenter.onLoadError();
        }

    }
}
