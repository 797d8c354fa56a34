/*
 * Fetches a result of type T for a given Pagination page or from ApiParams, and either call may
 * return null.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination

interface PaginatedFetcher<T> {
    suspend fun fetchPage(pagination: Pagination): T?

    suspend fun fetchWithRequest(requestParams: ApiParams?): T?
}
