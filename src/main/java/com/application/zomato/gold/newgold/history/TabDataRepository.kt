/*
 * Holds one tab's state: its params string, an API client, the last response body, and the
 * one-shot result LiveData that TabDataCallback writes.
 */
package com.application.zomato.gold.newgold.history

import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource

class TabDataRepository(val params: String) {

    var response: GenericTabResponse? = null
    val api = ApiServiceHolder()
    val resource: SingleEventLiveData<Resource<GenericTabResponse>> = SingleEventLiveData()

}
