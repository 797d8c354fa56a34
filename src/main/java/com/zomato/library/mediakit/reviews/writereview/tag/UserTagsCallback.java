/*
 * Retrofit callback that turns a user-search result into one call on the presenter's listener:
 * onFailure, onEmpty, or onSuccess with every returned user wrapped as an RvUserTag row. It reads
 * owner.listener at each callback, so a null listener on the presenter silences all results.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.library.mediakit.model.UserTag;
import com.zomato.library.mediakit.model.UsersTagContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class UserTagsCallback extends BaseRetrofitCallback< UsersTagContainer > {
    public final UserTagsPresenter owner;

    public UserTagsCallback( UserTagsPresenter owner ) {
        this.owner = owner;
    }

    @Override
    public final void onFailureImpl( Call< UsersTagContainer > call, Throwable t ) {
        // A cancelled call reports nothing, so cancelling a search does not surface as an error.
        if ( !call.isCanceled() && owner.listener != null) owner.listener.onFailure();
    }

    @Override
    public final void onResponseImpl(
            Call< UsersTagContainer > call, Response< UsersTagContainer > response ) {

        if ( owner.listener == null ) return;

        UsersTagContainer container = response.body();
        // A null body and a non-successful HTTP status are both reported as failure.
        if ( container == null || !response.isSuccessful() ) {
            owner.listener.onFailure();
            return;
        }

        ArrayList< UserTag.Container > containers = container.getUserTagContainers();

        // A null or empty container list reports empty, not success.
        if (ListUtils.isNullOrEmpty(containers)) {
            owner.listener.onEmpty();
            return;
        }

        // The list is sized to the number of containers, since each container yields exactly one
        // row.
        ArrayList< RvUserTag > userTags = new ArrayList<>( containers.size() );
        for ( UserTag.Container userTagC : containers) {
            UserTag userTag = userTagC.getUser();
            userTags.add( new RvUserTag( userTag ) );
        }
        owner.listener.onSuccess( userTags );
    }
}
