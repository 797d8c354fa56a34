/*
 * Builds the calendar URL from the init model's query params. It returns a flow that fetches that
 * URL through LegendsCalendarService on the IO dispatcher and emits the parsed data.
 */
package com.application.zomato.legendsCalendar.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LegendsCalendarRepoImpl(
    private val service: LegendsCalendarService,
    private val initModel: LegendsCalendarInitModel? = null
) : LegendsCalendarRepo {

    override fun getCalendar(): Flow<LegendsCalendarResponse?> {
        // Every query param is appended as "key=value&"
        var url = BASE_URL + "?"
        // For params {a=1, b=2} the URL becomes BASE_URL?a=1&b=2&, and with no init model or
        // params it is BASE_URL?.
        initModel?.run {
            queryParams?.forEach {
                url += "${it.key}=${it.value}&"
            }
        }

        // Nothing is requested until the flow is collected, and each collection emits once.
        return flow {
            val response = safeApiCall { service.fetchPage(url) }
            emit(response.data)
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        val BASE_URL = ZomatoNetworkHelper.getApiKey() + "v2/intercity/calendar"
    }
}
