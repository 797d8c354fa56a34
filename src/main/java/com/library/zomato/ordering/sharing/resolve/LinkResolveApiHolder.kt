/*
 * Builds a LinkResolveApi service through ZomatoNetworkHelper, once for each holder instance.
 */
package com.library.zomato.ordering.sharing.resolve

import com.library.zomato.commonskit.ZomatoNetworkHelper

class LinkResolveApiHolder {

    val api = ZomatoNetworkHelper.createService(LinkResolveApi::class.java)

}
