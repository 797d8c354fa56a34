/*
 * Builds one HistoryService client per holder instance, exposed as api.
 */
package com.application.zomato.gold.newgold.history

import com.library.zomato.commonskit.ZomatoNetworkHelper

class ApiServiceHolder {
    val api = ZomatoNetworkHelper.createService(HistoryService::class.java)
}
