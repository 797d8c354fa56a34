/*
 * Requests suggested users for a city and keeps the result for the find-friends screen. fetchUsers
 * builds the Retrofit call, keeps it in call and enqueues a SuggestedUsersCallback, which later
 * fills users and updates the host's adapter.
 */
package com.application.zomato.nitro.findFriends;

import com.application.zomato.app.GsonParser;
import com.application.zomato.data.User;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public final class SuggestedUsersLoader {
    public Call<GsonParser.UsersContainer> call;
    public int cityId;
    public FindFriendsHost host;
    /**
     * Null until a non-empty response is stored by the callback; the adapter's handlers index into
     * it.
     */
    public ArrayList<User> users;

    public interface FindFriendsHost {
    }

    public interface SuggestedUsersApi {
        @GET("suggestedusers.json?")
        Call<GsonParser.UsersContainer> getSuggestedUsers(@Query("city_id") int cityId, @Query("browser_id") int browserId, @QueryMap Map<String, String> params);
    }

    public SuggestedUsersLoader(int cityId, FindFriendsHost findFriendsHost) {
        this.cityId = cityId;
        this.host = findFriendsHost;
    }

    public final void fetchUsers() {
        // browser_id is the uid pref, 0 when unset, and the locale params are added as extra query
        // entries.
        Call<GsonParser.UsersContainer> suggestedUsers = RetrofitHelper.createRetrofitService(SuggestedUsersApi.class, "Zomato").getSuggestedUsers(this.cityId, SharedPrefs.getInt("uid", 0), NetworkUtils.getLocaleParams());
        this.call = suggestedUsers;
        suggestedUsers.enqueue(new SuggestedUsersCallback(this));
    }
}
