/*
 * Chooses which search-config request to send and enqueues it with an AliasConfigCallback built
 * from the shared OrderSDK instance. Enqueuing returns without waiting, so the function finishes
 * before the response is handled.
 */
package com.application.zomato.tabbed.home

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.common.AliasConfigCallback
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.offlineSearchManager.alias.AliasApi
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils

suspend fun fetchSearchConfig() {
    val orderSDK = OrderSDK.sharedInstance()
    val aliasApi = RetrofitHelper.createRetrofitService<AliasApi>(
        AliasApi::class.java,
        "Zomato"
    )

    // fetchAliasConfig at AliasApi.searchConfigUrl is used only when both the shared-pref flag
    // (default false) and the remote-config flag are true; otherwise fetchMenuSearchConfig is
    // called. Both requests pass the locale params.
    val call =
        if (SharedPrefs.getBoolean(
                "is_gw_search_config_api_enabled",
                false
            ) &&
            FirebaseRemoteConfig
                .getInstance()
                .getBoolean("enabled_gw_menu_search_config_api")
        ) {
            aliasApi.fetchAliasConfig(
                AliasApi.searchConfigUrl,
                NetworkUtils.getLocaleParams()
            )
        } else {
            aliasApi.fetchMenuSearchConfig(NetworkUtils.getLocaleParams())
        }
    call.enqueue(AliasConfigCallback(orderSDK))
}
