/*
 * Base class for API classes that passes the Retrofit service class and a log tag to
 * RetrofitServiceWrapper. The tag defaults to QuickDelivery, and subclasses must implement
 * buildRequest and fetchWithRequest.
 */
package com.calvizo.calvizoCommonsKit.base.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PaginatedFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RequestFactory
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper

abstract class BaseApi<Fetcher, Service>(
    clazz: Class<Service>,
    TAG: String = "QuickDelivery"
) : RetrofitServiceWrapper<Service>(clazz, TAG),
    RequestFactory<Fetcher>,
    PaginatedFetcher<Fetcher> {

    /**
     * Returns null by default, so a subclass that does not page needs no override.
     */
    override suspend fun fetchPage(pagination: Pagination): Fetcher? {
        return null
    }
}
