/*
 * Handles the suggested-users response for SuggestedUsersLoader and passes the outcome to the
 * find-friends adapter. A failed or bodiless response goes to onFailure. An empty user list and a
 * failure both set the adapter's overlay to type 1 and refresh its row, differing only in the ncv
 * type. A non-empty list is stored on the loader, turned into user rows and appended to the
 * adapter. The loader's host is cast to FindFriendsRequestListener to reach the activity.
 */
package com.application.zomato.nitro.findFriends;

import com.application.zomato.app.GsonParser;
import com.application.zomato.data.User;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class SuggestedUsersCallback extends BaseRetrofitCallback<GsonParser.UsersContainer> {
    /**
     * The loader that made the request; this callback reads its host and writes its users.
     */
    public final SuggestedUsersLoader fetcher;

    public SuggestedUsersCallback(SuggestedUsersLoader suggestedUsersLoader) {
        this.fetcher = suggestedUsersLoader;
    }

    @Override
    public final void onResponseImpl(Call<GsonParser.UsersContainer> retrofitCall, Response<GsonParser.UsersContainer> retrofitResponse) {
        if (!retrofitResponse.isSuccessful() || retrofitResponse.body() == null) {
            // The HTTP message becomes the Throwable passed on.
            onFailure(retrofitCall, new Throwable(retrofitResponse.message()));
        } else if (ListUtils.isNullOrEmpty(retrofitResponse.body().getUsers())) {
            SuggestedUsersLoader.FindFriendsHost findFriendsHost = this.fetcher.host;
            if (findFriendsHost != null) {
                FindFriendsAdapter adapter = ((FindFriendsRequestListener) findFriendsHost).activity.adapter;
                adapter.overlayData.setOverlayType(1);
                adapter.overlayData.setNcvType(2);
                adapter.notifyItemChanged(adapter.getItems().indexOf(adapter.overlayData));
            }
        } else {
            SuggestedUsersLoader suggestedUsersLoader = this.fetcher;
            suggestedUsersLoader.users = retrofitResponse.body().getUsers();
            NitroFindFriendsActivity activity = ((FindFriendsRequestListener) suggestedUsersLoader.host).activity;
            SuggestedUsersLoader loader = activity.presenter;
            if (loader != null) {
                FindFriendsAdapter adapter = activity.adapter;
                ArrayList<User> users = loader.users;
                ArrayList<UserSnippetRvData> list = new ArrayList<>(users.size());
                for (User user : users) {
                    UserSnippetRvData userSnippetRvData = new UserSnippetRvData(user);
                    // Type 4 matches the user-row view type in FindFriendsAdapter.
                    userSnippetRvData.setType(4);
                    list.add(userSnippetRvData);
                }
                adapter.items = list;
                // Removes the current last row and lowers userOffset by one before appending the
                // users, since the adapter maps positions back to items through that offset.
                adapter.removeItem(adapter.getItems().size() - 1);
                adapter.userOffset--;
                for (Object user : adapter.items) adapter.addItem(user);
            }
        }
    }

    @Override
    public final void onFailureImpl(Call<GsonParser.UsersContainer> retrofitCall, Throwable throwable) {
        FindFriendsRequestListener findFriendsRequestListener = (FindFriendsRequestListener) this.fetcher.host;
        // 0 when no network is connected and 1 when one is, so the two failure cases reach the
        // overlay as different ncv types.
        int ncvType = NetworkUtils.isNetworkConnected(findFriendsRequestListener.activity) ? 1 : 0;
        FindFriendsAdapter adapter = findFriendsRequestListener.activity.adapter;
        adapter.overlayData.setOverlayType(1);
        adapter.overlayData.setNcvType(ncvType);
        adapter.notifyItemChanged(adapter.getItems().indexOf(adapter.overlayData));
    }
}
