/*
 * Declares the Retrofit calls that fetch the menu search alias config. One resolves
 * menu/search_config against the client's base URL; the other takes a full URL such as
 * searchConfigUrl. Both send the given map as query parameters.
 */
package com.library.zomato.ordering.offlineSearchManager.alias

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.offlineSearchManager.alias.data.AliasConfigAPIData
import retrofit2.Call
import retrofit2.http.Url
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AliasApi {

    @GET("menu/search_config")
    fun fetchMenuSearchConfig(@QueryMap queries: Map<String, String>) : Call<AliasConfigAPIData>


    @GET
    fun fetchAliasConfig(@Url url: String, @QueryMap queries: Map<String, String>) : Call<AliasConfigAPIData>

    companion object {
        val searchConfigUrl = "${ZomatoNetworkHelper.getApiKey()}gw/menu/search_config"
    }
}
