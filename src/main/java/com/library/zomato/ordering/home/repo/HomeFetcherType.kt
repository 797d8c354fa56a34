/*
 * Sealed, serializable type naming how home data is fetched; HOME_API is its only case.
 */
package com.library.zomato.ordering.home.repo

import java.io.Serializable

sealed class HomeFetcherType : Serializable {
    object HOME_API : HomeFetcherType()
}
