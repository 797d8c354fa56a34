/*
 * Retrofit endpoint that lists places the user added; the caller supplies every query parameter
 * through the map.
 */
package com.application.zomato.network.retrofitInterface;

import com.application.zomato.activities.addedplaces.AddPlacesResponseContainer;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AddPlacesApi {
    @GET("user_added_listings.json?")
    Call<AddPlacesResponseContainer> getUserAddedListings(@QueryMap Map<String, String> map);
}
