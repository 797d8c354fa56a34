/*
 * Network callback for the restaurant details request. When the response has a body, it loads text
 * menus or daily menus into the repository and then reports completion through onCancel. A missing
 * body or a request failure reports onError instead.
 */
package com.application.zomato.activities.dailytextmenu;

import com.application.zomato.data.ViewRestaurant;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class RestaurantMenuCallback extends BaseRetrofitCallback<ViewRestaurant> {

    public final DailyMenuRepository repository;


    public RestaurantMenuCallback( DailyMenuRepository repository) {
        super();
        this.repository = repository;
    }


    @Override
    public final void onResponseImpl( Call<ViewRestaurant> call, Response<ViewRestaurant> response) {
        // The callback is null once the screen's view model is destroyed, so late responses are
        // dropped without any loading.
        if(repository.callback == null)
            return;

        if(response == null || response.body() == null) {
            repository.callback.onError("");
            return;
        }
        
        // Daily menus also bring their start and end times, which are stored and used in the tab
        // titles.
        if(repository.isTextMenu)
            repository.loadTextMenus(response.body().getTextMenus());
        else
            repository.loadDailyMenus(response.body().getDailyMenus(), response.body().getDailyMenusStartTime(), response.body().getDailyMenusEndTime());

        // This is called even when the lists were empty. The listener then chooses between showing
        // tabs and showing the empty state.
        repository.callback.onCancel();
    }

    @Override
    public final void onFailureImpl( Call<ViewRestaurant> call, Throwable t) {
        if(repository.callback != null)
            repository.callback.onError("");
    }
}
