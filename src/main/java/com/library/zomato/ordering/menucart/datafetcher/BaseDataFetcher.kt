/*
 * Contract for suspending fetchers that turn a request S into a NetworkResource<T>.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.NetworkResource

abstract class BaseDataFetcher<S, T> {
    abstract suspend fun getData(requestBody: S): NetworkResource<T>

}
