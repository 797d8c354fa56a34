/*
 * Holds the shared request params, the API client and the result LiveData for the tab-header
 * fetch.
 */
package com.application.zomato.gold.newgold.history

import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource

class HistoryRepository(val params: HashMap<String, String>) {

    val api = ApiServiceHolder()
    val resource: SingleEventLiveData<Resource<HistoryHeaderData>> = SingleEventLiveData()

}
