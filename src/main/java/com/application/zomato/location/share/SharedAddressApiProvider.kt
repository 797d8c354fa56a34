/*
 * Creates the SharedAddressApi service through ZomatoNetworkHelper once per provider instance.
 */
package com.application.zomato.location.share

import com.library.zomato.commonskit.ZomatoNetworkHelper

class SharedAddressApiProvider {

    val apiService: SharedAddressApi = ZomatoNetworkHelper.createService(SharedAddressApi::class.java)
}
