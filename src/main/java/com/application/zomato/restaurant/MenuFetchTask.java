/*
 * Loads one restaurant's menu in the background through the cached API fetch and reports it to
 * subclass callbacks. onPreExecute calls onLoadStart first, doInBackground stores the fetched
 * value in the menu field, and onPostExecute hands that field to onMenuLoaded on the main thread.
 */
package com.application.zomato.restaurant;

import android.content.Context;
import android.os.AsyncTask;

import com.application.zomato.app.ApiCacheManager;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.data.Menu;

import unnamed.ViewBuilderUtils;

public abstract class MenuFetchTask extends AsyncTask<Void, Void, Void> {

    public Menu menu;
    public int restaurantId;

    public MenuFetchTask(Context context, int restaurantId) {
        this.restaurantId = restaurantId;
    }


    public abstract void onLoadStart();

    public abstract void onMenuLoaded(Menu menu);

    @Override
    public final Void doInBackground(Void... params) {
        // The result is kept in the field rather than returned, because the task's result type is
        // Void.
        menu = (Menu) ApiCacheManager.fetchCached(ViewBuilderUtils.newBuilder(ViewBuilderUtils.appendIntAndBuild(new StringBuilder().append(ZomatoNetworkHelper.getBaseUrl()).append("restaurant/"), restaurantId, "/menus.json?")).append(NetworkUtils.getLocaleQueryString()).toString(), "restaurantMenu");
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        onMenuLoaded(menu);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        onLoadStart();
    }
}
