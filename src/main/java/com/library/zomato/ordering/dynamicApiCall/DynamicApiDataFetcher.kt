/*
 * Contract for starting a dynamic API request and reporting its current fetch state.
 */
package com.library.zomato.ordering.dynamicApiCall

interface DynamicApiDataFetcher {
    val fetchState: DynamicApiFetchState
    fun fetch(config: DynamicApiConfig, callback: DynamicApiResponseCallback)
}
