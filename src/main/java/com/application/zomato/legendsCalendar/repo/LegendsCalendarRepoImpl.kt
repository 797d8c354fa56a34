package com.application.zomato.legendsCalendar.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.utils.ApiHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.q0

class LegendsCalendarRepoImpl(
    private val service: LegendsCalendarService,
    private val initModel: LegendsCalendarInitModel? = null
) : LegendsCalendarRepo {

    override fun getCalendar(): Flow<LegendsCalendarResponse?> {
        // Every query param is appended as "key=value&"
        var url = BASE_URL + "?"
        initModel?.run {
            queryParams?.forEach {
                url += "${it.key}=${it.value}&"
            }
        }

        // The URL is fixed when getCalendar is called, not when the flow is collected.
        return ApiHelpers.flowWithContext(flow {
            val response = safeApiCall { service.fetchPage(url) }
            emit(response.data)
        }, q0.b)
    }

    companion object {
        val BASE_URL = ZomatoNetworkHelper.getApiKey() + "v2/intercity/calendar"
    }
}
