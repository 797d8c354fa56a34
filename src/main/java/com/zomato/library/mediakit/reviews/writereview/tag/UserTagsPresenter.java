/*
 * Holds the search service, the listener that UserTagsCallback reports to, and a field for a
 * search call. The service is created once in the constructor, and onStart, onSuccess, onFailure
 * and onEmpty make up the listener contract.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.library.mediakit.model.UsersTagContainer;

import java.util.ArrayList;

import retrofit2.Call;

public final class UserTagsPresenter {

    public UserTagService service;
    public UserTagsListener listener;
    public Call<UsersTagContainer> call;

    public UserTagsPresenter( UserTagsListener listener ) {
        this.listener = listener;
        this.service = ZomatoNetworkHelper.createService(  UserTagService.class );
    }

    public interface UserTagsListener {

        void onStart();

        void onSuccess( ArrayList<RvUserTag> userTags );

        void onFailure();

        void onEmpty();

    }
}
