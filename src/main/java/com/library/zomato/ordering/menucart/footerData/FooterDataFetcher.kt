package com.library.zomato.ordering.menucart.footerData

import com.library.zomato.ordering.dynamicApiCall.DynamicApiDataFetcher
import com.library.zomato.ordering.dynamicApiCall.DynamicApiDataFetcherImpl

/**
 * Fetches the menu footer; the request itself is the generic dynamic API fetch.
 */
class FooterDataFetcher : DynamicApiDataFetcher by DynamicApiDataFetcherImpl()
