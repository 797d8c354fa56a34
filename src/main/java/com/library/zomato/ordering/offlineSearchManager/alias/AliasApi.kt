package com.library.zomato.ordering.offlineSearchManager.alias

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.offlineSearchManager.alias.data.AliasConfigAPIData
import retrofit2.Call
import retrofit2.http.Url
import retrofit2.http.f
import retrofit2.http.u

interface AliasApi {

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @f("menu/search_config")
    fun fetchMenuSearchConfig(@u queries: Map<String, String>) : Call<AliasConfigAPIData>


    /**
     * Takes a full URL per call, such as searchConfigUrl.
     */
    @f
    fun fetchAliasConfig(@Url url: String, @u queries: Map<String, String>) : Call<AliasConfigAPIData>

    companion object {
        // Built once, on first access to the companion.
        val searchConfigUrl = "${ZomatoNetworkHelper.getApiKey()}gw/menu/search_config"
    }
}
