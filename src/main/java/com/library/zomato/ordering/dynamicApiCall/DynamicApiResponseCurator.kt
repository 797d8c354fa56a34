/*
 * Converts a dynamic API response into the list of rows to display.
 */
package com.library.zomato.ordering.dynamicApiCall

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface DynamicApiResponseCurator {
    fun curate(response: DynamicApiDataResponse): List<UniversalRvData>
}
