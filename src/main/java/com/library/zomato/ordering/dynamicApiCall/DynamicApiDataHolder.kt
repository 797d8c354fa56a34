/*
 * Groups a fetcher, a curator and an optional config. It publishes curated rows through
 * single-event live data, which DynamicApiResponseCallback fills.
 */
package com.library.zomato.ordering.dynamicApiCall

import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DynamicApiDataHolder(val fetcher: DynamicApiDataFetcher, val curator: DynamicApiResponseCurator, var config: DynamicApiConfig? = null) {

    val responseData: SingleEventLiveData<List<UniversalRvData>?> = SingleEventLiveData()

}
